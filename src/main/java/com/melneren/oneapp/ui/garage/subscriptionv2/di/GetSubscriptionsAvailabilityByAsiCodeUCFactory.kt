/*
 * A Koin definition function that builds GetSubscriptionsAvailabilityByAsiCodeUC by resolving its
 * two dependencies from the given scope.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.di

import oneapp.usecases.subscriptions.GetSubscriptionsAvailabilityByAsiCodeUC

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import app.appfeatures.AppFeatureStreamUseCase

import app.vehicle.VehicleRuleByVinUseCase

class GetSubscriptionsAvailabilityByAsiCodeUCFactory : Function2<Scope, ParametersHolder, GetSubscriptionsAvailabilityByAsiCodeUC> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetSubscriptionsAvailabilityByAsiCodeUC {
        // parametersHolder is ignored. Both dependencies are looked up by class with no qualifier
        // and no parameters, so Koin fails resolution if either type is not declared.
        return GetSubscriptionsAvailabilityByAsiCodeUC(
            scope.get(AppFeatureStreamUseCase::class, null, null),
            scope.get(VehicleRuleByVinUseCase::class, null, null)
        )
    }
}
