/*
 * Base activity that hides the soft keyboard when a touch starts outside the focused text field,
 * and lazily supplies a toast holder to subclasses.
 */
package org.forgerock.android.auth.ui

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import oneapp.design.widgets.toast.OAToastManager
import toast.ToastHolder

open class FRBaseActivity : AppCompatActivity() {
    /**
     * Created on the first getToastManager call, with this activity passed as both arguments.
     */
    private val toastManagerLazy: ToastHolder by lazy {
        OAToastManager(this, this)
    }

    /**
     * Compares the touch point with the field's bounds in the window. For an outside touch, it
     * turns focusability off so the field loses focus, then turns it back on in touch mode so a
     * later tap can focus it again.
     */
    private fun shouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
            } else {
                v.isFocusable = false
                v.isFocusableInTouchMode = true
                return true
            }
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a down event can hide the keyboard, and it still goes through normal dispatch.
        // Other actions go to the window first and then to onTouchEvent.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (shouldHideInput(v, ev)) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v?.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    protected fun getToastManager(): ToastHolder {
        return toastManagerLazy
    }
}
