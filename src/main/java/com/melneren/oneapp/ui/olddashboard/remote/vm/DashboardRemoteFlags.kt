/*
 * Adds observable command enabled and visible flags on top of the event listener contract.
 */
package com.melneren.oneapp.ui.olddashboard.remote.vm

import oneapp.utils.bases.binding.ObservableFieldKt

interface DashboardRemoteFlags : DashboardRemoteEventListener {
    val commandEnabled: ObservableFieldKt<Boolean>
    val commandVisible: ObservableFieldKt<Boolean>
}
