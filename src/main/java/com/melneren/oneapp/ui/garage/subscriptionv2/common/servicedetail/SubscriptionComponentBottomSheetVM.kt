/*
 * Keeps what the component bottom sheet displays in a state flow. Each showComponentBottomSheet
 * call replaces the whole State with the given strings, and the fragment renders it.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.SubscriptionServiceDetailsScreen.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.utilsnative.extensions.empty

class SubscriptionComponentBottomSheetVM : UIViewModel(),
    SubscriptionServiceDetailsScreen {
    /**
     * Starts with all fields empty until showComponentBottomSheet runs from the fragment's bindArguments.
     */
    override val state: MutableStateFlow<State> =
        MutableStateFlow(State(String.empty, String.empty, String.empty))

    override fun showComponentBottomSheet(
        title: String,
        imageUrl: String,
        description: String,
    ) {
        // The new State ignores the previous value, so repeated calls keep only the last set of
        // strings.
        state.update {
            State(
                title = title,
                imageUrl = imageUrl,
                description = description,
            )
        }
    }
}
