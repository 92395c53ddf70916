/*
 * Holds the package data of one response: an access token, a display term, two flags and four
 * lists. The lists are alerts, packages, subscriptions and external subscriptions. It is carried
 * as a Parcelable inside VehiclePackageResponse. The two Boolean flags fall back to defaults when
 * null: gpsOffset to false and isAzure to true. writeToParcel writes those defaults, so after a
 * Parcel round trip neither flag is null. getAllSubscriptions joins the two
 * PreviewSubscriptionItem lists for callers that need both.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VehiclePackagePayload implements Parcelable {

    private String accessToken;
    private String displayTerm;
    /**
     * Boxed so that a missing value can be told apart; getGpsOffset maps null to false.
     */
    private Boolean gpsOffset;
    /**
     * Boxed; getAzure maps null to true, the opposite default from gpsOffset.
     */
    private Boolean isAzure;
    private ArrayList<VehicleSubscriptionAlert> alerts;
    private ArrayList<VehiclePackage> packages;
    private ArrayList<PreviewSubscriptionItem> subscriptions;
    private ArrayList<PreviewSubscriptionItem> externalSubscriptions;

    public static final Creator<VehiclePackagePayload> CREATOR =
            new Creator<VehiclePackagePayload>() {
        @Override
        public VehiclePackagePayload createFromParcel(Parcel in) {
            return new VehiclePackagePayload(in);
        }

        @Override
        public VehiclePackagePayload[] newArray(int size) {
            return new VehiclePackagePayload[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: two strings, two flag bytes, then four typed
     * lists.
     */
    protected VehiclePackagePayload(Parcel in) {
        accessToken = in.readString();
        displayTerm = in.readString();
        // Any nonzero byte reads as true. Because writeToParcel writes the getter's value, a null
        // that was sent arrives as false.
        gpsOffset = in.readByte() != 0;
        // A null isAzure that was sent arrives as true, since writeToParcel wrote getAzure() and
        // not the field.
        isAzure = in.readByte() != 0;
        alerts = in.createTypedArrayList(VehicleSubscriptionAlert.CREATOR);
        packages = in.createTypedArrayList(VehiclePackage.CREATOR);
        // Both subscription lists use PreviewSubscriptionItem.CREATOR; a null list stays null
        // after the round trip.
        subscriptions = in.createTypedArrayList(PreviewSubscriptionItem.CREATOR);
        externalSubscriptions = in.createTypedArrayList(PreviewSubscriptionItem.CREATOR);
    }

    public VehiclePackagePayload() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getDisplayTerm() {
        return displayTerm;
    }

    public void setDisplayTerm(String displayTerm) {
        this.displayTerm = displayTerm;
    }

    /**
     * Never returns null, so callers can unbox the result directly.
     */
    public Boolean getGpsOffset() {
        if (gpsOffset == null) {
            return false;
        }
        return gpsOffset;
    }

    public void setGpsOffset(
            Boolean gpsOffset) {
        this.gpsOffset = gpsOffset;
    }

    /**
     * The getter and setter use the name alertContent while the field is alerts; both reach the
     * same list.
     */
    public ArrayList<VehicleSubscriptionAlert> getAlertContent() {
        return alerts;
    }

    public void setAlertContent(ArrayList<VehicleSubscriptionAlert> alertContent) {
        this.alerts = alertContent;
    }

    public ArrayList<VehiclePackage> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<VehiclePackage> packages) {
        this.packages = packages;
    }

    public ArrayList<PreviewSubscriptionItem> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(
            ArrayList<PreviewSubscriptionItem> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public ArrayList<PreviewSubscriptionItem> getExternalSubscriptions() {
        return externalSubscriptions;
    }

    public void setExternalSubscriptions(
            ArrayList<PreviewSubscriptionItem> externalSubscriptions) {
        this.externalSubscriptions = externalSubscriptions;
    }
    /**
     * Returns all subscriptions.
     */
    public ArrayList<PreviewSubscriptionItem> getAllSubscriptions() {
        // If either list is null, the other list field itself is returned (possibly null), not
        // a copy. Otherwise a new list holds subscriptions followed by external ones; for example,
        // 2 plus 3 gives 5 in that order.
        if (subscriptions == null) {
            return externalSubscriptions;
        }
        if (externalSubscriptions == null) {
            return subscriptions;
        }
        ArrayList<PreviewSubscriptionItem> allSubscriptions = new ArrayList<>(subscriptions);
        allSubscriptions.addAll(externalSubscriptions);
        return allSubscriptions;
    }


    /**
     * Returns true when unset. For example, a payload built with the no-argument constructor
     * reports getAzure() as true and getGpsOffset() as false.
     */
    public Boolean getAzure() {
        if (isAzure == null) {
            return true;
        }
        return isAzure;
    }

    public void setAzure(Boolean azure) {
        isAzure = azure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(displayTerm);
        // The getters are used instead of the fields, so null is written as that flag's default
        // and the one-byte form never has to encode null.
        dest.writeByte((byte) (getGpsOffset() ? 1 : 0));
        dest.writeByte((byte) (getAzure() ? 1 : 0));
        // Writes the lists in the same order the constructor reads them.
        dest.writeTypedList(alerts);
        dest.writeTypedList(packages);
        dest.writeTypedList(subscriptions);
        dest.writeTypedList(externalSubscriptions);
    }
}
