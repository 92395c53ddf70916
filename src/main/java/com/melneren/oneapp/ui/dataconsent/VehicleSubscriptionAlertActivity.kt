/*
 * Shows a queue of vehicle subscription alerts one at a time and collects the user's consent for
 * each. The ViewModel posts the current alert, and bindAlert lays out the screen by category:
 * GPS_OFFSET gets a proceed toolbar with a confirm dialog, a learn-more link and a dealer button,
 * while CDMA gets an inline link and an agree button. Confirming or agreeing calls submitConsent,
 * which advances the ViewModel to its next alert. When no alerts remain, finishEvent closes the
 * screen with RESULT_OK. The observers are attached in onCreate before loadAlerts, which posts the
 * first alert.
 */
package com.melneren.oneapp.ui.dataconsent

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.button.MaterialButton
import com.melneren.oneapp.databinding.ActivityCdmaAcknowledgeBinding
import com.melneren.oneapp.domainoneapp.subscription.VehicleSubscriptionAlert
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.scheduledmaint.ScheduleMaintenanceMainActivity
import com.melneren.oneapp.util.CommonUtils
import com.melneren.oneapp.util.ImageLoadUtils

import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds

import app.network.RefundResult
import app.util.ActivityHelper
import dialogs.DialogActionListener
import dialogs.DialogHelper

import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utilsnative.extensions.equalsIgnoreCase

import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleSubscriptionAlertActivity : UiBaseActivity() {

    /**
     * Resolved through Koin and scoped to this activity, so the data binding, the observers and
     * the click handlers all share one instance.
     */
    private val viewModel: VehicleSubscriptionAlertViewModel by viewModel()
    /**
     * Each getter calls findViewById on every access, so these are only usable after
     * setContentView has run in onCreate.
     */
    private val logoImage get() = findViewById<ImageView>(ViewIds.iv_gps_off_set_logo)
    private val headerText get() = findViewById<TextView>(ViewIds.gps_off_set_header_txt)
    private val subHeaderText get() = findViewById<TextView>(ViewIds.gps_offset_sub_header_txt)
    private val descriptionText get() = findViewById<TextView>(ViewIds.gps_off_set_description_txt)
    private val learnMoreText get() = findViewById<TextView>(ViewIds.gps_off_set_learn_more_txt)
    private val contactDealerButton get() = findViewById<MaterialButton>(ViewIds.btn_contact_dealer)
    private val proceedToolbar get() = findViewById<View>(ViewIds.toolbar_proceed)

    // Appends a bold, accent-coloured link to the requirement text that opens the given url.
    private fun setupCdmaLink(url: String?) {
        // The plain requirement text is set first and the link is appended after it, because
        // append keeps the text that is already there.
        val beforeLink = getString(StringResourceIds.cdma_3g_requirement_bottom)
        learnMoreText.text = beforeLink
        val linkText = " " + getString(StringResourceIds.cdma_3g_requirement_link)
        val spannableString = SpannableString(linkText)
        val spannableString2 = SpannableString(spannableString.toString())
        // Every span covers the whole link text, including its leading space, so the space is also
        // bold, coloured and clickable.
        spannableString2.setSpan(StyleSpan(Typeface.BOLD), 0, linkText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString2.setSpan(ForegroundColorSpan(getColor(ColorIds.colorAccent)), 0, linkText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString2.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                ActivityHelper.openInCustomTab(this@VehicleSubscriptionAlertActivity, url)
            }
            override fun updateDrawState(ds: TextPaint) {
                // ClickableSpan underlines its text by default; this turns the underline off so
                // the link shows only as bold and coloured.
                ds.isUnderlineText = false
            }
        }, 0, linkText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        learnMoreText.append(spannableString2)
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        learnMoreText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Each catogery value is matched against the alert's category.
     */
    enum class CategoryConstants(val catogery: String) {
        GPS_OFFSET("GPS_OFFSET"),
        CDMA("3G_CDMA")
    }

    /**
     * A null alert changes nothing. The category is compared ignoring case. A category that
     * matches neither constant skips both branches but still gets its image, title and subtitle
     * set.
     */
    private fun bindAlert(alert: VehicleSubscriptionAlert?) {
        alert?.apply {
            if (CategoryConstants.GPS_OFFSET.catogery.equalsIgnoreCase(this.category)) {
                proceedToolbar.visibility = View.VISIBLE
                // The proceed toolbar does not submit consent directly; it first asks for
                // confirmation.
                proceedToolbar.setOnClickListener(::showConfirmDialog)
                learnMoreText.setTextColor(ContextCompat.getColor(this@VehicleSubscriptionAlertActivity, ColorIds.colorAccent))
                learnMoreText.text = getString(StringResourceIds.Common_learn_more)
                // Opens the alert's url through the docs viewer in the in-app web screen.
                learnMoreText.setOnClickListener { openAlertUrl(alert, it) }
                descriptionText.text = alert.body
                contactDealerButton.text = getString(StringResourceIds.contact_dealer)
                contactDealerButton.setOnClickListener(::openScheduleMaintenance)
            } else if (CategoryConstants.CDMA.catogery.equalsIgnoreCase(this.category)) {
                learnMoreText.setTextColor(ContextCompat.getColor(this@VehicleSubscriptionAlertActivity, ColorIds.almostBlack87))
                setupCdmaLink(alert.url)
                proceedToolbar.visibility = View.GONE
                logoImage.setImageResource(DrawableIds.cdma_icon)
                descriptionText.text = alert.body
                // The placeholder is matched ignoring case and replaced with the names passed in
                // through the intent. For example, "Covers <selected_products>" with names "A, B"
                // becomes "Covers A, B".
                descriptionText.text = alert.body?.replace("<SELECTED_PRODUCTS>", viewModel.getSelectedNames(), true)
                contactDealerButton.text = getString(StringResourceIds.DataConsents_agree_and_continue)
                contactDealerButton.setOnClickListener(::acceptCdmaConsent)
            }
            // This runs after the category branch, so when the alert has an image it replaces the
            // CDMA icon.
            image?.let { ImageLoadUtils.loadImage(this@VehicleSubscriptionAlertActivity, it, logoImage) }
            headerText.text = alert.title
            // Only a null subtitle hides the sub-header; an empty string still shows it.
            if (alert.subtitle == null) subHeaderText.visibility = View.GONE
            else {
                subHeaderText.visibility = View.VISIBLE
                subHeaderText.text = alert.subtitle
            }
        }
    }

    /**
     * Yes submits consent, which moves to the next alert or finishes. Back calls finish without
     * setResult, so the contract reads the outcome as Declined.
     */
    private fun showConfirmDialog(view:View) {
        DialogHelper.showConfirmDialog(this, null,
            DialogTextModel(StringResourceIds.Common_are_you_sure),
            DialogTextModel(StringResourceIds.Common_yes),
            DialogTextModel(StringResourceIds.Common_back),
            object : DialogActionListener {
                override fun onCancelClick() {
                    finish()
                }

                override fun onConfirmClick() {
                    viewModel.submitConsent()
                }
            }, false)
    }
    private fun openAlertUrl(item: VehicleSubscriptionAlert, view: View) = CommonUtils.startInternalWeb(this, ActivityHelper.buildDocsViewerUrl(item.url), null)

    private fun openScheduleMaintenance(view: View) {
        startActivity(Intent(this, ScheduleMaintenanceMainActivity::class.java))
    }

    /**
     * Unlike GPS_OFFSET, CDMA consent is sent without a confirmation dialog.
     */
    private fun acceptCdmaConsent(view: View) {
        viewModel.submitConsent()
    }

    /**
     * RESULT_OK is what makes the contract return Accepted.
     */
    private fun finishWithResult(result: RefundResult) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onAlertChanged(alert: VehicleSubscriptionAlert) = bindAlert(alert)

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Giving the binding the ViewModel and a lifecycle owner lets the layout's expressions
        // follow its LiveData.
        val binding = DataBindingUtil.setContentView<ActivityCdmaAcknowledgeBinding>(this, LayoutIds.activity_cdma_acknowledge).apply {
            setViewModel(this@VehicleSubscriptionAlertActivity.viewModel)
            observeViewModel(this@VehicleSubscriptionAlertActivity.viewModel)
            lifecycleOwner = this@VehicleSubscriptionAlertActivity
            executePendingBindings()
        }
        setToolbar(binding.toolbar)

        viewModel.finishEvent.observe(this, ::finishWithResult)
        viewModel.currentAlert.observe(this, ::onAlertChanged)
        // These extra keys must match the ones VehicleSubscriptionAlertsContract.createIntent
        // writes.
        viewModel.loadAlerts(intent.getStringExtra("selectedSubscriptionNames"), intent.getParcelableArrayListExtra("vehicleAlerts"), intent.getStringExtra("vin"))
    }
}
