/*
 * Holds the single navigation argument of the cost and terms screen and rebuilds it from a Bundle.
 */
package oneapp.app.ui.contactus.costandterms

import android.os.Bundle
import androidx.navigation.NavArgs

data class CostAndTermsFragmentArgs(
    val content: String?,
) : NavArgs {

    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CostAndTermsFragmentArgs {
            bundle.setClassLoader(CostAndTermsFragmentArgs::class.java.classLoader)
            val __content : String?
            if (bundle.containsKey("content")) {
                __content = bundle.getString("content")
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            return CostAndTermsFragmentArgs(__content)
        }
    }
}
