/*
 * Displays a service-trials information screen: onCreate sets the layout through data binding and
 * wires its dashboard button to onCloseClick, which calls goToDashboard.
 */
package com.melneren.oneapp.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ActivityServicesTrialsInfoBinding
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity

class ServiceTrialsInfoActivity : UiBaseActivity() {

    companion object {
    }

    private fun onCloseClick(view: View) {
        goToDashboard()
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        // setContentView installs the layout and returns its binding, whose goDashboardButton gets
        // the listener below.
        val binding =
            DataBindingUtil.setContentView<ActivityServicesTrialsInfoBinding>(this, LayoutIds.activity_services_trials_info)

        binding.goDashboardButton.setOnClickListener { view -> onCloseClick(view) }
    }
}
