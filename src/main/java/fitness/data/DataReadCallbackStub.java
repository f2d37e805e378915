/*
 * Binder stub registered under the IDataReadCallback descriptor that collects DataReadResult
 * parcels from a remote process and hands one result to a listener. Each code-1 transaction
 * unparcels an optional result and rejects the parcel if bytes remain unread. Then, under the
 * object's lock, it keeps the first result or passes later ones to the stored result's b method. A
 * count of received transactions is compared with the stored result's v field, and the listener is
 * called when they are equal.
 */
package fitness.data;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.fitness.result.DataReadResult;

public final class DataReadCallbackStub extends Binder implements TouchHandler, IInterface {
    public static final int DEFAULT_VALUE;
    public final DataReadListener callback;
    /**
     * Number of code-1 transactions handled so far, guarded by this object's lock together with
     * result.
     */
    public int resultCount;
    public DataReadResult result;

    static {
        DEFAULT_VALUE = 0;
    }

    public DataReadCallbackStub(DataReadListener callback) {
        // Registering the descriptor lets queryLocalInterface return this object and gives
        // enforceInterface the token that incoming calls must carry.
        this.attachInterface(this, "com.google.android.gms.fitness.internal.IDataReadCallback");
        this.resultCount = 0;
        this.callback = callback;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions and go to Binder first, while application
        // codes must carry the matching interface token.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        if (code == 1) {
            final Parcelable.Creator<DataReadResult> creator = DataReadResult.CREATOR;
            Parcelable result;
            // A leading zero int marks a null result, and any other value means a DataReadResult
            // follows.
            if (data.readInt() == 0) {
                result = null;
            }
            else {
                result = creator.createFromParcel(data);
            }
            // Any bytes left after the result mean the sender wrote a different layout, so the
            // call fails instead of using a partial read.
            final int dataAvail = data.dataAvail();
            if (dataAvail > 0) {
                final StringBuilder sb = new StringBuilder(45 + String.valueOf(dataAvail).length());
                sb.append("Parcel data not fully consumed, unread size: ");
                sb.append(dataAvail);
                throw new BadParcelableException(sb.toString());
            }
            synchronized (this) {
                if (Log.isLoggable("Fitness", 2)) {
                    new StringBuilder(22 + String.valueOf(this.resultCount).length());
                }
                final DataReadResult result2 = this.result;
                if (result2 == null) {
                    this.result = (DataReadResult)result;
                }
                else {
                    result2.b((DataReadResult)result);
                }
                final int resultCount = 1 + this.resultCount;
                this.resultCount = resultCount;
                final DataReadResult result3 = this.result;
                // Deliver only once all expected batches have been merged
                if (resultCount != result3.v) {
                    return true;
                }
                this.callback.onResult(result3);
                return true;
            }
        }
        // Unknown codes return false, which tells the caller the transaction was not handled.
        return false;
    }
}
