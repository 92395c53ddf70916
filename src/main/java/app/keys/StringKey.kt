/*
 * Wraps a string as a key that prints as the bare string and compares and hashes by that string
 * alone.
 */
package app.keys

class StringKey(override val value: String) : ValueHolder{
    override fun toString(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true;
        if (other !is StringKey) return false;

        if (value != other.value) return false;
        return true;
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

}
