/*
 * Deprecated customer record that Gson can fill from JSON and that moves between Android
 * components as a Parcelable. Names, languages, identifiers and source strings sit beside two long
 * timestamps, arrays of addresses, emails and phone numbers, an AdditionalAttributes object and
 * two boxed flags. Most accessors return the stored value as is. getUiLanguage and
 * getCustomerEmails instead substitute a value when the field is null, but writeToParcel still
 * writes the raw fields, so those substitutes never enter the parcel.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melneren.oneapp.domainoneapp.account.CustomerAddress;
import com.melneren.oneapp.domainoneapp.account.CustomerEmail;
import com.melneren.oneapp.domainoneapp.account.CustomerPhoneNumber;

/**
 * Parcelable customer record. The parcel holds twelve strings, the two long dates, the three typed
 * arrays, additionalAttributes, isCpMigrated and isDealer, in that order.
 */
@Deprecated
public class AccountInfoSubscriber implements Parcelable {
    public static final Parcelable.Creator<AccountInfoSubscriber> CREATOR = new Parcelable.Creator<AccountInfoSubscriber>() {
        @Override
        public AccountInfoSubscriber createFromParcel(Parcel source) {
            return new AccountInfoSubscriber(source);
        }

        @Override
        public AccountInfoSubscriber[] newArray(int size) {
            return new AccountInfoSubscriber[size];
        }
    };
    /**
     * Declared before the strings but written after all twelve of them, so the declaration order
     * says nothing about the parcel order.
     */
    private long createDate;
    private long lastUpdateDate;
    private String id;
    private String firstName;
    private String lastName;
    private String title;
    private String language;
    private String preferredLanguage;
    private String uiLanguage;
    private String guid;
    private String objectId;
    private String customerType;
    private String lastUpdateSource;
    private String createSource;
    /**
     * These annotations map the JSON keys addresses, emails and phoneNumbers onto the differently
     * named fields; additionalAttributes already matches its key.
     */
    @SerializedName("addresses")
    private CustomerAddress[] customerAddresses;
    @SerializedName("emails")
    private CustomerEmail[] customerEmails;
    @SerializedName("phoneNumbers")
    private CustomerPhoneNumber[] customerPhoneNumbers;
    @SerializedName("additionalAttributes")
    private AdditionalAttributes additionalAttributes;
    /**
     * Boxed Booleans, so null is possible as well as true and false. The false defaults only hold
     * until a setter or the Parcel constructor stores something else.
     */
    private Boolean isCpMigrated = false;
    private Boolean isDealer = false;

    /**
     * Runs after the field initializers, so the false defaults of isCpMigrated and isDealer are
     * overwritten by whatever readValue returns, including null.
     */
    protected AccountInfoSubscriber(Parcel in) {
        this.id = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.title = in.readString();
        this.language = in.readString();
        this.preferredLanguage = in.readString();
        this.uiLanguage = in.readString();
        this.guid = in.readString();
        this.objectId = in.readString();
        this.customerType = in.readString();
        this.lastUpdateSource = in.readString();
        this.createSource = in.readString();
        this.createDate = in.readLong();
        this.lastUpdateDate = in.readLong();
        // Arrays written as null by writeTypedArray come back as null here, not as empty arrays.
        this.customerAddresses = in.createTypedArray(CustomerAddress.CREATOR);
        this.customerEmails = in.createTypedArray(CustomerEmail.CREATOR);
        this.customerPhoneNumbers = in.createTypedArray(CustomerPhoneNumber.CREATOR);
        // A null AdditionalAttributes written by writeParcelable reads back as null.
        this.additionalAttributes = in.readParcelable(AdditionalAttributes.class.getClassLoader());
        // The cast succeeds only while writeToParcel keeps writing a Boolean or null into this
        // slot with writeValue.
        this.isCpMigrated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isDealer = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Leaves every string and array null, both dates 0 and both flags false.
     */
    public AccountInfoSubscriber() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AdditionalAttributes getAdditionalAttributes() {
        return additionalAttributes;
    }

    /**
     * May return null, because the field is a Boolean and setCpMigrated accepts null; a caller
     * that unboxes the result then gets a NullPointerException.
     */
    public Boolean getCpMigrated() {
        return isCpMigrated;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getCreateSource() {
        return createSource;
    }

    /**
     * Returns the stored array itself, or null; unlike getCustomerEmails, there is no fallback.
     */
    public CustomerAddress[] getCustomerAddresses() {
        return customerAddresses;
    }

    public void setCustomerAddresses(CustomerAddress[] customerAddresses) {
        this.customerAddresses = customerAddresses;
    }

    public CustomerEmail[] getCustomerEmails() {
        // The returned array has length 1, and its only element is null, so index 0 is readable
        // but holds no email. A fresh array is built on each call, and the field itself stays
        // null.
        if(customerEmails == null){
            // single empty slot instead of null
            return new CustomerEmail[1];
        }
        return customerEmails;
    }

    public CustomerPhoneNumber[] getCustomerPhoneNumbers() {
        return customerPhoneNumbers;
    }

    public void setCustomerEmails(CustomerEmail[] customerEmails) {
        this.customerEmails = customerEmails;
    }

    public void setCustomerPhoneNumbers(CustomerPhoneNumber[] customerPhoneNumbers) {
        this.customerPhoneNumbers = customerPhoneNumbers;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * The same boxed-null rule as getCpMigrated applies here.
     */
    public Boolean getDealer() {
        return isDealer;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGuid() {
        return guid;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdateSource() {
        return lastUpdateSource;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public String getTitle() {
        return title;
    }

    public String getUiLanguage() {
        // Falls back to preferredLanguage when uiLanguage is null. For example, uiLanguage null
        // and preferredLanguage "en" gives "en", while both null gives null.
        if (uiLanguage == null) {
            return preferredLanguage;
        } else {
            return uiLanguage;
        }
    }

    public void setAdditionalAttributes(AdditionalAttributes additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public void setCpMigrated(Boolean cpMigrated) {
        isCpMigrated = cpMigrated;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCreateSource(String createSource) {
        this.createSource = createSource;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDealer(Boolean dealer) {
        isDealer = dealer;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdateSource(String lastUpdateSource) {
        this.lastUpdateSource = lastUpdateSource;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUiLanguage(String uiLanguage) {
        this.uiLanguage = uiLanguage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.title);
        dest.writeString(this.language);
        dest.writeString(this.preferredLanguage);
        // Writes the raw uiLanguage, not getUiLanguage(), so a null value stays null after the
        // round trip and the fallback still happens on read.
        dest.writeString(this.uiLanguage);
        dest.writeString(this.guid);
        dest.writeString(this.objectId);
        dest.writeString(this.customerType);
        dest.writeString(this.lastUpdateSource);
        dest.writeString(this.createSource);
        dest.writeLong(this.createDate);
        dest.writeLong(this.lastUpdateDate);
        dest.writeTypedArray(this.customerAddresses, flags);
        // Writes the raw customerEmails field, so a null array stays null here even though
        // getCustomerEmails would have returned a one-slot array.
        dest.writeTypedArray(this.customerEmails, flags);
        dest.writeTypedArray(this.customerPhoneNumbers, flags);
        dest.writeParcelable(this.additionalAttributes, flags);
        // writeValue tags the value with its type, which lets readValue in the Parcel constructor
        // restore null as well as true or false.
        dest.writeValue(this.isCpMigrated);
        dest.writeValue(this.isDealer);
    }
}
