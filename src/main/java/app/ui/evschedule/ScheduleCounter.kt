/*
 * Exposes an observable integer count that schedule views bind to.
 */
package app.ui.evschedule

import androidx.databinding.ObservableInt

interface ScheduleCounter {
    val count: ObservableInt
}
