/*
 * Finds the Bundle that holds the expected keys, checking the fragment's arguments before the host
 * activity's intent extras.
 */
package oneapp.utils.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A bundle qualifies when it has every required key or any optional key; returns null when neither
 * bundle qualifies.
 */
fun Fragment.getFragmentArguments(requireKeys: Array<String> = arrayOf(), optionalKeys: Array<String> = arrayOf()): Bundle? {

    val intentExtras = getIntentExtras()

    if (arguments?.containsAllKeys(*requireKeys) == true ||
        arguments?.containsAnyKey(*optionalKeys) == true
    ) {
        return arguments
    }

    return if (intentExtras?.containsAllKeys(*requireKeys) == true ||
        intentExtras?.containsAnyKey(*optionalKeys) == true
    ) {
        intentExtras
    } else null
}

fun Fragment.getIntentExtras() = activity?.intent?.extras
