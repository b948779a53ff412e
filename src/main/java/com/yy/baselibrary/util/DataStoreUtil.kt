/*
 * Wraps a single Preferences DataStore file named pref_base_library, reached through a Context
 * extension that the preferencesDataStore delegate creates once per process. Reads return a Flow
 * that emits the stored value, or a default, on every change. Writes, removals and clearing are
 * suspend calls that each run one edit transaction.
 */
package com.yy.baselibrary.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Jetpack DataStore工具类
 */
object DataStoreUtil {
    /**
     * One DataStore per process for this file; all access goes through getDataStore rather than
     * creating another.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "pref_base_library")
    val OPEN_DATE: Preferences.Key<String> = stringPreferencesKey("open_date")
    val FIRST_USE_APP: Preferences.Key<String> = stringPreferencesKey("first_use_app")

    /**
     * 获取DataStore实例
     */
    @JvmName("dataStoreOf")
    fun getDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    /**
     * 读取用户首选项
     * @param context 上下文
     * @param key preference key
     * @param defaultValue 默认值
     */
    fun <T> getValue(context: Context, key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        // An absent key yields defaultValue, emitted again on each later change.
        return getDataStore(context).data.map { preferences ->
            preferences[key] ?: defaultValue
        }
    }

    /**
     * 保存用户首选项数据
     * @param context 上下文
     * @param key preference key
     * @param value 值
     */
    suspend inline fun <reified T> saveValue(context: Context, key: Preferences.Key<T>, value: T) {
        getDataStore(context).edit { it[key] = value }
    }

    /**
     * 清空所有数据
     */
    suspend fun clearAll(context: Context) {
        getDataStore(context).edit { it.clear() }
    }

    /**
     * 删除指定Key
     */
    suspend fun <T> removeValue(context: Context, key: Preferences.Key<T>) {
        getDataStore(context).edit { it.remove(key) }
    }

}
