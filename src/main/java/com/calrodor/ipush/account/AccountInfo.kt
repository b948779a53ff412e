package com.calrodor.ipush.account

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * The signed-in Google account, as Google Sign-In keeps it.
 */
class AccountInfo private constructor(val context: Context) {

    /**
     * The account's email, or "" when nobody is signed in.
     */
    fun getEmail(): String = GoogleSignIn.getLastSignedInAccount(context)?.email.orEmpty()

    companion object {
        // Holds the application context, so an activity passed in is not kept.
        fun getInstance(context: Context): AccountInfo = AccountInfo(context.applicationContext)
    }
}
