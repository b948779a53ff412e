/*
 * Holds an API key and an error counter that decide whether a key must still be supplied and
 * whether a resend may happen. Callers raise the counter with addErrorCount and then read
 * needResend.
 */
package com.calrodor.ipush.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrodor.ipush.bean.ApiKey

class LoveTutorViewModel : ViewModel() {

    companion object{
        private const val COUNT_RESEND = 3
    }

    // 错误计数器
    private val _errorCount = MutableLiveData<Int>()
    /**
     * Reads zero while the counter has never been set.
     */
    private val errorCount
        get() = _errorCount.value?:0

    private val _needResend = MutableLiveData<Boolean>()

    private val _apiKey = MutableLiveData<ApiKey>()
    val apiKey:ApiKey?
        get() = _apiKey.value
    fun updateApiKey(apiKey: ApiKey){
        _apiKey.value = apiKey
    }

    private fun updateErrorCount(count:Int){
        _errorCount.value = count
    }
    fun addErrorCount(){
        _errorCount.value = errorCount + 1
    }

    val needApiKey: Boolean
        get() {
            // True when no key is set or when either key string is null or empty.
            return _apiKey.value?.debugKey.isNullOrEmpty() || _apiKey.value?.prodKey.isNullOrEmpty()
        }

    val needResend: Boolean
        get() {
            return if (errorCount < COUNT_RESEND){
                _needResend.value?:false
            }else{
                // At three or more errors, reading needResend resets the counter to zero and
                // answers false, so the getter has a side effect.
                updateErrorCount(0)
                false
            }
        }
}
