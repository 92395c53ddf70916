/*
 * Delegates equality, hashing and string form to the wrapped value, so wrappers of different
 * subclasses that hold equal values compare equal.
 */
package oneapp.utilsnative

abstract class ValueWrapper<Type> {
    abstract val value: Type

    override fun equals(other: Any?): Boolean {
        if (this === other){ return true }
        if (other !is ValueWrapper<*>) { return false }
        if (value != other.value) { return false }
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toString()
    }
}
