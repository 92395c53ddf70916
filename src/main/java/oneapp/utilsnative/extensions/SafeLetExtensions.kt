package oneapp.utilsnative.extensions

/**
 * Runs [block] only when every value is non-null; otherwise returns null without calling it.
 */
fun <T1 : Any, T2 : Any, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    block: (T1, T2, T3, T4) -> R
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    block: (T1, T2, T3, T4, T5) -> R
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) {
        block(p1, p2, p3, p4, p5)
    } else {
        null
    }
}

/**
 * Same as the two-value [safeLet], with the receiver as the first value.
 */
@JvmName("safeLetWithReceiver")
fun <T1 : Any, T2 : Any, R> T1?.safeLet(p2: T2?, block: (T1, T2) -> R): R? {
    return safeLet(this, p2, block)
}

/**
 * The name the mappers and view models use: like [safeLet], [block] runs only when every value is
 * non-null, otherwise the result is null.
 */
fun <T1 : Any, T2 : Any, R> bind(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? =
    safeLet(p1, p2, block)

fun <T1 : Any, T2 : Any, T3 : Any, R> bind(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R> bind(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    block: (T1, T2, T3, T4) -> R
): R? = safeLet(p1, p2, p3, p4, block)

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R> bind(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    block: (T1, T2, T3, T4, T5) -> R
): R? = safeLet(p1, p2, p3, p4, p5, block)

/**
 * Same as the two-value [bind], with the receiver as the first value.
 */
@JvmName("bindWithReceiver")
fun <T1 : Any, T2 : Any, R> T1?.bind(p2: T2?, block: (T1, T2) -> R): R? = bind(this, p2, block)

/**
 * Same as the four-value [bind], with the receiver as the first value.
 */
@JvmName("bindWithReceiver")
fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R> T1?.bind(
    p2: T2?,
    p3: T3?,
    p4: T4?,
    block: (T1, T2, T3, T4) -> R
): R? = bind(this, p2, p3, p4, block)
