/*
 * Both callbacks receive nullable DKLib result and detail codes, so implementations must handle
 * null.
 */
package oneapp.evreza.core

import jp.co.brivovik.dklib.DKLib

interface EvreZaResultListener {
  fun onResultNotified(result: DKLib.NOT_RESULT_CODE?, detail: DKLib.NOT_DETAIL_CODE?)

  fun onDetailNotified(result: DKLib.NOT_RESULT_CODE?, detail: DKLib.NOT_DETAIL_CODE?)
}
