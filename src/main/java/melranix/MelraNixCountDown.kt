/*
 * Optional timestamp plus a timeout that can still be changed after construction.
 */
package melranix

data class MelraNixCountDown(
    val timeStamp: Long?,
    var timeout: Int? = null
)
