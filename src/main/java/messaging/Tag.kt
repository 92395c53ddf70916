/*
 * Single-string value type; data class equality compares the tag text.
 */
package messaging

data class Tag(
  val tag: String
)
