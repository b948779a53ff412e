/*
 * Casts whatever the owner producer returns to ViewModelStoreOwner, and a result that is not an
 * owner throws ClassCastException.
 */
package com.calrodor.ipush.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
