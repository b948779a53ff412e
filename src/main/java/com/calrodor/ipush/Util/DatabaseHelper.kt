/*
 * Wraps one AppDatabase and gives suspend functions that count, read, delete and insert chat rows
 * in two tables, training and tutor. The database handle is fetched in init, while each DAO is
 * fetched on first use by its matching guard. Every public method calls that guard before touching
 * the DAO, so neither DAO is ever read uninitialized. The companion keeps one shared instance
 * built from the first Context it is given.
 */
package com.calrodor.ipush.Util

import android.content.Context
import com.calrodor.ipush.database.AppDatabase
import com.calrodor.ipush.database.dao.LoveTrainingDao
import com.calrodor.ipush.database.dao.LoveTutorDao
import com.calrodor.ipush.database.entity.LoveTrainingEntity
import com.calrodor.ipush.database.entity.LoveTutorEntity

class DatabaseHelper(private val context: Context) {
    private lateinit var mAppDatabase: AppDatabase
    private lateinit var mLoveTrainingDao: LoveTrainingDao
    private lateinit var mLoveTutorDao: LoveTutorDao

    init {
        initAppDatabase(context)
    }
    private fun initAppDatabase(context: Context) {
        mAppDatabase = AppDatabase.getDatabase(context)
    }



    /**
     * Fetches the training DAO on the first call only, so later calls skip the lookup. The guard
     * below does the same for the tutor DAO.
     */
    private fun initLoveTrainingDao() {
        if (!this::mLoveTrainingDao.isInitialized) {
            mLoveTrainingDao = mAppDatabase.loveTrainingDao()
        }
    }
    private fun initLoveTutorDao() {
        if (!this::mLoveTutorDao.isInitialized) {
            mLoveTutorDao = mAppDatabase.loveTutorDao()
        }
    }



    suspend fun getLoveTrainingTableSize(): Int {
        initLoveTrainingDao()
        return mLoveTrainingDao.getLoveTrainingTableSize()
    }
    suspend fun getLoveTutorTableSize(): Int {
        initLoveTutorDao()
        return mLoveTutorDao.getLoveTutorTableSize()
    }



    suspend fun getAllLoveTrainingChatData(): List<LoveTrainingEntity> {
        initLoveTrainingDao()
        return mLoveTrainingDao.getAllLoveTrainingChatData()
    }
    suspend fun getAllLoveTutorChatData(): List<LoveTutorEntity> {
        initLoveTutorDao()
        return mLoveTutorDao.getAllLoveTutorChatData()
    }



    suspend fun deleteAllTrainingChatData() {
        initLoveTrainingDao()
        mLoveTrainingDao.deleteAllChatData()
    }
    suspend fun deleteAllTutorChatData() {
        initLoveTutorDao()
        mLoveTutorDao.deleteAllChatData()
    }




    suspend fun insertTrainingChatRecord(data: LoveTrainingEntity) {
        initLoveTrainingDao()
        // A training row that fails isValidData is dropped without any error. The tutor insert
        // below has no such check.
        if (data.isValidData()) {
            mLoveTrainingDao.insertChatRecord(data)
        }
    }
    suspend fun insertTutorChatRecord(data: LoveTutorEntity) {
        initLoveTutorDao()
        mLoveTutorDao.insertChatRecord(data)
    }




    companion object {
        private var INSTANCE: DatabaseHelper? = null

        /**
         * Once an instance exists, later calls return it and ignore the context they pass.
         */
        fun getInstance(context: Context): DatabaseHelper {
            return INSTANCE ?: DatabaseHelper(context).also { INSTANCE = it }
        }
    }
}
