/*
 * Turns subscription, activation-code, tax, payment-method and remote-user operations into
 * requests. Each request goes through one of three paths: the legacy cy17Client, cy17PlusClient,
 * or the aggregator payments and vehicle APIs, and every caller's BaseCallback is wrapped by
 * callbackProvider. Some calls are enqueued directly, while others hand a stream to
 * executeSubscriber, and sendGetEligibleProducts maps its response before delivery. That method
 * reshapes eligible products into SubscriptionUIItem rows with trial text inside a new
 * SubscriptionGetPayload. The payload it returns is the source later passed to
 * sendCreateSubscriptionRequest and sendWaiveSubscription, which read the original preview items
 * back out of its list. Stored VIN and user guid come from the shared PreferenceHolder.
 */
package com.melneren.oneapp.network.api.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melneren.oneapp.domainoneapp.RemoteUser;
import com.melneren.oneapp.domainoneapp.base.BaseResponse;
import com.melneren.oneapp.domainoneapp.combineddataconsent.ConsentRequestItem;
import com.melneren.oneapp.domainoneapp.remote.RemoteGetActivateCodeRequest;
import com.melneren.oneapp.domainoneapp.remote.RemoteSetActivateCode17PlusRequest;
import com.melneren.oneapp.domainoneapp.remote.RemoteSetActivateCode17Request;
import com.melneren.oneapp.domainoneapp.subscription.AssignRemoteUserRequest;
import com.melneren.oneapp.domainoneapp.subscription.CY17CalculateTaxRequest;
import com.melneren.oneapp.domainoneapp.subscription.CY17CalculateTaxResponse;
import com.melneren.oneapp.domainoneapp.subscription.CalculateTaxesRequest;
import com.melneren.oneapp.domainoneapp.subscription.CalculateTaxesResponse;
import com.melneren.oneapp.domainoneapp.subscription.CancellationDataRequest;
import com.melneren.oneapp.domainoneapp.subscription.CancellationDataResponse;
import com.melneren.oneapp.domainoneapp.subscription.CreateSubscriptionRequest;
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord;
import com.melneren.oneapp.domainoneapp.subscription.PaymentsResponse;
import com.melneren.oneapp.domainoneapp.subscription.PreviewSubscriptionItem;
import com.melneren.oneapp.domainoneapp.subscription.PriceAmount;
import com.melneren.oneapp.domainoneapp.subscription.ProductPrice;
import com.melneren.oneapp.domainoneapp.subscription.ProductsAmount;
import com.melneren.oneapp.domainoneapp.subscription.ProductsTotalAmount;
import com.melneren.oneapp.domainoneapp.subscription.RSATokenResponse;
import com.melneren.oneapp.domainoneapp.subscription.ServiceOption;
import com.melneren.oneapp.domainoneapp.subscription.SetDefaultPaymentRequest;
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetPayload;
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetResponse;
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPreviewDetail;
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionUIItem;
import com.melneren.oneapp.domainoneapp.subscription.TaxAmount;
import com.melneren.oneapp.domainoneapp.subscription.TaxableProducts;
import com.melneren.oneapp.domainoneapp.subscription.UpdatePaymentRequest;
import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem;
import com.melneren.oneapp.domainoneapp.vehicle.DataConsent;
import com.melneren.oneapp.domainoneapp.vehicle.SubscriptionItem;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo;
import com.melneren.oneapp.util.CommonUtils;

import app.geo2.LegacySeasonChecker;

import app.network.BaseCallback;
import app.network.CallbackFactory2;

import app.datetime2.DateFormatter;

import app.network.api.PaymentsApi;
import app.network.api.VehicleApi;

import app.locale3.LocaleProvider;

import cy17.Cy17Client;

import account.AccountClient;

import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.extensions.StringExtensionsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SubscriptionAPIManager extends ServiceAPIManager {
    /**
     * Shared by every call that stamps create and terms-acceptance times. The pattern carries
     * milliseconds and a numeric zone offset such as +0100, and Locale.ENGLISH keeps the output
     * independent of the device locale.
     */
    private final static SimpleDateFormat dateFormat_for_subscription_api = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
    private final PreferenceHolder sharePreferenceManager;

    private final CallbackFactory2 callbackProvider;
    private final Cy17Client cy17Client;
    private final PaymentsApi aggregatorPaymentServices;
    private final VehicleApi aggregatorVehicleServices;
    private final AccountClient cy17PlusClient;

    /**
     * Decides on each call whether an activation code goes to the legacy cy17Client or to
     * cy17PlusClient.
     */
    private final LegacySeasonChecker isCy17;

    private final LocaleProvider appLocalesUtils;


    public SubscriptionAPIManager(
            Cy17Client cy17Client,
            AccountClient cy17PlusClient,
            LegacySeasonChecker isCy17,
            CallbackFactory2 callbackProvider,
            PaymentsApi aggregatorPaymentServices,
            PreferenceHolder sharePreferenceManager,
            LocaleProvider appLocalesUtils,
            VehicleApi aggregatorVehicleServices) {
        this.cy17Client = cy17Client;
        this.cy17PlusClient = cy17PlusClient;
        this.isCy17 = isCy17;
        this.sharePreferenceManager = sharePreferenceManager;
        this.appLocalesUtils = appLocalesUtils;
        this.callbackProvider = callbackProvider;
        this.aggregatorPaymentServices = aggregatorPaymentServices;
        this.aggregatorVehicleServices = aggregatorVehicleServices;
    }


    /**
     * Fetches eligible products for the subscriber and VIN, passing the current time as an extra
     * argument. It then replaces the response with a new one whose payload holds UI rows plus the
     * caller's VIN, subscriber guid and service method, and the stored user guid.
     */
    public void sendGetEligibleProducts(String region, String generation, String access_token, String payment_token, String vin, String vehicle_service_method, String subscriber_guid, BaseCallback<SubscriptionGetResponse> callback) {

        executeSubscriber(cy17PlusClient.getEligibleProducts(subscriber_guid, region, generation, System.currentTimeMillis(), payment_token, vin)
                .map(subscriptionGetResponse -> {

                    //the following mapping is for ui display only
                    ArrayList<SubscriptionUIItem> items = new ArrayList<>();
                    // Each product becomes one row, and its trial label depends on how many
                    // calendar months lie between now and the product's end date.
                    for (PreviewSubscriptionItem oneProduct : subscriptionGetResponse.getPayload().getAllSubscriptions()) {
                        SubscriptionUIItem preItem = new SubscriptionUIItem();

                        preItem.setName(oneProduct.getProductName());
                        // getTime yields midnight of the end date in the default time zone, or -1
                        // if the string can't be parsed.
                        long expireTime = getTime(appLocalesUtils, oneProduct.getSubscriptionEndDate());
                        long now = System.currentTimeMillis();

                        int monthDiff = getDiffMonthCount(expireTime, now);
                        String statusText = "";
                        // When the end date is a month or less away, the label is a day countdown:
                        // 9 days left gives "FREE - Trial Expires in 9 days". If getExpireDays
                        // returns -1 because the date is unparseable or already past, the raw
                        // end-date string is shown instead.
                        if (monthDiff <= 1) {
                            long expiredDays = getExpireDays(oneProduct.getSubscriptionEndDate());
                            statusText = "FREE - " + (expiredDays == -1 ? String.format(Locale.ENGLISH, "%s", "Trial Expires in " + oneProduct.getSubscriptionEndDate()) :
                                    String.format(Locale.ENGLISH, "%s", "Trial Expires in " + expiredDays + " days"));
                        } else {
                            // From here monthDiff is at least 2. Worked cases: 12 gives "FREE -  1
                            // Year Trial", 24 gives "FREE -  2 Years Trial", 5 gives "FREE -  5
                            // Months Trial", and 30 gives "FREE -  2 Years 6 Months Trial". The
                            // double space comes from the leading space in the format string.
                            String yearStr = monthDiff >= 24 ? "Years" : "Year";
                            int monthFraction = monthDiff % 12;
                            if (monthFraction == 0) {
                                statusText = "FREE - " + String.format(Locale.ENGLISH, " %d " + yearStr + " Trial", (monthDiff / 12));
                            } else {
                                String monthStr = monthFraction > 1 ? "Months" : "Month";
                                if (monthDiff < 12) {
                                    statusText = "FREE - " + String.format(Locale.ENGLISH, " %d " + monthStr + " Trial", monthDiff);
                                } else {
                                    statusText = "FREE - " + String.format(Locale.ENGLISH, " %d " + yearStr + " %d " + monthStr + " Trial", (monthDiff / 12), monthFraction);
                                }
                            }
                        }

                        // Uses price, and falls back to productPrice when price is null.
                        preItem.setPrice(oneProduct.getPrice() != null ? oneProduct.getPrice() : oneProduct.getProductPrice());
                        preItem.setTermUnit(oneProduct.getTermUnit());
                        preItem.setStatus(statusText);
                        // Keeping the untouched product lets the create and waive methods rebuild
                        // their subscription lists from these rows.
                        preItem.setPreviewSubscriptionItem(oneProduct);
                        items.add(preItem);
                    }

                    SubscriptionGetResponse res = new SubscriptionGetResponse();
                    // The payload's access token starts as the caller's but is replaced below by
                    // the one in the response. That token later serves as the fallback token when
                    // creating a subscription.
                    SubscriptionGetPayload payload =
                            new SubscriptionGetPayload(vin, subscriber_guid, access_token, vehicle_service_method, sharePreferenceManager.getIdsPreferenceModel().getGuid());
                    payload.setProducts(null);
                    payload.setList(items);
                    payload.setSubscriptions(subscriptionGetResponse.getPayload().getSubscriptions());
                    payload.setExternalSubscriptions(subscriptionGetResponse.getPayload().getExternalSubscriptions());
                    payload.setAccessToken(subscriptionGetResponse.getPayload().getAccessToken());
                    payload.setAlertContent(subscriptionGetResponse.getPayload().alerts);
                    payload.setAzure(subscriptionGetResponse.getPayload().isAzure());

                    // Each response carries a fresh default create request for the same VIN, built
                    // by getCreateSubscriptionRequest.
                    payload.setCreateSubscriptionRequest(getCreateSubscriptionRequest(vin));

                    res.setPayload(payload);
                    return res;
                }), callbackProvider.createCallback(callback)
        );
    }

    /**
     * Builds a request with fixed defaults: terms accepted, dealer sales channel, person
     * subscriber, empty amounts and offer ids, and three service options all set to false.
     */
    private CreateSubscriptionRequest getCreateSubscriptionRequest(String vin) {
        CreateSubscriptionRequest res = new CreateSubscriptionRequest();
        res.setVin(vin);
        res.setTCAccepted(true);
        res.setVinPreviousStatus("test");
        res.setSalesChannel("DEALER");
        res.setSubscriberType("PERSON");

        res.setProductsAmount(new PriceAmount());
        res.setProductsTotalAmount(new PriceAmount());

        ArrayList<ServiceOption> options = new ArrayList<>();

        options.add(new ServiceOption("TOYDIAGOPTIN", false));
        options.add(new ServiceOption("TOYDLRSHAREOPTIN", false));
        options.add(new ServiceOption("TOYREMOTEOPTIN", false));

        res.setServiceOptions(options);
        res.setProductOfferIds(new ArrayList<>());
        return res;

    }

    /**
     * Counts calendar months between two instants by comparing the year and month fields in the
     * default time zone, ignoring days. It returns the absolute value, so argument order doesn't
     * matter. For example, the last day of one month and the first day of the next count as 1,
     * while the first and last day of the same month count as 0.
     */
    private int getDiffMonthCount(long dateTime1, long dateTime2) {

        Calendar d1 = Calendar.getInstance();
        d1.setTime(new Date(dateTime1));
        Calendar d2 = Calendar.getInstance();
        d2.setTime(new Date(dateTime2));

        int diffYear = d2.get(Calendar.YEAR) - d1.get(Calendar.YEAR);
        int diffMonth = diffYear * 12 + d2.get(Calendar.MONTH) - d1.get(Calendar.MONTH);
        return Math.abs(diffMonth);
    }

    /**
     * Used by the activation-code calls. Falls back to
     * StringExtensionsKt.emptyStringFor(getClass()) when no vehicle is stored in preferences.
     */
    private String getSelectedVehicleVin() {
        VehicleInfo vehicleInfo = sharePreferenceManager.getVehicleInfo();
        if (vehicleInfo == null) {
            return StringExtensionsKt.emptyStringFor(getClass());
        } else {
            return vehicleInfo.getVin();
        }
    }

    /**
     * Parses a yyyy-MM-dd string with the fallback locale. Any exception, including one from a
     * null or malformed string, is printed and turned into -1, so callers must treat -1 as no
     * date.
     */
    private static long getTime(LocaleProvider appLocalesUtils, String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", appLocalesUtils.getFallbackLocale());
        try {
            Date date = sdf.parse(dateStr);
            long ts = date.getTime();
            return ts;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Returns the whole days left until midnight of endDate, rounded down: 36 hours left gives 1,
     * and under 24 hours gives 0. A past date and an unparseable string both give -1, so the
     * caller can't tell them apart.
     */
    public long getExpireDays(String endDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", appLocalesUtils.getFallbackLocale());
        try {
            Date endDataToD = simpleDateFormat.parse(endDate);
            long diffTime = endDataToD.getTime() - System.currentTimeMillis();
            if (diffTime >= 0) {
                long residueDays = (diffTime / 1000 / 3600 / 24);
                return residueDays;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Always uses cy17PlusClient, with the stored vehicle's VIN and the stored user guid, whatever
     * isCy17 reports.
     */
    public void sendGetActivateCodeRequest(BaseCallback<BaseResponse> callback) {
        cy17PlusClient.requestActivateCode(
                new RemoteGetActivateCodeRequest(getSelectedVehicleVin(), sharePreferenceManager.getIdsPreferenceModel().getGuid())
        ).enqueue(callbackProvider.createCallback(callback));
    }

    public void sendSetActivateCodeRequest(String activateCode, BaseCallback<BaseResponse> callback) {
        // The legacy path sends the code as a separate argument with an empty request body. The
        // other path puts the VIN, stored guid and code in the body.
        if (isCy17.isLegacySeason()) {
            cy17Client.setActivateCode(activateCode, new RemoteSetActivateCode17Request()).enqueue(callbackProvider.createCallback(callback));
        } else {
            cy17PlusClient.setActivateCode(
                    new RemoteSetActivateCode17PlusRequest(
                            getSelectedVehicleVin(), sharePreferenceManager.getIdsPreferenceModel().getGuid(), activateCode
                    )
            ).enqueue(callbackProvider.createCallback(callback));
        }
    }

    public void sendGetTaxesRequest(String vehicleInVin, String region, String generation, List<ProductPrice> productPrices, BaseCallback<CalculateTaxesResponse> callback) {
        // No locale is passed, so today's date is formatted with the default locale and time zone.
        DateFormat nxt = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        String todayStr = nxt.format(today);


        CalculateTaxesRequest req = new CalculateTaxesRequest(vehicleInVin, region, generation, todayStr, new ArrayList<>());

        for (ProductPrice item : productPrices) {
            // Only the exact string YEAR maps to Year; any other unit, including null, is sent as
            // Month.
            String termUnit = "YEAR".equals(item.getTermUnit()) ? "Year" : "Month";
            TaxableProducts temp = new TaxableProducts(item.getRatePlanId(), item.getTerm(), termUnit);
            req.getSubscriptions().add(temp);
        }

        cy17PlusClient.calculateTaxes(req)
                .enqueue(callbackProvider.createCallback(callback));
    }

    /**
     * Posts a GPS offset call for the given VIN through cy17PlusClient.
     */
    public void sendGpsOffSetRequest(String vin, BaseCallback<BaseResponse> callback) {
        executeSubscriber(cy17PlusClient.postGpsOffset(vin),
                callbackProvider.createCallback(callback));
    }

    public void sendGetRefundPreview(CancellationDataRequest req, BaseCallback<CancellationDataResponse> callback) {
        executeSubscriber(cy17PlusClient.previewRefund(req), callbackProvider.createCallback(callback));
    }

    /**
     * Builds a subscription preview from the payload returned by sendGetEligibleProducts plus the
     * chosen payment and amounts. It posts the preview to the aggregator vehicle API with the
     * current time and the payload's VIN. token, paymentToken and selectedPaymentMethodId must be
     * non-null, because isEmpty is called on each.
     */
    public void sendCreateSubscriptionRequest(String token,
                                              SubscriptionGetPayload source,
                                              ArrayList<CapabilityItem> capabilityItems,
                                              ArrayList<SubscriptionItem> existingSubscriptions,
                                              ProductsAmount productsAmount,
                                              ProductsTotalAmount productsTotalAmount,
                                              TaxAmount taxAmount,
                                              String selectedPaymentMethodId,
                                              String paymentToken,
                                              Boolean setAsDefaultPaymentMethod,
                                              @Nullable List<ConsentRequestItem> consents,
                                              BaseCallback<BaseResponse> callback) {
        SubscriptionPreviewDetail req = new SubscriptionPreviewDetail();
        // An empty payment method id is sent as null, and an empty payment or access token falls
        // back to the payload's access token.
        req.setPaymentMethodId(selectedPaymentMethodId.isEmpty() ? null : selectedPaymentMethodId);
        req.setSetAsDefaultPaymentMethod(setAsDefaultPaymentMethod);
        req.setPaymentToken(paymentToken.isEmpty() ? source.getAccessToken() : paymentToken);
        req.setAccessToken(token.isEmpty() ? source.getAccessToken() : token);
        req.setRegion(source.getRegion());
        req.setGeneration(source.getGeneration());
        // Family sharing is on only when the generation is 21MM, ignoring case.
        req.setFamilySharing("21MM".equalsIgnoreCase(source.getGeneration()));
        req.setSubscriberGuid(source.getGuid());

        req.setWaiver(false);
        // Create and terms-acceptance times are formatted by two separate calls, so they may
        // differ by a few milliseconds.
        req.setCreateDate(DateFormatter.SafeFormatter.formatCurrent(dateFormat_for_subscription_api));
        req.setTermsAcceptanceDate(DateFormatter.SafeFormatter.formatCurrent(dateFormat_for_subscription_api));
        req.setVin(source.getVin());

        req.setCapabilities(capabilityItems);
        req.setExistingSubscriptions(existingSubscriptions);
        req.setExternalSubscriptions(source.getExternalSubscriptions());

        // When the capabilities include a remote one, the payload's guid is also named as the
        // remote user.
        if (CommonUtils.hasRemoteCapability(capabilityItems)) {
            RemoteUser remoteUser = new RemoteUser();
            remoteUser.setRemoteUserGuid(source.getGuid());
            req.setRemoteUser(remoteUser);
        }

        req.setCreateSource("ONEAPP");

        ArrayList<PreviewSubscriptionItem> subscriptions = new ArrayList<>();

        // Only rows whose preview item has a product id are sent. Every row must carry a preview
        // item, or getProductID throws.
        for (SubscriptionUIItem item : source.getList()) {
            PreviewSubscriptionItem toAdd = item.getPreviewSubscriptionItem();
            if (toAdd.getProductID() != null) {
                subscriptions.add(toAdd);
            }
        }

        req.setDataConsent(new DataConsent());
        req.setSubscriptions(subscriptions);
        // With a non-empty consent list, the four legacy consent flags are all sent as False and
        // the list carries the choices. Otherwise the flags come from the payload as TRUE or
        // FALSE, upper-cased with Locale.ROOT.
        if (consents != null && !consents.isEmpty()) {
            req.setConsents(consents);
            req.getDataConsent().setCan300("False");
            req.getDataConsent().setServiceConnect("False");
            req.getDataConsent().setUbi("False");
            req.getDataConsent().setDealerContact("False");
        } else {
            req.getDataConsent().setCan300(String.valueOf(source.isCan300()).toUpperCase(Locale.ROOT));
            req.getDataConsent().setServiceConnect(String.valueOf(source.isServiceConnect()).toUpperCase(Locale.ROOT));
            req.getDataConsent().setUbi(String.valueOf(source.isUBI()).toUpperCase(Locale.ROOT));
            req.getDataConsent().setDealerContact(String.valueOf(source.isDealerContact()).toUpperCase(Locale.ROOT));
        }

        req.setProductsAmount(productsAmount);
        req.setProductsTotalAmount(productsTotalAmount);
        req.setTaxAmount(taxAmount);

        req.setIsTCAccepted(true);

        // previewSubscription receives the current time, the request and its VIN;
        // sendWaiveSubscription uses the same call.
        executeSubscriber(
                aggregatorVehicleServices.previewSubscription(System.currentTimeMillis(), req, req.getVin()),
                callbackProvider.createCallback(callback)
        );
    }

    /**
     * Lists payment methods through the legacy payments endpoint.
     */
    public void sendGetPayments(BaseCallback<PaymentsResponse> callback) {
        aggregatorPaymentServices.getPaymentsLegacy().enqueue(callbackProvider.createCallback(callback));
    }

    /**
     * Deletes by the record's id only.
     */
    public void deletePaymentMethod(@NonNull PaymentRecord payment, @NonNull BaseCallback<BaseResponse> callback) {
        cy17PlusClient.deletePaymentMethod(payment.getId()).enqueue(callbackProvider.createCallback(callback));
    }

    /**
     * Setting the default is an update with a SetDefaultPaymentRequest body, so it shares
     * updatePayment's endpoint.
     */
    public void setDefaultPayment(@NonNull PaymentRecord newDefaultPayment, @NonNull BaseCallback<BaseResponse> callback) {
        updatePayment(newDefaultPayment, new SetDefaultPaymentRequest(), callback);
    }

    public void updatePayment(@NonNull PaymentRecord payment, @NonNull UpdatePaymentRequest req, @NonNull BaseCallback<BaseResponse> callback) {
        cy17PlusClient.updatePaymentMethod(payment.getId(), req).enqueue(callbackProvider.createCallback(callback));
    }

    /**
     * Requests an RSA token for the chosen web payment form, sending its wire value CC or ACH.
     */
    public void sendGetZuoraRSAToken(@NonNull WebPaymentType type, @NonNull BaseCallback<RSATokenResponse> callback) {
        cy17PlusClient.getRSAToken(type.value).enqueue(callbackProvider.createCallback(callback));
    }

    /**
     * Sends the current time as a string, along with the remote user's guid, the stored user guid
     * and the VIN.
     */
    public void sendAssignRemoteUser(String vin, String guid, BaseCallback<BaseResponse> callback) {
        cy17PlusClient.assignRemoteUser(
                String.valueOf(System.currentTimeMillis()),
                new AssignRemoteUserRequest(guid, sharePreferenceManager.getIdsPreferenceModel().getGuid(), vin)
        ).enqueue(callbackProvider.createCallback(callback));
    }

    /**
     * Tax calculation on the legacy client; the token and request are passed straight through.
     */
    public void sendGetCY17TaxesRequest(String recurlyToken, CY17CalculateTaxRequest request, BaseCallback<CY17CalculateTaxResponse> callback) {
        cy17Client.calculateTaxes(recurlyToken, request).enqueue(callbackProvider.createCallback(callback));
    }

    /**
     * Sends a waiver preview through the same previewSubscription call as
     * sendCreateSubscriptionRequest, with isWaive as the waiver flag. It omits payment fields,
     * token fallback, family sharing, amounts and a consent list.
     */
    public void sendWaiveSubscription(boolean isWaive, SubscriptionGetPayload source, ArrayList<CapabilityItem> capabilityItems, ArrayList<SubscriptionItem> existingSubscriptions, BaseCallback<BaseResponse> callback) {
        SubscriptionPreviewDetail req = new SubscriptionPreviewDetail();

        req.setAccessToken(source.getAccessToken());
        req.setRegion(source.getRegion());
        req.setGeneration(source.getGeneration());
        req.setSubscriberGuid(source.getGuid());
        req.setCapabilities(capabilityItems);
        req.setExistingSubscriptions(existingSubscriptions);
        req.setExternalSubscriptions(source.getExternalSubscriptions());

        req.setWaiver(isWaive);

        req.setIsTCAccepted(true);

        req.setCreateDate(DateFormatter.SafeFormatter.formatCurrent(dateFormat_for_subscription_api));
        req.setTermsAcceptanceDate(DateFormatter.SafeFormatter.formatCurrent(dateFormat_for_subscription_api));
        req.setVin(source.getVin());
        if (CommonUtils.hasRemoteCapability(capabilityItems)) {
            RemoteUser remoteUser = new RemoteUser();
            remoteUser.setRemoteUserGuid(source.getGuid());
            req.setRemoteUser(remoteUser);
        }

        req.setCreateSource("ONEAPP");

        ArrayList<PreviewSubscriptionItem> subscriptions = new ArrayList<>();

        for (SubscriptionUIItem item : source.getList()) {
            PreviewSubscriptionItem toAdd = item.getPreviewSubscriptionItem();
            // Only rows with a product id whose type is Trial, ignoring case, are included, so
            // other product types are left out of a waiver.
            if (toAdd.getProductID() != null && "Trial".equalsIgnoreCase(toAdd.getType())) {
                subscriptions.add(toAdd);
            }
        }

        req.setSubscriptions(subscriptions);
        req.setDataConsent(new DataConsent());

        // Consent flags here go through StringExtensionsKt.capitalize rather than the upper-casing
        // used when creating.
        req.getDataConsent().setCan300(StringExtensionsKt.capitalize(String.valueOf(source.isCan300())));
        req.getDataConsent().setServiceConnect(StringExtensionsKt.capitalize(String.valueOf(source.isServiceConnect())));
        req.getDataConsent().setUbi(StringExtensionsKt.capitalize(String.valueOf(source.isUBI())));
        req.getDataConsent().setDealerContact(StringExtensionsKt.capitalize(String.valueOf(source.isDealerContact())));

        executeSubscriber(
                aggregatorVehicleServices.previewSubscription(System.currentTimeMillis(), req, req.getVin()),
                callbackProvider.createCallback(callback)
        );
    }

    /**
     * Selects the payment form for the RSA token request; value is the code sent to the server.
     */
    public enum WebPaymentType {
        CREDIT_CARD("CC"),
        ACH("ACH");

        public final String value;

        WebPaymentType(@NonNull String value) {
            this.value = value;
        }
    }

}
