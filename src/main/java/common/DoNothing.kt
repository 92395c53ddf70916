package common

/**
 * Marks a branch that intentionally has no effect.
 */
fun doNothing() = Unit
