/*
 * Reads and writes cached vehicle data in per-topic local tables, keyed by VIN. Reads build one
 * VehicleAggregator per VIN by handing VehicleAggregator.Builder.build a set of lazy fetch
 * lambdas, one per table, together with the caller's rules. Writes go the other way:
 * updateVehicles splits each aggregator into per-table entities through the save* helpers, which
 * delete rows for VINs whose part is null and synchronize the rest. A separate selected-vehicle
 * row drives fetchVehicle and observeVehicles, and the last network error is stored for
 * getLastError. Each public call runs inside executeRequest or runFlow tagged DataSource2.Local().
 */
package oneapp.framework.sources.vehicle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.DatabaseObjectWrapper
import oneapp.framework.db.daos.vehicle.VehicleFetchLastNetworkErrorDAO
import oneapp.framework.db.entities.vehicle.VehicleFetchLastNetworkError
import oneapp.framework.db.entities.vehicle.VehiclesEntity
import oneapp.framework.db.wrapper.VehicleConnectedSupportWrapper
import oneapp.framework.db.wrapper.VehicleDataConsentWrapper
import oneapp.framework.db.wrapper.VehicleDcmsDAOWrapper
import oneapp.framework.db.wrapper.VehicleDetailsDAOWrapper
import oneapp.framework.db.wrapper.VehicleFeaturesDAOWrapper
import oneapp.framework.db.wrapper.VehicleGeneralDAOWrapper
import oneapp.framework.db.wrapper.VehicleHeadUnitDAOWrapper
import oneapp.framework.db.wrapper.VehicleLegacyDAOWrapper
import oneapp.framework.db.wrapper.VehicleOtherWrapper
import oneapp.framework.db.wrapper.VehiclePersonalizedSettingsWrapper
import oneapp.framework.db.wrapper.AlviRaWrapper
import oneapp.framework.db.wrapper.VehicleSelectedWrapper
import oneapp.framework.db.wrapper.VehicleSubscriptionsWrapper
import oneapp.framework.transformations.dataConsentFromEntity
import oneapp.framework.transformations.dataConsentToEntity
import oneapp.framework.transformations.dcmsFromEntities
import oneapp.framework.transformations.detailsFromEntity
import oneapp.framework.transformations.featuresFromEntity
import oneapp.framework.transformations.generalFromEntity
import oneapp.framework.transformations.headUnitFromEntity
import oneapp.framework.transformations.otherToDomain
import oneapp.framework.transformations.remoteToDomain
import oneapp.framework.transformations.subscriptionsToDomain
import oneapp.framework.transformations.toLegacyDomain
import oneapp.framework.transformations.toLinksDomain
import oneapp.framework.transformations.dcmsToEntities
import oneapp.framework.transformations.detailsToEntity
import oneapp.framework.transformations.featuresToEntity
import oneapp.framework.transformations.generalToEntity
import oneapp.framework.transformations.headUnitToEntity
import oneapp.framework.transformations.legacyToEntity
import oneapp.framework.transformations.linksToEntity
import oneapp.framework.transformations.otherToEntity
import oneapp.framework.transformations.remoteToEntity
import oneapp.framework.transformations.subscriptionsToEntity
import oneapp.utilsnative.api.errors.OneAppNetworkError
import app.talritia.TalriTia

/**
 * Holds one wrapper or DAO per vehicle table, plus the selected-vehicle table, a database wrapper
 * for transactions and the last-network-error DAO. Only vehicleGeneralDAO is private; it is also
 * the one table that getVehicleList uses to list VINs.
 */
class VehicleRoomSource(
    private val vehicleGeneralDAO: VehicleGeneralDAOWrapper,
    internal val vehicleDetailsDAO: VehicleDetailsDAOWrapper,
    internal val vehicleDataConsentDAO: VehicleDataConsentWrapper,
    internal val vehicleConnectedSupportDAO: VehicleConnectedSupportWrapper,
    internal val vehiclePersonalizedSettingsDAO: VehiclePersonalizedSettingsWrapper,
    internal val vehicleHeadUnitDAO: VehicleHeadUnitDAOWrapper,
    internal val vehicleFeaturesDAO: VehicleFeaturesDAOWrapper,
    internal val vehicleSubscriptionsDAO: VehicleSubscriptionsWrapper,

    internal val alviRaDAO: AlviRaWrapper,
    internal val vehicleOtherDAO: VehicleOtherWrapper,
    internal val vehicleLegacyDAO: VehicleLegacyDAOWrapper,
    internal val vehicleDcmsDAO: VehicleDcmsDAOWrapper,

    internal val selectedDAO: VehicleSelectedWrapper,

    internal val databaseObjectWrapper: DatabaseObjectWrapper,
    internal val vehicleFetchHadRetryError: VehicleFetchLastNetworkErrorDAO
) : TalriTia {

    /**
     * Wraps the VIN in a one-element list, runs it through getVehicleByVinListInternal and returns
     * that list's single result, so single and bulk reads share one assembly path.
     */
    internal suspend fun getVehicleByVinInternal(
        vehicleVin: String,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): VehicleAggregator? {
        return getVehicleByVinListInternal(listOf(vehicleVin), rule, *additionalRules).firstOrNull()
    }

    private suspend fun getVehicleByVinListInternal(
        vehicleVinList: List<String>,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ): List<VehicleAggregator> {
        // The primary rule goes first, followed by the extra ones in their given order; rule A
        // with extras B and C gives [A, B, C].
        val rules = listOf(rule, *additionalRules)
        // This yields one aggregator per VIN, in input order. The fetch lambdas are passed
        // unevaluated, so no DAO is read here; the builder decides which ones to call for the
        // given rules. The lambdas follow the builder's parameter order.
        return vehicleVinList.map { vin ->
            VehicleAggregator.Builder.build(
                rules,
                vin,
                { vehicleGeneralDAO.queryByVin(vin)?.generalFromEntity() },
                { vehicleDetailsDAO.queryByVin(vin)?.detailsFromEntity() },
                { vehicleDataConsentDAO.findConsentByVin(vin)?.dataConsentFromEntity() },
                { vehicleConnectedSupportDAO.findLinkByVin(vin)?.toLinksDomain() },
                { vehiclePersonalizedSettingsDAO.findByVin(vin)?.toLinksDomain() },
                { vehicleHeadUnitDAO.queryByVin(vin)?.headUnitFromEntity() },
                { vehicleFeaturesDAO.queryByVin(vin)?.withRelations()?.featuresFromEntity() },
                { vehicleSubscriptionsDAO.findByVin(vin)?.withRelations()?.subscriptionsToDomain() },
                { alviRaDAO.findByVin(vin)?.remoteToDomain() },
                { vehicleOtherDAO.findByVin(vin)?.otherToDomain() },
                { vehicleLegacyDAO.queryByVin(vin)?.toLegacyDomain() },
                { vehicleDcmsDAO.queryByVin(vin).dcmsFromEntities() },
            )
        }
    }

    /**
     * Get all saved vehicles
     *
     * @param rule [VehicleAggregatorRule] specifies which rules to use when aggregating fields
     * @param additionalRules different [VehicleAggregatorRule]s for different fields
     * @return an [Resource] that has a list of all the [VehicleAggregator]s
     */
    override suspend fun getVehicleList(
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ) = executeRequest(DataSource2.Local()) {
        // VINs come only from the general table, so a vehicle with rows in other tables but no
        // general row is not listed. An empty general table gives an empty list, and then no other
        // table is read.
        val vehicleVinList = vehicleGeneralDAO.queryAll().map { it.vin }
        getVehicleByVinListInternal(vehicleVinList, rule, *additionalRules)
    }

    /**
     * Get a vehicle by VIN
     *
     * @param vehicleVin VIN of the vehicle to get the data of
     * @param rule [VehicleAggregatorRule] specifies which rules to use when aggregating fields
     * @param additionalRules different [VehicleAggregatorRule]s for different fields
     * @return an [Resource] that has the [VehicleAggregator] or null if no vehicle with the given VIN can be found
     */
    override suspend fun getVehicle(
        vehicleVin: String,
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ) = executeRequest(DataSource2.Local()) {
        // Reads the tables directly by VIN and does not consult the selected-vehicle row.
        getVehicleByVinInternal(vehicleVin, rule, *additionalRules)
    }

    /**
     * Clears every vehicle table and the selected-vehicle row inside one withDbTransaction block.
     * The stored last network error is not cleared here.
     */
    suspend fun deleteAllVehicles() = executeRequest(DataSource2.Local()) {
        // The result is always true once the call returns. Failures surface only through
        // executeRequest.
        databaseObjectWrapper.withDbTransaction {
            vehicleGeneralDAO.deleteAll()
            vehicleDetailsDAO.deleteAll()
            vehicleDataConsentDAO.deleteAllConsents()
            vehicleConnectedSupportDAO.deleteAllLinks()
            vehiclePersonalizedSettingsDAO.deleteAll()
            vehicleHeadUnitDAO.deleteAll()
            vehicleFeaturesDAO.deleteAll()
            vehicleSubscriptionsDAO.deleteAll()
            alviRaDAO.deleteAll()
            vehicleOtherDAO.deleteAll()
            vehicleLegacyDAO.deleteAll()
            vehicleDcmsDAO.deleteAll()
            selectedDAO.deleteSelectedVehicle()
        }
        // Reached only if the transaction block returns normally.
        true
    }

    /**
     * Observe vehicle with VIN that was selected through [setSelectedVehicle]
     *
     * @param rule [VehicleAggregatorRule] specifies which rules to use when aggregating fields
     * @param additionalRules different [VehicleAggregatorRule]s for different fields
     * @return an [Flow] that has the [VehicleAggregator] or null if no vehicle with the given VIN can be found
     */
    override fun observeVehicles(
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ) = runFlow(DataSource2.Local()) {
        // A new aggregate is read only when selectedDAO.observe() emits, meaning a change to the
        // selected row. A null selection maps to null. distinctUntilChanged drops an emission
        // equal to the previous one, judged by VehicleAggregator equality.
        selectedDAO.observe().map { general ->
            general?.let { getVehicleByVinInternal(it.vin, rule, *additionalRules) }
        }.distinctUntilChanged()
    }

    /**
     * Stores vehicle data as a list of [VehicleAggregator]s
     *
     * @param data a list of vehicle aggregators to store
     */
    override suspend fun updateVehicles(data: List<VehicleAggregator>) = executeRequest(DataSource2.Local()) {
        // The save helpers run one after another, outside the transaction that deleteAllVehicles
        // uses. If one throws, the tables saved before it keep their new rows. Each helper treats
        // a null part as "remove this VIN's rows".
        saveGeneralVehicles(data)
        saveDetailsVehicles(data)
        saveDataConsentVehicles(data)
        saveConnectedSupportVehicles(data)
        savePersonalizedSettingsVehicles(data)
        saveHeadUnitVehicles(data)
        saveFeaturesVehicles(data)
        saveSubscriptionsVehicles(data)
        saveRemoteVehicles(data)
        saveLegacyVehicles(data)
        saveOtherVehicles(data)
        saveDcmsVehicles(data)
        // Reached only after all twelve save steps have returned.
        true
    }

    /**
     * Fetch vehicle with VIN that was selected through [setSelectedVehicle]
     *
     * @param rule [VehicleAggregatorRule] specifies which rules to use when aggregating fields
     * @param additionalRules different [VehicleAggregatorRule]s for different fields
     * @return an [Resource] that has the [VehicleAggregator] or null if no vehicle with the given VIN can be found
     */
    override suspend fun fetchVehicle(
        rule: VehicleAggregatorRule,
        vararg additionalRules: VehicleAggregatorRule
    ) = executeRequest(DataSource2.Local()) {
        // With no selected row, or a selected row without a VIN, the result is null and no vehicle
        // table is read.
        selectedDAO.query()?.vin?.let { vin ->
            getVehicleByVinInternal(vin, rule, *additionalRules)
        }
    }

    override suspend fun setSelectedVehicleVin(selectedVehicleVin: String): Resource<Boolean> =
        executeRequest(DataSource2.Local()) {
            // Writes the VIN as the selected entity via insertOrUpdate. observeVehicles reacts to
            // this write, and later fetchVehicle calls read this VIN.
            selectedDAO.insertOrUpdate(VehiclesEntity.VehicleSelectedEntity(selectedVehicleVin))
            true
        }

    override suspend fun handleError(error: OneAppNetworkError?) =
        executeRequest(DataSource2.Local()) {
            // Stores the last network error so a later getVehicleFetchHadError can report it; null
            // clears the stored error.
            vehicleFetchHadRetryError.synchronize(error?.let { VehicleFetchLastNetworkError(it) })
            true
        }

    override suspend fun getLastError() =
        executeRequest(DataSource2.Local()) {
            // Returns the error held by the last stored record, or null when there is none, such
            // as after handleError(null).
            vehicleFetchHadRetryError.fetchLast()?.error
        }

    /**
     * Splits data into VINs whose connectedSupport is null, whose link rows are deleted, and the
     * rest, which are converted to link entities tagged "connected_support" and synchronized. For
     * example, [A with links, B without] deletes B's rows and synchronizes A's entities.
     */
    internal suspend fun saveConnectedSupportVehicles(data: List<VehicleAggregator>) {
        // An empty list does nothing, so it never clears stored rows.
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.connectedSupport == null
        }
            .map {
                it.vin
            }

        val vehicles: List<VehiclesEntity.VehicleLinksEntity> = data.mapNotNull {
            it.connectedSupport?.linksToEntity(it.vin, "connected_support")
        }

        // Skips the DAO call when every vehicle has connectedSupport data.
        if (tempVins.isNotEmpty()) {
            vehicleConnectedSupportDAO.deleteLinksByVin(tempVins)
        }

        // Skips the sync when every vehicle lacks connectedSupport data, so no empty list reaches
        // the DAO.
        if (vehicles.isNotEmpty()) {
            vehicleConnectedSupportDAO.synchronizeLinks(vehicles)
        }
    }

    /**
     * Same split as the connected-support save, applied to dataConsent. VINs with null consent
     * lose their consent rows, and the others are converted with dataConsentToEntity and
     * synchronized.
     */
    internal suspend fun saveDataConsentVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.dataConsent == null
        }
            .map {
                it.vin
            }

        val vehicles: List<VehiclesEntity.VehicleDataConsentEntity> = data.mapNotNull {
            it.dataConsent?.dataConsentToEntity(it.vin)
        }

        if (tempVins.isNotEmpty()) {
            vehicleDataConsentDAO.deleteConsentsByVin(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            vehicleDataConsentDAO.synchronizeConsents(vehicles)
        }
    }

    /**
     * DCMS data is the one part that maps to several rows per vehicle. Null dcms removes all of
     * that VIN's rows.
     */
    internal suspend fun saveDcmsVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.dcms == null
        }
            .map {
                it.vin
            }

        // Each aggregator gives a list of entities, and flatten merges them. For example, A with
        // two entries and B with one gives three entities in one synchronize call.
        val vehicles: List<VehiclesEntity.VehicleDcmsEntity> = data.mapNotNull {
            it.dcms?.dcmsToEntities(it.vin)
        }.flatten()

        if (tempVins.isNotEmpty()) {
            vehicleDcmsDAO.deleteByVin(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            vehicleDcmsDAO.synchronize(vehicles)
        }
    }

    /**
     * VINs with null details lose their details row, and the rest are converted with
     * detailsToEntity and synchronized.
     */
    internal suspend fun saveDetailsVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.details == null
        }
            .map {
                it.vin
            }

        // The VIN is passed in from the aggregator, not read from the details object.
        val vehicles: List<VehiclesEntity.VehicleDetailsEntity> = data.mapNotNull {
            it.details?.detailsToEntity(it.vin)
        }

        if (tempVins.isNotEmpty()) {
            vehicleDetailsDAO.deleteByVin(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            vehicleDetailsDAO.synchronize(vehicles)
        }
    }

    /**
     * VINs with null features lose their features rows, and the others are converted with
     * featuresToEntity and synchronized. On the read side, the same table is queried with
     * withRelations before conversion.
     */
    internal suspend fun saveFeaturesVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.features == null
        }
            .map {
                it.vin
            }

        val vehicles: List<VehiclesEntity.VehicleFeaturesEntity> = data.mapNotNull {
            it.features?.featuresToEntity(it.vin)
        }

        if (tempVins.isNotEmpty()) {
            vehicleFeaturesDAO.deleteByVin(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            vehicleFeaturesDAO.synchronize(vehicles)
        }
    }

    /**
     * This is the general table that getVehicleList uses to list vehicles. A VIN whose general
     * part is null is removed here and stops appearing in getVehicleList, even if other tables
     * still hold rows for it.
     */
    internal suspend fun saveGeneralVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.general == null
        }
            .map {
                it.vin
            }

        val vehicles: List<VehiclesEntity.VehicleGeneralEntity> = data.mapNotNull {
            // Unlike the other conversions, generalToEntity takes no VIN argument, so the entity's
            // key comes from the general object itself.
            it.general?.generalToEntity()
        }

        if (tempVins.isNotEmpty()) {
            vehicleGeneralDAO.deleteByVin(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            vehicleGeneralDAO.synchronize(vehicles)
        }
    }

    /**
     * VINs with null headUnit lose their head-unit row, and the rest are converted with
     * headUnitToEntity and synchronized.
     */
    internal suspend fun saveHeadUnitVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.headUnit == null
        }
            .map {
                it.vin
            }

        val vehicles: List<VehiclesEntity.VehicleHeadUnitEntity> = data.mapNotNull {
            it.headUnit?.headUnitToEntity(it.vin)
        }

        if (tempVins.isNotEmpty()) {
            vehicleHeadUnitDAO.deleteByVin(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            vehicleHeadUnitDAO.synchronize(vehicles)
        }
    }

    /**
     * VINs with null legacy data lose their legacy row, and the rest are converted with
     * legacyToEntity and synchronized.
     */
    internal suspend fun saveLegacyVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.legacy == null
        }
            .map {
                it.vin
            }

        val vehicles: List<VehiclesEntity.VehicleLegacyEntity> = data.mapNotNull {
            it.legacy?.legacyToEntity(it.vin)
        }

        if (tempVins.isNotEmpty()) {
            vehicleLegacyDAO.deleteByVin(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            vehicleLegacyDAO.synchronize(vehicles)
        }
    }

    /**
     * VINs with null other data are removed with deleteByVinList, and the rest are converted with
     * otherToEntity and synchronized.
     */
    internal suspend fun saveOtherVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.other == null
        }
            .map {
                it.vin
            }

        val vehicles: List<VehiclesEntity.VehicleOtherEntity> = data.mapNotNull {
            it.other?.otherToEntity(it.vin)
        }

        if (tempVins.isNotEmpty()) {
            vehicleOtherDAO.deleteByVinList(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            vehicleOtherDAO.synchronize(vehicles)
        }
    }

    /**
     * Uses the same VehicleLinksEntity type as connected support, but tagged
     * "personalized_settings" and stored through its own wrapper. Null personalizedSettings
     * deletes that VIN's rows.
     */
    internal suspend fun savePersonalizedSettingsVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.personalizedSettings == null
        }
            .map {
                it.vin
            }

        val vehicles: List<VehiclesEntity.VehicleLinksEntity> = data.mapNotNull {
            it.personalizedSettings?.linksToEntity(it.vin, "personalized_settings")
        }

        if (tempVins.isNotEmpty()) {
            vehiclePersonalizedSettingsDAO.deleteByVinList(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            vehiclePersonalizedSettingsDAO.synchronize(vehicles)
        }
    }

    /**
     * The remote part is stored as AlviRaEntity rows through alviRaDAO. VINs with null remote are
     * deleted, and the rest are converted with remoteToEntity and synchronized.
     */
    internal suspend fun saveRemoteVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        val tempVins = data.filter {
            it.remote == null
        }
            .map {
                it.vin
            }

        val vehicles: List<VehiclesEntity.AlviRaEntity> = data.mapNotNull {
            it.remote?.remoteToEntity(it.vin)
        }

        if (tempVins.isNotEmpty()) {
            alviRaDAO.deleteByVinList(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            alviRaDAO.synchronize(vehicles)
        }
    }

    // Subscriptions of every given vehicle are replaced, not only those without data
    internal suspend fun saveSubscriptionsVehicles(data: List<VehicleAggregator>) {
        if (data.isEmpty()) {
            return
        }

        // Takes every VIN, not just those with null subscriptions. For example, [A with
        // subscriptions, B without] deletes rows for both and then writes only A's, so B ends with
        // none.
        val tempVins = data.map {
            it.vin
        }

        // Entities are built only for vehicles that carry subscriptions; a null subscriptions part
        // contributes nothing after the delete.
        val vehicles: List<VehiclesEntity.VehicleSubscriptionsEntity> = data.mapNotNull {
            it.subscriptions?.subscriptionsToEntity(it.vin)
        }

        if (tempVins.isNotEmpty()) {
            vehicleSubscriptionsDAO.deleteByVinList(tempVins)
        }

        if (vehicles.isNotEmpty()) {
            vehicleSubscriptionsDAO.synchronize(vehicles)
        }
    }

}
