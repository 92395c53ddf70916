/*
 * Holds an advanced controls item through its data binding and view model. Its payload type is the
 * adapter's payload object, which the adapter passes to shouldUpdate when deciding whether to
 * re-bind.
 */
package com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv

import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.viewmodels.AdvancedControlsItemVM
import dashboard.advancedcontrols.AdvancedControlsListItem
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class AdvancedControlsItemVH(
	binding: ViewDataBinding,
	viewModel: AdvancedControlsItemVM
) : BindingViewHolderWithPayload<AdvancedControlsListItem, AdvancedControlsAdapter.AdvancedControlsAdapterPayloadObject, ViewDataBinding>(binding, viewModel)
