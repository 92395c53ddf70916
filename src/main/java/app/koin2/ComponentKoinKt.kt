package app.koin2

import android.content.ComponentCallbacks
import org.koin.core.component.KoinComponent as DependencyComponent
import core.Scope2
import holder.KoinHolder

/**
 * DependencyComponent receivers use their own container; every other receiver shares the global
 * one from KoinHolder.
 */
val ComponentCallbacks.koinContainer: Scope2 get() = if (this is DependencyComponent) this.getContainer() else KoinHolder.get()
