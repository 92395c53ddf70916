/*
 * Models the climate-control variants as a sealed hierarchy whose members each expose a key
 * string. Full carries one of two Type values and takes its key from that value. The three other
 * variants are single shared instances whose key is a constant in their companion. fromKey turns a
 * stored key back into a variant, so a new variant needs both a key and a fromKey branch.
 */
package oneapp.domain.internal.climate

import oneapp.utilsnative.extensions.empty

/**
 * Type of climate control for a vehicle.
 */
sealed class ClimateType {

    /**
     * Identifier that fromKey maps back to the matching variant.
     */
    abstract val key: String

    /**
     * fromKey builds a new Full on every call, so equals and hashCode compare only type. For
     * example, two separate Full(ECONNECT) values are equal.
     */
    class Full(val type: Type) : ClimateType() {

        override val key: String
            get() = type.key

        enum class Type(val key: String) {
            REMOTE_CONTROL("remoteControl"),
            ECONNECT("econnect"),
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Full) return false
            return type == other.type
        }

        override fun hashCode(): Int = type.hashCode()

        override fun toString(): String = "Full(type=$type)"
    }

    /**
     * The private constructor leaves instance as the only object of this variant, so plain
     * identity comparison works for it.
     */
    class BasicClimateType private constructor(): ClimateType() {

        override val key: String
            get() = BasicClimateType.key

        companion object {
            val instance =
                    BasicClimateType()

            private const val key = "basic"
        }
    }

    class StellantisClimateType private constructor(): ClimateType() {

        override val key: String
            get() = StellantisClimateType.key

        companion object {
            val instance =
                    StellantisClimateType()

            private const val key = "stellantis"
        }
    }

    class DefaultClimateType private constructor(): ClimateType() {

        override val key: String
            get() = DefaultClimateType.key

        companion object {
            val instance =
                    DefaultClimateType()

            private val key = String.empty
        }
    }

    companion object {

        /**
         * Null or any unrecognised key returns DefaultClimateType.instance. For example,
         * "econnect" yields a fresh Full(ECONNECT).
         */
        fun fromKey(key: String?): ClimateType =
                when (key) {
                    Full.Type.REMOTE_CONTROL.key -> Full(Full.Type.REMOTE_CONTROL)
                    Full.Type.ECONNECT.key -> Full(Full.Type.ECONNECT)
                    BasicClimateType.instance.key -> BasicClimateType.instance
                    StellantisClimateType.instance.key -> StellantisClimateType.instance
                    DefaultClimateType.instance.key -> DefaultClimateType.instance
                    else -> DefaultClimateType.instance
                }
    }
}
