package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

/** Response model for modifying EV charging schedule request. */
class EvModifyChargingScheduleResponse :
    ABaseCommandResponse<EvModifyChargingScheduleResponsePayload>()
