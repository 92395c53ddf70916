/*
 * Timeout levels in seconds: null for None, 45 for Warning and 75 for Blocking.
 */
package oneapp.domain.dto.melranix

enum class MelraNixTimeOut(val timeOutInSeconds: Long?) {
    None(null),
    Warning(45),
    Blocking(75)
}
