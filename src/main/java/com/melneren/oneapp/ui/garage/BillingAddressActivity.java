/*
 * Collects a billing address and hands it back to the caller as string extras with RESULT_OK. The
 * presenter is injected through Koin and also returned from createPresenter; it loads the
 * account's addresses to fill in the form. On continue, an entered address that matches the first
 * stored address is returned directly, and any other address is sent to the server for
 * verification. Verification results open AddressVerificationActivity for a result, and an OK
 * result from it is passed back unchanged. The continue button is enabled only while the address
 * view reports valid.
 */
package com.melneren.oneapp.ui.garage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;
import dialogs.DialogHelper;

import com.melneren.oneapp.domainoneapp.account.CustomerAddress;
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber;
import com.melneren.oneapp.domainoneapp.subscription.AddressEnteredByUser;
import com.melneren.oneapp.domainoneapp.subscription.Addresses;
import com.melneren.oneapp.domainoneapp.subscription.Payload;
import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.ui.widget.AddressView;

import java.util.ArrayList;

import oneapp.domain.internal.dialogs.DialogTextModel;
import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

public class BillingAddressActivity extends MVPBaseActivity<BillingAddressPresenter> implements BillingAddressPresenter.BillingAddressView{
    /**
     * Request code that links the verification screen's result to the check in onActivityResult.
     */
    private static final int LINKED_ADDRESS_VERIFY = 1001;
    private AddressView addressView;
    /**
     * createPresenter returns this same instance, so the accountInfo field read in
     * clickContinueToPayment is the one the presenter fills.
     */
    BillingAddressPresenter presenter = KoinJavaComponent.<BillingAddressPresenter>inject(BillingAddressPresenter.class).getValue();
    PreferenceHolder preferences8 = KoinJavaComponent.<PreferenceHolder>inject(PreferenceHolder.class).getValue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_billing_address);
        Button continueToPayment = findViewById(ViewIds.continue_to_payment);
        addressView = findViewById(ViewIds.address);
        continueToPayment.setOnClickListener(this::clickContinueToPayment);

        setSupportActionBar(findViewById(ViewIds.toolbar));
        // Keeps the continue button's enabled state in step with each validity change the address
        // view reports.
        addressView.setOnValidListener(isValid -> {
            continueToPayment.setEnabled(isValid);
        });
    }

    @Override
    public BillingAddressPresenter createPresenter() {
        return this.presenter;
    }

    public void clickContinueToPayment(View v) {
        // Validity is checked again when the button is clicked; for an invalid form the click does
        // nothing.
        if (addressView.isValid()) {
            AddressView.AddressModel addressData = addressView.getAddress();
            // Compares the entered address with the first customer address on the account. Null is
            // passed when account info is not loaded or has no addresses.
            if (presenter.isAddressMatching(addressData.getLine1(), addressData.getCity(), addressData.getCountry(), addressData.getZipCode(),
                    addressData.getState(), (presenter.accountInfo!=null && presenter.accountInfo.getCustomerAddresses()!=null && presenter.accountInfo.getCustomerAddresses().length > 0)? presenter.accountInfo.getCustomerAddresses()[0]:null)) {
                // An address that matches the stored one skips server verification and is returned
                // just as it was entered.
                returnAddressResult(addressData.getCountry(), addressData.getState(), addressData.getZipCode(), addressData.getCity(),
                        addressData.getLine1());
            } else {
                // The presenter reports back through onAddressVerified, onIncorrectAddress or an
                // error dialog.
                presenter.verifyHomeAddress(addressData.getCity(), addressData.getCountry(), addressData.getState(),
                        addressData.getZipCode(), addressData.getLine1());
            }

        }
    }

    /**
     * Uses the same extra keys that onActivityResult reads, so a direct result and one relayed
     * from the verification screen reach the caller in the same form.
     */
    private void returnAddressResult(String country, String state, String zipcode, String city, String streetAddress) {
        Intent intent = new Intent();
        intent.putExtra("country", country);
        intent.putExtra("city", city);
        intent.putExtra("zipcode", zipcode);
        intent.putExtra("streetAddress", streetAddress);
        intent.putExtra("state", state);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data leaves this screen open for another try.
        if (requestCode == LINKED_ADDRESS_VERIFY && resultCode == Activity.RESULT_OK && data != null) {
            returnAddressResult(data.getStringExtra("country"), data.getStringExtra("state"), data.getStringExtra("zipcode"),
                    data.getStringExtra("city"), data.getStringExtra("streetAddress"));
        }
    }

    @Override
    public void onAddressVerified(Payload payload) {
        // Opens the verification screen for each entry whose result number is "1" with a positive
        // percentage, or whose percentage is 0; for example, number "2" at 50 opens nothing. A
        // percentage string that is not numeric throws NumberFormatException.
        ArrayList<Addresses> verifiedAddressesList = payload.getAddresses();
        for (int i = 0; i < verifiedAddressesList.size(); i++) {
            Addresses addressesObj = verifiedAddressesList.get(i);
            String resultNumber = addressesObj.getResultNumber();
            double address_percentage = Double.parseDouble(addressesObj.getResultPercentage());
            if (resultNumber.equals("1") && address_percentage > 0) {
                navigateToAddressVerification(addressesObj);
            } else if (address_percentage==0) {
                navigateToAddressVerification(addressesObj);
            }
        }
    }

    /**
     * Forwards the purchase lists, payload and token extras this screen received, together with
     * the suggested address and the address as entered.
     */
    private void navigateToAddressVerification(Addresses addressesObj) {
        AddressView.AddressModel addressData = addressView.getAddress();
        Intent intent = new Intent(this, AddressVerificationActivity.class);
        intent.putParcelableArrayListExtra("purchaseList", getIntent().getParcelableArrayListExtra("purchaseList"));
        intent.putParcelableArrayListExtra("trail_list", getIntent().getParcelableArrayListExtra("trail_list"));
        // The cast to Parcelable selects the putExtra(String, Parcelable) overload, because
        // getParcelableExtra is generic.
        intent.putExtra("subscriptionPayload", (Parcelable) getIntent().getParcelableExtra("subscriptionPayload"));
        intent.putExtra("accessToken", getIntent().getStringExtra("accessToken"));
        intent.putExtra("suggestedAddressObj", addressesObj);
        intent.putExtra("enteredAddressObj", new AddressEnteredByUser(addressData.getCity(), addressData.getState(), addressData.getZipCode(), addressData.getCountry(), addressData.getLine1()));
        startActivityForResult(intent, LINKED_ADDRESS_VERIFY);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onAddressLoaded(AccountInfoSubscriber accountInfo) {
        if (accountInfo != null && accountInfo.getCustomerAddresses() != null && accountInfo.getCustomerAddresses().length > 0) {
            addressView.setAddress(accountInfo.getCustomerAddresses()[0]);
        } else {
            // show address country as US
            addressView.setAddress(new CustomerAddress("HOME", "", null, null, "US"));
        }
    }

    @Override
    public void onIncorrectAddress() {
        // Called by the presenter when the server's error message matches the invalid-address
        // string resource.
        DialogHelper.showAlertDialog(this, new DialogTextModel(StringResourceIds.addressVerification_screen_title), new DialogTextModel(StringResourceIds.Address_Verification_incorrect_address_alert_body),new DialogTextModel(StringResourceIds.general_ok));
    }
}
