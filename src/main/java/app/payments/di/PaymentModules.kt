/*
 * Builds the Koin dependency graph for the payment screens from three modules: view models, use
 * cases and text support. Every definition is a factory, so each resolution builds a new instance.
 * Definitions fill their constructor arguments with get(), which Koin resolves from any loaded
 * module that provides the requested type. Most definitions are also bound to a second type, so
 * callers can request either type. Two view models also need a parameter passed when they are
 * resolved.
 */
package app.payments.di

import com.melneren.oneapp.ui.payment.select.PaymentsViewModel
import com.melneren.oneapp.ui.payment.service.SelectServiceViewModel
import oneapp.app.ui.connectedservices.payments.add.AddPaymentMethodVM
import oneapp.app.ui.connectedservices.payments.add.AddPaymentViewModel
import oneapp.app.ui.connectedservices.payments.details.PaymentDetailsVM
import oneapp.app.ui.connectedservices.payments.details.PaymentDetailsViewModel
import oneapp.app.ui.connectedservices.payments.methods.PaymentMethodsVM
import oneapp.app.ui.connectedservices.payments.methods.PaymentMethodsViewModel
import oneapp.usecases.payments.DeletePaymentMethodUC
import oneapp.usecases.payments.GetIFrameUC
import oneapp.usecases.payments.GetPaymentMethodUC
import oneapp.usecases.payments.GetPaymentMethodsUC
import oneapp.usecases.payments.UpdatePaymentMethodUC
import org.koin.dsl.bind
import org.koin.dsl.module
import payment.texts.PaymentMessages
import payment.texts.PaymentStrings
import app.payments.usecases.PaymentByIdUseCase
import app.payments.usecases.PaymentRecordUseCase
import app.payments.usecases.PaymentTypeUseCase
import app.payments.usecases.RefreshUseCase
import app.payments.usecases.UpdatePaymentMethodUseCase

private val viewModelModule = module {
    factory {
        PaymentMethodsVM(
            contextProvider = get(),
            getPaymentMethodsUC = get(),
            stringFactory = get(),
            deletePaymentMethodUC = get()
        )
    } bind PaymentMethodsViewModel::class
    // The caller must pass the payment method id as a String resolution parameter, for example
    // through parametersOf(id); it.get<String>() fails when no String was passed.
    factory {
        PaymentDetailsVM(
            contextProvider = get(),
            getPaymentMethodUC = get(),
            stringFactory = get(),
            paymentMethodId = it.get<String>(),
            updatePaymentMethodUC = get(),
            deletePaymentMethodUC = get(),
        )
    } bind PaymentDetailsViewModel::class
    factory {
        // showExpiredBanner must be passed as a Boolean parameter at resolution. Without it, Koin
        // fails to build AddPaymentViewModel.
        AddPaymentMethodVM(
            contextProvider = get(),
            getIFrameUC = get(),
            stringFactory = get(),
            updatePaymentMethodUC = get(),
            showExpiredBanner = it.get<Boolean>(),
        )
    } bind AddPaymentViewModel::class
    // The older payment screens (payment list, service selection) ask for these by their own class.
    factory {
        PaymentsViewModel(
            subscriptionAPIManager = get(),
            sharePreferenceManager = get(),
            contextProvider = get()
        )
    }
    factory {
        SelectServiceViewModel(
            sharePreferenceManager = get(),
            contextProvider = get()
        )
    }
}

private val useCaseModule = module {
    // Each use case is registered under its own class and also under the type named by bind, so a
    // view model can ask for either one and get the same kind of instance.
    factory {
        GetPaymentMethodsUC(paymentsRepository = get())
    } bind RefreshUseCase::class
    factory {
        // The GetPaymentMethodsUC it receives comes from the factory above, so each
        // GetPaymentMethodUC gets its own new list use case.
        GetPaymentMethodUC(getPaymentMethodsUC = get())
    } bind PaymentByIdUseCase::class
    factory {
        GetIFrameUC(paymentsRepository = get(), appRepository = get(), encryptor = get(), baseUrlProvider = get())
    } bind PaymentTypeUseCase::class
    factory {
        UpdatePaymentMethodUC(paymentsRepository = get())
    } bind UpdatePaymentMethodUseCase::class
    factory {
        DeletePaymentMethodUC(paymentsRepository = get())
    } bind PaymentRecordUseCase::class
}

private val supportModule = module {
    // PaymentStrings can also be resolved as PaymentMessages through the bind.
    factory {
        PaymentStrings(stringProvider = get())
    } bind PaymentMessages::class
}

/**
 * The array is meant to be spread into Koin's modules(...) call, as in modules(*modules).
 */
val modules = arrayOf(viewModelModule, useCaseModule, supportModule)
