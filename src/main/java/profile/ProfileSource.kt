/*
 * Declares profile access with suspend calls that fetch, validate, update and clear the profile,
 * while observeProfile streams it; every result comes wrapped in a Resource.
 */
package profile

import app.banner5.WelsaVelDataWithTimeGet
import banner.BannerRequest
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface ProfileSource : Source {

    suspend fun getProfile(): Resource<WelsaVelDataWithTimeGet>

    /**
     * Emits BannerRequest, which is not the type that getProfile returns.
     */
    fun observeProfile(): Flow<Resource<BannerRequest>>

    suspend fun validateProfile(data: BannerRequest): Resource<Boolean>

    suspend fun updateProfile(data: WelsaVelDataWithTimeGet): Resource<WelsaVelDataWithTimeGet>

    suspend fun clearProfile(): Resource<Unit>

}
