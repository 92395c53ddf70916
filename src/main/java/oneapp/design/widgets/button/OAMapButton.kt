/*
 * A map button whose card is kept pill-shaped by setting its corner radius to half its height on
 * every measure. It reads its enabled state, label and an optional start icon from XML in
 * applyTypedArray.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseTextButton
import oneapp.design.widgets.card.OACardView
import oneapp.design.widgets.image.OAImageView
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getDrawableOrNull
import oneapp.utils.extensions.getStringOrNull

class OAMapButton(context: Context, attr: AttributeSet?) : OABaseTextButton(context, attr) {

    internal val cardView: OACardView
        get() = findViewById(ViewIds.OA_Button_CardView)

    internal val startSmallIcon: OAImageView
        get() = findViewById(ViewIds.OA_Button_Icon)

    /**
     * A null drawable leaves the icon's visibility and image as the layout defines them. A
     * non-null drawable is made visible and auto-mirrored, so it flips in right-to-left layouts.
     */
    private fun setStartImageSrc(drawable: Drawable?) {
        drawable?.let {
            startSmallIcon.visibility = View.VISIBLE
            it.setAutoMirrored(true)
            startSmallIcon.setImageDrawable(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super.onMeasure so measuredHeight is current; a card 48 px tall gets a 24 px
        // radius, making fully rounded ends.
        cardView.radius = cardView.measuredHeight / 2f
    }

    override fun applyTypedArray(attrs: TypedArray) {
        isEnabled = attrs.getBooleanOrDefault(StyleableIds.OAMapButton_android_enabled, true)
        text = attrs.getStringOrNull(context, StyleableIds.OAMapButton_android_text)
        setStartImageSrc(attrs.getDrawableOrNull(StyleableIds.OAMapButton_startImageSrc))
    }

    override fun getLayoutId() = LayoutIds.oa_map_button
    override fun getStyleableId() = StyleableIds.OAMapButton

}
