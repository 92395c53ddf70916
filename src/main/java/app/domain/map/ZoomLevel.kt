/*
 * Wraps a Double zoom level; toInt truncates, so 12.9 gives 12.
 */
package app.domain.map

@JvmInline
value class ZoomLevel(val value: Double) {
  fun toInt(): Int = value.toInt()
}
