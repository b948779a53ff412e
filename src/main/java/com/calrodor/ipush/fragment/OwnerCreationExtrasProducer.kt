/*
 * Resolves creation extras for a lazily supplied ViewModelStoreOwner: an explicit producer wins,
 * then the owner's default extras, and otherwise empty extras.
 */
package com.calrodor.ipush.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Returning early here leaves the owner lazy unresolved whenever a producer is given.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
