/*
 * Thin ParcelTransport subclass over a remote IBinder that also implements TouchHandler and adds
 * no behavior.
 */
package fitness.data;

import android.os.IBinder;

import binder.ParcelTransport;

public final class DataClient extends ParcelTransport implements TouchHandler {
    public DataClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
