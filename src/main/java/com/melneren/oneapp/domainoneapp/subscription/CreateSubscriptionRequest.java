/*
 * Gathers a create-subscription request through setters and moves it between Android components as
 * a Parcelable. The strings and the terms flag go into the parcel directly. The two PriceAmount
 * values and the ServiceOption list travel by Java serialization, and the product offer IDs as a
 * string list. The Parcel constructor reads back in exactly the order writeToParcel writes, so a
 * new field needs the same slot in both.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The create-subscription request kept on SubscriptionGetPayload: the VIN, the terms acceptance, the sales channel,
 * the subscriber type, the amounts, the service options and the product offer IDs.
 */
public class CreateSubscriptionRequest implements Parcelable {
    private String vin;
    private boolean isTCAccepted;
    private String vinPreviousStatus;
    private String salesChannel;
    private String subscriberType;
    private PriceAmount productsAmount;
    private PriceAmount productsTotalAmount;
    private ArrayList<ServiceOption> serviceOptions;
    private ArrayList<String> productOfferIds;

    /**
     * Every field stays null and the terms flag stays false until the setters run.
     */
    public CreateSubscriptionRequest() {
    }

    /**
     * The cast of the deserialized ServiceOption list cannot be checked at run time, hence the
     * suppression.
     */
    @SuppressWarnings("unchecked")
    protected CreateSubscriptionRequest(Parcel in) {
        vin = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isTCAccepted = in.readByte() != 0;
        vinPreviousStatus = in.readString();
        salesChannel = in.readString();
        subscriberType = in.readString();
        // readSerializable returns null when null was written, so an amount that was never set
        // comes back as null.
        productsAmount = (PriceAmount) in.readSerializable();
        productsTotalAmount = (PriceAmount) in.readSerializable();
        serviceOptions = (ArrayList<ServiceOption>) in.readSerializable();
        // Reads the list written by writeStringList and gives null back for a null list.
        productOfferIds = in.createStringArrayList();
    }

    public static final Creator<CreateSubscriptionRequest> CREATOR = new Creator<CreateSubscriptionRequest>() {
        @Override
        public CreateSubscriptionRequest createFromParcel(Parcel in) {
            return new CreateSubscriptionRequest(in);
        }

        @Override
        public CreateSubscriptionRequest[] newArray(int size) {
            return new CreateSubscriptionRequest[size];
        }
    };

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setTCAccepted(boolean TCAccepted) {
        isTCAccepted = TCAccepted;
    }

    public void setVinPreviousStatus(String vinPreviousStatus) {
        this.vinPreviousStatus = vinPreviousStatus;
    }

    public void setSalesChannel(String salesChannel) {
        this.salesChannel = salesChannel;
    }

    public void setSubscriberType(String subscriberType) {
        this.subscriberType = subscriberType;
    }

    public void setProductsAmount(PriceAmount productsAmount) {
        this.productsAmount = productsAmount;
    }

    public void setProductsTotalAmount(PriceAmount productsTotalAmount) {
        this.productsTotalAmount = productsTotalAmount;
    }

    public void setServiceOptions(ArrayList<ServiceOption> serviceOptions) {
        this.serviceOptions = serviceOptions;
    }

    public void setProductOfferIds(ArrayList<String> productOfferIds) {
        this.productOfferIds = productOfferIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order read back by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vin);
        dest.writeByte((byte) (isTCAccepted ? 1 : 0));
        dest.writeString(vinPreviousStatus);
        dest.writeString(salesChannel);
        dest.writeString(subscriberType);
        dest.writeSerializable(productsAmount);
        dest.writeSerializable(productsTotalAmount);
        // Serializing the list needs every element to be Serializable, which ServiceOption and its
        // String and boolean fields are.
        dest.writeSerializable(serviceOptions);
        dest.writeStringList(productOfferIds);
    }
}
