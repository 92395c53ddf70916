/*
 * Registers a nested navigation graph for the loyalty and rewards module whose only destination is
 * the loyalty screen. The screen's exit callback finishes the hosting activity.
 */
package oneapp.app.ui.rewards

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import oneapp.utils.extensions.findActivity

// region screenId
internal const val SCREEN_ID_LOYALTY_AND_REWARDS_SCREEN = "loyalty_and_rewards_screen"
internal const val SCREEN_ID_LOYALTY_AND_REWARDS_MODULE = "loyalty_and_rewards"
// endregion

fun NavGraphBuilder.addRewardsGraph(navController: NavHostController) {
  // The module route wraps the screen route, so navigating to the module opens the screen as its
  // start destination.
  navigation(
    startDestination = SCREEN_ID_LOYALTY_AND_REWARDS_SCREEN,
    route = SCREEN_ID_LOYALTY_AND_REWARDS_MODULE
  ) {
    addLoyaltyScreen(navController)
  }
}

private fun NavGraphBuilder.addLoyaltyScreen(
  navController: NavHostController
) {
  composable(SCREEN_ID_LOYALTY_AND_REWARDS_SCREEN) {
    LoyaltyAndRewardsScreen {
      finishActivity(navController)
    }
  }
}

/**
 * This finishes the whole activity instead of popping the back stack. If no activity is found from
 * the controller's context, the safe call does nothing.
 */
private fun finishActivity(navController: NavHostController) {
  navController.context.findActivity()?.finish()
}
