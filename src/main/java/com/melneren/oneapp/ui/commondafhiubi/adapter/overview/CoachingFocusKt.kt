/*
 * Translates a numeric coaching focus index into the string resource id of its message.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import app.resources3.StringResourceIds

/**
 * Maps 1 through 18 onto the coaching focus message with the same number, so 7 gives message_7.
 * Any other value returns 0, including 0, negatives and 19. Callers must check the range first if
 * they want to tell "no message" apart; OverviewBuilder.addCoachingFocus does this with its 1..18
 * guard.
 */
fun getCoachingFocusMessage(coachingFocus: Int): Int {
    return when (coachingFocus) {
        1 -> StringResourceIds.drivepulse_coaching_focus_message_1
        2 -> StringResourceIds.drivepulse_coaching_focus_message_2
        3 -> StringResourceIds.drivepulse_coaching_focus_message_3
        4 -> StringResourceIds.drivepulse_coaching_focus_message_4
        5 -> StringResourceIds.drivepulse_coaching_focus_message_5
        6 -> StringResourceIds.drivepulse_coaching_focus_message_6
        7 -> StringResourceIds.drivepulse_coaching_focus_message_7
        8 -> StringResourceIds.drivepulse_coaching_focus_message_8
        9 -> StringResourceIds.drivepulse_coaching_focus_message_9
        10 -> StringResourceIds.drivepulse_coaching_focus_message_10
        11 -> StringResourceIds.drivepulse_coaching_focus_message_11
        12 -> StringResourceIds.drivepulse_coaching_focus_message_12
        13 -> StringResourceIds.drivepulse_coaching_focus_message_13
        14 -> StringResourceIds.drivepulse_coaching_focus_message_14
        15 -> StringResourceIds.drivepulse_coaching_focus_message_15
        16 -> StringResourceIds.drivepulse_coaching_focus_message_16
        17 -> StringResourceIds.drivepulse_coaching_focus_message_17
        18 -> StringResourceIds.drivepulse_coaching_focus_message_18
        else -> 0
    }
}
