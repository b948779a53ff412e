/*
 * Hands back the activity's default view-model provider factory, looked up each time it is
 * invoked.
 */
package com.calrodor.ipush.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class MainActivityFactoryProducerSecond(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
