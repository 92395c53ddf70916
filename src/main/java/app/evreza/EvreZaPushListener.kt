/*
 * Receives raw push payload strings and new push tokens through two separate callbacks.
 */
package app.evreza

interface EvreZaPushListener {
    fun onPushPayload(pushPayload: String)
    fun onNewToken(token: String)
}
