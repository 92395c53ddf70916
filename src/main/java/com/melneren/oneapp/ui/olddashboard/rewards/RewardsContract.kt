/*
 * Declares the one-off view events the rewards view model can emit.
 */
package com.melneren.oneapp.ui.olddashboard.rewards

public interface RewardsContract {
    public sealed interface ViewEvent {
        public object ShowRewardsDialog : ViewEvent
    }
}
