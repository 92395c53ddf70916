/*
 * Data binding adapters that connect bottom sheet containers and views to callbacks, a controller,
 * a hideable flag and a target state. The callback, hideable and state adapters defer their work
 * with post, so it runs from the view's message queue after the current binding pass. Callback
 * binding uses ListenerUtil to remember the last callback for each container, so a rebind swaps
 * the old callback for the new one instead of keeping both.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import app.bottomsheet.controller.BottomSheetController
import app.bottomsheet.controller.BottomSheetDataListener
import app.bottomsheet.controller.BottomSheetHost
import app.res.ViewIds
import oneapp.design.widgets.bottomsheets.AnchorBottomSheetBehavior
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.design.widgets.bottomsheets.OABottomSheetScrollableContainer
import oneapp.design.widgets.bottomsheets.OABottomSheetStaticContainer
import oneapp.design.widgets.bottomsheets.OABottomSheetView
import oneapp.utilsnative.extensions.bind

object BottomSheetBindings {

	@BindingAdapter(value = ["behavior_callback"], requireAll = true)
	@JvmStatic
	fun OABottomSheetScrollableContainer.bindScrollableCallback(
		callback: AnchorBottomSheetBehavior.BottomSheetCallback,
	) {
		post { addScrollableCallbackBindings(callback) }
	}

	@BindingAdapter(value = ["behavior_callback"], requireAll = true)
	@JvmStatic
	fun OABottomSheetStaticContainer.bindStaticCallback(
		callback: AnchorBottomSheetBehavior.BottomSheetCallback,
	) {
		post { addStaticCallbackBindings(callback) }
	}

	private fun OABottomSheetScrollableContainer.addScrollableCallbackBindings(
		callback: AnchorBottomSheetBehavior.BottomSheetCallback,
	) {
		// trackListener stores the new callback in a view tag under this id and returns the
		// previous one, or null on the first bind, so removing it first leaves one bound callback
		// for each container.
		val oldCallback = ListenerUtil.trackListener(
			this,
			callback,
			ViewIds.OABottomSheetScrollableContainer_Callback,
		)
		oldCallback?.let(this::removeCallback)
		addCallback(callback)
	}

	private fun OABottomSheetStaticContainer.addStaticCallbackBindings(
		callback: AnchorBottomSheetBehavior.BottomSheetCallback,
	) {
		val oldCallback = ListenerUtil.trackListener(
			this,
			callback,
			ViewIds.OABottomSheetStaticContainer_Callback,
		)
		oldCallback?.let(this::removeCallback)
		addCallback(callback)
	}

	@JvmStatic
	@BindingAdapter("bottomSheetVM")
	fun OABottomSheetView.bindTopBarViewModel(vm: BottomSheetController) {
		setTopBarBindings(vm)
	}

	@JvmStatic
	@BindingAdapter("onOffsetFromPeekToAnchorChangeCallback")
	fun OABottomSheetView.bindOffsetChangeCallback(callback: BottomSheetDataListener?) {
		onOffsetFromPeekToAnchorChangeCallback = callback
	}

	@BindingAdapter("hideable")
	@JvmStatic
	fun OABottomSheetStaticContainer.bindHideable(hideable: Boolean?) {
		// A null value leaves the behavior's hideable flag as it is.
		if (hideable != null) {
			post { bottomSheetBehavior.setHideable(hideable) }
		}
	}

	@BindingAdapter(value = ["behavior_state"], requireAll = true)
	@JvmStatic
	fun OABottomSheetView.bindBehaviorState(value: BottomSheetState?) {
		post { applyBehaviorState(value) }
	}

	private fun OABottomSheetView.applyBehaviorState(value: BottomSheetState?) {
		// The behavior comes from the parent host, not from this view. When bind runs the lambda,
		// setState is called only if the state differs, so rebinding the same value does not set
		// it again.
		value.bind((parentRef?.get() as BottomSheetHost?)?.bottomSheetBehavior) { newState, behavior ->
			if (behavior.getState() != newState) {
				behavior.setState(newState)
			}
		}
	}
}
