/*
 * Singleton FailureReason whose fixed id marks an incorrect mileage value.
 */
package errorcodes

import app.screen.FailureReason

object IncorrectMileage: FailureReason {
    override val id: String =
        "incorrect-mileage"
}
