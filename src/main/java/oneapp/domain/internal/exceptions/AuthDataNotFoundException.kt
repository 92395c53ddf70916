/*
 * Exception with no message, cause or fields, identified only by class.
 */
package oneapp.domain.internal.exceptions

class AuthDataNotFoundException : Exception()
