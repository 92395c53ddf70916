/*
 * A Koin definition function that builds a UserWorkerSource from one scope-resolved dependency,
 * inferred from its constructor type. The passed parameters are ignored.
 */
package com.melneren.oneapp.di

class UserWorkerSourceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> oneapp.framework.sources.user.UserWorkerSource {
    override fun invoke(scope: org.koin.core.scope.Scope, parameterHolder: org.koin.core.parameter.ParametersHolder): oneapp.framework.sources.user.UserWorkerSource {
        return oneapp.framework.sources.user.UserWorkerSource(
            scope.get()
        )
    }
}
