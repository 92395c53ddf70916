/*
 * Wraps one SubscriptionDetail so it can travel as a Parcelable. writeToParcel and the parcel
 * constructor move it as a single nested parcelable, loaded with SubscriptionDetail's class
 * loader.
 */
package com.melneren.oneapp.domainoneapp.garage;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.SubscriptionDetail;

public class SubscriptionPayload implements Parcelable {

    public static final Creator<SubscriptionPayload> CREATOR =  new Creator<SubscriptionPayload>() {
        @Override
        public SubscriptionPayload createFromParcel(Parcel in) {
            return new SubscriptionPayload(in);
        }

        @Override
        public SubscriptionPayload[] newArray(int size) {
            return new SubscriptionPayload[size];
        }
    };

    protected SubscriptionPayload(Parcel in) {
        // The class loader lets Parcel instantiate the nested SubscriptionDetail; a null written
        // value reads back as null.
        subscription = in.readParcelable(SubscriptionDetail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(subscription, flags);
    }

    private SubscriptionDetail subscription;


    /**
     * Leaves subscription null until setSubscription is called.
     */
    public SubscriptionPayload() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SubscriptionDetail getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionDetail subscription) {
        this.subscription = subscription;
    }

}
