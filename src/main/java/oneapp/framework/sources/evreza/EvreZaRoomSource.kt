/*
 * Serves EvreZa screens, key infos, security locks, calibration data, personas and guest vehicles
 * from local database DAO wrappers by implementing EvreZaRepository2. Every method hands its body
 * to runFlow or runSuspend tagged with DataSource2.Local(), and those helpers return the result as
 * a Resource. Reads convert stored entities to domain DTOs through the imported transformation
 * extensions. Writes convert DTOs to entities and return true once the DAO call has returned. Rows
 * are found by vin plus accountGuid, by keyInfoId or by account, and only deleteKeys groups
 * several DAO calls in one transaction through databaseObjectWrapper.
 */
package oneapp.framework.sources.evreza

import app.data.evreza.EvreZaRepository2
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.evreza.CalibrationAsset
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.EvreZaInfoBase
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.domain.dto.evreza.EvreZaScreen
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.framework.db.DatabaseObjectWrapper
import oneapp.framework.db.entities.evreza.EvreZaEntities
import oneapp.framework.db.wrapper.EvreZaCalibrationWrapper
import oneapp.framework.db.wrapper.EvreZaGuestVehicleDetailsWrapper
import oneapp.framework.db.wrapper.EvreZaGuestVehicleWrapper
import oneapp.framework.db.wrapper.EvreZaInfoWrapper
import oneapp.framework.db.wrapper.EvreZaPersonaInfoWrapper
import oneapp.framework.db.wrapper.EvreZaPersonaWrapper
import oneapp.framework.db.wrapper.EvreZaScreenWrapper
import oneapp.framework.db.wrapper.EvreZaSecurityLockWrapper
import oneapp.framework.transformations.toCalibrationData
import oneapp.framework.transformations.toCalibrationEntity
import oneapp.framework.transformations.toGuestVehicleEntity
import oneapp.framework.transformations.toInfoDto
import oneapp.framework.transformations.toKeyInfoData
import oneapp.framework.transformations.toPersonaDto
import oneapp.framework.transformations.toPersonaEntity
import oneapp.framework.transformations.toScreenData
import oneapp.framework.transformations.toScreenEntity
import oneapp.framework.transformations.toSecurityLockData
import oneapp.framework.transformations.toSecurityLockEntity
import oneapp.framework.transformations.toVehicleDetailsDto
import oneapp.framework.transformations.toVehicleDto

/**
 * EvreZaRoomSource - Local database source for EvreZa data.
 */
class EvreZaRoomSource(
    internal val evreZaScreenDAO: EvreZaScreenWrapper,
    internal val evreZaInfoDAO: EvreZaInfoWrapper,
    internal val evreZaSecurityLockDAO: EvreZaSecurityLockWrapper,
    internal val evreZaCalibrationDAO: EvreZaCalibrationWrapper,
    private val databaseObjectWrapper: DatabaseObjectWrapper,
    internal val evreZaPersonaDAO: EvreZaPersonaWrapper,
    private val evreZaPersonaInfoDAO: EvreZaPersonaInfoWrapper,
    private val evreZaGuestVehicleDAO: EvreZaGuestVehicleWrapper,
    private val evreZaGuestVehicleDetailsDAO: EvreZaGuestVehicleDetailsWrapper,
) : EvreZaRepository2 {

    override fun observeEvreZaScreen(
        vin: String,
        accountGuid: String,
    ): Flow<Resource<EvreZaScreen>> = runFlow(DataSource2.Local()) {
        // Each emission is either a screen entity or null when no row exists for this vin and
        // account, and the safe call keeps that null instead of converting it.
        evreZaScreenDAO.observeScreenForVin(vin, accountGuid)
            .map { it?.toScreenData() }
    }

    override suspend fun getEvreZaScreen(
        vin: String,
        accountGuid: String,
    ): Resource<EvreZaScreen> = runSuspend(DataSource2.Local()) {
        // A missing screen row yields null here rather than an exception.
        evreZaScreenDAO.findScreenByVin(vin, accountGuid)?.toScreenData()
    }

    override suspend fun saveEvreZaScreen(
        evreZaScreen: EvreZaScreen,
        accountGuid: String,
    ): Resource<Boolean> = runSuspend(DataSource2.Local()) {
        // The account guid is stamped onto the entity during conversion, so the same screen DTO
        // saved under two accounts becomes two separate rows keyed by account. The DAO's return
        // value is ignored.
        evreZaScreenDAO.insertOrUpdate(evreZaScreen.toScreenEntity(accountGuid))
        true
    }

    override suspend fun deleteKey(vin: String, accountGuid: String): Resource<Boolean> =
        runSuspend(DataSource2.Local()) {
            // Only the screen row for this vin and account is removed; key info, persona and
            // calibration rows stay in place.
            evreZaScreenDAO.deleteScreenByVin(vin, accountGuid)
            true
        }

    override suspend fun deleteKeys(keyInfoIds: List<String>): Resource<Boolean> =
        runSuspend(DataSource2.Local()) {
            // Removes the key infos together with their dependent data in one transaction
            databaseObjectWrapper.withPermanentDbTransaction {
                // Key info rows are deleted first in one batch call, then calibration data and
                // security locks one id at a time. All of it runs inside the same transaction.
                evreZaInfoDAO.deleteByKeyInfoIds(keyInfoIds)
                // With an empty id list both loops do nothing and the batch delete receives an
                // empty list.
                keyInfoIds.forEach { evreZaCalibrationDAO.deleteByKeyInfoId(it) }
                keyInfoIds.forEach { evreZaSecurityLockDAO.deleteLockByKeyInfoId(it) }
            }
            // The result is true only after the transaction block has returned.
            true
        }

    override suspend fun deleteKeyInfo(keyInfoId: String): Resource<Boolean> =
        runSuspend(DataSource2.Local()) {
            // This removes only the security lock rows tied to the id; key info and calibration
            // rows for that id are kept.
            evreZaSecurityLockDAO.deleteLockByKeyInfoId(keyInfoId)
            true
        }

    override suspend fun updateKeys(keysToUpdate: List<String>): Resource<Boolean> =
        runSuspend(DataSource2.Local()) {
            // Only rows that findByKeyInfoIds returns are rewritten, so ids with no stored row
            // produce no write. Each row is saved by its own call, outside any transaction.
            evreZaInfoDAO.findByKeyInfoIds(keysToUpdate).forEach {
                // The copy changes only uuid, so a row with keyInfoId "a" keeps its vin and
                // account but gets a fresh random UUID on every call.
                evreZaInfoDAO.insertOrUpdate(it.copy(uuid = UUID.randomUUID().toString()))
            }
            true
        }

    override suspend fun updateKey(
        vin: String,
        accountGuid: String,
        keyInfoId: String,
    ): Resource<Boolean> = runSuspend(DataSource2.Local()) {
        // A new entity is built from the arguments with a fresh random UUID and then written. The
        // first run discards the DAO's result, and the second run turns the chain into true.
        EvreZaEntities.EvreZaInfo(vin, accountGuid, keyInfoId, UUID.randomUUID().toString())
            .run { evreZaInfoDAO.insertOrUpdate(this) }.run { true }
    }

    override fun observeKeyInfo(
        vin: String,
        accountGuid: String,
    ): Flow<Resource<EvreZaInfoBase>> = runFlow(DataSource2.Local()) {
        // When no key info exists for the pair, the flow emits null rather than failing.
        evreZaInfoDAO.observeByVin(vin, accountGuid)
            .map { it?.toKeyInfoData() }
    }

    override fun observeKeysForVins(
        vinList: List<String>,
        accountGuid: String,
    ): Flow<Resource<List<EvreZaInfoBase>>> = runFlow(DataSource2.Local()) {
        // Each emitted list is converted element by element, so an empty vin list or no matches
        // gives an empty list.
        evreZaInfoDAO.observeByVinList(vinList, accountGuid)
            .map { infos -> infos.map { it.toKeyInfoData() } }
    }

    override suspend fun getKeyInfo(
        vin: String,
        accountGuid: String,
    ): Resource<EvreZaInfoBase> = runSuspend(DataSource2.Local()) {
        // Unlike the other getters, a missing key info row does not map to null but throws
        // DKInternalException with MissingKeyInfoID. That exception is thrown inside the
        // runSuspend block.
        evreZaInfoDAO.findByVinAndAccount(vin, accountGuid)?.toKeyInfoData() ?: throw DKInternalException(
            EvreZaError.MissingKeyInfoID,
        )
    }

    override suspend fun getKeyInfoList(): Resource<List<EvreZaInfoBase>> =
        runSuspend(DataSource2.Local()) {
            // Returns key infos for every vin and account stored, not filtered by either.
            evreZaInfoDAO.findAll().map { it.toKeyInfoData() }
        }

    override suspend fun saveCalibrationAsset(
        data: CalibrationAsset,
    ): Resource<Boolean> = runSuspend(DataSource2.Local()) {
        // Calibration assets are stored as security lock rows, which is why getCalibrationAssets
        // reads them back from the lock DAO.
        evreZaSecurityLockDAO.insertOrUpdate(data.toSecurityLockEntity())
        true
    }

    override suspend fun getCalibrationAssets(): Resource<List<CalibrationAsset>> =
        runSuspend(DataSource2.Local()) {
            // Every stored lock is returned as a CalibrationAsset; an empty table gives an empty
            // list.
            evreZaSecurityLockDAO.getAllLocks().map { it.toSecurityLockData() }
        }

    // region Personas

    /**
     * Returns a Flow of [Resource] with the personas of a specific pairing
     */
    override fun observeKeys(vin: String, accountGuid: String): Flow<Resource<List<EvreZaPersona>>> =
        runFlow(DataSource2.Local()) {
            // Each emitted persona list is converted element by element to DTOs; relations without a
            // persona row are skipped.
            evreZaPersonaDAO.observePersonasByVin(vin, accountGuid).map { personas -> personas.mapPersonas() }
        }

    override suspend fun saveKeysForVin(
        vin: String,
        accountGuid: String,
        list: List<EvreZaPersona>,
    ): Resource<Boolean> = runSuspend(DataSource2.Local()) {
        // Every persona gets the same accountGuid during conversion; vin is passed separately to
        // the synchronize call.
        val personaList = list.map {
            it.toPersonaEntity(accountGuid)
        }
        evreZaPersonaDAO.synchronizePersonas(vin, accountGuid, personaList)
        true
    }

    override suspend fun saveKeys(
        list: List<EvreZaPersona>,
        accountGuid: String,
    ): Resource<Boolean> = runSuspend(DataSource2.Local()) {
        // Unlike saveKeysForVin, no vin is passed here, so the entities are written through
        // insertOrUpdatePersonas as they are. The second run discards the DAO result and yields
        // true.
        list.map { it.toPersonaEntity(accountGuid) }
            .run { evreZaPersonaDAO.insertOrUpdatePersonas(this) }
            .run { true }
    }

    override suspend fun getPersonaInfo(personaId: String): Resource<EvreZaPersonaInfo> =
        runSuspend(DataSource2.Local()) {
            // A persona without an info row yields null.
            evreZaPersonaInfoDAO.findInfoByPersonaId(personaId)?.toInfoDto()
        }

    // endregion

    // region GuestVehicles
    override fun observeGuestVehicles(accountGuid: String): Flow<Resource<List<EvreZaGuestVehicle>>> =
        runFlow(DataSource2.Local()) {
            // Vehicles for which withRelations returns null are dropped by mapNotNull, so an
            // emitted list can be shorter than the rows stored for the account.
            evreZaGuestVehicleDAO.observeByAccount(accountGuid)
                .map { vehicles -> vehicles.mapNotNull { it.withRelations()?.toVehicleDto() } }
        }

    override suspend fun getGuestVehicles(accountGuid: String): Resource<List<EvreZaGuestVehicle>> =
        runSuspend(DataSource2.Local()) {
            // Same filtering as observeGuestVehicles, but read once instead of observed.
            evreZaGuestVehicleDAO
                .findByAccount(accountGuid)
                .mapNotNull { it.withRelations()?.toVehicleDto() }
        }

    override suspend fun updateGuestVehicles(
        accountGuid: String,
        list: List<EvreZaGuestVehicle>,
    ): Resource<Boolean> = runSuspend(DataSource2.Local()) {
        // The whole converted list is handed to the DAO together with the account guid in a single
        // call.
        evreZaGuestVehicleDAO.synchronizeByAccount(accountGuid, list.map { it.toGuestVehicleEntity() })
        true
    }

    override suspend fun getKeyOwnerDetails(vin: String): Resource<EvreZaGuestVehicle.Details> =
        runSuspend(DataSource2.Local()) {
            // A missing row maps to null, like the other getters.
            evreZaGuestVehicleDetailsDAO.findByVin(vin)?.toVehicleDetailsDto()
        }

    override suspend fun addGuestVehicle(guestVehicle: EvreZaGuestVehicle): Resource<Boolean> =
        runSuspend(DataSource2.Local()) {
            // The single vehicle is wrapped in a one-element list because this insertOrUpdate
            // takes a list.
            evreZaGuestVehicleDAO.insertOrUpdate(listOf(guestVehicle.toGuestVehicleEntity()))
            true
        }

    // endregion

    // region Calibration entity
    override suspend fun getCalibrationData(keyInfoId: String): Resource<EvreZaCalibrationData> =
        runSuspend(DataSource2.Local()) {
            // The DAO returns a list for the id, and only its first element is used. An empty list
            // gives null, and any further rows for the same id are ignored.
            evreZaCalibrationDAO.findByKeyInfoId(keyInfoId)
                .firstOrNull()
                ?.toCalibrationData()
        }

    override suspend fun saveCalibrationData(
        data: EvreZaCalibrationData
    ): Resource<Boolean> = runSuspend(DataSource2.Local()) {
        // The converted entity is written in one call, and its return value is ignored before true
        // is returned.
        evreZaCalibrationDAO.insertOrUpdate(data.toCalibrationEntity() )
        true
    }

    // endregion
}
