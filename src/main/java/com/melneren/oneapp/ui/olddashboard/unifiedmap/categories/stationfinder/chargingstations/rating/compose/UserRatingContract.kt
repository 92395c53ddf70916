/*
 * Declares what the rating editor screen reads and calls: a state flow to render, a one-shot
 * result stream, and the actions that open the editor, change the rating, save and delete.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.compose

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.RatingResultType
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface UserRatingContract {
    val state: StateFlow<State>
    val ratingResultFlow: SharedFlow<RatingResultType>

    fun showReviewEditor(rating: Int, chargingStationId: String)
    fun updateRating(rating: Float)
    fun onSaveActionClick()
    fun onDeleteActionClick()

    /**
     * rating is the stored value and newRating the pending one; the implementation enables save
     * only when they differ.
     */
    data class State(
        val rating: Int,
        val newRating: Int,
        val saveEnabled: Boolean,
        val subtitleText: String,
        val saveText: String,
        val deleteText: String,
        val loadingVisible: Boolean,
    )
}
