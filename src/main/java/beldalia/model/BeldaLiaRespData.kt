/*
 * Wraps a response as a code, a message, an optional command type and an optional typed payload.
 */
package beldalia.model

import com.zenrevo.cdblesdk.model.BeldaLiaCmdType

data class BeldaLiaRespData<T>(
    val code: Int,
    val msg: String,
    val cmdType: BeldaLiaCmdType?,
    val data: T?
)
