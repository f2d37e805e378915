/*
 * Thin ParcelTransport subclass over a remote IBinder that passes its three constructor arguments
 * through unchanged.
 */
package fitness.data;

import android.os.IBinder;

import binder.ParcelTransport;

public final class DataProxy extends ParcelTransport {
    public DataProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
