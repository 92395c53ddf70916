package app.faq.di

import com.melneren.oneapp.ui.faq.answer.FAQAnswerBindings
import com.melneren.oneapp.ui.faq.answer.FAQAnswerVM
import com.melneren.oneapp.ui.faq.questions.FAQQuestionTabEvents
import com.melneren.oneapp.ui.faq.questions.FAQQuestionsContract
import com.melneren.oneapp.ui.faq.questions.FAQQuestionTabItemVM
import com.melneren.oneapp.ui.faq.questions.FAQQuestionTabVM
import com.melneren.oneapp.ui.faq.questions.FAQVM
import com.melneren.oneapp.ui.faq.questions.FAQVMMarker
import faq.FaqRepository
import features.FeatureKeyStreamUseCase
import features.FeatureStreamUseCase
import oneapp.data.faq.FAQRepository
import oneapp.framework.sources.faq.FAQLocalSourceHardcoded
import oneapp.usecases.faq.GetFAQTopicsAndAnswersUC
import oneapp.usecases.faq.GetFAQTopicsToHideUC
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import app.resources.AppDefaults
import source.UsersSource

/**
 * Each view model is also bound to its marker or contract interface, so it can be injected by that
 * interface type.
 */
private val faqViewModelsModule = module {
    viewModel {
        FAQVM(
            getFAQTopicsAndAnswersUC = get(),
            stringProvider = get(),
            contextProvider = get()
        )
    } bind FAQVMMarker::class

    viewModel { FAQQuestionTabVM() } bind FAQQuestionTabEvents::class
    viewModel { FAQQuestionTabItemVM() } bind FAQQuestionsContract::class

    viewModel { FAQAnswerVM() } bind FAQAnswerBindings::class
}

private val faqUseCasesModule = module {
    // Factories build a new use case on every resolution. Each is registered under its interface
    // type, so requests for that type get this class.
    factory<FeatureKeyStreamUseCase> {
        GetFAQTopicsToHideUC(
            observeAppFeaturesUC = get(),
        )
    }
    factory<FeatureStreamUseCase> {
        GetFAQTopicsAndAnswersUC(
            getFAQTopicsToHideUC = get(),
            faqRepository = get(),
            stringProvider = get(),
        )
    }
}

private val faqRepositoryModule = module {
    factory<FaqRepository> {
        FAQRepository(
            source = get(),
        )
    }
    // Each resolution creates a new hardcoded source, fixed to AppDefaults.DEFAULT_BRAND.
    factory<UsersSource> { FAQLocalSourceHardcoded(AppDefaults.DEFAULT_BRAND) }
}

/**
 * The view models resolve their dependencies from the other two modules, so all three are loaded
 * together.
 */
val faqModules = arrayOf(faqViewModelsModule, faqUseCasesModule, faqRepositoryModule)
