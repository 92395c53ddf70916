/*
 * Lists status codes with English messages for SDK event callbacks. The failure codes are 1010 and
 * 1019 to 1021, so compare against these constants rather than a range.
 */
package com.zenrevo.junoappsdk.model

enum class SdkEventCode(val code: Int, val msg: String) {

    STATUS_CODE_SUCCESS(0, "Interface call succeeded (non-zero state call failed)"),//接口回调成功（非0状态call失败）

    STATUS_CODE_UNKNOWN(1010, "Unknown mistake"), //未知错误

    STATUS_CODE_NETWORK_NOT_CONNECTED(1019, "Network not connected"), //网络未连接

    STATUS_CODE_NO_PERMISSION(1020, "Unauthorized. OEM is not authorized for this function"), //无权限，OEM没有此功能的授权

    STATUS_CODE_DENIED_BY_CHARGER(1021, "Charger gun status does not allow this operation"), //充电枪的状态不允许此操作
}
