/*
 * Saves and restores the hierarchy state of a group's direct children in one SparseArray keyed by
 * view id, leaving the group's own state alone; only views with ids take part.
 */
package oneapp.utils.extensions

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

fun ViewGroup.getChildViews(): List<View> = MutableList(size = childCount, init = { getChildAt(it) })

fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) = getChildViews().forEach { it.restoreHierarchyState(childViewStates) }

fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val container: SparseArray<Parcelable> = SparseArray()
    getChildViews().forEach { it.saveHierarchyState(container) }

    return container
}
