/*
 * Hosts a navigation graph inside an activity whose toolbar acts as the app bar. It sets the
 * layout through data binding, installs the toolbar and then connects it to the NavHostFragment's
 * controller.
 */
package com.melneren.oneapp.ui.payment

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.melneren.oneapp.databinding.ActivityPaymentMethodsBinding
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import app.resources.LayoutIds

@Deprecated("Use oneapp.app.ui.connectedservices.ConnectedServicesActivity instead")
class PaymentMethodsActivity : UiBaseActivity() {

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val binding: ActivityPaymentMethodsBinding =
            DataBindingUtil.setContentView(this, LayoutIds.activity_payment_methods)
        setToolbar(binding.toolbar)
        val navController =
            (supportFragmentManager.findFragmentById(binding.navHost.id) as NavHostFragment).navController
        NavigationUI.setupWithNavController(
            binding.toolbar, navController, AppBarConfiguration.Builder().setFallbackOnNavigateUpListener {
                finish()
                true
            }.build()
        )
    }
}
