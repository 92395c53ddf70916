/*
 * Holds a UI-facing view of one subscription and moves it between Android components as a
 * Parcelable. It can be built from a SubscriptionItem in two ways. One factory fills a
 * SubscriptionService with a fixed yearly PlanTypeItem plus the item and product data. The other
 * fills a PreviewSubscriptionItem with display fields. update later swaps the plan on an
 * already-built item. The Parcel constructor and writeToParcel must stay in the same field order,
 * because the Parcel carries no field names.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.Product;
import com.melneren.oneapp.domainoneapp.garage.PlanTypeItem;
import com.melneren.oneapp.domainoneapp.garage.SubscriptionService;
import com.melneren.oneapp.domainoneapp.vehicle.SubscriptionItem;

public class SubscriptionUIItem implements Parcelable {

    /**
     * Reads eight strings, then the two nested Parcelables, then price and checked, matching
     * writeToParcel step for step. Adding, removing or reordering a field here without the same
     * change in writeToParcel shifts every later read onto the wrong value.
     */
    protected SubscriptionUIItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        status = in.readString();
        detail = in.readString();
        productOfferId = in.readString();
        subscriptionAuthVerified = in.readString();
        termUnit = in.readString();
        displayTerm = in.readString();
        subscriptionService = in.readParcelable(SubscriptionService.class.getClassLoader());
        previewSubscriptionItem = in.readParcelable(PreviewSubscriptionItem.class.getClassLoader());
        // readValue pairs with writeValue, so a null price or checked comes back as null rather
        // than a default.
        price = (Double) in.readValue(Double.class.getClassLoader());
        checked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Rebuilds items from a Parcel through the protected constructor, for example when a list of
     * them is passed in an Intent or Bundle.
     */
    public static final Creator<SubscriptionUIItem> CREATOR = new Creator<SubscriptionUIItem>() {
        @Override
        public SubscriptionUIItem createFromParcel(Parcel in) {
            return new SubscriptionUIItem(in);
        }

        @Override
        public SubscriptionUIItem[] newArray(int size) {
            return new SubscriptionUIItem[size];
        }
    };

    public String getDisplayTerm() {
        return displayTerm;
    }

    public void setDisplayTerm(String displayTerm) {
        this.displayTerm = displayTerm;
    }

    private String id;
    private String name;
    private String status;

    private String detail;

    private String productOfferId;

    private String subscriptionAuthVerified;

    private String termUnit;


    private String displayTerm;

    /**
     * Boxed so that "no price" can be told apart from zero and survive a Parcel round trip.
     */
    private Double price;


    private Boolean checked;

    /**
     * Filled only by the two-argument create; items from create(SubscriptionItem) leave it null.
     */
    private SubscriptionService subscriptionService;
    private PreviewSubscriptionItem previewSubscriptionItem;


    public SubscriptionUIItem() {
    }

    /**
     * Both arguments may be null: each block is skipped on null, so create(null, null) still
     * returns an item whose service carries only the fixed plan. Top-level fields such as name, id
     * and status stay null here; every value lands on the nested SubscriptionService.
     */
    public static SubscriptionUIItem create(
            SubscriptionItem item, Product product) {
        // Every item built here starts with the same plan values: type YEAR, price 80, tax rate
        // 0.103125, promotion "Save 25%", unchecked. update replaces this plan.
        PlanTypeItem planTypeItem = new PlanTypeItem();
        planTypeItem.setTitle("Yearly");
        planTypeItem.setType(PlanTypeItem.Type.YEAR);
        planTypeItem.setPriceDescription("$80/year");
        planTypeItem.setPrice(80);
        planTypeItem.setDetail("");
        planTypeItem.setPromotion("Save 25%");
        planTypeItem.setTaxRate(0.103125);
        planTypeItem.setChecked(false);

        SubscriptionUIItem subscriptionUIItem = new SubscriptionUIItem();
        SubscriptionService subscriptionService = new SubscriptionService();
        subscriptionService.setPlanTypeItem(planTypeItem);
        // Copies identifiers, dates, status, type and the account and subscription numbers from
        // the item.
        if (item != null) {
            subscriptionService.setSubscriptionID(item.getSubscriptionID());
            subscriptionService.setRatePlanID(item.getRatePlanID());
            subscriptionService.setPackageID(item.getPackageID());
            subscriptionService.setSubscriptionStartDate(item.getSubscriptionStartDate());
            subscriptionService.setSubscriptionEndDate(item.getSubscriptionEndDate());
            subscriptionService.setStatus(item.getStatus());
            subscriptionService.setType(item.getType());
            subscriptionService.setZuoraAccountNumber(item.getZuoraAccountNumber());
            subscriptionService.setZuoraSubscriptionNumber(item.getZuoraSubscriptionNumber());
        }
        // Product data fills name, code, description, product ID and term fields on the same
        // service, next to any item data.
        if (product != null) {
            subscriptionService.setProductName(product.getProductName());
            subscriptionService.setCode(product.getCode());
            subscriptionService.setDescription(product.getDescription());
            subscriptionService.setProductID(product.getProductID());
            subscriptionService.setTerm(product.getTerm());
            subscriptionService.setTermUnit(product.getTermUnit());
        }
        subscriptionUIItem.setSubscriptionService(subscriptionService);
        return subscriptionUIItem;
    }


    /**
     * Unlike the other factory, item must not be null, because its getters are called at once. No
     * SubscriptionService is attached, so update must not be called on the result.
     */
    public static SubscriptionUIItem create(SubscriptionItem item) {

        SubscriptionUIItem subscriptionUIItem = new SubscriptionUIItem();
        subscriptionUIItem.setName(item.getProductName());
        subscriptionUIItem.setId(item.getProductID());

        // Carries the item's display and renewal fields, including the consolidated ID lists, for
        // preview screens.
        PreviewSubscriptionItem previewItem = new PreviewSubscriptionItem();
        previewItem.setType(item.getType());
        previewItem.setProductName(item.getProductName());
        previewItem.setSubscriptionTerm(item.getSubscriptionTerm());
        previewItem.setSubscriptionEndDate(item.getSubscriptionEndDate());
        previewItem.setSubscriptionRemainingDate(item.getSubscriptionRemainingDays());
        previewItem.setDisplayTerm(item.getDisplayTerm());
        previewItem.setDisplayProductName(item.getDisplayProductName());
        previewItem.setProductDescription(item.getProductDescription());
        previewItem.setSubscriptionNextBillingDate(item.getSubscriptionNextBillingDate());
        previewItem.setAutoRenew(item.isAutoRenew());
        previewItem.setRenewable(item.isRenewable());
        previewItem.setFutureCancel(item.getFutureCancel());
        previewItem.setConsolidatedProductIds(item.getConsolidatedProductIds());
        previewItem.setConsolidatedGoodwillIds(item.getConsolidatedGoodwillIds());
        subscriptionUIItem.setPreviewSubscriptionItem(previewItem);

        subscriptionUIItem.setStatus(item.getStatus());

        // The final id is the subscription ID; the product ID assigned a few lines above does not
        // survive.
        subscriptionUIItem.setId(
                item.getSubscriptionID());
        return subscriptionUIItem;

    }

    /**
     * Mutates and returns the same instance, so callers holding the old reference see the new plan
     * too. It needs getSubscriptionService() to be non-null, which holds for items from the
     * two-argument create and throws NullPointerException for items from the single-argument one.
     */
    public static SubscriptionUIItem update(SubscriptionUIItem item, PlanTypeItem planTypeItem) {

        item.getSubscriptionService().setPlanTypeItem(planTypeItem);

        return item;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String carModel) {
        this.name = carModel;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }


    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public SubscriptionService getSubscriptionService() {
        return subscriptionService;
    }

    public void setSubscriptionService(SubscriptionService subscriptionService) {
        this.subscriptionService = subscriptionService;
    }


    public String getProductOfferId() {
        return productOfferId;
    }

    public void setProductOfferId(String productOfferId) {
        this.productOfferId = productOfferId;
    }

    public String getSubscriptionAuthVerified() {
        return subscriptionAuthVerified;
    }

    public void setSubscriptionAuthVerified(String subscriptionAuthVerified) {
        this.subscriptionAuthVerified = subscriptionAuthVerified;
    }


    public String getTermUnit() {
        return termUnit;
    }

    public void setTermUnit(String termUnit) {
        this.termUnit = termUnit;
    }


    public PreviewSubscriptionItem getPreviewSubscriptionItem() {
        return previewSubscriptionItem;
    }

    public void setPreviewSubscriptionItem(PreviewSubscriptionItem previewSubscriptionItem) {
        this.previewSubscriptionItem = previewSubscriptionItem;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; price and checked use
     * writeValue so that null survives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(detail);
        dest.writeString(productOfferId);
        dest.writeString(subscriptionAuthVerified);
        dest.writeString(termUnit);
        dest.writeString(displayTerm);
        dest.writeParcelable(subscriptionService, flags);
        dest.writeParcelable(previewSubscriptionItem, flags);
        dest.writeValue(price);
        dest.writeValue(checked);
    }
}
