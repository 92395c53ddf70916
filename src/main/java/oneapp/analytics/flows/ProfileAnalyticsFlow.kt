/*
 * Holds the analytics constants for the profile area: a base path, asset type strings, route
 * objects whose paths name profile screens, keys for notification toggles and ids for failures
 * when loading or saving notification settings. Nothing here keeps mutable state or needs calls in
 * order; callers pick a route or build a toggle and read its path, key or id.
 */
package oneapp.analytics.flows

import app.screen.FailureReason
import oneapp.domain.dto.notification.NotificationPreferenceType
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty

object ProfileAnalyticsFlow {
    /**
     * None of the ProfileRoute paths below include this prefix.
     */
    internal val basePath = "/profile"

    internal enum class AssetType(val type: String) {
        ProfileMenu("profile-menu"),
        Profile("profile")
    }

    /**
     * Each route fixes one path string. EditPhoneRoute and EditEmailRoute share the /personal-info
     * prefix of PersonalInfoRoute, and the two delete-account routes share /delete-account.
     */
    sealed class ProfileRoute(val path: String) {
        data object SecuritySettings : ProfileRoute(
            path = "/security-settings"
        )

        object EditPhoneRoute : ProfileRoute(
            path = "/personal-info/edit-phone-number"
        )

        object EditEmailRoute : ProfileRoute(
            path = "/personal-info/edit-email-address"
        )

        object NotificationSettingsRoute : ProfileRoute(
            path = "/notification-settings"
        )

        object MyRewardsAboutRoute : ProfileRoute(
            path = "/my-rewards/about"
        )

        object MyRewardsRoute : ProfileRoute(
            path = "/my-rewards"
        )

        object AccountDeletedRoute : ProfileRoute(
            path = "/delete-account/account-deleted"
        )

        object DeleteAccountConfirmationRoute : ProfileRoute(
            path = "/delete-account/confirmation"
        )

        object PersonalInfoRoute : ProfileRoute(
            path = "/personal-info"
        )

        /**
         * The path comes from the String.empty extension, not from a literal.
         */
        object DefaultRoute : ProfileRoute(
            path = String.empty
        )
    }

    /**
     * The two toggle kinds share toToggleState from this parent, which is why it is protected here
     * and not private in each subclass.
     */
    internal sealed class NotificationToggle {
        data class NotificationSettingsToggle(
            private val capability: String?,
            private val type: NotificationPreferenceType,
            private val isOn: Boolean
        ) : NotificationToggle() {
            /**
             * The key joins capability, the preference type's name and on or off with underscores,
             * then lowercases all of it, e.g. capability "Wallet", type named PUSH, isOn true
             * gives "wallet_push_on".
             */
            fun toKey() = "${capability.orEmpty()}_${type.typeName}_${isOn.toToggleState()}".lowercase()

            /**
             * Reads the name property of the preference type, so renaming a type changes every key
             * built from it.
             */
            private val NotificationPreferenceType.typeName: String
                get() = this.name

        }

        data class NotificationSettingsSubToggle(
            private val capability: String?,
            private val preference: String,
            private val isOn: Boolean
        ) : NotificationToggle() {
            /**
             * The literal "push" always sits between capability and preference, e.g. "Wallet",
             * "Offers", false gives "wallet_push_offers_off".
             */
            fun toKey() = "${capability.orEmpty()}_push_${preference}_${isOn.toToggleState()}".lowercase()
        }

        /**
         * true maps to "on" and false to "off".
         */
        protected fun Boolean.toToggleState() = if (this) "on" else "off"
    }

    /**
     * Each object supplies one fixed id string to the FailureReason contract.
     */
    internal sealed class NotificationFailureEvent : FailureReason {
        object GetNotificationSettingsFailedEvent : NotificationFailureEvent() {
            override val id = "get-notification-settings-failed"
        }

        object UpdateNotificationSettingsFailedEvent : NotificationFailureEvent() {
            override val id = "update-notification-settings-failed"
        }
    }
}
