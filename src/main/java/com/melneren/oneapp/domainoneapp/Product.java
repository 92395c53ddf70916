/*
 * Describes a product with IDs, a name, a term and term unit, a code and a description, plus id,
 * marketingName and productCode, which only setters or JSON can fill. Gson fills it from the names
 * in @SerializedName. As a Parcelable it writes and reads all ten fields in a fixed order. equals,
 * hashCode and toString cover only seven fields and leave out id, marketingName and productCode.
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
 * Product details model.
 */
public class Product implements Parcelable {

    @SerializedName("productID")
    @Expose
    private String productID;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("zuoraRatePlanID")
    @Expose
    private String zuoraRatePlanID;
    @SerializedName("term")
    @Expose
    private String term;
    @SerializedName("termUnit")
    @Expose
    private String termUnit;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * This field, marketingName and productCode are written to and read from the Parcel but take
     * no part in equals, hashCode or toString. Two products that differ only in these three fields
     * therefore count as equal.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("marketingName")
    @Expose
    private String marketingName;
    @SerializedName("productCode")
    @Expose
    private String productCode;

    /**
     * Android reads this static CREATOR field to rebuild Product objects from a Parcel, including
     * the elements Package reads through readList.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Ten values are read in the same order writeToParcel writes them. Changing the order on one
     * side only misaligns every later field.
     */
    protected Product(Parcel in) {
        productID = (String) in.readValue(String.class.getClassLoader());
        productName = (String) in.readValue(String.class.getClassLoader());
        zuoraRatePlanID = (String) in.readValue(String.class.getClassLoader());
        term = (String) in.readValue(String.class.getClassLoader());
        termUnit = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        marketingName = (String) in.readValue(String.class.getClassLoader());
        productCode = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization.
     */
    public Product() {
    }

    /**
     * Ctor for Product.
     *
     * @param productID      ProductID.
     * @param productName    ProductName.
     * @param zuoraRatePlanID ZuoraRatePlanID.
     * @param term           Term.
     * @param termUnit       TermUnit.
     * @param code           Code.
     * @param description    Description.
     */
    public Product(String productID, String productName, String zuoraRatePlanID, String term, String termUnit, String code, String description) {
        // The seven-argument form leaves id, marketingName and productCode null.
        super();
        this.productID = productID;
        this.productName = productName;
        this.zuoraRatePlanID = zuoraRatePlanID;
        this.term = term;
        this.termUnit = termUnit;
        this.code = code;
        this.description = description;
    }

    /**
     * Code Getter.
     *
     * @return returns Code
     */
    public String getCode() {
        return code;
    }

    /**
     * Description Getter.
     *
     * @return returns Description
     */
    public String getDescription() {
        return description;
    }

    /**
     * ProductID Getter.
     *
     * @return returns ProductID
     */
    public String getProductID() {
        return productID;
    }

    /**
     * ProductName Getter.
     *
     * @return returns ProductName
     */
    public String getProductName() {
        // Returns "" instead of null so callers can use the name without a null check, while the
        // field itself may still hold null.
        return productName == null ? "" : productName;
    }

    /**
     * Term Getter.
     *
     * @return returns Term
     */
    public String getTerm() {
        return term;
    }

    /**
     * TermUnit Getter.
     *
     * @return returns TermUnit
     */
    public String getTermUnit() {
        return termUnit;
    }

    /**
     * ZuoraRatePlanID Getter.
     *
     * @return returns ZuoraRatePlanID
     */
    public String getZuoraRatePlanID() {
        return zuoraRatePlanID;
    }

    /**
     * Code Setter.
     *
     * @param code Code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Description Setter.
     *
     * @param description Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * ProductID Setter.
     *
     * @param productID ProductID
     */
    public void setProductID(String productID) {
        this.productID = productID;
    }

    /**
     * ProductName Setter.
     *
     * @param productName ProductName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Term Setter.
     *
     * @param term Term
     */
    public void setTerm(String term) {
        this.term = term;
    }

    /**
     * TermUnit Setter.
     *
     * @param termUnit TermUnit
     */
    public void setTermUnit(String termUnit) {
        this.termUnit = termUnit;
    }

    /**
     * ZuoraRatePlanID Setter.
     *
     * @param zuoraRatePlanID ZuoraRatePlanID
     */
    public void setZuoraRatePlanID(String zuoraRatePlanID) {
        this.zuoraRatePlanID = zuoraRatePlanID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarketingName(String marketingName) {
        this.marketingName = marketingName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field by field. A new field has to be added
        // at the same position on both sides.
        dest.writeValue(productID);
        dest.writeValue(productName);
        dest.writeValue(zuoraRatePlanID);
        dest.writeValue(term);
        dest.writeValue(termUnit);
        dest.writeValue(code);
        dest.writeValue(description);
        // The last three values are written too, so a parcel round trip keeps any values set
        // through their setters.
        dest.writeValue(id);
        dest.writeValue(marketingName);
        dest.writeValue(productCode);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Product) == false) {
            return false;
        }
        Product rhs = ((Product) other);
        // Compares the raw productName field rather than getProductName. A product with a null
        // name is therefore not equal to one with an empty name, even though both getters return
        // "".
        return new EqualsBuilder().append(term, rhs.term).append(description, rhs.description).append(termUnit, rhs.termUnit).append(code, rhs.code).append(productName, rhs.productName).append(productID, rhs.productID).append(zuoraRatePlanID, rhs.zuoraRatePlanID).isEquals();
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields as equals, so equal products hash alike.
        return new HashCodeBuilder().append(term).append(description).append(termUnit).append(code).append(productName).append(productID).append(zuoraRatePlanID).toHashCode();
    }

    @Override
    public String toString() {
        // The output omits id, marketingName and productCode, so a log line can show two products
        // as identical when those fields differ.
        return new ToStringBuilder(this).append("productID", productID).append("productName", productName).append("zuoraRatePlanID", zuoraRatePlanID).append("term", term).append("termUnit", termUnit).append("code", code).append("description", description).toString();
    }
}
