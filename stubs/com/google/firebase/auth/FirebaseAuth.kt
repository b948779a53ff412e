// Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served here and its service
// can't be reached). Signing in with a credential succeeds when the credential carries a non-blank
// Google id token and fails otherwise; nothing else of the service is modelled.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        if (credential.idToken.isNullOrBlank()) {
            Tasks.forException(IllegalArgumentException("The supplied auth credential has no Google id token."))
        } else {
            Tasks.forResult(AuthResult())
        }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** Result of a successful sign-in; the app only checks that the task succeeded. */
class AuthResult internal constructor()
