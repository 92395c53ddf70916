/*
 * Enumerates the kinds of subscription activation flow the code distinguishes.
 */
package oneapp.domain.dto.subscriptions

enum class SubscriptionActivationType {
    Manage,
    AddVehicle,
    ActivationReminder,
    MigratedCustomer
}
