package app.checkout.compose;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

public abstract class FragmentResultBridge {
    /**
     * Hands the result to the parent manager's listener for requestKey, or keeps it there under
     * that key for later delivery.
     */
    public static final void deliverResult(Bundle result, Fragment fragment,
                                           String requestKey) {
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    /**
     * The listener is registered with the fragment as its lifecycle owner, in the parent fragment
     * manager.
     */
    public static final void setResultListener(Fragment fragment, String requestKey,
                                                Function2 listener) {
        fragment.getParentFragmentManager().setFragmentResultListener(requestKey, fragment,
                (key, bundle) -> listener.invoke(key, bundle));
    }
}
