/*
 * Common contract for keys, which exposes a single string value.
 */
package app.keys

interface ValueHolder{
    val value: String;
}
