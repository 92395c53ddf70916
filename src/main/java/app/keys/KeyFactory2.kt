/*
 * Two factory functions that both build an identical StringKey from the given name.
 */
package app.keys

fun keyOf(name: String): StringKey{
    return StringKey(name)
}

fun tagOf(name: String): StringKey{
    return StringKey(name)
}
