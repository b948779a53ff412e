/*
 * Room database over the love_tutor and love_training tables, built at most once per process
 * behind a double-checked singleton and then returned to every caller; each abstract accessor
 * hands back the generated DAO.
 */
package com.calrodor.ipush.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.calrodor.ipush.database.dao.LoveTrainingDao
import com.calrodor.ipush.database.dao.LoveTutorDao
import com.calrodor.ipush.database.entity.LoveTrainingEntity
import com.calrodor.ipush.database.entity.LoveTutorEntity

@Database(entities = [LoveTutorEntity::class, LoveTrainingEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {


    abstract fun loveTutorDao(): LoveTutorDao

    abstract fun loveTrainingDao(): LoveTrainingDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The inner second null check stops two threads that both saw null from each building
            // a database.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "ipush"
                ).fallbackToDestructiveMigration().build()// ️ 允许版本更新时销毁旧数据库
                    .also { instance = it }
            }
        }
    }

}
