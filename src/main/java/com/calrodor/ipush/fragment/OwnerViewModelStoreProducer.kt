/*
 * Supplies the store of the lazily resolved owner, which is resolved on the first invoke and not
 * at construction.
 */
package com.calrodor.ipush.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
