/*
 * Exception with a fixed message, no cause and no extra fields.
 */
package oneapp.domain.internal.exceptions.evreza

class EvreZaSyncAllKeysFailedException : Exception("failed sync all keys")
