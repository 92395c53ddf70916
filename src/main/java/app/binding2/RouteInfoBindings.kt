/*
 * Data-binding adapters that push departure and destination details into an OARouteInfoView. A
 * null address becomes String.empty, which clears the shown address. A null loading flag is
 * ignored, so the shimmer keeps its current state. Times are passed through as given, null
 * included.
 */
@file:JvmName("RouteInfoBindings")

package app.binding2

import androidx.databinding.BindingAdapter
import datetime.DateWithTimezone
import oneapp.design.widgets.route.OARouteInfoView
import oneapp.utilsnative.extensions.empty

@BindingAdapter("departureAddress")
internal fun OARouteInfoView.bindDepartureAddress(address: String?) {
	setStartAddress(address ?: String.empty)
}

@BindingAdapter("departureAddressLoading")
internal fun OARouteInfoView.bindDepartureAddressLoading(isLoading: Boolean?) {
	// Only a non-null flag changes the shimmer, so the shimmer stays on until the binding supplies
	// false.
	isLoading?.let { setStartAddressShimmer(it) }
}

@BindingAdapter("departureTime", requireAll = false)
internal fun OARouteInfoView.bindDepartureTime(dateWithTimezone: DateWithTimezone?) {
	setStartTime(dateWithTimezone)
}

@BindingAdapter("destinationAddress")
internal fun OARouteInfoView.bindDestinationAddress(address: String?) {
	setDestAddress(address ?: String.empty)
}

@BindingAdapter("destinationAddressLoading")
internal fun OARouteInfoView.bindDestinationAddressLoading(isLoading: Boolean?) {
	isLoading?.let { setDestAddressShimmer(it) }
}

@BindingAdapter("destinationTime", requireAll = false)
internal fun OARouteInfoView.bindDestinationTime(dateWithTimezone: DateWithTimezone?) {
	setDestTime(dateWithTimezone)
}
