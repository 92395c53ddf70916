@file:OptIn(KoinInternalApi::class)

package app.koin2

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * The Koin scope of this component: its own scope when it has one, otherwise the root scope.
 */
fun ComponentCallbacks.getScope(): Scope = getKoinScope()

@JvmName("getScopeOf")
fun getScope(callbacks: ComponentCallbacks): Scope = callbacks.getKoinScope()

/**
 * The scope of the ComponentCallbacks behind this context. Only one level of ContextWrapper is
 * unwrapped; any other context throws TypeCastException.
 */
@JvmName("getContextScope")
fun Context.getScope(): Scope {
    val callbacks: ComponentCallbacks = when (this) {
        is ComponentCallbacks -> this
        is ContextWrapper -> baseContext as ComponentCallbacks
        else -> throw TypeCastException("Context $javaClass cannot be cast to ComponentCallbacks")
    }
    return callbacks.getKoinScope()
}

@JvmName("getContextScopeOf")
fun getScope(context: Context): Scope = context.getScope()

/**
 * For a receiver that is both a Context and ComponentCallbacks (an Activity or Application).
 */
@JvmName("getComponentScope")
fun <T> T.getScope(): Scope where T : Context, T : ComponentCallbacks = getKoinScope()

@JvmName("getComponentScopeOf")
fun <T> getScope(component: T): Scope where T : Context, T : ComponentCallbacks = component.getKoinScope()
