/*
 * A plain card-style text button whose only configuration is its enabled state and its label, both
 * read from XML attributes in applyTypedArray.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import app.res.LayoutIds
import app.res.StyleableIds
import oneapp.design.widgets.button.base.OABaseTextButton
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getStringOrNull

class OACardButton(context: Context, attrs: AttributeSet?) : OABaseTextButton(context, attrs) {

    override fun getStyleableId(): IntArray = StyleableIds.OACardButton

    override fun getLayoutId(): Int = LayoutIds.oa_card_button

    override fun applyTypedArray(attrs: TypedArray) {
        attrs.run {
            // The button is enabled unless the attribute says otherwise, and a missing text
            // attribute sets the label to null.
            isEnabled = getBooleanOrDefault(
                StyleableIds.OACardButton_android_enabled,
                defValue = true
            )
            text = getStringOrNull(context, StyleableIds.OACardButton_android_text)
        }
    }
}
