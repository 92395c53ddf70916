/*
 * A card-style text button that can show an arrow image at its start, its end, or both. The two id
 * overrides name the styleable array and the layout, and applyTypedArray turns the resolved XML
 * attributes into the enabled state, the arrow visibility and the label text.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseTextButton
import oneapp.design.widgets.image.OAImageView
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getStringOrNull
import oneapp.utils.extensions.setVisibleOrHidden

class OAArrowsCardButton(context: Context, attrs: AttributeSet?) : OABaseTextButton(context, attrs) {

    override fun getStyleableId(): IntArray = StyleableIds.OAArrowsCardButton

    override fun getLayoutId(): Int = LayoutIds.oa_arrows_card_button

    /**
     * Looked up by id on every access rather than cached, so it reflects whatever view the
     * inflated layout currently holds.
     */
    internal val startArrow: OAImageView
        get() = findViewById(ViewIds.OA_IconsCardButton_ArrowStart)

    internal val endArrow: OAImageView
        get() = findViewById(ViewIds.OA_IconsCardButton_ArrowEnd)

    override fun applyTypedArray(attrs: TypedArray) {
        with(attrs) {
            isEnabled = getBooleanOrDefault(StyleableIds.OAArrowsCardButton_android_enabled,
                defValue = true)
            // Both arrows stay hidden unless their attribute is set to true, while the button
            // itself defaults to enabled.
            startArrow.setVisibleOrHidden(getBooleanOrDefault(
                StyleableIds.OAArrowsCardButton_startArrowEnabled,
                defValue = false)
            )
            endArrow.setVisibleOrHidden(
                getBooleanOrDefault(
                    StyleableIds.OAArrowsCardButton_endArrowEnabled,
                    defValue = false
                )
            )
            text = getStringOrNull(context, StyleableIds.OAArrowsCardButton_android_text)
        }
    }
}
