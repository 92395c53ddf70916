/*
 * Single-method interface that builds an Intent for a settings screen from a Context.
 */
package evreza

import android.content.Context
import android.content.Intent

fun interface IntentFactory {

    fun createSettingsIntent(context: Context): Intent

}
