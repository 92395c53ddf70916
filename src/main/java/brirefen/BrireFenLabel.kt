package brirefen

import oneapp.domain.dto.unifiedmap.filters.FilterChargingStationBrireFen

internal fun FilterChargingStationBrireFen.toSpeedLabel(): String {
    // Only S100andMore gets a "+" prefix; other speeds print brireFen unchanged.
    return if (this == FilterChargingStationBrireFen.S100andMore)
        "+${brireFen}"
    else "${brireFen}"
}
