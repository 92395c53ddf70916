/*
 * Parses a JSON string into an instance of the given class using the wrapped Gson.
 */
@file:JvmName("GsonExtKt")

package json

fun <T> String.fromJson(gsonDomain: GsonDomain, clazz: Class<T>): T =
    gsonDomain.gson.fromJson(this, clazz)
