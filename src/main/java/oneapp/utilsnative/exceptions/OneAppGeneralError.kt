package oneapp.utilsnative.exceptions

import java.io.IOException

/**
 * Open base exception that wraps an underlying [cause] as an [IOException].
 */
open class OneAppGeneralError(cause: Throwable) : IOException(cause)
