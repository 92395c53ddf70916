package oneapp.framework.network.models.contract

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * State of the charging contract: whether it is active and since when. Either may be absent.
 */
data class ContractStateResponse(
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("activationDate")
    val activationDate: DateTime? = null
)
