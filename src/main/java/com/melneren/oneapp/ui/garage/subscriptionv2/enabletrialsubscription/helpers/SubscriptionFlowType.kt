package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.helpers

/**
 * Enum that indicates the type of FreeTrial screen.
 */
enum class SubscriptionFlowType {
    /**
     * Each constant selects one variant of the FreeTrial screen.
     */
    FindDealer, MelraNix, Base
}
