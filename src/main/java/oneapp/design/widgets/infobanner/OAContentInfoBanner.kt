/*
 * Banner with an optional icon, a message and up to two underlined link texts, built on
 * OABaseButton, to which it supplies the layout id, the styleable id and attribute handling.
 * applyTypedArray passes each styled attribute to a setter, and public setters let callers change
 * the message, the links and the link clicks later. Child views are found by id on each property
 * access, so they must only be read once the layout has been inflated into this view.
 */
package oneapp.design.widgets.infobanner

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import listeners.ButtonClickListener
import app.resources2.ColorResources
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.extensions.setSpannableOrHide
import oneapp.design.widgets.extensions.underline
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getColorOrDefault
import oneapp.utils.extensions.getDrawableOrNull
import oneapp.utils.extensions.getStringOrNull
import oneapp.utils.extensions.getViewString
import oneapp.utils.extensions.setVisibleOrHidden
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds

@StabilityInferred(parameters = 1)
class OAContentInfoBanner : OABaseButton {

    /**
     * There is no backing field: every read does a fresh findViewById.
     */
    private val container: ConstraintLayout
        get() = findViewById(ViewIds.OAContentInfoBanner_Container)
    private val infoIcon: OAImageView
        get() = findViewById(ViewIds.OAContentInfoBanner_Icon)
    private val infoText: OATextView
        get() = findViewById(ViewIds.OAContentInfoBanner_Text)
    private val primaryLinkText: OATextView
        get() = findViewById(ViewIds.OAContentInfoBanner_Primary_Link)
    private val secondaryLinkText: OATextView
        get() = findViewById(ViewIds.OAContentInfoBanner_Secondary_Link)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A null color leaves the container's background as it is.
     */
    private fun setBackgroundColor(@ColorRes color: Int?) {
        color?.let { container.setBackgroundColor(it) }
    }

    /**
     * A null drawable leaves the icon's visibility and image untouched. Otherwise the drawable is
     * flagged for auto-mirroring before OAImageView's own setImageDrawable runs applyMirrorState
     * on it.
     */
    private fun setImageSrc(drawable: Drawable?) {
        drawable?.let {
            infoIcon.setVisibleOrHidden(true)
            it.setAutoMirrored(true)
            infoIcon.setImageDrawable(it)
        }
    }

    /**
     * Public overload taking a string resource. A null id is ignored, so a link already shown
     * stays, while the private String overload below passes null on to setSpannableOrHide.
     */
    fun setPrimaryLinkText(@StringRes value: Int?) {
        value?.let {
            primaryLinkText.setSpannableOrHide(getViewString(it).toSpannable())
        }
    }

    fun setText(value: String?) {
        infoText.text = value
    }

    private fun setPrimaryLinkText(value: String?) {
        primaryLinkText.setSpannableOrHide(value.toSpannable())
    }

    fun setPrimaryLinkClickListener(listener: View.OnClickListener?) {
        primaryLinkText.setOnClickListener(ButtonClickListener(listener))
    }

    fun setSecondaryLinkClickListener(listener: View.OnClickListener?) {
        secondaryLinkText.setOnClickListener(ButtonClickListener(listener))
    }

    fun setSecondaryLinkText(@StringRes value: Int?) {
        value?.let {
            secondaryLinkText.setSpannableOrHide(getViewString(it).toSpannable())
        }
    }

    private fun setSecondaryLinkText(value: String?) {
        secondaryLinkText.setSpannableOrHide(value.toSpannable())
    }

    /**
     * Wraps non-null text such as "More" in a SpannableString and hands the result, or null, to
     * underline, so both link texts share one styling path.
     */
    private fun String?.toSpannable(): Spannable? {
        val spannableString = if (this == null) null else SpannableString.valueOf(this)
        return spannableString.underline()
    }

    /**
     * Applies the icon, the message, both links and then the background. The background falls back
     * to the resolved OA_dangerUltralow color when the attribute is absent.
     */
    override fun applyTypedArray(typedArray: TypedArray) {
        setImageSrc(typedArray.getDrawableOrNull(StyleableIds.OAContentInfoBanner_infoImageSrc))
        setText(typedArray.getStringOrNull(context, StyleableIds.OAContentInfoBanner_android_text))
        setPrimaryLinkText(typedArray.getStringOrNull(context, StyleableIds.OAContentInfoBanner_primaryLinkText))
        setSecondaryLinkText(typedArray.getStringOrNull(context, StyleableIds.OAContentInfoBanner_secondaryLinkText))
        setBackgroundColor(typedArray.getColorOrDefault(
            StyleableIds.OAContentInfoBanner_backgroundColor,
            ContextCompat.getColor(context, ColorResources.OA_dangerUltralow)
        ) as Int?
        )
    }

    override fun getLayoutId(): Int = LayoutIds.oa_content_info_banner

    override fun getStyleableId(): IntArray = StyleableIds.OAContentInfoBanner
}
