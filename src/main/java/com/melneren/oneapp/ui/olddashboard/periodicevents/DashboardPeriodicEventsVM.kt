/*
 * Runs the periodic events use case once a fragment calls initFromFragment and passes each status
 * it emits to handleResult, which writes it into the loading flag. Errors go to
 * logOnlyErrorHandler and do not touch loading.
 */
package com.melneren.oneapp.ui.olddashboard.periodicevents

import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import app.flow.FlowUseCase
import app.flow.StatusQuery
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class DashboardPeriodicEventsVM(
	private val periodicEventsUC: FlowUseCase,
	private val contextProvider: CoroutineDispatchers
) : UIViewModel(), DashboardPeriodicEventsPresenter {

	override val loading = ObservableFieldKt(false)

	override fun initFromFragment() {
		launchSubscribeState(
			{ periodicEventsUC() },
			config = SubscribeStateConfig(contextProvider),
			errorHandler = logOnlyErrorHandler(),
			onStateUpdate = ::handleResult
		)
	}

	private fun handleResult(resultState: StatusQuery) {
		// Loading follows the status's enabled flag, so an enabled status shows as loading and a
		// disabled one clears it.
		loading.set(resultState.enabled)
	}

}
