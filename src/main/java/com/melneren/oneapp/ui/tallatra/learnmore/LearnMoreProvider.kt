/*
 * Turns a DAType into localized learn-more tips by resolving numbered title and description string
 * keys.
 */
package com.melneren.oneapp.ui.tallatra.learnmore

import app.bratenia.getAnalyticsTypeId
import app.bratenia.getAnalyticsTypeRank
import app.strings.StringResolver

import oneapp.domain.internal.vehicle.DAType

class LearnMoreProvider(private val stringProvider: StringResolver) {

    data class LearnMoreTip(
        val title: String,
        val description: String
    )

    /**
     * Tries keys numbered from id through rank inclusive, in order. For id 2 and rank 4, tips 2, 3
     * and 4 are tried; if tip 3's title resolves to its own key, only tips 2 and 4 remain. If id
     * exceeds rank, the list is empty.
     */
    fun getTips(daType: DAType): List<LearnMoreTip> {
        val id = daType.getAnalyticsTypeId()
        val rank = daType.getAnalyticsTypeRank()

        return (id..rank).map {
            val title = "drivepulse_learn_more_tip_${it}_title"
            val description = "drivepulse_learn_more_tip_${it}_description"

            val localizedTitle = stringProvider.getStringOrKey(title)
            val localizedDescription = stringProvider.getStringOrKey(description)

            // A tip is only shown when both texts resolved to a non-blank string
            if (
                title != localizedTitle && description != localizedDescription
                        && localizedTitle.isNotBlank() && localizedDescription.isNotBlank()
            ) {
                LearnMoreTip(localizedTitle, localizedDescription)
            } else {
                null
            }
        }.filterNotNull()
    }

    companion object

}
