/*
 * Holds the outcome of one message test (the sending side's codes, sizes, timestamps and network
 * details, the receiving side's equivalents, the content and a remote flag) and turns it into an
 * Android Parcel and back. A Parcel is read by position, not by name, so writeToParcel and
 * CREATOR.createFromParcel must visit the 24 fields in exactly the same order. Adding, removing or
 * reordering a property means changing both in step.
 */
package com.jalririx.message_test

import android.os.Parcel
import android.os.Parcelable
import com.jalririx.message_test.enums.Mode

/**
 * Every property has a default, so an empty instance can be built and filled in later. Being a
 * data class, equals and copy cover all 24 properties.
 */
data class MessageTestResult(
    var uuid:String? = null,
    var fromType: Mode? = null,
    var fromErrorCode: Int = 0,
    var fromRespErrorCode: Int = 0,
    var fromFileSizeBytes: String? = null,
    var fromTimestampMs: String? = null,
    var fromSentTimestampMs: String? = null,
    var fromCarrier: String? = null,
    var fromAddress: String? = null,
    var fromNetwork: String? = null,
    var fromMmsc: String? = null,
    var fromPending: String? = null,
    var toType: Mode? = null,
    var toErrorCode: Int = 0,
    var toDwnlErrorCode: Int = 0,
    var toFileSizeBytes: String? = null,
    var toTimestampMs: String? = null,
    var toDwnlTimestampMs: String? = null,
    var toCarrier:String? = null,
    var toAddress: String? = null,
    var toNetwork: String? = null,
    var toPending: String? = null,
    var content: String? = null,
    var isRemote: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // Nullable enums are written as a presence flag followed by the constant's name
        val fromType = fromType
        if (fromType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(fromType.name)
        }
        parcel.writeInt(fromErrorCode)
        parcel.writeInt(fromRespErrorCode)
        parcel.writeString(fromFileSizeBytes)
        parcel.writeString(fromTimestampMs)
        parcel.writeString(fromSentTimestampMs)
        parcel.writeString(fromCarrier)
        parcel.writeString(fromAddress)
        parcel.writeString(fromNetwork)
        parcel.writeString(fromMmsc)
        parcel.writeString(fromPending)
        val toType = toType
        if (toType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(toType.name)
        }
        parcel.writeInt(toErrorCode)
        parcel.writeInt(toDwnlErrorCode)
        parcel.writeString(toFileSizeBytes)
        parcel.writeString(toTimestampMs)
        parcel.writeString(toDwnlTimestampMs)
        parcel.writeString(toCarrier)
        parcel.writeString(toAddress)
        parcel.writeString(toNetwork)
        parcel.writeString(toPending)
        parcel.writeString(content)
        // A Boolean is stored as 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (isRemote) 1 else 0)
    }

    override fun describeContents(): Int {
       // Zero means the parcel carries no file descriptors.
       return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageTestResult> {
        /**
         * A flag of 0 gives null. Otherwise the name is turned back with Mode.valueOf, which
         * throws IllegalArgumentException if no Mode constant has that name.
         */
        override fun createFromParcel(parcel: Parcel): MessageTestResult = MessageTestResult(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Mode.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) Mode.valueOf(parcel.readString()!!) else null,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )
        /**
         * Returns an array of nulls, used when a whole array of results is unparcelled.
         */
        override fun newArray(size: Int): Array<MessageTestResult?> = arrayOfNulls(size)
    }
}
