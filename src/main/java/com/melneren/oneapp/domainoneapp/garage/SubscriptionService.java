/*
 * Collects subscription identifiers and dates, product details and a chosen PlanTypeItem into one
 * Parcelable object for passing between Android components. create assembles it from a
 * SubscriptionItem and a Product, either of which may be null, and always attaches a fixed yearly
 * plan; update later swaps that plan. Parceling writes the sixteen strings and then the plan in
 * one fixed order that the parcel constructor reads back identically.
 */
package com.melneren.oneapp.domainoneapp.garage;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.Product;
import com.melneren.oneapp.domainoneapp.vehicle.SubscriptionItem;

public class SubscriptionService implements Parcelable {

    private String subscriptionID;
    private String productID;
    private String ratePlanID;
    private String packageID;
    private String subscriptionStartDate;
    private String subscriptionEndDate;
    private String term;
    private String termUnit;
    private String status;
    private String type;

    /**
     * Account and subscription numbers, copied in create from the matching SubscriptionItem
     * getters.
     */
    private String zuoraSubscriptionNumber;
    private String zuoraAccountNumber;

    /**
     * create never sets displayTerm; it is filled only through setDisplayTerm or by reading a
     * parcel.
     */
    private String displayTerm;

    private String productName;
    private String code;
    private String description;

    /**
     * Plan attached to this service; create fills it with a default yearly plan and update
     * replaces it.
     */
    private PlanTypeItem planTypeItem;



    /**
     * CREATOR lets Parcel rebuild instances through the protected parcel constructor.
     */
    public static final Creator<SubscriptionService> CREATOR = new Creator<SubscriptionService>() {
        @Override
        public SubscriptionService createFromParcel(Parcel in) {
            return new SubscriptionService(in);
        }

        @Override
        public SubscriptionService[] newArray(int size) {
            return new SubscriptionService[size];
        }
    };

    /**
     * Leaves every field null; create and the setters fill them in.
     */
    public SubscriptionService() {

    }


    /**
     * Field order here must match writeToParcel exactly, since Parcel values carry no names;
     * inserting a field in only one of the two places shifts every later read.
     */
    protected SubscriptionService(Parcel in) {
        subscriptionID = in.readString();
        productID = in.readString();
        ratePlanID = in.readString();
        packageID = in.readString();
        subscriptionStartDate = in.readString();
        subscriptionEndDate = in.readString();
        term = in.readString();
        termUnit = in.readString();
        status = in.readString();
        type = in.readString();
        zuoraSubscriptionNumber = in.readString();
        zuoraAccountNumber = in.readString();
        displayTerm = in.readString();
        productName = in.readString();
        code = in.readString();
        description = in.readString();
        // PlanTypeItem's class loader is needed so Parcel can rebuild the nested plan through its
        // CREATOR.
        planTypeItem = in.readParcelable(PlanTypeItem.class.getClassLoader());
    }


    /**
     * Builds the default plan first so each service made here has a non-null plan: title Yearly,
     * type YEAR, price 80 described as $80/year, empty detail, promotion Save 25%, tax rate
     * 0.103125, unchecked.
     */
    public static SubscriptionService create(SubscriptionItem subscription, Product product) {
        PlanTypeItem planTypeItem = new PlanTypeItem();
        planTypeItem.setTitle("Yearly");
        planTypeItem.setType(PlanTypeItem.Type.YEAR);
        planTypeItem.setPriceDescription("$80/year");
        planTypeItem.setPrice(80);
        planTypeItem.setDetail("");
        planTypeItem.setPromotion("Save 25%");
        planTypeItem.setTaxRate(0.103125);
        planTypeItem.setChecked(false);

        SubscriptionService service = new SubscriptionService();
        service.setPlanTypeItem(planTypeItem);
        // A null subscription leaves the subscription IDs, dates, status, type and both account
        // and subscription numbers null; productID is taken only from product.
        if (subscription != null) {
            service.setSubscriptionID(subscription.getSubscriptionID());
            service.setRatePlanID(subscription.getRatePlanID());
            service.setPackageID(subscription.getPackageID());
            service.setSubscriptionStartDate(subscription.getSubscriptionStartDate());
            service.setSubscriptionEndDate(subscription.getSubscriptionEndDate());
            service.setStatus(subscription.getStatus());
            service.setType(subscription.getType());
            service.setZuoraAccountNumber(subscription.getZuoraAccountNumber());
            service.setZuoraSubscriptionNumber(subscription.getZuoraSubscriptionNumber());
        }

        // A null product leaves name, code, description, product ID and term fields null, though
        // getProductName still returns an empty string then.
        if (product != null) {
            service.setProductName(product.getProductName());
            service.setCode(product.getCode());
            service.setDescription(product.getDescription());
            service.setProductID(product.getProductID());
            service.setTerm(product.getTerm());
            service.setTermUnit(product.getTermUnit());
        }

        return service;
    }

    /**
     * Mutates and returns the same instance rather than a copy, so every holder of that reference
     * sees the new plan; service must be non-null.
     */
    public static SubscriptionService update(SubscriptionService service, PlanTypeItem planTypeItem) {
        service.setPlanTypeItem(planTypeItem);
        return service;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayTerm() {
        return displayTerm;
    }

    public String getPackageID() {
        return packageID;
    }

    public PlanTypeItem getPlanTypeItem() {
        return planTypeItem;
    }

    public String getProductID() {
        return productID;
    }

    /**
     * Null maps to an empty string so callers can use the name without a null check; the other
     * getters return null as stored.
     */
    public String getProductName() {
        if (productName == null) {
            return "";
        }

        return productName;
    }

    public String getRatePlanID() {
        return ratePlanID;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public String getSubscriptionStartDate() {
        return subscriptionStartDate;
    }

    public String getTerm() {
        return term;
    }

    public String getTermUnit() {
        return termUnit;
    }

    public String getType() {
        return type;
    }

    public String getZuoraAccountNumber() {
        return zuoraAccountNumber;
    }

    public String getZuoraSubscriptionNumber() {
        return zuoraSubscriptionNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayTerm(String displayTerm) {
        this.displayTerm = displayTerm;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public void setPlanTypeItem(PlanTypeItem planTypeItem) {
        this.planTypeItem = planTypeItem;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRatePlanID(String ratePlanID) {
        this.ratePlanID = ratePlanID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptionEndDate(String subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
    }

    public void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public void setSubscriptionStartDate(String subscriptionStartDate) {
        this.subscriptionStartDate = subscriptionStartDate;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTermUnit(String termUnit) {
        this.termUnit = termUnit;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZuoraAccountNumber(String zuoraAccountNumber) {
        this.zuoraAccountNumber = zuoraAccountNumber;
    }

    public void setZuoraSubscriptionNumber(String zuoraSubscriptionNumber) {
        this.zuoraSubscriptionNumber = zuoraSubscriptionNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionID);
        dest.writeString(productID);
        dest.writeString(ratePlanID);
        dest.writeString(packageID);
        dest.writeString(subscriptionStartDate);
        dest.writeString(subscriptionEndDate);
        dest.writeString(term);
        dest.writeString(termUnit);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeString(zuoraSubscriptionNumber);
        dest.writeString(zuoraAccountNumber);
        dest.writeString(displayTerm);
        dest.writeString(productName);
        dest.writeString(code);
        dest.writeString(description);
        // The plan goes last as a nested parcelable; a null plan is written as null and read back
        // as null.
        dest.writeParcelable(planTypeItem, flags);
    }


}
