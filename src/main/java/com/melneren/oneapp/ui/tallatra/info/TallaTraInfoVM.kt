/*
 * Loads the driving state of the selected vehicle and exposes text resources for its vehicle type
 * to the info screen. initFromFragment subscribes to the use case, and each emitted state is
 * applied to the view model's observables. A ready state fills all four values, sets the readiness
 * flag and posts a title event, which the fragment turns into its toolbar header.
 */
package com.melneren.oneapp.ui.tallatra.info

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import app.bratenia.getAccelerationDescriptionRes
import app.bratenia.getBrakingDescriptionRes
import app.bratenia.getConstantSpeedDescriptionRes
import app.bratenia.getServicesTitleRes
import com.melneren.oneapp.base.vm.UIViewModel
import bratenia.DrivingState
import oneapp.usecases.tallatra.GetDATypeForSelectedVehicleUC
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.StateUpdateStatus
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class TallaTraInfoVM(
    private val getDATypeForSelectedVehicleUC: GetDATypeForSelectedVehicleUC,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), TallaTraInfoContract {

    val viewEvents = SingleLiveEvent<TallaTraInfoContract.ViewEvent>()

    override val firstValue = ObservableInt()
    override val secondValue = ObservableInt()
    override val thirdValue = ObservableInt()
    override val fourthValue = ObservableInt()

    override val dataReady = ObservableBoolean()

    override fun initFromFragment() {
        getDAType()
    }

    fun getDAType() {
        // Errors from the subscription are only logged, so a failed load leaves the values at
        // their defaults: 0 for the ints and false for dataReady.
        launchSubscribeState(
            function = { getDATypeForSelectedVehicleUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = { vehicleState ->
                applyVehicleState(vehicleState)
            }
        )
    }

    private fun applyVehicleState(vehicleState: DrivingState): StateUpdateStatus {
        // States that are not ready change nothing, yet they are still reported as HANDLED, just
        // like ready ones.
        if (vehicleState.isReady) {
            firstValue.set(vehicleState.vehicleType.getServicesTitleRes())
            secondValue.set(vehicleState.vehicleType.getConstantSpeedDescriptionRes())
            thirdValue.set(vehicleState.vehicleType.getBrakingDescriptionRes())
            fourthValue.set(vehicleState.vehicleType.getAccelerationDescriptionRes())
            // Taken from the state's constant-speed-score flag; success alone does not mark the data
            // ready.
            dataReady.set(vehicleState.isRecording)
            // Reuses the services-title resource that is also stored in firstValue. postValue lets
            // this call run off the main thread.
            viewEvents.postValue(TallaTraInfoContract.ViewEvent.SetTitle(vehicleState.vehicleType.getServicesTitleRes()))
            return StateUpdateStatus.HANDLED
        }
        return StateUpdateStatus.HANDLED
    }
}
