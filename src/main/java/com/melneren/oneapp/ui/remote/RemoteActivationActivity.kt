/*
 * Shows the remote activation entry screen with two paths. One hides the info block and loads
 * QrInstructionsFragment into a container; the other opens QRScanActivity directly in remote-auth
 * mode. Vehicle info from the injected PreferenceHolder picks guest or standard wording, both in
 * onCreate and again when the fragment is shown.
 */
package com.melneren.oneapp.ui.remote

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.databinding.ActivityRemoteActivationBinding
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.vinscan.QRScanActivity
import oneapp.framework.sources.preferences.old.PreferenceHolder

@StabilityInferred(parameters = 0)
class RemoteActivationActivity : UiBaseActivity() {

    /**
     * Assigned in onCreate; any read before that throws because the property is lateinit.
     */
    lateinit var binding: ActivityRemoteActivationBinding

    private val preferences: PreferenceHolder by inject()

    /**
     * Looked up through findViewById on every access rather than through the binding.
     */
    private val remoteInfoView: View
        get() = findViewById(ViewIds.remote_info_ll)

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_remote_activation)

        binding.qrInstructionsButton.setOnClickListener {
            remoteInfoView.visibility = View.GONE
            showFragment(QrInstructionsFragment.newInstance(), QrInstructionsFragment.getLogTag())
        }

        // Unlike the fragment's buttons, this launch sets no show_qr_screen extra.
        binding.skipQrButton.setOnClickListener { launchScanner() }

        // Any click on the toolbar closes the activity.
        binding.toolbar.setOnClickListener { finish() }
        // With no stored vehicle info, the default wording from the layout stays.
        preferences.getVehicleInfo()?.also { vehicleInfo ->
            if (vehicleInfo.isRemoteOnlyUser()) {
                applyGuestUi()
            }
        }

    }

    private fun showFragment(fragment: Fragment, tag: String) {
        // "== true" treats missing vehicle info as a non-guest user.
        if (preferences.getVehicleInfo()?.isRemoteOnlyUser() == true) {
            binding.toolbar.title = getString(StringResourceIds.guest_verication_title)
        } else {
            binding.toolbar.title = getString(StringResourceIds.remoteActivation_active)
        }
        // replace drops any fragment already in the container, and with no back stack entry, back
        // leaves the activity instead of returning to the info view.
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.guest_verification_fl, fragment, tag)
            .commit()
    }

    private fun launchScanner() {
        val intent = Intent(this, QRScanActivity::class.java).apply {
            putExtra("remote_auth", true)
        }
        startActivity(intent)
    }

    private fun applyGuestUi() {
        binding.toolbar.title = getString(StringResourceIds.guest_remote_title)
        binding.verifyHeadingSub.text = getString(StringResourceIds.guest_remoteActivation_verify_access_sub)
        binding.verifyHeading.text = getString(StringResourceIds.guest_remote_title)
    }
}
