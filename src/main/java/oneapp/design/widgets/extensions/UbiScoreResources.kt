/*
 * Maps a Score's numeric score to colors and to message string ids. The color functions use the
 * bands 0–50, 51–65 and everything else, with black for a null Score or a null score. The message
 * functions split 0–100 into five bands of twenty. For null or out-of-range scores they return 0,
 * which is not a valid resource id, so it means no message.
 */
package oneapp.design.widgets.extensions

import android.content.Context
import androidx.core.content.ContextCompat
import app.resources2.ColorResources
import jalnonia.Score
import app.resources3.StringResourceIds

/**
 * Example: 50 gives danger, 51 warning and 66 success. A negative score or one above 100 also
 * falls to else and gets the success color.
 */
fun Score?.ultralowScoreColor(context: Context) = when (this?.score) {
    null -> ContextCompat.getColor(context, ColorResources.OA_blackUltralow)
    in 0..50 -> ContextCompat.getColor(context, ColorResources.OA_dangerUltralow)
    in 51..65 -> ContextCompat.getColor(context, ColorResources.OA_warningUltralow)
    else -> ContextCompat.getColor(context, ColorResources.OA_successUltralow)
}

/**
 * Same bands as ultralowScoreColor, using the Full color shades.
 */
fun Score?.fullScoreColor(context: Context) = when (this?.score) {
    null -> ContextCompat.getColor(context, ColorResources.OA_blackFull)
    in 0..50 -> ContextCompat.getColor(context, ColorResources.OA_dangerFull)
    in 51..65 -> ContextCompat.getColor(context, ColorResources.OA_warningFull)
    else -> ContextCompat.getColor(context, ColorResources.OA_successFull)
}

/**
 * Example: 20 maps to message_1 and 21 to message_2. Null, -1 or 101 return 0.
 */
fun Score?.usageScoreMessage() = when (this?.score) {
    in 0..20 -> StringResourceIds.insurance_ubi_usage_score_message_1
    in 21..40 -> StringResourceIds.insurance_ubi_usage_score_message_2
    in 41..60 -> StringResourceIds.insurance_ubi_usage_score_message_3
    in 61..80 -> StringResourceIds.insurance_ubi_usage_score_message_4
    in 81..100 -> StringResourceIds.insurance_ubi_usage_score_message_5
    else -> 0
}

/**
 * Same five bands as usageScoreMessage, picking the speeding strings.
 */
fun Score?.speedingMessage() = when (this?.score) {
    in 0..20 -> StringResourceIds.insurance_ubi_speeding_message_1
    in 21..40 -> StringResourceIds.insurance_ubi_speeding_message_2
    in 41..60 -> StringResourceIds.insurance_ubi_speeding_message_3
    in 61..80 -> StringResourceIds.insurance_ubi_speeding_message_4
    in 81..100 -> StringResourceIds.insurance_ubi_speeding_message_5
    else -> 0
}

/**
 * Same five bands as usageScoreMessage, picking the acceleration strings.
 */
fun Score?.accelerationMessage() = when (this?.score) {
    in 0..20 -> StringResourceIds.insurance_ubi_acceleration_message_1
    in 21..40 -> StringResourceIds.insurance_ubi_acceleration_message_2
    in 41..60 -> StringResourceIds.insurance_ubi_acceleration_message_3
    in 61..80 -> StringResourceIds.insurance_ubi_acceleration_message_4
    in 81..100 -> StringResourceIds.insurance_ubi_acceleration_message_5
    else -> 0
}

/**
 * Same five bands as usageScoreMessage, picking the braking strings.
 */
fun Score?.brakingMessage() = when (this?.score) {
    in 0..20 -> StringResourceIds.insurance_ubi_braking_message_1
    in 21..40 -> StringResourceIds.insurance_ubi_braking_message_2
    in 41..60 -> StringResourceIds.insurance_ubi_braking_message_3
    in 61..80 -> StringResourceIds.insurance_ubi_braking_message_4
    in 81..100 -> StringResourceIds.insurance_ubi_braking_message_5
    else -> 0
}

/**
 * Same five bands as usageScoreMessage, picking the cornering strings.
 */
fun Score?.corneringMessage() = when (this?.score) {
    in 0..20 -> StringResourceIds.insurance_ubi_cornering_message_1
    in 21..40 -> StringResourceIds.insurance_ubi_cornering_message_2
    in 41..60 -> StringResourceIds.insurance_ubi_cornering_message_3
    in 61..80 -> StringResourceIds.insurance_ubi_cornering_message_4
    in 81..100 -> StringResourceIds.insurance_ubi_cornering_message_5
    else -> 0
}
