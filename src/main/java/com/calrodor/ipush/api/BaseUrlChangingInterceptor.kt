/*
 * Rewrites each outgoing request URL to the scheme, host and port last given to setInterceptor,
 * keeping the original path, query and fragment. Until both scheme and host are set, requests pass
 * through unchanged. One shared instance comes from get(), and HttpClient adds it to its
 * interceptor chain.
 */
package com.calrodor.ipush.api

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlChangingInterceptor private constructor() : Interceptor {
    private var scheme: String? = null
    private var host: String? = null
    private var port = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (scheme != null && host != null) {
            request = request.newBuilder().url(
                HttpUrl.Builder()
                    .scheme(scheme!!)
                    .host(host!!)
                    .port(port)
                    .encodedQuery(request.url.encodedQuery)
                    .encodedFragment(request.url.encodedFragment)
                    .apply {
                        // The segments are joined with slashes and added back as one path, so
                        // /api/bible/today-bible keeps that path on the new host.
                        request.url.pathSegments.reduce { acc, s ->
                            "$acc/$s"
                        }.let {
                            addPathSegments(it)
                        }
                    }
                    .build()
            ).build()
        }
        return chain.proceed(request)
    }

    fun setInterceptor(scheme: String, host: String, port: Int) {
        this.scheme = scheme
        this.host = host
        this.port = port
    }

    companion object {
        private var sInterceptor: BaseUrlChangingInterceptor? = null
        fun get(): BaseUrlChangingInterceptor {
            if (sInterceptor == null) {
                sInterceptor = BaseUrlChangingInterceptor()
            }
            return sInterceptor!!
        }
    }
}
