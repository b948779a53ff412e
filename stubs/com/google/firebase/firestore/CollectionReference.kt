// Stand-in for a Cloud Firestore collection (firebase-firestore is not served here): lists the
// documents held in the process-wide in-memory store and hands out references to them.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class CollectionReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val name: String
) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, name, documentPath)

    fun get(): Task<QuerySnapshot> =
        Tasks.forResult(QuerySnapshot(firestore.readAll(name).map { (id, fields) -> DocumentSnapshot(id, fields) }))
}

/** The documents a collection held when it was read, in document id order. */
class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)
