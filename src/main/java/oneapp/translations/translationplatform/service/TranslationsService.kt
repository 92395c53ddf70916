/*
 * Runs translation downloads as JobScheduler jobs. The companion schedules a daily periodic job,
 * and an immediate one-off job when the stored locale changes or a day has passed since the
 * session start. Each started job is queued in pendingJobs, and the download is then triggered
 * through the deferred use case. A collector set up at construction watches the use case's state
 * stream. When a ready state arrives, it syncs translations and finishes every queued job. Because
 * onStartJob returns true, jobs stay running until that collector calls jobFinished.
 */
package oneapp.translations.translationplatform.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import app.context.AppDispatchers
import app.datetime.DateFormatter
import org.koin.android.ext.android.inject
import app.koin2.injectAsync
import app.locale.LanguageCountry
import app.locale.toLanguageCountry
import app.locale3.LocaleProvider
import app.settings.SettingsStore
import app.usecase.stream2.CancelableUseCase
import app.usecase.stream2.LocaleDownloadUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import translationsprovider.TranslationsCoordinator
import oneapp.utilsnative.extensions.handleErrors
import oneapp.utilsnative.extensions.logFatal
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.takeInAction
import java.util.concurrent.TimeUnit

class TranslationsService : JobService() {

    private val translationRepository: LocaleProvider by inject()
    private val useCaseFlow: Deferred<LocaleDownloadUseCase> by injectAsync()
    private val dateTimeManager: DateFormatter by inject()
    private val notifier: TranslationsCoordinator by inject()

    /**
     * Collection and its state handling run in this IO scope, and onDestroy cancels it.
     */
    private val scope = CoroutineScope(AppDispatchers.ioContext)

    /**
     * Jobs that have started but are not yet finished. onStartJob adds to this list and the
     * collector coroutine clears it, so both accessors are synchronized.
     */
    private val pendingJobs = mutableListOf<JobParameters>()

    init {
        // The collector is hooked up to the deferred use case when the service is constructed, not
        // per job.
        useCaseFlow.takeInAction { collectUseCase(it) }
    }

    private fun collectUseCase(useCase: LocaleDownloadUseCase) {
        scope.launch {
            // flowOn moves only the upstream (the use case and its error handling) to the main
            // context, so the map and collect below still run in the IO scope. The cast throws if
            // a state is not a CancelableUseCase.
            useCase.invoke().handleErrors {
                logFatal(this::class.java, it)
            }.flowOn(AppDispatchers.mainContext).map {
                val state = it as CancelableUseCase
                // Only a ready state (no errors, nothing loading) notifies listeners and finishes
                // every pending job. Other states leave jobs pending and only log any errors.
                if (state.isReady) {
                    onTranslationsFetched()
                    finishAllJobs()
                } else if (state.errors.isNotEmpty()) {
                    state.errors.forEach {
                        logFatal(this::class.java, it.throwable)
                    }
                }
            }.collect()
        }
    }

    @Synchronized
    private fun addPendingJob(params: JobParameters) {
        pendingJobs.add(params)
    }

    @Synchronized
    private fun finishAllJobs() {
        // Passing false tells JobScheduler not to reschedule. Clearing afterwards means a later
        // ready state finishes only the jobs started since then.
        pendingJobs.forEach { jobFinished(it, false) }
        pendingJobs.clear()
    }

    private fun fetchAllLocales(
        appLocales: List<LanguageCountry>,
        useCase: LocaleDownloadUseCase
    ) {
        useCase.download(appLocales, true)
    }

    private fun fetchLocale(appLocales: List<LanguageCountry>, useCase: LocaleDownloadUseCase) {
        // Only the first supported locale is downloaded, and first() throws on an empty list.
        useCase.downloadLocale(appLocales.first())
    }

    private fun onTranslationsFetched() {
        logInfo(TranslationsService::class.java, "TRANSLATIONS SUCCESSFUL FETCHED", true)
        notifier.syncTranslations()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        // If extras are missing this logs "null". A one-off job logs 0 for TIMESTAMP, because
        // getLong defaults to 0.
        logInfo(TranslationsService::class.java, "SERVICE ID: ${params?.extras?.getInt(ID).toString()}", true)
        logInfo(
            TranslationsService::class.java,
            "INVOKE TIMESTAMP: ${params?.extras?.getLong(TIMESTAMP).toString()}",
            true
        )
        params?.let { addPendingJob(it) }

        // One-off jobs carry no TIMESTAMP, so this is 0 and they take the fetch-all branch. The
        // repeating job stores its scheduling time, and that value stays the same for every
        // period.
        val invokeTimeStampMilli: Long = params?.extras?.getLong(TIMESTAMP, 0L) ?: 0L
        // Uses the region's supported locales, and falls back to the single preferred locale when
        // that lookup is null.
        val appLocales: List<LanguageCountry> =
            translationRepository.getRegionCountries(translationRepository.countries.regionBaseCode)?.supportedLocales
                ?: listOf(translationRepository.preferredLocale.toLanguageCountry())

        val currentTimestampMilli = dateTimeManager.getCurrentMillis()
        // Example: for a job scheduled at T, a run at T+3 min lies inside [T, T+5 min] and fetches
        // one locale. The next periodic run at about T+1 day lies outside the window and fetches
        // all locales.
        val futureTimestamp = invokeTimeStampMilli + TimeUnit.MINUTES.toMillis(5)

        // Within five minutes of scheduling only the first locale is fetched, otherwise all of them
        if (invokeTimeStampMilli <= currentTimestampMilli && futureTimestamp >= currentTimestampMilli) {
            useCaseFlow.takeInAction { fetchLocale(appLocales, it) }
        } else {
            useCaseFlow.takeInAction { fetchAllLocales(appLocales, it) }
        }

        // Returning true keeps the job running until finishAllJobs calls jobFinished for it.
        return true
    }

    /**
     * Returning false asks JobScheduler not to retry a job that it stops.
     */
    override fun onStopJob(params: JobParameters?) = false

    companion object {
        private const val ID = "ID"
        private const val ID_REPEATING = 1024
        private const val ID_ONE_OFF = 1025

        private const val TIMESTAMP = "TIMESTAMP"

        /**
         * One day, used both as the periodic job's interval and as the refresh expiry in
         * isIntervalExpired.
         */
        private val intervalMillis: Long = TimeUnit.DAYS.toMillis(1)

        fun scheduleRepeatingJob(
            context: Context,
            dateTimeManager: DateFormatter
        ) {
            val componentName = ComponentName(context, TranslationsService::class.java)
            val scheduler: JobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Checking pending jobs keeps an already scheduled periodic job, along with its stored
            // TIMESTAMP, from being replaced by a new schedule under the same id.
            val isJobScheduled = scheduler.allPendingJobs.any { it.id == ID_REPEATING }

            if (!isJobScheduled) {
                val jobInfoBuilder = JobInfo.Builder(ID_REPEATING, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPeriodic(intervalMillis)
                val extras = PersistableBundle().apply {
                    putInt(ID, ID_REPEATING)
                    putLong(TIMESTAMP, dateTimeManager.getCurrentMillis())
                }
                val jobInfo = jobInfoBuilder.setExtras(extras).build()
                scheduler.schedule(jobInfo)
            }
        }

        fun scheduleOneOffJob(
            context: Context
        ) {
            val componentName = ComponentName(context, TranslationsService::class.java)
            val scheduler: JobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

            // Reusing ID_ONE_OFF means each call replaces any one-off job still pending. A 1 ms
            // latency and a 1 ms override deadline make it run almost at once, even if the network
            // constraint is not met.
            val jobInfoBuilder = JobInfo.Builder(ID_ONE_OFF, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            val extras = PersistableBundle().apply { putInt(ID, ID_ONE_OFF) }
            val jobInfo = jobInfoBuilder
                .setExtras(extras)
                .setMinimumLatency(1L)
                .setOverrideDeadline(1L)
                .build()
            scheduler.schedule(jobInfo)
        }

        /**
         * Returns true only when it scheduled a one-off job. A changed locale is saved and always
         * triggers a fetch. An unchanged locale triggers one only after the interval expires. A
         * null appLocale is compared and stored as the string "null".
         */
        fun refreshSchedule(
            sharedPrefs: SettingsStore,
            appLocale: LanguageCountry?,
            context: Context,
            dateTimeManager: DateFormatter
        ): Boolean {
            return if (sharedPrefs.locale == appLocale.toString()) {
                if (isIntervalExpired(dateTimeManager, sharedPrefs)) {
                    scheduleOneOffJob(context)
                    true
                } else {
                    false
                }
            } else {
                sharedPrefs.locale = appLocale.toString()
                scheduleOneOffJob(context)
                true
            }
        }

        private fun isIntervalExpired(
            dateTimeManager: DateFormatter,
            sharedPrefs: SettingsStore
        ): Boolean {
            val currentTimestamp = dateTimeManager.getCurrentMillis()
            val sessionStartTime = sharedPrefs.sessionStartTime

            // The comparison is strictly greater. With the 86,400,000 ms interval, a session
            // started exactly 24 h ago has not expired yet, while one started 25 h ago has.
            return currentTimestamp - sessionStartTime > intervalMillis
        }
    }
}
