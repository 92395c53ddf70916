/*
 * Shows the personal-info settings screen: the entry composable collects the view model's state
 * and one-off effects, fires an Initialize event once, and hands the state to a stateless content
 * composable. The content draws a scrolling form with name fields, email, phone and user-name
 * rows, a language selector and a text with a tappable link, plus a bottom action button. User
 * input goes back to the view model as PersonalInfoEvent values, while navigation goes straight to
 * navigationHandler as NavEvent values. The view model is the only owner of state, and the
 * composables only read it and dispatch events.
 */
package oneapp.app.ui.accountsettings.personalinfo.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melneren.oneapp.base.compose.screen.BaseScreen
import com.melneren.oneapp.base.compose.screen.ScreenAnalytics
import com.melneren.oneapp.base.compose.utils.CollectSideEffect
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens
import app.theme.getString
import app.ui.ButtonSpecs
import app.ui.ListItemControl
import app.ui.text.StyledText
import app.ui.topbar.TopBar
import app.resources3.StringResourceIds
import app.dialog.showPreview
import app.intents.IntentLauncher
import uistate.UiState
import ui.coloredBox
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.button.buttonList
import oneapp.app.ui.accountsettings.personalinfo.NavEvent
import oneapp.app.ui.accountsettings.personalinfo.common.LanguageSelector.LanguageSelectorContent as LanguageSelector
import oneapp.app.ui.accountsettings.personalinfo.common.PersonalInfoRow.PersonalInfoRowContent as PersonalInfoRow
import oneapp.app.ui.accountsettings.personalinfo.common.PersonalInfoTextField.PersonalInfoTextField
import app.util4.AnalyticsTracker
import org.koin.androidx.compose.koinViewModel

@Composable
fun PersonalInfoMainScreen(
    navigationHandler: (NavEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PersonalInfoViewModel = koinViewModel<PersonalInfoMainVM>(),
) {
    // Collects the state flow only while the lifecycle is at least STARTED, so updates stop when
    // the screen is in the background, and each new state causes a recomposition.
    val currentState by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the view model, so Initialize is sent once when the screen enters composition and
    // again only if a different view model instance is supplied, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.onEvent(PersonalInfoViewModel.PersonalInfoEvent.Initialize) }
    // One-off effects are handled here, not kept in state, so a close request is acted on once.
    // CloseScreen is mapped to the same FinishActivity event as the back arrow.
    CollectSideEffect(viewModel.effects) {
        when (it) {
            PersonalInfoViewModel.PersonalInfoEffect.CloseScreen -> navigationHandler(NavEvent.FinishActivity)
        }
    }
    BaseScreen(viewModel = viewModel)
    ScreenAnalytics(viewModel)
    // Passes a bound reference to onEvent so the content composable stays stateless and can be
    // previewed or tested with any event handler.
    PersonalInfoContent(currentState, viewModel::onEvent, navigationHandler, modifier)
}

@Composable
private fun PersonalInfoContent(
    state: PersonalInfoViewModel.PersonalInfoState,
    eventHandler: (PersonalInfoViewModel.PersonalInfoEvent) -> Unit,
    navigationHandler: (NavEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read during composition because the click lambda further down is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current
    val buttonSizeTokens = DesignTokens.ButtonSizeTokens
    // The dialog composable is called on every recomposition of the content, before the Scaffold,
    // with whatever dialogState the view model holds at that moment.
    PersonalInfoDialog(state.dialogState)

    Scaffold(modifier,
        topBar = {
            TopBar(modifier,
                title = state.title,
                navigationIconRes = DrawableIds.oa_ic_back,
                onNavigationClick = { navigationHandler(NavEvent.FinishActivity) })
        },
        bottomBar = {
            buttonList(
                listOf(
                    ButtonSpecs(
                        state.bottomButtonState.label,
                        state.bottomButtonState.enabled,
                        ButtonType.Primary
                    ) {
                        // The button's label and enabled flag both come from bottomButtonState, so
                        // the view model decides when saving is allowed. This only reports the
                        // click.
                        eventHandler(PersonalInfoViewModel.PersonalInfoEvent.UpdateButtonClick)
                    }
                ),
                modifier = modifier.fillMaxWidth()
            )
        },
        containerColor = AppTheme.colors.background,
        content = { paddingValues ->
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = DesignTokens.Spacing.small)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The section heading is limited to one line and ends with an ellipsis if it is
                // too long.
                StyledText(
                    text = getString(StringResourceIds.personal_details_contact_data_title),
                    modifier = Modifier.padding(horizontal = DesignTokens.Spacing.small),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.heading,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                StyledText(
                    text = getString(StringResourceIds.personal_details_contact_data_text),
                    modifier = Modifier.padding(
                        horizontal = DesignTokens.Spacing.small,
                        vertical = DesignTokens.Spacing.large
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Each edit is sent as a FirstNameTextChange carrying the new text. The field is
                // driven by state.firstNameInputState, which the view model supplies.
                PersonalInfoTextField(
                    state = state.firstNameInputState,
                    modifier = Modifier.padding(horizontal = DesignTokens.Spacing.small),
                    onTextChanged = { eventHandler(PersonalInfoViewModel.PersonalInfoEvent.FirstNameTextChange(it)) }
                )

                // Same pattern as the first-name field, but sent as LastNameTextChange events.
                PersonalInfoTextField(
                    state = state.lastNameInputState,
                    modifier = Modifier.padding(horizontal = DesignTokens.Spacing.small),
                    onTextChanged = { eventHandler(PersonalInfoViewModel.PersonalInfoEvent.LastNameTextChange(it)) }
                )

                // Email and phone editing go straight to navigation and skip the view model, so no
                // state changes before the edit screen opens.
                PersonalInfoRow(
                    state = state.emailButtonState,
                    onClick = { navigationHandler(NavEvent.EditEmail) })

                PersonalInfoRow(
                    state = state.phoneButtonState,
                    onClick = { navigationHandler(NavEvent.EditPhone) })

                // The user-name row has no click handler and uses a Header2 trailing control, so
                // it only displays the value.
                PersonalInfoRow(
                    state = state.userNameButtonState,
                    trailing = ListItemControl.Header2
                )

                StyledText(
                    text = getString(StringResourceIds.personalDetails_profileName_description),
                    modifier = Modifier.padding(
                        horizontal = DesignTokens.Spacing.small
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                    overflow = TextOverflow.Ellipsis
                )
                // Separates the contact section from the language section, with small padding on
                // both axes.
                coloredBox(
                    Modifier.padding(
                        horizontal = DesignTokens.Spacing.small,
                        vertical = DesignTokens.Spacing.small
                    )
                )

                StyledText(
                    text = getString(StringResourceIds.language_settings_title),
                    modifier = Modifier.padding(horizontal = DesignTokens.Spacing.small),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.heading,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                StyledText(
                    text = getString(StringResourceIds.language_settings_info),
                    modifier = Modifier.padding(
                        horizontal = DesignTokens.Spacing.small,
                        vertical = DesignTokens.Spacing.large
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                    overflow = TextOverflow.Ellipsis,
                )

                // The selector gets the whole screen state. Picking an option is sent as
                // LanguageSelected and does not change anything locally.
                LanguageSelector(
                    state,
                    Modifier.padding(
                        horizontal = DesignTokens.Spacing.small
                    )
                ) { selectedLanguage ->
                    eventHandler(PersonalInfoViewModel.PersonalInfoEvent.LanguageSelected(selectedLanguage))
                }
                StyledText(
                    text = getString(StringResourceIds.language_settings_preferred_language_info),
                    modifier = Modifier.padding(horizontal = DesignTokens.Spacing.small),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                    overflow = TextOverflow.Ellipsis
                )

                coloredBox(
                    Modifier.padding(
                        horizontal = DesignTokens.Spacing.small,
                        vertical = DesignTokens.Spacing.small
                    )
                )

                StyledText(
                    text = getString(StringResourceIds.language_settings_app_language_title),
                    modifier = Modifier.padding(horizontal = DesignTokens.Spacing.small),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.heading,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // linkText is the full sentence shown to the user, and action is the phrase inside
                // it that should become tappable.
                val linkText = getString(StringResourceIds.language_settings_app_language_info)
                val action = getString(StringResourceIds.language_settings_app_language_info_link)
                // Splits before and after each occurrence of the link text, keeping it as its own part
                val splitRegex = "((?=$action)|(?<=$action))".toRegex()
                // Rebuilds the sentence piece by piece in its original order, so the text reads
                // the same, but the action phrase is styled and tagged.
                val annotatedString = buildAnnotatedString {
                    // Example: "Change it in settings now" with action "settings" splits into
                    // "Change it in ", "settings" and " now". Only the middle piece equals action
                    // and gets the link treatment.
                    linkText.split(splitRegex).forEach {
                        if (it == action) {
                            // The click handler checks only the "LINK" tag; the annotation's value
                            // string is never read.
                            pushStringAnnotation(tag = "LINK", annotation = "Open Language settings")
                            // Mixes the emphasis font family and style with the body size and
                            // features, so the link matches the surrounding body text in size but
                            // stands out, with an underline.
                            withStyle(
                                SpanStyle(
                                    color = AppTheme.colors.textPrimary,
                                    fontFamily = AppTheme.typography.emphasis.style.fontFamily,
                                    fontSize = AppTheme.typography.body.style.fontSize,
                                    fontStyle = AppTheme.typography.emphasis.style.fontStyle,
                                    fontFeatureSettings = AppTheme.typography.body.style.fontFeatureSettings,
                                    fontSynthesis = AppTheme.typography.body.style.fontSynthesis,
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append(it)
                            }
                            // Closes the annotation opened by pushStringAnnotation. withStyle pops
                            // its own style, but the annotation must be popped by hand, or it
                            // would spread over the pieces that follow.
                            pop()
                        } else {
                            // Text outside the action phrase gets no style or annotation, so taps
                            // on it do nothing.
                            append(it)
                        }
                    }
                }
                // The onClick gives the character offset that was tapped. Asking for annotations
                // in the range offset..offset returns only those covering that character. In the
                // example above, offsets 13 to 20 fall inside "settings" and open the settings.
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier.padding(
                        horizontal = DesignTokens.Spacing.small,
                        vertical = DesignTokens.Spacing.large
                    ),
                    style = AppTheme.typography.body.style,
                    onClick = { offset ->
                        annotatedString.getStringAnnotations("LINK", offset, offset).firstOrNull()?.let {
                            // Opens the system locale settings in a new task, using the context
                            // captured during composition.
                            IntentLauncher.openLocaleSettings(context, openAsNewTask = true)
                        }
                    })
            }
        })
}

/**
 * Branches only on whether the dialog state is UiState.Hidden. Every other state goes to the else
 * branch.
 */
@Composable
private fun PersonalInfoDialog(dialogState: UiState) {
    when (dialogState) {
        UiState.Hidden -> showPreview()
        else -> AnalyticsTracker.track()
    }
}
