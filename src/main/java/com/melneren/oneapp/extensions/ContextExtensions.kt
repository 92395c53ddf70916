package com.melneren.oneapp.extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/**
 * Walks up the ContextWrapper chain, at most 20 levels deep, looking for a LifecycleOwner.
 */
fun Context.findLifecycleOwner(): LifecycleOwner? {
    var context: Context? = this
    var depthCounter = 20
    // The post-decrement allows at most 20 unwrap steps. This bounds the walk even if the wrapper
    // chain is very long or loops.
    while (depthCounter-- > 0 && context !is LifecycleOwner) {
        // The walk stops at a context that is not a ContextWrapper or has a null base.
        context = (context as? ContextWrapper)?.baseContext ?: break
    }

    // The loop can also end on the depth limit, so the type is checked again here.
    return if (context is LifecycleOwner)
        context
    else
        null
}
