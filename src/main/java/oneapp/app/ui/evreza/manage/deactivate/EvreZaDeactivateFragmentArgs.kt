/*
 * Rebuilds the fragment's arguments from a Bundle. The "args" entry must be present and non-null,
 * and EvreZaManageArgs must be Parcelable or Serializable; any other case throws.
 */
package oneapp.app.ui.evreza.manage.deactivate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import oneapp.app.ui.evreza.manage.EvreZaManageArgs

public data class EvreZaDeactivateFragmentArgs(public val args: EvreZaManageArgs) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EvreZaDeactivateFragmentArgs {
            // Without the fragment class's loader, the bundle may not be able to unmarshal
            // EvreZaManageArgs.
            bundle.setClassLoader(EvreZaDeactivateFragmentArgs::class.java.classLoader)
            val __args : EvreZaManageArgs?
            if (bundle.containsKey("args")) {
                // This checks the declared class, not the stored value, so it fails the same way
                // for every bundle if EvreZaManageArgs implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(EvreZaManageArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvreZaManageArgs::class.java)) {
                    // A stored value of some other type fails this cast with ClassCastException.
                    __args = bundle.get("args") as EvreZaManageArgs?
                } else {
                    throw UnsupportedOperationException(EvreZaManageArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Covers a key that is present but mapped to null.
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return EvreZaDeactivateFragmentArgs(__args)
        }
    }
}
