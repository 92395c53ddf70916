package login.di

import com.melneren.oneapp.ui.LoginPresenter
import com.melneren.oneapp.ui.login.ui.LoginScreenState
import com.melneren.oneapp.ui.login.ui.LoginVM
import com.melneren.oneapp.ui.loginauth.LandingScreenViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.koin.Module
import org.koin.dsl.bind
import org.koin.dsl.module

private val loginModule: Module =
	module {
		// Each get() resolves one argument by type, in order, so the count must match LoginVM's
		// constructor.
		viewModel {
			LoginVM(
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
                get(),
                get(),
                get()
			)
		} bind LoginScreenState::class

		// The sign-in screen's presenter, new for each screen; the context comes first, then one get() per
		// constructor parameter, in order.
		factory {
			LoginPresenter(
				androidContext(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get()
			)
		}

		// The landing and welcome-back screens share this view model; the context is the third
		// constructor parameter.
		viewModel {
			LandingScreenViewModel(
				get(),
				get(),
				androidContext(),
				get(),
				get(),
				get(),
				get(),
				get(),
				get()
			)
		}

	}
val modules = arrayOf(loginModule)
