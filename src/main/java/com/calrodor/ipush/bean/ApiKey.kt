/*
 * Holds a debug key and a production key, both defaulting empty.
 */
package com.calrodor.ipush.bean

data class ApiKey(val debugKey: String = "", val prodKey: String = "") {
    override fun toString(): String {
        return "ApiKey(debugKey='$debugKey', prodKey='$prodKey')"
    }
}
