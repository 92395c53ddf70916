/*
 * Runs the add-vehicle info sheet: it shows the preferred service dealer as the title and, after a
 * rename, works out whether the vehicle has subscriptions. init loads the dealer through
 * setDealer, and resetState later turns that dealer into a one-off event. updateNickName starts a
 * chain of subscriptions: rename, then vehicle lookup, then active-subscription check, then
 * subscription inputs. Every failure or inactive result in that chain posts SetNickNameStatus with
 * hasSubscriptions false. Every step except the dealer load also drives loadingScreenEvent.
 */
package com.melneren.oneapp.ui.addvehicle

import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.addvehicle.AddVehicleSheetState.Event2.SetNickNameStatus
import app.context.CoroutineDispatchers
import app.dealers.DealerFlowUseCase
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.letIfValid
import oneapp.utilsnative.extensions.orEmpty
import app.strings.StringResolver
import subscription.RefreshPolicy
import app.subscriptions.ActiveSubscriptionUseCase
import app.subscriptions.SubscriptionActiveState
import app.subscriptions.SubscriptionInputs
import app.subscriptions.SubscriptionInputsUseCase
import app.subscriptions.hasSubscriptions
import app.vehicle.VehicleAggregatorProvider
import app.vehicle.VehicleCapabilityProvider
import app.vehicle.VehicleNicknameUseCase
import app.vehicle.VehicleRuleByVinUseCase

class AddVehicleInfoVM(
	private val contextProvider: CoroutineDispatchers,
	private val getSelriVexUC: DealerFlowUseCase,
	private val stringProvider: StringResolver,
	private val setVehicleNickNameUC: VehicleNicknameUseCase,
	private val getSubscriptionsUC: SubscriptionInputsUseCase,
	private val getVehicleUC: VehicleRuleByVinUseCase,
	private val getSubscriptionsAvailabilityByAsiCodeUC: ActiveSubscriptionUseCase
) : UIViewModel(), AddVehicleSheetState {

    companion object {}

	/**
	 * Backs titleField. It starts as the preferred service dealer label and is overwritten by each
	 * setDealer call.
	 */
	private val selriVexLabel = ObservableFieldKt(stringProvider.getLabel(StringResourceIds.vehicleDetails_preferredServiceDealer_label))
	/**
	 * Holds the last dealer passed to setDealer, including null. resetState reads it to decide
	 * which event to emit.
	 */
	private var dealer: Dealer? = null
	/**
	 * Carries one-off events: OpenSelriVexDetails or Empty from resetState, and SetNickNameStatus
	 * from the rename chain.
	 */
	val stateEvent = SingleLiveEvent<AddVehicleSheetState.Event2>()

	/**
	 * Must be called before the dealer is known. Until the dealer load reports, the title keeps
	 * the default label and resetState emits Empty.
	 */
	fun init() {
		fetchSelriVex()
	}

	override fun resetState() {
		// For example, a stored dealer whose name passes letIfValid gives OpenSelriVexDetails with
		// that dealer, while a null dealer or null name gives Empty.
		stateEvent.value = dealer?.dealerName?.letIfValid { AddVehicleSheetState.Event2.OpenSelriVexDetails(dealer) } ?: AddVehicleSheetState.Event2.Empty
	}

	override val titleField: ObservableFieldKt<String>
		get() = selriVexLabel

	fun setDealer(dealer: Dealer?) {
		this.dealer = dealer
		// If the dealer name is null or fails letIfValid, the title falls back to the same default
		// label the field started with.
		titleField.set(dealer?.dealerName?.letIfValid { dealerName -> dealerName }
			?: stringProvider.getLabel(StringResourceIds.vehicleDetails_preferredServiceDealer_label))
	}

	fun updateNickName(nickName: String?, vin: String?) {
		// A null nickName or vin is sent as an empty string. Each successful update then looks up
		// the vehicle by the same vin.
		launchSubscribeState(
			function = { setVehicleNickNameUC.renameVehicle(nickName.orEmpty(), vin.orEmpty()) },
			config = SubscribeStateConfig(contextProvider),
			errorHandler = object: ServiceErrorHandler<VehicleCapabilityProvider>(serviceCallback) {
				override fun onError(errors: List<Resource.Error<*>>, state: VehicleCapabilityProvider?) {
					errors.logErrors(javaClass)
					// A rename failure is logged and reported as no subscriptions, so the sheet
					// still gets a status.
					stateEvent.postValue(AddVehicleSheetState.Event2.SetNickNameStatus(hasSubscriptions = false))
				}
			},
			onStateUpdate = { getVehicle(vin.orEmpty()) },
			onStateLoading = { loading, _ -> loadingScreenEvent.value = loading }
		)
	}

	fun onDealerSelected(dealer: Dealer?) {
		setDealer(dealer)
	}

	private fun checkSubscriptions(vehicle: VehicleAggregator?) {
		launchSubscribeState(
			function = { getSubscriptionsUC.observeInputs(vehicle?.vin.orEmpty(),"AddVehicleInfo" ,
				 setOf(RefreshPolicy.VehicleRefresh(true))) },
			config = SubscribeStateConfig(contextProvider),
			errorHandler = object: ServiceErrorHandler<SubscriptionInputs>(serviceCallback){
				override fun onError(errors: List<Resource.Error<*>>, state: SubscriptionInputs?) {
					stateEvent.postValue(AddVehicleSheetState.Event2.SetNickNameStatus(hasSubscriptions = false))
				}
			},
			onStateUpdate = { stateEvent.postValue(SetNickNameStatus(hasSubscriptions = it.hasSubscriptions)) },
			onStateLoading = { loading, _ -> loadingScreenEvent.value = loading }
		)
	}

	private fun checkSubscriptionsAvailability(vehicle: VehicleAggregator?){
		launchSubscribeState(
			function = { getSubscriptionsAvailabilityByAsiCodeUC.observeActive(vehicle?.vin.orEmpty()) },
			config = SubscribeStateConfig(contextProvider),
			errorHandler = object :
				ServiceErrorHandler<SubscriptionActiveState>(serviceCallback) {
				override fun onError(
					errors: List<Resource.Error<*>>, state: SubscriptionActiveState?
				) {
					errors.logErrors(javaClass)
					stateEvent.postValue(SetNickNameStatus(hasSubscriptions = false))
				}
			},
			onStateUpdate = { state -> if (state.isActive()) checkSubscriptions(vehicle) else stateEvent.postValue(
				SetNickNameStatus(hasSubscriptions = false)
			) },
			onStateLoading = { loading, _ -> loadingScreenEvent.value = loading }
		)

	}

	private fun fetchSelriVex() {
		// There is no loading callback here, and errors are only logged, so the dealer load never
		// shows the loading screen or posts a status.
		launchSubscribeState(
			function = { getSelriVexUC.invoke() },
			config = SubscribeStateConfig(contextProvider),
			errorHandler = logOnlyErrorHandler(),
			onStateUpdate = { state -> setDealer(state.getDealer()) }
		)
	}

	private fun getVehicle(vin: String) {
		launchSubscribeState(
			function = {
				getVehicleUC.observeRulesForVin(false, vin, VehicleAggregatorRule.Default)
			},
			config = SubscribeStateConfig(contextProvider),
			errorHandler = object :
				ServiceErrorHandler<VehicleAggregatorProvider>(serviceCallback) {
				override fun onError(
					errors: List<Resource.Error<*>>, state: VehicleAggregatorProvider?
				) {
					// Unlike the rename and availability handlers, this one posts the status
					// without logging the errors.
					stateEvent.postValue(SetNickNameStatus(hasSubscriptions = false))
				}
			},
			onStateUpdate = { checkSubscriptionsAvailability(it.aggregator) },
			onStateLoading = { loading, _ -> loadingScreenEvent.value = loading }
		)
	}
}
