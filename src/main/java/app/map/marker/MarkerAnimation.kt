/*
 * Marker animation kinds, each carrying an id, with conversion to and from a name.
 */
package app.map.marker

public sealed class MarkerAnimation private constructor(
    public open val animationId: Int = 0,
) {
    /**
     * The when is exhaustive over the sealed subclasses, so a new subclass fails to compile until
     * it gets a name here.
     */
    public fun typeName(): String = when (this) {
        NoAnimation -> "none"
        is JumpAnimation -> "jump"
    }

    public class JumpAnimation(public override val animationId: Int = 0) : MarkerAnimation() {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JumpAnimation) return false

            if (animationId != other.animationId) return false

            return true
        }

        public override fun hashCode(): Int = animationId.hashCode()

        public override fun toString(): String = "Jump(animationId=$animationId)"
    }

    public object NoAnimation : MarkerAnimation()

    public companion object {
        /**
         * Only the exact, case-sensitive "jump" gives JumpAnimation, with a null id becoming 0;
         * null or any other name gives NoAnimation, which drops the id.
         */
        public fun fromName(
            animation: String?,
            animationId: Int?,
        ): MarkerAnimation = when (animation) {
            "jump" -> JumpAnimation(animationId = animationId ?: 0)
            else -> NoAnimation
        }
    }
}
