/*
 * Shows the app's launch screen and then forwards the user to the dashboard, a deep-linked flow or
 * a blocking dialog. onCreate either installs the system splash screen or applies the post-splash
 * theme, then composes the animated MainScreen when this activity is the task root and the plain
 * AlternateScreen otherwise. Both screens call HandleEvents, which asks the view model to route
 * deep links and turns one-shot events from its uiState into dialogs or navigation; navigation
 * events are acted on only after onAnimationEnded has been reported. onResume gates the flow with
 * network and root checks before calling onScreenResumed. Each route to another screen of the app
 * goes through launchActivity and then finishes this activity.
 */
package com.melneren.oneapp.ui.splash

import app.analytics2.AnalyticsLogger
import app.util4.AnalyticsTracker.trackEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.info.AppInfoSource
import com.melneren.oneapp.base.compose.activity.BaseAnalyticsActivity
import com.melneren.oneapp.ui.LoginActivity
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.util.LoginActivityHolder
import com.melneren.oneapp.util.RootDetector
import de.palm.composestateevents.EventEffect
import dialogs.DialogActionListener
import dialogs.DialogHelper
import app.res.DrawableIds
import app.glideimage.GlideImage
import kotlin.system.exitProcess
import network.NetworkStatus
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.extensions.getActivityString
import oneapp.utilsnative.NativeConstants.DeepLinks.SMS_DK_SHARE
import oneapp.utilsnative.NativeConstants.DeepLinks.SMS_PIN_RESET
import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.StringResourceIds
import app.resources.StyleIds
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.AppThemeProvider
import app.viewmodel2.ComposeViewModelConfig

/**
 * The CustomSplashScreen lint check is silenced for this activity, which installs the AndroidX
 * splash screen only for some launches and otherwise draws its own splash content in Compose.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseAnalyticsActivity(ComposeViewModelConfig(SplashViewModel::class)) {
    /**
     * Set to true only in onSplashReady and read only in navigateAfterSplash, where it picks the
     * home route over the login screen.
     */
    private var isReadyToNavigate = false

    /**
     * Koin creates a SplashViewModel, the same class handed to ComposeViewModelConfig, but this
     * activity only sees it through the SplashViewModelActions interface.
     */
    internal val viewModel: SplashViewModelActions by viewModel<SplashViewModel>()

    private val analytics: AnalyticsLogger by inject()

    /**
     * Queried on every onResume; without a network no other check runs.
     */
    private val networkChecker: NetworkStatus by inject()

    private val appConfig: AppInfoSource by inject()

    /**
     * Used when this activity is not the task root, for example when a link opens it on top of a
     * running task. It paints only the themed background and still routes every event through
     * HandleEvents.
     */
    @Composable
    private fun AlternateScreen() {
        AppThemeProvider {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.splashScreenData.getBackgroundColor()
            ) {
                HandleEvents()
                // No animation runs here, so it is over at once: the navigation events wait for its end.
                LaunchedEffect(Unit) {
                    viewModel.onAnimationEnded()
                }
            }
        }
    }

    /**
     * Both screens call this. Each EventEffect runs its block when its event is triggered and then
     * calls the paired consumed callback, so the view model clears the event and it is handled
     * once. While animationEnded is false, the three navigation effects are not composed at all,
     * so their events stay pending in the state until the flag turns true.
     */
    @Composable
    internal fun HandleEvents() {
        // Keyed on Unit, so the deep-link routing is requested once when HandleEvents enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            // True only for a link whose last path segment matches SMS_DK_SHARE ignoring case,
            // opened while this activity is not the task root. A launcher start passes false here
            // and false to the PIN call below.
            viewModel.navigateToDashboard(isDkShareLink() && !isTaskRoot)
            viewModel.navigateToPinScreen(isPinResetLink() && !isTaskRoot)
        }
        // Lifecycle-aware collection stops while the activity is below STARTED, so no dialog or
        // navigation is started in the background.
        val screenState by viewModel.uiState.collectAsStateWithLifecycle()
        EventEffect(screenState.updateAppEvent, viewModel::onUpdateAppEventConsumed) {
            showUpdateDialog()
        }
        EventEffect(screenState.optionalUpdateEvent, viewModel::onOptionalUpdateEventConsumed) {
            showNewVersionDialog()
        }
        EventEffect(screenState.showUpcomingDowntimeEvent, viewModel::onUpcomingDowntimeEventConsumed) {
            // The event carries both a reason and a message; showErrorDialog uses the reason to
            // choose between a dialog that ends the app and one that continues.
            showErrorDialog(it.reason, it.message)
        }
        EventEffect(screenState.showDowntimeAlertEvent, viewModel::onDowntimeAlertEventConsumed) {
            showDowntimeDialog()
        }
        EventEffect(screenState.showProxyDetectionAlertEvent, viewModel::onProxyDetectionAlertEventConsumed) {
            showVpnDialog()
        }
        // Navigation events are only handled once the splash animation is over
        if (screenState.animationEnded) {
            EventEffect(
                screenState.openEvreZaInvitationForAlreadyLoggedUserEvent,
                viewModel::onEvreZaInvitationEventConsumed
            ) {
                navigateToDkShare()
            }
            EventEffect(screenState.openPinFlowForAlreadyLoggedUserEvent, viewModel::onPinFlowEventConsumed) {
                navigateToPinReset()
            }
            EventEffect(screenState.showLoginScreenEvent, viewModel::onLoginScreenEventConsumed) {
                onSplashReady()
            }
        }

    }

    /**
     * viewModel.init() runs before anything else, even before super.onCreate. installSplashScreen
     * and setTheme are both called before super.onCreate so that they take effect on the window
     * being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.init()
        // A plain launcher start (see shouldShowSplash) gets the system splash screen; every other
        // start, such as a deep link or a non-root launch, gets the post-splash theme directly.
        if (!shouldShowSplash()) {
            val splashScreen = installSplashScreen()
            // The listener removes the system splash view right away, with no exit animation, so
            // the Compose screen takes over at once.
            splashScreen.setOnExitAnimationListener { screen ->
                screen.remove()
            }
        } else {
            setTheme(StyleIds.AppTheme_PostSplash)
        }
        super.onCreate(savedInstanceState)
        // The task-root check picks the screen: a non-root start gets the screen without
        // animation, and a root start gets the animated logo and footer.
        if (!isTaskRoot) {
            setContent {
                AlternateScreen()
            }
        } else {
            setContent {
                MainScreen()
            }
        }
    }

    /**
     * Replacing the stored intent makes later reads of intent, such as the deep-link tests and the
     * navigateTo functions, see the newest link instead of the one that first launched the
     * activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * This runs on every resume, so the checks repeat after the user comes back from wireless
     * settings, and showVpnDialog's retry calls it directly. The when stops at the first match: no
     * network, then a rooted device; onScreenResumed runs only when both checks pass.
     */
    override fun onResume() {
        super.onResume()
        when {
            !networkChecker.hasNetwork() -> {
                DialogHelper.buildAlertDialog(
                    activity = this,
                    titleText = null,
                    messageText = DialogTextModel(StringResourceIds.general_connection_lost),
                    positiveText = DialogTextModel(StringResourceIds.homescreen_error_network),
                    negativeText = DialogTextModel(StringResourceIds.general_close),
                    dialogAction = object : DialogActionListener {
                        override fun onConfirmClick() {
                            // Opens the system wireless settings screen; returning to this
                            // activity triggers onResume, which checks the network again.
                            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                        }

                        override fun onCancelClick() {
                            // Closing ends the whole app: the activity is finished, the process
                            // kills itself and exitProcess(1) exits with status 1.
                            finish()
                            Process.killProcess(Process.myPid())
                            exitProcess(1)
                        }
                    },
                    cancelable = false
                ).setCanceledOnTouchOutside(false)
            }
            // Checked only when a network is present; the dialog offers OK alone, which ends the
            // process.
            RootDetector.isRooted(this) -> {
                DialogHelper.buildAlertDialog(
                    activity = this,
                    titleText = DialogTextModel(StringResourceIds.homescreen_error_rooted_device),
                    messageText = DialogTextModel(StringResourceIds.homescreen_error_rooted_device),
                    positiveText = DialogTextModel(StringResourceIds.general_ok),
                    negativeText = null,
                    dialogAction = object : DialogActionListener {
                        override fun onConfirmClick() {
                            finish()
                            Process.killProcess(Process.myPid())
                            exitProcess(1)
                        }

                        override fun onCancelClick() {
                        }
                    },
                    cancelable = false
                ).setCanceledOnTouchOutside(false)
            }
            else -> {
                viewModel.onScreenResumed()
            }
        }
    }

    /**
     * Each Animatable starts at 0 and is kept across recompositions by remember. Because animateTo
     * suspends until it finishes, the fade runs first, then the scale, and onAnimationEnded
     * follows the second one. With tween's default 300 ms per call, navigation is released after
     * about 600 ms.
     */
    @Composable
    fun MainScreen() {
        AppThemeProvider {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.splashScreenData.getBackgroundColor()
            ) {
                HandleEvents()
                // A second collection of the same uiState, read here for the footer image and
                // text.
                val screenState by viewModel.uiState.collectAsStateWithLifecycle()
                val alphaAnim = remember { Animatable(0f) }
                val scaleAnim = remember { Animatable(0f) }
                LaunchedEffect(Unit) {
                    alphaAnim.animateTo(1f, animationSpec = tween(easing = easing))
                    scaleAnim.animateTo(1f, animationSpec = tween(easing = easing))
                    viewModel.onAnimationEnded()
                }
                Box(modifier = Modifier.fillMaxSize()) {
                    SplashLogo(alphaAnim, scaleAnim)
                    SplashFooter(
                        Modifier.align(Alignment.BottomCenter),
                        screenState.image,
                        screenState.descriptionText
                    )
                }
            }
        }
    }

    /**
     * Called on the login-screen event and when a non-outage error dialog is confirmed. The flag
     * is set before navigateAfterSplash runs, so that call takes the navigateToHome branch.
     */
    private fun onSplashReady() {
        isReadyToNavigate = true
        navigateAfterSplash()
    }

    /**
     * Both logos fade in with alphaAnim, but only the secondary logo is scaled by scaleAnim. The
     * column is lifted by 12% of the screen height; on an 800 dp tall screen it sits 96 dp above
     * centre.
     */
    @Composable
    internal fun SplashLogo(alphaAnim: Animatable<Float, AnimationVector1D>, scaleAnim: Animatable<Float, AnimationVector1D>) {
        val secondaryLogoRef = AppTheme.splashScreenData
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            val height = LocalConfiguration.current.screenHeightDp.dp
            Column(
                modifier = Modifier.offset(y = -(height * 0.12f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = secondaryLogoRef.getSecondaryLogoDrawableRes()),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(secondaryLogoRef.getSecondaryLogoPadding())
                        .size(secondaryLogoRef.getSecondaryLogoSize())
                        .scale(scaleAnim.value),
                    alpha = alphaAnim.value
                )
                Image(
                    painter = painterResource(id = DrawableIds.oa_logo_splash_main),
                    contentDescription = null,
                    modifier = Modifier.size(secondaryLogoRef.getMainLogoSize()),
                    alpha = alphaAnim.value
                )
            }
        }
    }

    /**
     * If the link's last segment matches SMS_DK_SHARE, a true boolean extra is added under that
     * key. All extras of this activity's intent are then copied onto the DashboardOldActivity
     * intent; the data URI itself is not copied.
     */
    private fun navigateToDkShare() {
        intent.data?.lastPathSegment?.let {
            if (it.equalsIgnoreCase(SMS_DK_SHARE.value)) {
                intent.putExtra(SMS_DK_SHARE.value, true)
            }
        }
        Intent(this, DashboardOldActivity::class.java).apply {
            putExtras(intent)
        }.also {
            launchActivity(it)
        }
        finish()
    }

    /**
     * The outer box spans half the screen height and is placed at the bottom by the caller's
     * modifier, applied through then after the size modifiers. On an 800 dp screen that is 400 dp,
     * so the logo box may grow from 102 dp up to 336 dp. The text band is 115 dp high, and its
     * text begins 64 dp below the band's top and is cut to two lines.
     */
    @Composable
    internal fun SplashFooter(modifier: Modifier, imageIconPath: String?, text: String?) {
        val height = LocalConfiguration.current.screenHeightDp.dp
        // remember with no key keeps the first computed height for as long as this composable
        // stays in composition.
        val bottomBackgroundHeight =
            remember { height * 0.5f }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(bottomBackgroundHeight)
                .then(modifier),
            contentAlignment = Alignment.BottomCenter
        ) {
            val splashData = AppTheme.splashScreenData
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(115.dp)
                    .background(color = splashData.getBackgroundColor()),
                contentAlignment = Alignment.TopCenter
            ) {
                text?.let {
                    StyledText(
                        text = it,
                        modifier = Modifier.padding(start = 72.dp, top = 64.dp, end = 72.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                }
            }
            // Footer Logo
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 72.dp, end = 72.dp, bottom = 64.dp)
                    .background(color = AppTheme.splashScreenData.getBackgroundColor())
                    .heightIn(min = 102.dp, max = bottomBackgroundHeight - 64.dp),
                contentAlignment = Alignment.Center
            ) {
                // Nothing is drawn when the path is null. Otherwise GlideImage loads the image at
                // that path into a square box at least 64 dp wide.
                imageIconPath?.let {
                    GlideImage(
                        imageUrl = it,
                        modifier = Modifier
                            .aspectRatio(1f)
                            .requiredWidthIn(min = 64.dp),
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.Fit,
                        contentDescription = null
                    )
                }
            }
        }
    }

    /**
     * When the flag is false, the else branch opens LoginActivity instead of the dashboard; either
     * way the new activity starts without animation and this one finishes.
     */
    private fun navigateAfterSplash() {
        if (isReadyToNavigate) {
            navigateToHome()
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            launchActivity(intent)
            finish()
        }
    }

    /**
     * Shown as a required update: there is no negative button, and the closeCallback given to
     * DialogHelper finishes the activity and ends the process. The confirm button opens the parsed
     * URI with ACTION_VIEW.
     */
    private fun showUpdateDialog() {
        DialogHelper.buildAlertDialog(
            activity = this,
            titleText = DialogTextModel(StringResourceIds.homescreen_update_title),
            messageText = DialogTextModel(StringResourceIds.homescreen_update_text),
            positiveText = DialogTextModel(StringResourceIds.homescreen_update_button),
            negativeText = null,
            dialogAction = object : DialogActionListener {
                override fun onConfirmClick() {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(appConfig.getDeviceId())
                    )
                    startActivity(browserIntent)
                }

                override fun onCancelClick() {
                    trackEvent()
                }
            },
            cancelable = false,
            closeCallback = {
                finish()
                Process.killProcess(Process.myPid())
                exitProcess(1)
            }
        ).setCanceledOnTouchOutside(false)
    }

    /**
     * The optional update offers "later", which asks the view model to go on with showDowntime
     * instead of leaving the flow.
     */
    private fun showNewVersionDialog() {
        DialogHelper.buildAlertDialog(
            activity = this,
            titleText = DialogTextModel(StringResourceIds.homescreen_error_new_version_title),
            messageText = DialogTextModel(StringResourceIds.homescreen_error_new_verison_ask),
            positiveText = DialogTextModel(StringResourceIds.general_update),
            negativeText = DialogTextModel(StringResourceIds.homescreen_error_new_version_later),
            dialogAction = object : DialogActionListener {
                override fun onConfirmClick() {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(appConfig.getDeviceId())
                    )
                    startActivity(browserIntent)
                }

                override fun onCancelClick() {
                    viewModel.showDowntime()
                }
            },
            cancelable = false
        ).setCanceledOnTouchOutside(false)
    }

    /**
     * For example, a launcher tap that starts a fresh task has isTaskRoot true, category LAUNCHER
     * and action MAIN, so this returns false. A deep link or a non-root start returns true. A null
     * intent makes both intent tests fail, which also gives true.
     */
    private fun shouldShowSplash() =
        !(isTaskRoot && intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true && intent?.action == Intent.ACTION_MAIN)

    /**
     * Returns false when the intent has no data or the URI has no path segments; otherwise only
     * the last segment is compared with SMS_DK_SHARE, ignoring case.
     */
    private fun isDkShareLink(): Boolean {
        val deepLinkId = intent.data ?: return false
        val lastPathSegment = deepLinkId.lastPathSegment ?: return false
        val value = SMS_DK_SHARE.value
        return lastPathSegment.equalsIgnoreCase(value)
    }

    /**
     * Does the same SMS_DK_SHARE extra tagging as navigateToDkShare, but without navigating;
     * navigateToHome calls it before copying the extras.
     */
    private fun handleDeepLink() {
        intent.data?.lastPathSegment?.let {
            if (it.equalsIgnoreCase(SMS_DK_SHARE.value)) {
                intent.putExtra(SMS_DK_SHARE.value, true)
            }
        }
    }

    /**
     * Same test as isDkShareLink, but against SMS_PIN_RESET.
     */
    private fun isPinResetLink(): Boolean {
        val deepLinkId = intent.data ?: return false
        val lastPathSegment = deepLinkId.lastPathSegment ?: return false
        val value = SMS_PIN_RESET.value
        return lastPathSegment.equalsIgnoreCase(value)
    }

    /**
     * The same pattern as navigateToDkShare, but with the SMS_PIN_RESET key; it opens
     * DashboardOldActivity with all current extras and then finishes.
     */
    private fun navigateToPinReset() {
        intent.data?.lastPathSegment?.let {
            if (it.equalsIgnoreCase(SMS_PIN_RESET.value)) {
                intent.putExtra(SMS_PIN_RESET.value, true)
            }
        }
        Intent(this, DashboardOldActivity::class.java).apply {
            putExtras(intent)
        }.also {
            launchActivity(it)
        }
        finish()
    }

    /**
     * The dashboard class is read from LoginActivityHolder. NEW_TASK together with CLEAR_TASK
     * clears the existing task, so the dashboard starts a new one without this activity or any
     * older screens under it.
     */
    private fun navigateToHome() {
        handleDeepLink()
        Intent(this, LoginActivityHolder.dashboardActivity)
            .putExtras(intent)
            .also {
                // flags is assigned here, which replaces any earlier flags. This must happen
                // before launchActivity, whose addFlags then ORs NO_ANIMATION on top; in the
                // reverse order that flag would be lost.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                launchActivity(it)
            }
        finish()
    }

    /**
     * Every in-app navigation passes through here, so each target activity opens without a
     * transition animation.
     */
    private fun launchActivity(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    /**
     * Shown for a downtime alert; its only button ends the process, so the app cannot go on from
     * this dialog.
     */
    private fun showDowntimeDialog() {
        DialogHelper.buildAlertDialog(
            activity = this,
            titleText = DialogTextModel(StringResourceIds.homescreen_error_downtime_title),
            messageText = DialogTextModel(StringResourceIds.homescreen_error_downtime_text),
            positiveText = DialogTextModel(StringResourceIds.general_ok),
            negativeText = null,
            dialogAction = object : DialogActionListener {
                override fun onConfirmClick() {
                    finish()
                    Process.killProcess(Process.myPid())
                    exitProcess(1)
                }

                override fun onCancelClick() {
                }
            },
            cancelable = false
        ).setCanceledOnTouchOutside(false)
    }

    /**
     * Retry calls onResume directly, which repeats the network and root checks and then calls
     * onScreenResumed again.
     */
    private fun showVpnDialog() {
        DialogHelper.buildAlertDialog(
            activity = this,
            titleText = DialogTextModel(StringResourceIds.VPN_Detected),
            messageText = DialogTextModel(StringResourceIds.VPN_Message),
            positiveText = DialogTextModel(StringResourceIds.error_retry),
            negativeText = null,
            dialogAction = object : DialogActionListener {
                override fun onConfirmClick() {
                    onResume()
                }

                override fun onCancelClick() {
                }
            },
            cancelable = false
        ).setCanceledOnTouchOutside(false)
    }

    /**
     * The reason is compared with "appOutage" ignoring case. For an outage, the message is shown
     * under the downtime title and OK ends the process. For any other reason, the untitled message
     * just informs the user, and OK continues through onSplashReady.
     */
    private fun showErrorDialog(reason: String?, message: String?) {
        if (reason.equalsIgnoreCase("appOutage")) {
            DialogHelper.showLegacyDialog(
                activity = this,
                messageText = message,
                titleText = (this@SplashActivity).getActivityString(
                    StringResourceIds.homescreen_error_downtime_title
                ),
                positiveText = this@SplashActivity.getActivityString(StringResourceIds.general_ok),
                negativeText = null,
                cancelable = false,
                dialogAction = object : DialogActionListener {
                    override fun onCancelClick() {
                    }

                    override fun onConfirmClick() {
                        finish()
                        Process.killProcess(Process.myPid())
                        exitProcess(1)
                    }
                }
            ).setCanceledOnTouchOutside(false)
        } else {
            DialogHelper.showLegacyDialog(
                activity = this,
                titleText = null,
                messageText = message,
                positiveText = this@SplashActivity.getActivityString(StringResourceIds.general_ok),
                negativeText = null,
                cancelable = false,
                dialogAction = object : DialogActionListener {
                    override fun onCancelClick() {
                    }

                    override fun onConfirmClick() {
                        onSplashReady()
                    }
                }
            ).setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Shared by both MainScreen animations: a cubic Bézier with control points (0,0) and (0.58,1),
     * which is the standard ease-out curve that starts fast and slows toward the end.
     */
    internal companion object {
        internal val easing = CubicBezierEasing(0f, 0f, 0.58f, 1f)
    }
}
