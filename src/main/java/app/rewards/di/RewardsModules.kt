/*
 * Registers the rewards view model, use case and formatter in three separate Koin modules and
 * hands them out together through getModules.
 */
package app.rewards.di

import oneapp.app.ui.rewards.LoyaltyAndRewardsVM
import oneapp.app.ui.rewards.RewardsFormatter
import oneapp.app.ui.rewards.RewardsViewModel
import oneapp.usecases.rewards.GetRewardsUC
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import remotedata.RemoteDataUseCase

private val loyaltyModule = module { defineLoyaltyViewModel() }
private val getRewardsModule = module { defineGetRewards() }
private val rewardsCoordinatorModule = module { defineCoordinator() }

private val allModules = arrayOf(
    loyaltyModule,
    getRewardsModule,
    rewardsCoordinatorModule
)

/**
 * Returns the same array instance on every call, so a slot reassigned by one caller is seen by all
 * callers.
 */
fun getModules() = allModules

private fun Module.defineLoyaltyViewModel() =
    viewModel {
        LoyaltyAndRewardsVM(
            contextProvider = get(),
            getRewardsUC = get(),
            valueProvider = get(),
            analytics = get()
        )
    }.bind(RewardsViewModel::class)

private fun Module.defineGetRewards() =
    factory<RemoteDataUseCase> {
        GetRewardsUC(
            get()
        )
    }

private fun Module.defineCoordinator() =
    factory {
        RewardsFormatter(
            get(),
            get()
        )
    }
