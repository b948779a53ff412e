package com.calrodor.ipush.api

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.baselibrary.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class BaseApiViewModel : ViewModel() {

    /**
     * API calls run off the main thread.
     */
    protected val mCoroutineContext: CoroutineContext = Dispatchers.IO

    protected fun handleApiError(message: String?) {
        Logger.e(message)
    }

    /**
     * Hands the result to the LiveData with postValue, so it may be called from a background
     * thread. A null result (a failed call) is passed on as an empty, unsuccessful HttpResult; a
     * failure's message is shown to the user.
     */
    protected fun <T : Any> makeCall(
        context: Context,
        result: HttpResult<T>?,
        liveData: MutableLiveData<HttpResult<T>>
    ) {
        val httpResult = result ?: HttpResult()
        if (!httpResult.isSuccess) {
            ApiErrorUtils.instance.showErrorMessage(context, httpResult.message)
        }
        liveData.postValue(httpResult)
    }
}
