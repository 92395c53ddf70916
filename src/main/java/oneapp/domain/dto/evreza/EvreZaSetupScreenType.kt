/*
 * Gives each setup screen a progress-indicator step, where -1 marks screens outside the numbered
 * steps, and an offset that defaults to 0.
 */
package oneapp.domain.dto.evreza

/** This class is used to map each state to the corresponding UI. */
enum class EvreZaSetupScreenType(val indicatorStep: Int, val shortFlowStepOffset: Int = 0) {
  UNKNOWN(indicatorStep = -1),
  INTRO(indicatorStep = -1),
  BIOMETRIC(indicatorStep = -1),
  PHONE_VERIFY(indicatorStep = -1),
  DOWNLOAD_KEY(indicatorStep = -1),
  PAIR_INTRO(indicatorStep = 1),
  PAIR_ENTER_VEHICLE(indicatorStep = 2),
  PAIR_TURN_ON_NEW_KEY(indicatorStep = 3),
  PAIR_KEY_FOB_NEW_KEY(indicatorStep = 4),
  /**
   * Shares step 4 with PAIR_KEY_FOB_NEW_KEY; 4 plus its offset of -1 gives 3.
   */
  PAIR_START_PAIRING(indicatorStep = 4, shortFlowStepOffset = -1),
  PAIR_CONNECT(indicatorStep = 5, shortFlowStepOffset = -1),
  COMPLETED(indicatorStep = -1)
}
