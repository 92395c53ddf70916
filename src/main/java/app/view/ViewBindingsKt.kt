/*
 * Lazy view lookup for Activities and Views: each delegate finds the view by id on first access,
 * runs the initializer once on it, and caches the result.
 */
package app.view

import androidx.annotation.IdRes
import kotlin.Lazy

fun <T : android.view.View> android.app.Activity.lazyFindViewById(@IdRes id: Int, initializer: (T) -> Unit = ::noopViewInit): Lazy<T> {
    return kotlin.lazy { findAndInitActivityView(id, initializer) }
}

private fun noopViewInit(view: android.view.View) {
    // do nothing - default initialiser
}

private fun <T : android.view.View> android.app.Activity.findAndInitActivityView(@IdRes viewId: Int, onViewInitialized: (T)->Unit): T {
    // The !! throws a NullPointerException when the id is not in the current hierarchy, so the
    // first access must come after the layout is set.
    val view: T = findViewById<T>(viewId)!!
    onViewInitialized(view)
    return view
}

fun <T : android.view.View> android.view.View.lazyFindViewById(@IdRes id: Int, initializer: (T) -> Unit = ::noopViewInitForView): Lazy<T> {
    return kotlin.lazy { findAndInitViewInView(id, initializer) }
}

private fun noopViewInitForView(view: android.view.View) {
    // do nothing - default view initialiser
}

private fun <T : android.view.View> android.view.View.findAndInitViewInView(@IdRes viewId: Int, onViewInitialized: (T)->Unit): T {
    // As in the Activity version, a missing id throws on first access.
    val view: T = findViewById<T>(viewId)!!
    onViewInitialized(view)
    return view
}
