/*
 * Row showing a label and a value, whose text views and container are looked up by id on each
 * access. When attributes are applied, the container's gravity inside its frame is set from the
 * android:layout_gravity attribute. Labels take string resources, while values take plain strings,
 * and blank values are shown as a dash.
 */
package oneapp.design.widgets.dashboard

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding4.setTextViewText
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getIntOrDefault
import oneapp.utilsnative.extensions.dash

class OAValueUnitInfo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : OABaseButton(context, attrs) {

    override fun getLayoutId(): Int {
        return LayoutIds.oa_value_unit
    }

    override fun getStyleableId(): IntArray {
        return StyleableIds.OAValueUnitInfo
    }

    override fun applyTypedArray(attrs: TypedArray) {
        // NO_GRAVITY is used when the attribute is unset.
        val gravity = attrs.getIntOrDefault(
            StyleableIds.OAValueUnitInfo_android_layout_gravity, Gravity.NO_GRAVITY
        )
        applyContainerGravity(gravity = gravity)
    }

    fun setLabel(@StringRes label: Int) {
        this.label.setTextViewText(label)
    }

    fun setValueWithUnit(value: String?) {
        // A null value leaves the previous text in place; blank input such as "  " is replaced by
        // the dash placeholder.
        if (value != null) {
            valueText.text =
                if (value.isBlank()) String.dash() else value
        }
    }

    fun setLoading(loading: Boolean) {
        // Passing false does not restore the earlier value, so callers must set it again with
        // setValueWithUnit.
        if (loading) {
            valueText.text = String.dash()
        }
    }

    private fun applyContainerGravity(gravity: Int) {
        // Keeps the container's existing FrameLayout params when it has them, otherwise builds
        // wrap_content params, so in the usual case only the gravity changes.
        val params = container.layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        params.gravity = gravity
        // Reassigning the params is what makes the container take up the new gravity.
        container.layoutParams = params
    }

    private val container: LinearLayoutCompat
        get() {
            return findViewById(ViewIds.OA_ValueUnit_Container)
        }

    private val valueText: OATextView
        get() {
            return findViewById(ViewIds.OA_ValueUnit_Value)
        }

    private val label: OATextView
        get() {
            return findViewById(ViewIds.OA_ValueUnit_Label)
        }
}
