/*
 * Shows one accident's details: a map fitted to the accident's bounds, under a draggable bottom
 * sheet with detail rows, editable title and description fields, and save and discard actions.
 * ACNDetailsScreen gets the view model from Koin with the accident id, collects its state, and
 * renders an error view, a spinner or the details view depending on that state. A one-shot event
 * carried in the state becomes a back navigation or a toast, and the view model is then told it
 * was consumed. Dialog visibility, field values and button states all come from the data state,
 * and user actions are passed back as AccidentDetailsContract calls. The only local UI state is
 * the sheet position and the sheet's reported content offset, which is used to pad the map camera.
 */
package oneapp.app.ui.accident.details

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.OutlinedButton
import app.ui.PrimaryButton
import com.melneren.oneapp.base.compose.activity.UIComposeActivity
import com.melneren.oneapp.base.compose.screen.BaseScreen
import com.melneren.oneapp.base.compose.screen.ScreenAnalytics
import com.melneren.oneapp.extensions.bindMapView
import com.melneren.oneapp.extensions.findLifecycleOwner
import app.dialog.showAlertDialog
import ui.coloredBox
import app.glideimage.tintedIcon
import icons.R as IconsR
import kotlinx.coroutines.launch
import app.mapdata.model.MapPaddingSize
import app.map.MapCamera
import app.map3.Animation2
import oneapp.app.ui.acn.ACNNavigation
import oneapp.app.ui.acn.dashboard.CenteredLazyColumn
import oneapp.design.compose.widgets.bottomsheet.ComposeBottomSheetValues
import oneapp.design.compose.widgets.bottomsheet.OAComposeBottomSheet
import oneapp.design.compose.widgets.bottomsheet.rememberBottomSheetState
import oneapp.design.compose.widgets.button.OAPrimaryButtonState
import oneapp.design.compose.widgets.toast.OAToastHost
import oneapp.design.compose.widgets.toast.ToastState
import oneapp.design.compose.widgets.toast.ToastType
import oneapp.design.compose.widgets.toast.OAToastVisuals
import oneapp.design.widgets.maps.OAMapView
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import resources.R
import app.ui.state.StatusIcon
import app.ui.state.showStateContent
import app.ui.text.StyledText
import app.theme.DesignTokens as AppDimens
import app.theme.AppTheme
import app.theme.getString
import app.ui.topbar.TopBar

/**
 * Centered, spinning loading indicator that fills the available space; the padding comes after
 * fillMaxSize, so it insets the indicator inside the full area.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.fillMaxSize()
            .padding(AppDimens.Spacing.medium)
    ) {
        showStateContent(
            status = StatusIcon.Loading,
            spinning = true
        )
    }
}

/**
 * Precondition: the composition's context must be a UIComposeActivity, because the cast on the
 * first line throws otherwise. The two dialogs are composed on every recomposition but appear only
 * when their flags in the data state are true.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ACNDetailsView(
    state: AccidentDetailsContract.AccidentDetailsUiState.Data,
    viewModel: AccidentDetailsContract,
    modifier: Modifier = Modifier
) {
    // May be null, and then the map view is created without being bound.
    val lifecycleOwner = (LocalContext.current as UIComposeActivity).findLifecycleOwner()
    val coroutineScope = rememberCoroutineScope()
    // The sheet opens half expanded, so the map stays visible above it.
    val bottomSheetState = rememberBottomSheetState(
        initialValue = ComposeBottomSheetValues.HalfExpanded
    )
    // Holds the last offset the sheet reported through onSheetContentOffset. The map's update
    // block reads it, so each change reruns that block and moves the camera again with the new
    // value in the padding builder.
    var sheetContentOffset by remember { mutableIntStateOf(0) }
    LeaveScreen(state.leaveDialogVisible, viewModel)
    DialogPreview(state.discardDialogVisible, viewModel)
    OAComposeBottomSheet(
        modifier = modifier,
        state = bottomSheetState,
        handle = {
            Surface(
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(top = AppDimens.Spacing.small),
                shape = RoundedCornerShape(AppDimens.Sizes.cornerRadius),
                color = AppTheme.colors.outline
            ) {
                // A fixed 32 by 4 dp pill used as the drag handle; the date below falls back to an
                // error string when accidentDetails or its dateTime is null.
                Spacer(modifier = Modifier.size(width = 32.dp, height = 4.dp))
            }
            StyledText(
                text = state.accidentDetails?.dateTime ?: getString(R.string.acn_details_error_date),
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(AppDimens.Spacing.large),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
            coloredBox()
        },
        content = {
            AndroidView(
                factory = { context ->
                    val view = OAMapView(context)
                    if (lifecycleOwner != null) {
                        // Binding happens in the factory, which runs only when the view is first
                        // created, so it is not repeated on recomposition.
                        view.bindMapView(lifecycleOwner, viewModel)
                    }
                    view
                },
                // Any touch on the map hides the bottom sheet; the touch itself is not consumed.
                modifier = Modifier.pointerInteropFilter {
                    // animateTo suspends, so it runs in the remembered scope. Every pointer event
                    // passed to the filter, such as down, move or up, launches another animation
                    // toward Hidden.
                    coroutineScope.launch {
                        bottomSheetState.animateTo(ComposeBottomSheetValues.Hidden)
                    }
                    false
                },
                update = { mapView ->
                    state.accidentDetails?.bounds?.let { route ->
                        mapView.moveCamera(
                            MapCamera.CameraOperation.BoundsLocation(route, Animation2.Normal()),
                            MapPaddingSize.CopyBuilder(MapPaddingSize.getDefault(), sheetContentOffset).build()
                        )
                    }
                }
            )
        },
        sheetContent = {
            StyledText(
                text = getString(R.string.acn_details_introduction),
                modifier = Modifier.padding(
                    start = AppDimens.Spacing.medium,
                    top = AppDimens.Spacing.medium,
                    end = AppDimens.Spacing.medium
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
            StyledText(
                text = getString(R.string.acn_details_summary),
                modifier = Modifier.padding(AppDimens.Spacing.medium),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading
            )
            state.accidentRowList.forEachIndexed { index, detailsInfoRow ->
                if (index > 0) {
                    // A divider goes only between rows, so n rows get n - 1 dividers; for example,
                    // three rows give two dividers and one row gives none.
                    coloredBox(modifier = Modifier.padding(horizontal = AppDimens.Spacing.medium))
                }
                // Each row's icon, title and description come straight from the item in
                // accidentRowList.
                DetailsInfoRow(
                    iconRes = detailsInfoRow.icon,
                    title = detailsInfoRow.title,
                    description = detailsInfoRow.description
                )
            }
            coloredBox(
                modifier = Modifier.padding(horizontal = AppDimens.Spacing.medium),
                color = AppTheme.colors.outline
            )
            NoteFields(
                state.accidentTitle,
                state.accidentDescription,
                !state.saveInProgress,
                Modifier.padding(AppDimens.Spacing.medium),
                { viewModel.onTitleChanged(it) },
                { viewModel.onDescriptionChanged(it) }
            )
            Spacer(modifier = Modifier.height(AppDimens.Spacing.medium))
            SaveActions(
                saveEnabled = state.saveEnabled,
                saveInProgress = state.saveInProgress,
                viewModel = viewModel
            )
        },
        onSheetContentOffset = { offset -> sheetContentOffset = offset }
    )
}

/**
 * An icon on the left and a title-over-description column on the right. The title has a minimum
 * height equal to the icon size and is centered vertically in it, so a one-line title lines up
 * with the icon's middle.
 */
@Composable
fun DetailsInfoRow(
    @DrawableRes iconRes: Int,
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(
            horizontal = AppDimens.Spacing.medium,
            vertical = AppDimens.Spacing.small
        )
    ) {
        tintedIcon(
            modifier = Modifier.size(AppDimens.Sizes.iconSize),
            iconRes = iconRes,
            tint = AppTheme.colors.textSecondary
        )
        Spacer(modifier = Modifier.width(AppDimens.Spacing.large))
        Column {
            StyledText(
                text = title,
                modifier = Modifier.heightIn(min = AppDimens.Sizes.iconSize)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle
            )
            Spacer(modifier = Modifier.height(AppDimens.Spacing.extraSmall))
            StyledText(
                text = description,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * Discard confirmation. Confirm calls onConfirmDiscard and the cancel button calls
 * onDismissDiscardDialog, while onDismiss is empty and calls nothing. With the default null view
 * model, every action is a no-op.
 */
@Composable
fun DialogPreview(
    showDialog: Boolean,
    viewModel: AccidentDetailsContract? = null
) {
    // Nothing is composed while the flag is false, so the strings are only looked up when the
    // dialog shows.
    if (showDialog) {
        val alertTitle = getString(R.string.acn_details_popup_discard_title)
        val alertMessage = getString(R.string.acn_details_popup_discard_text)
        val positiveBtn = getString(R.string.general_discard_changes)
        val negativeBtn = getString(R.string.general_cancel)
        showAlertDialog(
            title = alertTitle,
            text = alertMessage,
            confirmText = positiveBtn,
            dismissText = negativeBtn,
            onDismiss = {},
            onConfirm = { viewModel?.onConfirmDiscard() },
            onDismissClick = { viewModel?.onDismissDiscardDialog() }
        )
    }
}

/**
 * Leave confirmation with three outcomes: the save button calls onSaveAndLeave, the don't-save
 * button calls onConfirmLeave, and a plain dismiss calls onCloseClicked. With a null view model,
 * none of them has any effect.
 */
@Composable
fun LeaveScreen(
    showDialog: Boolean,
    viewModel: AccidentDetailsContract? = null
) {
    if (showDialog) {
        val alertTitle = getString(R.string.acn_details_popup_leave_title)
        val alertMessage = getString(R.string.acn_details_popup_leave_text)
        val positiveBtn = getString(R.string.general_save)
        val negativeBtn = getString(R.string.general_dont_save)
        showAlertDialog(
            title = alertTitle,
            text = alertMessage,
            confirmText = positiveBtn,
            dismissText = negativeBtn,
            onConfirm = { viewModel?.onSaveAndLeave() },
            onDismissClick = { viewModel?.onConfirmLeave() },
            onDismiss = { viewModel?.onCloseClicked() }
        )
    }
}

/**
 * A raised footer with the primary button and a discard text link. Both take their enabled state
 * from the same two flags passed in by the details view.
 */
@Composable
fun SaveActions(
    saveEnabled: Boolean,
    saveInProgress: Boolean,
    viewModel: AccidentDetailsContract? = null
) {
    Surface(
        color = AppTheme.colors.background,
        shadowElevation = AppDimens.Sizes.elevation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = AppDimens.Spacing.medium,
                    vertical = AppDimens.Spacing.small
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While a save runs, the label switches to the saving text; the button's visual state
            // comes from OAPrimaryButtonState.stateFor with the same flags.
            val buttonText = if (saveInProgress) {
                getString(R.string.general_saving)
            } else {
                getString(R.string.general_save)
            }
            PrimaryButton(
                text = buttonText,
                modifier = Modifier.fillMaxWidth(),
                state = OAPrimaryButtonState.stateFor(saveInProgress, saveEnabled),
                onClick = { viewModel?.onLeaveClicked() }
            )
            Spacer(modifier = Modifier.height(AppDimens.Sizes.gap))
            // Discard is clickable only when saving is enabled and no save is running. For
            // example, saveEnabled true with saveInProgress true gives a plain Modifier, so taps
            // do nothing.
            val discardModifier = if (saveEnabled && !saveInProgress) {
                Modifier.clickable { viewModel?.onDiscardClicked() }
            } else {
                Modifier
            }
            StyledText(
                text = getString(R.string.general_discard_changes),
                modifier = discardModifier,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.callout
            )
        }
    }
}

/**
 * Entry composable. It wires the view model's state to the UI, its events to navigation and
 * toasts, and both the system back and the top bar back icon to onNavigateBack.
 */
@Composable
fun ACNDetailsScreen(
    accidentId: String?,
    navigationHandler: (ACNNavigation) -> Unit,
    modifier: Modifier = Modifier
) {
    // The accident id, which may be null, is passed to the ACNDetailsVM constructor as a Koin
    // parameter.
    val viewModel: AccidentDetailsContract = koinViewModel<ACNDetailsVM>(parameters = { parametersOf(accidentId) })
    // Collection pauses when the lifecycle falls below the started state and resumes from the
    // flow's latest value.
    val state by viewModel.events.collectAsStateWithLifecycle()
    val toastHostState = remember { ToastState() }
    // Both messages are resolved during composition and captured by the effect below, which shows
    // them in toasts.
    val errorMessage = getString(R.string.general_defaultError)
    val successMessage = getString(R.string.acn_details_save_success)
    BaseScreen(viewModel = viewModel)
    ScreenAnalytics(viewModel)
    // Keyed on the event, so the effect reruns only when state.event changes. If an equal event
    // arrived again without being cleared first, it would not be handled a second time.
    LaunchedEffect(state.event) {
        val event = state.event
        if (event != null) {
            when (event) {
                // Both close events pop back with the same key and differ only in the boolean
                // passed to PopBackstack.
                AccidentDetailsContract.AccidentDetailsEvent.Close ->
                    navigationHandler(ACNNavigation.PopBackstack("refresh_acn_dashboard", false))
                AccidentDetailsContract.AccidentDetailsEvent.CloseWithRefresh ->
                    navigationHandler(ACNNavigation.PopBackstack("refresh_acn_dashboard", true))
                AccidentDetailsContract.AccidentDetailsEvent.GenericError ->
                    toastHostState.show(OAToastVisuals(ToastType.WarningToastType, errorMessage))
                AccidentDetailsContract.AccidentDetailsEvent.Success ->
                    toastHostState.show(OAToastVisuals(ToastType.CheckToastType, successMessage))
            }
            // Runs after any event branch, so the view model can clear the event once it has been
            // acted on.
            viewModel.onEventConsumed()
        }
    }
    // System back goes through the same view model method as the top bar icon.
    BackHandler { viewModel.onNavigateBack() }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                title = getString(R.string.acn_details_title),
                navigationIconRes = IconsR.drawable.oa_ic_back,
                onNavigationClick = { viewModel.onNavigateBack() }
            )
        },
        containerColor = AppTheme.colors.background
    ) { paddings ->
        when (state) {
            is AccidentDetailsContract.AccidentDetailsUiState.Error -> {
                // Retry asks the view model to load again through onRefresh.
                DashboardErrorState(onRetry = { viewModel.onRefresh() })
            }
            is AccidentDetailsContract.AccidentDetailsUiState.Loading -> {
                // The loading view does not get the Scaffold paddings, unlike the details view.
                LoadingScreen()
            }
            is AccidentDetailsContract.AccidentDetailsUiState.Data -> {
                // The explicit cast is needed because state is a delegated property, which Kotlin
                // cannot smart-cast.
                ACNDetailsView(
                    state = state as AccidentDetailsContract.AccidentDetailsUiState.Data,
                    viewModel = viewModel,
                    modifier = Modifier.padding(paddings)
                )
            }
        }
    }
    // The toast host uses the same remembered ToastState that the event effect shows toasts on.
    OAToastHost(toastHostState)
}

/**
 * A centered error state with a retry button. The button is enabled by retryEnabled, which
 * defaults to true, and the default onRetry does nothing.
 */
@Composable
fun DashboardErrorState(
    modifier: Modifier = Modifier,
    retryEnabled: Boolean = true,
    onRetry: () -> Unit = {}
) {
    // The title and subtitle use the dashboard error strings; the button sits below them with
    // medium padding.
    CenteredLazyColumn(modifier) {
        val title = getString(R.string.acn_dashboard_error_title)
        showStateContent(
            status = StatusIcon.Error,
            title = title,
            subtitle = getString(R.string.acn_dashboard_error_text)
        )
        OutlinedButton(
            text = getString(R.string.error_retry),
            onClick = onRetry,
            modifier = Modifier.padding(AppDimens.Spacing.medium),
            enabled = retryEnabled
        )
    }
}
