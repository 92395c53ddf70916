/*
 * Composable string lookups. In preview or inspection mode they return a fixed placeholder;
 * otherwise they fetch the StringResolver from the Koin container on each call and resolve the
 * resource id through it.
 */
package app.theme

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalInspectionMode
import app.strings.StringResolver
import org.koin.java.KoinJavaComponent

@Composable
@ReadOnlyComposable
fun getString(@StringRes id: Int): String {
    // This branch skips Koin, so previews render without it.
    return if (LocalInspectionMode.current) {
        "Preview text"
    } else {
        KoinJavaComponent.getKoin().get<StringResolver>().getStringValue(id)
    }
}

@Composable
@ReadOnlyComposable
fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String {
    return if (LocalInspectionMode.current) {
        "Preview text"
    } else {
        KoinJavaComponent.getKoin().get<StringResolver>().getFormattedString(id, *formatArgs)
    }
}
