/*
 * Carries a list position and a playback time in seconds as one value.
 */
package com.melneren.oneapp.domainoneapp.howtovideos

data class FullScreenBack(
    val position: Int,
    val currentSec: Float
)
