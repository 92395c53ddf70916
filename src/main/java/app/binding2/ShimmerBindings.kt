/*
 * Turns an OAShimmerMaskLayout's shimmer on or off; a null binding leaves it as it is.
 */
@file:JvmName("ShimmerBindings")

package app.binding2

import androidx.databinding.BindingAdapter
import oneapp.design.widgets.shimmer.OAShimmerMaskLayout

@BindingAdapter("isEnabled")
internal fun OAShimmerMaskLayout.bindShimmerEnabled(isEnabled: Boolean?) {
	isEnabled?.let { setShimmer(it) }
}
