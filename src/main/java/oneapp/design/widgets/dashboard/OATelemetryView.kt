/*
 * Dashboard card that inflates a layout holding a fuel gauge, mileage and range rows and a loading
 * view, and passes its public setters on to those children. Clickability and click listeners go to
 * the fuel gauge rather than staying on this view. Children are looked up by id on every call, so
 * each setter quietly does nothing when its child is not found.
 */
package oneapp.design.widgets.dashboard

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import app.resources3.StringResourceIds
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.gauge.OAFuelGauge
import oneapp.utils.extensions.getBooleanOrDefault

class OATelemetryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : OABaseButton(context, attrs) {

    override fun getLayoutId(): Int {
        return LayoutIds.oa_telemetry_view
    }

    override fun getStyleableId(): IntArray {
        return StyleableIds.OATelemetryView
    }

    override fun applyTypedArray(attrs: TypedArray) {
        super.applyTypedArray(attrs)

        // Defaults to clickable when the attribute is absent; assigning isClickable runs the
        // setClickable override below, so the value ends up as the fuel gauge's enabled state.
        isClickable = attrs.getBooleanOrDefault(
            StyleableIds.OATelemetryView_android_clickable, true
        )
    }

    override fun onViewInflated() {
        super.onViewInflated()

        // Labels are fixed string resources set once after inflation; only the values change
        // later, through setMileage and setRange.
        getMileage()?.setLabel(StringResourceIds.dashboard_mileage)
        getRange()?.setLabel(StringResourceIds.dashboard_range)
    }

    /**
     * Set enabled state to fuel gauge clickable
     */
    override fun setClickable(clickable: Boolean) {
        // super is not called, so this value only reaches the gauge's enabled state.
        getFuelGauge()?.isEnabled = clickable
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is registered on the fuel gauge, not on this view.
        getFuelGauge()?.setOnClickListener(listener)
    }

    private fun getFuelGauge(): OAFuelGauge? {
        return findViewById(ViewIds.OA_Telemetry_FuelGauge)
    }

    private fun getMileage(): OAValueUnitInfo? {
        return findViewById(ViewIds.OA_Telemetry_Mileage)
    }

    private fun getRange(): OAValueUnitInfo? {
        return findViewById(ViewIds.OA_Telemetry_Range)
    }

    private fun getLoading(): View? {
        return findViewById(ViewIds.OA_Telemetry_Loading)
    }

    /**
     * Set data for fuel gauge
     */
    fun setFuelData(data: OAFuelGauge.FuelState?) {
        getFuelGauge()?.setData(data)
    }

    /**
     * Set mileage data
     */
    fun setMileage(data: String?) {
        getMileage()?.setValueWithUnit(data)
    }

    /**
     * Set range data
     */
    fun setRange(data: String?) {
        getRange()?.setValueWithUnit(data)
    }

    fun setLoading(isLoading: Boolean) {
        getLoading()?.visibility = if(isLoading) VISIBLE else GONE
    }
}
