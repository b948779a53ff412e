/*
 * An empty view model with no state or methods of its own.
 */
package com.calrodor.ipush.viewmodel

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel()
