/*
 * Base activity for MVP screens that adds connectivity feedback, dialogs, toasts, keyboard
 * handling and navigation helpers on top of OldBaseEventActivity. onCreate must run first: it
 * creates the progress dialog fragment, forces font scale to 1.0, restores presenter state and
 * builds the connection-lost snackbar that the network callbacks later show or dismiss. onResume
 * registers a fresh NetworkStateReceiver with this activity as listener, and onPause unregisters
 * it. onNetworkStateChanged then chooses between dismissing the snackbar, showing it at the top
 * with a warning icon, or replacing any open error dialog. The navigation helpers start a cleared
 * task and finish this activity.
 */
package com.melneren.oneapp.ui

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.evernote.android.state.StateSaver
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.melneren.oneapp.account.AccountManager
import com.melneren.oneapp.component.receiver.NetworkStateReceiver
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.util.LoginActivityHolder
import com.melneren.oneapp.util.ProgressDialogFragment

import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.ViewIds

import dialogs.DialogActionListener
import dialogs.DialogHelper

import events.EventHandler

import app.intents.IntentLauncher

import java.io.File

import app.locale3.LocaleProvider

import navigator.intents.ActivityNavigator

import oneapp.design.widgets.toast.OAToastManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.getStringProvider
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.logMessage

import org.koin.android.ext.android.inject

import app.resources3.StringResourceIds

import elbenex.commonlib.mvpcore.EXMVPBasePresenter

@Deprecated("Use UIActivity chain instead for new / refactored screens")
abstract class MVPBaseActivity<P : EXMVPBasePresenter<*>> : OldBaseEventActivity<P>(), BasePresenter.BaseView, NetworkStateReceiver.NetworkStateChangeListener {
    /**
     * Only unregister is called on it here, in onPause and in the VPN dialog, always right before
     * the system unregister of the same receiver.
     */
    private val networkMonitor: EventHandler by inject()

    /**
     * Holds the last connection-lost dialog so that the next one replaces it instead of stacking
     * on top.
     */
    private  var errorDialog : Dialog? = null
    private  var isDashboard = false
    /**
     * Lazy, so the toast manager is built on first use, after the activity exists.
     */
    protected val toastManager by lazy { OAToastManager(this, this) }
    private val preferences : PreferenceHolder by inject()
    private val localeManager : LocaleProvider by inject()
    private val accountManager : AccountManager by inject()
    private val navigator : ActivityNavigator by inject()
    /**
     * Replaced with a new instance on every onResume. onPause and the VPN dialog read it, so
     * calling either before the first onResume throws UninitializedPropertyAccessException.
     */
    private lateinit var  netWorkStateReceiver: NetworkStateReceiver
    /**
     * Built once in onCreate; every network callback shows or dismisses this same instance.
     */
    private lateinit var snackBarView: Snackbar
    private val networkIntentFilter = IntentFilter()
    /**
     * Created in onCreate and nulled in onDestroy, after which the safe calls in
     * showProgressDialog and dismissDialog do nothing.
     */
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * When true, dispatchTouchEvent hides the keyboard on taps outside the focused EditText.
     */
    private var hideInputOnTouch = true


    /**
     * Builds the snackbar without showing it. LENGTH_INDEFINITE keeps it on screen until
     * dismissSnackBar runs.
     */
    private fun showConnectionLostSnackBar() {
        snackBarView = Snackbar.make(
            findViewById<View>(android.R.id.content),

            getStringProvider().getStringValue(StringResourceIds.general_connection_lost),
            Snackbar.LENGTH_INDEFINITE
        )
        snackBarView.animationMode = Snackbar.ANIMATION_MODE_SLIDE
    }


    private fun createProgressDialog() {
        progressDialog = ProgressDialogFragment()
    }

    // Marks the app as closed when the top task no longer belongs to it.
    private fun reportAppClosedIfBackground() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Only the first of up to 10 tasks is checked, and the app is marked closed when that
        // task's top activity is outside the com.melneren.oneapp package.
        val l = am.getRunningTasks(10)
        if (!l.isEmpty()) {
            val taskInfo = l[0]
            if (taskInfo?.topActivity != null) {
                if (!taskInfo.topActivity?.className?.contains("com.melneren.oneapp").isTrue()) {
                    preferences.appData2.setAppKilled(true)
                }
            }
        }
    }

    private fun dismissSnackBarDelayed() {
        // The no-argument Handler uses the calling thread's Looper, so the dismiss runs on that
        // thread 200 ms later.
        Handler().postDelayed({ dismissSnackBar() }, 200)
    }

    private fun dismissSnackBar(){
        snackBarView.dismiss()
    }

    /**
     * setContentView attaches this to the iv_back view.
     */
    private  fun handleBackClick(view: View) {
        onBackClick(view)
    }

    /**
     * A null message falls back to general_defaultError. There is one OK button and no cancel
     * label, and the callback runs only on confirm. The returned AlertDialog lets callers such as
     * showConnectionLostDialog keep a reference to it.
     */
    protected fun showCustomDialog(message: DialogTextModel? = null, callback: (()->Unit)? = null): AlertDialog =
        DialogHelper.showConfirmDialog(
            this@MVPBaseActivity,
            null,
            message ?: DialogTextModel(StringResourceIds.general_defaultError),
            DialogTextModel(StringResourceIds.general_ok),
            null,
            ConfirmClickListener(callback),
            true
        )

    /**
     * Adapts an optional lambda to DialogActionListener; cancel is a no-op, and a null callback
     * makes confirm a no-op too.
     */
    private class ConfirmClickListener(val callback: (()->Unit)?) : DialogActionListener {
        override fun onConfirmClick() {
            this.callback?.invoke()
        }
        override fun onCancelClick() {}
    }

    /**
     * Puts the icon at the start of the snackbar text, pads it by lineSpace_big and moves the bar
     * to the top of its parent before showing it.
     */
    @Suppress("SameParameterValue")
    private fun showSnackBarWithIcon(icons: Int) {
        val layout = snackBarView.view as Snackbar.SnackbarLayout
        // R here is the Material library's R, so snackbar_text is the text view inside Snackbar's
        // own layout.
        val textView = layout.findViewById<TextView>(R.id.snackbar_text)
        val d =  textView.resources.getDimensionPixelOffset(DimenIds.lineSpace_big)
        // The relative variant places the icon on the start side, which is the right side in RTL
        // layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icons, 0, 0, 0)
        textView.compoundDrawablePadding = d
        val params = layout.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP

        layout.layoutParams = params
        snackBarView.show()
    }




    /**
     * The previous error dialog and the progress dialog are both closed first, so the new error
     * dialog is the only one on screen.
     */
    private fun showConnectionLostDialog() {
        if (errorDialog != null) {
            errorDialog?.dismiss()
            errorDialog = null
        }
        dismissDialog()
        errorDialog = showCustomDialog(DialogTextModel(StringResourceIds.general_connection_lost))
    }





    /**
     * Pinning fontScale to 1.0 makes scaledDensity equal density. For example, with density 2.75
     * sp text renders at 2.75 px per sp whatever the system font size is. onCreate passes the live
     * resources.configuration, so that object is changed in place.
     */
    private fun applyFixedFontScale(overrideConfiguration: Configuration ) {
        overrideConfiguration.fontScale = 1.0f
        val metrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Refills the resources' own DisplayMetrics object from the display before scaledDensity
        // is overwritten.
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = metrics.density * overrideConfiguration.fontScale
        baseContext.resources.updateConfiguration(overrideConfiguration, metrics)
    }


    private fun cancelNotificationFromIntent(intent: Intent?) {
        // -1 stands for "no id": a null intent and a missing extra both give -1, and nothing is
        // cancelled.
        val notificationId = intent?.getIntExtra("NotificationID", -1) ?: -1

        if (notificationId != -1) {
            NotificationManagerCompat.from(this).cancel(notificationId)
        }
    }



    /**
     * Returns true only for a focused EditText touched outside its bounds. Both the window
     * location and the event coordinates are window-relative. For a field at (40, 300) sized
     * 200x50, a tap at y=360 counts as outside. Edges are exclusive, so y=300 is outside too.
     * Before returning true, the focusable flags are reset.
     */
    private fun shouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val top = l[1]
            val bottom = top + v.height
            val left = l[0]
            val right = left + v.width
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                return false
            }
            v.isFocusable = false
            v.isFocusableInTouchMode = true
            return true
        }
        return false
    }


    override fun showNoConnection() {
        showCustomDialog()
    }


    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view the token is null and nothing is hidden; focus is cleared
        // afterwards so the field does not keep the cursor.
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        currentFocus?.clearFocus()
    }

    /**
     * The presenter logs out first, then the login screen opens with the Logout extra and this
     * activity finishes.
     */
    open fun logoutAndGoToLogin(){
        getPresenter().logout()
        goToLogin(forLogout = true)
    }

    protected open fun setDashboardMode(isDashboard: Boolean) {
        this.isDashboard = isDashboard
    }

    @Suppress("unused")
    fun showDialogWithCallback(message: DialogTextModel?, callback: (()->Unit)?) {
        showCustomDialog(message, callback)
    }


    fun showErrorToast(errorMessage: DialogTextModel){
        toastManager.setToast(OAToast(OAToast.Type.ERROR, errorMessage))
    }

    /**
     * Confirm opens this app's system settings page; cancel only closes the dialog.
     */
    fun showLocationPermissionDialog() {
        DialogHelper.showConfirmDialog(
            this,
            null,
            DialogTextModel(StringResourceIds.general_location_permissions_dialog_description),
            DialogTextModel(StringResourceIds.general_settings),
            DialogTextModel(StringResourceIds.general_cancel),
            object : DialogActionListener {
                override fun onConfirmClick() {
                    IntentLauncher.openAppSettings(this@MVPBaseActivity)
                }

                override fun onCancelClick() {
                }
            },
            false
        )
    }

    @Suppress("unused")
    fun dismissDialog2() {
        dismissDialog()
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must pick an option.
     */
    open fun showVpnDetectedDialog() {
        DialogHelper.showConfirmDialog(
            this,
            DialogTextModel(StringResourceIds.VPN_Detected),
            DialogTextModel(StringResourceIds.VPN_Message),
            DialogTextModel(StringResourceIds.error_retry),
            null,
            object : DialogActionListener {
                override fun onCancelClick() {
                }

                override fun onConfirmClick() {
                    // The old receiver is unregistered before onResume is called directly.
                    // onResume registers a new receiver, so this order keeps exactly one receiver
                    // registered.
                    networkMonitor.unregister(netWorkStateReceiver)
                    unregisterReceiver(netWorkStateReceiver)
                    onResume()
                }

            },
            false
        ).setCanceledOnTouchOutside(false)
    }


    fun showInfoToast(message: DialogTextModel){
        toastManager.setToast(OAToast(OAToast.Type.INFO, message))
    }


    fun showSuccessToast(message: DialogTextModel) {
        toastManager.setToast(OAToast(OAToast.Type.SUCCESS, message))
    }

    /**
     * Calls the startActivity that OldBaseEventActivity provides, skipping any override in
     * subclasses of this activity.
     */
    fun startActivitySuper(intent : Intent){
        super.startActivity(intent)
    }

    /**
     * applyOverrideConfiguration only works before resources are first used, which is why the
     * fallback locale is set here rather than in onCreate.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        val config = Configuration()
        config.setLocales(LocaleList(localeManager.getFallbackLocale()))
        applyOverrideConfiguration(config)
    }

    /**
     * Exceptions from dismiss are logged instead of thrown, such as dismissing after state is
     * saved.
     */
    override fun dismissDialog() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            logMessage(this::class.java, "$e")
        }
    }

    // Not after the state is saved (showNow commits); showProgressDialog shows it once at a time.
    override fun showDialog2() {
        if (!supportFragmentManager.isStateSaved) showProgressDialog()
    }


    /**
     * Online: the snackbar hides after 200 ms. Offline from an API check: a modal dialog appears.
     * Any other offline report: the top snackbar with a warning icon.
     */
    override fun onNetworkStateChanged(isOnline: Boolean, isCalledFromApiCheck: Boolean) {
        if (isOnline)
            dismissSnackBarDelayed()
        else if (isCalledFromApiCheck)
            showConnectionLostDialog()
        else
            showSnackBarWithIcon(DrawableIds.ic_warning)
    }

    protected fun getProgressDialog (): ProgressDialogFragment? {
        return progressDialog
    }

    /**
     * Shows the progress dialog unless it is showing; dismissDialog hides it again.
     */
    open fun showProgressDialog() {
        // showNow commits synchronously, so isAdded is true right after and a second call does
        // nothing instead of adding the fragment twice.
        progressDialog?.takeUnless { it.isAdded }?.showNow(supportFragmentManager, "ProgressDialog")
    }

    open fun onBackClick(view : View){
        super.onBackPressed();
    }

    // Hides the keyboard when a touch lands outside the focused EditText.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (hideInputOnTouch) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (shouldHideInput(v, ev)) {
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(v?.windowToken, 0)
                }
                return super.dispatchTouchEvent(ev)
            }
            return if (window.superDispatchTouchEvent(ev))
                return true
            else
                (this.onTouchEvent(ev))
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun showInfoDialog(message: DialogTextModel?) {
        showErrorDialog(message)
    }

    override fun hideErrors() {
        showNoConnection()
    }

    override  fun setButtonsEnabled(isLexus: Boolean, forceUpdate: Boolean){
    }

    /**
     * The progress dialog is created before anything else so that dismissDialog and showDialog2
     * have a fragment to act on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createProgressDialog()
        val config =resources.configuration
        applyFixedFontScale(config)

        try {
                // One-time removal of the cached files listed for google_bug_154855417
            val pref = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            // File.delete returns false for missing files without throwing, so the "fixed" flag is
            // stored even when none of the files exist. Any exception skips the cleanup without
            // blocking startup.
            if (!pref.contains("fixed")) {
                val cacheDir = filesDir
                File(cacheDir, "ZoomTables.data").delete()
                File(cacheDir, "SavedClientParameters.data.cs").delete()
                File(cacheDir, "DATA_ServerControlledParametersManager" + ".data.v1." +
                                this.packageName).delete()
                pref.edit().putBoolean("fixed", true).apply()
            }
        } catch (ignored: Exception) {
        }

        getPresenter()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (getPresenter() != null)
            // onRestoreInstanceState restores the presenter again from the same bundle.
            StateSaver.restoreInstanceState(getPresenter(), savedInstanceState)

        val action = intent.action
        // Any non-empty action other than ACTION_MAIN is stored. A plain launcher start leaves the
        // stored value as it was.
        if ((action != null) && (action.isNotEmpty()))
            if (!action.equals(Intent.ACTION_MAIN))
                preferences.appData2.setThreeDShortAction(action)

        showConnectionLostSnackBar()
        cancelNotificationFromIntent(intent)
    }

    /**
     * The dialog reference is dropped before teardown, and the foreground check runs after
     * super.onDestroy.
     */
    override fun onDestroy() {
        progressDialog = null
        super.onDestroy()
        reportAppClosedIfBackground()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Covers notifications that reach an activity instance that already exists.
        cancelNotificationFromIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; each pause removes the receiver that resume
        // created.
        networkMonitor.unregister(netWorkStateReceiver)
        unregisterReceiver(netWorkStateReceiver)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val p = getPresenter()
        if (p!= null)
            StateSaver.restoreInstanceState(p, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        netWorkStateReceiver = NetworkStateReceiver(this)
        networkIntentFilter.addCategory(Intent.CATEGORY_DEFAULT)
        networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        networkIntentFilter.addAction("com.melneren.oneapp.component.receiver.NetworkStateReceiver.CHECK_NETWORK_ACTION")
        // ContextCompat.registerReceiver takes an explicit export flag. The filter matches both
        // connectivity changes and the receiver's own CHECK_NETWORK_ACTION.
        ContextCompat.registerReceiver(this, netWorkStateReceiver, networkIntentFilter, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (getPresenter() != null)
            // Runs after super, so the presenter's state goes into the same bundle that onCreate
            // and onRestoreInstanceState read back.
            StateSaver.saveInstanceState(getPresenter()!!, outState)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun logoutAndRestart(){
        accountManager.logout(true)
        startActivity(navigator.showBatteryStatus(this))
        finish()
    }

    @Suppress("unused")
    open fun getActivityContext(): Context{
        return this
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // findViewById returns null when the layout has no iv_back, and the resulting exception is
        // swallowed, so layouts without a back view still work.
        try {
            findViewById<View>(ViewIds.iv_back).setOnClickListener { handleBackClick(it) }
        } catch (ignored: Exception) { }
    }

    protected open fun goToDashboard() {
        // CLEAR_TASK together with NEW_TASK makes the dashboard the only activity in its task.
        val intent = Intent(this, DashboardOldActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivitySuper(intent)
        finish()
    }

    override fun showErrorDialog(message: DialogTextModel?) {
        showCustomDialog(message)
    }

    protected fun goToLogin(forLogout: Boolean = false, forBackPressed: Boolean = false) {
        val intent = Intent(this, LoginActivityHolder.intentFactory.loginActivityClass).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only the first matching branch applies: with both flags true, only "Logout" is put and
        // "IsBackPressed" is left out.
        when {
            forLogout -> intent.putExtras(Bundle().apply { putBoolean("Logout", true) })
            forBackPressed -> intent.putExtras(Bundle().apply { putBoolean("IsBackPressed", true) })
        }
        startActivitySuper(intent)
        finish()
    }

    companion object
}
