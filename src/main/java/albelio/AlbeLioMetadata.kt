/*
 * Carries an AlbeLio enabled flag, status and optional flow type.
 */
package albelio

import oneapp.domain.dto.albelio.AlbeLioStatus

data class AlbeLioMetadata(
    val isAlbeLioEnabled: Boolean,
    val flowType: Int? = null,
    val status: AlbeLioStatus,
)
