/*
 * Rebuilds objects of thirty different types from Parcel data, and the integer kind given to the
 * constructor picks the type one instance produces. createFromParcel switches on kind. Most
 * branches read a header whose result marks where this object's data ends, then loop over tagged
 * fields up to that end. Each recognised value goes into a local and every other field is skipped.
 * The branch then calls finishHeader and only after that constructs the result. Kinds 7, 8 and 15
 * skip the header: they read a storage mode and parse a byte payload. newArray switches on the
 * same kind, and any kind outside 0 to 28, negatives included, falls to InstrumentInfo in both
 * methods.
 */
package parcel

import icon.IconImpl
import parcelutil.ParcelHelper
import app.checkout.compose.ParcelReader
import strings.StringHelper
import wrapper.WrapperUtil

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import android.view.View
import android.widget.RemoteViews

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.n0_2
import androidx.health.platform.client.proto.v0_2
import androidx.health.platform.client.proto.w0_2
import androidx.health.platform.client.request.RequestContext
import androidx.health.platform.client.response.ReadDataRangeResponse

import com.google.android.gms.auth.api.identity.Claim
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.zat
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.result.DataReadResult
import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.internal.wallet.zze
import com.google.android.gms.internal.wallet.zzi
import com.google.android.gms.internal.wallet.zzm
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.zzal
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.wallet.CardInfo
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.InstrumentInfo
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentMethodToken
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.zza
import com.google.android.gms.wallet.zzaj

/**
 * [Parcelable.Creator] for several parcelable types; [kind] selects which type is read.
 */
class MultiParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Reads from the parcel's current position. The header branches loop until the position
     * reaches the end offset from readHeader, so fields may arrive in any order. When a scalar
     * field code appears twice, the later value overwrites the earlier one in its local. Kinds 7,
     * 8 and 15 can return null when the inline byte array comes back null. An unknown storage mode
     * in those kinds throws instead of returning.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // The kind fixed at construction selects the branch and is never validated. A value such
        // as 42 is not rejected: its data is decoded with the InstrumentInfo field layout in the
        // final else branch.
        return when (kind) {
            // Kind 0 builds a DataReadResult. The two ArrayLists start empty and readList fills
            // them in place, so missing fields 1 or 3 still give the constructor non-null lists.
            // Status and dataSources stay null when absent, and the int from field 5 defaults to
            // 0.
            0 -> {
                var status: Status? = null
                val dataSetlist = ArrayList<DataSet>()
                val buckets = ArrayList<Bucket>()
                var i = 0
                var dataSources: MutableList<DataSource>? = null
                val end = ParcelReader.readHeader(parcel)
                // The loop stops only once the reader calls have moved the position to or past the
                // end offset, so every case, including the skip case, must consume its own field.
                while (parcel.dataPosition() < end) {
                    val code: Int = parcel.readInt()
                    when (code.toChar()) {
                        '\u0001' -> ParcelReader.readList(
                            parcel,
                            code,
                            dataSetlist,
                            MultiParcelCreator::class.java.classLoader
                        )

                        '\u0002' -> status = ParcelReader.readParcelable(
                            parcel,
                            code,
                            Status.CREATOR
                        ) as Status?

                        '\u0003' -> ParcelReader.readList(
                            parcel,
                            code,
                            buckets,
                            MultiParcelCreator::class.java.classLoader
                        )

                        '\u0005' -> i = ParcelReader.readInt(parcel, code)
                        '\u0006' -> dataSources =
                            ParcelReader.createTypedList(parcel, code, DataSource.CREATOR)

                        else -> ParcelReader.skipUnknownField(parcel, code)
                    }
                }
                // The same end value from readHeader is handed back once all fields are consumed.
                // Every header-based branch makes this call before constructing its result.
                ParcelReader.finishHeader(parcel, end)
                // Constructor order differs from field order: the datasets from field 1 come
                // first, the Status from field 2 second, the buckets from field 3 third, then the
                // field 5 int and the field 6 data sources.
                DataReadResult(dataSetlist, status, buckets, i, dataSources)
            }

            // Kind 1 keeps only field 2, a byte array, and skips field 1 like any unknown field.
            // When field 2 is missing, zze receives null.
            1 -> {
                val end1 = ParcelReader.readHeader(parcel)
                var bArr1: ByteArray? = null
                while (parcel.dataPosition() < end1) {
                    val code1: Int = parcel.readInt()
                    when (code1.toChar()) {
                        '\u0002' -> bArr1 = ParcelReader.readByteArray(parcel, code1)
                        else -> ParcelReader.skipUnknownField(parcel, code1)
                    }
                }
                ParcelReader.finishHeader(parcel, end1)
                // The byte array is passed to zze as read, with no length or content check here.
                zze(bArr1)
            }

            // Kind 2 has the same shape as kind 1, except that the byte array comes from field 1
            // and field 2 is skipped. A missing field leaves null.
            2 -> {
                val end2 = ParcelReader.readHeader(parcel)
                var bArr2: ByteArray? = null
                while (parcel.dataPosition() < end2) {
                    val code2: Int = parcel.readInt()
                    when (code2.toChar()) {
                        '\u0001' -> bArr2 = ParcelReader.readByteArray(parcel, code2)
                        else -> ParcelReader.skipUnknownField(parcel, code2)
                    }
                }
                ParcelReader.finishHeader(parcel, end2)
                zzi(bArr2)
            }

            // Kind 3 collects four optional fields (a string array, an int array, a RemoteViews
            // and a byte array), each defaulting to null.
            3 -> {
                val end3 = ParcelReader.readHeader(parcel)
                var strArr1: Array<String?>? = null
                var iArr1: IntArray? = null
                var remoteViews: RemoteViews? = null
                var bArr3: ByteArray? = null
                while (parcel.dataPosition() < end3) {
                    val code3: Int = parcel.readInt()
                    when (code3.toChar()) {
                        '\u0001' -> strArr1 = ParcelReader.createStringArray(parcel, code3)
                        '\u0002' -> iArr1 = ParcelReader.createIntArray(parcel, code3)
                        '\u0003' -> remoteViews = ParcelReader.readParcelable(
                            parcel,
                            code3,
                            RemoteViews.CREATOR
                        ) as RemoteViews?

                        '\u0004' -> bArr3 = ParcelReader.readByteArray(parcel, code3)
                        else -> ParcelReader.skipUnknownField(parcel, code3)
                    }
                }
                ParcelReader.finishHeader(parcel, end3)
                // The object is made with its no-argument constructor and filled after
                // finishHeader. Any field absent from the parcel is therefore written as null,
                // replacing whatever value the constructor left in that member.
                val zzm = zzm()
                zzm.d = strArr1
                zzm.e = iArr1
                zzm.i = remoteViews
                zzm.v = bArr3
                zzm
            }

            // Kind 4 sets its defaults before reading. i2 and i3 start at 1, i4 at 1000, j at 0
            // and cArr at null, and each keeps that value when its field is missing.
            4 -> {
                var cArr: Array<zzal>? = null
                var j = 0L
                var i2 = 1
                var i3 = 1
                var i4 = 1000
                val end4 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end4) {
                    val code4: Int = parcel.readInt()
                    // Field 5 is an array of zzal built through zzal.CREATOR. The field 6 case
                    // consumes a boolean so the loop moves past it.
                    when (code4.toChar()) {
                        '\u0001' -> i3 = ParcelReader.readInt(parcel, code4)
                        '\u0002' -> i2 = ParcelReader.readInt(parcel, code4)
                        '\u0003' -> j = ParcelReader.readLong(parcel, code4)
                        '\u0004' -> i4 = ParcelReader.readInt(parcel, code4)
                        '\u0005' -> cArr =
                            ParcelReader.createTypedArray(parcel, code4, zzal.CREATOR)

                        '\u0006' -> ParcelReader.readBoolean(parcel, code4)
                        else -> ParcelReader.skipUnknownField(parcel, code4)
                    }
                }
                ParcelReader.finishHeader(parcel, end4)
                // Arguments follow the order 4, 1, 2, 3, 5 rather than field order. For example,
                // fields 1=2, 2=3, 3=50 and 4=7 with no field 5 produce LocationAvailability(7, 2,
                // 3, 50L, null).
                LocationAvailability(i4, i3, i2, j, cArr)
            }

            // Kind 5 reads at most one field, a typed list of Location.
            5 -> {
                val end5 = ParcelReader.readHeader(parcel)
                // The list starts as LocationResult.e and is replaced only if field 1 is present,
                // so an empty field set yields LocationResult(LocationResult.e).
                var locationlist: List<Location>? = LocationResult.e
                while (parcel.dataPosition() < end5) {
                    val code5: Int = parcel.readInt()
                    when (code5.toChar()) {
                        '\u0001' -> locationlist =
                            ParcelReader.createTypedList(parcel, code5, Location.CREATOR)

                        else -> ParcelReader.skipUnknownField(parcel, code5)
                    }
                }
                ParcelReader.finishHeader(parcel, end5)
                LocationResult(locationlist)
            }

            // Kind 6 defaults: both longs start at Long.MAX_VALUE, i6 at 102, i5 and i7 at 0, z at
            // false, and zzeVar at null. Field 8 has no case and is skipped.
            6 -> {
                var z: Boolean = false
                var j2 = Long.MAX_VALUE
                var j3 = Long.MAX_VALUE
                var i5 = 0
                var i6 = 102
                val end6 = ParcelReader.readHeader(parcel)
                var i7 = 0
                // The WorkSource starts as a fresh empty instance, so a missing field 6 still
                // gives a non-null value. A field 6 whose reader returns null replaces it with
                // null.
                var workSourceParcelable: WorkSource? = WorkSource()
                var zzeVar: com.google.android.gms.internal.location.zze? = null
                while (parcel.dataPosition() < end6) {
                    val code6 = parcel.readInt()
                    when (code6.toChar()) {
                        '\u0001' -> j2 = ParcelReader.readLong(parcel, code6)
                        '\u0002' -> i5 = ParcelReader.readInt(parcel, code6)
                        '\u0003' -> i6 = ParcelReader.readInt(parcel, code6)
                        '\u0004' -> j3 = ParcelReader.readLong(parcel, code6)
                        '\u0005' -> z = ParcelReader.readBoolean(parcel, code6)
                        '\u0006' -> workSourceParcelable = ParcelReader.readParcelable(
                            parcel,
                            code6,
                            WorkSource.CREATOR
                        ) as WorkSource?

                        '\u0007' -> i7 = ParcelReader.readInt(parcel, code6)
                        '\t' -> zzeVar = ParcelReader.readParcelable(
                            parcel,
                            code6,
                            com.google.android.gms.internal.location.zze.CREATOR
                        ) as com.google.android.gms.internal.location.zze?

                        else -> ParcelReader.skipUnknownField(parcel, code6)
                    }
                }
                ParcelReader.finishHeader(parcel, end6)
                // The argument order is fields 1, 2, 3, 4, 5, 7, 6, 9. The boolean from field 5
                // sits fifth, the int from field 7 sixth and the WorkSource from field 6 seventh.
                CurrentLocationRequest(j2, i5, i6, j3, z, i7, workSourceParcelable, zzeVar)
            }

            // Storage 0: proto bytes inline in the parcel; storage 1: read through ParcelHelper.
            7 -> {
                // Here the first int is a storage mode rather than a header, and no field loop
                // runs.
                when (val storage = parcel.readInt()) {
                    0 -> {
                        // In mode 0 the bytes come straight from createByteArray and are parsed
                        // with n0_2.r. When the array is null the let block is skipped and the
                        // branch yields null instead of a Permission.
                        parcel.createByteArray()?.let { Permission(n0_2.r(it)) }
                    }

                    1 -> {
                        // Mode 1 hands reading to ParcelHelper.readWithParser and passes the same
                        // construction as a lambda, so both modes build the Permission in the same
                        // way.
                        ParcelHelper.readWithParser(parcel) { Permission(n0_2.r(it)) }
                    }

                    else -> {
                        // Any other mode throws IllegalArgumentException, with a message that
                        // StringHelper.concat forms from the mode value and the "Unknown storage:
                        // " text. A mode of 2, for example, ends here.
                        throw IllegalArgumentException(StringHelper.concat(storage, "Unknown storage: "))
                    }
                }
            }

            // Kind 8 uses the same storage-mode scheme as kind 7. The bytes are parsed with
            // v0_2.x, and the RequestContext is built from that result.
            8 -> {
                when (val storage = parcel.readInt()) {
                    0 -> {
                        parcel.createByteArray()?.let {
                            // run makes the parsed value the receiver, so s(), v(), t() and u()
                            // are called on it and fill the four constructor arguments in that
                            // order. Reordering them changes which value lands in each slot.
                            v0_2.x(it).run {
                                RequestContext(
                                    s(),
                                    v(),
                                    t(),
                                    u()
                                )
                            }
                        }
                    }

                    1 -> {
                        // The mode 1 lambda repeats the mode 0 construction exactly. The two
                        // copies must change together, or the same data would decode differently
                        // depending on the storage mode.
                        ParcelHelper.readWithParser(parcel) {
                            v0_2.x(it).run {
                                RequestContext(
                                    s(),
                                    v(),
                                    t(),
                                    u()
                                )
                            }
                        }
                    }

                    else -> {
                        // An unknown storage mode fails the same way as in kind 7, with the mode
                        // value joined to the message.
                        throw IllegalArgumentException(StringHelper.concat(storage, "Unknown storage: "))
                    }
                }
            }

            // Kind 9 reads a string from field 1 and a boolean from field 2. With neither present
            // the result is Claim(null, false).
            9 -> {
                var str: String? = null
                var z2: Boolean = false
                val end7 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end7) {
                    val code7 = parcel.readInt()
                    when (code7.toChar()) {
                        '\u0001' -> str = ParcelReader.readString(parcel, code7)
                        '\u0002' -> z2 = ParcelReader.readBoolean(parcel, code7)
                        else -> ParcelReader.skipUnknownField(parcel, code7)
                    }
                }
                ParcelReader.finishHeader(parcel, end7)
                Claim(str, z2)
            }

            // Kind 10 reads a SignInPassword from field 1, a string from field 2 and an int from
            // field 3. Missing fields leave null, null and 0.
            10 -> {
                var i8 = 0
                var savePasswordRequest2: SignInPassword? =
                    null
                var str2: String? = null
                val end8 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end8) {
                    val code8 = parcel.readInt()
                    when (code8.toChar()) {
                        '\u0001' -> savePasswordRequest2 = ParcelReader.readParcelable(
                            parcel,
                            code8,
                            SignInPassword.CREATOR
                        ) as SignInPassword?

                        '\u0002' -> str2 = ParcelReader.readString(parcel, code8)
                        '\u0003' -> i8 = ParcelReader.readInt(parcel, code8)
                        else -> ParcelReader.skipUnknownField(parcel, code8)
                    }
                }
                ParcelReader.finishHeader(parcel, end8)
                // The three values are passed in field order, even though the first local is named
                // savePasswordRequest2.
                SavePasswordRequest(savePasswordRequest2, str2, i8)
            }

            // Kind 11 reads nine optional fields numbered 1 to 9: seven strings, a Uri at 5 and a
            // PublicKeyCredential at 9. Each stays null when absent.
            11 -> {
                var str3: String? = null
                val end9 = ParcelReader.readHeader(parcel)
                var str4: String? = null
                var str5: String? = null
                var str6: String? = null
                var str7: String? = null
                var uri: Uri? = null
                var str8: String? = null
                var str9: String? = null
                var publicKeyCredential: PublicKeyCredential? = null
                while (parcel.dataPosition() < end9) {
                    val code9 = parcel.readInt()
                    when (code9.toChar()) {
                        '\u0001' -> str3 = ParcelReader.readString(parcel, code9)
                        '\u0002' -> str4 = ParcelReader.readString(parcel, code9)
                        '\u0003' -> str5 = ParcelReader.readString(parcel, code9)
                        '\u0004' -> str6 = ParcelReader.readString(parcel, code9)
                        '\u0005' -> uri = ParcelReader.readParcelable(
                            parcel,
                            code9,
                            Uri.CREATOR
                        ) as Uri?

                        '\u0006' -> str7 = ParcelReader.readString(parcel, code9)
                        '\u0007' -> str8 = ParcelReader.readString(parcel, code9)
                        '\b' -> str9 = ParcelReader.readString(parcel, code9)
                        '\t' -> publicKeyCredential = ParcelReader.readParcelable(
                            parcel,
                            code9,
                            PublicKeyCredential.CREATOR
                        ) as PublicKeyCredential?

                        else -> ParcelReader.skipUnknownField(parcel, code9)
                    }
                }
                ParcelReader.finishHeader(parcel, end9)
                // Arguments follow field numbers 1 through 9 exactly. The Uri from field 5 is
                // therefore the fifth argument and the credential from field 9 the last.
                SignInCredential(
                    str3,
                    str4,
                    str5,
                    str6,
                    uri,
                    str7,
                    str8,
                    str9,
                    publicKeyCredential
                )
            }

            // Kind 12 reads a LatLng from field 2 and three floats from fields 3, 4 and 5, each
            // float defaulting to 0. Field 1 has no case and is skipped.
            12 -> {
                var f2 = 0.0f
                var f3 = 0.0f
                var latLngList: LatLng? = null
                var f4 = 0.0f
                val end10 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end10) {
                    val code10 = parcel.readInt()
                    when (code10.toChar()) {
                        '\u0002' -> latLngList = ParcelReader.readParcelable(
                            parcel,
                            code10,
                            LatLng.CREATOR
                        ) as LatLng?

                        '\u0003' -> f2 = ParcelReader.readFloat(parcel, code10)
                        '\u0004' -> f3 = ParcelReader.readFloat(parcel, code10)
                        '\u0005' -> f4 = ParcelReader.readFloat(parcel, code10)
                        else -> ParcelReader.skipUnknownField(parcel, code10)
                    }
                }
                ParcelReader.finishHeader(parcel, end10)
                // Constructor order matches fields 2, 3, 4, 5. A parcel holding only field 4 =
                // 30.0 gives CameraPosition(null, 0f, 30f, 0f).
                CameraPosition(latLngList, f2, f3, f4)
            }

            // Kind 13 reads two doubles, from fields 2 and 3, both defaulting to 0.0.
            13 -> {
                var d2 = 0.0
                var d = 0.0
                val end11 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end11) {
                    val code11 = parcel.readInt()
                    when (code11.toChar()) {
                        '\u0002' -> d2 = ParcelReader.readDouble(parcel, code11)
                        '\u0003' -> d = ParcelReader.readDouble(parcel, code11)
                        else -> ParcelReader.skipUnknownField(parcel, code11)
                    }
                }
                ParcelReader.finishHeader(parcel, end11)
                // Field 2 becomes the first argument and field 3 the second, so an empty field set
                // gives LatLng(0.0, 0.0).
                LatLng(d2, d)
            }

            // Kind 14 reads up to twenty fields into locals. f9 defaults to 1.0f and f11 to 0.5f.
            // All other floats default to 0, the booleans to false, the binders and strings to
            // null and the ints to 0. Field 16 has no case and is skipped.
            14 -> {
                var z3: Boolean = false
                var z4: Boolean = false
                var z5: Boolean = false
                var latlng: LatLng? = null
                var f13 = 0.0f
                var iBinder: IBinder? = null
                var str: String? = null
                var f6 = 0.0f
                var f7 = 0.0f
                var f8 = 0.0f
                var f9 = 1.0f
                var f10 = 0.0f
                var iBinder2: IBinder? = null
                var i7 = 0
                // iBinder3 holds the Int read from field 19, which is later stored in m0.
                var iBinder3 = 0
                var str2: String? = null
                var f12 = 0.0f
                val end12 = ParcelReader.readHeader(parcel)
                var str3: String? = null
                var f11 = 0.5f
                while (parcel.dataPosition() < end12) {
                    val code12 = parcel.readInt()
                    when (code12.toChar()) {
                        '\u0002' -> latlng = ParcelReader.readParcelable(
                            parcel,
                            code12,
                            LatLng.CREATOR
                        ) as LatLng?

                        '\u0003' -> str3 = ParcelReader.readString(parcel, code12)
                        '\u0004' -> str = ParcelReader.readString(parcel, code12)
                        '\u0005' -> iBinder = ParcelReader.readIBinder(parcel, code12)
                        '\u0006' -> f7 = ParcelReader.readFloat(parcel, code12)
                        '\u0007' -> f8 = ParcelReader.readFloat(parcel, code12)
                        '\b' -> z3 = ParcelReader.readBoolean(parcel, code12)
                        '\t' -> z4 = ParcelReader.readBoolean(parcel, code12)
                        '\n' -> z5 = ParcelReader.readBoolean(parcel, code12)
                        '\u000b' -> f6 = ParcelReader.readFloat(parcel, code12)
                        '\u000c' -> f11 = ParcelReader.readFloat(parcel, code12)
                        '\r' -> f10 = ParcelReader.readFloat(parcel, code12)
                        '\u000e' -> f9 = ParcelReader.readFloat(parcel, code12)
                        '\u000f' -> f12 = ParcelReader.readFloat(parcel, code12)
                        '\u0011' -> i7 = ParcelReader.readInt(parcel, code12)
                        '\u0012' -> iBinder2 = ParcelReader.readIBinder(parcel, code12)
                        '\u0013' -> iBinder3 = ParcelReader.readInt(parcel, code12)
                        '\u0014' -> str2 = ParcelReader.readString(parcel, code12)
                        '\u0015' -> f13 = ParcelReader.readFloat(parcel, code12)
                        else -> ParcelReader.skipUnknownField(parcel, code12)
                    }
                }
                ParcelReader.finishHeader(parcel, end12)
                // After finishHeader a new MarkerOptions receives constant values in w, x, C, X,
                // Y, Z, h0, i0 and k0. All of these are assigned again below from the parsed
                // locals, so the values that remain are the ones read from the parcel or their
                // defaults.
                val options = MarkerOptions()
                options.w = 0.5f
                options.x = 1.0f
                options.C = true
                options.X = false
                options.Y = 0.0f
                options.Z = 0.5f
                options.h0 = 0.0f
                options.i0 = 1.0f
                options.k0 = 0
                options.d = latlng
                options.e = str3
                options.i = str
                // A missing or null icon binder leaves v null. Otherwise the binder is wrapped by
                // WrapperUtil.fromBinder and passed to IconImpl.
                if (iBinder == null) {
                    options.v = null
                } else {
                    val wrapper = WrapperUtil.fromBinder(iBinder)
                    options.v = IconImpl(wrapper)
                }
                options.w = f7
                options.x = f8
                options.y = z3
                options.C = z4
                options.X = z5
                options.Y = f6
                options.Z = f11
                options.h0 = f10
                options.i0 = f9
                options.j0 = f12
                options.m0 = iBinder3
                options.k0 = i7
                // The field 18 binder is also converted through WrapperUtil.fromBinder. When that
                // yields null, l0 is null. Otherwise the unwrapped object is cast to View, and a
                // non-null object that is not a View throws ClassCastException at this cast.
                val viewWrapper = WrapperUtil.fromBinder(iBinder2)
                options.l0 = if (viewWrapper == null) null else WrapperUtil.unwrap(viewWrapper) as View?
                options.n0 = str2
                options.o0 = f13
                options
            }

            // Kind 15 follows the storage-mode scheme of kinds 7 and 8. In both modes w0_2.p
            // parses the bytes and the parsed value goes to ReadDataRangeResponse.
            15 -> {
                when (val storage = parcel.readInt()) {
                    0 -> {
                        // Mode 0 uses a constructor reference and mode 1 a lambda, but both pass
                        // the parsed value straight to the constructor. A null inline array makes
                        // this branch return null.
                        parcel.createByteArray()?.let { w0_2.p(it).let(::ReadDataRangeResponse) }
                    }

                    1 -> {
                        ParcelHelper.readWithParser(parcel) { ReadDataRangeResponse(w0_2.p(it)) }
                    }

                    else -> {
                        // An unknown storage mode throws IllegalArgumentException with the mode in
                        // the message, as in kinds 7 and 8.
                        throw IllegalArgumentException(StringHelper.concat(storage, "Unknown storage: "))
                    }
                }
            }

            // Kind 16 reads ten fields numbered 1 to 10. The int defaults to 0, the three booleans
            // to false, and the scopes, account, strings and extension list to null.
            16 -> {
                var z5: Boolean = false
                var i9 = 0
                val end13 = ParcelReader.readHeader(parcel)
                var z6 = false
                var z7: Boolean = false
                var str2: String? = null
                var account: Account? = null
                var list: MutableList<GoogleSignInOptionsExtensionParcelable>? = null
                var str: String? = null
                var string: String? =
                    null
                var scopeList: MutableList<Scope>? = null
                while (parcel.dataPosition() < end13) {
                    val code13 = parcel.readInt()
                    when (code13.toChar()) {
                        '\u0001' -> i9 = ParcelReader.readInt(parcel, code13)
                        '\u0002' -> scopeList =
                            ParcelReader.createTypedList(parcel, code13, Scope.CREATOR)

                        '\u0003' -> account = ParcelReader.readParcelable(
                            parcel,
                            code13,
                            Account.CREATOR
                        ) as Account?

                        '\u0004' -> z5 = ParcelReader.readBoolean(parcel, code13)
                        '\u0005' -> z6 = ParcelReader.readBoolean(parcel, code13)
                        '\u0006' -> z7 = ParcelReader.readBoolean(parcel, code13)
                        '\u0007' -> str = ParcelReader.readString(parcel, code13)
                        '\b' -> string = ParcelReader.readString(parcel, code13)
                        '\t' -> list =
                            ParcelReader.createTypedList(
                                parcel,
                                code13,
                                GoogleSignInOptionsExtensionParcelable.CREATOR
                            )

                        '\n' -> str2 = ParcelReader.readString(parcel, code13)
                        else -> ParcelReader.skipUnknownField(parcel, code13)
                    }
                }
                ParcelReader.finishHeader(parcel, end13)
                // The extension list from field 9 is not passed as read: it goes through
                // GoogleSignInOptions.c, and that result is the ninth argument. All other
                // arguments follow field order, with the field 10 string last.
                GoogleSignInOptions(
                    i9,
                    scopeList,
                    account,
                    z5,
                    z6,
                    z7,
                    str,
                    string,
                    GoogleSignInOptions.c(list),
                    str2
                )
            }

            // Kind 17 reads two ints and a Bundle from fields 1 to 3, defaulting to 0, 0 and null.
            // In this branch the field code is held in i12.
            17 -> {
                var i10 = 0
                var i11 = 0
                var bundle: Bundle? = null
                val end14 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end14) {
                    val i12 = parcel.readInt()
                    when (i12.toChar()) {
                        '\u0001' -> i10 = ParcelReader.readInt(parcel, i12)
                        '\u0002' -> i11 = ParcelReader.readInt(parcel, i12)
                        '\u0003' -> bundle = ParcelReader.readBundle(parcel, i12)
                        else -> ParcelReader.skipUnknownField(parcel, i12)
                    }
                }
                ParcelReader.finishHeader(parcel, end14)
                GoogleSignInOptionsExtensionParcelable(i10, i11, bundle)
            }

            // Kind 18 reads a single Bundle from field 1, null when absent, and wraps it in
            // CreateRestoreCredentialRequest.
            18 -> {
                var bundle2: Bundle? = null as Bundle?
                val end15 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end15) {
                    val code14 = parcel.readInt()
                    when (code14.toChar()) {
                        '\u0001' -> bundle2 = ParcelReader.readBundle(
                            parcel,
                            code14
                        )

                        else -> ParcelReader.skipUnknownField(parcel, code14)
                    }
                }
                ParcelReader.finishHeader(parcel, end15)
                CreateRestoreCredentialRequest(bundle2)
            }

            // Kind 19 has the same layout as kind 18 and differs only in producing a
            // GetRestoreCredentialRequest.
            19 -> {
                var bundle2: Bundle? = null as Bundle?
                val end17 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end17) {
                    val code17 = parcel.readInt()
                    when (code17.toChar()) {
                        '\u0001' -> bundle2 = ParcelReader.readBundle(
                            parcel,
                            code17
                        )

                        else -> ParcelReader.skipUnknownField(parcel, code17)
                    }
                }
                ParcelReader.finishHeader(parcel, end17)
                GetRestoreCredentialRequest(bundle2)
            }

            // Kind 20 reads two ints and an Intent from fields 1 to 3, defaulting to 0, 0 and
            // null, and passes them to zaa in field order.
            20 -> {
                val end18 = ParcelReader.readHeader(parcel)
                var i14 = 0
                var i15 = 0
                var intent = null as Intent?
                while (parcel.dataPosition() < end18) {
                    val code18 = parcel.readInt()
                    when (code18.toChar()) {
                        '\u0001' -> i14 = ParcelReader.readInt(parcel, code18)
                        '\u0002' -> i15 = ParcelReader.readInt(parcel, code18)
                        '\u0003' -> intent = ParcelReader.readParcelable(
                            parcel,
                            code18,
                            Intent.CREATOR
                        ) as Intent?

                        else -> ParcelReader.skipUnknownField(parcel, code18)
                    }
                }
                ParcelReader.finishHeader(parcel, end18)
                zaa(i14, i15, intent)
            }

            // Kind 21 reads an int from field 1 and a zat from field 2, defaulting to 0 and null,
            // and passes them to zai in that order.
            21 -> {
                val end20 = ParcelReader.readHeader(parcel)
                var i16 = 0
                var zatValue = null as zat?
                while (parcel.dataPosition() < end20) {
                    val code20 = parcel.readInt()
                    when (code20.toChar()) {
                        '\u0001' -> i16 = ParcelReader.readInt(parcel, code20)
                        '\u0002' -> zatValue = ParcelReader.readParcelable(
                            parcel,
                            code20,
                            zat.CREATOR
                        ) as zat?

                        else -> ParcelReader.skipUnknownField(parcel, code20)
                    }
                }
                ParcelReader.finishHeader(parcel, end20)
                zai(i16, zatValue)
            }

            // Kind 22 reads two ints, a PendingIntent and a string from fields 1 to 4. Missing
            // fields give 0, 0, null and null, and the four values go to ConnectionResult in field
            // order.
            22 -> {
                val end21 = ParcelReader.readHeader(parcel)
                var i17 = 0
                var i18 = 0
                var intent2 = null as PendingIntent?
                var string2: String? = null
                while (parcel.dataPosition() < end21) {
                    val code21 = parcel.readInt()
                    when (code21.toChar()) {
                        '\u0001' -> i17 = ParcelReader.readInt(parcel, code21)
                        '\u0002' -> i18 = ParcelReader.readInt(parcel, code21)
                        '\u0003' -> intent2 = ParcelReader.readParcelable(
                            parcel,
                            code21,
                            PendingIntent.CREATOR
                        ) as PendingIntent?

                        '\u0004' -> string2 = ParcelReader.readString(parcel, code21)
                        else -> ParcelReader.skipUnknownField(parcel, code21)
                    }
                }
                ParcelReader.finishHeader(parcel, end21)
                ConnectionResult(i17, i18, intent2, string2)
            }

            // Kind 23 reads eight optional fields: strings at 1, 5 and 7, a CardInfo at 2, a
            // UserAddress at 3, a PaymentMethodToken at 4 and Bundles at 6 and 8. Each stays null
            // when absent.
            23 -> {
                val end22 = ParcelReader.readHeader(parcel)
                var str3: String? = null
                var str4: String? = null
                var cardInfo: CardInfo? = null
                var userAddress = null as UserAddress?
                var paymentMethodToken =
                    null as PaymentMethodToken?
                var str5: String? = null
                var bundle4: Bundle? = null
                var bundle5: Bundle? = null
                while (parcel.dataPosition() < end22) {
                    val code22 = parcel.readInt()
                    when (code22.toChar()) {
                        '\u0001' -> str3 = ParcelReader.readString(parcel, code22)
                        '\u0002' -> cardInfo = ParcelReader.readParcelable(
                            parcel,
                            code22,
                            CardInfo.CREATOR
                        ) as CardInfo?

                        '\u0003' -> userAddress = ParcelReader.readParcelable(
                            parcel,
                            code22,
                            UserAddress.CREATOR
                        ) as UserAddress?

                        '\u0004' -> paymentMethodToken = ParcelReader.readParcelable(
                            parcel,
                            code22,
                            PaymentMethodToken.CREATOR
                        ) as PaymentMethodToken?

                        '\u0005' -> str4 = ParcelReader.readString(parcel, code22)
                        '\u0006' -> bundle4 = ParcelReader.readBundle(parcel, code22)
                        '\u0007' -> str5 = ParcelReader.readString(parcel, code22)
                        '\b' -> bundle5 = ParcelReader.readBundle(parcel, code22)
                        else -> ParcelReader.skipUnknownField(parcel, code22)
                    }
                }
                ParcelReader.finishHeader(parcel, end22)
                // The object is built with its no-argument constructor, and the values are
                // assigned afterwards by field number. Field 1's string goes to d, field 2's
                // CardInfo to e, and so on up to field 8's Bundle in C.
                PaymentData().apply {
                    d = str3
                    e = cardInfo
                    i = userAddress
                    v = paymentMethodToken
                    w = str4
                    x = bundle4
                    y = str5
                    C = bundle5
                }
            }

            // Kind 24 reads an int from field 2 and a string from field 3, defaulting to 0 and
            // null. It assigns them to d and e after construction and skips field 1.
            24 -> {
                var str3: String? = null
                var i19 = 0
                val end23 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end23) {
                    val code23 = parcel.readInt()
                    when (code23.toChar()) {
                        '\u0002' -> i19 = ParcelReader.readInt(parcel, code23)
                        '\u0003' -> str3 = ParcelReader.readString(parcel, code23)
                        else -> ParcelReader.skipUnknownField(parcel, code23)
                    }
                }
                ParcelReader.finishHeader(parcel, end23)
                PaymentMethodToken().apply {
                    d = i19
                    e = str3
                }
            }

            // Kind 25 reads strings from fields 2 and 3 and ints from fields 4 and 5. The ints
            // default to 0 and the strings to null.
            25 -> {
                var i20 = 0
                var str5: String? = null
                var str6: String? = null
                var i21 = 0
                val end24 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end24) {
                    val code24 = parcel.readInt()
                    when (code24.toChar()) {
                        '\u0002' -> str5 = ParcelReader.readString(parcel, code24)
                        '\u0003' -> str6 = ParcelReader.readString(parcel, code24)
                        '\u0004' -> i20 = ParcelReader.readInt(parcel, code24)
                        '\u0005' -> i21 = ParcelReader.readInt(parcel, code24)
                        else -> ParcelReader.skipUnknownField(parcel, code24)
                    }
                }
                ParcelReader.finishHeader(parcel, end24)
                // zzaj receives the two strings first and then the two ints, matching field order
                // 2, 3, 4, 5.
                zzaj(str5, str6, i20, i21)
            }

            // Kind 26 reads an int from field 1 and strings from fields 2 and 3, and assigns them
            // to d, e and i after construction.
            26 -> {
                var i22 = 0
                var str5: String? = null
                var str6: String? = null
                val end25 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end25) {
                    val code25 = parcel.readInt()
                    when (code25.toChar()) {
                        '\u0001' -> i22 = ParcelReader.readInt(parcel, code25)
                        '\u0002' -> str5 = ParcelReader.readString(parcel, code25)
                        '\u0003' -> str6 = ParcelReader.readString(parcel, code25)
                        else -> ParcelReader.skipUnknownField(parcel, code25)
                    }
                }
                ParcelReader.finishHeader(parcel, end25)
                TransactionInfo().apply {
                    d = i22
                    e = str5
                    i = str6
                }
            }

            // Kind 27 reads fields 2 to 12: ten strings plus a boolean at field 11. Field 1 has no
            // case and is skipped.
            27 -> {
                var str11: String? = null
                var str12: String? = null
                var str13: String? = null
                var str14: String? = null
                var str15: String? = null
                var str16: String? = null
                var str17: String? = null
                var str18: String? = null
                var str19: String? = null
                var str20: String? = null
                var z6 = false
                val end27 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end27) {
                    val code27 = parcel.readInt()
                    when (code27.toChar()) {
                        '\u0002' -> str11 = ParcelReader.readString(parcel, code27)
                        '\u0003' -> str12 = ParcelReader.readString(parcel, code27)
                        '\u0004' -> str13 = ParcelReader.readString(parcel, code27)
                        '\u0005' -> str14 = ParcelReader.readString(parcel, code27)
                        '\u0006' -> str15 = ParcelReader.readString(parcel, code27)
                        '\u0007' -> str16 = ParcelReader.readString(parcel, code27)
                        '\b' -> str17 = ParcelReader.readString(parcel, code27)
                        '\t' -> str18 = ParcelReader.readString(parcel, code27)
                        '\n' -> str19 = ParcelReader.readString(parcel, code27)
                        '\u000b' -> z6 = ParcelReader.readBoolean(parcel, code27)
                        '\u000c' -> str20 = ParcelReader.readString(parcel, code27)
                        else -> ParcelReader.skipUnknownField(parcel, code27)
                    }
                }
                ParcelReader.finishHeader(parcel, end27)
                // The eleven values are assigned in field order, from field 2 into d through field
                // 12 into Z. The field 11 boolean goes into Y.
                zza().apply {
                    d = str11
                    e = str12
                    i = str13
                    v = str14
                    w = str15
                    x = str16
                    y = str17
                    C = str18
                    X = str19
                    Y = z6
                    Z = str20
                }
            }

            // Kind 28 starts z6 at true, unlike the other booleans in this creator, so a
            // CardRequirements without field 2 ends with e = true. z7 defaults to false, i23 to 0
            // and the integer list to null.
            28 -> {
                var z6 = true
                var z7 = false
                var i23 = 0
                var integerList: ArrayList<Int>? = null
                val end28 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end28) {
                    val code28 = parcel.readInt()
                    when (code28.toChar()) {
                        '\u0001' -> integerList = ParcelReader.readIntegerList(parcel, code28)
                        '\u0002' -> z6 = ParcelReader.readBoolean(parcel, code28)
                        '\u0003' -> z7 = ParcelReader.readBoolean(parcel, code28)
                        '\u0004' -> i23 = ParcelReader.readInt(parcel, code28)
                        else -> ParcelReader.skipUnknownField(parcel, code28)
                    }
                }
                ParcelReader.finishHeader(parcel, end28)
                // The list from field 1 goes to d, the two booleans to e and i, and the field 4
                // int to v.
                CardRequirements().apply {
                    d = integerList
                    e = z6
                    i = z7
                    v = i23
                }
            }

            else -> {
                // The fallback handles every kind outside 0 to 28. It reads two strings from
                // fields 2 and 3 and an int from field 4 into an InstrumentInfo, and skips field
                // 1.
                var str21: String? = null
                var str22: String? = null
                var i24 = 0
                val end29 = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end29) {
                    val code29 = parcel.readInt()
                    when (code29.toChar()) {
                        '\u0002' -> str21 = ParcelReader.readString(parcel, code29)
                        '\u0003' -> str22 = ParcelReader.readString(parcel, code29)
                        '\u0004' -> i24 = ParcelReader.readInt(parcel, code29)
                        else -> ParcelReader.skipUnknownField(parcel, code29)
                    }
                }
                ParcelReader.finishHeader(parcel, end29)
                InstrumentInfo().apply {
                    d = str21
                    e = str22
                    i = i24
                }
            }
        }
    }

    /**
     * The branches here must stay in step with createFromParcel. arrayOfNulls creates an array
     * whose runtime element type is the specific class, and the cast to Array<Any?> is unchecked.
     * Storing an object of another type in the returned array therefore throws
     * ArrayStoreException. The array holds i null slots, and a negative i throws
     * NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(i: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<DataReadResult?>(i) as Array<Any?>
        1 -> arrayOfNulls<zze?>(i) as Array<Any?>
        2 -> arrayOfNulls<zzi?>(i) as Array<Any?>
        3 -> arrayOfNulls<zzm?>(i) as Array<Any?>
        4 -> arrayOfNulls<LocationAvailability?>(i) as Array<Any?>
        5 -> arrayOfNulls<LocationResult?>(i) as Array<Any?>
        6 -> arrayOfNulls<CurrentLocationRequest?>(i) as Array<Any?>
        7 -> arrayOfNulls<Permission?>(i) as Array<Any?>
        8 -> arrayOfNulls<RequestContext?>(i) as Array<Any?>
        9 -> arrayOfNulls<Claim?>(i) as Array<Any?>
        10 -> arrayOfNulls<SavePasswordRequest?>(i) as Array<Any?>
        11 -> arrayOfNulls<SignInCredential?>(i) as Array<Any?>
        12 -> arrayOfNulls<CameraPosition?>(i) as Array<Any?>
        13 -> arrayOfNulls<LatLng?>(i) as Array<Any?>
        14 -> arrayOfNulls<MarkerOptions?>(i) as Array<Any?>
        15 -> arrayOfNulls<ReadDataRangeResponse?>(i) as Array<Any?>
        16 -> arrayOfNulls<GoogleSignInOptions?>(i) as Array<Any?>
        17 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable?>(i) as Array<Any?>
        18 -> arrayOfNulls<CreateRestoreCredentialRequest?>(i) as Array<Any?>
        19 -> arrayOfNulls<GetRestoreCredentialRequest?>(i) as Array<Any?>
        20 -> arrayOfNulls<zaa?>(i) as Array<Any?>
        21 -> arrayOfNulls<zai?>(i) as Array<Any?>
        22 -> arrayOfNulls<ConnectionResult?>(i) as Array<Any?>
        23 -> arrayOfNulls<PaymentData?>(i) as Array<Any?>
        24 -> arrayOfNulls<PaymentMethodToken?>(i) as Array<Any?>
        25 -> arrayOfNulls<zzaj?>(i) as Array<Any?>
        26 -> arrayOfNulls<TransactionInfo?>(i) as Array<Any?>
        27 -> arrayOfNulls<zza?>(i) as Array<Any?>
        28 -> arrayOfNulls<CardRequirements?>(i) as Array<Any?>
        else -> arrayOfNulls<InstrumentInfo?>(i) as Array<Any?>
    }
}
