/*
 * Combines Identifiable and Countable into one type and adds no members of its own.
 */
package app.counter

interface CountableIdentifiable : Identifiable, Countable
