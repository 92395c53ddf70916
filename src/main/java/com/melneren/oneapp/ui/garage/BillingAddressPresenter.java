/*
 * Presenter for the billing address screen. When created, it loads account info through
 * AccountAPIManager, stores the primary subscriber in the public accountInfo field that the
 * activity reads for address matching, and passes it to the view for prefill. On a server error it
 * falls back to the subscriber kept in PreferenceHolder. verifyHomeAddress sends the entered
 * address for checking and routes the outcome to onAddressVerified, onIncorrectAddress or a
 * generic error dialog. Every call on the view is guarded by getView() != null, so a response that
 * arrives after the view is gone is dropped.
 */
package com.melneren.oneapp.ui.garage;

import androidx.annotation.NonNull;

import app.network.BaseCallback;
import app.resources3.StringResourceIds;

import com.melneren.oneapp.domainoneapp.subscription.AccountInfoResponse;
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber;
import com.melneren.oneapp.domainoneapp.subscription.HomeAddressApiResponse;
import com.melneren.oneapp.domainoneapp.subscription.Payload;
import com.melneren.oneapp.network.api.manager.AccountAPIManager;
import com.melneren.oneapp.ui.BasePresenter;

import oneapp.domain.internal.dialogs.DialogTextModel;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.api.errors.OneAppNetworkError;

public class BillingAddressPresenter extends BasePresenter<BillingAddressPresenter.BillingAddressView> {
    /**
     * Null until a load succeeds or the stored fallback is used; the activity passes its first
     * address to isAddressMatching.
     */
    public AccountInfoSubscriber accountInfo;
    private final AccountAPIManager accountApiManager;
    private final PreferenceHolder preferences9;

    public BillingAddressPresenter(AccountAPIManager accountApiManager, PreferenceHolder preferences9) {
        this.accountApiManager = accountApiManager;
        this.preferences9 = preferences9;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loading starts as soon as the presenter is created, before any user input.
        loadAccountInfo();
    }

    public void loadAccountInfo() {
        if (getView()!=null) {
            // The dialog opened here is closed in the callback's onStart.
            getView().showDialog2();
        }
        accountApiManager.sendGetAccountInfoRequest(new BaseCallback<AccountInfoResponse>() {
            @Override
            public void onStart() {
                if (getView()!=null) {
                    getView().dismissDialog();
                }
            }

            // Falls back to the locally stored account info
            @Override
            public void onServerError(int code, @NonNull OneAppNetworkError.ErrorResponse error) {
                // If no subscriber is stored, or the view is gone, nothing is delivered and the
                // form keeps its current contents.
                if (preferences9.getAppData2().getSubscriber() !=null && getView()!=null) {
                    accountInfo = preferences9.getAppData2().getSubscriber();
                    getView().onAddressLoaded(accountInfo);
                }
            }

            @Override
            public void onSuccess(AccountInfoResponse result) {
                // accountInfo is replaced only when the payload and its primary subscriber are
                // both present; otherwise the view is never called.
                if (result.getPayload()!=null && result.getPayload().getPrimarySubscriber()!=null && getView()!=null) {
                    accountInfo = result.getPayload().getPrimarySubscriber();
                    getView().onAddressLoaded(accountInfo);
                }
            }
        });
    }

    public void verifyHomeAddress(String city, String country, String state, String zip_code, String streetAddress) {
        if (getView()!=null) {
            getView().showDialog2();
        }
        // Arguments are passed in the manager's order (street, city, country, zip, state), which
        // differs from this method's parameter order.
        accountApiManager.verifyHomeAddress(streetAddress, city, country, zip_code, state, null, new BaseCallback<HomeAddressApiResponse>() {
            @Override
            public void onStart() {
                if (getView()!=null) {
                    getView().dismissDialog();
                }
            }


            @Override
            public void onServerError(int code, @NonNull OneAppNetworkError.ErrorResponse error) {
                if (getView() != null) {
                    // A case-insensitive match between the server message and this string resource
                    // means the address itself was rejected; any other error gets the default
                    // dialog.
                    String attributes = getStringRes(StringResourceIds.home_address_invalid_attribute);
                    String message = error.getMessage2();
                    if (attributes.equalsIgnoreCase(message)) {
                        getView().onIncorrectAddress();
                    } else {
                        getView().showErrorDialog(new DialogTextModel(StringResourceIds.general_defaultError));
                    }
                }
            }

            @Override
            public void onSuccess(HomeAddressApiResponse result) {
                if (getView()!=null) {
                    getView().onAddressVerified(result.getPayload());
                }
            }
        });
    }

    /**
     * Callbacks that BillingAddressActivity implements to receive the loaded address and the
     * verification outcome.
     */
    interface BillingAddressView extends BasePresenter.BaseView {
        void onAddressVerified(Payload payload);

        void onAddressLoaded(AccountInfoSubscriber accountData);

        void onIncorrectAddress();
    }
}
