/*
 * Turns a JavaScript access-token object, handed over as a J2V8 handle, into a PersonaResponse.
 * Each known key is copied only when present, so an absent key leaves the Java field at its
 * default. A nested "lukInfo" object fills a PersonaInfo, and its "permissionList" array is
 * converted by PermissionListConverter.
 */
package io.raltato.internal;

import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

import mop.bridge.PersonaResponse;
import io.raltato.internal.JsRuntime.ResultConverter;

public class AccessTokenConverter implements ResultConverter<Object, PersonaResponse> {

    @Override
    public PersonaResponse convert(Object arg) {
        // A null arg passes this cast and is caught by the check below; an argument of any other
        // non-V8Object type throws ClassCastException here.
        V8Object accessTokenObj = (V8Object) arg;
        if (accessTokenObj == null || accessTokenObj.isUndefined()) {
            return null;
        }

        PersonaResponse persona = new PersonaResponse();

        if (accessTokenObj.contains("tokenId")) {
            persona.tokenId = accessTokenObj.getString("tokenId");
        }

        if (accessTokenObj.contains("tokenExpirationDate")) {
            persona.tokenExpirationDate = accessTokenObj.getString("tokenExpirationDate");
        }

        if (accessTokenObj.contains("tokenValue")) {
            persona.tokenValue = accessTokenObj.getString("tokenValue");
        }

        if (accessTokenObj.contains("vehicleId")) {
            persona.vehicleId = accessTokenObj.getString("vehicleId");
        }

        if (accessTokenObj.contains("lukInfo")) {
            V8Object lukInfoObj = accessTokenObj.getObject("lukInfo");
            // The PersonaInfo is created whenever "lukInfo" exists, even if it holds none of the
            // inner keys, so lukInfo is non-null but empty in that case.
            persona.lukInfo = new PersonaResponse.PersonaInfo();

            if (lukInfoObj.contains("name")) {
                persona.lukInfo.name = lukInfoObj.getString("name");
            }

            if (lukInfoObj.contains("permissionList")) {
                PermissionListConverter converter = new PermissionListConverter();
                V8Array permissionArray = lukInfoObj.getArray("permissionList");
                persona.lukInfo.permissionList = converter.convert(permissionArray);
                // Nested array and object handles are released once read, because J2V8 handles
                // hold native references. The input handle is not released here and stays with the
                // caller.
                permissionArray.release();
            }

            if (lukInfoObj.contains("counter")) {
                persona.lukInfo.counter = lukInfoObj.getInteger("counter");
            }

            if (lukInfoObj.contains("startDate")) {
                // JavaScript numbers are doubles, so a value such as 1.7e12, far past the int
                // limit of 2147483647, is read as a double and truncated toward zero into a long.
                persona.lukInfo.startDate = (long) lukInfoObj.getDouble("startDate");
            }

            if (lukInfoObj.contains("expirationDate")) {
                persona.lukInfo.expirationDate = (long) lukInfoObj.getDouble("expirationDate");
            }

            lukInfoObj.release();
        }

        return persona;
    }
}
