package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Remote user model.
 */
public class RemoteUser implements Parcelable {


    /**
     * Unlike the other models these fields carry no Gson annotations. All seven values, the dates
     * included, are plain strings with no format checked. The class defines no equals or hashCode,
     * so instances compare by identity.
     */
    private String remoteUserAuthDate;
    private String remoteUserGuid;
    private String createSource;
    private String updateDate;
    private String updateSource;
    private String remoteAuthChannel;
    private String createDate;


    public static final Creator<RemoteUser> CREATOR = new Creator<RemoteUser>() {
        @Override
        public RemoteUser createFromParcel(Parcel in) {
            return new RemoteUser(in);
        }

        @Override
        public RemoteUser[] newArray(int size) {
            return new RemoteUser[size];
        }
    };

    /**
     * Uses readString rather than readValue, so the data must have been written with writeString;
     * the two encodings are not interchangeable. Order: auth date, GUID, create source, update
     * date, update source, auth channel, create date.
     */
    protected RemoteUser(Parcel in) {
        remoteUserAuthDate = in.readString();
        remoteUserGuid = in.readString();
        createSource = in.readString();
        updateDate = in.readString();
        updateSource = in.readString();
        remoteAuthChannel = in.readString();
        createDate = in.readString();
    }

    /**
     * No args constructor for use in serialization.
     */
    public RemoteUser() {
    }

    /**
     * CreateDate Getter.
     *
     * @return returns CreateDate
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * CreateSource Getter.
     *
     * @return returns CreateSource
     */
    public String getCreateSource() {
        return createSource;
    }

    /**
     * RemoteAuthChannel Getter.
     *
     * @return returns RemoteAuthChannel
     */
    public String getRemoteAuthChannel() {
        return remoteAuthChannel;
    }

    /**
     * RemoteUserAuthDate Getter.
     *
     * @return returns RemoteUserAuthDate
     */
    public String getRemoteUserAuthDate() {
        return remoteUserAuthDate;
    }

    /**
     * RemoteUserGuid Getter.
     *
     * @return returns RemoteUserGuid
     */
    public String getRemoteUserGuid() {
        return remoteUserGuid;
    }

    /**
     * UpdateDate Getter.
     *
     * @return returns UpdateDate
     */
    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * UpdateSource Getter.
     *
     * @return returns UpdateSource
     */
    public String getUpdateSource() {
        return updateSource;
    }

    /**
     * CreateDate Setter.
     *
     * @param createDate CreateDate
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * CreateSource Setter.
     *
     * @param createSource CreateSource
     */
    public void setCreateSource(String createSource) {
        this.createSource = createSource;
    }

    /**
     * RemoteAuthChannel Setter.
     *
     * @param remoteAuthChannel RemoteAuthChannel
     */
    public void setRemoteAuthChannel(String remoteAuthChannel) {
        this.remoteAuthChannel = remoteAuthChannel;
    }

    /**
     * RemoteUserAuthDate Setter.
     *
     * @param remoteUserAuthDate RemoteUserAuthDate
     */
    public void setRemoteUserAuthDate(String remoteUserAuthDate) {
        this.remoteUserAuthDate = remoteUserAuthDate;
    }

    /**
     * RemoteUserGuid Setter.
     *
     * @param remoteUserGuid RemoteUserGuid
     */
    public void setRemoteUserGuid(String remoteUserGuid) {
        this.remoteUserGuid = remoteUserGuid;
    }

    /**
     * UpdateDate Setter.
     *
     * @param updateDate UpdateDate
     */
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * UpdateSource Setter.
     *
     * @param updateSource UpdateSource
     */
    public void setUpdateSource(String updateSource) {
        this.updateSource = updateSource;
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; createDate is written last.
        dest.writeString(remoteUserAuthDate);
        dest.writeString(remoteUserGuid);
        dest.writeString(createSource);
        dest.writeString(updateDate);
        dest.writeString(updateSource);
        dest.writeString(remoteAuthChannel);
        dest.writeString(createDate);
    }
}
