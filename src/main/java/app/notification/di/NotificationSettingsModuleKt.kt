/*
 * Declares the Koin definitions for the notification settings screen: one module of view models
 * and one holding the preferences use case, handed out together by getModules. Each view model is
 * also bound to a second type, so callers can inject that type instead of the concrete class. The
 * settings view model asks for NotificationPreferencesUseCase, so its lookup resolves only when
 * the use case module is loaded as well.
 */
package app.notification.di

import com.melneren.oneapp.ui.notification.settings.NotificationSettingsContract
import com.melneren.oneapp.ui.notification.settings.NotificationSettingsVM
import com.melneren.oneapp.ui.notification.settings.adapter.NotificationSettingsItemGroupToggleVM
import com.melneren.oneapp.ui.notification.settings.adapter.NotificationSettingsItemSingleToggleVM
import com.melneren.oneapp.ui.notification.settings.adapter.NotificationSettingsItemTitleDescriptionVM
import app.notification4.NotificationPreferencesUseCase
import oneapp.usecases.notification.NotificationSettingsUC
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import notificationsettings.BadgedSettingItem
import notificationsettings.NotificationSettingItem
import notificationsettings.SettingItemText

private val viewModelModule = module { createViewModelModule(this) }
private val useCaseModule = module { createModule(this) }

/**
 * getModules returns this same array on every call, not a copy.
 */
private val modules = arrayOf(viewModelModule, useCaseModule)

internal fun getModules() = modules

private fun createModule(module: Module) {
    with(module) {
        // A factory builds a new NotificationSettingsUC each time NotificationPreferencesUseCase
        // is requested, with both constructor arguments resolved by type.
        factory<NotificationPreferencesUseCase> {
            NotificationSettingsUC(
                get(),
                get()
            )
        }
    }
}

private fun createViewModelModule(module: Module) {
    with(module) {
        // The bind call also registers this definition under NotificationSettingsContract, so
        // injecting the contract yields this view model.
        viewModel {
            // the use case is resolved before the other dependency
            val notificationUseCase: NotificationPreferencesUseCase = get()
            NotificationSettingsVM(get(), notificationUseCase)
        }.bind(NotificationSettingsContract::class)

        viewModel {
            NotificationSettingsItemGroupToggleVM(
                get()
            )
        }.bind(NotificationSettingItem::class)

        viewModel {
            NotificationSettingsItemTitleDescriptionVM(
                get()
            )
        }.bind(SettingItemText::class)

        viewModel {
            // This view model takes no dependencies, so it resolves without any other definition.
            NotificationSettingsItemSingleToggleVM()
        }.bind(BadgedSettingItem::class)
    }
}
