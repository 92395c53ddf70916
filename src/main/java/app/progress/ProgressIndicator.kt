/*
 * Describes what a progress view shows: either a drawable resource, compared and hashed by its id
 * alone, or the singleton AnimatedProgress, which carries no resource.
 */
package app.progress

import androidx.annotation.DrawableRes

sealed class ProgressIndicator {

    class ResourceIndicator(@DrawableRes val resId: Int) : ProgressIndicator() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ResourceIndicator) return false

            return resId == other.resId
        }

        override fun hashCode(): Int {
            var stability = resId

            return stability
        }

        override fun toString(): String = "ResourceId(resId=$resId)"
    }

    data object AnimatedProgress : ProgressIndicator()
}
