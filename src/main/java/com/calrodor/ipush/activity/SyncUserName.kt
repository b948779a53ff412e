/*
 * Fills the "name" preference. For an email known to FirestoreManager it copies that user's stored
 * name. Otherwise, only when no name is passed in, it uses the last signed-in Google account's
 * display name.
 */
package com.calrodor.ipush.activity

import com.calrodor.ipush.Util.FirestoreManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.yy.baselibrary.util.extension.SharedPreferenceUtils
import com.calrodor.ipush.account.AccountInfo

suspend fun MainActivity.syncUserName(email: String, name: String?, activity: MainActivity) {
    if (FirestoreManager.isUserExists(email)) {
        val user = FirestoreManager.getUserDataByEmail(email)
        val username = user.name
        SharedPreferenceUtils.sharedPreferences.edit().apply {
            // A null name goes to putSPObject rather than onto this editor.
            if (username != null) {
                putString("name", username)
            } else {
                SharedPreferenceUtils.putSPObject("name", username)
            }
            apply()
        }
    } else {
        // Unknown user without a name: fall back to the signed-in Google account's display name
        if (name.isNullOrEmpty()){
            val account =
                GoogleSignIn.getLastSignedInAccount(
                    AccountInfo.getInstance(activity).context
                )
            // With no account or display name, toString stores the text "null".
            val username = account?.displayName.toString()
            SharedPreferenceUtils.sharedPreferences.edit().apply {
                putString("name", username)
                apply()
            }
        }
    }
}
