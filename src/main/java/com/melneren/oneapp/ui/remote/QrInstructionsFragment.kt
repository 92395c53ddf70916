/*
 * Runs a four-step remote activation walkthrough inside a data-binding fragment. Each continue tap
 * rewrites the heading, picture and description and highlights one step indicator. The last step
 * swaps continue for two buttons that open QRScanActivity in remote-auth mode, either on the QR
 * screen or on manual code entry. Rendering depends on stepIndex starting at 0 and on bindView
 * drawing the first step as soon as the view is bound.
 */
package com.melneren.oneapp.ui.remote

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import com.melneren.oneapp.databinding.FragmentQrInstructionBinding
import com.melneren.oneapp.ui.baseclasses.BaseDataBindingFragment
import com.melneren.oneapp.ui.vinscan.QRScanActivity

@StabilityInferred(parameters = 0)
class QrInstructionsFragment : BaseDataBindingFragment<FragmentQrInstructionBinding>() {

    /**
     * Index of the step the next updateStep call will draw. Steps 0 to 2 increment it after
     * drawing, and step 3 leaves it at 3, so the walk stops on the last screen.
     */
    private var stepIndex = 0

    companion object {
        private val TAG = QrInstructionsFragment::class.java.simpleName

        /**
         * RemoteActivationActivity uses this as the tag when it puts the fragment into its
         * container.
         */
        fun getLogTag(): String {
            return TAG
        }

        fun newInstance(): QrInstructionsFragment {
            return QrInstructionsFragment()
        }
    }

    override fun bindView(binding: FragmentQrInstructionBinding, savedInstance: Bundle?) {
        // Listeners are attached first, and setupClickListeners then draws step 0 itself, so no
        // other initial render is needed.
        setupClickListeners()
    }

    override val layoutRes: Int get() {
        return LayoutIds.fragment_qr_instruction
    }

    private fun setupClickListeners() {
        viewDataBinding.continueButton.setOnClickListener {
            updateStep()
        }
        viewDataBinding.scanQrButton.setOnClickListener {
            launchScanner(true)
        }
        viewDataBinding.enterCodeButton.setOnClickListener {
            launchScanner(false)
        }
        // This first call draws step 0 and leaves stepIndex at 1, so the first continue tap shows
        // the second screen.
        updateStep()
    }

    /**
     * isQr becomes the show_qr_screen extra: true from scanQrButton, false from enterCodeButton,
     * and remote_auth is always true. Nothing is launched while the fragment has no activity.
     */
    private fun launchScanner(isQr: Boolean) {
        activity?.apply {
            val intent = Intent(activity, QRScanActivity::class.java).apply {
                putExtra("remote_auth", true)
                putExtra("show_qr_screen", isQr)
            }
            this.startActivity(intent)
        }
    }

    private fun updateStep() {
        // The label is one-based, so stepIndex 2 is shown as step 3.
        viewDataBinding.stepView.text = getString(StringResourceIds.RemoteActivation_step_text, stepIndex + 1)
        // Indicator backgrounds are set and never reset, so each highlighted step stays
        // highlighted as the walk goes on.
        when (stepIndex) {
            0 -> {
                viewDataBinding.headUnitImage.setImageResource(DrawableIds.settings_remote)
                viewDataBinding.stepFirst.setBackgroundResource(ColorIds.code_edit_text_background)
                val descriptionText = getString(StringResourceIds.vehicle_settings_info)
                // If the text has no "(", indexOf returns -1 and the icon span lands on the first
                // character, from 0 to 1.
                val vehicleInfoIndex = descriptionText.indexOf("(")
                val spannedString = SpannableString(descriptionText)
                // The character right after "(" is replaced by the settings icon
                activity?.let {
                    ContextCompat.getDrawable(it, DrawableIds.settings_icon)?.apply {
                        // An ImageSpan draws its drawable at the drawable's bounds, which are
                        // empty by default, so without this the icon would take no space.
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        spannedString.setSpan(ImageSpan(this), vehicleInfoIndex + 1, vehicleInfoIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        // The description is replaced only when the activity and the drawable are
                        // both present; otherwise the layout's text stays.
                        viewDataBinding.verificationDescription.text = spannedString
                    }
                }
                // The step advances even if the icon text was not set.
                stepIndex++
            }
            1 -> {
                viewDataBinding.verifyHeading.text = getString(StringResourceIds.remoteActivation_link_vehicle)
                viewDataBinding.headUnitImage.setImageResource(DrawableIds.settings_scroll)
                viewDataBinding.stepThird.setBackgroundResource(ColorIds.code_edit_text_background)
                viewDataBinding.verificationDescription.text = getString(StringResourceIds.remote_link_profile_sub)
                stepIndex++
            }
            2 -> {
                viewDataBinding.verifyHeading.text = getString(StringResourceIds.remoteActivation_access_qr)
                viewDataBinding.headUnitImage.setImageResource(DrawableIds.remote_activation_with_app)
                viewDataBinding.stepFourth.setBackgroundResource(ColorIds.code_edit_text_background)
                viewDataBinding.verificationDescription.text = getString(StringResourceIds.remote_linked_vehicle)
                stepIndex++
            }
            // Final step: stepIndex is not advanced, and continue is hidden, so only the two
            // scanner buttons can move the user on.
            3 -> {
                viewDataBinding.verifyHeading.text = getString(StringResourceIds.remoteActivation_qr_access)
                viewDataBinding.headUnitImage.setImageResource(DrawableIds.settings_apps_scanqr_code)
                viewDataBinding.stepSecond.setBackgroundResource(ColorIds.code_edit_text_background)
                viewDataBinding.verifySubHeading.text = getString(StringResourceIds.RemoteActivation_use_mobile_text)
                viewDataBinding.verificationDescription.text = getString(StringResourceIds.remote_access_qr_code)
                viewDataBinding.apply {
                    continueButton.visibility = View.GONE
                    scanQrButton.visibility = View.VISIBLE
                    enterCodeButton.visibility = View.VISIBLE
                }
            }
        }
    }
}
