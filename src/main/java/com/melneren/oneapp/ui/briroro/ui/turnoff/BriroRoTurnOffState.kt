/*
 * Declares the observable state and the actions that a turn-off view model exposes to data
 * binding, together with the one-shot disclaimer events the fragment handles. Each state field is
 * an observable wrapper, so bound layouts update whenever the implementation sets a value.
 */
package com.melneren.oneapp.ui.briroro.ui.turnoff

import androidx.databinding.ObservableBoolean
import app.resources2.ColorResources
import oneapp.design.widgets.biggauge.ValueFormatter
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.bases.binding.ObservableFieldKt
import app.progress.ColorSource
import app.progress.ColorStop

interface BriroRoTurnOffState {

    val lastUpdatedMillis: ObservableFieldKt<Long?>

    val isClimateOn: ObservableBoolean

    val isError: ObservableFieldKt<Boolean>

    val isSuccess: ObservableFieldKt<Boolean>

    val isAutoRefresh: ObservableFieldKt<Boolean>

    val isRefreshing: ObservableBoolean

    val isConnected: ObservableFieldKt<Boolean>

    val isStartEngineEnabled: ObservableFieldKt<Boolean>

    val isClimateActive: ObservableFieldKt<Boolean>

    val loadingVisible: ObservableFieldKt<Boolean>

    val isDisclaimerVisible: ObservableFieldKt<Boolean>

    val fuelGauge: ObservableFieldKt<ValueFormatter?>

    val targetTemperature: ObservableFieldKt<Float?>

    val currentTemperature: ObservableFieldKt<Float?>

    val outsideGauge: ObservableFieldKt<ValueFormatter?>

    val timestamp: ObservableFieldKt<String?>

    /**
     * The default getter builds a new two-stop list on every access, with the full colour at 0 and
     * the error colour at 1.
     */
    val gaugeItems: List<ColorStop>
        get() = listOf(
            ColorStop(
                ColorSource(null, ColorResources.OA_systemFull),
                0f
            ),

            ColorStop(
                ColorSource(null, ColorResources.OA_systemError),
                1f
            ),
        )

    fun onRefresh()

    fun dismissDisclaimer()

    fun loadClimateStatus(climateType: ClimateType)

    /**
     * SetDisclaimerData carries a country code and a flag. StopClimate and Dismiss are singletons,
     * so a when can match them directly without an is check.
     */
    sealed class DisclaimerEvent {
        data class SetDisclaimerData(val countryCode: String, val hasClimateStartEngine: Boolean) :
            DisclaimerEvent()

        object StopClimate : DisclaimerEvent()
        object Dismiss : DisclaimerEvent()
    }
}
