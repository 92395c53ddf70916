package oneapp.framework.transformations

import app.profile.SetProfilePin
import oneapp.framework.network.models.SetProfilePinRequest

/**
 * The pin and guid are copied as given, with no checks in this mapping.
 */
internal fun SetProfilePin.toSetProfilePinRequest(): SetProfilePinRequest {
    return SetProfilePinRequest(
        pin = pin,
        guid = guid
    )
}
