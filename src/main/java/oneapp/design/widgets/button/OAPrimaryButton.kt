/*
 * A primary text button that inflates oa_primary_button. From XML it applies only the enabled
 * flag, which is true when unset, and the text; everything else comes from OABaseTextButton.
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

class OAPrimaryButton(
    context: Context,
    attrs: AttributeSet?,
) : OABaseTextButton(context, attrs) {

    override fun getLayoutId() = LayoutIds.oa_primary_button

    override fun getStyleableId() = StyleableIds.OAPrimaryButton

    override fun applyTypedArray(attrs: TypedArray) {
        isEnabled = attrs.getBooleanOrDefault(StyleableIds.OAPrimaryButton_android_enabled, true)
        // A missing text attribute assigns null.
        text = attrs.getStringOrNull(context, StyleableIds.OAPrimaryButton_android_text)
    }
}
