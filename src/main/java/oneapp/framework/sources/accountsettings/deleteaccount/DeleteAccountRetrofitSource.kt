/*
 * Runs the remote delete-account call as a status source inside runSuspend, tagged as a remote
 * data source, and maps any returned response to a domain status.
 */
package oneapp.framework.sources.accountsettings.deleteaccount

import command.response.CommandResponseStatus
import app.network.api.AccountApi
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.mapToDomain
import status.source.StatusSource

class DeleteAccountRetrofitSource(
	private val aggregatorUserServices: AccountApi
) : StatusSource {

	override suspend fun fetchEnabled(): Resource<CommandResponseStatus<Boolean>> =
		runSuspend(DataSource2.Remote()) {
			// A null reply from deleteAccount skips mapToDomain, so the block yields null.
			// Otherwise the lambda always supplies true instead of reading a value from the
			// response.
			aggregatorUserServices
				.deleteAccount()
				?.mapToDomain { true }
		}
}
