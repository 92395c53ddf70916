/*
 * Abstracts saving, reading and checking for the presence of the authorization token string.
 */
package app.auth;

public interface AuthTokenStorage {
    void storeToken(String token);

    String getToken();

    boolean hasToken();
}
