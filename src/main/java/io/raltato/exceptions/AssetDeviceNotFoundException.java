/*
 * Unchecked error carrying a details map; it adds nothing beyond its type.
 */
package io.raltato.exceptions;

import java.util.Map;

public class AssetDeviceNotFoundException extends GenericApiException {
    public AssetDeviceNotFoundException(Map<String, ? super Object> details) {
        super(details);
    }
}
