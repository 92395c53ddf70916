package com.melneren.oneapp.base.vm.map

/**
 * Declaration order matters: indexFromEnd gives VEHICLE 4, FAVORITE 1, never zero.
 */
enum class DefaultMarkerOrder {
    VEHICLE,
    HOME,
    WORK,
    FAVORITE;

    companion object {
        /**
         * Index counted from the end of the declaration order,
         * so the first entry gets the highest value.
         */
        fun indexFromEnd(marker: DefaultMarkerOrder): Int = values().size - marker.ordinal
    }
}
