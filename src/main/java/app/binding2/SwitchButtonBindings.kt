/*
 * Binds a CompoundButton.OnCheckedChangeListener to an OASwitchButton by installing a lambda that
 * forwards each checked change, with the same button and state, to the bound callback.
 */
package app.binding2

import android.widget.CompoundButton
import androidx.databinding.BindingAdapter
import oneapp.design.widgets.checkable.OASwitchButton

object SwitchButtonBindings {

	@JvmStatic
	@BindingAdapter("onCheckedChanged")
	fun OASwitchButton.bindOnCheckedChanged(callback: CompoundButton.OnCheckedChangeListener) {
		setOnCheckedChangeListener { buttonView, isChecked ->
			dispatchCheckedChanged(callback, buttonView, isChecked)
		}
	}

	private fun dispatchCheckedChanged(
		callback: CompoundButton.OnCheckedChangeListener,
		buttonView: CompoundButton,
		isChecked: Boolean,
	) {
		callback.onCheckedChanged(buttonView, isChecked)
	}
}
