/*
 * Carries subscription and profile-edit flags, plus a listener slot, for screens that share this
 * view model. The flags are updated through postValue, and the holders are exposed mutable.
 */
package com.calrodor.ipush.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.baselibrary.listener.OnFragmentInteractionListener

class SettingProcessViewModel : ViewModel() {

    private val _isSubscribed = MutableLiveData<Boolean>()

    private val _isEditProfile = MutableLiveData<Boolean>()

    /**
     * Only stored here; whoever sets it decides what receives interaction calls.
     */
    var fragmentInteractionListener: OnFragmentInteractionListener? = null

    fun isEditProfile(): MutableLiveData<Boolean>{
        return _isEditProfile
    }

    val isSubscribed: MutableLiveData<Boolean> get(){
        return _isSubscribed
    }

    fun updateIsSubscribed(isSubscribed: Boolean){
        // Posting lets background threads update the flag, but the value lands later on the main
        // thread.
        _isSubscribed.postValue(isSubscribed)
    }

    fun updateIsEditProfile(isEditProfile: Boolean){
        _isEditProfile.postValue(isEditProfile)
    }


}
