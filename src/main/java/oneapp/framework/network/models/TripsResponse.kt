/*
 * Specialises ABaseCommandResponse with TripsPayload as its type argument; the empty body adds
 * nothing.
 */
package oneapp.framework.network.models

import oneapp.framework.network.models.base.ABaseCommandResponse

class TripsResponse : ABaseCommandResponse<TripsPayload>() {
}
