/*
 * Wraps the account, pin and home-address service calls behind one method per operation. Each
 * method turns its arguments into a service call and pairs it with a callback that
 * callbackProvider builds from the caller's BaseCallback. Most calls are handed to
 * executeSubscriber from ServiceAPIManager, but logout enqueues its call directly. No method
 * returns anything, so outcomes reach the caller only through the supplied callback. Apart from
 * the collaborators stored by the constructor, the methods keep no state in this manager.
 */
package com.melneren.oneapp.network.api.manager;

import com.melneren.oneapp.domainoneapp.account.AccountLogoutRequest;
import com.melneren.oneapp.domainoneapp.account.PinCheckRequest;
import com.melneren.oneapp.domainoneapp.account.PinResponse;
import com.melneren.oneapp.domainoneapp.account.SecondaryUserResponse;
import com.melneren.oneapp.domainoneapp.account.UpdateEmailOrPhonePayload;
import com.melneren.oneapp.domainoneapp.base.BaseResponse;
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoPayload;
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoResponse;
import com.melneren.oneapp.domainoneapp.subscription.AddressList;
import com.melneren.oneapp.domainoneapp.subscription.HomeAddressAPIRequest;
import com.melneren.oneapp.domainoneapp.subscription.HomeAddressApiResponse;

import app.network.BaseCallback;
import app.network.CallbackFactory2;

import app.network.api.AccountApi;

import account.AccountClient;

import app.remote.PinApi;

import oneapp.framework.sources.preferences.old.PreferenceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * This Manager is responsible for performing api calls for the account
 */
public class AccountAPIManager extends ServiceAPIManager {

    private final AccountClient client;
    private final AccountApi aggregatorUserServices;
    private final PinApi pinClient;
    private final CallbackFactory2 callbackProvider;
    private final PreferenceHolder sharePreferenceManager;


    /**
     * Every collaborator is injected and held in a final field, and the preference holder argument
     * is stored as sharePreferenceManager.
     */
    public AccountAPIManager(AccountClient client, AccountApi aggregatorUserServices,
                             PinApi pinClient, CallbackFactory2 callbackProvider,
                             PreferenceHolder oneAppManager) {
        this.client = client;
        this.aggregatorUserServices = aggregatorUserServices;
        this.pinClient = pinClient;
        this.callbackProvider = callbackProvider;
        this.sharePreferenceManager = oneAppManager;
    }

    public void getAccountInfoUsingEmail(String emailaddress, String guid, BaseCallback<AccountInfoResponse> callback) {
        // Looks the account up by email together with the guid, through the account client rather
        // than the aggregator API.
        executeSubscriber(client.getAccountInfoByEmail(emailaddress, guid), callbackProvider.createCallback(callback));
    }

    public void getAccountInfoUsingGuid(String guid, BaseCallback<SecondaryUserResponse> callback) {
        // Despite the method name, this asks the aggregator for the secondary user name of the
        // guid, so the callback receives a SecondaryUserResponse.
        executeSubscriber(aggregatorUserServices.getSecondaryUserName(guid), callbackProvider.createCallback(callback));
    }

    public void logout(String vin, String deviceToken, BaseCallback<BaseResponse> callback) {
        // The request is built with the device token first and the vin second, the reverse of this
        // method's parameter order.
        aggregatorUserServices.logout(new AccountLogoutRequest(
                deviceToken,
                vin
        )).enqueue(callbackProvider.createCallback(callback));
    }

    public void sendGetAccountInfoRequest(BaseCallback<AccountInfoResponse> callback) {
        executeSubscriber(aggregatorUserServices.getAccountInfo(), callbackProvider.createCallback(callback));
    }

    public void sendPinCheckRequest(PinCheckRequest pinCheckRequest, BaseCallback<PinResponse> callback) {
        // The two fixed string arguments are sent unchanged with every pin check, ahead of the
        // caller's request.
        executeSubscriber(pinClient.pinCheckRx("pinCheck", "/tmna-native", pinCheckRequest), callbackProvider.createCallback(callback));
    }

    public void sendSetAccountInfoRequest(AccountInfoPayload infoView, BaseCallback<BaseResponse> callback) {
        executeSubscriber(aggregatorUserServices.updateAccount(infoView), callbackProvider.createCallback(callback));
    }

    public void sendSetAccountLanguage(AccountInfoPayload accountInfoPayload, BaseCallback<BaseResponse> callback) {
        // Uses saveAccountInfo, a different endpoint from the updateAccount call in
        // sendSetAccountInfoRequest, although both take an AccountInfoPayload.
        executeSubscriber(aggregatorUserServices.saveAccountInfo(accountInfoPayload), callbackProvider.createCallback(callback));
    }

    public void sendUpdateVerifyEmailOrPhone(UpdateEmailOrPhonePayload updateEmailOrPhonePayload, BaseCallback<BaseResponse> callback) {
        executeSubscriber(aggregatorUserServices.verifyEmailOrPhoneUpdate(updateEmailOrPhonePayload), callbackProvider.createCallback(callback));
    }

    public void verifyHomeAddress(String streetNameOrRouteNumber,
                                  String city,
                                  String countryCode,
                                  String postalCode,
                                  String stateOrProvince,
                                  String vehicleId, BaseCallback<HomeAddressApiResponse> callback) {
        // The request wraps a list of addresses, and one AddressList built from the parameters is
        // added through getAddresses before sending. The vehicleId travels inside that entry
        // alongside the address fields.
        ArrayList<AddressList> mHomeAddressAPIRequestAddress = new ArrayList<AddressList>();
        HomeAddressAPIRequest mHomeAddressAPIRequest = new HomeAddressAPIRequest(mHomeAddressAPIRequestAddress);

        AddressList verifiedhmHomeAddressAPIAddressList = new AddressList(streetNameOrRouteNumber, city, countryCode, postalCode,
                stateOrProvince, vehicleId);
        mHomeAddressAPIRequest.getAddresses().add(verifiedhmHomeAddressAPIAddressList);

        executeSubscriber(aggregatorUserServices.saveHomeAddress(mHomeAddressAPIRequest), callbackProvider.createCallback(callback));
    }
}
