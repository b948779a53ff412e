// Stand-in for Firebase Auth's Google provider (firebase-auth is not served here): wraps the Google
// Sign-In tokens into a credential for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(idToken, accessToken)
}

/** A Google credential: the tokens it was made from. */
class AuthCredential internal constructor(
    internal val idToken: String?,
    internal val accessToken: String?
)
