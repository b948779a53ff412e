/*
 * Row of love_tutor that can also travel as a Parcelable; its time column is named time_stamp.
 * writeToParcel and CREATOR must keep the same field order, and type crosses the parcel as its
 * enum name.
 */
package com.calrodor.ipush.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calrodor.ipush.activity.TutorProcessActivity.ChatType

/**
 * @Description: 导师手的数据库数据类
 */
@Entity(tableName = "love_tutor")
data class LoveTutorEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "tutor_id") val tutorId: Int = 0,
    @ColumnInfo(name = "type") val type: ChatType = ChatType.DATE,
    @ColumnInfo(name = "content") val content: String = "",
    @ColumnInfo(name = "time_stamp") val timeStamp: Long = 0L
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, tutorId, type name, content, timeStamp; CREATOR reads them back in this exact
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(tutorId)
        dest.writeString(type.name)
        dest.writeString(content)
        dest.writeLong(timeStamp)
    }

    override fun toString(): String {
        // Content is printed without quotes here.
        return """LoveTutorEntity(id=$id, tutorId=$tutorId, type=$type, content=$content, timeStamp=$timeStamp)"""
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoveTutorEntity> {
            override fun createFromParcel(parcel: Parcel) = LoveTutorEntity(
                parcel.readInt(),
                parcel.readInt(),
                ChatType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<LoveTutorEntity>(size)
        }
    }
}
