/*
 * Speed categories that NetworkConnectionHelper reports to its callback.
 */
package elbenex.commonlib.networkconnect

enum class NetworkSpeed {
    LOW, NO_NETWORK, HIGHT
}
