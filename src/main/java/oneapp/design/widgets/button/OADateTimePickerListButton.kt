/*
 * A list-style text button with two mini buttons for picking a date and a time, plus a divider
 * whose color comes from XML. Clicks on the mini buttons are forwarded to an optional callback,
 * and enabling or disabling the row also applies to both mini buttons and the label. The date
 * button can be hidden, and both mini buttons take their text from the setters.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import app.resources2.ColorResources
import listeners.ButtonClickListener
import oneapp.design.widgets.button.base.OABaseTextButton
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getStringOrNull

class OADateTimePickerListButton(context: Context, attrs: AttributeSet?) :
    OABaseTextButton(context, attrs) {

    interface OADateTimePickerListButtonCallback {
        fun onDateClick()
        fun onTimeClick()
    }

    override fun getStyleableId(): IntArray = StyleableIds.OADateTimePickerListButton

    override fun getLayoutId(): Int = LayoutIds.oa_date_time_picker_list_button

    private val buttonDivider: View
        get() = findViewById(ViewIds.OA_Button_Divider)

    private val dateCTA: OAMiniButton
        get() = findViewById(ViewIds.OA_DateTimePicker_ListButton_Date_CTA)

    private val timeCTA: OAMiniButton
        get() = findViewById(ViewIds.OA_DateTimePicker_ListButton_Time_CTA)

    private var callback: OADateTimePickerListButtonCallback? = null

    override fun applyTypedArray(attrs: TypedArray) {
        attrs.run {
            isEnabled = getBooleanOrDefault(
                StyleableIds.OADateTimePickerListButton_android_enabled,
                defValue = true
            )
            // Without a divider color attribute, the OA_blackUltralow color from resources is
            // used.
            buttonDivider.setBackgroundColor(
                getColor(
                    StyleableIds.OADateTimePickerListButton_button_dividerColor,
                    ContextCompat.getColor(context, ColorResources.OA_blackUltralow)
                )
            )
            text = getStringOrNull(context, StyleableIds.OADateTimePickerListButton_android_text)
        }
    }

    override fun onViewInflated() {
        super.onViewInflated()
        // The lambdas read callback at click time, so setCallback may be called before or after
        // inflation, and clicks do nothing while the callback is null.
        dateCTA.setOnClickListener(ButtonClickListener({ callback?.onDateClick() }))
        timeCTA.setOnClickListener(ButtonClickListener({ callback?.onTimeClick() }))
    }

    /**
     * The enabled state is pushed to the children as well, so disabling the row also disables the
     * mini buttons and the text view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        dateCTA.isEnabled = enabled
        timeCTA.isEnabled = enabled
        oaTextView.isEnabled = enabled
    }

    fun setCallback(callback: OADateTimePickerListButtonCallback?) {
        this.callback = callback
    }

    fun setShowDateCTA(isVisible: Boolean) {
        dateCTA.isVisible = isVisible
    }

    fun setDateText(value: String?) {
        dateCTA.text = value
    }

    fun setTimeText(value: String?) {
        timeCTA.text = value
    }

    fun setDividerVisible(isVisible: Boolean) {
        buttonDivider.isVisible = isVisible
    }
}
