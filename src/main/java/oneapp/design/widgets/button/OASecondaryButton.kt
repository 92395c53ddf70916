/*
 * A secondary text button that inflates oa_secondary_button. From XML it applies only the enabled
 * flag, which is true when unset, and the text; the rest comes from OABaseTextButton.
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

class OASecondaryButton(
    context: Context,
    attrs: AttributeSet?,
) : OABaseTextButton(context, attrs) {

    override fun getLayoutId() = LayoutIds.oa_secondary_button

    override fun getStyleableId() = StyleableIds.OASecondaryButton

    override fun applyTypedArray(attrs: TypedArray) {
        isEnabled = attrs.getBooleanOrDefault(
            StyleableIds.OASecondaryButton_android_enabled,
            true,
        )
        // A missing text attribute assigns null.
        text = attrs.getStringOrNull(
            context,
            StyleableIds.OASecondaryButton_android_text,
        )
    }
}
