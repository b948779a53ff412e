package com.calrodor.ipush.Util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds the latest connectivity state that NetworkMonitoringUtil reports.
 */
class NetworkStateManager private constructor() {

    private val mNetworkConnectivityStatus = MutableLiveData<Boolean>()

    val networkConnectivityStatus: LiveData<Boolean>
        get() = mNetworkConnectivityStatus

    /**
     * Posts, so the network callbacks may call it from their own thread.
     */
    fun setNetworkConnectivityStatus(isConnected: Boolean) {
        mNetworkConnectivityStatus.postValue(isConnected)
    }

    companion object {
        private val sInstance: NetworkStateManager by lazy { NetworkStateManager() }

        fun getInstance(): NetworkStateManager = sInstance
    }
}
