/*
 * Row kinds of the pricing list; the adapter matches view types against their ordinals.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter

enum class ChargingPricingItemType {
    DISCLAIMER,
    PRICING_ITEM
}
