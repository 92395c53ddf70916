/*
 * Sends a profile PIN reset to the remote PIN API as a RequestSource. The domain SetProfilePin is
 * converted to the API request and the call runs inside runSuspend, tagged as remote. A returned
 * response maps to a status holding true.
 */
package oneapp.framework.sources.accountsettings.profilepin

import command.response.CommandResponseStatus
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.mapToDomain
import oneapp.framework.transformations.toSetProfilePinRequest
import app.profile.SetProfilePin
import app.remote.PinApi
import app.domain.request.RequestSource

class PinRetrofitSource(
	private val pinServiceApi: PinApi
) : RequestSource {

	override suspend fun sendRequest(request: SetProfilePin): Resource<CommandResponseStatus<Boolean>> =
		runSuspend(DataSource2.Remote()) {
			// If pinReset returns null, the safe call skips mapping and the block yields null;
			// what runSuspend does with that null is decided outside this class.
			pinServiceApi
				.pinReset(
					request = request.toSetProfilePinRequest()
				)
				?.mapToDomain { true }
		}
}
