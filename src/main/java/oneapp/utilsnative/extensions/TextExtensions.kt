package oneapp.utilsnative.extensions

/**
 * Null counts as blank, so a null receiver returns false.
 */
fun CharSequence?.isNotBlank(): Boolean = !isNullOrBlank()
