/*
 * Row of scan_generate recording content and an action time, with an Int type column. Callers set
 * and test that column through setScanType and isScanType. writeToParcel and CREATOR must use the
 * same field order.
 */
package com.calrodor.ipush.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "scan_generate")
data class ScanGenerateEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "content") val content: String = "",
    @ColumnInfo(name = "actionTime") val actionTime: Long = 0L,
    /**
     * 常量
     * TYPE_SCAN = 0
     * TYPE_GENERATE = 1
     */
    @ColumnInfo(name = "type") var type: Int = 0,
) : Parcelable {
    @Ignore
    fun isScanType(): Boolean {
        // Only 0 counts as scan; 1 or any other stored value reads as not scan.
        return type == TYPE_SCAN
    }



    /**
     * 设置case的种类
     */
    fun setScanType(scanType: Boolean) {
        // true stores 0 and false stores 1; for example setScanType(false) makes isScanType()
        // return false.
        type = if (scanType) TYPE_SCAN else TYPE_GENERATE
    }


    companion object {
        /**
         * Private, so code outside this class works with the boolean helpers instead of these raw
         * values.
         */
        private const val TYPE_SCAN = 0
        private const val TYPE_GENERATE = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanGenerateEntity> {
            // Reads id, content, actionTime, type in the order writeToParcel writes them; a null
            // content string throws.
            override fun createFromParcel(parcel: Parcel) = ScanGenerateEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ScanGenerateEntity>(size)
        }
    }

    /**
     * Parcelable 实现
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(content)
        dest.writeLong(actionTime)
        dest.writeInt(type)
    }

    override fun toString(): String {
        // Includes the derived isScanType value so logs show both the raw type and its meaning.
        return "ScanGenerateEntity(id=$id, content='$content', actionTime=$actionTime, type=$type, isScanType=${isScanType()})"
    }
}
