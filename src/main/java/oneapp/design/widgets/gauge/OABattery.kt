/*
 * A battery gauge view built from its own layout: a progress bar shows the charge level and an
 * icon shows the charging state. Inflation is left to the base class. Once it is done,
 * onViewInflated resets the bar to zero. The owner then pushes a level through setBatteryProgress
 * and a state through setChargingStatus. It declares no styleable attributes, so it reads nothing
 * from XML.
 */
package oneapp.design.widgets.gauge

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import app.binding2.ProgressBindings
import app.progress.ProgressBarColorRange
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.image.OAImageView

class OABattery : OABaseButton {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    init {
        // A gauge, not a button: the fuel gauge's card around it takes the clicks. The base made it clickable, so a
        // touch on the battery swallowed the card's tap without acting on it.
        isClickable = false
        isFocusable = false
    }

    override fun getLayoutId(): Int = LayoutIds.oa_battery

    override fun getStyleableId(): IntArray = intArrayOf()

    /**
     * Looked up once and cached, while the progress bar below is found again on each access.
     */
    private val icon by lazy { findViewById<OAImageView>(ViewIds.OA_Battery_Icon) }
    private val progress get() = findViewById<ProgressBar>(ViewIds.OA_Battery_Progress)

    override fun onViewInflated() {
        setBatteryProgress(0)
    }

    fun setBatteryProgress(@IntRange(from = 0, to = 100) fuelLevel: Int) {
        with(ProgressBindings) {
            progress.bindProgressBar(
            fuelLevel,
            true,
            ProgressBarColorRange.defaultRange(),
            0
        ) }
    }

    fun setChargingStatus(status: ChargingStatus?) {
        // A null status keeps whatever icon is already shown.
        status ?: return
        icon.setImageResource(status.drawableResId)
    }

    /**
     * Each state maps straight to the drawable the icon displays; NONE shows the plain battery.
     */
    enum class ChargingStatus(@param:DrawableRes val drawableResId: Int) {
        CHARGING(DrawableIds.oa_ic_battery_charging),
        PLUGGED(DrawableIds.oa_ic_battery_plugged),
        NONE(DrawableIds.oa_ic_battery)
    }
}
