package oneapp.framework.network.models.base

/**
 * Answer of a call whose payload the app does not read: the status, code, message and errors of
 * [ABaseResponse] only (the preferred-dealer update maps them to a ResponseStatus). A failed call
 * arrives as an error, not as this type.
 */
open class BaseResponse : ABaseResponse<Any?>()
