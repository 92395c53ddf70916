package app.util3

import kotlin.reflect.KClass
import org.koin.mp.KoinPlatformTools

private val classNames: MutableMap<KClass<*>, String> = KoinPlatformTools.safeHashMap()

/**
 * A cache miss resolves the name and stores it, so later lookups for the same class skip
 * resolution.
 */
internal fun KClass<*>.getCachedClassName(): String =
    classNames[this] ?: computeClassName()

// Resolves the name and stores it in the cache.
internal fun KClass<*>.computeClassName(): String {
    val className = KoinPlatformTools.getClassName(this)
    classNames[this] = className
    return className
}
