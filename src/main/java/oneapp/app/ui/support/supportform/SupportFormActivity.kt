/*
 * Hosts the support contact form as a Compose screen. The activity is set up with SupportFormVM,
 * gets that view model through Koin's viewModel delegate, and renders SupportFormScreen with it.
 * It reports itself to analytics as the contact form route of the support flow.
 */
package oneapp.app.ui.support.supportform

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import analytics.AnalyticsScreenData
import app.viewmodel2.ComposeViewModelConfig
import com.melneren.oneapp.base.compose.activity.UIComposeActivity
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SupportAnalyticsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class SupportFormActivity : UIComposeActivity(
    ComposeViewModelConfig(
        viewModelClass = SupportFormVM::class
    )
) {

    /**
     * The Koin delegate is lazy, so the view model is resolved on first access, here in
     * renderContent.
     */
    val viewModel: SupportFormVM by viewModel()

    companion object {
        // Builds an explicit intent with no extras, because the form needs no input to open.
        fun createIntent(context: Context) = Intent(
            context,
            SupportFormActivity::class.java
        )
    }

    @Composable
    override fun renderContent() {
        // The navigation icon closes the form by finishing this activity.
        SupportFormScreen(viewModel = viewModel, onNavigationIconClick = { finish() })
    }

    /**
     * Reports this screen as the contact form route.
     */
    override fun getScreenInfo(): AnalyticsScreenData {
        return AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.SupportScreen(
                path = SupportAnalyticsFlow.SupportRoute.ContactForm,
            ),
        )
    }
}
