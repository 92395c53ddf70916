/*
 * Describes an image for progress UI. ResourceId compares and hashes by its drawable id alone, so
 * two instances with the same id are equal.
 */
package app.progress

import androidx.annotation.DrawableRes

sealed class ProgressImage {

    class ResourceId(@DrawableRes val resId: Int) : ProgressImage() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ProgressImage.ResourceId) return false

            return resId == other.resId
        }

        override fun hashCode(): Int {
            var stability = resId

            return stability
        }

        override fun toString(): String = "ResourceId(resId=$resId)"
    }
}
