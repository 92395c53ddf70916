/*
 * Copies the optional "guid", "first-name", "last-name" and "phone-numbers" keys of a JavaScript
 * user profile into a UserPii, returning null for a null or undefined input.
 */
package io.raltato.internal;

import com.eclipsesource.v8.V8Object;

import mop.bridge.UserPii;
import io.raltato.internal.JsRuntime.ResultConverter;

public class UserProfileConverter implements ResultConverter<Object, UserPii> {

    @Override
    public UserPii convert(Object arg) {
        V8Object userProfileObj = (V8Object) arg;
        if (userProfileObj == null || userProfileObj.isUndefined()) {
            return null;
        }

        UserPii userPii = new UserPii();

        if (userProfileObj.contains("guid")) {
            userPii.guid = userProfileObj.getString("guid");
        }

        if (userProfileObj.contains("first-name")) {
            userPii.givenName = userProfileObj.getString("first-name");
        }

        if (userProfileObj.contains("last-name")) {
            userPii.familyName = userProfileObj.getString("last-name");
        }

        if (userProfileObj.contains("phone-numbers")) {
            // The key is already known to exist, so null comes back only if the value is undefined
            // or getArray yields null; otherwise it is a String array.
            userPii.phoneNumbers = V8Helper.getStringsOr(userProfileObj, "phone-numbers", null);
        }

        return userPii;
    }
}
