/*
 * Looks up one attribute through the context's styled attributes and returns the resource id it
 * resolves to, or -1 when it resolves to none.
 */
package app.checkout.compose;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class AttributeUtil {
  public static int getResourceIdFromAttr(int attr, Context context) {
    TypedArray typedArray = context.obtainStyledAttributes(
            android.R.style.Animation_Activity,
            new int[]{attr}
    );
    int resourceId = typedArray.getResourceId(
            0,
            -1
    );
    typedArray.recycle();
    return resourceId;
  }
}
