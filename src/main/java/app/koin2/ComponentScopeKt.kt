package app.koin2

import android.content.ComponentCallbacks
import org.koin.core.component.KoinComponent as DependencyComponent
import component.ResolvableComponent
import holder.KoinHolder
import org.koin.android.scope.a_2
import org.koin.core.scope.Scope

/**
 * Branches are tried in order, so the first matching type wins; any other receiver falls back to
 * the global root scope.
 */
val ComponentCallbacks.activeScope: Scope
    get() = when (this) {
        is a_2 -> f1()
        is ResolvableComponent -> getScope()
        is DependencyComponent -> getContainer().getScopeRegistry().getRootScope()
        else -> KoinHolder.get().getScopeRegistry().getRootScope()
    }
