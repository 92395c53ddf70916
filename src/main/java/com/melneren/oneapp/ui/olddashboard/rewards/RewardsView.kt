/*
 * Describes the rewards dialog's dismiss callback and its state as a list of Dismiss-only events.
 */
package com.melneren.oneapp.ui.olddashboard.rewards

public interface RewardsView {
    public fun onDialogDismissed()

    public data class RewardsState(public val events: List<RewardsEvent>) {
        public sealed interface RewardsEvent {
            public object Dismiss : RewardsEvent
        }
    }
}
