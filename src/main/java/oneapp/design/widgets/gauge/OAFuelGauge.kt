/*
 * A fuel and battery summary view. Its whole child layout is rebuilt on each setData call, with
 * one of three layouts picked by the FuelState variant. So child views are found by id through
 * getters on each access. The card and its container are nullable because a layout may lack them.
 * The click listener and the enabled state live on this view and are re-applied to the newly
 * inflated container, so either may be set before or after setData.
 */
package oneapp.design.widgets.gauge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.res.LayoutIds
import app.res.ViewIds
import app.resources2.DimenResources
import oneapp.design.widgets.card.OACardView
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utils.extensions.getViewString
import oneapp.utilsnative.extensions.dash
import oneapp.utilsnative.extensions.orZero

class OAFuelGauge : FrameLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    private val batteryLevel get() = findViewById<OATextView>(ViewIds.OA_Fuel_Gauge_Battery_Level)
    private val card get() = findViewById<OACardView?>(ViewIds.OA_Fuel_Gauge_Card)
    private val cardContainer get() = findViewById<LinearLayoutCompat?>(ViewIds.OA_Fuel_Gauge_Card_Container)
    private val fuelLabel get() = findViewById<OATextView>(ViewIds.OA_Fuel_Gauge_Fuel_Label)
    private val batteryIcon get() = findViewById<OABattery>(ViewIds.OA_Fuel_Gauge_Battery)
    private val fuelLevel get() = findViewById<OATextView>(ViewIds.OA_Fuel_Gauge_Fuel_Level)

    /**
     * Kept here so setData can hand it to a container inflated later.
     */
    private var clickListener: OnClickListener? = null

    /**
     * Null clears the gauge: the old views are removed first, then return@run leaves before
     * anything is inflated.
     */
    fun setData(data: FuelState?): Unit = removeAllViews().run {
        data ?: return@run

        LayoutInflater.from(context).inflate(
            when (data) {
                is FuelState.Basic -> LayoutIds.oa_fuel_gauge_basic
                is FuelState.Battery -> LayoutIds.oa_fuel_gauge_battery
                is FuelState.Full -> LayoutIds.oa_fuel_gauge_full
            },
            this@OAFuelGauge,
            true
        )

        // Only the Battery and Full branches wire the container's click listener and enabled flag;
        // Basic gets neither.
        when (data) {
            is FuelState.Basic -> {
                fuelLabel.setText(getViewString(data.labelResId))
                fuelLevel.text = formatLevelText(data.value)
            }

            is FuelState.Battery -> {
                batteryIcon.setChargingStatus(data.chargingStatus)
                // The bar and the text are clamped by separate helpers, so an unknown value gives
                // an empty bar beside a dash.
                batteryIcon.setBatteryProgress(data.value.toProgressValue())
                batteryLevel.text = formatLevelText(data.value)
                cardContainer?.apply {
                    isEnabled = this@OAFuelGauge.isEnabled
                    setOnClickListener(clickListener)
                }
            }

            is FuelState.Full -> {
                batteryIcon.setChargingStatus(data.chargingStatus)
                batteryIcon.setBatteryProgress(data.batteryValue.toProgressValue())
                batteryLevel.text = formatLevelText(data.batteryValue)
                fuelLevel.text = formatLevelText(data.fuelValue)

                cardContainer?.apply {
                    isEnabled = this@OAFuelGauge.isEnabled
                    setOnClickListener(clickListener)
                }
            }
        }
        // The card is new too, so its elevation follows the current enabled state again.
        this@OAFuelGauge.setEnabled(this@OAFuelGauge.isEnabled)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Enabled raises the card by dimen_4 in pixels; disabled flattens it to zero elevation.
        card?.setCardElevation(
            when (enabled) {
                true -> context.getDimenPixelSize(cardElevationRes).toFloat()
                false -> 0f
            }
        )
        // Kept in step with this view, so a disabled gauge also disables the tappable container.
        cardContainer?.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
        // Safe-called because no container exists before setData or under the Basic layout; the
        // stored listener covers that case.
        cardContainer?.setOnClickListener(l)
    }

    /**
     * Basic holds a fuel level with its label, Battery holds charge alone, and Full holds both.
     * Each level is nullable to mean unknown.
     */
    sealed class FuelState {
        data class Basic(val value: Int?, val labelResId: Int) :
            FuelState()

        data class Battery(val value: Int?, val chargingStatus: OABattery.ChargingStatus) :
            FuelState()

        data class Full(
            val fuelValue: Int?,
            val batteryValue: Int?,
            val chargingStatus: OABattery.ChargingStatus
        ) : FuelState()
    }

    companion object {
        @DimenRes
        private val cardElevationRes = DimenResources.dimen_4

        // Clamped percentage text, or a dash when the level is unknown
        private fun formatLevelText(level: Int?) = level?.coerceIn(0, 100)?.let { "$it%" } ?: String.dash()

        /**
         * Null goes to orZero instead of being clamped, while 120 becomes 100 and -7 becomes 0.
         */
        private fun Int?.toProgressValue() = this?.coerceIn(0, 100).orZero()
    }
}
