/*
 * Binds the command response base to the trip list payload type.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class UbiTripsResponse : ABaseCommandResponse<UbiTripsPayload>()
