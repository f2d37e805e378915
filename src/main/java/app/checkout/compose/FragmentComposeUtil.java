/*
 * Holds two Fragment helpers: one builds a ComposeView on the fragment's context with the given
 * content, and the other returns an EventLogger for a library name from a cache that is created on
 * first use and shared by the whole class.
 */
package app.checkout.compose;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import app.compose.InstanceCache;
import kotlin.jvm.functions.Function2;

public abstract class FragmentComposeUtil {
  /**
   * Created by the first getTransport call, under the class lock.
   */
  public static InstanceCache transportCache;

  public static ComposeView createComposeView(
          Fragment $this$composeView,
          Function2 content
  ) {
    // requireContext throws IllegalStateException when the fragment has no context attached.
    ComposeView view = new ComposeView(
            $this$composeView.requireContext(),
            null,
            6
    );
    view.setViewCompositionStrategy(z1.a1_2.a);
    view.setContent(content);
    return view;
  }

  public static synchronized EventLogger getTransport(String libraryName) {
    // Bit mask of the option properties that have been set
    byte totalArguments = (byte) (((byte) (0 | 1)) | 2);
    // Each set property ORs in its bit, and (0|1)|2 gives 3, so both required properties count as
    // present and the options object is built.
    if (totalArguments == 3) {
      MlKitLoggingOptions optionsObj = new MlKitLoggingOptions(
              libraryName,
              1
      );
      synchronized (FragmentComposeUtil.class) {
        if (transportCache == null) {
          transportCache = new InstanceCache(2);
        }

        return (EventLogger) transportCache.get(optionsObj);
      }
    } else {
      // Names each property whose bit is clear in the exception message.
      StringBuilder sb = new StringBuilder();
      if ((totalArguments & 1) == 0) {
        sb.append(" enableFirelog");
      }

      if ((totalArguments & 2) == 0) {
        sb.append(" firelogEventType");
      }

      throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
  }
}
