/*
 * Defines one shared splash screen configuration: logo sizes, padding under the secondary logo,
 * two background colours and the secondary logo drawable.
 */
package ui.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import splashScreen.SplashScreenData2

/**
 * The suppression covers the literal sizes and colour values written inline below.
 */
@Suppress("MagicNumber")
val splashStyle = SplashScreenData2(
    mainLogoSize = DpSize(width = 168.dp, height = 22.dp),
    backgroundColor = Color(0xFF014E98),
    secondaryLogoSize = DpSize(width = 133.dp, height = 65.dp),
    secondaryLogoPadding = PaddingValues(bottom = 12.dp),
    secondaryBackgroundColor = Color(0xFF023261),
    secondaryLogoDrawableRes = DrawableIds.oa_logo_splash_secondary
)
