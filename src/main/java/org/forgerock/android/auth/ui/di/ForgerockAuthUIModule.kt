/*
 * Declares for Koin how to build each view model of the sign-in pages and the few objects those
 * view models need, and exposes the result as forgerockAuthUIModules. Each viewModel block runs
 * when a screen first asks for that view model. Every get() inside it is resolved by the
 * parameter's type from the loaded modules, and a type that no loaded module declares fails at
 * that moment.
 */
package org.forgerock.android.auth.ui.di

import org.forgerock.android.auth.ui.FRUserViewModel
import org.forgerock.android.auth.ui.page.mfa.MFAOTPViewModel
import org.forgerock.android.auth.ui.page.register.CreateAccountCtpViewModel
import org.forgerock.android.auth.ui.page.register.CreateAccountViewModel
import org.forgerock.android.auth.ui.page.signin.AccountUnlockViewModel
import org.forgerock.android.auth.ui.page.signin.ActivationCodeViewModel
import org.forgerock.android.auth.ui.page.signin.ClearDebugAccountUC
import org.forgerock.android.auth.ui.page.signin.DebugAccountUC
import org.forgerock.android.auth.ui.page.signin.ExistingAccountViewModel
import org.forgerock.android.auth.ui.page.signin.InputPasswordViewModel
import org.forgerock.android.auth.ui.page.signin.InputUsernameViewModel
import org.forgerock.android.auth.ui.page.signin.MissingInfoViewModel
import org.forgerock.android.auth.ui.page.signin.UpdatePasswordViewModel
import org.forgerock.android.auth.ui.page.social.SocialLinkViewModel
import org.forgerock.android.auth.ui.page.social.SocialRedirectViewModel
import org.forgerock.android.auth.ui.strategy.CreateAccountScreenBrandUiStrategy
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.settings.placeholder.CountryPlaceholderConfig
import app.usecase2.DownloadUseCase
import app.usecase2.SimpleUseCase

/**
 * Kept private, so the only way to reach it is through the forgerockAuthUIModules array at the
 * end.
 */
private val viewModelModule = module {
    viewModel {
        AccountUnlockViewModel(androidContext())
    }
    viewModel {
        SocialLinkViewModel(androidContext())
    }
    viewModel {
        // The five get() calls resolve the constructor's remaining parameters by type, in order;
        // those types come from the constructor, not from this block.
        CreateAccountViewModel(
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        // Wrapping get in lazy delays building the DownloadUseCase until the view model first
        // reads it, and because the factory below makes a new one per request, each view model
        // gets its own.
        InputUsernameViewModel(lazy { get<DownloadUseCase>() }, get(), androidContext())
    }
    viewModel {
        ActivationCodeViewModel(androidContext())
    }
    viewModel {
        ExistingAccountViewModel(androidContext())
    }
    viewModel {
        // Both use cases are resolved lazily, so a view model that never touches them never builds
        // them.
        InputPasswordViewModel(
            lazy { get<DownloadUseCase>() },
            lazy { get<SimpleUseCase>() },
            get(),
            androidContext()
        )
    }
    viewModel {
        MissingInfoViewModel(androidContext())
    }
    viewModel {
        UpdatePasswordViewModel(androidContext(), get())
    }
    viewModel {
        SocialRedirectViewModel(androidContext())
    }
    viewModel {
        // CoroutineDispatchers is not declared in this module, so it must come from another module
        // loaded together with this one.
        FRUserViewModel(get())
    }
    viewModel {
        CreateAccountCtpViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // factory builds a new CreateAccountScreenBrandUiStrategy on every CountryPlaceholderConfig request
    // rather than sharing one.
    factory<CountryPlaceholderConfig> {
        CreateAccountScreenBrandUiStrategy(get())
    }
    viewModel {
        // The one-time-code page's view model takes the Application itself.
        MFAOTPViewModel(androidApplication())
    }
    // The debug account use cases the user name and password pages read lazily.
    factory<DownloadUseCase> { DebugAccountUC() }
    factory<SimpleUseCase> { ClearDebugAccountUC() }
}

/**
 * Exposed as an array so callers can spread it into Koin's module list alongside other module
 * arrays.
 */
val forgerockAuthUIModules = arrayOf(viewModelModule)
