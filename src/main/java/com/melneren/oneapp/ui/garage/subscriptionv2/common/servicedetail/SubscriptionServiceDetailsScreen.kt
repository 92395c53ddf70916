/*
 * Describes a screen that can show a component bottom sheet and exposes its optional sheet content
 * (title, image, description) as a StateFlow.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail

import kotlinx.coroutines.flow.StateFlow

interface SubscriptionServiceDetailsScreen {
    fun showComponentBottomSheet(title:String, imageUrl:String, description:String)

    data class State(
        val title:String,
        val imageUrl:String,
        val description:String
    )

    val state: StateFlow<State?>
}
