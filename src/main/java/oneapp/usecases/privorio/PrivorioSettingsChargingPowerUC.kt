/*
 * Turns charging-power values set by the user into saved Privorio settings for one charger and
 * reports each save as a charging-power state. Values go from setChargingPower into a shared state
 * flow, then through a debounced save pipeline that is built per serial number in observePrivorio.
 */
package oneapp.usecases.privorio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.valneto.ChargingControlUseCase
import app.valneto.SavePrivorioSettingsUseCase
import app.valneto.MaxCurrentUseCase
import app.privorio.model.UpdatePrivorioSettingsModel

class PrivorioSettingsChargingPowerUC(private val updatePrivorioSettingsUC: SavePrivorioSettingsUseCase) :
    ChargingControlUseCase {

    /**
     * Starts at null, and filterNotNull drops that, so nothing is saved until a user value
     * arrives. As a StateFlow, it does not re-emit a value equal to the current one.
     */
    private val chargingPowerState = MutableStateFlow<Float?>(null)

    private fun chargingPowerFlow(serialNumber: String) =
        chargingPowerState.filterNotNull().debounce(500L).flatMapLatest {
            updatePrivorioSettingsUC.saveSettings(
                UpdatePrivorioSettingsModel(serialNumber, it)
            )
        }

    override fun observePrivorio(serialNumber: String): Flow<MaxCurrentUseCase> {
        // runFlow is given a loading state to start with and a lambda that wraps a throwable as a
        // single Resource.Error with a default data source.
        return runFlow(
            PrivorioSettingsChargingPowerUCState(isLoading = true),
            { error ->
                PrivorioSettingsChargingPowerUCState(
                    errors = listOf(Resource.Error<Nothing>(error, DataSource2.Default()))
                )
            }
        ) {
            // Copies chargingPower, isLoading and errors from each save result into the state this
            // use case exposes.
            chargingPowerFlow(serialNumber).map {
                PrivorioSettingsChargingPowerUCState(
                    it.chargingPower,
                    it.isLoading,
                    it.errors
                )
            }
        }
    }

    override fun setChargingPower(chargingPower: Float, fromUser: Boolean) {
        // Values with fromUser false are dropped, so they never trigger a save.
        if (fromUser)
            chargingPowerState.value = chargingPower
    }

    companion object
}
