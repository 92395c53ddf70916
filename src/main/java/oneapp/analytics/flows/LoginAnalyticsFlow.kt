/*
 * Holds the analytics path constants for the login flow: a base path, route suffixes, and asset
 * types for sign-in and registration.
 */
package oneapp.analytics.flows

import oneapp.utilsnative.extensions.empty

object LoginAnalyticsFlow {

    val path = "/login"

    sealed class LoginRoute(val path: String) {
        object EmailRoute : LoginRoute(path = "/email")
        object PasswordRoute : LoginRoute(path = "/password")
        /**
         * DynamicRoute takes its path from the String.empty() extension rather than from a literal
         * suffix.
         */
        object DynamicRoute : LoginRoute(path = String.empty())
        object MissingInformationRoute : LoginRoute(path = "/missing-information")
    }

    enum class AssetType(val type: String) {
        AccountSignIn(type = "account-sign-in"),
        AccountRegister(type = "account-register"),
    }
}
