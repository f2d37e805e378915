/*
 * Turns a Parcel back into one of a set of parcelable objects, and allocates arrays for them,
 * through a single Parcelable.Creator whose constructor argument kind picks the type. Most kinds
 * share one pattern. ParcelReader.readHeader yields the end offset of the object. A loop then
 * reads one int per field, takes its low 16 bits as the field number, and passes the whole int to
 * a typed ParcelReader read; unknown numbers go to skipUnknown. After the loop, checkEnd receives
 * the same bound, and the collected values go to the type's constructor. Kinds 14 and 23 read a
 * plain layout without this loop, and any kind outside 0 to 23 falls to the zzdf branch in both
 * methods.
 */
package app.parcel.creators

import proto.ProtoParcelableFactory

import parcels.ParcelHelper

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.health.platform.client.error.ErrorStatus
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.C_2

import app.checkout.compose.ParcelReader

import app.collector.telemetry.Messages

import com.google.android.gms.common.Feature
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension
import com.google.android.gms.fido.fido2.api.common.UvmEntries
import com.google.android.gms.fido.fido2.api.common.UvmEntry
import com.google.android.gms.fido.fido2.api.common.zzf
import com.google.android.gms.fido.fido2.api.common.zzh
import com.google.android.gms.fido.fido2.api.common.zzq
import com.google.android.gms.fido.fido2.api.common.zzs
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Device
import com.google.android.gms.fitness.data.MapValue
import com.google.android.gms.fitness.data.RawDataPoint
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.data.Value
import com.google.android.gms.fitness.data.zzb
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.identitycredentials.ClearRegistryResponse
import com.google.android.gms.identitycredentials.Credential
import com.google.android.gms.identitycredentials.CredentialOption
import com.google.android.gms.identitycredentials.GetCredentialResponse
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle
import com.google.android.gms.identitycredentials.RegistrationResponse
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.measurement.zzdf
import com.google.android.gms.location.LocationRequest

import java.util.ArrayList

import bytes.ByteString

import specs.ParcelSpec

/**
 * Shared [Parcelable.Creator] for several parcelable types; [kind] selects which one is read or allocated.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreators(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch produces exactly one object and leaves the parcel position after it, so a caller
     * can read the next value from the same parcel. Fields missing from the parcel keep the
     * initial value declared in their branch, and a field number seen twice keeps its last value,
     * because each match simply reassigns.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // Every branch evaluates to a Parcelable or null, so one nullable variable holds whichever
        // object the kind selected until it is returned.
        val s: Parcelable? = when (kind) {

            // Kind 0 reads a single list field. It sets the template that most later branches
            // repeat with different field numbers and readers.
            0 -> {
                // The returned int is used as an absolute end position, not a length, because the
                // loop compares it directly with dataPosition.
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var zName: ArrayList<UvmEntry>? = null
                // The loop stops once the position reaches or passes the end offset. Fields may
                // therefore come in any order, and unknown ones are tolerated as long as each read
                // moves the position forward.
                while (parcel.dataPosition() < nameLen) {
                    // This int is the field header. It is not consumed further here but handed to
                    // the reader, which needs it for the field's value.
                    val pos: Int = parcel.readInt()
                    // toChar().code keeps only the low 16 bits, which gives the field number. For
                    // example, a header of 65537 (0x00010001) selects field 1, while the upper
                    // bits reach the reader unchanged inside pos.
                    when (pos.toChar().code) {
                        // The element creator is passed in so the reader can build each UvmEntry
                        // in place. If field 1 is absent, zName stays null and UvmEntries gets
                        // null.
                        1 -> zName = ParcelReader.readTypedList(parcel, pos, UvmEntry.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                // checkEnd receives the same end offset the loop used, after all fields up to that
                // bound have been consumed or skipped.
                ParcelReader.checkEnd(parcel, nameLen)
                UvmEntries(zName)
            }

            // Kind 1 combines nested parcelables with a string. Each nested read gets its own
            // creator and the header int, so the nested object is read within this field.
            1 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var name: UvmEntries? = null
                var url: zzf? = null
                var platform: AuthenticationExtensionsCredPropsOutputs? = null
                var appId: zzh? = null
                var isR: String? = null
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> name = ParcelReader.readParcelable(parcel, pos, UvmEntries.CREATOR)
                        2 -> url = ParcelReader.readParcelable(parcel, pos, zzf.CREATOR)
                        3 -> platform = ParcelReader.readParcelable(parcel, pos, AuthenticationExtensionsCredPropsOutputs.CREATOR)
                        4 -> appId = ParcelReader.readParcelable(parcel, pos, zzh.CREATOR)
                        // Field 5 is the only plain string here. If it is absent, isR is null.
                        5 -> isR = ParcelReader.readString(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The arguments follow field numbers 1 to 5 in order, so a new field number must
                // also be placed correctly in this call.
                AuthenticationExtensionsClientOutputs(
                    name, url, platform,
                    appId, isR
                )
            }

            // Kind 2 carries one boolean in field 1. If the field is missing, the object is built
            // with false.
            2 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var zg = false
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> zg = ParcelReader.readBoolean(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                AuthenticationExtensionsCredPropsOutputs(zg)
            }

            // Kind 3 reads a boolean and raw bytes, then wraps the bytes before construction.
            3 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var isSelf = false
                // This is a val that is always null. It serves only as the value of zzc when field
                // 2 never arrives.
                val name: ByteString? = null
                var name1: ByteArray? = null
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> isSelf = ParcelReader.readBoolean(parcel, pos)
                        2 -> name1 = ParcelReader.readByteArray(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // When bytes were read, ByteString.m gets the array and its full length. A 4-byte
                // field, for example, becomes m(name1, 4). Without field 2, zzc is null.
                val zzc = if (name1 != null) ByteString.m(name1, name1.size) else name
                zzh(isSelf, zzc)
            }

            // Kind 4 has no field 1; a header with field number 1 goes to skipUnknown like any
            // other unknown field. Fields 2 to 4 are byte arrays and field 5 is a string array.
            4 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var aBuf: ByteArray? = null
                var bBuf: ByteArray? = null
                var cBuf: ByteArray? = null
                var dArr: Array<String>? = null
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        2 -> aBuf = ParcelReader.readByteArray(parcel, pos)
                        3 -> bBuf = ParcelReader.readByteArray(parcel, pos)
                        4 -> cBuf = ParcelReader.readByteArray(parcel, pos)
                        5 -> dArr = ParcelReader.readStringArray(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The constructor takes the three buffers in field order 2, 3, 4, followed by the
                // string array from field 5.
                AuthenticatorAttestationResponse(aBuf, bBuf, cBuf, dArr)
            }

            // Kind 5 reads three strings and one optional boolean. Field 3 needs its own handling
            // to keep null apart from false.
            5 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var attachment: String? = null
                var key: Boolean? = null
                var residentKey: String? = null
                var userVerification: String? = null
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        2 -> attachment = ParcelReader.readString(parcel, pos)
                        3 -> {
                            // Optional boolean: an empty field means null.
                            val size: Int = ParcelReader.readSize(parcel, pos)
                            // A zero size means the field was written without a value, so key
                            // stays null rather than defaulting to false.
                            if (size == 0) {
                                key = null
                            } else {
                                // Before the int is read, the size is checked against 4 bytes. A
                                // stored 1 then gives true and a stored 0 gives false.
                                ParcelReader.checkSize(parcel, size, 4)
                                key = parcel.readInt() != 0
                            }
                        }

                        4 -> residentKey = ParcelReader.readString(parcel, pos)
                        5 -> userVerification = ParcelReader.readString(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The constructor takes the fields in number order 2 to 5. key stays a nullable
                // Boolean all the way through.
                AuthenticatorSelectionCriteria(
                    attachment, key, residentKey, userVerification
                )
            }

            // Kind 6 mirrors kind 0 but reads a list of zzq through zzq.CREATOR into zzs.
            6 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var name: ArrayList<zzq>? = null
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> name = ParcelReader.readTypedList(parcel, pos, zzq.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                zzs(name)
            }

            // Kind 7 reads one string from field 2. Field 1 is not expected and is skipped if
            // present.
            7 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var id: String? = null
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        2 -> id = ParcelReader.readString(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                FidoAppIdExtension(id)
            }

            // Kind 8 reads eight fields of different primitive and array types. The header
            // variable is named marker here but plays the same role as pos elsewhere.
            8 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var iType = 0
                var switchField = false
                var format = 0.0f
                var iDefIdx: String? = null
                var bundleHint: Bundle? = null
                var iEnumIdx: IntArray? = null
                var arrayOfFloat: FloatArray? = null
                var numParams: ByteArray? = null
                while (parcel.dataPosition() < nameLen) {
                    val marker: Int = parcel.readInt()
                    when (marker.toChar().code) {
                        1 -> iType = ParcelReader.readInt(parcel, marker)
                        2 -> switchField = ParcelReader.readBoolean(parcel, marker)
                        3 -> format = ParcelReader.readFloat(parcel, marker)
                        4 -> iDefIdx = ParcelReader.readString(parcel, marker)
                        5 -> bundleHint = ParcelReader.readBundle(parcel, marker)
                        6 -> iEnumIdx = ParcelReader.readIntArray(parcel, marker)
                        7 -> arrayOfFloat = ParcelReader.readFloatArray(parcel, marker)
                        8 -> numParams = ParcelReader.readByteArray(parcel, marker)
                        else -> ParcelReader.skipUnknown(parcel, marker)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The arguments follow field numbers 1 to 8. Any field absent from the parcel
                // arrives as 0, false, 0.0f or null.
                Value(
                    iType,
                    switchField,
                    format, iDefIdx,
                    bundleHint, iEnumIdx, arrayOfFloat,
                    numParams
                )
            }

            // Kind 9 reads two longs, a nested Session, a list of DataSet and two ints.
            9 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var kNameIdx = 0
                var sessionName = 0
                var iSize: Session? = null
                var addressBytes: ArrayList<DataSet>? = null
                var rangeLow = 0L
                var curVolume = 0L
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> rangeLow = ParcelReader.readLong(parcel, pos)
                        2 -> curVolume = ParcelReader.readLong(parcel, pos)
                        3 -> iSize = ParcelReader.readParcelable(parcel, pos, Session.CREATOR)
                        4 -> kNameIdx = ParcelReader.readInt(parcel, pos)
                        5 -> addressBytes = ParcelReader.readTypedList(parcel, pos, DataSet.CREATOR)
                        6 -> sessionName = ParcelReader.readInt(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The argument order matches field numbers 1 to 6, so rangeLow comes from field 1
                // even though it is declared after the int fields.
                Bucket(
                    rangeLow, curVolume, iSize, kNameIdx,
                    addressBytes, sessionName
                )
            }

            // Kind 10 has no field 2; a header carrying that number is skipped.
            10 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var dataType: DataType? = null
                var name: Device? = null
                var a: zzb? = null
                var cName: String? = null
                var switchResult = 0
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> dataType = ParcelReader.readParcelable(parcel, pos, DataType.CREATOR)
                        3 -> switchResult = ParcelReader.readInt(parcel, pos)
                        4 -> name = ParcelReader.readParcelable(parcel, pos, Device.CREATOR)
                        5 -> a = ParcelReader.readParcelable(parcel, pos, zzb.CREATOR)
                        6 -> cName = ParcelReader.readString(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // switchResult comes from field 3 but is the second argument, so the constructor
                // order does not follow field numbers.
                DataSource(dataType, switchResult, name, a, cName)
            }

            // Kind 11 reads three strings and two ints. Field 3 is absent from the switch and is
            // skipped.
            11 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var manufacturer = 0
                var model = 0
                var name: String? = null
                var a: String? = null
                var uid: String? = null
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> name = ParcelReader.readString(parcel, pos)
                        2 -> a = ParcelReader.readString(parcel, pos)
                        4 -> uid = ParcelReader.readString(parcel, pos)
                        5 -> manufacturer = ParcelReader.readInt(parcel, pos)
                        6 -> model = ParcelReader.readInt(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The constructor takes name (field 1), then the ints from fields 5 and 6, then
                // the strings from fields 2 and 4.
                Device(name, manufacturer, model, a, uid)
            }

            // Kind 12 reads an int in field 1 and a float in field 2.
            12 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var format = 0.0f
                var switchResult = 0
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> switchResult = ParcelReader.readInt(parcel, pos)
                        2 -> format = ParcelReader.readFloat(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The arguments are reversed relative to field numbers: the float from field 2
                // comes first.
                MapValue(format, switchResult)
            }

            // Kind 13 reads its Value entries as a typed array rather than a list, through
            // Value.CREATOR.
            13 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var rangeLow = 0L
                var curVolume = 0L
                var a: Array<Value>? = null
                var jChecked: Int = 0
                var switchMarker: Int = 0
                var result = 0L
                while (parcel.dataPosition() < nameLen) {
                    val marker: Int = parcel.readInt()
                    when (marker.toChar().code) {
                        1 -> rangeLow = ParcelReader.readLong(parcel, marker)
                        2 -> curVolume = ParcelReader.readLong(parcel, marker)
                        3 -> a = ParcelReader.readParcelableArray(parcel, marker, Value.CREATOR)
                        4 -> jChecked = ParcelReader.readInt(parcel, marker)
                        5 -> switchMarker = ParcelReader.readInt(parcel, marker)
                        6 -> result = ParcelReader.readLong(parcel, marker)
                        else -> ParcelReader.skipUnknown(parcel, marker)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The six arguments follow field numbers 1 to 6. If field 3 is missing, a is null.
                RawDataPoint(
                    rangeLow, curVolume,
                    a, jChecked, switchMarker, result
                )
            }

            // Kind 14 uses a fixed sequential layout with no header or end offset, so the two
            // reads must stay in exactly this order.
            14 -> {
                // The result code is the first int in the parcel.
                val result: Int = parcel.readInt()
                val data: Intent? = run {
                    // A presence int comes before the Intent. A zero yields null; any other value
                    // makes Intent.CREATOR read the Intent that follows.
                    if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                }
                // ActivityResult is built directly from the two values read, with no end check.
                ActivityResult(result, data)
            }

            // Kind 15 reads fields 1 to 10, 12 to 14, 18 and 19. Headers for 11 and 15 to 17 land
            // in skipUnknown.
            15 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var arr: ArrayList<DataType>? = null
                var data: ArrayList<DataSource>? = null
                var longArray: ArrayList<IBinder>? = null
                var bucketBy = 0L
                var endTimeMillis = 0L
                var aggregatedDataTypes: ArrayList<DataType>? = null
                var aggregatedDataSources: ArrayList<DataSource>? = null
                var bucketType: Int = 0
                var i = 0L
                var iDeflateSourceCanStartEnd: DataSource? = null
                var limit = 0
                var requestedLegacyTestCanReturnEmptyList = false
                var returnLegacyTestCanReturnEmptyList = false
                var legacyRequest: IBinder? = null
                var l: ArrayList<IBinder>? = null
                // Field order inside the parcel is free. All fourteen values are collected first
                // and passed together only after the loop ends.
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> arr = ParcelReader.readTypedList(parcel, pos, DataType.CREATOR)
                        2 -> data = ParcelReader.readTypedList(parcel, pos, DataSource.CREATOR)
                        3 -> bucketBy = ParcelReader.readLong(parcel, pos)
                        4 -> endTimeMillis = ParcelReader.readLong(parcel, pos)
                        5 -> aggregatedDataTypes = ParcelReader.readTypedList(parcel, pos, DataType.CREATOR)
                        6 -> aggregatedDataSources = ParcelReader.readTypedList(parcel, pos, DataSource.CREATOR)
                        7 -> bucketType = ParcelReader.readInt(parcel, pos)
                        8 -> i = ParcelReader.readLong(parcel, pos)
                        9 -> iDeflateSourceCanStartEnd = ParcelReader.readParcelable(parcel, pos, DataSource.CREATOR)
                        10 -> limit = ParcelReader.readInt(parcel, pos)
                        12 -> requestedLegacyTestCanReturnEmptyList = ParcelReader.readBoolean(parcel, pos)
                        13 -> returnLegacyTestCanReturnEmptyList = ParcelReader.readBoolean(parcel, pos)
                        // Field 14 is a single binder; fields 18 and 19 below are binder lists
                        // read by the same reader family.
                        14 -> legacyRequest = ParcelReader.readBinder(parcel, pos)
                        // Field 18 fills l and field 19 fills longArray. The constructor then
                        // receives l before longArray, which is the reverse of their declaration
                        // order.
                        18 -> l = ParcelReader.readBinderList(parcel, pos)
                        19 -> longArray = ParcelReader.readBinderList(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The arguments follow field numbers 1 to 14, then 18 and 19. Any field the parcel
                // lacks arrives as null, 0, 0L or false.
                DataReadRequest(
                    arr,
                    data, bucketBy, endTimeMillis, aggregatedDataTypes,
                    aggregatedDataSources, bucketType, i, iDeflateSourceCanStartEnd,
                    limit, requestedLegacyTestCanReturnEmptyList, returnLegacyTestCanReturnEmptyList,
                    legacyRequest,
                    l, longArray
                )
            }

            // Kind 16 carries one boolean in field 1, which defaults to false.
            16 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var t = false
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> t = ParcelReader.readBoolean(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                ClearRegistryResponse(t)
            }

            // Kind 17 starts three of its strings as non-null while jCount starts null. A parcel
            // missing those fields therefore yields different values for them.
            17 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var b: String? = ""
                var jDefaultValuesCount: Bundle? = null
                var jComputedArrayListSize: Bundle? = null
                var jCount: String? = null
                var text: String? = ""
                var jMapRebuildCount: String? = ""
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> b = ParcelReader.readString(parcel, pos)
                        2 -> jDefaultValuesCount = ParcelReader.readBundle(parcel, pos)
                        3 -> jComputedArrayListSize = ParcelReader.readBundle(parcel, pos)
                        4 -> jCount = ParcelReader.readString(parcel, pos)
                        5 -> text = ParcelReader.readString(parcel, pos)
                        6 -> jMapRebuildCount = ParcelReader.readString(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The six arguments follow field numbers 1 to 6: a string, two Bundles, then three
                // strings.
                CredentialOption(
                    b, jDefaultValuesCount, jComputedArrayListSize,
                    jCount, text, jMapRebuildCount
                )
            }

            // Kind 18 wraps a single nested Credential read from field 1.
            18 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var w: Credential? = null
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> w = ParcelReader.readParcelable(parcel, pos, Credential.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                GetCredentialResponse(w)
            }

            // Kind 19 wraps a single PendingIntent read from field 1 through the platform creator.
            19 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var a: PendingIntent? = null
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> a = ParcelReader.readParcelable(parcel, pos, PendingIntent.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                PendingImportCredentialsHandle(a)
            }

            // Kind 20 has no fields to keep, yet every header up to the end offset is still
            // skipped so the parcel position lands after the object.
            20 -> {
                val jSize: Int = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < jSize) {
                    val input: Int = parcel.readInt()
                    ParcelReader.skipUnknown(parcel, input)
                }
                ParcelReader.checkEnd(parcel, jSize)
                // The object is built with no arguments, whatever fields the parcel held.
                RegistrationResponse()
            }

            // Kind 21 starts maxUpdates at Long.MAX_VALUE, so a parcel without field 14 yields
            // that value rather than 0.
            21 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var maxUpdates = Long.MAX_VALUE
                var name: LocationRequest? = null
                var c: ArrayList<ClientIdentity>? = null
                var shouldWarnWrongBufferOffset = false
                var flushLocations = false
                var intentHasExtra = false
                var hideAppOps = false
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> name = ParcelReader.readParcelable(parcel, pos, LocationRequest.CREATOR)
                        5 -> c = ParcelReader.readTypedList(parcel, pos, ClientIdentity.CREATOR)
                        8 -> shouldWarnWrongBufferOffset = ParcelReader.readBoolean(parcel, pos)
                        9 -> flushLocations = ParcelReader.readBoolean(parcel, pos)
                        11 -> intentHasExtra = ParcelReader.readBoolean(parcel, pos)
                        12 -> hideAppOps = ParcelReader.readBoolean(parcel, pos)
                        13 -> ParcelReader.readString(parcel, pos)
                        14 -> maxUpdates = ParcelReader.readLong(parcel, pos)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The four booleans come in field order 8, 9, 11 and 12, and maxUpdates from field
                // 14 is the last argument.
                zzeg(
                    name, c, shouldWarnWrongBufferOffset, flushLocations, intentHasExtra,
                    hideAppOps, maxUpdates
                )
            }

            // Kind 22 reads fields 1, 3, 4 and 6 to 8. Headers for 2 and 5 are skipped.
            22 -> {
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var name: String? = null
                var obj: String? = null
                var g: String? = null
                var intFlagCheck: ArrayList<Feature>? = null
                var nested: zze? = null
                var j2 = 0
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> j2 = ParcelReader.readInt(parcel, pos)
                        3 -> name = ParcelReader.readString(parcel, pos)
                        4 -> obj = ParcelReader.readString(parcel, pos)
                        6 -> g = ParcelReader.readString(parcel, pos)
                        // The nested value is read with zze.CREATOR, so a zze can hold another zze
                        // inside this field.
                        7 -> nested = ParcelReader.readParcelable(parcel, pos, zze.CREATOR)
                        8 -> intFlagCheck = ParcelReader.readTypedList(parcel, pos, Feature.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The int from field 1 is the first argument, followed by the three strings, the
                // Feature list and the nested zze.
                zze(j2, name, obj, g, intFlagCheck, nested)
            }

            // Kind 23 starts with a plain int tag rather than a header, and the tag picks one of
            // two storage layouts.
            23 -> {
                val tag = parcel.readInt()
                when (tag) {
                    0 -> {
                        // For tag 0, createByteArray reads a length-prefixed array and returns
                        // null for a negative stored length.
                        val buf: ByteArray? = parcel.createByteArray()
                        // A null array makes the whole result null, without calling the factory.
                        if (buf == null) null else {
                            val a = C_2.u(buf)
                            // C_2.u parses the bytes. a.r() is passed only when a.s() is true;
                            // otherwise the factory receives null as its second argument.
                            ProtoParcelableFactory.create(a.q(), if (a.s()) a.r() else null)
                        }
                    }

                    1 -> {
                        // For tag 1, ParcelHelper.read is given ParcelSpec(1, 5), and its result
                        // is cast to a nullable ProtoParcelable.
                        ParcelHelper.read(parcel, ParcelSpec(1, 5)) as ProtoParcelable?
                    }

                    else -> {
                        // Any tag other than 0 or 1, for example 2, throws
                        // IllegalArgumentException. The message is built by Messages.format from
                        // the tag and the prefix.
                        throw IllegalArgumentException(Messages.format(tag, "Unknown storage: "))
                    }
                }
            }

            else -> {
                // Any kind other than 0 to 23, negatives included, is read here as an int, a
                // string and an Intent in fields 1 to 3.
                val nameLen: Int = ParcelReader.readHeader(parcel)
                var i = 0
                var switchItem: String? = null
                var switchTable: Intent? = null
                while (parcel.dataPosition() < nameLen) {
                    val pos: Int = parcel.readInt()
                    when (pos.toChar().code) {
                        1 -> i = ParcelReader.readInt(parcel, pos)
                        2 -> switchItem = ParcelReader.readString(parcel, pos)
                        3 -> switchTable = ParcelReader.readParcelable(parcel, pos, Intent.CREATOR)
                        else -> ParcelReader.skipUnknown(parcel, pos)
                    }
                }
                ParcelReader.checkEnd(parcel, nameLen)
                // The arguments follow field numbers 1 to 3, with 0 and null for fields the parcel
                // lacks.
                zzdf(i, switchItem, switchTable)
            }
        }
        // This may be null for kind 23 with a missing byte array, or when the value read for tag 1
        // is null.
        return s
    }

    /**
     * Returns an array of the given size whose slots are all null, typed by kind in the same
     * branches as createFromParcel. The caller fills the slots. The cast to Array<Any?> is
     * unchecked, which the class-level suppression allows.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            // arrayOfNulls creates a typed array at runtime, so storing an element of a different
            // type in it later fails with ArrayStoreException.
            0 -> arrayOfNulls<UvmEntries>(size) as Array<Any?>

            1 -> arrayOfNulls<AuthenticationExtensionsClientOutputs>(size) as Array<Any?>

            2 -> arrayOfNulls<AuthenticationExtensionsCredPropsOutputs>(size) as Array<Any?>

            3 -> arrayOfNulls<zzh>(size) as Array<Any?>

            4 -> arrayOfNulls<AuthenticatorAttestationResponse>(size) as Array<Any?>

            5 -> arrayOfNulls<AuthenticatorSelectionCriteria>(size) as Array<Any?>

            6 -> arrayOfNulls<zzs>(size) as Array<Any?>

            7 -> arrayOfNulls<FidoAppIdExtension>(size) as Array<Any?>

            8 -> arrayOfNulls<Value>(size) as Array<Any?>

            9 -> arrayOfNulls<Bucket>(size) as Array<Any?>

            10 -> arrayOfNulls<DataSource>(size) as Array<Any?>

            11 -> arrayOfNulls<Device>(size) as Array<Any?>

            12 -> arrayOfNulls<MapValue>(size) as Array<Any?>

            13 -> arrayOfNulls<RawDataPoint>(size) as Array<Any?>

            14 -> arrayOfNulls<ActivityResult>(size) as Array<Any?>

            15 -> arrayOfNulls<DataReadRequest>(size) as Array<Any?>

            16 -> arrayOfNulls<ClearRegistryResponse>(size) as Array<Any?>

            17 -> arrayOfNulls<CredentialOption>(size) as Array<Any?>

            18 -> arrayOfNulls<GetCredentialResponse>(size) as Array<Any?>

            19 -> arrayOfNulls<PendingImportCredentialsHandle>(size) as Array<Any?>

            20 -> arrayOfNulls<RegistrationResponse>(size) as Array<Any?>

            21 -> arrayOfNulls<zzeg>(size) as Array<Any?>

            22 -> arrayOfNulls<zze>(size) as Array<Any?>

            23 -> arrayOfNulls<ErrorStatus>(size) as Array<Any?>

            else -> arrayOfNulls<zzdf>(size) as Array<Any?>
        }
    }
}
