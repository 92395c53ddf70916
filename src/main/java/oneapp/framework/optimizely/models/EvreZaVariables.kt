/*
 * Pairs two keys with guest variants, where guest is a suffix once and a prefix once.
 */
package oneapp.framework.optimizely.models

enum class EvreZaVariables(val key: String) {
  SHARE_RALTATO("share_raltato"),
  CALIBRATION("calibration"),
  SHARE_RALTATO_GUEST("share_raltato_guest"),
  GUEST_CALIBRATION("guest_calibration")
}
