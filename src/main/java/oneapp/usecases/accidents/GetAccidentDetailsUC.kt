/*
 * Builds a stream of detail states for one accident id by joining a single repository fetch with a
 * live feature stream. runFlow gets a loading state, a mapper that turns a thrown exception into
 * an errors-only state, and a block that loads the accident. That block then emits a new state
 * whenever the automatic crash notification feature changes.
 */
package oneapp.usecases.accidents

import accident.AccidentByIdUseCase
import accident.AccidentFlag
import app.accident2.AccidentRepository
import app.appfeatures.AppFeatureStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey

class GetAccidentDetailsUC(
    private val appFeatureUC: AppFeatureStreamUseCase,
    private val accidentsRepository: AccidentRepository

) : AccidentByIdUseCase {
    override fun watchAccident(accidentId: String): Flow<AccidentFlag> {
        return runFlow(
            GetAccidentDetailsState(
                isLoading = true
            ),
            { e -> GetAccidentDetailsState(errors = errorStates(e)) },
            {
                // Fetched once, before subscribing, so every later feature emission reuses this
                // result instead of reloading the accident.
                val accident = accidentsRepository.getAccident(accidentId)

                // mapLatest rebuilds the state on each feature emission and cancels any unfinished
                // earlier mapping. The filter matches only features whose direct superclass is
                // AutomaticCrashNotification, so the cast yields null if none match.
                appFeatureUC.observeFeatures(FeatureKey.AUTOMATIC_CRASH_NOTIFICATION)
                    .mapLatest { appFeatureState ->
                        val automaticCrashNotification =
                            appFeatureState.appFeatures
                                .firstOrNull { appFeature ->
                                    appFeature::class.java.superclass ==
                                            AppFeature.AutomaticCrashNotification::class.java
                                } as? AppFeature.AutomaticCrashNotification

                        // isLoading follows only the feature stream, the accident's errors pass
                        // through unchanged, and speedEnabled is null when no matching feature was
                        // found.
                        GetAccidentDetailsState(
                            accidentDetails = accident.source.data,
                            speedEnabled = automaticCrashNotification?.showSpeed,
                            errors = accident.errors,
                            isLoading = appFeatureState.isLoading
                        )

                    }
            }
        )
    }
}
