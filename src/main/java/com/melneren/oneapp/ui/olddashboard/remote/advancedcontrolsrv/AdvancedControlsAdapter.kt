/*
 * Builds view holders for the advanced controls list and binds them. onCreateViewHolder goes
 * through getViewModel, which looks up a view model in the Koin scope of the parent's context,
 * then through getViewHolder, which wraps that view model's binding. The diff callback turns a
 * Button-to-Button change into a set of payload objects. onBindViewHolder then asks the holder,
 * for each payload, whether it needs a full re-bind.
 */
package com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv

import dashboard.advancedcontrols.AdvancedControlsListItem
import android.content.ComponentCallbacks
import app.koin2.getScope
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import com.melneren.oneapp.ui.olddashboard.remote.advancedcontrolsrv.viewmodels.AdvancedControlsItemVM
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

	class AdvancedControlsAdapter : UniversalAdapter<AdvancedControlsListItem>(
		diffCallback = AdvancedControlsDiffCallback()
	) {


		private class AdvancedControlsDiffCallback : UniversalDiffCallback<AdvancedControlsListItem>() {

			/**
			 * Returns a one-element set with a BUTTON payload when both the old and new items wrap
			 * a Button. Otherwise the set stays empty and takeIf turns it into null, so
			 * RecyclerView binds that change without a payload.
			 */
			override fun getChangePayload(
				oldItem: AdvancedControlsListItem,
				newItem: AdvancedControlsListItem
			): Any? = mutableSetOf<AdvancedControlsAdapterPayloadObject>().apply {
				if(
					newItem.getItem() is AdvancedControlsItem.Button &&
					oldItem.getItem() is AdvancedControlsItem.Button
				) {
					add(AdvancedControlsAdapterPayloadObject(type = AdvancedControlsAdapterPayloadType.BUTTON))
				}
			}.takeIf { it.isNotEmpty() }

		}

		data class AdvancedControlsAdapterPayloadObject(
			val type: AdvancedControlsAdapterPayloadType,
			val objectId: String? = null
		)

		enum class AdvancedControlsAdapterPayloadType {
			BUTTON
		}


	/**
	 * Only the BUTTON ordinal is handled; any other view type throws here, so every new item type
	 * needs its own branch.
	 */
	private fun getViewModel(parent: ViewGroup, viewType: Int): AdvancedControlsItemVM {
		return when(viewType) {
			AdvancedControlsItemType.BUTTON.ordinal -> {
				// Resolves the ComponentCallbacks behind the view's context to look the view model up
				val context = parent.context
				// A context that is itself ComponentCallbacks is used as is. A wrapper is
				// unwrapped only one level, and the cast throws if its base context is not
				// ComponentCallbacks.
				val callbacks = when(context) {
					is ComponentCallbacks -> context
					is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
					is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
					is ContextWrapper -> context.baseContext as ComponentCallbacks
					else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
				}
				getScope(callbacks).get<AdvancedControlsItemVM>(AdvancedControlsItemVM::class, null, null)
			}
			else -> {
				throw NullPointerException()
			}
		}
	}

	/**
	 * The holder gets the binding that the view model creates for this parent, plus that same view
	 * model.
	 */
	private fun getViewHolder(parent: ViewGroup, viewModel: AdvancedControlsItemVM): UniversalViewHolder<AdvancedControlsListItem> {
		 return AdvancedControlsItemVH(viewModel.createBinding(parent), viewModel)
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): UniversalViewHolder<AdvancedControlsListItem> {
		val viewModel = getViewModel(parent, viewType)
		return getViewHolder(parent, viewModel)
	}

	override fun onBindViewHolder(
		holder: UniversalViewHolder<AdvancedControlsListItem>,
		position: Int,
		payloads: MutableList<Any>
	) {
		if(payloads.isNotEmpty()) {
			// Only the first non-empty Set among the payloads is used. If there is none, the base
			// adapter does the bind.
			payloads.firstOrNull { it is Set<*> && it.isNotEmpty() }?.let { objects ->
				(objects as Set<AdvancedControlsAdapterPayloadObject>).forEach { payload ->
					val viewHolder = holder as? AdvancedControlsItemVH
					// false re-binds the whole item; null means the holder takes no payloads
					when(viewHolder?.shouldUpdate(item = items[position], payload = payload)) {
						false -> viewHolder?.bind(items[position])
						// This runs once for each payload in the set, and each time it passes the
						// full payload list to the base bind.
						null -> super.onBindViewHolder(holder, position, payloads)
						// True leaves the item as it is for this payload.
						true -> Unit
					}
				}
			} ?: run {
				super.onBindViewHolder(holder, position, payloads)
			}
		} else {
			// An empty payload list means a full bind, which the base adapter handles.
			super.onBindViewHolder(holder, position, payloads)
		}
	}

}
