/*
 * Converts a JavaScript persona object from a J2V8 handle into a Persona. It reads "id" and "type"
 * directly and reads the nested "asset", "organization" and "user" objects when present. Each
 * nested handle is released after it is read.
 */
package io.raltato.internal;

import com.eclipsesource.v8.V8Object;

import io.raltato.Persona;
import io.raltato.internal.JsRuntime.ResultConverter;

public class PersonaConverter implements ResultConverter<Object, Persona> {

    @Override
    public Persona convert(Object arg) {
        V8Object personaObj = (V8Object) arg;
        if (personaObj == null || personaObj.isUndefined()) {
            // A null or JS-undefined input returns null rather than an empty Persona.
            return null;
        }

        Persona persona = new Persona();

        persona.id = personaObj.getString("id");

        if (personaObj.contains("asset")) {
            V8Object assetObj = personaObj.getObject("asset");

            if (assetObj.contains("id")) {
                // The id field and the key field both receive the same "id" string, which is read
                // twice through the handle. So assetId equals assetKey after conversion, and the
                // organization and user pairs below follow the same pattern.
                persona.assetId = assetObj.getString("id");
                persona.assetKey = assetObj.getString("id");
            }

            if (assetObj.contains("mfg-id")) {
                persona.assetMfgId = assetObj.getString("mfg-id");
            }
            assetObj.release();
        }

        if (personaObj.contains("status")) {
            persona.status = personaObj.getString("status");
        }

        if (personaObj.contains("organization")) {
            V8Object organizationObj = personaObj.getObject("organization");

            if (organizationObj.contains("id")) {
                persona.organizationId = organizationObj.getString("id");
                persona.organizationKey = organizationObj.getString("id");
            }

            if (organizationObj.contains("ref")) {
                persona.organizationRef = organizationObj.getString("ref");
            }
            organizationObj.release();
        }

        if (personaObj.contains("user")) {
            V8Object userObj = personaObj.getObject("user");

            if (userObj.contains("id")) {
                persona.userId = userObj.getString("id");
                persona.userKey = userObj.getString("id");
            }

            if (userObj.contains("mobile-number")) {
                persona.userMobileNumber = userObj.getString("mobile-number");
            }
            userObj.release();
        }

        // "type" is read last, after all nested handles are released, and like "id" it has no
        // presence check.
        persona.type = personaObj.getString("type");

        return persona;
    }
}
