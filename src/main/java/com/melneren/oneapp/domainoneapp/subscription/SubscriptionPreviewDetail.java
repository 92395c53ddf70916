/*
 * Carries the data for a subscription preview and passes it between Android components as a
 * Parcelable. That data covers vehicle identity, payment details, terms and consent flags, the
 * requested, existing and external subscriptions, and the product amounts and tax. Apart from
 * plain accessors, copyToProductCode is the only method that changes items inside a list: it
 * overwrites each requested item's product code with its product ID. writeToParcel and the Parcel
 * constructor share one fixed field order, with familySharing last.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melneren.oneapp.domainoneapp.RemoteUser;
import com.melneren.oneapp.domainoneapp.combineddataconsent.ConsentRequestItem;
import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem;
import com.melneren.oneapp.domainoneapp.vehicle.DataConsent;
import com.melneren.oneapp.domainoneapp.vehicle.SubscriptionItem;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPreviewDetail implements Parcelable {

    private String accessToken;
    private String vin;
    private String paymentMethodId;
    private String region;
    private String generation;
    private String brand;
    private String contractID;
    private String subscriberGuid;
    private String termsAcceptanceDate;
    private String createDate;
    private String createSource;
    private String vehicleStatus;
    private String paymentToken;
    private boolean waiver;
    private boolean setAsDefaultPaymentMethod;
    private boolean isTCAccepted;
    /**
     * Unlike the other three flags, which sit together right after the strings, this one is read
     * and written after every other field.
     */
    private boolean familySharing;
    private ArrayList<PreviewSubscriptionItem> subscriptions;
    /**
     * Declared as a List, but after a round trip through a Parcel it is an ArrayList built by
     * createTypedArrayList.
     */
    private List<SubscriptionItem> existingSubscriptions;
    private DataConsent dataConsent;
    private RemoteUser remoteUser;
    private ProductsAmount productsAmount;
    private ProductsTotalAmount productsTotalAmount;
    private TaxAmount taxAmount;
    private List<CapabilityItem> capabilities;
    private ArrayList<PreviewSubscriptionItem> externalSubscriptions;

    @Nullable
    private List<ConsentRequestItem> consents;

    /**
     * Leaves every field null or false; callers fill it in through the setters.
     */
    public SubscriptionPreviewDetail() {

    }

    /**
     * Reads in the same order writeToParcel writes: thirteen strings, three flag bytes, the
     * requested subscriptions, five nested parcelables, three typed lists, and the familySharing
     * byte last. Any change in one method needs the same change at the same position in the other,
     * or every later field is read from the wrong bytes.
     */
    protected SubscriptionPreviewDetail(Parcel in) {
        accessToken = in.readString();
        vin = in.readString();
        paymentMethodId = in.readString();
        region = in.readString();
        generation = in.readString();
        brand = in.readString();
        contractID = in.readString();
        subscriberGuid = in.readString();
        termsAcceptanceDate = in.readString();
        createDate = in.readString();
        createSource = in.readString();
        vehicleStatus = in.readString();
        paymentToken = in.readString();
        // A flag byte counts as true when it is nonzero, matching the 1 or 0 that writeToParcel
        // writes.
        waiver = in.readByte() != 0;
        setAsDefaultPaymentMethod = in.readByte() != 0;
        isTCAccepted = in.readByte() != 0;
        subscriptions = in.createTypedArrayList(PreviewSubscriptionItem.CREATOR);
        // Each nested parcelable is read with the class loader of its own declared type so that
        // its creator can be found; a null written by writeParcelable reads back as null.
        dataConsent = in.readParcelable(DataConsent.class.getClassLoader());
        remoteUser = in.readParcelable(RemoteUser.class.getClassLoader());
        productsAmount = in.readParcelable(ProductsAmount.class.getClassLoader());
        productsTotalAmount = in.readParcelable(ProductsTotalAmount.class.getClassLoader());
        taxAmount = in.readParcelable(TaxAmount.class.getClassLoader());
        capabilities = in.createTypedArrayList(CapabilityItem.CREATOR);
        existingSubscriptions = in.createTypedArrayList(SubscriptionItem.CREATOR);
        externalSubscriptions = in.createTypedArrayList(PreviewSubscriptionItem.CREATOR);
        // Read last because writeToParcel writes it last, after the external subscriptions.
        familySharing = in.readByte() != 0;
    }

    /**
     * Android uses this static field to rebuild instances; it delegates to the Parcel constructor,
     * and newArray only allocates an empty array of the given size.
     */
    public static final Creator<SubscriptionPreviewDetail> CREATOR = new Creator<SubscriptionPreviewDetail>() {
        @Override
        public SubscriptionPreviewDetail createFromParcel(Parcel in) {
            return new SubscriptionPreviewDetail(in);
        }

        @Override
        public SubscriptionPreviewDetail[] newArray(int size) {
            return new SubscriptionPreviewDetail[size];
        }
    };

    /**
     * Overwrites each requested item's product code with its product ID, in place, so the change
     * is visible to anyone holding the same items. For example, an item with productID "P1" and
     * productCode "X" ends up with productCode "P1". External and existing subscriptions are left
     * as they are.
     */
    public void copyToProductCode() {

        // A null or empty list means there is nothing to change; returning early also avoids
        // iterating over null.
        if (null == subscriptions || subscriptions.isEmpty()) {
            return;
        }

        for (PreviewSubscriptionItem previewSubscriptionItem : subscriptions) {
            previewSubscriptionItem.setProductCode(previewSubscriptionItem.getProductID());
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getBrand() {
        return brand;
    }

    public List<CapabilityItem> getCapabilities() {
        return capabilities;
    }


    @Nullable
    public List<ConsentRequestItem> getConsents() {
        return consents;
    }

    public String getContractID() {
        return contractID;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateSource() {
        return createSource;
    }

    public DataConsent getDataConsent() {
        return dataConsent;
    }

    public List<SubscriptionItem> getExistingSubscriptions() {
        return existingSubscriptions;
    }

    public ArrayList<PreviewSubscriptionItem> getExternalSubscriptions() {
        return externalSubscriptions;
    }

    public String getGeneration() {
        return generation;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public ProductsAmount getProductsAmount() {
        return productsAmount;
    }

    public ProductsTotalAmount getProductsTotalAmount() {
        return productsTotalAmount;
    }

    public String getRegion() {
        return region;
    }

    public RemoteUser getRemoteUser() {
        return remoteUser;
    }

    public String getSubscriberGuid() {
        return subscriberGuid;
    }

    public ArrayList<PreviewSubscriptionItem> getSubscriptions() {
        return subscriptions;
    }

    public TaxAmount getTaxAmount() {
        return taxAmount;
    }

    public String getTermsAcceptanceDate() {
        return termsAcceptanceDate;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getVin() {
        return vin;
    }

    public boolean isFamilySharing() {
        return familySharing;
    }

    public boolean isSetAsDefaultPaymentMethod() {
        return setAsDefaultPaymentMethod;
    }

    public boolean isTCAccepted() {
        return isTCAccepted;
    }

    public boolean isWaiver() {
        return waiver;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCapabilities(List<CapabilityItem> capabilities) {
        this.capabilities = capabilities;
    }

    public void setConsents(@Nullable List<ConsentRequestItem> consents) {
        this.consents = consents;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateSource(String createSource) {
        this.createSource = createSource;
    }

    public void setDataConsent(DataConsent dataConsent) {
        this.dataConsent = dataConsent;
    }

    public void setExistingSubscriptions(List<SubscriptionItem> existingSubscriptions) {
        this.existingSubscriptions = existingSubscriptions;
    }

    public void setExternalSubscriptions(ArrayList<PreviewSubscriptionItem> externalSubscriptions) {
        this.externalSubscriptions = externalSubscriptions;
    }

    public void setFamilySharing(boolean familySharing) {
        this.familySharing = familySharing;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    public void setIsTCAccepted(boolean isTCAccepted) {
        this.isTCAccepted = isTCAccepted;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setProductsAmount(ProductsAmount productsAmount) {
        this.productsAmount = productsAmount;
    }

    public void setProductsTotalAmount(ProductsTotalAmount productsTotalAmount) {
        this.productsTotalAmount = productsTotalAmount;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemoteUser(RemoteUser remoteUser) {
        this.remoteUser = remoteUser;
    }

    public void setSetAsDefaultPaymentMethod(boolean setAsDefaultPaymentMethod) {
        this.setAsDefaultPaymentMethod = setAsDefaultPaymentMethod;
    }

    public void setSubscriberGuid(String subscriberGuid) {
        this.subscriberGuid = subscriberGuid;
    }

    /**
     * Stores the caller's list itself, so copyToProductCode later changes the items in that same
     * list.
     */
    public void setSubscriptions(ArrayList<PreviewSubscriptionItem> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setTaxAmount(TaxAmount taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTermsAcceptanceDate(String termsAcceptanceDate) {
        this.termsAcceptanceDate = termsAcceptanceDate;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWaiver(boolean waiver) {
        this.waiver = waiver;
    }

    /**
     * Booleans are written as single bytes, 1 for true and 0 for false, which the Parcel
     * constructor turns back into flags with a nonzero test.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(vin);
        dest.writeString(paymentMethodId);
        dest.writeString(region);
        dest.writeString(generation);
        dest.writeString(brand);
        dest.writeString(contractID);
        dest.writeString(subscriberGuid);
        dest.writeString(termsAcceptanceDate);
        dest.writeString(createDate);
        dest.writeString(createSource);
        dest.writeString(vehicleStatus);
        dest.writeString(paymentToken);
        dest.writeByte((byte) (waiver ? 1 : 0));
        dest.writeByte((byte) (setAsDefaultPaymentMethod ? 1 : 0));
        dest.writeByte((byte) (isTCAccepted ? 1 : 0));
        // A typed list is written as a length followed by each item's own parcel output; a null
        // list is written as a marker that reads back as null.
        dest.writeTypedList(subscriptions);
        // The caller's flags pass through unchanged to the nested parcelables.
        dest.writeParcelable(dataConsent, flags);
        dest.writeParcelable(remoteUser, flags);
        dest.writeParcelable(productsAmount, flags);
        dest.writeParcelable(productsTotalAmount, flags);
        dest.writeParcelable(taxAmount, flags);
        dest.writeTypedList(capabilities);
        dest.writeTypedList(existingSubscriptions);
        dest.writeTypedList(externalSubscriptions);
        dest.writeByte((byte) (familySharing ? 1 : 0));
    }
}
