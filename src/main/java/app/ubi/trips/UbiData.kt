/*
 * Groups nullable driving scores: an overall style score plus four behaviour scores.
 */
package app.ubi.trips

import jalnonia.Score

data class UbiData(
    val drivingStyleScore: Score?,
    val accelerationScore: Score?,
    val brakingScore: Score?,
    val corneringScore: Score?,
    val speedingScore: Score?
)
