package com.melneren.oneapp.domainoneapp.ubi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Only vin, guid and ubiOptedIn are parcelled. After a parcel round trip, offerDetails is null and
 * showUbiCard is false whatever they held before.
 */
public class OffersPayload implements Parcelable {

    public static final Creator<OffersPayload> CREATOR = new Creator<OffersPayload>() {
        @Override
        public OffersPayload createFromParcel(Parcel in) {
            return new OffersPayload(in);
        }

        @Override
        public OffersPayload[] newArray(int size) {
            return new OffersPayload[size];
        }
    };

    @Expose
    @SerializedName("offerDetails")
    private ArrayList<OfferDetail> offerDetails;

    @Expose
    @SerializedName("showUbiCard")
    private boolean showUbiCard;

    @Expose
    @SerializedName("vin")
    private String vin;

    @Expose
    @SerializedName("guid")
    private String guid;

    @Expose
    @SerializedName("ubiOptedIn")
    private boolean ubiOptedIn;

    /**
     * Reads in the same order writeToParcel writes. The two fields that are not parcelled keep
     * their Java defaults.
     */
    protected OffersPayload(Parcel in) {
        vin = in.readString();
        guid = in.readString();
        ubiOptedIn = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(vin);
        parcel.writeString(guid);
        // The boolean travels as one byte, 1 or 0. On reading, any nonzero byte counts as true.
        parcel.writeByte((byte) (ubiOptedIn ? 1 : 0));
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Returns the live list, not a copy. It is null when the JSON has no offerDetails or the
     * object came from a parcel.
     */
    public ArrayList<OfferDetail> getOfferDetails() {
        return offerDetails;
    }

    public boolean getShowUbiCard() {
        return showUbiCard;
    }

    public boolean getUbiOptedIn() {
        return ubiOptedIn;
    }

    public String getVin() {
        return vin;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setOfferDetails(ArrayList<OfferDetail> offerDetails) {
        this.offerDetails = offerDetails;
    }

    public void setShowUbiCard(boolean showUbiCard) {
        this.showUbiCard = showUbiCard;
    }

    public void setUbiOptedIn(boolean ubiOptedIn) {
        this.ubiOptedIn = ubiOptedIn;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
