/*
 * Carries an activity's result code and optional Intent across a Parcel. writeToParcel writes the
 * code, then a 0/1 presence flag, then the Intent only when the flag is 1. The Parcel constructor
 * reads the values back in that same order, and CREATOR delegates to that constructor.
 */
package media

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResult : Parcelable {
    constructor(resultCode: Int, data: Intent?) {
        this.resultCode = resultCode
        this.data = data
    }

    val resultCode: Int
    val data: Intent?

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeInt(resultCode)
        // Without this flag the reader could not tell whether an Intent follows; 0 means data is
        // null.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, i)
    }

    override fun toString(): String {
        return ("ActivityResult{"
                + "resultCode=" + formatResultCode(resultCode)
                + ", data=" + data
                + "}")
    }

    constructor(parcel: Parcel) {
        resultCode = parcel.readInt()
        data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
    }

    companion object {
        /**
         * -1 and 0 are Android's RESULT_OK and RESULT_CANCELED values; any other code, such as 5,
         * is shown as "5".
         */
        fun formatResultCode(resultCode: Int): String {
            return when (resultCode) {
                -1 -> "RESULT_OK"
                0 -> "RESULT_CANCELED"
                else -> resultCode.toString()
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> =
            object : Parcelable.Creator<ActivityResult> {
                override fun createFromParcel(parcel: Parcel): ActivityResult {
                    return ActivityResult(parcel)
                }

                override fun newArray(size: Int): Array<ActivityResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
