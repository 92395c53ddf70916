/*
 * Shows the rewards-enrolled content in a bottom sheet that opens fully expanded and cannot be
 * dragged. onCreateView inflates the layout and binds DashboardRewardsBottomSheetVM to it. The
 * fragment collects the model's event list and reacts to Dismiss by calling the Callback,
 * consuming the event and closing itself.
 */
package com.melneren.oneapp.ui.olddashboard.rewards

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.DialogRewardsEnrolledBinding
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.collectFlow
import common.doNothing

class DashboardRewardsBottomSheetFragment : UIBottomSheetDialogFragment<DialogRewardsEnrolledBinding>(
  ViewModelConfig(
    DashboardRewardsBottomSheetVM::class
  )
) {

  interface Callback {
    fun onComplete()
  }

  /**
   * Set only by newInstance; while it is null, a Dismiss event still gets consumed and the sheet
   * still closes.
   */
  private var callback: Callback? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Passing false for attachToRoot leaves attaching the returned root to the fragment framework.
    dataBinding = DataBindingUtil.inflate(
      inflater,
      getLayoutRes(),
      container,
      false
    )
    dataBinding.lifecycleOwner = viewLifecycleOwner
    bindViewModel(dataBinding)

    return dataBinding.root
  }

  fun bindViewModel(dataBinding: DialogRewardsEnrolledBinding) {
    (getViewModelList().first { it is DashboardRewardsBottomSheetVM } as DashboardRewardsBottomSheetVM).apply {

      collectFlow(
        flow = events,
      ) {
        // Only the head of the list is read. Consuming it updates the StateFlow, which emits
        // again, so a list like [Dismiss] becomes [] and that new emission falls through to else.
        val event = it.events.firstOrNull()
        when (event) {

          RewardsView.RewardsState.RewardsEvent.Dismiss -> {
            callback?.onComplete()
            // The event is removed before dismiss, so a later collection of the same state cannot
            // dismiss twice.
            consumeEvent(event)
            dismiss()
          }

          else -> doNothing()
        }
      }

      dataBinding.setViewModel(this)
    }
  }


  override fun isCancelable(): Boolean = false

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    object : BottomSheetDialog(
      requireContext(),
      theme
    ) {

    }.apply {
      setCanceledOnTouchOutside(true)
      // With dragging off here and skipCollapsed set in onStart, the sheet stays expanded until it
      // is dismissed.
      behavior.isDraggable = false
    }

  override fun onStart() {
    super.onStart()

    // expand bottom sheet
    dialog?.run {
      // The sheet view only exists once the dialog is showing, so it is looked up here; if no view
      // has that id, nothing changes.
      val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
      bottomSheet?.let {
        val behavior = BottomSheetBehavior.from(it)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    hideSheet()
  }

  companion object {

    fun newInstance(callback: Callback) = DashboardRewardsBottomSheetFragment().apply {
      this.callback = callback
    }
  }

  override fun getLayoutRes(): Int {
    return LayoutIds.dialog_rewards_enrolled
  }

  override fun getToolbarConfig(): ToolbarController.ToolbarConfig {
    // The close icon dismisses directly, without calling the Callback or going through the model's
    // events.
    return ToolbarController.ToolbarConfig(
      resIdTitle = StringResourceIds.services_myrewards,
      navigationIcon = DrawableIds.oa_ic_close,
      navigationClickListener = { dismiss() }
    )
  }
}
