/*
 * Singleton failure reason that always reports the fixed id unexpected.
 */
package app.screen

object Unexpected : FailureReason {
    override val id = "unexpected"
}
