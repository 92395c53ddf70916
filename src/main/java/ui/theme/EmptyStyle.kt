/*
 * Exposes TypographyDefaults unchanged as a single instance marked @Immutable for Compose.
 */
package ui.theme

import androidx.compose.runtime.Immutable
import theme.typography.TypographyDefaults

@Immutable
object EmptyStyle : TypographyDefaults()
