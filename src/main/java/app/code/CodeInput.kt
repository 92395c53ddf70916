/*
 * Draws a numeric code entry as a row of bordered boxes, one per digit, in place of the visible
 * text of a single text field, and optionally wraps it with a title and footnote lines. The caller
 * owns the code string: CodeInput forwards only accepted edits through onCodeChange and redraws
 * every box from enteredCode. Focus state from the shared interaction source decides which box is
 * highlighted, and isError switches borders, digits and footnotes to error colours. The keyboard's
 * Done action hides the keyboard and then calls onDoneClicked.
 */
package app.code

import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.progress.ValueHolder
import app.res.DrawableIds
import app.theme.AppTheme
import app.ui.text.StyledText
import ui.theme.EmptyStyle

/**
 * Edits that contain a non-digit or exceed maxLength are dropped without a callback, so the field
 * keeps showing the previous enteredCode.
 */
@Composable
fun CodeInput(
    modifier: Modifier = Modifier,
    maxLength: Int,
    enteredCode: String,
    isError: Boolean,
    onCodeChange: (String) -> Unit,
    onDoneClicked: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val editModeSource = remember { MutableInteractionSource() }
    // Focus of the text field is read from the interaction source passed to BasicTextField below,
    // so the current-digit highlight appears only while the field is being edited.
    val isEditModeOn = editModeSource.collectIsFocusedAsState()
    // The value is rebuilt on each recomposition with the cursor at the end, so the cursor or a
    // selection the user moves is reset; for "123" the range is TextRange(3).
    val fieldValue = TextFieldValue(enteredCode, TextRange(enteredCode.length))
    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Number
    )
    // The keyboard is hidden before the caller's callback runs, so the keyboard is already
    // dismissed when onDoneClicked reacts.
    val keyboardActions = KeyboardActions(
        onDone = {
            keyboardController?.hide()
            onDoneClicked()
        }
    )

    BasicTextField(
        value = fieldValue,
        onValueChange = { value ->
            if (TextUtils.isDigitsOnly(value.text) && (value.text.length <= maxLength)) {
                onCodeChange(value.text)
            }
        },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = editModeSource,
        // One box per digit is drawn instead of the inner text field
        decorationBox = {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(
                        space = 8.dp,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.Top
                ) {
                    (0 until maxLength).forEach { index ->
                        val isCurrentCodeDigit = isEditModeOn.value && (index == enteredCode.length)
                        // In error state every box gets the thicker border, whether or not it is
                        // the current digit.
                        val digitBorderWidth = if (isError || isCurrentCodeDigit) 2.dp else 1.dp
                        val digitBorderColor = if (isError) AppTheme.colors.error else AppTheme.colors.content
                        Box(
                            modifier = Modifier
                                .height(56.sp.toDp())
                                .width(48.sp.toDp())
                                .background(AppTheme.colors.fieldBackground)
                                .border(
                                    border = BorderStroke(digitBorderWidth, digitBorderColor),
                                    shape = RoundedCornerShape(8.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Boxes past the end of enteredCode show an empty string, so a partly
                            // entered code leaves the trailing boxes blank.
                            val digitText =
                                if ((index < maxLength) && (index < enteredCode.length)) {
                                    enteredCode[index].toString()
                                } else {
                                    ""
                                }
                            val digitTextColor = if (isError) AppTheme.colors.error else AppTheme.colors.content

                            StyledText(
                                text = digitText,
                                color = digitTextColor,
                                style = EmptyStyle.body,
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Wraps CodeInput with a title above it and the footnotes below it, with a default length of six
 * digits.
 */
@Composable
fun CodeInputWithFootnotes(
    modifier: Modifier = Modifier,
    maxLength: Int = 6,
    title: String,
    enteredCode: String,
    footnotes: ValueHolder<List<String>>,
    isError: Boolean,
    onCodeChange: (String) -> Unit,
    onDoneClicked: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StyledText(
            text = title,
            modifier = Modifier.padding(bottom = 24.dp),
            color = AppTheme.colors.content,
            style = EmptyStyle.title1Regular,
        )
        CodeInput(
            Modifier.fillMaxWidth(),
            maxLength,
            enteredCode,
            isError,
            onCodeChange,
            onDoneClicked
        )
        // The 24dp gap is added only when there is at least one footnote, so an empty list leaves
        // nothing under the field.
        if (footnotes.value.isNotEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
        }
        footnotes.value.forEachIndexed { index, footnote ->
            Row(
                horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // In error state each footnote line gets an error icon and switches to body style
                // in the error colour.
                if (isError) {
                    Icon(
                        painter = painterResource(DrawableIds.oa_ic_error),
                        contentDescription = null,
                        modifier = Modifier.size(17.dp),
                        tint = AppTheme.colors.error
                    )
                }
                StyledText(
                    text = footnote,
                    color = if (isError) AppTheme.colors.error else AppTheme.colors.secondaryContent,
                    style = if (isError) EmptyStyle.body else EmptyStyle.footnote,
                )
            }
            // Footnotes are separated by 8dp gaps with none after the last, so three footnotes
            // produce two spacers.
            if (index < footnotes.value.lastIndex) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Composable because it reads LocalDensity; inside the with block, toDp resolves to the Density
 * member applied to this TextUnit, not to this extension itself.
 */
@Composable
fun TextUnit.toDp(): Dp {
    return with(LocalDensity.current) { toDp() }
}
