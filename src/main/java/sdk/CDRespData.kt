/*
 * Generic response carrying a status code, a message, an optional command type and an optional
 * payload.
 */
package sdk

import com.zenrevo.junoappsdk.enums.CDCmdType

public data class CDRespData<T>(
    val code: Int,
    val msg: String,
    val cmdType: CDCmdType?,
    val data: T?
)
