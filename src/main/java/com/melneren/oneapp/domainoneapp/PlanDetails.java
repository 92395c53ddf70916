/*
 * Holds a plan's type, price, discount and currency. Gson fills it from the JSON names in
 * @SerializedName, and it is carried across Android components as a Parcelable. Price and discount
 * are boxed Integers, so a missing JSON value stays null instead of becoming zero. writeToParcel
 * and the Parcel constructor share one field order, and equals and hashCode use all four fields so
 * they agree.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Plan details model.
 */
public class PlanDetails implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("currency")
    @Expose
    private String currency;

    public static final Creator<PlanDetails> CREATOR = new Creator<PlanDetails>() {
        @Override
        public PlanDetails createFromParcel(Parcel in) {
            return new PlanDetails(in);
        }

        @Override
        public PlanDetails[] newArray(int size) {
            return new PlanDetails[size];
        }
    };

    protected PlanDetails(Parcel in) {
        type = (String) in.readValue(String.class.getClassLoader());
        // writeValue recorded a type tag for each Integer or null, so readValue returns either an
        // Integer or null and the cast holds. Reading in any order other than type, price,
        // discount, currency would put values in the wrong fields.
        price = (Integer) in.readValue(Integer.class.getClassLoader());
        discount = (Integer) in.readValue(Integer.class.getClassLoader());
        currency = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization.
     */
    public PlanDetails() {
    }

    /**
     * Ctor for PlanDetails.
     *
     * @param type     Type.
     * @param price    Price.
     * @param discount Discount.
     * @param currency Currency.
     */
    public PlanDetails(String type, Integer price, Integer discount, String currency) {
        super();
        this.type = type;
        this.price = price;
        this.discount = discount;
        this.currency = currency;
    }

    /**
     * Currency Getter.
     *
     * @return returns Currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Discount Getter.
     *
     * @return returns Discount
     */
    public Integer getDiscount() {
        // May be null, as may getPrice, so callers doing arithmetic must check before unboxing.
        return discount;
    }

    /**
     * Price Getter.
     *
     * @return returns Price
     */
    public Integer getPrice() {
        return price;
    }

    /**
     * Type Getter.
     *
     * @return returns Type
     */
    public String getType() {
        return type;
    }

    /**
     * Currency Setter.
     *
     * @param currency Currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Discount Setter.
     *
     * @param discount Discount
     */
    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    /**
     * Price Setter.
     *
     * @param price Price
     */
    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * Type Setter.
     *
     * @param type Type
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(price);
        dest.writeValue(discount);
        dest.writeValue(currency);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PlanDetails) == false) {
            return false;
        }
        PlanDetails rhs = ((PlanDetails) other);
        // A null field equals only another null. For example, a plan with price 0 is not equal to
        // one with no price.
        return new EqualsBuilder().append(price, rhs.price).append(type, rhs.type).append(currency, rhs.currency).append(discount, rhs.discount).isEquals();
    }

    @Override
    public int hashCode() {
        // Appends the same fields in the same order as equals, which keeps hash codes equal for
        // equal plans.
        return new HashCodeBuilder().append(price).append(type).append(currency).append(discount).toHashCode();
    }

    @Override
    public String toString() {
        // Uses the default Apache style, so a plan with type null and price 10 prints as
        // PlanDetails@<hash>[type=<null>,price=10,discount=...,currency=...].
        return new ToStringBuilder(this).append("type", type).append("price", price).append("discount", discount).append("currency", currency).toString();
    }
}
