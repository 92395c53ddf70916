package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Optin Model.
 */
public class Optins implements Parcelable {

    /**
     * Gson fills each field from the key in its SerializedName. All six are strings, so values
     * such as offerAccepted are kept as received text and stay null when the key is absent.
     */
    @SerializedName("offerImage")
    @Expose
    private String offerImage;
    @SerializedName("offerShortDesc")
    @Expose
    private String offerShortDesc;
    @SerializedName("offerLongDesc")
    @Expose
    private String offerLongDesc;
    @SerializedName("toyotaOpt")
    @Expose
    private String toyotaOpt;
    @SerializedName("progressiveOpt")
    @Expose
    private String progressiveOpt;
    @SerializedName("offerAccepted")
    @Expose
    private String offerAccepted;

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates, leaving every
     * slot null.
     */
    public static final Creator<Optins> CREATOR = new Creator<Optins>() {
        @Override
        public Optins createFromParcel(Parcel in) {
            return new Optins(in);
        }

        @Override
        public Optins[] newArray(int size) {
            return new Optins[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. The Parcel carries no names, so
     * adding or moving a field on one side only shifts every later value. readValue restores any
     * null written by writeValue.
     */
    protected Optins(Parcel in) {
        offerImage = (String) in.readValue(String.class.getClassLoader());
        offerShortDesc = (String) in.readValue(String.class.getClassLoader());
        offerLongDesc = (String) in.readValue(String.class.getClassLoader());
        toyotaOpt = (String) in.readValue(String.class.getClassLoader());
        progressiveOpt = (String) in.readValue(String.class.getClassLoader());
        offerAccepted = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization.
     */
    public Optins() {
    }

    /**
     * Ctor for Optins.
     *
     * @param offerImage       OfferImage.
     * @param offerShortDesc   OfferShortDesc.
     * @param offerLongDesc    OfferLongDesc.
     * @param toyotaOpt        ToyotaOpt.
     * @param progressiveOpt   ProgressiveOpt.
     * @param offerAccepted    OfferAccepted.
     */
    public Optins(String offerImage, String offerShortDesc, String offerLongDesc, String toyotaOpt, String progressiveOpt, String offerAccepted) {
        // Stores every argument as given, nulls included; nothing is checked or trimmed. The class
        // defines no equals or hashCode, so two instances with the same values compare unequal.
        super();
        this.offerImage = offerImage;
        this.offerShortDesc = offerShortDesc;
        this.offerLongDesc = offerLongDesc;
        this.toyotaOpt = toyotaOpt;
        this.progressiveOpt = progressiveOpt;
        this.offerAccepted = offerAccepted;
    }

    /**
     * OfferAccepted Getter.
     *
     * @return returns OfferAccepted
     */
    public String getOfferAccepted() {
        return offerAccepted;
    }

    /**
     * OfferImage Getter.
     *
     * @return returns OfferImage
     */
    public String getOfferImage() {
        return offerImage;
    }

    /**
     * OfferLongDesc Getter.
     *
     * @return returns OfferLongDesc
     */
    public String getOfferLongDesc() {
        return offerLongDesc;
    }

    /**
     * OfferShortDesc Getter.
     *
     * @return returns OfferShortDesc
     */
    public String getOfferShortDesc() {
        return offerShortDesc;
    }

    /**
     * ProgressiveOpt Getter.
     *
     * @return returns ProgressiveOpt
     */
    public String getProgressiveOpt() {
        return progressiveOpt;
    }

    /**
     * ToyotaOpt Getter.
     *
     * @return returns ToyotaOpt
     */
    public String getToyotaOpt() {
        return toyotaOpt;
    }

    /**
     * OfferAccepted Setter.
     *
     * @param offerAccepted OfferAccepted
     */
    public void setOfferAccepted(String offerAccepted) {
        this.offerAccepted = offerAccepted;
    }

    /**
     * OfferImage Setter.
     *
     * @param offerImage OfferImage
     */
    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    /**
     * OfferLongDesc Setter.
     *
     * @param offerLongDesc offerLongDesc
     */
    public void setOfferLongDesc(String offerLongDesc) {
        this.offerLongDesc = offerLongDesc;
    }

    /**
     * OfferShortDesc Setter.
     *
     * @param offerShortDesc OfferShortDesc
     */
    public void setOfferShortDesc(String offerShortDesc) {
        this.offerShortDesc = offerShortDesc;
    }

    /**
     * ProgressiveOpt Setter.
     *
     * @param progressiveOpt ProgressiveOpt
     */
    public void setProgressiveOpt(String progressiveOpt) {
        this.progressiveOpt = progressiveOpt;
    }

    /**
     * ToyotaOpt Setter.
     *
     * @param toyotaOpt ToyotaOpt
     */
    public void setToyotaOpt(String toyotaOpt) {
        this.toyotaOpt = toyotaOpt;
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(offerImage);
        dest.writeValue(offerShortDesc);
        dest.writeValue(offerLongDesc);
        dest.writeValue(toyotaOpt);
        dest.writeValue(progressiveOpt);
        dest.writeValue(offerAccepted);
    }
}
