/*
 * Signals that login is needed. It extends IOException directly, so it carries no status code.
 */
package oneapp.utilsnative.api.errors

import java.io.IOException

class RequireLoginError(message: String = "require login"): IOException(message)
