package app.checkout.compose;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.U_2;
import androidx.fragment.app.h0_2;
import androidx.lifecycle.Lifecycle;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public abstract class FragmentResultBridge {
    /**
     * Hands the result to the parent manager's listener for requestKey, or keeps it in m under
     * that key for later delivery.
     */
    public static final void deliverResult(Bundle result, Fragment fragment,
                                           String requestKey) {
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        h0_2 listener = (h0_2) fragmentManager.n_2.get(requestKey);
        if (listener != null) {
            Lifecycle.State lifecycleState = Lifecycle.State.STARTED;
            // Delivery is immediate only while the listener's lifecycle is at least STARTED;
            // otherwise the result waits in m.
            if (listener.d.getCurrentState().isAtLeast(lifecycleState)) {
                listener.a(result, requestKey);
            } else {
                fragmentManager.m.put(requestKey, result);
            }
        } else {
            fragmentManager.m.put(requestKey, result);
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(result);
        }
    }

    /**
     * The listener is registered with the fragment as its lifecycle owner, in the parent fragment
     * manager.
     */
    public static final void setResultListener(Fragment fragment, String requestKey,
                                                Function2 listener) {
        fragment.getParentFragmentManager().setFragmentResultListener(requestKey, fragment,
                new U_2(listener));
    }
}
