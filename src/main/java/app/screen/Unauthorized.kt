/*
 * Singleton failure reason that always reports the fixed id unauthorized.
 */
package app.screen

object Unauthorized : FailureReason {
    override val id = "unauthorized"
}
