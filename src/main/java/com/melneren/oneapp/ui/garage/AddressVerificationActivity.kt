/*
 * Lets the user pick between the address they typed and a suggested one, both read from the
 * launching intent, then returns the pick to the caller. The view model's progress LiveData drives
 * onConfirmClicked, which records the choice in getSelectedAddress and compares the chosen address
 * with the first stored customer address. A match finishes at once with the address; a mismatch
 * asks the view model to update it, and the later verification result finishes the screen.
 * getSelectedAddress must be set in onConfirmClicked before a true result reaches
 * finishWithResult, and an error event closes the screen with no result.
 */
package com.melneren.oneapp.ui.garage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.databinding.ActivityAddressVerificationBinding
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.domainoneapp.subscription.AddressEnteredByUser
import com.melneren.oneapp.domainoneapp.subscription.Addresses
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import oneapp.design.widgets.radiobutton.OARadioButton
import oneapp.utilsnative.extensions.orZero
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressVerificationActivity : UiBaseActivity() {
    private val viewModel : AddressVerificationViewModel by viewModel()
    /**
     * Both address objects are read from intent extras in onCreate and stay null if an extra is
     * absent, so every read of them uses a safe call.
     */
    private var suggestedAddressObj: Addresses? = null
    private var enteredAddressObj: AddressEnteredByUser? = null
    /**
     * Set only in onConfirmClicked, to "1" for the entered address or "2" for the suggestion.
     */
    private lateinit var getSelectedAddress: String
    /**
     * Supplies customerAddresses, whose first entry is the stored address that each choice is
     * compared against.
     */
    private lateinit var accountInfoSubscriber: AccountInfoSubscriber

    private fun findSuggestedRadioButton(): OARadioButton {
        return findViewById<OARadioButton>(ViewIds.radioButtonWeSuggest)
    }

    private fun findEnteredRadioButton(): OARadioButton {
        return findViewById<OARadioButton>(ViewIds.radioButtonYouEntered)
    }

    private fun findVerificationTextView(): TextView {
        return findViewById<TextView>(ViewIds.textViewAddressVerification)
    }

    private fun updateSuggestionUi(suggestedAddressObj: Addresses?) {
        // A null suggestion or null percentage becomes 0.0 through orZero. For example, 85 selects
        // the suggestion, while 0 or a missing value hides the suggestion button and selects the
        // entered address.
        if ((suggestedAddressObj?.resultPercentage)?.toDouble().orZero() > 0.0) {
            findVerificationTextView().setText(getString(StringResourceIds.subscription_address_verification_text_with_suggestion))
            findSuggestedRadioButton().isChecked = true
        } else {
            findVerificationTextView().setText(getString(StringResourceIds.subscription_address_verfication_no_suggestion))
            findSuggestedRadioButton().setVisibility(View.GONE)
            findEnteredRadioButton().isChecked = true
        }
    }

    private fun finishWithResult(status: Boolean) {
        // With false, no result is set before finish(), so the caller receives Android's default
        // RESULT_CANCELED.
        if (status) {
            val intent = Intent()
            // "1" means the entered address. Any other value returns the suggested address, with the
            // entered state (a suggestion names none, and the caller requires one).
            if ("1" == getSelectedAddress) {
                intent.putExtra("country", enteredAddressObj?.enteredCountry)
                intent.putExtra("city", enteredAddressObj?.enteredCity)
                intent.putExtra("zipcode", enteredAddressObj?.enteredZipCode)
                intent.putExtra("streetAddress", enteredAddressObj?.streetAddress)
                intent.putExtra("state", enteredAddressObj?.enteredState)
                setResult(RESULT_OK, intent)
            } else {
                intent.putExtra("country", suggestedAddressObj?.country)
                intent.putExtra("city", suggestedAddressObj?.city)
                intent.putExtra("zipcode", suggestedAddressObj?.zipCode)
                intent.putExtra("streetAddress", suggestedAddressObj?.address1)
                intent.putExtra("state", enteredAddressObj?.enteredState)
                setResult(RESULT_OK, intent)
            }
        }
        finish()
    }

    private fun onConfirmClicked(isClicked: Boolean?) {
        // A null or false emission does nothing. When neither button is checked, nothing happens
        // either.
        if (isClicked == true) {
            // The entered button is checked first, so it wins if both buttons report checked.
            if (findEnteredRadioButton().isChecked) {
                getSelectedAddress = "1"
                // matchesAddress takes street, city, country, zip, while updateAddress below takes
                // street, city, zip, country, so the argument order differs between the two calls.
                // A null customerAddresses list passes null here; otherwise the list needs at
                // least one entry for get(0).
                if (viewModel.matchesAddress(
                        enteredAddressObj?.streetAddress,
                        enteredAddressObj?.enteredCity, enteredAddressObj?.enteredCountry,
                        enteredAddressObj?.enteredZipCode,
                        accountInfoSubscriber.customerAddresses?.get(0)
                    )
                ) {
                    finishWithResult(true)
                } else {
                    // This branch does not finish the screen; the screen closes when
                    // getVerificationResult emits.
                    viewModel.updateAddress(
                        enteredAddressObj?.streetAddress,
                        enteredAddressObj?.enteredCity,
                        enteredAddressObj?.enteredZipCode,
                        enteredAddressObj?.enteredCountry
                    )
                }
            } else {
                if (findSuggestedRadioButton().isChecked) {
                    getSelectedAddress = "2"
                    if (viewModel.matchesAddress(
                            suggestedAddressObj?.address1,
                            suggestedAddressObj?.city,
                            suggestedAddressObj?.country,
                            suggestedAddressObj?.zipCode,
                            accountInfoSubscriber.customerAddresses?.get(0)
                        )
                    ) {
                        finishWithResult(true)
                    } else {
                        viewModel.updateAddress(
                            suggestedAddressObj?.address1,
                            suggestedAddressObj?.city,
                            suggestedAddressObj?.zipCode,
                            suggestedAddressObj?.country
                        )
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val viewBinding
                : ActivityAddressVerificationBinding = DataBindingUtil.setContentView(
            this,
            LayoutIds.activity_address_verification
        )

        // The lifecycle owner lets bound LiveData values update the layout, and
        // executePendingBindings applies them right away.
        viewBinding.setViewModel(viewModel)
        viewBinding.lifecycleOwner = this
        viewBinding.executePendingBindings()
        observeViewModel(vm = viewModel)
        suggestedAddressObj =
            getIntent().getExtras()?.getParcelable<Addresses?>("suggestedAddressObj")
        enteredAddressObj =
            getIntent().getExtras()?.getParcelable<AddressEnteredByUser?>("enteredAddressObj")
        accountInfoSubscriber = AccountInfoSubscriber()
        // The same format resource renders both addresses as street, city, zip, country.
        findEnteredRadioButton().setSubitle(
            getString(
                StringResourceIds.entered_address_text,
                enteredAddressObj?.streetAddress,
                enteredAddressObj?.enteredCity,
                enteredAddressObj?.enteredZipCode,
                enteredAddressObj?.enteredCountry
            )
        )
        findSuggestedRadioButton().setSubitle(
            getString(
                StringResourceIds.entered_address_text,
                suggestedAddressObj?.address1,
                suggestedAddressObj?.city,
                suggestedAddressObj?.zipCode,
                suggestedAddressObj?.country
            )
        )
        // Each progress emission is treated as a confirm tap.
        viewModel.getProgress().observe(
            this,
            { isClicked -> onConfirmClicked(isClicked = isClicked) })
        viewModel.getVerificationResult().observe(
            this,
            { status ->
                finishWithResult(status!!)
            })
        // getErrorEvent may return null, in which case no observer is attached.
        viewModel.getErrorEvent()?.observe(
            this,
            { finish() })
        // This runs last, after the extras are loaded, so the preselection reflects the received
        // suggestion.
        updateSuggestionUi(suggestedAddressObj)
    }
}
