/*
 * Shares a subscription flag and a listener slot between screens. The flag is exposed as a mutable
 * holder.
 */
package com.calrodor.ipush.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.baselibrary.listener.OnFragmentInteractionListener

class TutorProcessViewModel : ViewModel() {

    private val _isSubscribed = MutableLiveData<Boolean>()

    var fragmentInteractionListener: OnFragmentInteractionListener? = null

    fun isSubscribed(): MutableLiveData<Boolean>{
        return _isSubscribed
    }

    fun updateIsSubscribed(isSubscribed: Boolean){
        // Posted rather than set, so it is safe off the main thread but applied asynchronously.
        _isSubscribed.postValue(isSubscribed)
    }

}
