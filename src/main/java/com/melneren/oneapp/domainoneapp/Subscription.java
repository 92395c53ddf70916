/*
 * Holds one subscription entry as a plain value object. Gson fills or emits its seven fields
 * through their serialized names, and the Parcelable methods copy the same seven fields in one
 * fixed order so the object can be passed between Android components. equals and hashCode cover
 * all seven fields, so two entries with the same values are interchangeable in sets, map keys and
 * list comparisons. Adding a field means adding it to the parcel constructor, writeToParcel,
 * equals, hashCode and toString, with the read and write positions kept identical.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Subscription implements Parcelable
{

    @SerializedName("productID")
    @Expose
    private String productID;

    @SerializedName("ratePlanID")
    @Expose
    private String ratePlanID;

    @SerializedName("packageID")
    @Expose
    private String packageID;

    @SerializedName("subscriptionStartDate")
    @Expose
    private String subscriptionStartDate;

    @SerializedName("term")
    @Expose
    private Integer term;

    @SerializedName("termUnit")
    @Expose
    private String termUnit;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading in the same order:
     * productID, ratePlanID, packageID, subscriptionStartDate, term, termUnit, type. Each
     * readValue uses the type tag stored by writeValue, so a field written as null comes back as
     * null rather than an empty string or zero.
     */
    protected Subscription(Parcel in)
    {
        this.productID = (String) in.readValue(String.class.getClassLoader());
        this.ratePlanID = (String) in.readValue(String.class.getClassLoader());
        this.packageID = (String) in.readValue(String.class.getClassLoader());
        this.subscriptionStartDate = (String) in.readValue(String.class.getClassLoader());
        // term is a boxed Integer, so a missing term round-trips as null instead of being forced
        // to 0.
        this.term = (Integer) in.readValue(Integer.class.getClassLoader());
        this.termUnit = (String) in.readValue(String.class.getClassLoader());
        this.type = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null. Gson can use this constructor when deserializing.
     */
    public Subscription()
    {
    }

    public Subscription(String productID, String ratePlanID, String packageID, String subscriptionStartDate, Integer term, String termUnit, String type)
    {
        super();
        this.productID = productID;
        this.ratePlanID = ratePlanID;
        this.packageID = packageID;
        this.subscriptionStartDate = subscriptionStartDate;
        this.term = term;
        this.termUnit = termUnit;
        this.type = type;
    }

    public String getProductID()
    {
        return productID;
    }

    public void setProductID(String productID)
    {
        this.productID = productID;
    }


    public String getRatePlanID()
    {
        return ratePlanID;
    }

    public void setRatePlanID(String ratePlanID)
    {
        this.ratePlanID = ratePlanID;
    }


    public String getPackageID()
    {
        return packageID;
    }

    public void setPackageID(String packageID)
    {
        this.packageID = packageID;
    }


    public String getSubscriptionStartDate()
    {
        return subscriptionStartDate;
    }

    public void setSubscriptionStartDate(String subscriptionStartDate)
    {
        this.subscriptionStartDate = subscriptionStartDate;
    }


    public Integer getTerm()
    {
        return term;
    }

    public void setTerm(Integer term)
    {
        this.term = term;
    }


    public String getTermUnit()
    {
        return termUnit;
    }

    public void setTermUnit(String termUnit)
    {
        this.termUnit = termUnit;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this).append("productID", productID).append("ratePlanID", ratePlanID).append("packageID", packageID).append("subscriptionStartDate", subscriptionStartDate).append("term", term).append("termUnit", termUnit).append("type", type).toString();
    }

    @Override
    public int hashCode()
    {
        // Hashes the same seven fields that equals compares, so equal instances always hash alike.
        // The append order differs from the declaration order but only has to stay the same from
        // call to call.
        return new HashCodeBuilder().append(ratePlanID).append(term).append(subscriptionStartDate).append(termUnit).append(packageID).append(type).append(productID).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if ((other instanceof Subscription) == false)
        {
            return false;
        }
        Subscription rhs = ((Subscription) other);
        // Each pair is compared with a null-safe equals, so two instances whose fields are all
        // null are equal, and one null against a non-null value makes them unequal.
        return new EqualsBuilder().append(ratePlanID, rhs.ratePlanID).append(term, rhs.term).append(subscriptionStartDate, rhs.subscriptionStartDate).append(termUnit, rhs.termUnit).append(packageID, rhs.packageID).append(type, rhs.type).append(productID, rhs.productID).isEquals();
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue tags each value with its type, which is what lets the parcel constructor read
        // it back with readValue and a cast. Keep this order identical to the reads.
        dest.writeValue(productID);
        dest.writeValue(ratePlanID);
        dest.writeValue(packageID);
        dest.writeValue(subscriptionStartDate);
        dest.writeValue(term);
        dest.writeValue(termUnit);
        dest.writeValue(type);
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a parcel. newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<Subscription> CREATOR = new Creator<Subscription>()
    {

        @Override
        public Subscription createFromParcel(Parcel source)
        {
            return new Subscription(source);
        }

        @Override
        public Subscription[] newArray(int size)
        {
            return new Subscription[size];
        }

    };


}
