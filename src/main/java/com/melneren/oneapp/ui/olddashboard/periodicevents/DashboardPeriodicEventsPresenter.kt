/*
 * Declares an observable loading flag and an init call that a fragment makes to start work.
 */
package com.melneren.oneapp.ui.olddashboard.periodicevents

import androidx.compose.runtime.Stable
import oneapp.utils.bases.binding.ObservableFieldKt

@Stable
interface DashboardPeriodicEventsPresenter {
	val loading: ObservableFieldKt<Boolean>

	fun initFromFragment()
}
