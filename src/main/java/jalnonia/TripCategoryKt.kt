/*
 * Maps a nullable trip category to preferences, enabling categories only when a category is given
 * and using it as the default.
 */
package jalnonia

import oneapp.domain.dto.tallatra.TripCategory

fun TripCategory?.toPreferences() = when(this){
    // A null receiver still sets PERSONAL as the default, so defaultCategory is never null in the
    // result.
    null -> {
        TallaTraPreferences(
            enableCategory = false,
            defaultCategory = TripCategory.PERSONAL
        )
    }
    else -> {
        TallaTraPreferences(
            enableCategory = true,
            defaultCategory = this
        )
    }
}
