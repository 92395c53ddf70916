/*
 * Holds one vehicle's detail fields and carries them across Android Parcel boundaries, nesting
 * VehicleDetailModel, HeadUnit, Color, Dcm and a list of CapabilityItem. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together. A
 * few query methods derive flags from the stored fields: two scan the capabilities list, two
 * compare the generation string, and one tests the brand code prefix.
 */
package com.melneren.oneapp.domainoneapp.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.Color;
import com.melneren.oneapp.domainoneapp.Dcm;

import java.util.ArrayList;

public class VehicleDetail implements Parcelable {

    private String seriesCode;
    private String generation;
    private String vin;
    private String brandCode;
    private String stockPicReference;
    private String transmissionType;
    private String region;
    private ArrayList<CapabilityItem> capabilities;
    private Color color;
    /**
     * Boxed so it can be null in memory, but the parcel stores only one byte, so a null value
     * comes back as false after a round trip.
     */
    private Boolean nonCvtVehicle;
    private Dcm dcm;
    private VehicleDetailModel model;
    private String asiCode;
    private String hwType;
    private String imei;
    private boolean fleetInd;
    private HeadUnit headUnit;
    private String alias;

    public VehicleDetail() {
    }

    /**
     * A Parcel carries no field names, so adding, removing or reordering a read here without the
     * same change in writeToParcel shifts every later read and corrupts the rebuilt object.
     */
    protected VehicleDetail(Parcel in) {
        seriesCode = in.readString();
        generation = in.readString();
        vin = in.readString();
        brandCode = in.readString();
        stockPicReference = in.readString();
        transmissionType = in.readString();
        region = in.readString();
        // The byte sits between region and capabilities to mirror writeToParcel; any nonzero byte
        // reads as true.
        nonCvtVehicle =  (in.readByte() != 0);
        // Rebuilds the list through CapabilityItem.CREATOR; a list that was written as null comes
        // back as null rather than as an empty list.
        capabilities = in.createTypedArrayList(CapabilityItem.CREATOR);
        // Passing the nested type's class loader lets the Parcel resolve that Parcelable class
        // when reading it back.
        color = in.readParcelable(Color.class.getClassLoader());
        model = in.readParcelable(VehicleDetailModel.class.getClassLoader());
        dcm = in.readParcelable(Dcm.class.getClassLoader());
        asiCode = in.readString();
        hwType = in.readString();
        imei = in.readString();
        fleetInd = (in.readByte() != 0);
        headUnit = in.readParcelable(HeadUnit.class.getClassLoader());
        alias = in.readString();
    }

    /**
     * The Android framework calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<VehicleDetail> CREATOR = new Creator<VehicleDetail>() {
        @Override
        public VehicleDetail createFromParcel(Parcel in) {
            return new VehicleDetail(in);
        }

        @Override
        public VehicleDetail[] newArray(int size) {
            return new VehicleDetail[size];
        }
    };

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAsiCode() {
        return asiCode;
    }

    public void setAsiCode(String asiCode) {
        this.asiCode = asiCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public ArrayList<CapabilityItem> getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(ArrayList<CapabilityItem> capabilities) {
        this.capabilities = capabilities;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Dcm getDcm() {
        return dcm;
    }

    public void setDcm(Dcm dcm) {
        this.dcm = dcm;
    }

    public boolean getFleetInd() {
        return fleetInd;
    }

    public void setFleetInd(boolean fleetInd) {
        this.fleetInd = fleetInd;
    }

    public String getGeneration() {
        return generation;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    public HeadUnit getHeadUnit() {
        return headUnit;
    }

    public void setHeadUnit(HeadUnit headUnit) {
        this.headUnit = headUnit;
    }

    public String getHwType() {
        return hwType;
    }

    public void setHwType(String hwType) {
        this.hwType = hwType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public VehicleDetailModel getModel() {
        return model;
    }

    public void setModel(VehicleDetailModel model) {
        this.model = model;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getStockPicReference() {
        return stockPicReference;
    }

    public void setStockPicReference(String stockPicReference) {
        this.stockPicReference = stockPicReference;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returns the boxed value as stored, so it can be null if never set; after a parcel round trip
     * it is always non-null.
     */
    public Boolean isNonCvtVehicle() {
        return nonCvtVehicle;
    }

    public void setNonCvtVehicle(Boolean nonCvtVehicle) {
        this.nonCvtVehicle = nonCvtVehicle;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seriesCode);
        dest.writeString(generation);
        dest.writeString(vin);
        dest.writeString(brandCode);
        dest.writeString(stockPicReference);
        dest.writeString(transmissionType);
        dest.writeString(region);
        // Boolean.TRUE.equals maps both FALSE and null to 0, so a null value is never unboxed
        // here.
        dest.writeByte((byte) (Boolean.TRUE.equals(nonCvtVehicle) ? 1 : 0));
        dest.writeTypedList(capabilities);
        dest.writeParcelable(color, flags);
        dest.writeParcelable(model, flags);
        dest.writeParcelable(dcm, flags);
        dest.writeString(asiCode);
        dest.writeString(hwType);
        dest.writeString(imei);
        dest.writeByte((byte) (fleetInd ? 1 : 0));
        dest.writeParcelable(headUnit, flags);
        dest.writeString(alias);
    }

    /**
     * Returns true only when some capability's name equals "Can300" ignoring case and its value is
     * true. For example, name "CAN300" with value true matches, while "Can300" with value false
     * does not. A null or empty list gives false, and the boxed result is never null.
     */
    public Boolean hasCan300() {

        if (capabilities != null && !capabilities.isEmpty()) {

            for (CapabilityItem capabilityItem :  capabilities) {
                if (
                        "Can300".equalsIgnoreCase(capabilityItem.getName())
                                && capabilityItem.isValue()) {

                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Unlike hasCan300, this is a case-sensitive substring test. A name "RemoteServiceConnect"
     * with value true matches, while "serviceconnect" does not. A null or empty list gives false.
     */
    public Boolean hasServiceConnect() {

        if (capabilities != null && !capabilities.isEmpty()) {

            for (CapabilityItem capabilityItem :  capabilities) {
                if (capabilityItem.getName().contains("ServiceConnect")
                        && capabilityItem.isValue()) {

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True for generation "17CY" or "PRE17CY" in any letter case; a null generation gives false
     * because equalsIgnoreCase(null) returns false.
     */
    public boolean isCY17() {
        return "17CY".equalsIgnoreCase(this.getGeneration()) || "PRE17CY".equalsIgnoreCase(this.getGeneration());
    }

    /**
     * Exact match ignoring case, so "21mm" counts but "21MM+" does not; a null generation gives
     * false.
     */
    public boolean is21MMVehicle() {
        return "21MM".equalsIgnoreCase(this.getGeneration());
    }

    /**
     * Case-sensitive prefix test on brandCode: "T..." gives true, while "t..." gives false.
     */
    public Boolean isToyotaBrand() {
        return brandCode.startsWith("T");
    }

}
