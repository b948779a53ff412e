/*
 * Converts UserData into a fresh map keyed by "name" and "email".
 */
package com.calrodor.ipush.bean

fun UserData.toMap(): Map<String, Any?> {
    return mapOf("name" to name, "email" to email)
}
