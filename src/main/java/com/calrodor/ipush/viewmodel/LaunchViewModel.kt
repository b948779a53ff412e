/*
 * Exposes a loading flag that starts true and is cleared once the view model is created.
 */
package com.calrodor.ipush.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchViewModel : ViewModel() {

    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    init {
        viewModelScope.launch {
            // setValue needs the main thread, which viewModelScope's dispatcher supplies.
            _isLoading.value = false
        }
    }

}
