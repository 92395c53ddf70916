/*
 * Joins a data-binding row to its payload-aware view model for the data privacy list. All binding
 * and payload logic comes from BindingViewHolderWithPayload, and DataPrivacyAdapter checks for
 * this type before forwarding payloads.
 */
package com.melneren.oneapp.ui.dataprivacyportal.privacy.adapter

import androidx.databinding.ViewDataBinding
import app.privacy2.DataPrivacyItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload

class DataPrivacyVehicleVH(
    binding: ViewDataBinding,
    viewModel: BaseRecyclerViewModelWithPayload<DataPrivacyItemWrapper, DataPrivacyAdapter.DataPrivacyPayloadObject, out ViewDataBinding>
) :
    BindingViewHolderWithPayload<DataPrivacyItemWrapper, DataPrivacyAdapter.DataPrivacyPayloadObject, ViewDataBinding>(
        binding,
        viewModel
    )
