/*
 * Collects a subscription record as a Parcelable: ten identifying and status strings, a waiver
 * flag, a list of subscription items, a data-consent object and a remote user. The parcel
 * constructor and writeToParcel handle these fourteen fields in one shared order. Strings go as
 * plain strings, the flag as one byte, the item list as a typed list and the two nested objects
 * through their own parcel logic. getDataConsent creates an empty consent on first access instead
 * of returning null. copyToProductCode rewrites each item's product code from its product ID in
 * place.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.vehicle.DataConsent;
import com.melneren.oneapp.domainoneapp.vehicle.SubscriptionItem;

import java.util.ArrayList;

public class SubscriptionDetail implements Parcelable
{
    private String vin;
    private String region;
    private String generation;
    private String brand;
    private String contractID;
    private String subscriberGuid;
    private String termsAcceptanceDate;
    private String createDate;
    private String createSource;
    private String vehicleStatus;
    private boolean waiver;
    private ArrayList<SubscriptionItem> subscriptions;
    private DataConsent dataConsent;

    private RemoteUser remoteUser;

    public SubscriptionDetail()
    {
    }


    /**
     * Reads fields back in exactly the order writeToParcel wrote them. readString returns null for
     * a string that was written as null.
     */
    protected SubscriptionDetail(Parcel in)
    {
        vin = in.readString();
        region = in.readString();
        generation = in.readString();
        brand = in.readString();
        contractID = in.readString();
        subscriberGuid = in.readString();
        termsAcceptanceDate = in.readString();
        createDate = in.readString();
        createSource = in.readString();
        vehicleStatus = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        waiver = in.readByte() != 0;
        // The items were written with writeTypedList, which omits class names, so the reader must
        // supply SubscriptionItem.CREATOR. A list written as null comes back as null.
        subscriptions = in.createTypedArrayList(SubscriptionItem.CREATOR);
        // readParcelable restores the class named in the parcel, so a consent or remote user
        // written as null comes back as null.
        dataConsent = in.readParcelable(DataConsent.class.getClassLoader());
        remoteUser = in.readParcelable(RemoteUser.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a parcel. newArray leaves every
     * slot null.
     */
    public static final Creator<SubscriptionDetail> CREATOR = new Creator<SubscriptionDetail>()
    {
        @Override
        public SubscriptionDetail createFromParcel(Parcel in)
        {
            return new SubscriptionDetail(in);
        }

        @Override
        public SubscriptionDetail[] newArray(int size)
        {
            return new SubscriptionDetail[size];
        }
    };

    public String getVin()
    {
        return vin;
    }

    public void setVin(String vin)
    {
        this.vin = vin;
    }

    public String getRegion()
    {
        return region;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public String getGeneration()
    {
        return generation;
    }

    public void setGeneration(String generation)
    {
        this.generation = generation;
    }

    public String getBrand()
    {
        return brand;
    }

    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    public String getContractID()
    {
        return contractID;
    }

    public void setContractID(String contractID)
    {
        this.contractID = contractID;
    }

    public String getSubscriberGuid()
    {
        return subscriberGuid;
    }

    public void setSubscriberGuid(String subscriberGuid)
    {
        this.subscriberGuid = subscriberGuid;
    }

    public String getTermsAcceptanceDate()
    {
        return termsAcceptanceDate;
    }

    public void setTermsAcceptanceDate(String termsAcceptanceDate)
    {
        this.termsAcceptanceDate = termsAcceptanceDate;
    }

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public String getCreateSource()
    {
        return createSource;
    }

    public void setCreateSource(String createSource)
    {
        this.createSource = createSource;
    }

    public String getVehicleStatus()
    {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus)
    {
        this.vehicleStatus = vehicleStatus;
    }

    public boolean isWaiver()
    {
        return waiver;
    }

    public void setWaiver(boolean waiver)
    {
        this.waiver = waiver;
    }

    public ArrayList<SubscriptionItem> getSubscriptions()
    {
        return subscriptions;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * this record.
     */
    public void setSubscriptions(ArrayList<SubscriptionItem> subscriptions)
    {
        this.subscriptions = subscriptions;
    }

    public DataConsent getDataConsent()
    {
        // Creates and keeps an empty DataConsent on first access, so callers never get null, and
        // changes made to the returned object stay attached to this record.
        if (dataConsent == null)
        {
            dataConsent = new DataConsent();
        }
        return dataConsent;
    }

    public void setDataConsent(DataConsent dataConsent)
    {
        this.dataConsent = dataConsent;
    }

    public RemoteUser getRemoteUser()
    {
        return remoteUser;
    }

    public void setRemoteUser(RemoteUser remoteUser)
    {
        this.remoteUser = remoteUser;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(vin);
        dest.writeString(region);
        dest.writeString(generation);
        dest.writeString(brand);
        dest.writeString(contractID);
        dest.writeString(subscriberGuid);
        dest.writeString(termsAcceptanceDate);
        dest.writeString(createDate);
        dest.writeString(createSource);
        dest.writeString(vehicleStatus);
        // Encodes waiver as 1 or 0 to match the readByte in the parcel constructor.
        dest.writeByte((byte) (waiver ? 1 : 0));
        dest.writeTypedList(subscriptions);
        // Writes the field directly rather than through getDataConsent. The consent is therefore
        // null here unless one was set, the parcel supplied one, or the getter has already run.
        dest.writeParcelable(dataConsent, flags);
        dest.writeParcelable(remoteUser, flags);
    }

    /**
     * Sets each item's product code to that item's product ID, overwriting any earlier code. A
     * null or empty list is left untouched.
     */
    public void copyToProductCode()
    {
        if (subscriptions != null && !subscriptions.isEmpty())
        {
            for (SubscriptionItem item : subscriptions)
            {
                item.setProductCode(item.getProductID());
            }
        }
    }
}
