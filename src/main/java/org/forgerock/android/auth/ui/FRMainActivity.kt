/*
 * Hosts the sign-in flow screen. onCreate copies login flags from the launching intent into
 * FRUserViewModel, binds its LiveData to the swipe-refresh control and a progress dialog, and
 * passes each deep-link URI to SocialRedirectViewModel. It also decides from the task's activity
 * count and the intent's data whether to keep running. As an FRListener it finishes with RESULT_OK
 * on success or RESULT_CANCELED on error, and onNewIntent stores incoming data in the view model's
 * deepLinkData.
 */
package org.forgerock.android.auth.ui

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.banner2.WelsaVelBinder
import app.view.lazyFindViewById
import oneapp.sharedpresentation.viewmodels.welsavel.IWelsaVelVM
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logThrowable
import org.forgerock.android.auth.FRListener
import org.forgerock.android.auth.ui.extension.createFRProgressDialog
import org.forgerock.android.auth.ui.page.social.SocialRedirectViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FRMainActivity : FRBaseActivity(), FRListener<Any> {

    private val viewModel: FRUserViewModel by viewModel()
    private val webViewModel: SocialRedirectViewModel by viewModel()
    private val welsaVelVM: IWelsaVelVM by viewModel()
    private val welsaVelHandler: WelsaVelBinder by inject()
    private lateinit var progressBar: Dialog
    private val swipeRefreshLayout: SwipeRefreshLayout by lazyFindViewById(R.id.swipeRefreshLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets a translation helper only when none exists, so one installed earlier is kept.
        if (FRNative.translationHelper == null){
            FRNative.setTranslationHelper(FRTranslationImpl(this))
        }

        // FLAG_SECURE stops screenshots and hides the window content in the recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Created before the observers that show or dismiss it; onDestroy also assumes it is
        // initialized.
        progressBar = createFRProgressDialog()

        // Both extras default to false when the caller omits them.
        viewModel.isLogin.value = intent.getBooleanExtra("isLogin", false)
        viewModel.forceToSignIn = intent.getBooleanExtra("isForceToLogin", false)

        setContentView(R.layout.activity_fr_main)

       // swipeRefreshLayout is found lazily in the inflated view, so it is only used after
       // setContentView.
       swipeRefreshLayout.setColorSchemeResources(R.color.fr_primary)
        swipeRefreshLayout.setOnRefreshListener { viewModel.refreshNode(this) }

        viewModel.enableRefresh.observe(this) {
            swipeRefreshLayout.isEnabled = it
        }
        viewModel.refreshDisplay.observe(this) {
            // A null value counts as not refreshing.
            swipeRefreshLayout.isRefreshing = it ?: false
        }

        viewModel.progressBarDisplay.observe(this) {
            if (it)
                progressBar.show()
            else
                progressBar.dismiss()
        }

        viewModel.deepLinkUri.observe(this) {
            it?.apply {
                webViewModel.createRequestBody(this)
                // Clears the stored link data once its URI has been passed on.
                viewModel.deepLinkData = null
            }
        }

        // When this is the only activity in the task, start the app from its splash screen instead
        val numActivity = getNumActivity(this)
        if (numActivity <= 1){
            val packageName = this.packageName
            openApp(this, packageName)
            finish()
        } else if (savedInstanceState != null){
            intent?.data?.also {
                viewModel.deepLinkData = intent.data
            } ?: run {
                finish()
            }
        }else{
            intent?.data?.also {
                finish()
            }
        }
        // Runs on every path, including those that just called finish().
        welsaVelHandler.show(getToastManager(), welsaVelVM, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        progressBar.dismiss()
    }

    override fun onException(e: Exception) {
        logThrowable(FRMainActivity::class.java, e)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the new one.
        setIntent(intent)

        var data = intent?.data
        viewModel.deepLinkData = data
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Every item counts as handled, whatever its id.
        return true
    }

    override fun onResume() {
        super.onResume()
        welsaVelVM.dismissBanner()
    }

    override fun onSuccess(result: Any?) {
        logInfo(FRMainActivity::class.java, "--------onSuccess------")
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        fun getNumActivity(context: Context): Int {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the topmost task is queried, and numActivities counts the activities in it; a
            // null list gives 0, which onCreate treats like a single activity.
            val runningActivity = activityManager.getRunningTasks(1)
            val numActivity = if (runningActivity != null) runningActivity[0].numActivities else 0

            return numActivity
        }

        fun openApp(context: Context, packageName:String) {
            val intent = Intent()
            // Explicit component in the given package, so no intent resolution by action takes
            // place.
            intent.setComponent(ComponentName(packageName,"com.melneren.oneapp.ui.splash.SplashActivity"))
            context.startActivity(intent)
        }
    }
}
