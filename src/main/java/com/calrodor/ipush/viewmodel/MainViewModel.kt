/*
 * Keeps subscription state, a share status and an image URL as LiveData. Getters hand out the
 * mutable holders, so callers can observe them or write to them directly.
 */
package com.calrodor.ipush.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {

    private val _isSubscribed = MutableLiveData<Boolean>()

    private val _isBibleShareStatus = MutableLiveData<Boolean>()

    private val _bibleImageUrl = MutableLiveData<String>()

    fun getBibleImageUrl():MutableLiveData<String>{
        return _bibleImageUrl
    }
    fun isBibleShareStatus(): MutableLiveData<Boolean>{
        return _isBibleShareStatus
    }

    fun isSubscribed(): MutableLiveData<Boolean>{
        return _isSubscribed
    }

    fun updateIsSubscribed(isSubscribed: Boolean){
        // postValue can be called from any thread and delivers on the main thread. Several quick
        // posts may collapse so that observers see only the last value.
        _isSubscribed.postValue(isSubscribed)
    }

    fun setBibleImageUrl(bibleImageUrl:String){
        _bibleImageUrl.postValue(bibleImageUrl)
    }

    fun updateIsBibleShareStatus(status: Boolean){
        _isBibleShareStatus.postValue(status)
    }

}
