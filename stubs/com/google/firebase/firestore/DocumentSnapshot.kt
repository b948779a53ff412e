// Stand-in for a Cloud Firestore document snapshot (firebase-firestore is not served here): the
// fields one document held when it was read, or none when it did not exist.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(
    val id: String,
    private val fields: Map<String, Any?>?
) {
    /** The stored fields; a field stored as null is kept with a null value. */
    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any>?
        get() = fields as Map<String, Any>?

    fun exists(): Boolean = fields != null

    fun getString(field: String): String? = fields?.get(field) as String?

    /** Maps the fields by name onto [valueType], or gives null when the document does not exist. */
    fun <T> toObject(valueType: Class<T>): T? =
        fields?.let { FirebaseFirestore.gson.fromJson(FirebaseFirestore.gson.toJsonTree(it), valueType) }
}
