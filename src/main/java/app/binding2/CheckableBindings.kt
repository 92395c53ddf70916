@file:JvmName("CheckableBindings")

package app.binding2

import android.widget.CompoundButton
import androidx.databinding.BindingAdapter
import oneapp.design.widgets.checkable.OACheckbox

@BindingAdapter(value = ["isChecked"], requireAll = false)
fun OACheckbox.bindChecked(isChecked: Boolean) {
    setChecked(isChecked)
}

@BindingAdapter(value = ["onCheckedChanged", "onlyUserAction"], requireAll = false)
fun OACheckbox.onCheckedWithUserInteraction(
    callback: CompoundButton.OnCheckedChangeListener,
    onlyUserInteraction: Boolean?
) {
    // In this mode a programmatic setChecked does not reach callback. The click handler reports
    // the checked state as read after the click.
    if(onlyUserInteraction==true) {
        // callback is invoked only when the user clicks the checkbox
        setOnClickListener {
            callback.onCheckedChanged(checkbox, checkbox.isChecked)
        }
    } else {
        // callback is handed to the checkbox's own checked-change listener
        setOnCheckedChangeListener(callback)
    }
}
