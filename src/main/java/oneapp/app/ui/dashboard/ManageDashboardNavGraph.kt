/*
 * Registers a nested navigation graph under the route manage_dashboard, whose start and only
 * destination, manage_dashboard_screen, shows ManageDashboardRoute content.
 */
package oneapp.app.ui.dashboard

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

fun NavGraphBuilder.addManageDashboardGraph(navController: NavHostController) {
    navigation(startDestination = "manage_dashboard_screen", route = "manage_dashboard") {
        addManageDashboardScreen(navController, this)
    }
}

private fun addManageDashboardScreen(
    navController: NavHostController,
    navigation: NavGraphBuilder
) {
    // A new ManageDashboardRoute is built each time this destination's content runs, and it
    // receives the back stack entry.
    navigation.composable("manage_dashboard_screen") { entry ->
        val route = ManageDashboardRoute(navController)
        route.Content(entry)
    }
}
