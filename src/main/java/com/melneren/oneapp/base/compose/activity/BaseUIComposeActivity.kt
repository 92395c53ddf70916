/*
 * Builds the Compose UI in onCreate, after the base class has resolved the view models and
 * attached the analytics observers. The content is wrapped in AppThemeProvider and a full-size
 * Surface painted with the theme background. The subclass's renderContent is drawn inside that
 * Surface.
 */
package com.melneren.oneapp.base.compose.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import app.theme.AppTheme
import app.theme.AppThemeProvider
import app.viewmodel2.ComposeViewModelConfig

abstract class BaseUIComposeActivity(
    vararg viewModelsData: ComposeViewModelConfig<out ComposeUIViewModel>
) : BaseAnalyticsActivity(*viewModelsData) {

    @Composable
    abstract fun renderContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppThemeProvider {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = AppTheme.colors.background,
                ) {
                    renderContent()
                }
            }
        }
    }
}
