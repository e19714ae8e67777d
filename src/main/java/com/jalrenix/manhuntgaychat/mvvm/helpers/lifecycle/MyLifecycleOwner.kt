/*
 * Hand-made LifecycleOwner whose state is driven by explicit calls rather than by an activity or
 * fragment. A lazily built LifecycleRegistry holds the state; construction moves it straight to
 * STARTED, and the owner's code then toggles between STARTED and CREATED with startLifecycle and
 * stopLifecycle. LifecycleRegistry checks the main thread, so construction and these calls belong
 * there.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class MyLifecycleOwner : LifecycleOwner {
    /**
     * Lazy so that the registry is built on first use in init, when this owner is already passed
     * as its owner.
     */
    private val lifecycleRegistry: Lazy<LifecycleRegistry> = lazy { LifecycleRegistry(this) }
    private fun getLifecycleRegistry(): LifecycleRegistry {
        return lifecycleRegistry.value
    }

    init {
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun startLifecycle() {
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * ON_STOP drops the state to CREATED; a later startLifecycle raises it back to STARTED.
     */
    fun stopLifecycle() {
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun getLifecycle(): Lifecycle {
        return getLifecycleRegistry()
    }
}
