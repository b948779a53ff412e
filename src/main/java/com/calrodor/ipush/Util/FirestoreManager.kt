/*
 * Wraps one shared Firestore instance to read and write user records keyed by email, and to read
 * two fixed documents: one holding today's Bible URL and one holding the Gemini API keys. Every
 * method is a suspend function that awaits the Firestore task, so callers must run it inside a
 * coroutine. Each method catches its own exceptions and logs them. Reads then fall back to default
 * objects, an empty map or false, and writes simply return, so callers cannot tell a failed call
 * from missing data.
 */
package com.calrodor.ipush.Util

import android.content.Context
import com.calrodor.ipush.bean.ApiKey
import com.calrodor.ipush.bean.BibleInfo
import com.calrodor.ipush.bean.UserData
import com.calrodor.ipush.bean.toMap
import com.google.firebase.firestore.FirebaseFirestore
import com.yy.baselibrary.util.Logger
import kotlinx.coroutines.tasks.await

object FirestoreManager {
    // 資料庫物件
    private val db = FirebaseFirestore.getInstance()

    // 這裡可以自訂要用哪個 collection
    private const val COLLECTION_NAME_USERS = "user"

    private const val COLLECTION_NAME_BIBLE = "bible"
    private const val DOCUMENT_TODAY_BIBLE = "today_bible"

    private const val COLLECTION_NAME_API_KEY = "api_key"
    private const val DOCUMENT_GEMINI = "gemini"

    // 新增資料，有序列化
    suspend fun addUserData(user: UserData) {
        try {
            // The email is used as the document id, so adding a user whose email already exists
            // replaces that whole document through set.
            db.collection(COLLECTION_NAME_USERS).document(user.email)
                .set(user).await()
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }

    // 刪除資料
    suspend fun deleteDocument(email: String) {
        try {
            db.collection(COLLECTION_NAME_USERS).document(email)
                .delete()
                .await()
            Logger.d("資料刪除成功")
        } catch (e: Exception) {
            Logger.e("資料刪除失敗: ${e.message}")
        }
    }

    // 查詢所有文件
    suspend fun getAllUserEmail(): Map<String, Map<String, Any>> {
        return try {
            // Fetches every document in the user collection in one query, so the result grows with
            // the number of users.
            val queryResult = db.collection(COLLECTION_NAME_USERS).get().await()
            val emailMap = mutableMapOf<String, Map<String, Any>>()
            queryResult.documents.forEach {
                // Keys are document ids, which are the emails; a document with no data is kept
                // with an empty map rather than dropped.
                emailMap[it.id] = it.data ?: emptyMap()
            }
            Logger.d("所有 user 資料: $emailMap")
            emailMap
        } catch (e: Exception) {
            Logger.e("取得 user 資料發生錯誤: ${e.message}")
            emptyMap()
        }
    }

    suspend fun getBibleInfo(): BibleInfo {
        return try {
            val snapshot = db.collection(COLLECTION_NAME_BIBLE)
                .document(DOCUMENT_TODAY_BIBLE).get().await()
            if (snapshot.exists()) {
                Logger.d("找到 Bible Info")
                // Only current_url is read from the document; the other two constructor values are
                // fixed at zero, and a missing field becomes an empty string.
                return BibleInfo(
                    0,
                    snapshot.getString("current_url") ?: "",
                    0L
                )
            } else {
                Logger.w("找不到 Bible Info")
                return BibleInfo()
            }
        } catch (e: Exception) {
            Logger.e("讀取 Bible Info 發生錯誤: ${e.message}")
            return BibleInfo()
        }
    }

    suspend fun getGeminiKey(context: Context): ApiKey {
        return try {
            val snapshot = db.collection(COLLECTION_NAME_API_KEY)
                .document(DOCUMENT_GEMINI).get().await()
            if (snapshot.exists()) {
                Logger.d("找到 ApiKey")
                return ApiKey(
                    debugKey = snapshot.getString("debugKey") ?: "",
                    prodKey = snapshot.getString("prodKey") ?: ""
                )
            } else {
                Logger.w("找不到 ApiKey")
                return ApiKey()
            }
        } catch (e: Exception) {
            Logger.e("讀取 ApiKey 發生錯誤: ${e.message}")
            // Only this read also reports the failure to AppsFlyer, which is why it takes a
            // Context.
            AppsFlyerHelper.logAppsFlyerError(context,"firestore_error",e.message.toString())
            return ApiKey()
        }
    }

    suspend fun getUserDataByEmail(email: String): UserData {
        return try {
            val snapshot = db.collection(COLLECTION_NAME_USERS)
                .document(email).get().await()
            if (snapshot.exists()) {
                Logger.d("找到 userData 文件")
                // A failed conversion to UserData gives the same default object as a missing
                // document.
                return snapshot.toObject(UserData::class.java) ?: UserData()
            } else {
                Logger.w("找不到 userData 文件")
                return UserData()
            }
        } catch (e: Exception) {
            Logger.e("讀取 userData 發生錯誤: ${e.message}")
            return UserData()
        }
    }

    suspend fun isUserExists(email: String): Boolean {
        return try {
            val docRef = db.collection(COLLECTION_NAME_USERS).document(email)
            val snapshot = docRef.get().await()
            // A query error also yields false, so "not registered" and "lookup failed" look the
            // same to the caller.
            snapshot.exists()
        } catch (e: Exception) {
            Logger.e("查詢 email 是否存在發生錯誤: ${e.message}")
            false
        }
    }

    suspend fun updateUserData(userData: UserData) {
        try {
            // Unlike set in addUserData, update only changes the fields in the map and fails when
            // no document has this email; that failure is only logged.
            db.collection(COLLECTION_NAME_USERS)
                .document(userData.email)
                .update(userData.toMap())
                .await()
            Logger.d("資料更新成功")
        } catch (e: Exception) {
            Logger.e("資料更新失敗: ${e.message}")
        }
    }

}
