/*
 * Models a subscription request body. Gson maps its ten fields by their serialized names,
 * including a list of Subscription entries and a data-consent object, and the same fields pass
 * between Android components as a Parcelable. writeToParcel and the parcel constructor share one
 * field order: scalars and the consent go through writeValue, and the list goes through writeList.
 * The subscriptions list starts as an empty ArrayList, so Gson sees an empty list rather than null
 * unless a constructor or setter replaces it. equals and hashCode cover all ten fields, and the
 * list is compared element by element through Subscription.equals.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melneren.oneapp.domainoneapp.vehicle.DataConsent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class SubscriptionRequest implements Parcelable
{

    @SerializedName("vin")
    @Expose
    private String vin;

    @SerializedName("subscriberGuid")
    @Expose
    private String subscriberGuid;

    @SerializedName("generation")
    @Expose
    private String generation;

    @SerializedName("region")
    @Expose
    private String region;

    @SerializedName("waiver")
    @Expose
    private Boolean waiver;

    /**
     * Starts as an empty list. The full constructor and setSubscriptions replace it with the
     * caller's list, which may be null.
     */
    @SerializedName("subscriptions")
    @Expose
    private List<Subscription> subscriptions = new ArrayList<Subscription>();

    @SerializedName("dataConsent")
    @Expose
    private DataConsent dataConsent;

    @SerializedName("createDate")
    @Expose
    private String createDate;

    @SerializedName("createSource")
    @Expose
    private String createSource;

    @SerializedName("termsAcceptanceDate")
    @Expose
    private String termsAcceptanceDate;

    protected SubscriptionRequest(Parcel in)
    {
        // The list must exist before readList, because readList appends into the list it is given.
        this.subscriptions = new ArrayList<Subscription>();
        this.vin = (String) in.readValue(String.class.getClassLoader());
        this.subscriberGuid = (String) in.readValue(String.class.getClassLoader());
        this.generation = (String) in.readValue(String.class.getClassLoader());
        this.region = (String) in.readValue(String.class.getClassLoader());
        this.waiver = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // A list written as null leaves this list empty, so a null list turns into an empty one
        // after a round trip. For example, a request with subscriptions set to null comes back
        // with size 0.
        in.readList(this.subscriptions, Subscription.class.getClassLoader());
        // dataConsent was written with writeValue, so readValue restores it from the type tag and
        // class information stored there. A null consent reads back as null.
        this.dataConsent = (DataConsent) in.readValue(DataConsent.class.getClassLoader());
        this.createDate = (String) in.readValue(String.class.getClassLoader());
        this.createSource = (String) in.readValue(String.class.getClassLoader());
        this.termsAcceptanceDate = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null except subscriptions, which keeps its empty-list initializer.
     */
    public SubscriptionRequest()
    {
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list show up in this request.
     */
    public SubscriptionRequest(String vin, String subscriberGuid, String generation, String region, Boolean waiver, List<Subscription> subscriptions, DataConsent dataConsent, String createDate, String createSource, String termsAcceptanceDate)
    {
        super();
        this.vin = vin;
        this.subscriberGuid = subscriberGuid;
        this.generation = generation;
        this.region = region;
        this.waiver = waiver;
        this.subscriptions = subscriptions;
        this.dataConsent = dataConsent;
        this.createDate = createDate;
        this.createSource = createSource;
        this.termsAcceptanceDate = termsAcceptanceDate;
    }


    public String getVin()
    {
        return vin;
    }

    public void setVin(String vin)
    {
        this.vin = vin;
    }


    public String getSubscriberGuid()
    {
        return subscriberGuid;
    }

    public void setSubscriberGuid(String subscriberGuid)
    {
        this.subscriberGuid = subscriberGuid;
    }

    public String getGeneration()
    {
        return generation;
    }

    public void setGeneration(String generation)
    {
        this.generation = generation;
    }

    public String getRegion()
    {
        return region;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public Boolean getWaiver()
    {
        return waiver;
    }

    public void setWaiver(Boolean waiver)
    {
        this.waiver = waiver;
    }

    /**
     * Returns the live list, so adding to it changes this request and its equals and hashCode
     * results.
     */
    public List<Subscription> getSubscriptions()
    {
        return subscriptions;
    }

    public void setSubscriptions(List<Subscription> subscriptions)
    {
        this.subscriptions = subscriptions;
    }


    public DataConsent getDataConsent()
    {
        return dataConsent;
    }

    public void setDataConsent(DataConsent dataConsent)
    {
        this.dataConsent = dataConsent;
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

    public String getTermsAcceptanceDate()
    {
        return termsAcceptanceDate;
    }

    public void setTermsAcceptanceDate(String termsAcceptanceDate)
    {
        this.termsAcceptanceDate = termsAcceptanceDate;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).append("vin", vin).append("subscriberGuid", subscriberGuid).append("generation", generation).append("region", region).append("waiver", waiver).append("subscriptions", subscriptions).append("dataConsent", dataConsent).append("createDate", createDate).append("createSource", createSource).append("termsAcceptanceDate", termsAcceptanceDate).toString();
    }

    @Override
    public int hashCode()
    {
        // Uses the same ten fields as equals, so equal requests hash alike. The list's hash comes
        // from each Subscription's hashCode in order.
        return new HashCodeBuilder().append(region).append(waiver).append(dataConsent).append(subscriptions).append(termsAcceptanceDate).append(vin).append(createSource).append(subscriberGuid).append(createDate).append(generation).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if ((other instanceof SubscriptionRequest) == false)
        {
            return false;
        }
        SubscriptionRequest rhs = ((SubscriptionRequest) other);
        // The lists are compared with List.equals, so order matters: the same two subscriptions
        // listed in swapped order make the requests unequal.
        return new EqualsBuilder().append(region, rhs.region).append(waiver, rhs.waiver).append(dataConsent, rhs.dataConsent).append(subscriptions, rhs.subscriptions).append(termsAcceptanceDate, rhs.termsAcceptanceDate).append(vin, rhs.vin).append(createSource, rhs.createSource).append(subscriberGuid, rhs.subscriberGuid).append(createDate, rhs.createDate).append(generation, rhs.generation).isEquals();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(vin);
        dest.writeValue(subscriberGuid);
        dest.writeValue(generation);
        dest.writeValue(region);
        dest.writeValue(waiver);
        // writeList writes the size and then each element through writeValue. A null list writes a
        // marker that the reader turns into an empty list.
        dest.writeList(subscriptions);
        // writeValue needs DataConsent to be a type Parcel can write, such as a Parcelable. The
        // readValue in the parcel constructor relies on the same encoding.
        dest.writeValue(dataConsent);
        dest.writeValue(createDate);
        dest.writeValue(createSource);
        dest.writeValue(termsAcceptanceDate);
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a parcel. newArray leaves every
     * slot null.
     */
    public static final Creator<SubscriptionRequest> CREATOR = new Creator<SubscriptionRequest>()
    {


        @Override
        public SubscriptionRequest createFromParcel(Parcel source)
        {
            return new SubscriptionRequest(source);
        }


        @Override
        public SubscriptionRequest[] newArray(int size)
        {
            return new SubscriptionRequest[size];
        }

    };

}
