package oneapp.chargehistory

/**
 * One entry of the wall-box charge history list: a month's total consumption or one charging
 * session. Sealed, so the list maps every entry without an else branch.
 */
sealed interface WelviViaEntry
