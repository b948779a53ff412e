/*
 * Room DAO for scan_generate: insert a record, update or delete one matched by primary key, and
 * read every row, all as suspend calls.
 */
package com.calrodor.ipush.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.calrodor.ipush.database.entity.ScanGenerateEntity

@Dao
interface ScanGenerateDao {


    /**
     * An entity left with id 0 gets its id assigned by SQLite because the key is autoGenerate.
     */
    @Insert
    suspend fun insert(record: ScanGenerateEntity)

    //更新一行的内容
    @Update
    suspend fun updateScanGenerateData(record: ScanGenerateEntity) :Int

    //删除一行的内容
    @Delete
    suspend fun deleteScanGenerateData(record: ScanGenerateEntity): Int

    /**
     * Rows come back in no guaranteed order, since the query has no ORDER BY.
     */
    @Query("SELECT * FROM scan_generate")
    suspend fun getAllScanGenerateRecord(): List<ScanGenerateEntity>
}
