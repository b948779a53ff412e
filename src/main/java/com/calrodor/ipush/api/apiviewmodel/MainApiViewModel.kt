/*
 * Fetches today's Bible info from HttpClient inside a coroutine and passes the result, with the
 * todayBible LiveData, to makeCall.
 */
package com.calrodor.ipush.api.apiviewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calrodor.ipush.api.BaseApiViewModel
import com.calrodor.ipush.api.HttpClient
import com.calrodor.ipush.api.HttpResult
import com.calrodor.ipush.bean.BibleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainApiViewModel: BaseApiViewModel() {
    val todayBible = MutableLiveData<HttpResult<BibleInfo>>()
    fun getTodayBible(context: Context) {
        // A new scope is built from mCoroutineContext on every call, so overlapping calls are not
        // merged.
        CoroutineScope(mCoroutineContext).launch {
            try {
                val result = HttpClient.instance.getTodayBible()
                makeCall(context, result, todayBible)
            } catch (e: Exception) {
                handleApiError(e.message)
                makeCall(context, null, todayBible)
            }
        }
    }
}
