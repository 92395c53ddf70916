package rum

import com.datadog.android.rum.internal.domain.scope.RumViewScope
import java.util.UUID

/**
 * Contains information about a current Rum state.
 * @param applicationId the RUM application ID
 * @param sessionId the current RUM session ID
 * @param viewId the current RUM view ID
 * @param viewType the current RUM view type
 * @param actionId the current RUM action ID
 */
data class RumContext(
    val applicationId: String = NULL_UUID, val sessionId: String = NULL_UUID,
    val viewId: String? = null,
    val viewName: String? = null,
    val viewUrl: String? = null,
    val actionId: String? = null,
    val viewType: RumViewScope.RumViewType = RumViewScope.RumViewType.NONE
) {
    companion object {
        /**
         * Default for applicationId and sessionId, which are non-null, so compare against it to
         * detect an unset id.
         */
        val NULL_UUID = UUID(0, 0).toString()
    }
}
