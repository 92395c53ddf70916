/*
 * Helpers that refill a mutable collection in place, drop null-valued map entries, and turn a null
 * list or map into an empty one.
 */
package oneapp.utilsnative.extensions

fun <V> MutableCollection<V>.replaceContents(newCollection: Collection<V>) {
    clear()
    addAll(newCollection)
}

/**
 * Entries whose value is null are skipped; the rest keep the source map's iteration order because
 * toMap on a list builds an ordered map.
 */
fun <K, V> Map<K, V?>.removeNullValues(): Map<K, V> {
    val out = ArrayList<Pair<K, V>>()

    forEach {
        it.value?.let { value -> out.add(it.key to value) }
    }

    return out.toMap()
}

fun <T> List<T>?.orEmptyList(): List<T> = this ?: emptyList()

fun <K, V> Map<K, V>?.orEmptyMap(): Map<K, V> = this ?: emptyMap()
