package oneapp.utilsnative.extensions

/**
 * Runs block with both values when neither is null, and returns its result; otherwise returns null
 * without running it.
 */
inline fun <A : Any, B : Any, R> A?.letBoth(other: B?, block: (A, B) -> R): R? =
    if (this != null && other != null) block(this, other) else null

/**
 * The same check for callers that pass both values as arguments.
 */
@JvmName("letBothOf")
inline fun <A : Any, B : Any, R> letBoth(first: A?, second: B?, block: (A, B) -> R): R? =
    first.letBoth(second, block)
