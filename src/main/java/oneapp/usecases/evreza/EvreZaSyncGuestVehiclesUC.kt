/*
 * Builds the account's guest-vehicle list (active non-owner assets) and stores it. The invoke flow
 * follows the base class's verify stream. A ready state only forwards its errors, and an unlocked
 * state only forwards its loading flag. The remaining locked state loads the assets, the account
 * guid and the stored screen list. Each asset is matched by VIN to a stored entry, reusing valid
 * owner and vehicle details and fetching whatever is missing or invalid. The VIN-sorted result is
 * written back through updateKeyInfos and then emitted, while any source error ends that branch
 * with an error state.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.appfeatures.AppFeatureStreamUseCase
import app.datetime.DateFormatter
import evreza.aggregator.EvreZaService
import app.evreza.usecase.KeyListState
import app.evreza.usecase.KeyTaskUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.dto.evreza.EvreZaAssetData
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.filterActiveNonOwnerMopAssets
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import vehicle.aggregator.VehicleAggregatorRepository

internal class EvreZaSyncGuestVehiclesUC(
    private val appRepository: AggregatorProvider,
    private val evreZaRepository: EvreZaService,
    private val vehicleRepository: VehicleAggregatorRepository,
    private val dateTimeManager: DateFormatter,
    appFeaturesUC: AppFeatureStreamUseCase,
    dkSupportCheck: IDKSupportCheck,
) : EvreZaSyncBaseUC(appFeaturesUC, evreZaRepository, dkSupportCheck), KeyTaskUseCase {


    /**
     * With no invitation task id this returns null without calling the repository. Otherwise it
     * builds owner data from the persona's first and last names, with missing names as empty
     * strings, stamped with the start of today. The result is dropped if isValid rejects it.
     */
    private suspend fun fillOwnerData(invitationTaskId: String?): EvreZaGuestVehicle.OwnerData? {
        if (invitationTaskId == null) {
            return null
        }
        val personaDetails = evreZaRepository.getPersonaDetail(invitationTaskId)
        val item = EvreZaGuestVehicle.OwnerData(
            personaDetails.sdkSource.data?.firstName.orEmpty(),
            personaDetails.sdkSource.data?.lastName.orEmpty(),
            dateTimeManager.getNowAtStartOfDay()
        )
        return if (item.isValid) {
            item
        } else {
            null
        }
    }

    /**
     * Looks the VIN up in the vehicle repository. The model displayName fills both carName and
     * modelDescription, and absent fields become empty strings. The built details are kept only
     * when isValid accepts them.
     */
    private suspend fun fillVehicleData(vin: String): EvreZaGuestVehicle.Details? {
        val searchVehicle = vehicleRepository.searchVehicle(vin)
        val item = EvreZaGuestVehicle.Details(
            carName = searchVehicle.source.data?.model?.displayName.orEmpty(),
            imageUrl = searchVehicle.source.data?.stockPicReference.orEmpty(),
            modelCode = searchVehicle.source.data?.model?.modelCode.orEmpty(),
            modelDescription = searchVehicle.source.data?.model?.displayName.orEmpty(),
            lastUpdateTimestamp = dateTimeManager.getNowAtStartOfDay()
        )
        return if (item.isValid) {
            item
        } else {
            null
        }
    }

    /**
     * Passed to runFlow as onError, so a thrown failure becomes a state holding a single
     * use-case-sourced error.
     */
    private fun errorResult(t: Throwable): EvreZaSyncGuestVehiclesUCState {
        return EvreZaSyncGuestVehiclesUCState(
            errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase()))
        )
    }

    // Reuses the cached owner and vehicle details while they are valid, otherwise loads them again.
    private suspend fun mapAssetDataToEvreZaGuestVehicle(
        assetDataList: List<EvreZaAssetData>,
        cachedList: List<EvreZaGuestVehicle>,
        accountGuid: String,
    ): List<EvreZaGuestVehicle> = assetDataList.map { assetData ->
        val vin = assetData.assetMfgId.orEmpty()
        // VINs are compared ignoring case, so "abc1" and "ABC1" select the same stored entry. If
        // several entries match, the first one wins.
        val cachedItem = cachedList.find { keyInfo -> keyInfo.vin.equalsIgnoreCase(vin) }
        // An asset with no stored entry has no known invitation task id, so its owner data stays
        // null and only the vehicle details are fetched.
        if (cachedItem == null) {
            EvreZaGuestVehicle(
                vin = vin,
                accountGuid = accountGuid,
                invitationTaskId = null,
                ownerData = null,
                details = fillVehicleData(vin = vin),
            )
        } else {
            val ownerData = when {
                (cachedItem.ownerData != null)
                        && cachedItem.ownerData!!.isValid -> cachedItem.ownerData!!
                else -> {
                    // Owner data is fetched again only when it is absent or invalid, and
                    // fillOwnerData returns null if the stored entry has no invitation task id.
                    fillOwnerData(cachedItem.invitationTaskId)
                }
            }
            val details = when {
                (cachedItem.details != null)
                        && cachedItem.details!!.isValid -> cachedItem.details!!
                else -> {
                    fillVehicleData(cachedItem.vin)
                }
            }
            // The stored entry's VIN spelling, account guid and invitation task id are kept, not
            // the asset's VIN.
            EvreZaGuestVehicle(
                vin = cachedItem.vin,
                accountGuid = cachedItem.accountGuid,
                invitationTaskId = cachedItem.invitationTaskId,
                ownerData = ownerData,
                details = details
            )
        }
    }

    /**
     * Subscribers first see a loading state before the verify stream emits anything.
     */
    override operator fun invoke(): Flow<KeyListState> = runFlow(
        startWith = EvreZaSyncGuestVehiclesUCState(
            isLoading = true
        ),
        onError = ::errorResult,
        stream = {
            getVerifyStream().flatMapLatest { state ->
                when {
                    // Each new verify state replaces the previous inner flow through
                    // flatMapLatest, so a sync still in progress is abandoned when the state
                    // changes.
                    state.isReady -> {
                        EvreZaSyncGuestVehiclesUCState(
                            errors = state.errors
                        ).asFlow()
                    }
                    !state.isLocked -> {
                        EvreZaSyncGuestVehiclesUCState(
                            isLoading = state.isLoading
                        ).asFlow()
                    }
                    else -> {
                        val errors = mutableListOf<Resource.Error<*>>()
                        val assetSource = evreZaRepository.getKeyFeatures()
                        // When the key-features source reports sources, those are emitted as the
                        // errors and no assets are processed.
                        if (assetSource.hasSources()) {
                            EvreZaSyncGuestVehiclesUCState(
                                errors = assetSource.collectSources()
                            ).asFlow()
                        } else {
                            val assetDataList =
                                assetSource.sdkSource.data.filterActiveNonOwnerMopAssets().orEmptyList()
                            val accountGuidSource = appRepository.getAuthAggregator()
                            val accountGuid: String =
                                accountGuidSource.guidSourceData.data.orEmpty()
                            val talriTia = evreZaRepository.getEvreZaScreen(accountGuid = accountGuid)
                            val vehicleList = talriTia.localSource.data.orEmptyList()
                            // Errors from both the guid source and the screen source are gathered
                            // before deciding, so a failure in either one stops the sync.
                            errors.addAll(accountGuidSource.collectSources() + talriTia.collectSources())
                            if (errors.isNotEmpty()) {
                                EvreZaSyncGuestVehiclesUCState(
                                    errors = errors
                                ).asFlow()
                            } else {
                                val resultList = mapAssetDataToEvreZaGuestVehicle(
                                    assetDataList,
                                    vehicleList,
                                    accountGuid
                                ).sortedBy { it.vin }
                                // The list is written before it is emitted, so the stored list and
                                // the emitted list are the same.
                                evreZaRepository.updateKeyInfos(
                                    accountGuid = accountGuid,
                                    list = resultList
                                )
                                // The errors list is always empty here, because any entry would
                                // have taken the branch above.
                                EvreZaSyncGuestVehiclesUCState(
                                    errors = errors,
                                    guestVehicles = resultList
                                ).asFlow()
                            }
                        }
                    }
                }
            }
        }
    )


}
