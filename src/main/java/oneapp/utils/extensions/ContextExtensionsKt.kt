/*
 * Extension helpers on Context and Resources for colors, dimensions, drawables, activity lookup,
 * theme attributes, main-thread dispatch and the soft keyboard. A color argument may be a color
 * resource ID or a theme attribute. resolveColorOrAttr tries the resource first, then the theme,
 * and ends in TRANSPARENT, and resolveColor and createColorStateList build on it. Activity lookup
 * follows the baseContext chain until it finds an Activity or reaches a context that is not a
 * ContextWrapper. runOnUiThread uses the single main-thread Handler held by MainHandler.
 */
@file:JvmName("ContextExtensionsKt")

package oneapp.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import oneapp.utils.bases.views.BaseActivity
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.logTrace

@ColorInt
private fun Context.resolveColor(@ColorRes @ColorInt colorAttr: Int): Int {
    val resolvedColor = resolveColorOrAttr(colorAttr)
    return if (resolvedColor != Color.TRANSPARENT) resolvedColor else colorAttr
}

@ColorInt
fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun Context.createColorStateList(
    disabledColor: Int,
    clickedColor: Int,
    normalColor: Int
): ColorStateList {
    // Order matters: a ColorStateList uses the first state set that matches, so the empty set must
    // stay last as the default. A disabled view gets disabledColor, an enabled focused view gets
    // clickedColor, and any other view gets normalColor.
    return ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        ),
        intArrayOf(
            resolveColor(disabledColor),
            resolveColor(clickedColor),
            resolveColor(normalColor)
        )
    )
}

fun Context.getDimen(@DimenRes dimen: Int) = resources.getDimension(dimen)

fun Context.getDimenPixelSize(@DimenRes dimen: Int) = resources.getDimensionPixelSize(dimen)

fun Context.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? =
    AppCompatResources.getDrawable(this, drawableResId)

fun Context.getLayoutInflater(): LayoutInflater {
    return getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
}

/**
 * Converts the given [Float] dp value [dps] to pixels, rounded to the nearest [Int].
 */
fun Context.dpToPx(dps: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, resources.displayMetrics).roundToInt()

/**
 * Converts the given [Int] dp value [dps] to pixels, rounded to the nearest [Int].
 */
fun Context.dpToPxInt(dps: Int) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(), resources.displayMetrics).roundToInt()

/**
 * Follows the baseContext chain and returns the first Activity. It returns null once it reaches a
 * context that is not a ContextWrapper, as with an Application context.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Returns null when the nearest Activity is not a BaseActivity; the search does not go on past it.
 */
fun Context.findBaseActivity(): BaseActivity? {
    val activity = findActivityRecursive(this, this)
    return activity as? BaseActivity
}

/**
 * Each call checks baseContext and, if it is a wrapper but not an Activity, calls itself on that
 * context's own baseContext, so the recursion is as deep as the wrapper chain.
 */
private fun findActivityRecursive(context: Context, baseContext: Context?): Activity? {
    if (baseContext == null) return null

    var activity: Activity? = null
    if (baseContext is ContextWrapper) {
        if (baseContext is Activity) {
            activity = baseContext
        }
        if (activity == null) {
            activity = findActivityRecursive(baseContext, baseContext.baseContext)
        }
    }

    return activity
}

fun Resources.decodeResource(
    @DrawableRes drawableResId: Int,
    options: BitmapFactory.Options? = null
): Bitmap? {
    return if (options == null) {
        BitmapFactory.decodeResource(this, drawableResId)
    } else {
        BitmapFactory.decodeResource(this, drawableResId, options)
    }
}

fun Context.resolveThemeAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs is true, so references are followed and data holds the final value. When the
    // attribute is not found, the Boolean result is ignored and data stays 0.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

fun Context.resolveColorOrAttr(@ColorRes @ColorInt color: Int): Int {
    // TRANSPARENT (0) is returned at once, without any lookup.
    return if (color == Color.TRANSPARENT) {
        Color.TRANSPARENT
    } else {
        try {
            getColorCompat(color)
        } catch (notResourceException: Exception) {
            // The failed resource lookup is logged, and the same value is then tried as a theme
            // attribute.
            javaClass.logTrace("Failed to fetch color, maybe attribute? $notResourceException")
            try {
                resolveThemeAttr(color)
            } catch (notAttributeException: Exception) {
                javaClass.logMessage("Failed to fetch color attribute, giving up.. $notAttributeException")
                Color.TRANSPARENT
            }
        }
    }
}

@Deprecated("only to use in old code")
fun Context.runOnUiThread(f: Context.() -> Unit) {
    // On the main thread f runs at once; on any other thread it is posted and runs later, so the
    // caller does not wait for it.
    if (Looper.getMainLooper() == Looper.myLooper()) f() else MainHandler.getHandler().post { f() }
}

fun Context.hideKeyboardForView(view: View) {
    // The receiver must be an Activity; any other Context fails this cast with ClassCastException.
    val inputMethodManager =
        (this as Activity).applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(targetView: View, inputMethodFlag: Int = InputMethodManager.SHOW_FORCED) {
    val inputMethodManager =
        applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(targetView, inputMethodFlag)
}

fun Context.hideKeyboard() {
    // Also needs an Activity receiver. Nothing happens when no view has focus, because the window
    // token comes from that view.
    val activity = this as Activity
    val view = activity.currentFocus
    if (view != null) {
        val inputMethodManager =
            activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
