package viewmodelresolver

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.viewmodel2.ComposeViewModelConfig
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import com.melneren.oneapp.base.vm.UIViewModel
import org.koin.android.compat.ScopeCompat
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.named

/**
 * Builds the view model a config names, from the Koin scope of its screen, and keeps it in the screen's
 * ViewModelStore, so a second lookup of the same class and name gets the same instance. The config's name, when
 * given, is the definition's qualifier.
 */
@OptIn(KoinInternalApi::class)
object ViewModelResolver {

    @Suppress("UNCHECKED_CAST")
    fun <T : ComposeUIViewModel> resolveInActivity(
        activity: ComponentActivity,
        config: ComposeViewModelConfig<out ComposeUIViewModel>,
        parameters: ParametersDefinition?
    ): T = ScopeCompat.getViewModel(
        activity.getKoinScope(),
        activity,
        config.viewModelClass.java as Class<ViewModel>,
        config.name?.let { named(it) },
        parameters
    ) as T

    @Suppress("UNCHECKED_CAST")
    fun <T : UIViewModel> resolveInFragment(
        fragment: Fragment,
        config: ViewModelConfig<out UIViewModel>,
        parameters: ParametersDefinition?
    ): T = ScopeCompat.getViewModel(
        fragment.getKoinScope(),
        fragment,
        config.viewModelClass.java as Class<ViewModel>,
        config.name?.let { named(it) },
        parameters
    ) as T

    @Suppress("UNCHECKED_CAST")
    fun <T : UIViewModel> resolve(
        activity: ComponentActivity,
        config: ViewModelConfig<out UIViewModel>,
        parameters: ParametersDefinition?
    ): T = ScopeCompat.getViewModel(
        activity.getKoinScope(),
        activity,
        config.viewModelClass.java as Class<ViewModel>,
        config.name?.let { named(it) },
        parameters
    ) as T
}
