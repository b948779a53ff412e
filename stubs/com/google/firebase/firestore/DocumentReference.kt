// Stand-in for a Cloud Firestore document reference (firebase-firestore is not served here): reads
// and writes one document of the process-wide in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collection: String,
    private val id: String
) {
    /** Replaces the whole document with the fields of [data] (a bean or a map). */
    fun set(data: Any): Task<Void> {
        firestore.write(collection, id, FirebaseFirestore.toFields(data))
        return Tasks.forResult(null)
    }

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(id, firestore.read(collection, id)))

    /** Changes only the given fields; like the service it fails when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val current = firestore.read(collection, id)
            ?: return Tasks.forException(IllegalStateException("NOT_FOUND: No document to update: $collection/$id"))
        firestore.write(collection, id, current + FirebaseFirestore.toFields(data))
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        firestore.remove(collection, id)
        return Tasks.forResult(null)
    }
}
