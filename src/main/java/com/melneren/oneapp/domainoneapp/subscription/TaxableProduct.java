/*
 * Pairs a product offer ID with a Product price object and carries them across Android components
 * as a Parcelable. The only declared constructor reads from a Parcel, so instances come from
 * CREATOR, from this package or from subclasses, and fields are set through the setters.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.Product;

public class TaxableProduct implements Parcelable {

    public static final Creator<TaxableProduct> CREATOR = new Creator<TaxableProduct>() {
        @Override
        public TaxableProduct createFromParcel(Parcel in) {
            return new TaxableProduct(in);
        }

        @Override
        public TaxableProduct[] newArray(int size) {
            return new TaxableProduct[size];
        }
    };
    private String productOfferId;
    private Product productPrice;

    /**
     * The read order, a string and then a Product, must match writeToParcel.
     */
    protected TaxableProduct(Parcel in) {
        productOfferId = in.readString();
        productPrice = in.readParcelable(Product.class.getClassLoader());
    }

    public String getProductOfferId() {
        return productOfferId;
    }

    public void setProductOfferId(String productOfferId) {
        this.productOfferId = productOfferId;
    }

    public Product getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Product productPrice) {
        this.productPrice = productPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the offer ID first and the Product second, as the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productOfferId);
        dest.writeParcelable(productPrice, flags);
    }
}
