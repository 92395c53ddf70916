// Stand-in for the sign-in SDK's (org.forgerock.android.auth) social sign-in node: the answer of an outside
// identity provider (code, state, ...) that the app submits for a journey.
package org.forgerock.android.auth;

public class SocialNode extends Node {
    private String prompt;
    private String authuser;
    private String scope;
    private String code;
    private String state;
    private String realm;

    public SocialNode(String authId, String authServiceId) {
        super(authId, authServiceId);
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setAuthuser(String authuser) {
        this.authuser = authuser;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }
}
