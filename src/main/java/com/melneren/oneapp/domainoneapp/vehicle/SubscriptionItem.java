package com.melneren.oneapp.domainoneapp.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Parcel layout: fifteen strings, the autoRenew and renewable bytes, the term and remaining-days
 * ints, six more strings, then two string lists. The constructor and writeToParcel must match
 * field for field.
 */
@Deprecated
public class SubscriptionItem implements Parcelable {
    public static final Creator<SubscriptionItem> CREATOR = new Creator<SubscriptionItem>() {
        @Override
        public SubscriptionItem createFromParcel(Parcel in) {
            return new SubscriptionItem(in);
        }

        @Override
        public SubscriptionItem[] newArray(int size) {
            return new SubscriptionItem[size];
        }
    };
    private String subscriptionID;
    private String productID;
    private String ratePlanID;
    private String packageID;
    private String subscriptionStartDate;
    private String subscriptionEndDate;
    private String productCode;
    private String productLine;
    private String productName;
    private String subscriptionTerm;
    private String displayTerm;
    private String displayProductName;
    private String productDescription;
    private String subscriptionNextBillingDate;
    private String futureCancel;
    private boolean autoRenew = false;
    private boolean renewable = false;
    private int term;
    /**
     * Starts at -1 rather than 0, so a value that was never set differs from zero days left. A
     * parcel carries whatever int was written.
     */
    private int subscriptionRemainingDays = -1;
    private String termUnit;
    private String status;
    private String type;
    private String zuoraSubscriptionNumber;
    private String zuoraAccountNumber;
    private String subscriptionAuthVerified;

    // Combined Subscription fields
    private ArrayList<String> consolidatedProductIds = new ArrayList<>();
    /**
     * Both lists start empty, not null. A setter or an unparcelled null list can still leave them
     * null.
     */
    private ArrayList<String> consolidatedGoodwillIds = new ArrayList<>();

    public SubscriptionItem() {
    }

    /**
     * Every read mirrors writeToParcel in order and type. Reading an int where a string was
     * written shifts every field after it.
     */
    protected SubscriptionItem(Parcel in) {
        this.subscriptionID = in.readString();
        this.productID = in.readString();
        this.ratePlanID = in.readString();
        this.packageID = in.readString();
        this.subscriptionStartDate = in.readString();
        this.subscriptionEndDate = in.readString();
        this.productCode = in.readString();
        this.productLine = in.readString();
        this.productName = in.readString();
        this.subscriptionTerm = in.readString();
        this.displayTerm = in.readString();
        this.displayProductName = in.readString();
        this.productDescription = in.readString();
        this.subscriptionNextBillingDate = in.readString();
        this.futureCancel = in.readString();
        this.autoRenew = in.readByte() != 0;
        this.renewable = in.readByte() != 0;
        this.term = in.readInt();
        this.subscriptionRemainingDays = in.readInt();
        this.termUnit = in.readString();
        this.status = in.readString();
        this.type = in.readString();
        this.zuoraSubscriptionNumber = in.readString();
        this.zuoraAccountNumber = in.readString();
        this.subscriptionAuthVerified = in.readString();
        // createStringArrayList gives null when writeStringList was given null, so the empty-list
        // defaults do not survive a null.
        this.consolidatedProductIds = in.createStringArrayList();
        this.consolidatedGoodwillIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getRatePlanID() {
        return ratePlanID;
    }

    public void setRatePlanID(String ratePlanID) {
        this.ratePlanID = ratePlanID;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getSubscriptionStartDate() {
        return subscriptionStartDate;
    }

    public void setSubscriptionStartDate(String subscriptionStartDate) {
        this.subscriptionStartDate = subscriptionStartDate;
    }

    public String getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public void setSubscriptionEndDate(String subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Never returns null and maps a missing value to "". The field itself can still be null after
     * parcelling or before a setter runs.
     */
    @NonNull
    public String getProductLine() {
        return productLine == null ? "" : productLine;
    }

    public void setProductLine(@NonNull String productLine) {
        this.productLine = productLine;
    }

    /**
     * Same null-to-"" rule as getProductLine.
     */
    @NonNull
    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public void setProductName(@NonNull String productName) {
        this.productName = productName;
    }

    public String getSubscriptionTerm() {
        return subscriptionTerm;
    }

    public void setSubscriptionTerm(String subscriptionTerm) {
        this.subscriptionTerm = subscriptionTerm;
    }

    public String getDisplayTerm() {
        return displayTerm;
    }

    public void setDisplayTerm(String displayTerm) {
        this.displayTerm = displayTerm;
    }

    public String getDisplayProductName() {
        return displayProductName;
    }

    public void setDisplayProductName(String displayProductName) {
        this.displayProductName = displayProductName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getSubscriptionNextBillingDate() {
        return subscriptionNextBillingDate;
    }

    public void setSubscriptionNextBillingDate(String subscriptionNextBillingDate) {
        this.subscriptionNextBillingDate = subscriptionNextBillingDate;
    }

    public String getFutureCancel() {
        return futureCancel;
    }

    public void setFutureCancel(String futureCancel) {
        this.futureCancel = futureCancel;
    }

    /**
     * Returns exactly what isAutoRenew returns, so both accessor names read the same field.
     */
    public boolean getAutoRenew() {
        return isAutoRenew();
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    /**
     * Returns exactly what isRenewable returns.
     */
    public boolean getRenewable() {
        return isRenewable();
    }

    public boolean isRenewable() {
        return renewable;
    }

    public void setRenewable(boolean renewable) {
        this.renewable = renewable;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getSubscriptionRemainingDays() {
        return subscriptionRemainingDays;
    }

    public void setSubscriptionRemainingDays(int subscriptionRemainingDays) {
        this.subscriptionRemainingDays = subscriptionRemainingDays;
    }

    public String getTermUnit() {
        return termUnit;
    }

    public void setTermUnit(String termUnit) {
        this.termUnit = termUnit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Case-insensitive, so "ACTIVE" and "active" both match. A null or any other status gives
     * false.
     */
    public boolean isActive() {
        return "Active".equalsIgnoreCase(status);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Accepts only "Trial" or "PAID" in any letter case. A null or any other type is not valid.
     */
    public boolean isValidType() {
        return "Trial".equalsIgnoreCase(this.type) || "PAID".equalsIgnoreCase(this.type);
    }

    public String getZuoraSubscriptionNumber() {
        return zuoraSubscriptionNumber;
    }

    public void setZuoraSubscriptionNumber(String zuoraSubscriptionNumber) {
        this.zuoraSubscriptionNumber = zuoraSubscriptionNumber;
    }

    public String getZuoraAccountNumber() {
        return zuoraAccountNumber;
    }

    public void setZuoraAccountNumber(String zuoraAccountNumber) {
        this.zuoraAccountNumber = zuoraAccountNumber;
    }

    public String getSubscriptionAuthVerified() {
        return subscriptionAuthVerified;
    }

    public void setSubscriptionAuthVerified(String subscriptionAuthVerified) {
        this.subscriptionAuthVerified = subscriptionAuthVerified;
    }

    public ArrayList<String> getConsolidatedProductIds() {
        return consolidatedProductIds;
    }

    public void setConsolidatedProductIds(ArrayList<String> consolidatedProductIds) {
        this.consolidatedProductIds = consolidatedProductIds;
    }

    public ArrayList<String> getConsolidatedGoodwillIds() {
        return consolidatedGoodwillIds;
    }

    public void setConsolidatedGoodwillIds(ArrayList<String> consolidatedGoodwillIds) {
        this.consolidatedGoodwillIds = consolidatedGoodwillIds;
    }

    /**
     * Writes in the exact order the Parcel constructor reads. Change both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subscriptionID);
        dest.writeString(this.productID);
        dest.writeString(this.ratePlanID);
        dest.writeString(this.packageID);
        dest.writeString(this.subscriptionStartDate);
        dest.writeString(this.subscriptionEndDate);
        dest.writeString(this.productCode);
        dest.writeString(this.productLine);
        dest.writeString(this.productName);
        dest.writeString(this.subscriptionTerm);
        dest.writeString(this.displayTerm);
        dest.writeString(this.displayProductName);
        dest.writeString(this.productDescription);
        dest.writeString(this.subscriptionNextBillingDate);
        dest.writeString(this.futureCancel);
        // Booleans travel as 1 or 0 bytes and are read back as nonzero meaning true.
        dest.writeByte((byte) (this.autoRenew ? 1 : 0));
        dest.writeByte((byte) (this.renewable ? 1 : 0));
        // term comes before subscriptionRemainingDays. Both are ints, so swapping the order on one
        // side would silently exchange their values.
        dest.writeInt(this.term);
        dest.writeInt(this.subscriptionRemainingDays);
        dest.writeString(this.termUnit);
        dest.writeString(this.status);
        dest.writeString(this.type);
        dest.writeString(this.zuoraSubscriptionNumber);
        dest.writeString(this.zuoraAccountNumber);
        dest.writeString(this.subscriptionAuthVerified);
        // writeStringList accepts a null list, and it reads back as null, not as an empty list.
        dest.writeStringList(this.consolidatedProductIds);
        dest.writeStringList(this.consolidatedGoodwillIds);
    }
}
