/*
 * Holds two static helpers for login screens. One runs a block after a delay, tied to a lifecycle.
 * The other shows an indefinite Snackbar pinned to the top with a leading icon.
 */
package com.melneren.oneapp.util

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import app.resources.DimenIds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LoginUtil {
    @JvmStatic
    fun delayWith(lifecycleOwner: LifecycleOwner, delayTime: Long, onExecute: () -> Unit) {
        // lifecycleScope is cancelled when the owner is destroyed, so onExecute is skipped if that
        // happens before delayTime ends.
        lifecycleOwner.lifecycleScope.launch {
            delay(delayTime)
            onExecute()
        }
    }


    @JvmStatic
    fun showSnackbar(
        view: View,
        message: String,
        drawable: Int
    ): Snackbar {
        // LENGTH_INDEFINITE keeps it shown until dismissed, which is why the Snackbar is returned
        // to the caller.
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            .setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)

        (snackbar.view as Snackbar.SnackbarLayout).let {
            val snackbarTv =
                it.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            // drawable goes at the start side; 0 for the other three sides means no drawable
            // there.
            snackbarTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawable,
                0,
                0,
                0
            )
            snackbarTv.compoundDrawablePadding = snackbarTv.resources.getDimensionPixelOffset(DimenIds.lineSpace_big)
            (it.layoutParams as FrameLayout.LayoutParams).run {
                // Setting gravity to TOP moves the bar from its default bottom edge to the top of
                // its parent.
                gravity = Gravity.TOP
                it.layoutParams = this
            }

        }

        snackbar.show()
        return snackbar
    }
}
