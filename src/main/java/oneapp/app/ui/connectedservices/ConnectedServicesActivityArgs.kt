/*
 * Carries the activity's single launch argument, the Mode, to and from a Bundle under the key
 * "mode". toBundle fills the Intent extras, and fromBundle rebuilds the arguments on the receiving
 * side, rejecting a missing or null value.
 */
package oneapp.app.ui.connectedservices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import oneapp.app.ui.connectedservices.ConnectedServicesActivity.Mode
import java.io.Serializable

data class ConnectedServicesActivityArgs(
    val mode: Mode
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Mode is a Kotlin enum, which is Serializable but not Parcelable, so PAYMENTS is stored
        // with putSerializable and the final else branch is not reached.
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(Mode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectedServicesActivityArgs {

            // Gives the Bundle a class loader that can resolve Mode before its values are
            // unmarshalled.
            bundle.setClassLoader(ConnectedServicesActivityArgs::class.java.classLoader)
            val __mode : Mode
            if (bundle.containsKey("mode")) {
                if (Parcelable::class.java.isAssignableFrom(Mode::class.java) || Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                    // A present but null value raises IllegalArgumentException here, while a value
                    // of another type fails the cast with ClassCastException.
                    __mode = bundle.get("mode") as Mode?
                            ?: throw IllegalArgumentException(
                                    "Argument \"mode\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Mode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"mode\" is missing and does not have an " +
                                "android:defaultValue")
            }

            return ConnectedServicesActivityArgs(__mode)
        }
    }
}
