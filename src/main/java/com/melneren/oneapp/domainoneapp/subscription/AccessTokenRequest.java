/*
 * Holder for a token request's guid and device id, type and version. All four fields start null
 * and are set only through setters, since there is no constructor taking them.
 */
package com.melneren.oneapp.domainoneapp.subscription;

public class AccessTokenRequest {

    private String guid;
    /**
     * The field names keep their underscores, and the getters and setters copy that spelling.
     */
    private String device_id;
    private String device_type;
    private String device_version;

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getDevice_version() {
        return device_version;
    }

    public String getGuid() {
        return guid;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
