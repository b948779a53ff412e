/*
 * Row of love_training that can also travel as a Parcelable. writeToParcel and CREATOR must use
 * the same field order. isValidData gates which records count as usable. formattedTime turns the
 * stored timestamp into an hour-and-minute string.
 */
package com.calrodor.ipush.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calrodor.ipush.activity.TrainingProcessActivity.ChatType
import com.yy.baselibrary.util.DateFormatManager

/**
 * @Description: love训练游戏的数据库对象
 */
@Entity(tableName = "love_training")
data class LoveTrainingEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "teacher_id") val teacherId: Int = 0,
    @ColumnInfo(name = "type") val type: ChatType = ChatType.DATE,
    @ColumnInfo(name = "content") val content: String = "",
    @ColumnInfo(name = "timestamp") val timestamp: Long = 0L
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 序列化当前对象
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order is id, teacherId, type name, content, timestamp; CREATOR reads in this exact
        // order, so reordering either side swaps fields.
        dest.writeInt(id)
        dest.writeInt(teacherId)
        // The enum goes in by name, which keeps it readable if constants are reordered but breaks
        // if one is renamed.
        dest.writeString(type.name)  // 存储枚举名称
        dest.writeString(content)
        dest.writeLong(timestamp)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoveTrainingEntity> {
            // ChatType.valueOf throws IllegalArgumentException for a name with no matching
            // constant, and the !! calls throw on a null string.
            override fun createFromParcel(parcel: Parcel) = LoveTrainingEntity(
                parcel.readInt(),
                parcel.readInt(),
                ChatType.valueOf(parcel.readString()!!),  // 从字符串转换回枚举
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<LoveTrainingEntity>(size)
        }
    }

    /**
     * 检查数据有效性
     */
    fun isValidData(): Boolean {
        // DATE rows pass even with empty content; any other type needs non-blank text, so content
        // "  " fails after trim.
        return type == ChatType.DATE ||
            content.trim().isNotEmpty()
    }

    /**
     * 获取格式化时间
     */
    val formattedTime: String
        get() {
        // Recomputed on every read from the stored timestamp; a default timestamp of 0 still
        // formats.
        return DateFormatManager.getHourAndMinuteTime(timestamp)
    }

    /**
     * 自定义 toString 方法
     */
    override fun toString(): String {
        return """LoveTrainingEntity(id=$id, teacherId=$teacherId, type=$type, content='$content', timestamp=$timestamp)"""
    }
}
