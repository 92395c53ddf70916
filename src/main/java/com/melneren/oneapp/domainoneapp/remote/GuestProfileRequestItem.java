/*
 * Holds one guest profile's restriction settings (ignition, curfew, speed, geofence, duration and
 * distance limits) as a Parcelable so it can be passed between Android components. Most flags,
 * units and coordinates are strings; the four limit values are MeasureItem objects that their
 * getters create on demand, so a caller never receives null for them. writeToParcel and the Parcel
 * constructor must list fields in the same order, because a Parcel stores values without names and
 * is read back strictly in sequence. Unlike GuestProfileSettingsProfile, latitude and longitude
 * are strings here, so copying between the two types needs a conversion.
 */
package com.melneren.oneapp.domainoneapp.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GuestProfileRequestItem implements Parcelable {
    /**
     * Parcel readers such as createTypedArrayList call this to rebuild instances; newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Creator<GuestProfileRequestItem> CREATOR = new Creator<GuestProfileRequestItem>() {
        @Override
        public GuestProfileRequestItem createFromParcel(Parcel in) {
            return new GuestProfileRequestItem(in);
        }

        @Override
        public GuestProfileRequestItem[] newArray(int size) {
            return new GuestProfileRequestItem[size];
        }
    };
    private String active;
    private ArrayList<CurfewItem> curfew;
    private String curfewOn;
    private String distanceLimitUnit;
    private String distanceLimitOn;
    private String distanceResetTime;
    private String durLimitUnit;
    private String durationLimitOn;
    private String durationResetTime;
    /**
     * The four MeasureItem fields start null and are filled lazily by their getters, so merely
     * reading a limit can change this object's state.
     */
    private MeasureItem geoFencingRadius;
    private String geoFencingAddress;
    private String geoFencingLatitude;
    private String geoFencingLongitude;
    private String geoFencingOn;
    private String geoFencingUnit;
    private String ignitionOn;
    private MeasureItem maxDistanceLimit;
    private MeasureItem maxDurationLimit;
    private MeasureItem maxSpeedLimit;
    private String name;
    private String email;
    private int parameterId;
    private String profileId;
    private String push;
    private String speedLimitOn;
    private String speedLimitUnit;

    /**
     * Leaves every field at its default, so string fields are null and parameterId is 0 until
     * setters run.
     */
    public GuestProfileRequestItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one line without the
     * matching write shifts every later value, and for example reading latitude before longitude
     * would silently swap the two coordinates, since both are strings.
     */
    protected GuestProfileRequestItem(Parcel in) {
        profileId = in.readString();
        ignitionOn = in.readString();
        curfewOn = in.readString();
        speedLimitOn = in.readString();
        geoFencingOn = in.readString();
        durationLimitOn = in.readString();
        distanceLimitOn = in.readString();
        durLimitUnit = in.readString();
        geoFencingLongitude = in.readString();
        geoFencingLatitude = in.readString();
        geoFencingUnit = in.readString();
        distanceLimitUnit = in.readString();
        name = in.readString();
        durationResetTime = in.readString();
        geoFencingAddress = in.readString();
        distanceResetTime = in.readString();
        speedLimitUnit = in.readString();
        active = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so curfew
        // can be null after unparceling; each element is rebuilt through CurfewItem.CREATOR.
        curfew = in.createTypedArrayList(CurfewItem.CREATOR);
        // The int is written last, so it must also be read last.
        parameterId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActive() {
        return active;
    }

    public ArrayList<CurfewItem> getCurfew() {
        return curfew;
    }

    public String getCurfewOn() {
        return curfewOn;
    }

    public String getDistanceLimitOn() {
        return distanceLimitOn;
    }

    public String getDistanceLimitUnit() {
        return distanceLimitUnit;
    }

    public String getDistanceResetTime() {
        return distanceResetTime;
    }

    public String getDurLimitUnit() {
        return durLimitUnit;
    }

    public String getDurationLimitOn() {
        return durationLimitOn;
    }

    public String getDurationResetTime() {
        return durationResetTime;
    }

    public String getGeoFencingAddress() {
        return geoFencingAddress;
    }

    public String getGeoFencingLatitude() {
        return geoFencingLatitude;
    }

    public String getGeoFencingLongitude() {
        return geoFencingLongitude;
    }

    public String getGeoFencingOn() {
        return geoFencingOn;
    }

    public MeasureItem getGeoFencingRadius() {
        // Creates an empty MeasureItem the first time it is read while unset and keeps it, so
        // later calls return that same instance and changes made to it stay on this object.
        if (geoFencingRadius == null) geoFencingRadius = new MeasureItem();
        return geoFencingRadius;
    }

    public String getGeoFencingUnit() {
        return geoFencingUnit;
    }

    public String getIgnitionOn() {
        return ignitionOn;
    }

    public MeasureItem getMaxDistanceLimit() {
        // Same lazy pattern as the geofence radius: the first read of an unset limit stores a new
        // empty MeasureItem.
        if (maxDistanceLimit == null) maxDistanceLimit = new MeasureItem();
        return maxDistanceLimit;
    }

    public MeasureItem getMaxDurationLimit() {
        if (maxDurationLimit == null) maxDurationLimit = new MeasureItem();
        return maxDurationLimit;
    }

    public MeasureItem getMaxSpeedLimit() {
        // Lazily created; a caller may fill the returned instance in place instead of calling
        // setMaxSpeedLimit.
        if (maxSpeedLimit == null) maxSpeedLimit = new MeasureItem();
        return maxSpeedLimit;
    }

    public String getName() {
        return name;
    }

    public int getParameterId() {
        return parameterId;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getSpeedLimitOn() {
        return speedLimitOn;
    }

    public String getSpeedLimitUnit() {
        return speedLimitUnit;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here.
     */
    public void setCurfew(ArrayList<CurfewItem> curfew) {
        this.curfew = curfew;
    }

    public void setCurfewOn(String curfewOn) {
        this.curfewOn = curfewOn;
    }

    public void setDistanceLimitOn(String distanceLimitOn) {
        this.distanceLimitOn = distanceLimitOn;
    }

    public void setDistanceLimitUnit(String distanceLimitUnit) {
        this.distanceLimitUnit = distanceLimitUnit;
    }

    public void setDistanceResetTime(String distanceResetTime) {
        this.distanceResetTime = distanceResetTime;
    }

    public void setDurLimitUnit(String durLimitUnit) {
        this.durLimitUnit = durLimitUnit;
    }

    public void setDurationLimitOn(String durationLimitOn) {
        this.durationLimitOn = durationLimitOn;
    }

    public void setDurationResetTime(String durationResetTime) {
        this.durationResetTime = durationResetTime;
    }

    public void setGeoFencingAddress(String geoFencingAddress) {
        this.geoFencingAddress = geoFencingAddress;
    }

    public void setGeoFencingLatitude(String geoFencingLatitude) {
        this.geoFencingLatitude = geoFencingLatitude;
    }

    public void setGeoFencingLongitude(String geoFencingLongitude) {
        this.geoFencingLongitude = geoFencingLongitude;
    }

    public void setGeoFencingOn(String geoFencingOn) {
        this.geoFencingOn = geoFencingOn;
    }

    /**
     * Passing null is accepted; the next getGeoFencingRadius call then replaces it with a new
     * empty MeasureItem.
     */
    public void setGeoFencingRadius(MeasureItem geoFencingRadius) {
        this.geoFencingRadius = geoFencingRadius;
    }

    public void setGeoFencingUnit(String geoFencingUnit) {
        this.geoFencingUnit = geoFencingUnit;
    }

    public void setIgnitionOn(String ignitionOn) {
        this.ignitionOn = ignitionOn;
    }

    public void setMaxDistanceLimit(MeasureItem maxDistanceLimit) {
        this.maxDistanceLimit = maxDistanceLimit;
    }

    public void setMaxDurationLimit(MeasureItem maxDurationLimit) {
        this.maxDurationLimit = maxDurationLimit;
    }

    public void setMaxSpeedLimit(MeasureItem maxSpeedLimit) {
        this.maxSpeedLimit = maxSpeedLimit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameterId(int parameterId) {
        this.parameterId = parameterId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setSpeedLimitOn(String speedLimitOn) {
        this.speedLimitOn = speedLimitOn;
    }

    public void setSpeedLimitUnit(String speedLimitUnit) {
        this.speedLimitUnit = speedLimitUnit;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; any field added to both
     * must sit at the same position in each. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profileId);
        dest.writeString(ignitionOn);
        dest.writeString(curfewOn);
        dest.writeString(speedLimitOn);
        dest.writeString(geoFencingOn);
        dest.writeString(durationLimitOn);
        dest.writeString(distanceLimitOn);
        dest.writeString(durLimitUnit);
        dest.writeString(geoFencingLongitude);
        dest.writeString(geoFencingLatitude);
        dest.writeString(geoFencingUnit);
        dest.writeString(distanceLimitUnit);
        dest.writeString(name);
        dest.writeString(durationResetTime);
        dest.writeString(geoFencingAddress);
        dest.writeString(distanceResetTime);
        dest.writeString(speedLimitUnit);
        dest.writeString(active);
        // Writes the list size and then each CurfewItem through its own writeToParcel; a null list
        // is written as a marker that reads back as null.
        dest.writeTypedList(curfew);
        dest.writeInt(parameterId);
    }
}
