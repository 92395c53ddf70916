/*
 * Shows the virtual assistant notification settings screen, binds it to
 * VirtualAssistantSettingsViewModel and loads the current preferences on creation. When an update
 * fails, the view model posts the switch type, and the activity observes it and toggles the
 * matching switch back.
 */
package com.melneren.oneapp.ui.accountsettings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.databinding.ActivityVaSettingsBinding
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import app.resources.LayoutIds
import org.koin.androidx.viewmodel.ext.android.viewModel

class VirtualAssistantSettingsActivity : UiBaseActivity() {

    private val viewModel: VirtualAssistantSettingsViewModel by viewModel()

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        val binding = DataBindingUtil.setContentView<ActivityVaSettingsBinding>(
            this,
            LayoutIds.activity_va_settings
        )

        observeViewModel(viewModel)

        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        setToolbar(binding.vaToolbar)
        viewModel.fetchNotificationSettings()
        viewModel.getSwitchType().observe(this) { type ->
            toggleSwitchForType(binding, type)
        }
    }
    /**
     * toggle() flips the current state, so each posted type reverses its switch once.
     */
    private fun toggleSwitchForType(binding: ActivityVaSettingsBinding, type: String?) {
        when (type) {
            "weather" -> binding.weatherSwitch.toggle()
            "fuel" -> binding.maintenanceFuelSwitch.toggle()
            "navi" -> binding.connectedNavigationSwitch.toggle()
            else -> binding.allowNotificationsSwitch.toggle()   // Covers "global" and null
        }
    }
}
