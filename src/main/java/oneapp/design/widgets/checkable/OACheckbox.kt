/*
 * A composite view built on OABaseButton that pairs a MaterialCheckBox with an OATextView label.
 * Both children are looked up by id on every access. Attributes from the OACheckboxNew styleable
 * set the enabled state, the checked state, the initial text, and a normal or light style that
 * picks both the label colour and the box drawable. A click anywhere on the view toggles the inner
 * checkbox before the base click handling runs, and the enabled state is pushed down to both
 * children. Each text setter ignores null input; otherwise it replaces the label text and forces
 * the label VISIBLE.
 */
package oneapp.design.widgets.checkable

import android.content.Context
import android.content.res.TypedArray
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding4.setTextViewText
import app.binding2.TextViewBindings.bindSourceText
import app.res.ColorIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import com.google.android.material.checkbox.MaterialCheckBox
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getIntOrNull
import oneapp.utils.extensions.getStringOrNull

class OACheckbox(context: Context, attrs: AttributeSet?) : OABaseButton(context, attrs) {

    /**
     * Calls findViewById each time it is read, so it only resolves after the layout from
     * getLayoutId has been inflated into this view.
     */
    internal val checkbox: MaterialCheckBox
        get() = findViewById(ViewIds.OA_Checkbox)
    private val textView: OATextView
        get() = findViewById(ViewIds.OA_Checkbox_Text)

    var movementMethod: MovementMethod
        get() = textView.movementMethod
        set(value) {
            textView.movementMethod = value
        }

    override fun getLayoutId() = LayoutIds.oa_checkbox_button

    override fun getStyleableId() = StyleableIds.OACheckboxNew

    /**
     * Enabled is applied before checked. When oaCheckboxStyle is absent, getIntOrNull gives null
     * and fromStyle falls back to NORMAL; a value of 1 maps to LIGHT and switches both the colour
     * and the drawable to their light variants.
     */
    override fun applyTypedArray(attrs: TypedArray) {
        isEnabled = attrs.getBooleanOrDefault(StyleableIds.OACheckboxNew_android_enabled, true)
        setChecked(attrs.getBooleanOrDefault(StyleableIds.OACheckboxNew_checked, false))

        val oaCheckboxStyle = OACheckboxStyle.fromStyle(
            attrs.getIntOrNull(StyleableIds.OACheckboxNew_oaCheckboxStyle)
        )

        textView.setTextColor(
            ContextCompat.getColor(
                context,
                if (oaCheckboxStyle.isLight()) ColorIds.oa_checkbox_text_selector_light else ColorIds.oa_checkbox_text_selector
            )
        )

        checkbox.buttonDrawable = ContextCompat.getDrawable(
            context,
            if (oaCheckboxStyle.isLight()) DrawableIds.oa_checkbox_button_selector_light else DrawableIds.oa_checkbox_button_selector
        )

        // setText runs only when the attribute yields a string, so a missing android:text leaves
        // the label exactly as inflated.
        attrs.getStringOrNull(context, StyleableIds.OACheckboxNew_android_text)?.also(::setText)
    }

    /**
     * Makes the whole composite the click and focus target, so taps reach performClick. Turning
     * off clipping lets the children draw past this view's padding and bounds.
     */
    override fun onViewInflated() {
        isClickable = true
        isFocusable = true
        clipToPadding = false
        clipChildren = false
    }

    /**
     * A null resId is a no-op: it neither clears the current text nor hides the label.
     */
    fun setText(@StringRes resId: Int?) {
        resId?.also {
            textView.setTextViewText(resId)
            textView.visibility = View.VISIBLE
        }
    }

    fun setText(text: CharSequence?) {
        text?.also {
            textView.text = text
            textView.visibility = View.VISIBLE
        }
    }

    val isCheckedState: Boolean get() = checkbox.isChecked

    /**
     * The toggle happens before super.performClick, so click listeners on this view already see
     * the new value through isCheckedState. The checkbox's own change listener fires synchronously
     * inside toggle.
     */
    override fun performClick(): Boolean {
        checkbox.toggle()

        return super.performClick()
    }

    fun setChecked(value: Boolean) {
        checkbox.isChecked = value
    }

    /**
     * The label gets the enabled flag as its selected state, not as its enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        checkbox.isEnabled = enabled
        textView.isSelected = enabled
    }

    internal fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkbox.setOnCheckedChangeListener(listener)
    }

    fun setSourceText(source: BindingTextSource?) {
        source?.also {
            textView.bindSourceText(source)
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * The style integer is what the oaCheckboxStyle attribute holds, so 0 is NORMAL and 1 is
     * LIGHT.
     */
    enum class OACheckboxStyle(val style: Int) {
        NORMAL(0),
        LIGHT(1);

        fun isLight(): Boolean {
            return this == LIGHT
        }

        companion object {
            // Falls back to NORMAL when no style matches the given value.
            fun fromStyle(input: Int?) = values().find { input?.equals(it.style) ?: false } ?: NORMAL
        }
    }
}
