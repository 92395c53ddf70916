/*
 * Declares five view type constants, whose ordinals follow this declaration order.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

enum class ManageSubscriptionViewType {
    MANAGE,
    ADD,
    EXTERNAL,
    TITLE,
    HEADER;
}
