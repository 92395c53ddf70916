/*
 * A state panel that shows an icon, a title and a description, such as for loading, error or empty
 * results. The layout comes from getLayoutId through the base button class, and the child views
 * are found by id each time they are used. setState picks the drawable from a sealed IconState and
 * rotates it only for LoadingIcon, and detaching also stops the rotation. The text setters take
 * either a resource id or a CharSequence.
 */
package oneapp.design.widgets.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import app.binding2.TextViewBindings2.bindTextKey
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import kotlin.jvm.JvmField
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.startSlowRotate
import app.binding4.setTextViewText as bindTextRes

@StabilityInferred(parameters = 1)
class OAStateView(
    context: Context,
    attrs: AttributeSet?
) : OABaseButton(context, attrs) {

    override fun getLayoutId() = LayoutIds.oa_state_view

    /**
     * An empty array gives the base class no styleable ids for this view.
     */
    override fun getStyleableId(): IntArray = IntArray(0)

    override fun onDetachedFromWindow() {
        // Clears the icon's rotation so a loading spinner does not keep animating after the view
        // leaves the window.
        stopIconAnimation()
        super.onDetachedFromWindow()
    }

    fun setDescription(
        @StringRes descriptionResId: Int?
    ) {
        // A null id leaves the current description as it is.
        descriptionResId?.let { description.bindTextRes(it) }
    }

    fun setTitle(
        @StringRes titleResId: Int
    ) {
        title.bindTextRes(titleResId)
        // Setting a title always makes it visible, which undoes an earlier
        // setTitleVisiblity(GONE).
        title.visibility = VISIBLE
    }

    fun setDescription(
        description: CharSequence?
    ) {
        // A plain String is bound as a key, while spanned text and null are set directly, with
        // LinkMovementMethod so clickable spans respond to taps.
        if (description is String) {
            this.description.bindTextKey(description)
        } else {
            this.description.movementMethod = LinkMovementMethod.getInstance()
            this.description.text = description
        }
    }

    fun setTitle(
        title: CharSequence?
    ) {
        if (title is String) {
            this.title.bindTextKey(title)
        } else {
            this.title.text = title
        }
    }

    fun setState(
        state: IconState?
    ) {
        // A null state changes nothing, so the icon and its animation stay as they were.
        state?.let {
            when (it) {
                is IconState.LoadingIcon ->
                    startIconAnimation()
                else ->
                    stopIconAnimation()
            }

            // For example, LoadingIcon starts the rotation and then shows the spinner drawable.
            icon.setImageResource(it.iconResId)
        }
    }

    fun setTitleVisiblity(@StringRes visibility: Int) {
        title.visibility = visibility
    }

    /**
     * These getters call findViewById on every access and do not cache the result.
     */
    private val description: OATextView get() = findViewById(ViewIds.OA_State_View_Description)
    private val icon: OAImageView get() = findViewById(ViewIds.OA_State_View_Icon)
    private val title: OATextView get() = findViewById(ViewIds.OA_State_View_Title)

    private fun startIconAnimation() {
        icon.startSlowRotate()
    }

    private fun stopIconAnimation() =
        icon.clearAnimation()

    sealed class IconState(
        @DrawableRes val iconResId: Int
    ) {

        data class Custom(@DrawableRes private val imageId: Int) : IconState(imageId)

        object ErrorIcon : IconState(DrawableIds.oa_ic_error)

        object LoadingIcon : IconState(DrawableIds.oa_ic_big_spinner)

        object NoContractsIcon : IconState(DrawableIds.oa_ic_no_contracts)

        object NoDataIcon : IconState(DrawableIds.oa_ic_no_data)

        object NoResultIcon : IconState(DrawableIds.oa_ic_no_result)

        object SuccessIcon : IconState(DrawableIds.oa_ic_success_check_mark)

        object NoSchedulesIcon : IconState(DrawableIds.oa_ic_no_schedules)

        // The JvmField constants let Java callers reach the singleton states as static fields.
        companion object {
            @JvmField
            val SUCCESS: IconState = SuccessIcon

            @JvmField
            val NO_RESULT: IconState = NoResultIcon

            @JvmField
            val NO_CONTRACTS: IconState = NoContractsIcon

            @JvmField
            val NO_DATA: IconState = NoDataIcon

            @JvmField
            val NO_SCHEDULES: IconState = NoSchedulesIcon

            @JvmField
            val ERROR: IconState = ErrorIcon

            @JvmField
            val LOADING: IconState = LoadingIcon
        }
    }
}
