/*
 * Declares one Retrofit suspend GET that returns an HttpResult wrapping BibleInfo.
 */
package com.calrodor.ipush.api

import com.calrodor.ipush.bean.BibleInfo
import retrofit2.http.GET

interface ApiService {

    @GET("/api/bible/today-bible")
    suspend fun getTodayBible(): HttpResult<BibleInfo>

}
