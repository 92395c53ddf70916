// Stand-in for the sign-in SDK's (org.forgerock.android.auth) access token: the tokens and expiry a sign-in returns.
package org.forgerock.android.auth;

import java.io.Serializable;
import java.util.Date;

public class AccessToken implements Serializable {
    private final String accessToken;
    private final String idToken;
    private final String refreshToken;
    private final Date expiration;

    public AccessToken(String accessToken, String idToken, String refreshToken, Date expiration) {
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiration = expiration;
    }

    public String getAccessToken() { return accessToken; }

    public String getIdToken() { return idToken; }

    public String getRefreshToken() { return refreshToken; }

    public Date getExpiration() { return expiration; }
}
