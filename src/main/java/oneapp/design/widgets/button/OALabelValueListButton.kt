/*
 * A text button with a second value text view next to its label. The label, enabled state, value
 * text and value color are read from XML in applyTypedArray. The public setters let code change
 * the value text from a String or a string resource, and its color from a color resource.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseTextButton
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getContextString
import oneapp.utils.extensions.getResourceIdOrDefault
import oneapp.utils.extensions.getStringOrNull
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotNullOrZero
import oneapp.utilsnative.extensions.isNullOrZero

class OALabelValueListButton(context: Context, attrs: AttributeSet?) : OABaseTextButton(context, attrs) {

    /**
     * Looked up by id on every call, so the value view must exist in the inflated layout.
     */
    internal fun getValueText(): OATextView {
        return findViewById(ViewIds.OA_Button_Text_Value)
    }

    fun setValueText(text: String?) {
        getValueText().text = text
    }

    /**
     * A null or 0 id sets an empty value; any other id is resolved to a string first.
     */
    fun setValueText(@StringRes textResourceId: Int?) {
        val text: String = if (textResourceId.isNullOrZero()) {
            String.empty
        } else {
            context.getContextString(textResourceId!!)
        }

        getValueText().text = text
    }

    override fun applyTypedArray(attrs: TypedArray) {
        isEnabled = attrs.getBooleanOrDefault(StyleableIds.OALabelValueListButton_android_enabled, true)
        text = attrs.getStringOrNull(context, StyleableIds.OALabelValueListButton_android_text)

        setValueText(attrs.getStringOrNull(context, StyleableIds.OALabelValueListButton_valueText))
        // Defaults to 0 when the attribute is absent, and setValueColor ignores 0, so the layout's
        // color stays.
        setValueColor(attrs.getResourceIdOrDefault(StyleableIds.OALabelValueListButton_valueColor, 0))
    }

    override fun getLayoutId() = LayoutIds.oa_label_value_list_button
    override fun getStyleableId() = StyleableIds.OALabelValueListButton

    /**
     * Null or 0 leaves the current color unchanged. Other ids are resolved with ContextCompat, so
     * the id must name a color resource.
     */
    fun setValueColor(@ColorRes colorResourceId: Int?) {
        if (colorResourceId.isNotNullOrZero()) {
            getValueText().setTextColor(ContextCompat.getColor(context, colorResourceId!!))
        }
    }

}
