/*
 * Shows a server error as a toast by parsing the text as a JSON object and reading the Message
 * field of the first element of its "message" array. Any failure, such as non-JSON text or a
 * missing or empty array, falls back to the raw text unless it is empty.
 */
package com.calrodor.ipush.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.yy.baselibrary.util.ToastUtil

class ApiErrorUtils private constructor() {
    private val TAG = "ApiErrorUtils"

    /**
     * A null context returns early without a toast, in both the normal and the catch path.
     */
    fun showErrorMessage(context: Context?, message: String) {
        try {
            val errors = Gson().fromJson(message, JsonObject::class.java)
            val errorMessage = errors["message"]

            val jsonElement = errorMessage.asJsonArray[0]

            val serializedResponse = Gson().fromJson(jsonElement, NewJsonError::class.java)
            if (jsonElement != null) {
                ToastUtil.showToast(context ?: return, serializedResponse.Message)
            } else {
                ToastUtil.showToast(context ?: return, "")
            }
        } catch (e: Exception) {
            if (message != "") {
                ToastUtil.showToast(context ?: return, message)
            }
        }
    }

    companion object {
        /**
         * Created once, under a lock, on first access.
         */
        val instance: ApiErrorUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiErrorUtils() }
    }
}
