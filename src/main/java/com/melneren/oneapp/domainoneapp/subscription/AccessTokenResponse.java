/*
 * Token response holding an access token and a second string that Gson fills from the JSON key
 * scope.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse {

    @Expose
    @SerializedName("access_token")
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getApi_key() {
        return api_key;
    }

    @Expose
    @SerializedName("scope")
    private String api_key;

    /**
     * Arguments come in the order api_key, then access_token, the reverse of the field declaration
     * order.
     */
    public AccessTokenResponse(String api_key, String access_token) {
        this.api_key = api_key;
        this.access_token = access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }
}
