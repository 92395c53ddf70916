/*
 * Specializes ABaseCommandResponse with ClimateSettingsPayload as its type argument and adds no
 * members.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class ClimateSettingsResponse : ABaseCommandResponse<ClimateSettingsPayload>()
