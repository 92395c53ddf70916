/*
 * Activity helpers for finding a navigation host and its controller by container id, reading
 * launch-intent extras, and hiding the soft keyboard. getParcelableExtraOrThrow passes a null
 * default to getParcelableOrDefault, so an absent, null or unreadable extra ends in a Throwable
 * carrying the given message.
 */
package oneapp.utils.extensions

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun AppCompatActivity.findNavController(@IdRes fragmentId: Int): NavController = findNavHostFragment(fragmentId).navController

/**
 * An unknown id gives null and the cast then throws, as it also does for a fragment of another
 * type.
 */
fun AppCompatActivity.findNavHostFragment(@IdRes fragmentId: Int): NavHostFragment = supportFragmentManager.findFragmentById(fragmentId) as NavHostFragment

fun <T : Parcelable> Activity.getParcelableExtraOrThrow(key: String, errorMessage: String): T = intent?.extras?.getParcelableOrDefault<T>(key, errorMessage, null) ?: throw Throwable(errorMessage)

fun Activity.hideKeyboard() {
    val view: View = window.decorView.findViewById(android.R.id.content)
    val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The launching intent's extra under key when it holds a T, otherwise defaultValue.
 */
inline fun <reified T> Activity.getExtra(key: String, defaultValue: T): T =
    intent?.extras?.get(key) as? T ?: defaultValue
