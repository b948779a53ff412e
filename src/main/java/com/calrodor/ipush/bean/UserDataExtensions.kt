package com.calrodor.ipush.bean

fun UserData.toMap(): Map<String, Any?> {
    val user = this
    // Keys match the property names; the read-only map keeps name before email.
    return mapOf("name" to user.name, "email" to user.email)
}
