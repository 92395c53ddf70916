/*
 * Declares what a remote-dashboard view model exposes to its card: title and subtitle text,
 * visibility and enabled checks, retry and active flags, two button states, and retry and details
 * actions.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.utils.bases.binding.ObservableFieldKt

interface DashboardRemoteBindings : DashboardRemoteFlags {
    val titleText: ObservableFieldKt<BindingTextSource>
    val subtitleText: ObservableFieldKt<BindingTextSource>
    fun isVisibleState(): Boolean
    fun isEnabledState(): Boolean
    val retry: ObservableFieldKt<Boolean>
    fun onRetryClick()
    val active: ObservableFieldKt<Boolean>
    val primaryButtonState: ObservableFieldKt<OABaseRemoteActionButton.State>
    val secondaryButtonState: ObservableFieldKt<OABaseRemoteActionButton.State>
    fun onShowDetails()

    /**
     * The three climate request phases are singleton objects, so a when over them needs no else
     * branch.
     */
    sealed class ClimateRequestState {
        object ClimateRequestIdle : ClimateRequestState()
        object ClimateRequestPending : ClimateRequestState()
        object ClimateRequestDone : ClimateRequestState()
    }
}
