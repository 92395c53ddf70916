/*
 * Data binding adapters for OABaseListButton that turn layout attributes into calls on the button.
 * Text attributes take an int and pass it through getContextString before setting it. Switch
 * bindings attach one listener to both the end and the bottom switch, but only to those visible
 * when the binding runs. A switch shown later gets no listener until the binding runs again.
 */
@file:JvmName("ListButtonBindings")

package oneapp.design.widgets.extensions

import android.widget.CompoundButton
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import app.binding2.RadioButtonBindings.bindEnabled
import app.binding2.RadioButtonBindings.bindOnClick
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.design.widgets.checkable.OASwitchButton
import oneapp.utils.extensions.getContextString

@BindingAdapter("captionText")
fun OABaseListButton.bindCaptionText(value: Int) {
    setCaptionText(context.getContextString(value))
}

@BindingAdapter("endText")
fun OABaseListButton.bindEndText(value: Int) {
    setEndText(context.getContextString(value))
}

@BindingAdapter("labelText")
fun OABaseListButton.bindLabelText(value: Int) {
    setLabelText(context.getContextString(value))
}

@BindingAdapter("android:text")
fun OABaseListButton.bindText(value: Int) {
    setText(context.getContextString(value))
}

@BindingAdapter("switchEnabled")
fun OABaseListButton.bindSwitchEnabled(enabled: Boolean?) {
    // A null value changes nothing; otherwise the end switch and the end radio get the same
    // enabled state, and both get actionExternal as their click handler.
    enabled?.let {
        endSwitch.isEnabled = it
        endSwitch.setOnClickListener(actionExternal)
        endRadio.isEnabled = it
        endRadio.bindEnabled(it)
        endRadio.bindOnClick(actionExternal)
    }
}

/**
 * With requireAll = false a layout may omit onlyUserInteraction; it then arrives as null, which
 * selects the checked-change listener path.
 */
@BindingAdapter(value = ["onSwitchCheckedChangedListener", "onlyUserInteraction"], requireAll = false)
fun OABaseListButton.setSwitchListeners(listener: CompoundButton.OnCheckedChangeListener, onlyUserInteraction: Boolean?) {
    bindSwitchListener(endSwitch, listener, onlyUserInteraction)
    bindSwitchListener(bottomSwitch, listener, onlyUserInteraction)
}

private fun bindSwitchListener(switchButton: OASwitchButton, listener: CompoundButton.OnCheckedChangeListener, onlyUserInteraction: Boolean?) {
    if (switchButton.isVisible) {
        if (onlyUserInteraction == true) {
            // Reports only clicks, not programmatic state changes.
            switchButton.setOnClickListener {
                // The listener receives the inner toggle and its current isChecked, not
                // switchButton itself.
                listener.onCheckedChanged(switchButton.toggle, switchButton.toggle.isChecked)
            }
        } else {
            // Without onlyUserInteraction set to true, the listener goes to the switch's own
            // checked-change hook.
            switchButton.setOnCheckedChangeListener(listener)
        }
    }
}

@BindingAdapter("checkboxEnabled")
fun OABaseListButton.setCheckboxEnabled(enabled: Boolean?) {
    // Null leaves the start checkbox's enabled state unchanged.
    enabled?.let { startCheckbox.isEnabled = it }
}

/**
 * value is a drawable resource id; 0 leaves the icons as they are. Both start icons get it, so
 * whichever the leading item type shows has it.
 */
@BindingAdapter("iconRes")
fun OABaseListButton.setIconRes(@DrawableRes value: Int) {
    // Both getDrawable calls use the same id, so each start icon gets its own drawable instance.
    if (value != 0) {
        setStartSmallImageSrc(AppCompatResources.getDrawable(context, value))
        setStartLargeImageSrc(AppCompatResources.getDrawable(context, value))
    }
}
