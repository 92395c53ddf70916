/*
 * Adds PermissionDialogs to the compose base, hosting them in the fragment's current activity.
 */
package oneapp.utils.bases.views

import androidx.fragment.app.FragmentActivity
import app.permissions.PermissionDialogs

open class BasePermissionComposeFragment : BaseComposeFragment(), PermissionDialogs {

    override fun getHostActivity(): FragmentActivity? = activity

}
