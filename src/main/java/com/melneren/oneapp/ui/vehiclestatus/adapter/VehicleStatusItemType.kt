/*
 * Row kinds whose ordinals serve as the adapter's view types, so their order matters.
 */
package com.melneren.oneapp.ui.vehiclestatus.adapter

enum class VehicleStatusItemType {
    LAST_UPDATE, CATEGORY, ITEM;
}
