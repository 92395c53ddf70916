/*
 * Drives the screen that adds or edits a climate schedule. Two view models are registered, and one
 * is used, picked by comparing the climate type from the intent extras with
 * ClimateType.StellantisClimateType.instance. onBindingReady decodes the optional schedule JSON,
 * initializes the chosen view model with it and an adapter, and binds it. onViewCreated subscribes
 * to that same view model's events, which close the activity, open pickers, or show a disclaimer
 * whose result leads to save, delete or marking it shown. navigateUp asks that view model about
 * unsaved changes, and analytics screens depend on whether schedule JSON was passed.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify

import android.app.Activity
import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import climatenames.toTrackingName
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenClimateScheduleModifyBinding
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleAdapter
import app.climate.disclaimer.ClimateDisclaimerDialog
import app.resources.LayoutIds
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ClimateScheduleAnalyticsScreenType
import oneapp.design.helpers.PickerHelper
import oneapp.domain.dto.vehicle.remote.ClimateSchedule
import oneapp.domain.internal.climate.ClimateType
import oneapp.utils.extensions.getIntentExtras
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.datetime.DateFormatter
import app.analytics2.TrackingProperty
import app.viewmodel2.ViewModelConfig

/**
 * Both view models are registered here. Every lookup below uses first with a type check, which
 * throws NoSuchElementException if the expected instance is absent.
 */
class ModifyClimateScheduleFragment :
    UIDataBindingFragment<ScreenClimateScheduleModifyBinding>(
        *arrayOf(
                ViewModelConfig(ModifyClimateScheduleVM::class),
                ViewModelConfig(ModifyClimateScheduleStellantisVM::class),
    )),
    ClimateDisclaimerDialog {

    override val stringProvider: StringResolver by inject()

    private val resolver: DateFormatter = getKoin().get()
    private val pickerHelper = PickerHelper(resolver, lifecycle)
    /**
     * Parsed once, on first access. It is null when there are no intent extras, and fromBundle
     * throws if the extras lack a climateType key.
     */
    private val args: ModifyClimateScheduleFragmentArgs? by lazy {
        getIntentExtras()?.let { ModifyClimateScheduleFragmentArgs.fromBundle(it) }
    }

    override fun getLayoutResId() = LayoutIds.screen_climate_schedule_modify

    /**
     * Each method that branches on the view model calls this. Because args is lazy and fixed, all
     * of those branches resolve to the same view model.
     */
    private fun getClimateType() = ClimateType.fromKey(args?.climateType)

    /**
     * Editing is inferred only from the presence of schedule JSON, not from its content.
     */
    private fun isEditing() = args?.dataJson != null

    private fun observeActions() {

        // This makes the same choice that onBindingReady makes, so the observed events come from
        // the view model that was initialized and bound.
        val event = if (getClimateType() == ClimateType.StellantisClimateType.instance) {
            (viewModels.first { it is ModifyClimateScheduleStellantisVM } as ModifyClimateScheduleStellantisVM).eventLiveData
        } else {
            (viewModels.first { it is ModifyClimateScheduleVM } as ModifyClimateScheduleVM).eventLiveData
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // observers do not pile up if the view is recreated.
        event.observe(viewLifecycleOwner) { action ->
            when (action) {
                is ScheduleModifyViewModel.ModifyEvent.Dismiss -> activity?.let {
                    // The result is set before finish so the caller receives RESULT_OK.
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
                is ScheduleModifyViewModel.ModifyEvent.OpenDatePicker -> pickerHelper.showDatePicker(action.date, action.config, action.callback)
                is ScheduleModifyViewModel.ModifyEvent.OpenTimePicker -> pickerHelper.showTimePicker(action.date, action.callback)
                is ScheduleModifyViewModel.ModifyEvent.ShowDisclaimer -> {
                    // Logged as its own analytics screen each time the disclaimer is about to
                    // show, with add and modify kept apart.
                    trackDisclaimerScreen()
                    if (getClimateType() == ClimateType.StellantisClimateType.instance) {
                        // The callback gets a Boolean. On true it only calls setDisclaimerShown.
                        // On false it deletes in edit mode and saves otherwise.
                        showStellantisClimateDisclaimer(action.countryCode, true, StringResourceIds.remoteclimate_save_schedule) {
                            val viewModel = viewModels.first { vm -> vm is ModifyClimateScheduleStellantisVM } as ModifyClimateScheduleStellantisVM
                            if (it) {
                                viewModel.setDisclaimerShown()
                            } else {
                                // Edit mode is taken from the event rather than from isEditing(),
                                // so the view model decides which action follows the disclaimer.
                                if (action.isInEditMode) {
                                    viewModel.deleteSchedule()
                                } else {
                                    viewModel.saveSchedule()
                                }
                            }
                        }
                    } else {
                        // Same flow as the branch above, but this one also passes
                        // hasClimateStartEngine, and a true result calls setDisclaimerShownState.
                        showDisclaimer(action.hasClimateStartEngine, action.countryCode, true, StringResourceIds.remoteclimate_save_schedule) {
                            val viewModel = viewModels.first { vm -> vm is ModifyClimateScheduleVM } as ModifyClimateScheduleVM
                            if (it) {
                                viewModel.setDisclaimerShownState()
                            } else {
                                if (action.isInEditMode) {
                                    viewModel.deleteSchedule()
                                } else {
                                    viewModel.saveSchedule()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBindingReady(dataBinding: ScreenClimateScheduleModifyBinding) {
        // Null when adding. When editing, the JSON is decoded with Gson into a ClimateSchedule,
        // and malformed JSON throws here.
        val schedule = args?.dataJson?.let { gsonDomain.gson.fromJson(it, ClimateSchedule::class.java) }

        if (getClimateType() == ClimateType.StellantisClimateType.instance) {
            (viewModels.first { it is ModifyClimateScheduleStellantisVM } as ModifyClimateScheduleStellantisVM).let {
                // A new adapter over parentFragmentManager is passed in.
                // ClimateType.fromKey(args?.climateType) yields the same value as
                // getClimateType().
                it.initialize(schedule, ModifyClimateScheduleAdapter(parentFragmentManager), ClimateType.fromKey(args?.climateType))
                dataBinding.setViewModel(it)
            }
        } else {
            (viewModels.first { it is ModifyClimateScheduleVM } as ModifyClimateScheduleVM).let {
                it.initialize(schedule, ModifyClimateScheduleAdapter(parentFragmentManager), ClimateType.fromKey(args?.climateType))
                dataBinding.setViewModel(it)
            }
        }
        // Without dataJson the title is "add"; with it the title is "edit".
        setTitleResource(if (!isEditing()) StringResourceIds.remoteclimate_add_schedule else StringResourceIds.remoteclimate_edit_schedule)
    }

    /**
     * Returns true to consume the navigation while the discard dialog is shown. The activity
     * finishes only if that dialog's callback runs.
     */
    override fun navigateUp(): Boolean {
        val hasUnsavedChanges = if (getClimateType() == ClimateType.StellantisClimateType.instance) {
            (viewModels.first { it is ModifyClimateScheduleStellantisVM } as ModifyClimateScheduleStellantisVM).hasUnsavedChanges()
        } else {
            (viewModels.first { it is ModifyClimateScheduleVM } as ModifyClimateScheduleVM).hasUnsavedChanges()
        }

        if (hasUnsavedChanges) {
            showDiscardChangesDialog { activity?.finish() }
            return true
        }

        return super.navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after super.onViewCreated so that viewLifecycleOwner is available for the
        // observer.
        observeActions()
    }

    /**
     * Uses the same add/modify split and climate type property as trackDisclaimerScreen, but with
     * the plain ADD or MODIFY screen types.
     */
    override fun getCurrentScreen(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                if (isEditing()) {
                    VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.MODIFY)
                } else {
                    VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.ADD)
                }
            ),
            properties = listOf(TrackingProperty.ClimateTypeProperty(getClimateType().toTrackingName()))
        )
    }

    private fun trackDisclaimerScreen() {
        logScreen(
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(
                    if (isEditing()) {
                        VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.MODIFY_ACCEPT_DISCLAIMER)
                    } else {
                        VehicleAnalyticsFlow.FlowRoute.ClimateSchedule(ClimateScheduleAnalyticsScreenType.ADD_ACCEPT_DISCLAIMER)
                    }
                ),
                properties = listOf(TrackingProperty.ClimateTypeProperty(getClimateType().toTrackingName()))
            )
        )
    }
}
