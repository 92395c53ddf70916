/*
 * Holds the screen's navigation argument and rebuilds it from a Bundle. fromBundle requires a
 * non-null EvreZaManageArgs under the "args" key and throws otherwise. equals, hashCode and
 * toString all go through the wrapped args.
 */
package oneapp.app.ui.evreza.manage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class EvreZaManageFragmentArgs(
    val args: EvreZaManageArgs
) : NavArgs {
    override fun toString(): String {
        return "EvreZaManageFragmentArgs(args=$args)"
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so it compares unequal here.
        if (javaClass != other?.javaClass) return false

        other as EvreZaManageFragmentArgs

        if (args != other.args) return false

        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvreZaManageFragmentArgs {
            // Uses this class's loader so the Parcelable EvreZaManageArgs can be unmarshalled,
            // since the bundle's default loader may not find app classes.
            bundle.classLoader = EvreZaManageFragmentArgs::class.java.classLoader
            val __args : EvreZaManageArgs?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(EvreZaManageArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvreZaManageArgs::class.java)) {
                    // The cast to a nullable type lets a stored null reach the check below, while
                    // a stored value of another type throws ClassCastException.
                    __args = bundle.get("args") as EvreZaManageArgs?
                } else {
                    throw UnsupportedOperationException(EvreZaManageArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return EvreZaManageFragmentArgs(args = __args)
        }
    }
}
