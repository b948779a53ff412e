/*
 * Suspend Room queries on love_tutor that read all rows, count rows, insert one record, or clear
 * the table; callers must run them from a coroutine.
 */
package com.calrodor.ipush.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calrodor.ipush.database.entity.LoveTutorEntity

/**
 * @Description: love导师手的数据库dao层
 */
@Dao
interface LoveTutorDao {

    /**
     * 查询全部聊天记录
     */
    @Query("SELECT * FROM love_tutor")
    suspend fun getAllLoveTutorChatData(): List<LoveTutorEntity>

    //清空表
    @Query("DELETE FROM love_tutor")
    suspend fun deleteAllChatData()

    /**
     * An empty table yields 0, since COUNT(*) always returns one row.
     */
    @Query("SELECT COUNT(*) FROM love_tutor")
    suspend fun getLoveTutorTableSize(): Int


    //写入一条导师手的聊天内容
    @Insert
    suspend fun insertChatRecord(record: LoveTutorEntity)
}
