/*
 * Navigates to a destination with the default navigation animations and single-top launch,
 * clearing the back stack down to the start destination. findStartDestination walks the nested
 * graphs to find that destination, and navigateSingleTop pops back to it before adding the new
 * entry.
 */
package navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.ui.R

/**
 * Descends through nested graphs via each graph's start destination id until it reaches a node
 * that is not itself a graph.
 */
private fun findStartDestination(graph: NavGraph): NavDestination {
    var startDestination: NavDestination = graph
    while (startDestination is NavGraph) {
        val parent = startDestination
        val node = parent.findNode(parent.startDestinationId)
        if (node != null) {
            startDestination = node
        }
    }
    return startDestination
}

fun NavController.navigateSingleTop(
    @IdRes destinationId: Int, args: Bundle?
) {
    // Single-top means navigating to the destination already on top reuses that entry instead of
    // stacking a copy.
    val optionsBuilder = NavOptions.Builder().setLaunchSingleTop(true)
        .setEnterAnim(R.anim.nav_default_enter_anim).setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
    // Non-inclusive, so the start destination stays at the bottom of the back stack and Back from
    // the new destination returns there.
    optionsBuilder.setPopUpTo(
        findStartDestination(graph).id, inclusive = false
    )
    navigate(destinationId, args, optionsBuilder.build())
}
