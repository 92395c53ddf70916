/*
 * Immutable value holding a charger serial number together with its pincode.
 */
package sdk

public data class CDPincodeParams(
    /// 充电桩的唯一序列号
    val serialNumber: String,
    /// 充电桩界面登录码密码
    val pincode: String,
)
