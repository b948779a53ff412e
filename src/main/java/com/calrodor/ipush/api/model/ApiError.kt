/*
 * Gson error body; every parameter has a default, so absent JSON keys leave code 0 and an empty
 * message.
 */
package com.calrodor.ipush.api.model

import com.google.gson.annotations.SerializedName

data class ApiError (@SerializedName("code")
                     val code: Int = 0,
                     @SerializedName("message")
                     val message: String = "") {
    override fun toString(): String {
        return "ApiError(code=$code, message='$message')"
    }
}
