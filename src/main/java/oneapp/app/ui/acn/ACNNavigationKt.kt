/*
 * Registers the crash-notification graph and maps ACNNavigation requests onto navigation calls.
 * Every screen gets a handler that passes its requests through navigate to performNavigation. A
 * PopBackstack can carry a result back by writing a named value into the previous entry's saved
 * state; the dashboard reads it under the refresh_acn_dashboard key.
 */
package oneapp.app.ui.acn

import androidx.compose.runtime.collectAsState
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navigation
import androidx.navigation.compose.composable
import oneapp.app.ui.acn.dashboard.ACNDashboardScreen
import oneapp.app.ui.accident.details.ACNDetailsScreen
import oneapp.utils.extensions.findActivity
import oneapp.utilsnative.extensions.safeLet
import app.severity.SeverityScreen

fun NavHostController.navigate(navigation: ACNNavigation) =
    performNavigation(this, navigation)

fun NavGraphBuilder.resolveACNNavigation(navController: NavHostController) {
    navigation(
        startDestination = "acn_dashboard",
        route = "automatic_crash_notification",
    ) {
        composable(

            route = "acn_dashboard",
            arguments = listOf(navArgument("refresh_acn_dashboard") { setBooleanArgument() })
        ) { backStackEntry ->
            backStackEntry.savedStateHandle.apply {
                // getStateFlow starts the key at false when it is missing, so refresh stays false
                // unless a popped screen set it. Collecting the flow recomposes the dashboard when
                // the value arrives.
                val refresh = getStateFlow("refresh_acn_dashboard", false).collectAsState().value
                // The refresh flag is consumed once it has been read
                remove<Boolean>("refresh_acn_dashboard")
                ACNDashboardScreen(
                    navigationHandler = { navController.navigate(it) },
                    shouldRefresh = refresh
                )
            }
        }
        composable(
            route = "acn_severity",
        ) {
            SeverityScreen.Content(navigationHandler = { navController.navigate(it) })
        }
        composable(
            route = "acn_details/{accidentId}",
        ) {
            ACNDetailsScreen(
                accidentId = it.arguments?.getString("accidentId"),
                navigationHandler = { navController.navigate(it) }
            )
        }
    }
}

private fun NavArgumentBuilder.setBooleanArgument() {
    type = NavType.BoolType
    defaultValue = false
}

private fun performNavigation(navController: NavHostController, navigation: ACNNavigation) {
    when (navigation) {
        is ACNNavigation.Severity -> {
            navController.navigate("acn_severity")
        }

        is ACNNavigation.Details -> {
            navController.navigate(navigation.route())
        }

        is ACNNavigation.PopBackstack -> {
            // A popped screen might pass the name refresh_acn_dashboard and the value true. The
            // value is written into the entry underneath before the pop, so that entry can see it
            // once it is current again.
            safeLet(
                navigation.backStackArgumentName,
                navigation.backStackArgumentValue
            ) { name, value ->
                navController.previousBackStackEntry?.savedStateHandle?.set(name, value)
            }
            navController.popBackStack()
        }

        is ACNNavigation.Exit -> {
            // This finishes the whole hosting activity instead of popping one screen. If
            // findActivity returns null, nothing happens.
            navController.context.findActivity()?.finish()
        }
    }
}
