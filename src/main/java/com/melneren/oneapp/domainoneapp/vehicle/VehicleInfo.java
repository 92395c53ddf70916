/*
 * Holds one vehicle's profile, subscription and capability data as a mutable model that extends
 * Vehicle2 and can cross Android component boundaries as a Parcelable. It is built either from a
 * VehicleDetail, copying brand, VIN, generation and capabilities, or field by field through
 * setters, or from a Parcel. The Parcel constructor and writeToParcel must read and write the same
 * fields in the same order, or every later field is restored from the wrong bytes. Many overridden
 * accessors take or return interface marker types and convert them to the concrete classes stored
 * here, and several getters replace null with a default.
 */
package com.melneren.oneapp.domainoneapp.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import oneapp.domain.dto.vehicle.Vehicle2;
import oneapp.domain.dto.vehicle.Dcms;
import oneapp.domain.dto.vehicle.VehicleFeatures;
import oneapp.domain.internal.AppBrand;

import app.vehicle.headunit.HeadUnitInfo;
import app.vehicle.headunit.NamedItem;
import app.vehicle.headunit.RemoteCapabilitiesInfo;
import app.vehicle.headunit.VehicleFeatureSet;
import app.vehicle.headunit.VehicleInfoMarker;
import app.vehicle.headunit.VehicleModelMarker;
import app.vehicle.headunit.VehicleStatusMarker;

@Deprecated
public class VehicleInfo extends Vehicle2 implements Parcelable {
    
    private DataConsent dataConsent;
    @Expose
    private String selriVexCode = "";
    @Expose
    private int remoteDisplay = 0;
    @Expose
    private int preferred = 0;
    /**
     * Starts as false and setNonCvtVehicle ignores null, but the Parcel constructor can still
     * restore a null, because writeValue and readValue carry null through.
     */
    @Expose
    private Boolean nonCvtVehicle = false;
    @Expose
    private String hwType;
    @Expose
    private String asiCode;
    private String color;
    @Expose
    private String modelYear;
    @Expose
    private String vin;
    @Expose
    private String generation;
    @Expose
    private String region;
    /**
     * getBrand also falls back to this Toyota code when the field is null, so brand checks never
     * see null.
     */
    @Expose
    private String brand = AppBrand.TOYOTA.getApiCode();
    @Expose
    private String status;
    @Expose
    private List<Dcms> dcms;
    @Expose
    private String imei;
    @Expose
    private String image;
    @Expose
    private String role;
    @Expose
    private String nickName;
    @Expose
    private String modelDescription;
    @Expose
    private String modelCode;
    @Expose
    private String modelName;
    @Expose
    private String shopGenuinePartsUrl;
    @Expose
    private String carlineName;
    @Expose
    private Boolean commercialRental;
    @Expose
    private boolean fleetInd = false;
    private String accountInfoId;
    private String subscriptionStatus;
    private String remoteSubscriptionStatus;
    private boolean primarySubscriber        = false;
    private boolean remoteUser               = false;
    private String  remoteUserGuid;
    private boolean subscriptionExpirationStatus = false;
    /**
     * Defaults to true; a Parcel round trip carries the value as one byte.
     */
    private boolean isAzure                      = true;
    private ArrayList<CapabilityNew> capabilities;
    private ArrayList<SubscriptionItem> subscriptions;
    private ArrayList<ExternalSubscription> externalSubscriptions;
    private PersonalSettingsModel personalizedSettings;
    private RemoteServiceCapabilities remoteServiceCapabilities;
    private ConnectTechModel ctsLinks;
    private boolean remoteSubscriptionExists = false;
    /**
     * Null means feature data was never supplied, which isFeatureEnabled treats as every feature
     * being enabled.
     */
    private Features features;
    @Expose
    private String fuelType;
    @Expose
    private Boolean evVehicle;
    private ExtendedCapabilities extendedCapabilities;
    @Expose
    private String faqUrl;
    @Expose
    private Boolean familySharing;
    private HeadUnit headUnit;



    /**
     * Only brand, vin, capabilities and generation come from the detail; every other field keeps
     * its declared default. Brand is reduced to one of two API codes, so any detail that is not
     * Toyota becomes Lexus.
     */
    public VehicleInfo(VehicleDetail detail) {
        super();

        this.brand = detail.isToyotaBrand() ? AppBrand.TOYOTA.getApiCode() : AppBrand.LEXUS.getApiCode();
        this.vin = detail.getVin();

        // Capabilities stay null when the detail has none; getCapabilities later turns that into
        // an empty list.
        if(detail.getCapabilities() != null){
            this.capabilities = new ArrayList<>();

            for(CapabilityItem capabilityItem : detail.getCapabilities()){
                this.capabilities.add(new CapabilityNew(capabilityItem));
            }
        }
        this.generation = detail.getGeneration();
    }

    /**
     * Prefix match rather than equality, so any brand string that begins with the Toyota API code
     * counts. A null argument throws NullPointerException, which the instance overload avoids by
     * passing getBrand().
     */
    public static boolean isToyotaBrand(String brand){

        return brand.startsWith(AppBrand.TOYOTA.getApiCode());
    }

    public boolean isToyotaBrand(){

        return isToyotaBrand(getBrand());
    }

    public VehicleInfo(){}

    @Override
    public DataConsent getDataConsent() {
        return this.dataConsent;
    }

    @Override
    public void setDataConsent(VehicleInfoMarker consent) {
        // Casts the marker, so passing any VehicleInfoMarker that is not a DataConsent throws
        // ClassCastException; null is stored as null.
        this.dataConsent = (DataConsent) consent;
    }

    /**
     * Funnels the concrete-type overload through the marker overload, so both paths share the same
     * assignment.
     */
    public void setDataConsent(DataConsent consent) {
        setDataConsent((VehicleInfoMarker) consent);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; booleans arrive as single bytes
     * where non-zero means true. Field initializers still run first, and dcms, commercialRental,
     * shopGenuinePartsUrl, personalizedSettings and ctsLinks are not read, so those come back as
     * their declared defaults, which is null for each.
     */
    protected VehicleInfo(Parcel in) {
        vin = in.readString();
        image = in.readString();
        modelYear = in.readString();
        modelName = in.readString();
        modelDescription = in.readString();
        carlineName = in.readString();
        modelCode = in.readString();
        asiCode = in.readString();
        hwType = in.readString();
        region = in.readString();
        nickName = in.readString();
        selriVexCode = in.readString();
        status = in.readString();
        role = in.readString();
        generation = in.readString();
        brand = in.readString();
        imei = in.readString();
        remoteDisplay = in.readInt();
        preferred = in.readInt();
        nonCvtVehicle = (Boolean) in.readValue(Boolean.class.getClassLoader());
        capabilities = in.createTypedArrayList(CapabilityNew.CREATOR);
        accountInfoId = in.readString();
        primarySubscriber = in.readByte() != 0;
        remoteUser = in.readByte() != 0;
        remoteSubscriptionStatus = in.readString();
        remoteUserGuid = in.readString();
        dataConsent = in.readParcelable(DataConsent.class.getClassLoader());
        color = in.readString();
        subscriptions = in.createTypedArrayList(SubscriptionItem.CREATOR);
        externalSubscriptions = in.createTypedArrayList(ExternalSubscription.CREATOR);
        subscriptionStatus = in.readString();
        remoteServiceCapabilities = in.readParcelable(RemoteServiceCapabilities.class.getClassLoader());
        subscriptionExpirationStatus = in.readByte() != 0;
        isAzure = in.readByte() != 0;
        remoteSubscriptionExists = in.readByte() != 0;
        fleetInd = in.readByte() != 0;
        features = in.readParcelable(Features.class.getClassLoader());
        fuelType = in.readString();
        faqUrl = in.readString();
        familySharing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Only a byte of 1 gives true, matching the writer, which writes 1 only for Boolean.TRUE.
        evVehicle = in.readByte() == 1;
        // A presence byte precedes extendedCapabilities: 1 means a Parcelable follows, and 0 means
        // nothing was written, so the field stays null.
        boolean isNoNull = in.readByte() == 1;
        if(isNoNull) {
            extendedCapabilities = in.readParcelable(ExtendedCapabilities.class.getClassLoader());
        }
        headUnit = in.readParcelable(HeadUnit.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are flattened, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format read back by the Parcel constructor. A new field
        // has to be added at the same position in both methods.
        dest.writeString(vin);
        dest.writeString(image);
        dest.writeString(modelYear);
        dest.writeString(modelName);
        dest.writeString(modelDescription);
        dest.writeString(carlineName);
        dest.writeString(modelCode);
        dest.writeString(asiCode);
        dest.writeString(hwType);
        dest.writeString(region);
        dest.writeString(nickName);
        dest.writeString(selriVexCode);
        dest.writeString(status);
        dest.writeString(role);
        dest.writeString(generation);
        dest.writeString(brand);
        dest.writeString(imei);
        dest.writeInt(remoteDisplay);
        dest.writeInt(preferred);
        dest.writeValue(nonCvtVehicle);
        dest.writeTypedList(capabilities);
        dest.writeString(accountInfoId);
        dest.writeByte((byte) (primarySubscriber ? 1 : 0));
        dest.writeByte((byte) (remoteUser ? 1 : 0));
        dest.writeString(remoteSubscriptionStatus);
        dest.writeString(remoteUserGuid);
        dest.writeParcelable(dataConsent, flags);
        dest.writeString(color);
        dest.writeTypedList(subscriptions);
        dest.writeTypedList(externalSubscriptions);
        dest.writeString(subscriptionStatus);
        dest.writeParcelable(remoteServiceCapabilities, flags);
        dest.writeByte((byte) (subscriptionExpirationStatus ? 1 : 0));
        dest.writeByte((byte) (isAzure ? 1 : 0));
        dest.writeByte((byte) (remoteSubscriptionExists ? 1 : 0));
        dest.writeByte((byte) (fleetInd ? 1 : 0));
        dest.writeParcelable(features, flags);
        dest.writeString(fuelType);
        dest.writeString(faqUrl);
        dest.writeValue(familySharing);
        // Writes 1 only when evVehicle is Boolean.TRUE, so null and false both become 0.
        dest.writeByte((byte)(evVehicle == Boolean.TRUE? 1 : 0));
        // The presence flag lets the reader tell whether to expect a Parcelable. It is written
        // even when the value is absent, so the following headUnit stays aligned.
        dest.writeByte((byte) (extendedCapabilities != null ? 1 : 0));
        if(extendedCapabilities != null){
            dest.writeParcelable(extendedCapabilities, flags);
        }
        dest.writeParcelable(headUnit, flags);
    }

    @Override
    public String getVin() {
        return vin;
    }

    @Override
    public String getHwType() {
        return hwType;
    }

    @Override
    public void setHwType(String hwType) {
        this.hwType = hwType;
    }

    @Override
    public String getModelYear() {
        return modelYear;
    }

    @Override
    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    @Override
    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String getCarlineName() {
        return carlineName;
    }

    @Override
    public void setCarlineName(String carlineName) {
        this.carlineName = carlineName;
    }

    @Override
    public Boolean getNonCvtVehicle() {
        return isNonCvtVehicle();
    }

    public Boolean isNonCvtVehicle() {
        return nonCvtVehicle;
    }

    @Override
    public void setNonCvtVehicle(Boolean nonCvtVehicle) {
        // A null argument is ignored and the previous value is kept, so this setter cannot clear
        // the field.
        if (nonCvtVehicle != null) {
            this.nonCvtVehicle = nonCvtVehicle;
        }
    }

    @Override
    public String getAsiCode() {
        return asiCode;
    }

    @Override
    @Nullable
    public Boolean getCommercialRental() {
        return commercialRental;
    }

    @Override
    public List<Dcms> getDcms() {
        return dcms;
    }

    @Override
    public void setCommercialRental(@Nullable Boolean commercialRental) {
        this.commercialRental = commercialRental;
    }

    @Override
    public String getAccountInfoId() {
        return accountInfoId;
    }

    @Override
    public String getFuelType() {
        return fuelType;
    }

    @Override
    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    @Override
    public String getColor() {
        return color;
    }


    @Override
    public void setColor(String color) {
        this.color = color;
    }


    @Override
    public String getFaqUrl() {
        return faqUrl;
    }

    @Override
    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    @Override
    @Nullable
    public Boolean getFamilySharing() {
        return familySharing;
    }

    @Override
    public void setFamilySharing(@Nullable Boolean familySharing) {
        this.familySharing = familySharing;
    }

    /**
     * The four primary/remote predicates cover each combination of primarySubscriber and
     * remoteUser, so exactly one of them is true for any state. For example, primary true and
     * remote false matches only isPrimaryButNotRemoteUser.
     */
    public boolean isNotPrimaryNotRemoteUser(){
        return !primarySubscriber && !remoteUser;
    }

    @Override
    public boolean getRemoteSubscriptionExists() {
        return isRemoteSubscriptionExists();
    }

    public boolean isRemoteSubscriptionExists() {
        return remoteSubscriptionExists;
    }

    @Override
    public void setRemoteSubscriptionExists(boolean remoteSubscriptionExists) {
        this.remoteSubscriptionExists = remoteSubscriptionExists;
    }

    @Override
    public String getGeneration() {
        return generation;
    }

    @Override
    public void setGeneration(String generation) {
        this.generation = generation;
    }

    @Override
    public ArrayList<CapabilityNew> getCapabilities() {
        // Reads the field once into a local. If it is null, a new empty list is returned that is
        // not stored, so adding to that list does not change this object.
        ArrayList<CapabilityNew> capabilities = this.capabilities;
        return capabilities == null ? new ArrayList<>() : capabilities;
    }

    /**
     * Converts each stored CapabilityNew into a new CapabilityItem, copying name, value, display
     * and the translation from getTranslation_2. The result is always a new list that is empty
     * when there are no capabilities, and editing the returned items leaves the stored list
     * unchanged.
     */
    public ArrayList<CapabilityItem> getCapabilityItems() {
        ArrayList<CapabilityItem> list = new ArrayList<>();

        ArrayList<CapabilityNew> capabilities = this.capabilities;

        if(capabilities != null && !capabilities.isEmpty()) {

            for(CapabilityNew item : capabilities) {
                CapabilityItem capabilityItem = new CapabilityItem();
                capabilityItem.setName(item.getName());
                capabilityItem.setValue(item.getValue());
                capabilityItem.setTranslation(item.getTranslation_2());
                capabilityItem.setDisplay(item.getDisplay());

                list.add(capabilityItem);
            }
        }

        return list;
    }

    @Override
    public boolean isAzure() {
        return isAzure;
    }

    @Override
    public void setAzure(boolean azure) {
        this.isAzure = azure;
    }

    /**
     * Both flags must be true; a primary subscriber without remote access matches
     * isPrimaryButNotRemoteUser instead.
     */
    public boolean isPrimaryAndRemoteUser(){
        return primarySubscriber&&remoteUser;
    }

    public boolean isRemoteOnlyUser(){
        return !primarySubscriber&&remoteUser;
    }

    public boolean isPrimaryButNotRemoteUser(){
        return primarySubscriber&&!remoteUser;
    }

    public boolean isEvVehicle(){
        // Compares against Boolean.TRUE, so a null evVehicle counts as false.
        return evVehicle == Boolean.TRUE;
    }

    /**
     * When feature data is present, the answer comes entirely from Features for the given feature.
     */
    public boolean isFeatureEnabled(@NonNull VehicleFeatures.Feature feature) {
        if(features == null) {
            // This means the features data was never set so, by default, all features are enabled
            return true;
        } else {
            return features.isFeatureEnabled(feature);
        }
    }

    public String toJsonString() {
        // A default Gson instance does not exclude fields that lack @Expose, so every
        // non-transient field, including nested objects, goes into the JSON.
        return new Gson().toJson(this);
    }

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<VehicleInfo> CREATOR = new Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel in) {
            return new VehicleInfo(in);
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            return new VehicleInfo[size];
        }
    };

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public PersonalSettingsModel getPersonalSettingsModel() {
        return personalizedSettings;
    }

    @Override
    @Nullable
    public VehicleModelMarker getPersonalizedSettings() {
        // Returns the same object as getPersonalSettingsModel, seen through the marker interface.
        return getPersonalSettingsModel();
    }

    public void setPersonalSettingsModel(PersonalSettingsModel personalizedSettings) {
        this.personalizedSettings = personalizedSettings;
    }

    @Override
    public void setPersonalizedSettings(@Nullable VehicleModelMarker personalizedSettings) {
        // Casts the marker, so any VehicleModelMarker that is not a PersonalSettingsModel throws
        // ClassCastException; null clears the field.
        setPersonalSettingsModel((PersonalSettingsModel) personalizedSettings);
    }

    @Override
    public String getRole() {
        return role;
    }

    @Override
    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public boolean getRemoteUser() {
        return isRemoteUser();
    }

    public boolean isPrimaryUser(){
        return primarySubscriber;
    }

    public boolean isRemoteUser() {
        return remoteUser;
    }

    @Override
    public void setRemoteUser(boolean remoteUser) {
        this.remoteUser = remoteUser;
    }

    @Override
    public boolean getPrimarySubscriber() {
        return isPrimarySubscriber();
    }

    public boolean isPrimarySubscriber() {
        return primarySubscriber;
    }

    @Override
    public void setPrimarySubscriber(boolean primarySubscriber) {
        this.primarySubscriber = primarySubscriber;
    }

    @Override
    public boolean getSubscriptionExpirationStatus() {
        return isSubscriptionExpirationStatus();
    }

    public boolean isSubscriptionExpirationStatus() {
        return subscriptionExpirationStatus;
    }

    @Override
    public void setSubscriptionExpirationStatus(boolean subscriptionExpiration) {
        this.subscriptionExpirationStatus = subscriptionExpiration;
    }

    @Override
    public String getImei() {
        return imei;
    }

    @Override
    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public RemoteCapabilitiesInfo getRemoteServiceCapabilities() {
        // Delegates to getRemoteServicesExceptions, so both names return the same stored object.
        return getRemoteServicesExceptions();
    }

    public RemoteServiceCapabilities getRemoteServicesExceptions() {
        return remoteServiceCapabilities;
    }

    public void setRemoteServiceCapabilities(RemoteServiceCapabilities remoteServiceCapabilities) {
        this.remoteServiceCapabilities = remoteServiceCapabilities;
    }

    @Override
    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    @Override
    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    /**
     * Features are stored under the card status names as well; getFeatures and setFeatures reach
     * this same field.
     */
    @Nullable
    public Features getCardStatus() {
        return features;
    }

    public void setCardStatus(Features features) {
        this.features = features;
    }

    @Override
    @Nullable
    public VehicleFeatureSet getFeatures() {
        return getCardStatus();
    }

    @Override
    public String getModelName() {
        return modelName;
    }

    @Override
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    @Override
    @NonNull
    public ArrayList<SubscriptionItem> getSubscriptions() {
        // A null list becomes a new empty list that is not stored, so the declared non-null
        // contract holds without changing state.
        return subscriptions == null ? new ArrayList<>() : subscriptions;
    }

    @Override
    public void setSubscriptions(@Nullable ArrayList<?> subscriptions) {
        // The raw-type double cast does not check elements. A list holding other types is accepted
        // here and fails with ClassCastException only when an element is later read as a
        // SubscriptionItem.
        this.subscriptions = (ArrayList<SubscriptionItem>) (ArrayList) subscriptions;
    }

    @Override
    public String getRemoteUserGuid() {
        return remoteUserGuid;
    }

    @Override
    public void setRemoteUserGuid(String remoteUserGuid) {
        this.remoteUserGuid = remoteUserGuid;
    }

    @Override
    public String getModelDescription() {
        return modelDescription;
    }

    @Override
    public void setModelDescription(String modelDescription) {
        this.modelDescription = modelDescription;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String getModelCode() {
        return modelCode;
    }

    @Override
    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    @Override
    public String getRemoteSubscriptionStatus() {
        return remoteSubscriptionStatus;
    }

    @Override
    public void setRemoteSubscriptionStatus(String remoteSubscriptionStatus) {
        this.remoteSubscriptionStatus = remoteSubscriptionStatus;
    }

    @Override
    public int getRemoteDisplay() {
        return remoteDisplay;
    }

    @Override
    public void setRemoteDisplay(int remoteDisplay) {
        this.remoteDisplay = remoteDisplay;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getShopGenuinePartsUrl() {
        return shopGenuinePartsUrl;
    }

    @Override
    public void setShopGenuinePartsUrl(String shopGenuinePartsUrl) {
        this.shopGenuinePartsUrl = shopGenuinePartsUrl;
    }

    @Override
    @NonNull
    public String getBrand() {
        // With a null brand this returns the Toyota code, so after setBrand(null) isToyotaBrand()
        // returns true.
        return brand == null ? AppBrand.TOYOTA.getApiCode() : brand;
    }

    @Override
    public void setBrand(String brand) {
        this.brand = brand;
    }

    @Override
    public int getPreferred() {
        return preferred;
    }

    @Override
    public void setPreferred(int preferred) {
        this.preferred = preferred;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public void setRegion(String region) {
        this.region = region;
    }

    public ConnectTechModel getConnectTechModel() {
        return ctsLinks;
    }

    public void setConnectTechModel(ConnectTechModel ctsLinks) {
        this.ctsLinks = ctsLinks;
    }

    @Override
    public VehicleStatusMarker getCtsLinks() {
        return getConnectTechModel();
    }

    @Override
    public void setCtsLinks(@Nullable VehicleStatusMarker ctsLinks) {
        // Unlike the other marker setters, this one checks the type instead of casting. Null and
        // any other implementation are ignored, and the previous value stays.
        if (ctsLinks instanceof ConnectTechModel) {
            setConnectTechModel((ConnectTechModel) ctsLinks);
        }
    }

    @Override
    @Nullable
    public ArrayList<ExternalSubscription> getExternalSubscriptions() {
        // Unlike getSubscriptions, this can return null when nothing was set or parceled.
        return externalSubscriptions;
    }

    @Override
    public void setExternalSubscriptions(@Nullable ArrayList<?> externalSubscriptions) {
        this.externalSubscriptions = (ArrayList<ExternalSubscription>) (ArrayList) externalSubscriptions;
    }

    @Override
    public void setAsiCode(String asiCode) {
        this.asiCode = asiCode;
    }

    @Override
    public void setCapabilities(@Nullable ArrayList<? extends NamedItem> caps) {
        // The cast does not check elements, so non-CapabilityNew items surface as
        // ClassCastException only when getCapabilities results are used, for example in
        // getCapabilityItems.
        this.capabilities = (ArrayList<CapabilityNew>) caps;
    }

    @Override
    public void setDcms(List<Dcms> dcms) {
        this.dcms = dcms;
    }

    @Override
    public void setHeadUnit(@Nullable HeadUnitInfo headUnit) {
        // Any HeadUnitInfo that is not a HeadUnit throws ClassCastException; null clears the
        // field.
        this.headUnit = (HeadUnit) headUnit;
    }

    @Override
    public boolean getFleetInd() {
        return fleetInd;
    }


    @Override
    public void setAccountInfoId(String accountInfoId) {
        this.accountInfoId = accountInfoId;
    }

    @Override
    public void setFleetInd(boolean isFleet) {
        this.fleetInd = isFleet;
    }

    @Override
    public void setFeatures(@Nullable VehicleFeatureSet cardStatus) {
        // Casts to Features, so other VehicleFeatureSet implementations throw ClassCastException;
        // null resets isFeatureEnabled to its enabled default.
        setCardStatus((Features) cardStatus);
    }

    @Nullable
    @Override
    public HeadUnitInfo getHeadUnit() {
        return headUnit;
    }


    @Override
    public ExtendedCapabilities getExtendedCapabilities() {
        return extendedCapabilities;
    }

    public void setExtendedCapabilities(ExtendedCapabilities extendedCapabilities) {
        this.extendedCapabilities = extendedCapabilities;
    }

    @Override
    public String getSelriVexCode() {
        return this.selriVexCode;
    }

    @Override
    public void setSelriVexCode(String selriVexCode) {
        this.selriVexCode = selriVexCode;
    }

    @Override
    public Boolean getEvVehicle() {
        // Always non-null: a null field is reported as false through isEvVehicle.
        return this.isEvVehicle();
    }
}
