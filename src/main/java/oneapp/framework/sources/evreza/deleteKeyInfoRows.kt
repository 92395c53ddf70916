package oneapp.framework.sources.evreza

internal suspend fun deleteKeyInfoRows(source: EvreZaRoomSource, keyInfoIds: List<String>) {
    // Rows are read before deletion because the screen and persona cleanup needs each row's vin
    // and accountGuid.
    val infos = source.infoDao.findByKeyInfoIds(keyInfoIds)
    source.infoDao.deleteByKeyInfoIds(keyInfoIds)
    for (info in infos) {
        source.screenDao.deleteScreenByVin(info.vin, info.accountGuid)
        source.personaDao.deletePersonaByVin(info.vin, info.accountGuid)
    }
    for (keyInfoId in keyInfoIds) {
        source.securityLockDao.deleteLockByKeyInfoId(keyInfoId)
        source.calibrationDao.deleteByKeyInfoId(keyInfoId)
    }
}
