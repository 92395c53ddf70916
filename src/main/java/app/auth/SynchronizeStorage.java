/*
 * Set of key ids; KeyManager removes an id after its notification sync succeeds.
 */
package app.auth;

import java.util.Set;

public interface SynchronizeStorage {
    Set<String> get();

    void remove(String keyInfoId);
}
