/*
 * OkHttp authenticator that never retries: returning null hands the unauthorized response straight
 * back to the caller.
 */
package com.calrodor.ipush.api

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RefreshTokenAuthenticator: Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }
}
