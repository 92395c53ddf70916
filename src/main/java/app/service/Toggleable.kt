/*
 * Single-method interface telling whether something is enabled; it can be written as a lambda.
 */
package app.service

fun interface Toggleable {
    fun isEnabled(): Boolean
}
