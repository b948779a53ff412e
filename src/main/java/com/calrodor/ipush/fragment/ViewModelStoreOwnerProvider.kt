/*
 * Casts whatever the producer returns to ViewModelStoreOwner, and a result that is not an owner
 * throws ClassCastException.
 */
package com.calrodor.ipush.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
