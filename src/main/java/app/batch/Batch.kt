/*
 * Carries a batch payload as raw bytes together with its identifier.
 */
package app.batch

data class Batch(
    val id: String,
    val data: ByteArray
)
