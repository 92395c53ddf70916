/*
 * Holds the context and result of a vehicle subscription lookup and carries it between Android
 * components as a Parcelable. Vehicle identity (vin, generation, region, brand) comes either from
 * plain strings or from a VehicleAggregator, and the guid is passed in by the caller in both
 * cases. The two product setters rebuild the product list from preview items or from other
 * products, creating new Product objects each time. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order and with the same encodings, because the parcel
 * carries no field names.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.SubscriptionDetail;
import com.melneren.oneapp.domainoneapp.Product;

import java.util.ArrayList;

import oneapp.domain.dto.vehicle.VehicleAggregator;

public class SubscriptionGetPayload implements Parcelable {

    private String accessToken;
    /**
     * Public and also set through setAlertContent; this class has no getter for it, so readers use
     * the field directly.
     */
    public ArrayList<VehicleSubscriptionAlert>
        alerts;
    private String packageName;
    private String packageId;
    private String vin;
    private String generation;
    private String region;
    private String vehicleBrand;
    private String guid;
    private ArrayList<Product> products;
    private boolean isServiceConnect;
    private boolean isCan300;
    private boolean isUBI;
    private boolean isDealerContact;
    /**
     * Starts true, so a payload built with the no-argument or identity constructors reports
     * isAzure as true until setAzure(false) is called. The Parcel constructor replaces it with the
     * flag byte it reads.
     */
    private boolean isAzure = true;

    private ArrayList<SubscriptionUIItem> list;


    private CreateSubscriptionRequest createSubscriptionRequest;
    private VehicleSubscriptionAlert cdmaAlert;
    private VehicleSubscriptionAlert gpsOffsetAlert;

    private SubscriptionDetail subscription;
    private ArrayList<PreviewSubscriptionItem> subscriptions;
    private ArrayList<PreviewSubscriptionItem> externalSubscriptions;


    /**
     * The Parcelable contract requires this static field; Android uses it to rebuild instances, so
     * it delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * given size.
     */
    public static final Creator<SubscriptionGetPayload> CREATOR = new Creator<SubscriptionGetPayload>() {
        @Override
        public SubscriptionGetPayload createFromParcel(Parcel in) {
            return new SubscriptionGetPayload(in);
        }

        @Override
        public SubscriptionGetPayload[] newArray(int size) {
            return new SubscriptionGetPayload[size];
        }
    };

    public SubscriptionGetPayload() {

    }

    /**
     * Sets only the vehicle identity and the guid; every list, token and flag keeps its default of
     * null or false, except isAzure, which stays true.
     */
    public SubscriptionGetPayload(String vin, String generation, String region, String vehicleBrand, String guid) {
        this.vin = vin;
        this.generation = generation;
        this.region = region;
        this.vehicleBrand = vehicleBrand;
        this.guid = guid;
    }

    /**
     * Pulls the vehicle fields out of the aggregator: generation uses the generation's backend key
     * and brand uses its API code. The calls are chained without checks, so a null aggregator,
     * general section, generation or brand throws NullPointerException here.
     */
    public SubscriptionGetPayload(VehicleAggregator aggregator, String guid) {
        vin = aggregator.getVin();
        generation = aggregator.getGeneral().getGeneration().getBackendKey();
        region = aggregator.getGeneral().getRegion();
        vehicleBrand = aggregator.getGeneral().getBrand().getApiCode();
        this.guid = guid;
    }

    public boolean isAzure() {
        return isAzure;
    }

    public void setAzure(boolean azure) {
        isAzure = azure;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: strings, the alert and
     * product lists, five flag bytes, the UI list, two nested parcelables and the two preview
     * lists. A flag byte counts as true when it is nonzero, and a list written as null comes back
     * as null from createTypedArrayList.
     */
    protected SubscriptionGetPayload(Parcel in) {
        accessToken = in.readString();
        alerts = in.createTypedArrayList(VehicleSubscriptionAlert.CREATOR);
        packageName = in.readString();
        packageId = in.readString();
        vin = in.readString();
        generation = in.readString();
        region = in.readString();
        vehicleBrand = in.readString();
        guid = in.readString();
        products = in.createTypedArrayList(Product.CREATOR);
        isServiceConnect = in.readByte() != 0;
        isCan300 = in.readByte() != 0;
        isUBI = in.readByte() != 0;
        isDealerContact = in.readByte() != 0;
        isAzure = in.readByte() != 0;
        list = in.createTypedArrayList(SubscriptionUIItem.CREATOR);
        // Each nested parcelable is read with the class loader of its own declared type, so that
        // its class can be found.
        createSubscriptionRequest = in.readParcelable(CreateSubscriptionRequest.class.getClassLoader());
        subscription = in.readParcelable(SubscriptionDetail.class.getClassLoader());
        subscriptions = in.createTypedArrayList(PreviewSubscriptionItem.CREATOR);
        externalSubscriptions = in.createTypedArrayList(PreviewSubscriptionItem.CREATOR);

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

    public VehicleSubscriptionAlert getCdmaAlert() {
        return cdmaAlert;
    }

    public CreateSubscriptionRequest getCreateSubscriptionRequest() {
        return createSubscriptionRequest;
    }

    public ArrayList<PreviewSubscriptionItem> getExternalSubscriptions() {
        return externalSubscriptions;
    }

    public String getGeneration() {
        return generation;
    }

    public VehicleSubscriptionAlert getGpsOffsetAlert() {
        return gpsOffsetAlert;
    }

    public String getGuid() {
        return guid;
    }

    public ArrayList<SubscriptionUIItem> getList() {
        return list;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public String getRegion() {
        return region;
    }

    public SubscriptionDetail getSubscription() {
        return subscription;
    }

    public ArrayList<PreviewSubscriptionItem> getSubscriptions() {
        return subscriptions;
    }

    /**
     * The subscriptions and the external subscriptions in one list (a missing list counts as empty).
     */
    public ArrayList<PreviewSubscriptionItem> getAllSubscriptions() {
        ArrayList<PreviewSubscriptionItem> all = new ArrayList<>();
        // Returns a fresh list on each call, so adding to it changes neither source list; regular
        // subscriptions come before external ones.
        if (subscriptions != null) all.addAll(subscriptions);
        if (externalSubscriptions != null) all.addAll(externalSubscriptions);
        return all;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public String getVin() {
        return vin;
    }

    public boolean isCan300() {
        return isCan300;
    }

    public boolean isDealerContact() {
        return isDealerContact;
    }

    public boolean isServiceConnect() {
        return isServiceConnect;
    }

    public boolean isUBI() {
        return isUBI;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the alerts
     * field.
     */
    public void setAlertContent(ArrayList<VehicleSubscriptionAlert> alerts) {
        this.alerts = alerts;
    }

    public void setCdmaAlert(VehicleSubscriptionAlert cdmaAlert) {
        this.cdmaAlert = cdmaAlert;
    }

    public void setCreateSubscriptionRequest(CreateSubscriptionRequest createSubscriptionRequest) {
        this.createSubscriptionRequest = createSubscriptionRequest;
    }

    public void setExternalSubscriptions(ArrayList<PreviewSubscriptionItem> externalSubscriptions) {
        this.externalSubscriptions = externalSubscriptions;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    public void setGpsOffsetAlert(VehicleSubscriptionAlert gpsOffsetAlert) {
        this.gpsOffsetAlert = gpsOffsetAlert;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setList(ArrayList<SubscriptionUIItem> list) {
        this.list = list;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Converts each preview item into a new Product and replaces products with the result. A null
     * or empty list leaves products as a new empty list rather than null, which drops any earlier
     * products.
     */
    public void setPreviewItems (ArrayList<PreviewSubscriptionItem> list) {
        ArrayList<Product> productItems = new ArrayList<>();
        if (null != list && !list.isEmpty()) {
            for (PreviewSubscriptionItem previewSubscriptionItem : list) {
                Product item = new Product();
                // The preview's product code goes to code, while its product ID fills id,
                // productCode and productID. Its product name fills both marketingName and
                // productName, and its rate plan ID goes to zuoraRatePlanID.
                item.setCode(previewSubscriptionItem.getProductCode());
                item.setDescription(previewSubscriptionItem.getDescription());
                item.setId(previewSubscriptionItem.getProductID());
                item.setMarketingName(previewSubscriptionItem.getProductName());
                item.setProductName(previewSubscriptionItem.getProductName());
                item.setProductCode(previewSubscriptionItem.getProductID());
                item.setProductID(previewSubscriptionItem.getProductID());
                // The term is stored as a string; for example, a preview term of 12 becomes "12".
                item.setTerm(String.valueOf(previewSubscriptionItem.getTerm()));
                item.setTermUnit(previewSubscriptionItem.getTermUnit());
                item.setZuoraRatePlanID(previewSubscriptionItem.getRatePlanID());
                productItems.add(item);
            }
        }

        this.products = productItems;
    }

    /**
     * Builds a new list of new Product objects instead of keeping the caller's list or items, so
     * later edits to the caller's items don't reach this payload. As in setPreviewItems, null or
     * empty input yields an empty list.
     */
    public void setProducts(ArrayList<Product> products) {
        ArrayList<Product> productItems = new ArrayList<>();
        if (null != products && !products.isEmpty()) {
            for (Product previewSubscriptionItem : products) {
                Product item = new Product();
                item.setCode(previewSubscriptionItem.getCode());
                item.setDescription(previewSubscriptionItem.getDescription());
                // id and productCode both come from the source's productID rather than from its
                // own id or productCode. For example, a product with productID "A" and productCode
                // "B" is stored with productCode "A"; only code keeps the source's code.
                item.setId(previewSubscriptionItem.getProductID());
                item.setMarketingName(previewSubscriptionItem.getProductName());
                item.setProductName(previewSubscriptionItem.getProductName());
                item.setProductCode(previewSubscriptionItem.getProductID());
                item.setProductID(previewSubscriptionItem.getProductID());
                item.setTerm(previewSubscriptionItem.getTerm());
                item.setTermUnit(previewSubscriptionItem.getTermUnit());
                item.setZuoraRatePlanID(previewSubscriptionItem.getZuoraRatePlanID());
                productItems.add(item);
            }
        }

        this.products = productItems;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setServiceConnect(boolean serviceConnect) {
        isServiceConnect = serviceConnect;
    }

    public void setCan300(boolean can300) {
        isCan300 = can300;
    }

    public void setUBI(boolean UBI) {
        isUBI = UBI;
    }

    public void setDealerContact(boolean dealerContact) {
        isDealerContact = dealerContact;
    }

    public void setSubscription(SubscriptionDetail subscription) {
        this.subscription = subscription;
    }

    public void setSubscriptions(ArrayList<PreviewSubscriptionItem> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Writes in the same order the Parcel constructor reads. Adding, removing or moving a field
     * here without the same change there shifts every later read. Booleans go out as one byte
     * each, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeTypedList(alerts);
        dest.writeString(packageName);
        dest.writeString(packageId);
        dest.writeString(vin);
        dest.writeString(generation);
        dest.writeString(region);
        dest.writeString(vehicleBrand);
        dest.writeString(guid);
        dest.writeTypedList(products);
        dest.writeByte((byte) (isServiceConnect ? 1 : 0));
        dest.writeByte((byte) (isCan300 ? 1 : 0));
        dest.writeByte((byte) (isUBI ? 1 : 0));
        dest.writeByte((byte) (isDealerContact ? 1 : 0));
        dest.writeByte((byte) (isAzure ? 1 : 0));
        dest.writeTypedList(list);
        // The caller's flags are passed through unchanged to the nested parcelables.
        dest.writeParcelable(createSubscriptionRequest, flags);
        dest.writeParcelable(subscription, flags);
        dest.writeTypedList(subscriptions);
        dest.writeTypedList(externalSubscriptions);
    }

}
