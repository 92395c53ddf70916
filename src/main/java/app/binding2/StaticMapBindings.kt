/*
 * Renders a StaticMapState on an OAStaticMapView; a null state is skipped, so the last rendered
 * state stays visible.
 */
@file:JvmName("StaticMapBindings")

package app.binding2

import androidx.databinding.BindingAdapter
import oneapp.design.widgets.maps.OAStaticMapView
import app.staticmap.StaticMapState

@BindingAdapter("staticMapState", requireAll = false)
fun OAStaticMapView.bindStaticMapState(state: StaticMapState?) {
	state?.let { renderState(it) }
}
