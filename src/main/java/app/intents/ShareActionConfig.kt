/*
 * Pairs the place data to share with the action origin.
 */
package app.intents

import app.domain.map.ShareData
import oneapp.utils.actions.ActionFrom

data class ShareActionConfig(
    val data: ShareData,
    val from: ActionFrom
)
