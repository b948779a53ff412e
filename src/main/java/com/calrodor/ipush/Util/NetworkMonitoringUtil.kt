package com.calrodor.ipush.Util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Reports connectivity changes to NetworkStateManager.
 */
class NetworkMonitoringUtil(context: Context) {

    // The application context, so the registered callback does not hold the activity.
    private val mConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            NetworkStateManager.getInstance().setNetworkConnectivityStatus(true)
        }

        override fun onLost(network: Network) {
            NetworkStateManager.getInstance().setNetworkConnectivityStatus(false)
        }
    }

    /**
     * Registers for networks with internet access; each available or lost network is posted to
     * NetworkStateManager.
     */
    fun registerNetworkCallbackEvents() {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        mConnectivityManager.registerNetworkCallback(networkRequest, mNetworkCallback)
    }

    companion object {
        /**
         * True when the active network runs over Wi-Fi, cellular or Ethernet.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
    }
}
