// Stand-in for the sign-in SDK's (org.forgerock.android.auth) ID token of the signed-in user.
package org.forgerock.android.auth;

import java.io.Serializable;

public class IdToken implements Serializable {
    private final String token;

    public IdToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
