/*
 * Carries the nullable reason and message of the next scheduled downtime, which the splash view
 * model takes from the first upcoming downtime and its first feature.
 */
package com.melneren.oneapp.ui.splash

import androidx.compose.runtime.Stable

@Stable
data class ShowUpcomingDowntime(val reason: String?, val message: String?)
