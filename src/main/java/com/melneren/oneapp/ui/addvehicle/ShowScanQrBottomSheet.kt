/*
 * Bottom sheet fragment that shows QR-scan instructions and shares AddVehicleBottomSheetVM with
 * its layout through data binding. onCreate logs the scan-QR analytics route. onCreateView then
 * inflates the binding, sets the view lifecycle owner, binds the view model and subscribes to its
 * events. A Confirm event relaunches the add-vehicle screen and dismisses the sheet, while Dismiss
 * is ignored here; the close icon dismisses directly.
 */
package com.melneren.oneapp.ui.addvehicle

import android.content.Intent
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
import com.melneren.oneapp.databinding.DialogQrscanInstructionBinding
import oneapp.analytics.flows.AddVehicleAnalyticsFlow
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.utils.bases.ToolbarController
import org.koin.android.ext.android.inject

class ShowScanQrBottomSheet :
	UIBottomSheetDialogFragment<DialogQrscanInstructionBinding>(
		ViewModelConfig(AddVehicleBottomSheetVM::class),
	) {

	companion object {
		fun newInstance(): ShowScanQrBottomSheet {
			return ShowScanQrBottomSheet()
		}
	}

	private val analyticsProvider: RegionalSettings by inject()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		analyticsProvider.logScreen(
			AnalyticsScreenData(
				analyticsScreen = AnalyticsScreen.AddVehicleScreen(
					path = AddVehicleAnalyticsFlow.AddVehicleRoute.ScanQrResultRoute
				)
			)
		)
	}

	override fun getLayoutRes(): Int = LayoutIds.dialog_qrscan_instruction

	override fun getToolbarConfig(): ToolbarController.ToolbarConfig {
		return ToolbarController.ToolbarConfig(
			resIdTitle = StringResourceIds.enterVIN_scanQRPrompt_title,
			navigationIcon = DrawableIds.oa_ic_close,
			navigationClickListener = { onCloseClicked() }
		)
	}

	fun bindViewModel(dataBinding: DialogQrscanInstructionBinding) {
		// first throws if the list holds no AddVehicleBottomSheetVM; the ViewModelConfig passed to
		// the superclass names that class.
		val viewModel = getViewModelList().first { it is AddVehicleBottomSheetVM } as AddVehicleBottomSheetVM

		dataBinding.setViewModel(viewModel)

		// Observes with the fragment itself as lifecycle owner, so events are delivered while the
		// fragment is started, not tied to the view lifecycle.
		viewModel.events.observe(this, Observer {
			handleViewModelEvent(it)
		})
	}

	private fun handleViewModelEvent(event: AddVehicleBottomSheetVM.SheetAction) {
		when (event) {
			is AddVehicleBottomSheetVM.SheetAction.Confirm -> {
				startActivity(
					getResourceProvider().showAddVehicleIntent(requireContext()).apply {
						// CLEAR_TOP removes activities above an existing instance of the target in
						// its task; NEW_TASK is combined with it by bitwise or.
						flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
					}

				)
				// The sheet closes only after startActivity has been called, so the launch uses a
				// still-attached context.
				dismiss()
			}
			AddVehicleBottomSheetVM.SheetAction.Dismiss -> {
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
		// lifecycleOwner is set before binding so LiveData expressions in the layout update with
		// the view's lifecycle.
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
