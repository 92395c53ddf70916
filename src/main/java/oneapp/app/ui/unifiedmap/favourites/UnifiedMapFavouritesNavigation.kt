/*
 * Registers a nested navigation graph whose start destination is the favourites screen, and wires
 * that screen's two exits to the hosting Activity. A plain close finishes the Activity, while
 * closing with a favourite id first sets RESULT_OK with that id under KEY_FAVOURITE_ID.
 */
package oneapp.app.ui.unifiedmap.favourites

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import oneapp.utils.extensions.findActivity

private const val FAVOURITE_ROUTE = "unified_map_favourites"
private const val FAVOURITE_SCREEN = "unified_map_favourites_screen"

internal fun NavGraphBuilder.addFavouritesGraph(navController: NavHostController) {
    navigation(startDestination = FAVOURITE_SCREEN, route = FAVOURITE_ROUTE) {
        addFavouritesScreen(navController)
    }
}

private fun NavGraphBuilder.addFavouritesScreen(navController: NavHostController) {
    composable(FAVOURITE_SCREEN) {
        UnifiedMapFavouritesScreen(
            onClose = { navController.context.findActivity()?.finish() },
            onCloseWithResult = { favouriteId ->
                navController.context.findActivity()?.let { activity ->
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_FAVOURITE_ID, favouriteId))
                    // setResult must run before finish for the result to reach the caller; if no
                    // Activity is found, neither runs.
                    activity.finish()
                }
            },
        )
    }
}

internal const val KEY_FAVOURITE_ID = "favouriteResult"
