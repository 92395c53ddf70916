/*
 * Holds one trip's summary: an identifier string, start and end times, miles driven as a string,
 * driving minutes and a score. Gson maps these from matching JSON keys, and they are carried
 * through an Android Parcel. Every field is written with writeValue and read back with readValue
 * in the same order, so the two int fields travel boxed and are unboxed on read.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripDetails implements Parcelable
{

    @SerializedName("vin")
    @Expose
    private String vin;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("milesDriven")
    @Expose
    private String milesDriven;
    @SerializedName("drivingTimeInMinutes")
    @Expose
    private int drivingTimeInMinutes;
    @SerializedName("tripScore")
    @Expose
    private int tripScore;

    protected TripDetails(Parcel in)
    {
        this.vin = (String) in.readValue(String.class.getClassLoader());
        this.startTime = (String) in.readValue(String.class.getClassLoader());
        this.endTime = (String) in.readValue(String.class.getClassLoader());
        this.milesDriven = (String) in.readValue(String.class.getClassLoader());
        // readValue restores the boxed Integer from the type tag that writeValue stored. A class
        // loader only matters for class-named values such as Parcelables.
        this.drivingTimeInMinutes = (Integer) in.readValue(String.class.getClassLoader());
        this.tripScore = (Integer) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves the strings null and both int fields at 0.
     */
    public TripDetails()
    {
    }

    public String getVin()
    {
        return vin;
    }

    public void setVin(String vin)
    {
        this.vin = vin;
    }

    public String getEndTime()
    {
        return endTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // This order must match the reads in the parcel constructor: vin, startTime, endTime,
        // milesDriven, drivingTimeInMinutes, tripScore.
        dest.writeValue(vin);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(milesDriven);
        // The ints are autoboxed, so writeValue records them with an integer type tag, which the
        // Integer casts in the parcel constructor depend on.
        dest.writeValue(drivingTimeInMinutes);
        dest.writeValue(tripScore);
    }

    public String getMilesDriven()
    {
        return milesDriven;
    }

    public void setMilesDriven(String milesDriven)
    {
        this.milesDriven = milesDriven;
    }

    public int getDrivingTimeInMinutes()
    {
        return drivingTimeInMinutes;
    }

    public void setDrivingTimeInMinutes(int drivingTimeInMinutes)
    {
        this.drivingTimeInMinutes = drivingTimeInMinutes;
    }

    public int getTripScore()
    {
        return tripScore;
    }

    public void setTripScore(int tripScore)
    {
        this.tripScore = tripScore;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }


    /**
     * Android uses CREATOR to rebuild instances and arrays from a parcel. newArray leaves every
     * slot null.
     */
    public static final Parcelable.Creator<TripDetails> CREATOR = new Parcelable.Creator<TripDetails>()
    {

        public TripDetails createFromParcel(Parcel source)
        {
            return new TripDetails(source);
        }

        public TripDetails[] newArray(int size)
        {
            return new TripDetails[size];
        }

    };

}
