/*
 * Same as the compose variant, but built on BaseFragment and using its current activity.
 */
package oneapp.utils.bases.views

import androidx.fragment.app.FragmentActivity
import app.permissions.PermissionDialogs

abstract class BasePermissionFragment : BaseFragment(), PermissionDialogs {

    override fun getHostActivity(): FragmentActivity? = activity

}
