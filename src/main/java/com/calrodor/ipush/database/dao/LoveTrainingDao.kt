/*
 * Suspend Room queries on love_training that read every row, count rows, insert one record, or
 * delete all rows; callers must run them from a coroutine.
 */
package com.calrodor.ipush.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calrodor.ipush.database.entity.LoveTrainingEntity

/**
 * @Description: love训练手的数据库dao层
 */
@Dao
interface LoveTrainingDao {

    /**
     * 查询全部聊天记录
     */
    @Query("SELECT * FROM love_training")
    suspend fun getAllLoveTrainingChatData(): List<LoveTrainingEntity>

    //清空表
    @Query("DELETE FROM love_training")
    suspend fun deleteAllChatData()

    /**
     * COUNT(*) always returns one row, so an empty table gives 0 rather than null.
     */
    @Query("SELECT COUNT(*) FROM love_training")
    suspend fun getLoveTrainingTableSize(): Int


    //写入一条训练手的聊天内容
    @Insert
    suspend fun insertChatRecord(record: LoveTrainingEntity)
}
