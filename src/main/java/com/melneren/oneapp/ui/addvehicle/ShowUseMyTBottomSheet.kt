/*
 * Bottom sheet fragment with download-app instructions, built on AddVehicleBottomSheetVM and the
 * same binding pattern as the QR sheet. onCreate logs the download-app analytics route.
 * onCreateView inflates the layout, sets the view lifecycle owner, binds the view model and
 * subscribes to its events. Here a Dismiss event opens a store link read from a string resource
 * and then closes the sheet, while Confirm does nothing; the close icon only dismisses.
 */
package com.melneren.oneapp.ui.addvehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsScreenData
import analytics3.RegionalSettings
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.DialogUseMytInstructionBinding
import oneapp.analytics.flows.AddVehicleAnalyticsFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getFragmentString
import app.intents.IntentLauncher
import org.koin.android.ext.android.inject

class ShowUseMyTBottomSheet :
	UIBottomSheetDialogFragment<DialogUseMytInstructionBinding>(
		ViewModelConfig(AddVehicleBottomSheetVM::class),
	) {

	companion object {
		fun newInstance(): ShowUseMyTBottomSheet {
			return ShowUseMyTBottomSheet()
		}
	}

	private val analyticsProvider: RegionalSettings by inject()
	private var isFirstShow = true

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		analyticsProvider.logScreen(
			AnalyticsScreenData(
				analyticsScreen = AnalyticsScreen.AddVehicleScreen(
					path = AddVehicleAnalyticsFlow.AddVehicleRoute.DownloadAppRoute
				)
			)
		)
	}

	override fun getLayoutRes(): Int = LayoutIds.dialog_use_myt_instruction

	override fun getToolbarConfig(): ToolbarController.ToolbarConfig {
		return ToolbarController.ToolbarConfig(
			resIdTitle = StringResourceIds.enterVIN_downloadApp_title,
			navigationIcon = DrawableIds.oa_ic_close,
			navigationClickListener = { onCloseClicked() }
		)
	}

	fun bindViewModel(dataBinding: DialogUseMytInstructionBinding) {
		// first throws if no AddVehicleBottomSheetVM is in the list; the superclass
		// ViewModelConfig names that class.
		val viewModel = getViewModelList().first { it is AddVehicleBottomSheetVM } as AddVehicleBottomSheetVM

		dataBinding.setViewModel(viewModel)

		// The fragment itself is the observer's lifecycle owner, so events arrive while it is
		// started rather than following the view lifecycle.
		viewModel.events.observe(this, Observer {
			handleViewModelEvent(it)
		})
	}

	private fun handleViewModelEvent(event: AddVehicleBottomSheetVM.SheetAction) {
		// In this sheet the Dismiss event, not Confirm, carries the download action.
		when (event) {
			is AddVehicleBottomSheetVM.SheetAction.Dismiss -> {
				// Handle download app action
				IntentLauncher.openUri(
					context = requireContext(), packageName = getFragmentString(StringResourceIds.googlePlay_oldMyT_link)
				)

				// Dismissal follows the openUri call, so the sheet closes whether or not an app
				// handled the link.
				dismiss()
			}
			AddVehicleBottomSheetVM.SheetAction.Confirm -> {
			}
		}
	}

	private fun onCloseClicked() {
		dismiss()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// lifecycleOwner is set before bindViewModel so LiveData bindings in the layout follow the
		// view's lifecycle.
		dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
		dataBinding.lifecycleOwner = viewLifecycleOwner
		bindViewModel(dataBinding)
		return dataBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		hideSheet()
	}
}
