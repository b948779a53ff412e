/*
 * Gson fills this generic envelope from the status, message and data fields. isSuccess just
 * mirrors status, and toString prints all three.
 */
package com.calrodor.ipush.api

import com.google.gson.annotations.SerializedName

class HttpResult<out T : Any>(
    @SerializedName(value = "status") val status: Boolean = false,
    @SerializedName(value = "message") val message: String = "",
    @SerializedName(value = "data") val data: T? = null,
) {
    val isSuccess: Boolean
        get() = status

    companion object {
        private const val MSG_SUCCESS = 0
        private const val MSG_REAL_SUCCESS = 200
    }

    override fun toString(): String {
        return "HttpResult(status=$status, message='$message', data=$data)"
    }
}
