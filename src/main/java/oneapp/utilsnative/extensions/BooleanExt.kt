/*
 * Boolean helpers: null counts as false; true maps to 1, false to 0.
 */
package oneapp.utilsnative.extensions

public fun Boolean?.isTrue(): Boolean {
  return this == true
}

public fun Boolean.toInt(): Int {
  return when (this) {
    true -> 1
    false -> 0
  }
}
