package oneapp.utils.extensions

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

/**
 * @return true if running on a version of Android which is API level 33 or higher
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
fun Any.isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * @return true if running on a version of Android which is API level 31 or higher
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
fun Any.isAtLeastS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/**
 * @return true if running on a version of Android which is API level 30 or higher
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
fun Any.isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/**
 * @return true if running on a version of Android which is API level 29 or higher
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
fun Any.isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * @return true if running on a version of Android which is API level 28 or higher
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
fun Any.isAtLeastP(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
