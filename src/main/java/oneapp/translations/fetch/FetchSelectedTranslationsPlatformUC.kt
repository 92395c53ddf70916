package oneapp.translations.fetch

import app.appfeatures.AppFeatureUseCase
import app.appfeatures.AppFeatureStreamUseCase
import app.usecase.stream2.StreamUseCase
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.data.translations.TranslationsSourceType
import translations.TranslationsSource

class FetchSelectedTranslationsPlatformUC(
  private val appFeatures: AppFeatureStreamUseCase,
  private val repository: TranslationsSource
) : StreamUseCase {

  /**
   * mapLatest cancels an unfinished fetch when a newer feature state arrives, so only the latest
   * configuration is fetched.
   */
  override operator fun invoke() = runFlow(
    startWith = FetchSelectedTranslationsPlatformState.Companion.loadingState(),
    onError = { FetchSelectedTranslationsPlatformState.Companion.fromThrowable(it) }
  ) {

    // get the features of the app
    appFeatures.observeFeatures(FeatureKey.TRANSLATION_CONFIGURATION).mapLatest { appFeatures: AppFeatureUseCase ->
      if (!appFeatures.appFeatures.isFeatureEnabled(FeatureKey.TRANSLATION_CONFIGURATION) || appFeatures.hasError()) {
        // A disabled or failed feature lookup still fetches the default source, and the lookup
        // errors are carried into the emitted state.
        repository.fetchSetDataAggregator(TranslationsSourceType.getDefault())
        FetchSelectedTranslationsPlatformState(appFeatures.errors)
      } else {
        // the configuration feature is an instance of a direct subclass of TranslationConfiguration
        (appFeatures.appFeatures.firstOrNull {
          // This is an exact superclass match, so an instance of TranslationConfiguration itself
          // or of a deeper subclass is not found here.
          it.javaClass.superclass == AppFeature.TranslationConfiguration::class.java
        } as AppFeature.TranslationConfiguration?)?.let { getTranslations ->
          toSourceType(getTranslations)
        }?.let {
          // A null fetch result, like a missing configuration, falls through to a second fetch of
          // the default source.
          repository
              .fetchSetDataAggregator(it)
              ?.let { FetchSelectedTranslationsPlatformState() }
        } ?: repository.fetchSetDataAggregator(TranslationsSourceType.getDefault()).let {
          FetchSelectedTranslationsPlatformState()
        }
      }
    }
  }

  private fun toSourceType(getTranslations: AppFeature.TranslationConfiguration): TranslationsSourceType =
    when {
      // if dynamic configuration and local lokalise service both are enabled,
      // translations should be fetched from both
      getTranslations.isTranslationPlatformEnabled && getTranslations.isLokaliseEnabled -> TranslationsSourceType.All

      // if just dynamic configuration alert days is enabled but local service is not, translation should be from lokalise
      getTranslations.isLokaliseEnabled -> TranslationsSourceType.Lokalise

      // if just dynamic configuration local service is enabled but lokalise is not, translation should be from translation platform
      getTranslations.isTranslationPlatformEnabled -> TranslationsSourceType.TranslationPlatform

      else -> TranslationsSourceType.getDefault()
    }
}
