/*
 * Holds the rewards sheet's one-shot events as an immutable list in a StateFlow: onDialogDismissed
 * appends Dismiss, and consumeEvent removes the first matching entry, each through an atomic
 * update.
 */
package com.melneren.oneapp.ui.olddashboard.rewards

import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DashboardRewardsBottomSheetVM : UIViewModel(), RewardsView {

  val events = MutableStateFlow(RewardsView.RewardsState(emptyList()))

  fun consumeEvent(event: RewardsView.RewardsState.RewardsEvent) = events.update {
    it.copy(events = it.events - event)
  }

  override fun onDialogDismissed() = events.update {
    it.copy(events = it.events + RewardsView.RewardsState.RewardsEvent.Dismiss)
  }
}
