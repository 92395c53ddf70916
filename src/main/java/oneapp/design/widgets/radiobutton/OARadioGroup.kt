/*
 * A vertical LinearLayout that keeps at most one OARadioButton child checked. On attach it listens
 * to each child's inner indicator, and when one becomes checked with a new id it stores that id
 * and unchecks every child with a different id.
 */
package oneapp.design.widgets.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.core.view.children

class OARadioGroup(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Null until the first check; children sharing one id are all treated as the selected one.
     */
    private var checkedId: Int? = null

    private val items: Sequence<View> get() = children

    init {
        orientation = VERTICAL
    }

    private fun forEachRadioButton(forEach: (OARadioButton) -> Unit) {
        for (view in items) {
            // Every child must be an OARadioButton, or this cast throws.
            forEach(view as OARadioButton)
        }
    }

    private fun bindCheckListener(radioButton: OARadioButton) {
        // Binding happens only on attach, so children added later are not bound.
        radioButton.radioButton.setOnCheckedChangeListener { button, isChecked ->
            onButtonChecked(radioButton, button, isChecked)
        }
    }

    private fun onButtonChecked(
        radioButton: OARadioButton,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // Unchecking the others fires this listener again with false, and this guard ignores that
        // call.
        if (isChecked && checkedId != radioButton.id) {
            checkedId = radioButton.id
            uncheckOthers()
        }
    }

    private fun uncheckOthers() {
        forEachRadioButton { radioButton -> uncheckIfNotSelected(radioButton) }
    }

    private fun uncheckIfNotSelected(radioButton: OARadioButton) {
        if (radioButton.id != checkedId) {
            radioButton.isChecked = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        forEachRadioButton(::bindCheckListener)
    }
}
