/*
 * Represents one guest profile's settings as a Parcelable: profile id, push and email values,
 * on/off flags held as strings, limit units and reset times, a geofence with double coordinates,
 * curfew entries and four MeasureItem limits. The limit getters create an empty MeasureItem the
 * first time they are read while unset. The Parcel constructor and writeToParcel must list fields
 * in identical order, since a Parcel is read back strictly by position; here push and email sit
 * between profileId and ignitionOn, unlike GuestProfileRequestItem, so the two parcel layouts are
 * not interchangeable.
 */
package com.melneren.oneapp.domainoneapp.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GuestProfileSettingsProfile implements Parcelable {
    /**
     * Rebuilds instances from a Parcel; GuestProfileSettingsPayload's createTypedArrayList call
     * and GuestSettingsModel's readParcelable call both reach the Parcel constructor through this.
     */
    public static final Creator<GuestProfileSettingsProfile> CREATOR = new Creator<GuestProfileSettingsProfile>() {
        @Override
        public GuestProfileSettingsProfile createFromParcel(Parcel in) {
            return new GuestProfileSettingsProfile(in);
        }

        @Override
        public GuestProfileSettingsProfile[] newArray(int size) {
            return new GuestProfileSettingsProfile[size];
        }
    };

    /**
     * These two reset times are public and have no accessors, so code reads and writes them
     * directly.
     */
    public String durationResetTime;
    public String distanceResetTime;
    private String active;
    private ArrayList<CurfewItem> curfew;
    private String curfewOn;
    private String distanceLimitUnit;
    private String distanceLimitOn;
    private String durLimitUnit;
    private String durationLimitOn;
    private String email;
    private MeasureItem geoFencingRadius;
    /**
     * Primitive doubles, so an unset coordinate reads as 0.0 rather than null.
     */
    private double geoFencingLongitude;
    private double geoFencingLatitude;
    private String geoFencingAddress;
    private String geoFencingOn;
    private String geoFencingUnit;
    private String ignitionOn;
    private MeasureItem maxDistanceLimit;
    private MeasureItem maxDurationLimit;
    private MeasureItem maxSpeedLimit;
    private String name;
    private int parameterId;
    private String profileId;
    private String push;
    private String speedLimitOn;
    private String speedLimitUnit;

    /**
     * The only constructor; in the code shown, CREATOR is what calls it. Each read must match the
     * write at the same position in writeToParcel: the two readDouble calls come right after
     * durLimitUnit, and reading them as strings would misread every later field.
     */
    protected GuestProfileSettingsProfile(Parcel in) {
        profileId = in.readString();
        push = in.readString();
        email = in.readString();
        ignitionOn = in.readString();
        curfewOn = in.readString();
        speedLimitOn = in.readString();
        geoFencingOn = in.readString();
        durationLimitOn = in.readString();
        distanceLimitOn = in.readString();
        durLimitUnit = in.readString();
        // Longitude is read before latitude, mirroring the write order.
        geoFencingLongitude = in.readDouble();
        geoFencingLatitude = in.readDouble();
        geoFencingUnit = in.readString();
        distanceLimitUnit = in.readString();
        name = in.readString();
        durationResetTime = in.readString();
        geoFencingAddress = in.readString();
        distanceResetTime = in.readString();
        speedLimitUnit = in.readString();
        active = in.readString();
        // A curfew list parceled as null comes back as null; otherwise each CurfewItem is rebuilt
        // by its own CREATOR.
        curfew = in.createTypedArrayList(CurfewItem.CREATOR);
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

    public String getDurLimitUnit() {
        return durLimitUnit;
    }

    public String getDurationLimitOn() {
        return durationLimitOn;
    }

    public String getEmail() {
        return email;
    }

    public String getGeoFencingAddress() {
        return geoFencingAddress;
    }

    public double getGeoFencingLatitude() {
        return geoFencingLatitude;
    }

    public double getGeoFencingLongitude() {
        return geoFencingLongitude;
    }

    public String getGeoFencingOn() {
        return geoFencingOn;
    }

    public MeasureItem getGeoFencingRadius() {
        // The first read of an unset radius stores and returns a new empty MeasureItem, so this
        // getter never returns null and edits to the result stay on this profile.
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
        // Lazily created like the radius; setMaxDistanceLimit(null) followed by a read yields a
        // fresh empty MeasureItem.
        if (maxDistanceLimit == null) maxDistanceLimit = new MeasureItem();
        return maxDistanceLimit;
    }

    public MeasureItem getMaxDurationLimit() {
        // Same lazy creation as the other limit getters.
        if (maxDurationLimit == null) maxDurationLimit = new MeasureItem();
        return maxDurationLimit;
    }

    public MeasureItem getMaxSpeedLimit() {
        // Same lazy creation; the returned instance is the one stored in this profile.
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

    public String getPush() {
        return push;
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
     * Assigns the caller's list itself, not a copy.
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

    public void setDurLimitUnit(String durLimitUnit) {
        this.durLimitUnit = durLimitUnit;
    }

    public void setDurationLimitOn(String durationLimitOn) {
        this.durationLimitOn = durationLimitOn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGeoFencingAddress(String geoFencingAddress) {
        this.geoFencingAddress = geoFencingAddress;
    }

    public void setGeoFencingLatitude(double geoFencingLatitude) {
        this.geoFencingLatitude = geoFencingLatitude;
    }

    public void setGeoFencingLongitude(double geoFencingLongitude) {
        this.geoFencingLongitude = geoFencingLongitude;
    }

    public void setGeoFencingOn(String geoFencingOn) {
        this.geoFencingOn = geoFencingOn;
    }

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

    public void setPush(String push) {
        this.push = push;
    }

    public void setSpeedLimitOn(String speedLimitOn) {
        this.speedLimitOn = speedLimitOn;
    }

    public void setSpeedLimitUnit(String speedLimitUnit) {
        this.speedLimitUnit = speedLimitUnit;
    }

    /**
     * Mirrors the Parcel constructor field for field: strings via writeString, coordinates via
     * writeDouble, curfew via writeTypedList and parameterId last. Any new field must be added at
     * the same position in both places. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profileId);
        dest.writeString(push);
        dest.writeString(email);
        dest.writeString(ignitionOn);
        dest.writeString(curfewOn);
        dest.writeString(speedLimitOn);
        dest.writeString(geoFencingOn);
        dest.writeString(durationLimitOn);
        dest.writeString(distanceLimitOn);
        dest.writeString(durLimitUnit);
        // Longitude goes before latitude; the constructor reads them in that same order.
        dest.writeDouble(geoFencingLongitude);
        dest.writeDouble(geoFencingLatitude);
        dest.writeString(geoFencingUnit);
        dest.writeString(distanceLimitUnit);
        dest.writeString(name);
        dest.writeString(durationResetTime);
        dest.writeString(geoFencingAddress);
        dest.writeString(distanceResetTime);
        dest.writeString(speedLimitUnit);
        dest.writeString(active);
        // Writes the size and then each CurfewItem; a null list becomes a marker that reads back
        // as null.
        dest.writeTypedList(curfew);
        dest.writeInt(parameterId);
    }
}
