/*
 * Deprecated account record with an id, status, type, one subscriber and a list of vehicles,
 * readable by Gson and movable between components as a Parcelable. writeToParcel writes the three
 * strings, then the subscriber, then the vehicle list, and the Parcel constructor reads them in
 * that same order. The nested objects are written through their own Parcelable code.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Deprecated
public class AccountInfoPayload implements Parcelable {

    public static final Parcelable.Creator<AccountInfoPayload> CREATOR = new Parcelable.Creator<AccountInfoPayload>() {
        @Override
        public AccountInfoPayload createFromParcel(Parcel source) {
            return new AccountInfoPayload(source);
        }

        @Override
        public AccountInfoPayload[] newArray(int size) {
            return new AccountInfoPayload[size];
        }
    };
    private String id;
    private String status;
    private String type;
    /**
     * Gson fills this field from the JSON key customer, not from primarySubscriber.
     */
    @SerializedName("customer")
    private AccountInfoSubscriber primarySubscriber;
    private ArrayList<AccountInfoVehicle> vehicles;

    public AccountInfoPayload() {
    }

    protected AccountInfoPayload(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.type = in.readString();
        // The class loader of AccountInfoSubscriber lets the parcel rebuild the nested object; a
        // null subscriber written by writeParcelable comes back as null.
        this.primarySubscriber = in.readParcelable(AccountInfoSubscriber.class.getClassLoader());
        // Each element is rebuilt through the vehicle type's CREATOR; a list written as null
        // returns null rather than an empty list.
        this.vehicles = in.createTypedArrayList(AccountInfoVehicle.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public AccountInfoSubscriber getPrimarySubscriber() {
        return primarySubscriber;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public ArrayList<AccountInfoVehicle> getVehicles() {
        return vehicles;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrimarySubscriber(AccountInfoSubscriber subscriber) {
        this.primarySubscriber = subscriber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicles(ArrayList<AccountInfoVehicle> vehicles) {
        this.vehicles = vehicles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.type);
        dest.writeParcelable(this.primarySubscriber, flags);
        dest.writeTypedList(this.vehicles);
    }
}
