/*
 * A Koin definition function that builds a UserRepository. Each of its eight constructor arguments
 * comes from scope.get(), with the type inferred from the parameter position. The parameter holder
 * is ignored. A missing definition makes get throw.
 */
package com.melneren.oneapp.di

class UserRepositoryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> oneapp.data.user.UserRepository {
    override fun invoke(scope: org.koin.core.scope.Scope, parameterHolder: org.koin.core.parameter.ParametersHolder): oneapp.data.user.UserRepository {
        return oneapp.data.user.UserRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
