/*
 * Shows seven re-authentication timeout rows; tapping one saves a fixed key through
 * SecuritySettingsViewModel.saveBiometricTime and closes the screen. The toolbar is built from
 * getToolbarConfig through the ToolbarController contract. Both the toolbar back icon and the home
 * menu item call onBackPressed. The view getters look up their ids on every read, so they only
 * work once onCreate has set the layout. Each key must match a branch of the view model's
 * biometricTimeText, or the saved value is shown as the fifteen-minute label.
 */
package com.melneren.oneapp.ui.accountsettings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import app.resources.LayoutIds
import appresources.ViewIds
import com.melneren.oneapp.databinding.ActivityAccountSecurityAuthentificationBinding
import com.melneren.oneapp.ui.BaseActivity
import designresources.DesignViewIds
import app.res.DrawableIds
import oneapp.design.widgets.toolbar.OAToolbar
import oneapp.utils.bases.ToolbarController
import oneapp.utils.bases.getStringProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.StringResourceIds

class SecuritySettingsExpActivity : BaseActivity(), ToolbarController {

    /**
     * Koin creates the view model lazily on first access, which here is the first row tap.
     */
    private val viewModel: SecuritySettingsViewModel by viewModel()

    /**
     * Each getter repeats findViewById on every read instead of caching the view; all of them are
     * read only inside onCreate, after the layout is set.
     */
    private val oneView: View get() = findViewById(ViewIds.one)

    private val twoView: View get() = findViewById(ViewIds.two)

    private val threeView: View get() = findViewById(ViewIds.three)

    private val fourView: View get() = findViewById(ViewIds.four)

    private val fiveView: View get() = findViewById(ViewIds.five)

    private val sixView: View get() = findViewById(ViewIds.six)

    private val sevenView: View get() = findViewById(ViewIds.seven)

    override fun getToolbar(): OAToolbar? = findViewById(DesignViewIds.OA_Toolbar)

    /**
     * The title is looked up through the string provider each time the config is built, and the
     * navigation click acts the same as the home item below.
     */
    override fun getToolbarConfig(): ToolbarController.ToolbarConfig = ToolbarController.ToolbarConfig(
        stringTitle = getStringProvider(this).getLabel(StringResourceIds.requireAuthentication_screen_title),
        navigationIcon = DrawableIds.oa_ic_back,
        navigationClickListener = { onBackPressed() },
    )

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The layout must be set before the listeners and toolbar below, because every view getter
        // and getToolbar look up ids in it.
        val binding: ActivityAccountSecurityAuthentificationBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_account_security_authentification)
        // Setting the lifecycle owner lets binding expressions in the layout observe LiveData only
        // while this activity is alive.
        binding.lifecycleOwner = this

        // Each row stores its re-authentication timeout and closes the screen.
        oneView.setOnClickListener { viewModel.saveBiometricTime("immediate") ; onBackPressed() }
        twoView.setOnClickListener { viewModel.saveBiometricTime("one_min") ; onBackPressed() }
        threeView.setOnClickListener { viewModel.saveBiometricTime("five_min") ; onBackPressed() }
        fourView.setOnClickListener { viewModel.saveBiometricTime("fifteen_min") ; onBackPressed() }
        fiveView.setOnClickListener { viewModel.saveBiometricTime("one_hour") ; onBackPressed() }
        sixView.setOnClickListener { viewModel.saveBiometricTime("six_hour") ; onBackPressed() }
        sevenView.setOnClickListener { viewModel.saveBiometricTime("twelve_hour") ; onBackPressed() }

        // This runs after setContentView because getToolbar looks the toolbar up in the
        // inflated layout.
        applyToolbarConfig(getToolbarConfig())

    }

    /**
     * The home item closes the screen and reports the event as handled; any other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == android.R.id.home) {
        onBackPressed(); true
    } else super.onOptionsItemSelected(item)

    companion object

}
