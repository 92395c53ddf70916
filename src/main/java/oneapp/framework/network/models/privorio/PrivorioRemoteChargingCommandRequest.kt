/*
 * Gson request body carrying a single command string under the "command" key.
 */
package oneapp.framework.network.models.privorio

import com.google.gson.annotations.SerializedName

data class PrivorioRemoteChargingCommandRequest(

	@SerializedName("command")
	val command: String,

	)
