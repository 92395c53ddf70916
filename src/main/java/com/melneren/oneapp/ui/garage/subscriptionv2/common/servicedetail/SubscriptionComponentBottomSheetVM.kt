package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.SubscriptionServiceDetailsScreen.ServiceDetailState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.utilsnative.extensions.empty

class SubscriptionComponentBottomSheetVM : UIViewModel(),
    SubscriptionServiceDetailsScreen {
    /**
     * Starts with all fields empty until updateState runs from the fragment's bindArguments.
     */
    override val state: MutableStateFlow<ServiceDetailState> =
        MutableStateFlow(ServiceDetailState(String.empty, String.empty, String.empty))

    override fun updateState(
        title: String,
        imageUrl: String,
        description: String,
    ) {
        // Replaces the whole state and ignores the previous value, so every call must pass all
        // three fields.
        state.update {
            ServiceDetailState(
                title = title,
                imageUrl = imageUrl,
                description = description,
            )
        }
    }
}
