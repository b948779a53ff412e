/*
 * Returns the activity's view-model store on each call, looked up when invoked, not when
 * constructed.
 */
package com.calrodor.ipush.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class MainActivityStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
