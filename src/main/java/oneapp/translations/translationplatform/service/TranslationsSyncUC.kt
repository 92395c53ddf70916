/*
 * Downloads translation files for each requested locale in background coroutines, saves them
 * through the storage, and publishes each locale's sync status as a stream. download() marks a
 * locale Completed, launches one fetch job for it and records the job in downloadJobs; that job
 * later moves the locale to Idle with a new timestamp, or to ErrorOccured. downloadLocale()
 * cancels the jobs whose key matches a locale and marks that locale Syncing. localeStates is the
 * state all of these share, and invoke() maps it into TranslationsSyncState values for observers.
 */
package oneapp.translations.translationplatform.service

import app.locale.LanguageCountry
import app.datetime.DateFormatter
import app.settings.SettingsStore
import app.translations.TranslationsSyncModel
import app.translations4.TranslationsStorage
import app.context.CoroutineDispatchers
import app.usecase.stream2.CancelableUseCase
import app.usecase.stream2.LocaleDownloadUseCase
import app.locale2.LocaleFormatter
import app.locale2.LocaleSettings
import translations.TranslationsSource
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.translations.BrandTranslationFormatter
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.handleErrors
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.logThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.Collections

class TranslationsSyncUC(
    private val fileManager: TranslationsStorage,
    private val sharedPrefs: SettingsStore,
    private val translationRepository: TranslationsSource,
    private val dateTimeManager: DateFormatter,
    private val localeParser: LocaleFormatter,
    private val appLocaleProvider: LocaleSettings,
    private val contextProvider: CoroutineDispatchers
) : LocaleDownloadUseCase {

    /**
     * Every download job is launched in this scope on the IO dispatcher; single jobs are cancelled
     * only through downloadLocale().
     */
    private val scope = CoroutineScope(contextProvider.ioContext)
    /**
     * Latest sync model per locale; each change replaces the whole map, so the StateFlow emits a
     * new value.
     */
    private val localeStates = MutableStateFlow<Map<LanguageCountry, TranslationsSyncModel>>(emptyMap())
    /**
     * Running jobs keyed by language+country, an underscore and the launch time in millis, e.g.
     * enUS_123456; an entry is removed when its job completes or when downloadLocale() matches it.
     */
    private val downloadJobs: MutableMap<String, Job> = Collections.synchronizedMap(mutableMapOf<String, Job>())

    /**
     * Writes the content under the locale key only when it is not blank, and reports whether it
     * wrote.
     */
    private fun saveValidTranslation(content: String, locale: String): Boolean {
        if (content.isNotBlank()) {
            fileManager.writeContent(locale, content)
            return true
        }
        return false
    }

    /**
     * Used as the removeIf predicate: a key that starts with the locale's language+country
     * matches, and as a side effect its job is cancelled and the locale set to Syncing before the
     * entry is removed.
     */
    private fun isJobForLocale(
        locale: LanguageCountry,
        entry: MutableMap.MutableEntry<String, Job>
    ): Boolean = entry.key
        .startsWith(locale.language + locale.country)
        .also {
            if (it) {
                entry.value.cancel()
                updateLocaleState(locale, TranslationsSyncModel.SyncStatus.Syncing)
            }
        }

    /**
     * Synchronized because jobs on the IO dispatcher call this at the same time; without it, the
     * copy, modify and assign of the map could lose one caller's update.
     */
    @Synchronized
    private fun updateLocaleState(
        localeToModify: LanguageCountry,
        status: TranslationsSyncModel.SyncStatus,
        newTimestamp: Long? = null
    ) {
        val newMap = localeStates.value.toMutableMap()
        val existing = newMap[localeToModify]
        // Timestamp precedence is the given value, else the locale's previous one, else 0. For
        // example, the first Completed yields 0, a later Idle stores the current millis, and an
        // ErrorOccured after that keeps those millis.
        val statusFinal = newTimestamp ?: existing?.lastTimestamp ?: 0L
        newMap[localeToModify] = TranslationsSyncModel(localeToModify, status, statusFinal)
        localeStates.value = newMap
    }

    override fun download(
        locales: List<LanguageCountry>,
        updateTranslationsTime: Boolean,
        clearUpdate: Boolean
    ) {
        locales.forEach { locale ->
            val translationLocale =
                localeParser.formatAppLocale(locale) ?: appLocaleProvider.getAppLocale().toUpperCaseKey()
            // Storage reports milliseconds; dividing by 1000 passes seconds to the fetch, e.g.
            // 5000 becomes 5.
            val timeStamp =
                fileManager.getLastModified(translationLocale) / 1000
            // The locale is marked Completed before the fetch starts. invoke() reports isWaiting
            // while any locale still holds Completed, until its job moves it to Idle or
            // ErrorOccured.
            updateLocaleState(
                locale,
                TranslationsSyncModel.SyncStatus.Completed
            )
            val jobKey = "${locale.language}${locale.country}_${System.currentTimeMillis()}"
            val job = scope.launch {
                // With clearUpdate the timestamp is replaced by null; otherwise it is sent along
                // with the locale key.
                flow { emit(translationRepository.fetchSourceAggregator(translationLocale, if (clearUpdate) null else timeStamp)) }
                    .map { response ->
                        val responseContent = response?.sourceData?.data
                        // An error response or empty body is thrown so that handleErrors records
                        // ErrorOccured.
                        if (response == null || response.hasSources() || responseContent.isNullOrEmpty()) {
                            logMessage(
                                this::class.java,
                                "response has error -> ${response?.hasSources()} data is empty: ${responseContent.isNullOrEmpty()} errors ${response?.errors?.joinToString()}"
                            )
                            throw Exception("${response?.errors}")
                        }
                        // The data was already checked as non-empty above, so the empty-string
                        // fallback is not reached; the body is formatted with a fixed brand string
                        // before it is saved.
                        BrandTranslationFormatter.formatResponse(response.sourceData.data ?: String.empty(), "subaruOne")
                    }
                    .map { translations ->
                        if (updateTranslationsTime) {
                            // The session start time is stamped only when the caller asks for it,
                            // and this happens before the content is saved.
                            sharedPrefs.sessionStartTime = dateTimeManager.getCurrentMillis()
                        }
                        saveValidTranslation(translations, translationLocale)
                    }
                    .flowOn(contextProvider.mainContext)
                    .map {
                        // Reached only when nothing upstream threw; it stores Idle with the
                        // current millis as the new timestamp, while an error instead goes to
                        // handleErrors, which keeps the earlier timestamp.
                        updateLocaleState(
                            locale,
                            TranslationsSyncModel.SyncStatus.Idle,
                            dateTimeManager.getCurrentMillis()
                        )
                    }
                    .handleErrors { error ->
                        updateLocaleState(
                            locale,
                            TranslationsSyncModel.SyncStatus.ErrorOccured(error)
                        )
                        logThrowable(this::class.java, error)
                    }
                    .collect()
            }
            // The job is stored after launch; if it has already finished, invokeOnCompletion runs
            // the removal at once, so no finished entry stays in the map.
            downloadJobs[jobKey] = job
            job.invokeOnCompletion { downloadJobs.remove(jobKey) }
        }
    }

    override fun downloadLocale(locale: LanguageCountry) {
        // Removal and cancellation happen in one pass through isJobForLocale; the cancelled job's
        // completion handler later calls remove on a key that is already gone.
        downloadJobs.entries.removeIf { isJobForLocale(locale, it) }
    }

    override fun invoke(): Flow<CancelableUseCase> =
        runFlow(
            startWith = TranslationsSyncState(isLoading = true),
            onError = ::toErrorState
        ) {
            // The empty-map filter means nothing is mapped until the first download records a
            // locale.
            localeStates
                .asStateFlow()
                .filter { it.isNotEmpty() }
                .map { statesMap ->
                    val error = statesMap.values.firstOrNull {
                        it.status is TranslationsSyncModel.SyncStatus.ErrorOccured
                    }?.status as? TranslationsSyncModel.SyncStatus.ErrorOccured
                    // isLoading stays true while any locale still holds Completed, meaning its job
                    // has not yet finished.
                    TranslationsSyncState(
                        translationsStatus = statesMap.values.toList(),
                        errors = error?.let {
                            listOf(
                                Resource.Error<Nothing>(
                                    error.error,
                                    DataSource2.UseCase()
                                )
                            )
                        } ?: emptyList(),
                        isLoading = statesMap.values.any { it.status == TranslationsSyncModel.SyncStatus.Completed }
                    )
                }
        }

    /**
     * Error handler passed to runFlow: it wraps the throwable in a single Resource.Error with a
     * UseCase source.
     */
    private fun toErrorState(error: Throwable) = TranslationsSyncState(
        errors = listOf(
            Resource.Error<Nothing>(error, DataSource2.UseCase())
        )
    )
}
