/*
 * Pairs a field name with a message; both properties stay mutable.
 */
package com.calrodor.ipush.api

data class NewJsonError(
    var Field: String,
    var Message: String
)
