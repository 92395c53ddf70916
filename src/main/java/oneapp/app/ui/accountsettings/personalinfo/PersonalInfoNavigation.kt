/*
 * Builds the nested personal-info navigation graph and routes every NavEvent the screens emit.
 * Each of the three composable destinations gets a handler lambda that calls onNavEvent with the
 * shared NavHostController, and handleNavEvent dispatches the event. In-graph events change the
 * back stack, verification events start VerifyEmailPhoneActivity with intent extras, and
 * FinishActivity closes the hosting activity. The graph must be registered with the same
 * controller that the handlers capture.
 */
package oneapp.app.ui.accountsettings.personalinfo

import android.content.Intent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.ui.accountsettings.VerifyEmailPhoneActivity
import androidx.navigation.compose.composable
import oneapp.app.ui.accountsettings.personalinfo.email.PersonalInfoEditEmailScreen
import oneapp.app.ui.accountsettings.personalinfo.main.PersonalInfoMainScreen
import oneapp.app.ui.accountsettings.personalinfo.phone.PersonalInfoEditScreen
import oneapp.utils.extensions.findActivity

/**
 * Route of the nested graph; it is internal because the activity's NavHost uses it as
 * startDestination.
 */
internal const val PERSONAL_INFO_GRAPH = "personal_info"
private const val PERSONAL_INFO_MAIN = "main"
private const val PERSONAL_INFO_EDIT_PHONE = "edit_phone"
private const val PERSONAL_INFO_EDIT_EMAIL = "edit_email"


/**
 * Public entry that the screens' handlers call; it only forwards to the private dispatcher.
 */
fun onNavEvent(navController: NavHostController, event: NavEvent) {
    handleNavEvent(navController, event)
}

// Opens the verification screen for an email address (type 1).
private fun navigateToVerifyEmail(
    navController: NavHostController,
    email: String,
    accountInfo: AccountInfoSubscriber?
) {
    val context = navController.context
    context.startActivity(
        Intent(context, VerifyEmailPhoneActivity::class.java)
            .putExtra("type", 1)
            .putExtra("value", email)
            .putExtra("AccountInfo", accountInfo)
    )
}

// Opens the verification screen for a phone number (type 0).
private fun navigateToVerifyPhone(
    navController: NavHostController,
    phoneNumber: String,
    countryCode: String,
    accountInfo: AccountInfoSubscriber?
) {
    val context = navController.context
    context.startActivity(
        Intent(context, VerifyEmailPhoneActivity::class.java)
            .putExtra("type", 0)
            .putExtra("value", phoneNumber)
            .putExtra("countryCode", countryCode)
            .putExtra("AccountInfo", accountInfo)
    )
}

fun NavGraphBuilder.personalInfoGraph(navController: NavHostController) {
    navigation(
        startDestination = PERSONAL_INFO_MAIN,
        route = PERSONAL_INFO_GRAPH,
    ) {
        addPersonalInfoScreens(navController)
    }
}

/**
 * Every screen receives its own lambda, but all of them capture the same navController, so events
 * from any screen act on one back stack.
 */
private fun NavGraphBuilder.addPersonalInfoScreens(navController: NavHostController) {
    composable(PERSONAL_INFO_MAIN) {
        PersonalInfoMainScreen(
            navigationHandler = { navEvent -> onNavEvent(navController, navEvent) }
        )
    }

    composable(PERSONAL_INFO_EDIT_EMAIL) {
        PersonalInfoEditEmailScreen(
            navigationHandler = { navEvent -> onNavEvent(navController, navEvent) }
        )
    }


    composable(
        route = PERSONAL_INFO_EDIT_PHONE
    ) {
        PersonalInfoEditScreen(
            navigationHandler = { navEvent -> onNavEvent(navController, navEvent) }
        )
    }

}

private fun handleNavEvent(navController: NavHostController, event: NavEvent) {
    when (event) {
        // findActivity may return null, and in that case the safe call makes FinishActivity do
        // nothing.
        NavEvent.FinishActivity -> navController.context.findActivity()?.finish()
        // The Boolean result of popBackStack is ignored, so a failed pop is silent.
        NavEvent.PopBackStack -> navController.popBackStack()
        // Edit routes are pushed onto the back stack above main, so PopBackStack from them returns
        // to main.
        NavEvent.EditEmail -> navController.navigate(PERSONAL_INFO_EDIT_EMAIL)
        NavEvent.EditPhone -> navController.navigate(PERSONAL_INFO_EDIT_PHONE)
        is NavEvent.VerifyEmailScreen -> navigateToVerifyEmail(
            navController,
            event.email, event.accountInfo
        )

        is NavEvent.VerifyPhoneScreen -> navigateToVerifyPhone(
            navController,
            event.phoneNumber,
            event.countryCode, event.accountInfo
        )
    }
}
