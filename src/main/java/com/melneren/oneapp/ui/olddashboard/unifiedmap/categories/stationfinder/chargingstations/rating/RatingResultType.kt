/*
 * Rating screen outcome; CHANGED makes the fragment return RESULT_OK and close.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating

enum class RatingResultType {
    CHANGED
}
