/*
 * Deletes key-info rows plus their linked screen, persona, lock and calibration rows.
 */
package oneapp.framework.sources.evreza

internal suspend fun deleteKeyInfoRows(source: EvreZaRoomSource, keyInfoIds: List<String>) {
    // Read before deletion because each row's vin and accountGuid locate its screen and persona
    // afterwards.
    val infos = source.evreZaInfoDAO.findByKeyInfoIds(keyInfoIds)
    source.evreZaInfoDAO.deleteByKeyInfoIds(keyInfoIds)
    for (info in infos) {
        source.evreZaScreenDAO.deleteScreenByVin(info.vin, info.accountGuid)
        source.evreZaPersonaDAO.deletePersonaByVin(info.vin, info.accountGuid)
    }
    // Locks and calibrations are deleted per requested id, including ids with no info row.
    for (keyInfoId in keyInfoIds) {
        source.evreZaSecurityLockDAO.deleteLockByKeyInfoId(keyInfoId)
        source.evreZaCalibrationDAO.deleteByKeyInfoId(keyInfoId)
    }
}
