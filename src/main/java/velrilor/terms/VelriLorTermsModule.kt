/*
 * Declares Koin definitions for the terms and privacy screen: one view model and two use cases.
 * Each is registered with factory, so every request gets a new instance. Each instance's
 * constructor arguments are resolved with get() from the requesting scope.
 */
package velrilor.terms

import app.terms.TermsLocaleUseCase
import app.terms.TermsVersionUseCase
import com.melneren.oneapp.ui.reacceptterms.VelriLorTermsPrivacyVM
import oneapp.usecases.terms.AcceptTermsUC
import oneapp.usecases.terms.VelriLorTermsPrivacyUC
import app.di.koin.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object VelriLorTermsModule {

    private val viewModelModule = module {
        factory<VelriLorTermsPrivacyVM> { parameters -> this.createPrivacyViewModel(parameters) }
    }

    private val useCaseModule = module {
        // TermsLocaleUseCase is bound to VelriLorTermsPrivacyUC and TermsVersionUseCase to
        // AcceptTermsUC.
        factory<TermsLocaleUseCase> { parameters -> this.createPrivacyUseCase(parameters) }
        factory<TermsVersionUseCase> { parameters -> this.createAcceptTermsUseCase(parameters) }
    }

    /**
     * Both modules are exposed through modules as a single array.
     */
    private val velriLorTermsModules = arrayOf(viewModelModule, useCaseModule)

    val modules: Array<Module>
        get() = velriLorTermsModules


    /**
     * Each get() is resolved by the type of the matching constructor parameter, so a missing
     * definition makes Koin fail when this factory runs.
     */
    private fun Scope.createPrivacyViewModel(parameters: ParametersHolder): VelriLorTermsPrivacyVM {
        return VelriLorTermsPrivacyVM(
            get(),
            get(),
            get(),
        )
    }

    private fun Scope.createPrivacyUseCase(parameters: ParametersHolder): TermsLocaleUseCase {
        return VelriLorTermsPrivacyUC(
            get(),
            get(),
            get(),
        )
    }

    private fun Scope.createAcceptTermsUseCase(parameters: ParametersHolder): TermsVersionUseCase {
        return AcceptTermsUC(
            get(),
        )
    }
}
