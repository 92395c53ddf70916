/*
 * Declares the contract for keys, guest vehicles, screen state and calibration records, mostly
 * scoped by VIN and account GUID. One-shot reads and writes are suspend functions returning a
 * Resource, while the observe methods are plain functions returning a Flow of Resource that
 * callers collect for updates. Every write call reports only a Boolean outcome.
 */
package app.data.evreza

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.EvreZaCalibrationData
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.dto.evreza.EvreZaInfoBase
import oneapp.domain.dto.evreza.EvreZaPersona
import oneapp.domain.dto.evreza.EvreZaPersonaInfo
import oneapp.domain.dto.evreza.EvreZaScreen
import oneapp.domain.dto.evreza.CalibrationAsset
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface EvreZaRepository2 : Source {
    suspend fun getKeyOwnerDetails(vin: String): Resource<EvreZaGuestVehicle.Details>
    suspend fun addGuestVehicle(guestVehicle: EvreZaGuestVehicle): Resource<Boolean>
    suspend fun deleteKey(vin: String, accountGuid: String): Resource<Boolean>
    /**
     * saveKeys takes only an account GUID, while saveKeysForVin also takes a VIN and puts the list
     * last.
     */
    suspend fun saveKeys(list: List<EvreZaPersona>, accountGuid: String): Resource<Boolean>
    suspend fun saveKeysForVin(
        vin: String,
        accountGuid: String,
        list: List<EvreZaPersona>
    ): Resource<Boolean>

    suspend fun updateKey(vin: String, accountGuid: String, keyInfoId: String): Resource<Boolean>
    fun observeKeys(vin: String, accountGuid: String): Flow<Resource<List<EvreZaPersona>>>
    /**
     * Takes bare string identifiers with no VIN or account GUID, unlike updateKey.
     */
    suspend fun updateKeys(keysToUpdate: List<String>): Resource<Boolean>
    suspend fun getEvreZaScreen(
        vin: String,
        accountGuid: String
    ): Resource<EvreZaScreen>

    /**
     * accountGuid comes first here, but last in saveEvreZaScreen below.
     */
    suspend fun updateGuestVehicles(
        accountGuid: String,
        list: List<EvreZaGuestVehicle>
    ): Resource<Boolean>

    suspend fun saveEvreZaScreen(
        evreZaScreen: EvreZaScreen,
        accountGuid: String
    ): Resource<Boolean>

    suspend fun getGuestVehicles(accountGuid: String): Resource<List<EvreZaGuestVehicle>>
    /**
     * Returns EvreZaInfoBase, not the EvreZaInfo that getKeyInfo in EvreZaPersonaRepository
     * returns.
     */
    suspend fun getKeyInfo(vin: String, accountGuid: String): Resource<EvreZaInfoBase>
    suspend fun getKeyInfoList(): Resource<List<EvreZaInfoBase>>
    suspend fun getPersonaInfo(personaId: String): Resource<EvreZaPersonaInfo>
    fun observeEvreZaScreen(
        vin: String,
        accountGuid: String
    ): Flow<Resource<EvreZaScreen>>

    /**
     * One stream covers every VIN in vinList and emits a single list.
     */
    fun observeKeysForVins(
        vinList: List<String>,
        accountGuid: String
    ): Flow<Resource<List<EvreZaInfoBase>>>

    fun observeGuestVehicles(accountGuid: String): Flow<Resource<List<EvreZaGuestVehicle>>>

    fun observeKeyInfo(vin: String, accountGuid: String): Flow<Resource<EvreZaInfoBase>>

    /**
     * Returns a Boolean here, whereas deleteKeyInfo in EvreZaPersonaRepository returns an action
     * result; deleteKeys is the batch form.
     */
    suspend fun deleteKeyInfo(keyInfoId: String): Resource<Boolean>
    suspend fun deleteKeys(keyInfoIds: List<String>): Resource<Boolean>
    suspend fun getCalibrationAssets(): Resource<List<CalibrationAsset>>
    suspend fun saveCalibrationAsset(data: CalibrationAsset): Resource<Boolean>
    /**
     * Calibration data is fetched per keyInfoId, while calibration assets are listed without any
     * key.
     */
    suspend fun getCalibrationData(keyInfoId: String): Resource<EvreZaCalibrationData>
    suspend fun saveCalibrationData(data: EvreZaCalibrationData): Resource<Boolean>
}
