package oneapp.framework.network.models.base

/**
 * Answer of a call whose body the app does not read: only whether the call succeeded counts, and
 * a failed call arrives as an error, not as this type.
 */
open class BaseResponse
