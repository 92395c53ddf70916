/*
 * Wraps the Material 3 Card composable, forwarding shape, colors, elevation, border and
 * ColumnScope content to Card without changing them.
 */
package ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun CustomCard(modifier: Modifier = Modifier,
               shape: Shape = CardDefaults.shape,
               colors: CardColors = CardDefaults.cardColors(),
               elevation: CardElevation = CardDefaults.cardElevation(),
               border: BorderStroke? = null,
               content: @Composable ColumnScope.() -> Unit) {

    // Every argument is passed by name. When callers omit one, Card receives the defaults declared
    // above: CardDefaults values and no border.
    Card(modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        content = content)
}
