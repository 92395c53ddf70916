/*
 * Gson request body with one optional email string, which defaults to null.
 */
package oneapp.framework.network.models.privorio

import com.google.gson.annotations.SerializedName

data class RemoveTransferPrivoRioRequest(
	@SerializedName("email") val email: String? = null
)
