/*
 * Banner with an info icon, a title, a description, an optional action icon and a background,
 * built on OABaseButton, to which it supplies the layout id, the styleable id and attribute
 * handling. applyTypedArray feeds each styled attribute into a setter. Callers can later change
 * the texts, load the icon from a URL and attach an action to the action icon. Child views are
 * looked up by id on every access.
 */
package oneapp.design.widgets.infobanner

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ImageViewBindings.bindImage
import drawable.DrawableSource
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.extensions.setStringOrHide
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.text.OATextView
import oneapp.utils.bases.image.GlideFit
import oneapp.utils.extensions.getDrawableOrNull
import oneapp.utils.extensions.getStringOrNull
import oneapp.utils.extensions.getViewString
import oneapp.utils.extensions.setVisibleOrHidden
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds

@StabilityInferred(parameters = 1)
class OANotificationBanner : OABaseButton {

    private val actionIcon: OAImageView
        get() = findViewById(ViewIds.OANotificationBanner_Action_Icon)
    private val container: ConstraintLayout
        get() = findViewById(ViewIds.OANotificationBanner_Container)
    private val descriptionText: OATextView
        get() = findViewById(ViewIds.OANotificationBanner_Text)
    private val infoIcon: OAImageView
        get() = findViewById(ViewIds.OANotificationBanner_Icon)
    private val titleText: OATextView
        get() = findViewById(ViewIds.OANotificationBanner_Title)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A null drawable changes nothing; a non-null one makes the action icon visible and sets it as
     * the image.
     */
    private fun setActionImageSrc(drawable: Drawable?) {
        drawable?.let {
            actionIcon.setVisibleOrHidden(true)
            actionIcon.setImageDrawable(it)
        }
    }

    /**
     * This is an overload by parameter type, not an override of View.setBackgroundResource. It
     * sets the inner container's background, and null keeps the current one.
     */
    private fun setBackgroundResource(drawable: Drawable?) {
        drawable?.let {
            container.background = it
        }
    }

    /**
     * The String overloads hand null on to setStringOrHide, whereas the resource-id overloads skip
     * a null id entirely.
     */
    fun setDescriptionText(value: String?) {
        descriptionText.setStringOrHide(value)
    }

    private fun setImageSrc(drawable: Drawable?) {
        drawable?.let {
            infoIcon.setVisibleOrHidden(true)
            infoIcon.setImageDrawable(it)
        }
    }

    fun setTitleText(value: String?) {
        titleText.setStringOrHide(value)
    }

    fun setDescriptionText(@StringRes value: Int?) {
        value?.let {
            descriptionText.setStringOrHide(getViewString(it))
        }
    }

    /**
     * Loads the URL into the info icon through bindImage with an empty placeholder drawable.
     * Unlike setImageSrc, it does not change the icon's visibility.
     */
    fun setImageUrl(url:String?){
        infoIcon.bindImage(url,DrawableSource.EmptyDrawable,GlideFit.CENTER)
    }

    /**
     * The Kotlin lambda is wrapped in a click listener on the action icon, which replaces any
     * earlier listener.
     */
    fun setOnActionListener(listener: () -> Unit) {
        actionIcon.setOnClickListener {
            listener.invoke()
        }
    }

    fun setTitleText(@StringRes value: Int?) {
        value?.let {
            titleText.setStringOrHide(getViewString(it))
        }
    }

    override fun applyTypedArray(typedArray: TypedArray) {
        setImageSrc(typedArray.getDrawableOrNull(StyleableIds.OANotificationBanner_notificationImageSrc))
        setActionImageSrc(typedArray.getDrawableOrNull(StyleableIds.OANotificationBanner_notificationActionImageSrc))
        setDescriptionText(typedArray.getStringOrNull(
            context,
            StyleableIds.OANotificationBanner_notificationDescription)
        )
        setTitleText(typedArray.getStringOrNull(
            context,
            StyleableIds.OANotificationBanner_notificationTitle)
        )
        // The attribute is read as a drawable, not as a color, and is applied to the container.
        setBackgroundResource(typedArray.getDrawableOrNull(StyleableIds.OANotificationBanner_notificationBackgroundColor))
    }

    override fun getLayoutId(): Int = LayoutIds.oa_notification_banner

    override fun getStyleableId(): IntArray = StyleableIds.OANotificationBanner
}
