package oneapp.framework.sources.welsavel

import banner.BannerRequest
import app.banner5.WelsaVelDataWithTimeGet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import profile.ProfileSource

/**
 * WelsaVelLocalSource
 *
 * Local (in-memory) implementation of ProfileSource that exposes a stateful
 * banner model through observeWelsaVelSeen().
 *
 * - Serves only data already held in memory.
 * - Exposes a StateFlow-based observer (hot stream).
 * - Reacts to updates pushed via validateProfile(...).
 * - Never performs any network or disk operations.
 */
internal class WelsaVelLocalSource:
    ProfileSource
{

    // ─────────────────────────────────────────────────────────────────────────────
    // INTERNAL STATE
    // ─────────────────────────────────────────────────────────────────────────────

    /**
     * Holds the most recent banner state (merged in by validateProfile()).
     * Initialized empty.
     */
    private val bannerState = MutableStateFlow(BannerRequest())

    /**
     * Holds the value last stored via updateProfile(). Initialized with no data
     * and a zero timestamp.
     */
    private var seenState = WelsaVelDataWithTimeGet(null, 0)

    // ─────────────────────────────────────────────────────────────────────────────
    // INTERFACE IMPLEMENTATION
    // ─────────────────────────────────────────────────────────────────────────────

    /**
     * Emits the current banner state and every later update, each wrapped
     * in a local success resource.
     */
    override fun observeProfile(): Flow<Resource<BannerRequest>> =
        bannerState.map {
            // Every emission is a local success, so this stream never yields an error or loading
            // state.
            Resource.Success(
                data = it,
                type = DataSource2.Local()
            )
        }

    /**
     * Returns the stored value in a local success resource.
     */
    override suspend fun getProfile(): Resource<WelsaVelDataWithTimeGet> {
        return Resource.Success(seenState, DataSource2.Local())
    }

    // Only replaces the stored value. bannerState is untouched, so observeWelsaVelSeen()
    // emits nothing for this call.
    override suspend fun updateProfile(data: WelsaVelDataWithTimeGet): Resource<WelsaVelDataWithTimeGet> {
        seenState = data
        return Resource.Success(data, DataSource2.Local())
    }

    /**
     * Merges the non-null fields of [data] into the current banner state.
     */
    override suspend fun validateProfile(data: BannerRequest): Resource<Boolean> {
        val existingState = bannerState.value

        // A null field in data keeps the current value, so this call can never reset a field to
        // null; only clearProfile() does.
        val newState = existingState.copy(
            message = data.message ?: existingState.message,
            serverDown = data.serverDown ?: existingState.serverDown,
            bannerId = data.bannerId ?: existingState.bannerId,
            isSeen = data.isSeen ?: existingState.isSeen,
            date = data.date ?: existingState.date
        )

        // StateFlow skips values equal to the current one, so a call where every field is null or
        // unchanged emits nothing.
        bannerState.value = newState

        return Resource.Success(
            data = true,
            type = DataSource2.Local()
        )
    }

    override suspend fun clearProfile(): Resource<Unit> {
        // Restores both states to their initial values; observers receive the empty BannerRequest.
        bannerState.value = BannerRequest()
        seenState = WelsaVelDataWithTimeGet(null, 0)
        return Resource.SuccessEmpty(
            type = DataSource2.Local()
        )
    }
}
