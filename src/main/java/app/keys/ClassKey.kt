/*
 * Wraps a Kotlin class as a key whose string value is the cached class name, and equality and
 * hashing use only that name.
 */
package app.keys

import app.util3.getCachedClassName
import kotlin.reflect.KClass

class ClassKey(private val type: KClass<*>) : ValueHolder
{

    override val value: String = type.getCachedClassName()

    override fun toString(): String {
        return "q:'${value}'"
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true;
        // The classes must match exactly, so a subclass instance never equals a ClassKey.
        if (other == null || ClassKey::class.java != other::class.java) return false;
        val key = other as ClassKey;

        if (value != key.value) return false;
        return true;
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

}
