/*
 * A row view that shows a title, an optional subtitle and a divider next to a Material radio
 * indicator, inflated from the layout and styleable array it hands to OABaseButton.
 * applyTypedArray copies XML text and the divider flag into the child views, and onViewInflated
 * makes clicks on the row or on the indicator check it and then notify clickListener. Saved state
 * is kept inside this view's own entry: the child states are bundled into its Parcelable instead
 * of being sent to each child by id, so several rows whose children share ids keep their states
 * apart.
 */
package oneapp.design.widgets.radiobutton

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View

import com.google.android.material.radiobutton.MaterialRadioButton

import app.res.AttrIds
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds

import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getParcelableCompat
import oneapp.utils.extensions.getSparseParcelableArrayCompat
import oneapp.utils.extensions.getStringOrNull
import oneapp.utils.extensions.resolveColorOrAttr
import oneapp.utils.extensions.restoreChildViewStates
import oneapp.utils.extensions.saveChildViewStates

class OARadioButton(
    context: Context,
    attrs: AttributeSet?
) : OABaseButton(context, attrs) {

    override fun getLayoutId(): Int = LayoutIds.oa_radio_button

    /**
     * Each getter calls findViewById on every access and returns a non-null type, so it relies on
     * the layout already being inflated with these ids.
     */
    val divider: View get() = findViewById(ViewIds.divider)
    val subtitleTv: OATextView get() = findViewById(ViewIds.subtitle)
    val titleTv: OATextView get() = findViewById(ViewIds.title)
    val radioButton: MaterialRadioButton get() = findViewById(ViewIds.radioButton)

    /**
     * Called after either click path has checked the indicator, with this row as the view.
     */
    var clickListener: OnClickListener? = null

    /**
     * Has no field of its own and reads and writes the inner radio button; OARadioGroup unchecks
     * rows through this setter.
     */
    var isChecked: Boolean
        get() = radioButton.isChecked
        set(value) { radioButton.isChecked = value }

    override fun getStyleableId(): IntArray = StyleableIds.OARadioButton

    /**
     * A null value leaves the current text in place rather than clearing it, so a missing XML
     * attribute keeps the layout's text.
     */
    fun setTitle(value: CharSequence?) {
        value?.let { titleTv.text = it }
    }

    fun setSubitle(value: CharSequence?) {
        value?.let { subtitleTv.text = it }
    }

    /**
     * Null leaves visibility unchanged, and false uses GONE so a hidden divider takes no space.
     */
    private fun setDividerEnabled(value: Boolean?) {
        value?.let { divider.visibility = if (it) View.VISIBLE else View.GONE }
    }

    override fun applyTypedArray(attrs: TypedArray) {
        setTitle(attrs.getStringOrNull(context, StyleableIds.OARadioButton_android_text))
        setSubitle(attrs.getStringOrNull(context, StyleableIds.OARadioButton_radioButtonSubtitle))
        // getBoolean never returns null, so the divider ends up hidden unless the attribute is
        // true.
        setDividerEnabled(attrs.getBoolean(StyleableIds.OARadioButton_dividerEnabled, false))
    }

    override fun onViewInflated() {
        super.onViewInflated()
        // A tap only ever checks and never unchecks, which keeps radio behaviour.
        setOnClickListener {
            radioButton.isChecked = true
            clickListener?.onClick(this@OARadioButton)
        }
        // The indicator handles its own clicks and never reaches the row's listener, so it needs
        // the same handler.
        radioButton.setOnClickListener {
            radioButton.isChecked = true
            clickListener?.onClick(this@OARadioButton)
        }

        // Entries are matched in order: the checked state gets the selected colour, and the
        // negated entry covers every other state.
        radioButton.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                context.resolveColorOrAttr(AttrIds.OA_RadioButtonSelectedColor),
                context.resolveColorOrAttr(AttrIds.OA_RadioButtonUnSelectedColor)
            )
        )
    }

    // region ONLY SELF STATES
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's onSaveInstanceState runs, and its children are not visited here.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * The bundle holds the superclass state and the child states under two keys.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
            putSparseParcelableArray(CHILDREN_STATE_KEY, this@OARadioButton.saveChildViewStates())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var viewState = state
        // State that is not a Bundle goes to super unchanged; a Bundle's child states are restored
        // before the inner state is unwrapped.
        if (viewState is Bundle) {
            viewState.getSparseParcelableArrayCompat(CHILDREN_STATE_KEY, Parcelable::class.java)
                ?.let { children -> this.restoreChildViewStates(children) }
            // super must get back the object it saved, not the wrapping Bundle.
            viewState = viewState.getParcelableCompat(SUPER_STATE_KEY, Parcelable::class.java)
        }

        super.onRestoreInstanceState(viewState)
    }
    // endregion ONLY SELF STATES

    companion object {
        private const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
        private const val CHILDREN_STATE_KEY = "CHILDREN_STATE_KEY"
    }
}
