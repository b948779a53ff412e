// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served here and its
// service can't be reached): an in-memory document store shared by the whole process. It starts
// empty; whatever the app reads is written first through this same API. Every call returns a Task
// that is already complete.
package com.google.firebase.firestore

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.TreeMap

class FirebaseFirestore private constructor() {
    // collection name -> document id -> fields, kept in id order as the service lists them
    private val collections = TreeMap<String, TreeMap<String, Map<String, Any?>>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun read(collection: String, id: String): Map<String, Any?>? =
        synchronized(collections) { collections[collection]?.get(id) }

    internal fun readAll(collection: String): List<Pair<String, Map<String, Any?>>> =
        synchronized(collections) { collections[collection]?.map { it.key to it.value }.orEmpty() }

    internal fun write(collection: String, id: String, fields: Map<String, Any?>) {
        synchronized(collections) { collections.getOrPut(collection) { TreeMap() }[id] = fields }
    }

    internal fun remove(collection: String, id: String) {
        synchronized(collections) { collections[collection]?.remove(id) }
    }

    companion object {
        private val instance = FirebaseFirestore()
        internal val gson = GsonBuilder().serializeNulls().create()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance

        /**
         * Turns a bean or a map into stored fields by name, as the service does: nested objects
         * become maps, whole numbers Long and other numbers Double.
         */
        internal fun toFields(value: Any): Map<String, Any?> {
            @Suppress("UNCHECKED_CAST")
            return toValue(gson.toJsonTree(value)) as? Map<String, Any?>
                ?: throw IllegalArgumentException("Only objects and maps can be stored as a document")
        }

        private fun toValue(element: JsonElement): Any? = when (element) {
            is JsonObject -> element.entrySet().associateTo(LinkedHashMap()) { it.key to toValue(it.value) }
            is JsonArray -> element.map { toValue(it) }
            is JsonPrimitive -> when {
                element.isBoolean -> element.asBoolean
                element.isString -> element.asString
                else -> element.asBigDecimal.let { n ->
                    if (n.stripTrailingZeros().scale() <= 0) n.toLong() else n.toDouble()
                }
            }
            else -> null
        }
    }
}
