package com.melneren.oneapp.domainoneapp.ubi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import features.AppFeaturesState;

import java.util.Objects;

/**
 * Offer entry carried between components as a Parcelable. vin has no Gson annotations, unlike the
 * other fields, so it is set through setVin and carried in the parcel.
 */
public class OfferDetail extends AppFeaturesState implements Parcelable {
    public static final Creator<OfferDetail> CREATOR = new Creator<OfferDetail>() {
        @Override
        public OfferDetail createFromParcel(Parcel in) {
            return new OfferDetail(in);
        }

        @Override
        public OfferDetail[] newArray(int size) {
            return new OfferDetail[size];
        }
    };

    @Expose
    @SerializedName("offerid")
    private String offerid;

    @Expose
    @SerializedName("offertype")
    private String offertype;

    @Expose
    @SerializedName("offerprovider")
    private String offerprovider;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("secondoptinflag")
    private String secondoptinflag;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("cta")
    private String cta;

    private String vin;

    public OfferDetail() {
    }

    /**
     * Reads the eight strings in the exact order writeToParcel writes them. A field added or moved
     * on one side only makes every later field read the wrong value.
     */
    protected OfferDetail(Parcel in) {
        offerid = in.readString();
        offertype = in.readString();
        offerprovider = in.readString();
        content = in.readString();
        secondoptinflag = in.readString();
        imageUrl = in.readString();
        cta = in.readString();
        vin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(offerid);
        parcel.writeString(offertype);
        parcel.writeString(offerprovider);
        parcel.writeString(content);
        parcel.writeString(secondoptinflag);
        parcel.writeString(imageUrl);
        parcel.writeString(cta);
        parcel.writeString(vin);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferDetail that = (OfferDetail) o;
        return Objects.equals(offerid, that.offerid) &&
                Objects.equals(offertype, that.offertype) &&
                Objects.equals(offerprovider, that.offerprovider) &&
                Objects.equals(content, that.content) &&
                Objects.equals(secondoptinflag, that.secondoptinflag) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(cta, that.cta) &&
                Objects.equals(vin, that.vin);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. Keep the two lists identical so equal objects hash
        // alike.
        return Objects.hash(offerid, offertype, offerprovider, content, secondoptinflag, imageUrl, cta, vin);
    }

    public String getContent() {
        return content;
    }

    public String getCta() {
        return cta;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOfferid() {
        return offerid;
    }

    public String getOfferprovider() {
        return offerprovider;
    }

    public String getOffertype() {
        return offertype;
    }

    public String getSecondoptinflag() {
        return secondoptinflag;
    }

    public String getVin() {
        return vin;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public void setOfferprovider(String offerprovider) {
        this.offerprovider = offerprovider;
    }

    public void setOffertype(String offertype) {
        this.offertype = offertype;
    }

    public void setSecondoptinflag(String secondoptinflag) {
        this.secondoptinflag = secondoptinflag;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
