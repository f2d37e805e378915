/*
 * Rebuilds a SafeParcelable from marshalled bytes by loading them into a Parcel that the given
 * creator reads.
 */
package app.checkout.compose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import checks.Preconditions;

public abstract class ParcelUtil {
  public static SafeParcelable fromBytes(byte[] bytes, Parcelable.Creator creator) {
    Preconditions.checkNotNull(creator);
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    // Unmarshalling leaves the position at the end of the data, so it is rewound to 0 before the
    // creator reads.
    parcel.setDataPosition(0);
    SafeParcelable createFromParcel = (SafeParcelable) creator.createFromParcel(
            parcel);
    parcel.recycle();
    return createFromParcel;
  }
}
