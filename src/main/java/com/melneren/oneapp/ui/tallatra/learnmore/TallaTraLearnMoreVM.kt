/*
 * Feeds learn-more tips for the vehicle type in the driving state into a list adapter.
 * createAdapter stores the adapter and subscribes to driving state. Each ready state builds tips
 * through LearnMoreProvider, wraps them and sets them as the adapter's list.
 */
package com.melneren.oneapp.ui.tallatra.learnmore

import com.melneren.oneapp.base.vm.UIViewModel

import app.context.CoroutineDispatchers
import app.result.DataAdapter
import app.vehicle.compat.orDefault

import bratenia.DrivingState
import bratenia.DrivingStateFlowUseCase

import learnmore.LearnMoreItem
import learnmore.LearnMoreItemWrapper

import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

/**
 * Learn more ViewModel
 */
class TallaTraLearnMoreVM(

    private val learnMoreProvider: LearnMoreProvider,
    private val getDATypeForSelectedVehicleUC: DrivingStateFlowUseCase,
    private val contextProvider: CoroutineDispatchers

) : UIViewModel(), HasLearnMoreAdapter {

    /**
     * Holds no adapter until createAdapter sets one, and publishTips relies on it being set.
     */
    override val adapter: ObservableFieldKt<DataAdapter<LearnMoreItemWrapper>?> = ObservableFieldKt()

    /**
     * Both branches report HANDLED; a state that is not ready publishes nothing.
     */
    private fun handleDATypeState(state: DrivingState) =
        if (!state.isReady) StateUpdateStatus.HANDLED
        else {
            publishTips(state.vehicleType.orDefault())
            StateUpdateStatus.HANDLED
        }

    fun loadDATypes() {
        launchSubscribeState(
            function = { getDATypeForSelectedVehicleUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { handleDATypeState(it) }
        )
    }

    fun publishTips(daType: DAType) {
        // If no adapter is set, the built tips are dropped.
        adapter.get()?.setList(buildTips(daType))
    }

    fun buildTips(daType: DAType) = learnMoreProvider
        .getTips(daType)
        .map { LearnMoreItemWrapper(LearnMoreItem(it)) }

    fun createAdapter(adapter: DataAdapter<LearnMoreItemWrapper>) {
        // The adapter is stored before loading starts so that early state updates find it.
        this.adapter.set(adapter)
        loadDATypes()
    }

}
