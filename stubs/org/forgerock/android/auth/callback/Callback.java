// Stand-in for the sign-in SDK's (org.forgerock.android.auth) callback: one input/output item of a journey node
// as the sign-in server sends it (its type and its JSON content).
package org.forgerock.android.auth.callback;

import java.io.Serializable;

public interface Callback extends Serializable {
    String getType();

    String getContent();
}
