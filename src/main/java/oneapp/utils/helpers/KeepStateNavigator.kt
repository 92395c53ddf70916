package oneapp.utils.helpers

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The nav graph selects this navigator by this name. It is a plain [Navigator] of fragment destinations, not a
 * [FragmentNavigator]: a second FragmentNavigator on the nav host's fragment manager rejects every fragment that the
 * host's own navigator adds, and its navigate(entries) would bypass the keep-state [navigate] below.
 */
@Navigator.Name("keep_state_fragment")
class KeepStateNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int,
) : Navigator<FragmentNavigator.Destination>() {
    override fun createDestination() = FragmentNavigator.Destination(this)

    override fun navigate(
        destination: FragmentNavigator.Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ): NavDestination? {
        // Generate a unique tag for the fragment based on destination id
        val tag = destination.id.toString()

        val ft = manager.beginTransaction()

        // Detach any currently active fragment
        var detached = false
        // Detaching keeps the previous fragment in the manager with its state, unlike a replace.
        manager.primaryNavigationFragment?.let {
            ft.detach(it)
            detached = true
        }

        // Try to find an existing fragment with this tag
        var fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            // If not found, instantiate a new one
            val className = destination.className
            fragment = manager.fragmentFactory.instantiate(
                context.classLoader,
                className
            )
            ft.add(containerId, fragment, tag)
        } else {
            // If found, attach (it may have been detached earlier)
            ft.attach(fragment)
        }

        // Mark this fragment as the primary navigation fragment
        ft.setPrimaryNavigationFragment(fragment)

        // Allow reordering of the transaction's operations
        ft.setReorderingAllowed(true)

        // Execute the transaction immediately
        ft.commitNow()

        // The destination is reported only when no fragment had to be detached,
        // i.e. on the first navigation; later switches return null
        return if (detached) null else destination
    }
}
