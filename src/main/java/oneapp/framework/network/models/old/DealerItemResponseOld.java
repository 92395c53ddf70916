/*
 * Holds one dealer record parsed by Gson from the JSON keys named in @SerializedName, and carries
 * it between Android components as a Parcelable. The Parcel constructor, reached through CREATOR,
 * reads fields in exactly the order writeToParcel writes them, so the two methods must change
 * together. Getters and setters expose each field directly, and getFullAddress joins the address
 * parts into a two-line display string.
 */
package oneapp.framework.network.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the no-arg constructor, instances can be made from coordinates alone or rebuilt from a
 * Parcel; in the coordinate case every other field stays null or zero until a setter fills it.
 */
@Deprecated
public class DealerItemResponseOld implements Parcelable {
    ////////////////////////////////////////////////////////////////////////////////
    // Instance Fields
    ////////////////////////////////////////////////////////////////////////////////
    private String phone;
    @Expose
    @SerializedName("dealerCode")
    private String dealerCode;
    @Expose
    @SerializedName("dealerName")
    private String dealerName;
    @Expose
    @SerializedName("regionCode")
    private String regionCode;
    @Expose
    @SerializedName("tdaCode")
    private String tdaCode;
    @Expose
    @SerializedName("distance")
    private float distance;
    @Expose
    @SerializedName("distanceUnit")
    private String distanceUnit;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("zip")
    private String zip;
    /**
     * Latitude and longitude start at 0 unless the JSON, the coordinate constructor or a setter
     * supplies a value.
     */
    @Expose
    @SerializedName("latitude")
    private double lat = 0;
    @Expose
    @SerializedName("longitude")
    private double longi = 0;

    /**
     * Starts as an empty list so the Parcel constructor can read into it with readList, which
     * appends to the list it is given; setWebUrls can later replace it with any list, including
     * null.
     */
    @Expose
    @SerializedName("webUrls")
    private List<String> webUrls = new ArrayList<>();

    @Expose
    @SerializedName("dealerType")
    private String dealerType;

    @Expose
    @SerializedName("dealerUrl")
    private String dealerUrl;

    /**
     * Kept apart from distance; setProximityMiles writes only this field.
     */
    @Expose
    @SerializedName("proximityMiles")
    private float proximityMiles;

    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;

    ////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTOR
    ////////////////////////////////////////////////////////////////////////////////
    public DealerItemResponseOld(double lat, double longi) {
        this.lat = lat;
        this.longi = longi;
    }

    public DealerItemResponseOld() {
    }

    ////////////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS FOR PARCELABLE
    ////////////////////////////////////////////////////////////////////////////////
    protected DealerItemResponseOld(Parcel in) {
        // Reads must follow writeToParcel field for field, because a Parcel stores no names and a
        // swapped or missing read shifts every later value; statusMessage comes before
        // proximityMiles in both methods, unlike the field declarations.
        phone = in.readString();
        dealerCode = in.readString();
        dealerName = in.readString();
        regionCode = in.readString();
        tdaCode = in.readString();
        distance = in.readFloat();
        distanceUnit = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        zip = in.readString();
        lat = in.readDouble();
        longi = in.readDouble();
        dealerType = in.readString();
        dealerUrl = in.readString();
        statusMessage = in.readString();
        proximityMiles = in.readFloat();
        // The field initializer has already set webUrls to an empty ArrayList before this body
        // runs, so the URLs are appended to a fresh list.
        in.readList(webUrls, String.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; createFromParcel delegates
     * to the protected Parcel constructor, and newArray only allocates an empty array.
     */
    public static final Creator<DealerItemResponseOld> CREATOR = new Creator<DealerItemResponseOld>() {
        @Override
        public DealerItemResponseOld createFromParcel(Parcel in) {
            return new DealerItemResponseOld(in);
        }

        @Override
        public DealerItemResponseOld[] newArray(int size) {
            return new DealerItemResponseOld[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format the Parcel constructor reads back; a new field has to be
        // added at the same position in both methods.
        dest.writeString(phone);
        dest.writeString(dealerCode);
        dest.writeString(dealerName);
        dest.writeString(regionCode);
        dest.writeString(tdaCode);
        dest.writeFloat(distance);
        dest.writeString(distanceUnit);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(zip);
        dest.writeDouble(lat);
        dest.writeDouble(longi);
        dest.writeString(dealerType);
        dest.writeString(dealerUrl);
        dest.writeString(statusMessage);
        dest.writeFloat(proximityMiles);
        // writeList writes each String with its own type tag, which readList in the Parcel
        // constructor decodes.
        dest.writeList(webUrls);
    }


    ////////////////////////////////////////////////////////////////////////////////
    // GETTERS and SETTERS
    ////////////////////////////////////////////////////////////////////////////////
    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getFullAddress() {
        // Country is left out, and a null part is appended as the text null, as
        // StringBuilder.append does for null Strings. Example: address 1 Main St, city
        // Springfield, state IL, zip 62701 gives 1 Main St, a line break, then Springfield, IL
        // 62701.
        StringBuilder fullAddress = new StringBuilder();
        fullAddress.append(address).append("\n");
        fullAddress.append(city).append(", ");
        fullAddress.append(state).append(" ");
        fullAddress.append(zip);
        return fullAddress.toString();
    }

    public float getDistance() {
        return distance;
    }

    public double getLat() {
        return lat;
    }

    public double getLongi() {
        return longi;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getState() {
        return state;
    }

    public String getTdaCode() {
        return tdaCode;
    }

    public String getZip() {
        return zip;
    }

    public List<String> getWebUrls() {
        return webUrls;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLongi(double longi) {
        this.longi = longi;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTdaCode(String tdaCode) {
        this.tdaCode = tdaCode;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setWebUrls(List<String> webUrls) {
        this.webUrls = webUrls;
    }

    public String getDealerType() {
        return dealerType;
    }

    public void setDealerType(String dealerType) {
        this.dealerType = dealerType;
    }

    public String getDealerUrl() {
        return dealerUrl;
    }

    public void setDealerUrl(String dealerUrl) {
        this.dealerUrl = dealerUrl;
    }

    public float getProximityMiles() {
        return proximityMiles;
    }

    /**
     * Only proximityMiles changes here; the distance field keeps its value despite the parameter
     * name.
     */
    public void setProximityMiles(float distance) {
        this.proximityMiles = distance;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
