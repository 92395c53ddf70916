/*
 * Maps a JavaScript credential object, received as a J2V8 handle, onto a flat Credential. Fields
 * are pulled out of the nested "asset-device", "user-asset-persona", "org-asset-persona",
 * "membership" and "user-device" objects. Each nested handle is fetched, read for the keys it
 * holds and then released before the next one is opened. readIssuingPersona does the same for the
 * "issuing-persona" object inside either persona block. Absent keys leave the matching Credential
 * field at its default.
 */
package io.raltato.internal;

import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

import io.raltato.Persona;
import runtime.Credential;

import java.util.ArrayList;
import io.raltato.internal.JsRuntime.ResultConverter;

public class CredentialConverter implements ResultConverter<Object, Credential> {

    /**
     * Sets issuingPersonaId only when both "issuing-persona" and its "id" exist; otherwise the
     * field keeps whatever an earlier call wrote.
     */
    private void readIssuingPersona(V8Object object, Credential credential) {
        if (object.contains("issuing-persona")) {
            V8Object issuingPersonaObj = object.getObject("issuing-persona");
            if (issuingPersonaObj.contains("id")) {
                credential.issuingPersonaId = issuingPersonaObj.getString("id");
            }
            issuingPersonaObj.release();
        }
    }

    @Override
    public Credential convert(Object arg) {
        V8Object credentialObj = (V8Object) arg;
        if (credentialObj == null || credentialObj.isUndefined()) {
            return null;
        }

        Credential credential = new Credential();

        // "id" is read without a presence check, unlike every key that follows.
        credential.id = credentialObj.getString("id");
        // Revocation comes from the mere presence of "revoked-height". Its value is never read, so
        // a key holding any value, even 0, yields true.
        credential.revoked = credentialObj.contains("revoked-height");

        if (credentialObj.contains("previous-id")) {
            credential.previousId = credentialObj.getString("previous-id");
        }

        if (credentialObj.contains("revoked-confirmed?")) {
            credential.revokedConfirmed = credentialObj.getBoolean("revoked-confirmed?");
        }

        if (credentialObj.contains("auth-confirmed?")) {
            credential.authConfirmed = credentialObj.getBoolean("auth-confirmed?");
        }

        if (credentialObj.contains("issued-height")) {
            credential.issuedHeight = credentialObj.getInteger("issued-height");
        }

        if (credentialObj.contains("start-time")) {
            credential.startTime = credentialObj.getInteger("start-time");
        }

        if (credentialObj.contains("end-time")) {
            credential.endTime = credentialObj.getInteger("end-time");
        }

        if (credentialObj.contains("entitlements")) {
            // The key is already known to exist, so the null default comes back only if the value
            // is undefined or getArray yields null.
            credential.entitlements = V8Helper.getIntegersOr(credentialObj, "entitlements", null);
        }

        if (credentialObj.contains("asset-device")) {
            V8Object assetDeviceObj = credentialObj.getObject("asset-device");

            if (assetDeviceObj.contains("id")) {
                credential.assetDeviceId = assetDeviceObj.getString("id");
            }

            if (assetDeviceObj.contains("mfg-id")) {
                credential.assetDeviceMfgId = assetDeviceObj.getString("mfg-id");
            }

            if (assetDeviceObj.contains("model")) {
                credential.assetDeviceModel = assetDeviceObj.getString("model");
            }

            if (assetDeviceObj.contains("native?")) {
                credential.assetDeviceNative = assetDeviceObj.getBoolean("native?");
            }

            if (assetDeviceObj.contains("asset")) {
                V8Object assetObj = assetDeviceObj.getObject("asset");

                if (assetObj.contains("id")) {
                    credential.assetId = assetObj.getString("id");
                }

                if (assetObj.contains("mfg-id")) {
                    credential.assetMfgId = assetObj.getString("mfg-id");
                }
                assetObj.release();
            }
            // The inner asset handle is released before its parent asset-device handle, so no
            // nested handle outlives the block that reads it.
            assetDeviceObj.release();
        }

        if (credentialObj.contains("user-asset-persona")) {
            V8Object userAssetPersonaObj = credentialObj.getObject("user-asset-persona");

            if (userAssetPersonaObj.contains("id")) {
                credential.personaId = userAssetPersonaObj.getString("id");
            }

            if (userAssetPersonaObj.contains("type")) {
                credential.personaType = userAssetPersonaObj.getString("type");
            }

            if (userAssetPersonaObj.contains("entitlements")) {
                V8Array entitlements = userAssetPersonaObj.getArray("entitlements");
                ArrayList<Persona.Entitlement> entitlementsList = new ArrayList<>();

                // Each entitlement string is matched exactly, and only "enable-key-forward" maps
                // to an enum value; other strings are skipped. For example, ["enable-key-forward",
                // "other"] gives a one-element list, and an array of only unknown strings gives an
                // empty list, not null.
                for (int i = 0; i < entitlements.length(); i++) {
                    String entitlement = entitlements.getString(i);
                    switch (entitlement) {
                        case "enable-key-forward":
                            entitlementsList.add(Persona.Entitlement.ENABLE_KEY_FORWARD);
                            break;
                    }
                }

                credential.personaEntitlements = entitlementsList;
                entitlements.release();
            }

            // This call runs before the persona handle is released, because it reads a child
            // object of that handle.
            readIssuingPersona(userAssetPersonaObj, credential);
            userAssetPersonaObj.release();
        }

        // This block runs after the user-asset one. If both persona objects are present, the org
        // values of personaId, personaType and issuingPersonaId overwrite the user ones wherever
        // the org object has the key.
        if (credentialObj.contains("org-asset-persona")) {
            V8Object orgAssetPersonaObj = credentialObj.getObject("org-asset-persona");

            if (orgAssetPersonaObj.contains("id")) {
                credential.personaId = orgAssetPersonaObj.getString("id");
            }

            if (orgAssetPersonaObj.contains("type")) {
                credential.personaType = orgAssetPersonaObj.getString("type");
            }

            readIssuingPersona(orgAssetPersonaObj, credential);
            orgAssetPersonaObj.release();
        }

        // Membership and organization ids go into their own fields, so they never overwrite the
        // persona ids set above.
        if (credentialObj.contains("membership")) {
            V8Object membershipObj = credentialObj.getObject("membership");

            if (membershipObj.contains("id")) {
                credential.membershipId = membershipObj.getString("id");
            }

            if (membershipObj.contains("type")) {
                credential.membershipType = membershipObj.getString("type");
            }

            if (membershipObj.contains("organization")) {
                V8Object organizationObj = membershipObj.getObject("organization");

                if (organizationObj.contains("id")) {
                    credential.organizationId = organizationObj.getString("id");
                }
                organizationObj.release();
            }
            membershipObj.release();
        }

        if (credentialObj.contains("user-device")) {
            V8Object userDeviceObj = credentialObj.getObject("user-device");

            if (userDeviceObj.contains("sign-pub-key")) {
                credential.signPubKey = userDeviceObj.getString("sign-pub-key");
            }

            if (userDeviceObj.contains("user")) {
                V8Object userObj = userDeviceObj.getObject("user");

                if (userObj.contains("id")) {
                    credential.userId = userObj.getString("id");
                }
                userObj.release();
            }
            userDeviceObj.release();
        }

        // A JS object carrying only some keys yields a partly filled Credential, so callers must
        // expect null or default fields.
        return credential;
    }
}
