/*
 * Chooses the Koin scope an Android component resolves from. A scope component, Android or plain,
 * uses its own scope. Any other KoinComponent uses its Koin's root scope, and everything else uses
 * the global root scope.
 */
@file:OptIn(KoinInternalApi::class)

package app.koin2

import android.content.ComponentCallbacks
import org.koin.core.component.KoinComponent as DependencyComponent
import org.koin.core.component.KoinScopeComponent as ResolvableComponent
import org.koin.core.context.GlobalContext
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * Branches are tried top to bottom, so a component implementing several of these interfaces gets
 * the first match.
 */
val ComponentCallbacks.activeScope: Scope
    get() = when (this) {
        is AndroidScopeComponent -> scope
        is ResolvableComponent -> scope
        is DependencyComponent -> getKoin().scopeRegistry.rootScope
        else -> GlobalContext.get().scopeRegistry.rootScope
    }
