package app.termsofuse.koin

import oneapp.app.ui.termsofuse.ShowTermsBottomSheetVM
import oneapp.app.ui.termsofuse.ShowTermsPrivacyContentVM
import oneapp.app.ui.termsofuse.TermsPrivacyBindings
import oneapp.app.ui.termsofuse.TermsPrivacyDisplayer
import oneapp.domain.internal.compress.CompressedItem
import org.forgerock.android.auth.ui.page.IShowTermsOfUse
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin modules for Terms of Use and Privacy Policy sheet.
 */
val viewModelModule = module {
    // A new instance is created on every request, and it can also be resolved as
    // TermsPrivacyBindings.
    factory {
        ShowTermsBottomSheetVM()
    } bind TermsPrivacyBindings::class

    // The caller must pass the CompressedItem as a parameter; compressUtils comes from whatever
    // module binds it.
    factory { (item: CompressedItem<String>?) ->
        ShowTermsPrivacyContentVM(
            compressedContentToDisplay = item,
            compressUtils = get()
        )
    }
}

val termsModule = module {
    // Any request for IShowTermsOfUse gets a new TermsPrivacyDisplayer.
    factory<IShowTermsOfUse> {
        TermsPrivacyDisplayer()
    }
}

val modules = arrayOf(
    viewModelModule,
    termsModule
)
