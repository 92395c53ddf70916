/*
 * Registers a nested graph under the payments route that starts at the payment methods list and
 * adds the details and add-method destinations. The list opens either destination through the
 * route objects, whose argument names also declare the typed arguments read back here. Each child
 * destination hands its result to the controller and then pops itself. The list picks that result
 * up when it is composed again, and closing the list finishes the hosting activity.
 */
package app.payments.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import oneapp.app.ui.connectedservices.payments.add.AddPaymentMethodResult
import oneapp.app.ui.connectedservices.payments.add.AddPaymentMethodScreen
import oneapp.app.ui.connectedservices.payments.details.PaymentDetailsResult
import oneapp.app.ui.connectedservices.payments.details.PaymentDetailsScreen
import oneapp.app.ui.connectedservices.payments.methods.PaymentMethodsScreen
import oneapp.utils.extensions.findActivity
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty

private const val ROUTE = "payments"

internal fun NavGraphBuilder.addPaymentMethodsGraph(
    navController: NavHostController,
) = navigation(
    startDestination = "payment_methods",
    route = ROUTE,
) {
    addComposables(
        navController = navController,
        navGraphBuilder = this,
    )
}

@Suppress("LongMethod")
private fun addComposables(
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder,
) {
    navGraphBuilder.composable(
        route = "payment_methods",
    ) {
        // Both states are reassigned from the controller on every composition, so they hold
        // whatever result a child screen left before popping back.
        val addPaymentMethodResult = remember { mutableStateOf<AddPaymentMethodResult?>(null) }
        val paymentDetailsResult = remember { mutableStateOf<PaymentDetailsResult?>(null) }

        addPaymentMethodResult.value =
            AddPaymentMethodResult.fromNavigation(navController)
        paymentDetailsResult.value = PaymentDetailsResult.fromNavController(navController)

        PaymentMethodsScreen(
            addPaymentMethodResult = addPaymentMethodResult.value,
            paymentDetailsResult = paymentDetailsResult.value,
            onNavigateToPaymentDetails = navController::navigateToDetails,
            onNavigateToAddPayment = navController::navigateToAddMethod,
            onNavigateToPaymentHistory = {},
            onClose = { navController.closeActivity() },
        )
    }

    navGraphBuilder.composable(
        route = PaymentDetailsRoute.route,
        arguments = listOf(
            navArgument(PaymentDetailsRoute.Id.name) {
                type = NavType.StringType
            },
        ),
    ) { navBackStackEntry ->
        PaymentDetailsScreen(
            id = navBackStackEntry.arguments
                ?.getString(PaymentDetailsRoute.Id.name).orEmpty(),
            onClose = { navController.popBackAfterResult(it) },
        )
    }

    navGraphBuilder.composable(
        route = AddPaymentMethodRoute.route,
        arguments = listOf(
            navArgument(AddPaymentMethodRoute.ShowExpiredBanner.name) {
                type = NavType.BoolType
            },
        ),
    ) { navBackStackEntry ->
        AddPaymentMethodScreen(
            closeResult = navBackStackEntry.arguments
                ?.getBoolean(AddPaymentMethodRoute.ShowExpiredBanner.name).isTrue(),
            onClose = { navController.popBackAfterResult(it) },
        )
    }
}

private fun NavHostController.navigateToDetails(id: String) =
    navigate(PaymentDetailsRoute.routeFor(id))

/**
 * Always passes false, so the route becomes add_payment_method/false and the screen receives
 * false.
 */
private fun NavHostController.navigateToAddMethod() =
    navigate(AddPaymentMethodRoute.routeFor(showExpiredBanner = false))

/**
 * If no activity is found, the safe call skips finish and nothing happens.
 */
private fun NavHostController.closeActivity() = context.findActivity()?.finish()

/**
 * The result is stored while this destination is still on top, and only then is it popped. The
 * onClose lambdas pick this overload or the next one by the type of the result.
 */
private fun NavHostController.popBackAfterResult(result: PaymentDetailsResult) {
    result.putInto(this)
    popBackStack()
}

private fun NavHostController.popBackAfterResult(result: AddPaymentMethodResult) {
    result.setResult(this)
    popBackStack()
}
