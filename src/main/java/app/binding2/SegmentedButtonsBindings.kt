/*
 * Binds an OASegmentedButtons selection listener and its single-selection mode.
 */
@file:JvmName("SegmentedButtonsBindings")

package app.binding2

import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import oneapp.design.widgets.button.OASegmentedButtons
import app.res.ViewIds

@BindingAdapter("checkedListener")
internal fun OASegmentedButtons.bindCheckedListener(listener: OASegmentedButtons.SegmentedButtonsCallback) {
	// trackListener stores the new listener under this view ID and returns the one stored before
	// it. That earlier listener is removed so rebinding does not stack listeners.
	val newValue = ListenerUtil.trackListener(
		this, listener, ViewIds.OASegmentedButtons_CheckedListener
	)
	newValue?.let { removeSelectionListener(it) }
	addSelectionListener(listener)
}

@BindingAdapter("isSingleSelection")
internal fun OASegmentedButtons.bindSingleSelection(
	value: Boolean,
) {
	setSingleSelected(value)
}
