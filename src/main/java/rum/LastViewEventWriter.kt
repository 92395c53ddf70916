/*
 * Handles each event together with its serialized bytes. View events have their bytes written to a
 * separate last-view file. Action, resource, error and long-task events are reported to the global
 * RUM monitor with their view id and an event type. Other event types cause nothing here.
 */
package rum

import app.batch.PayloadDecoration
import app.batch.Serializer
import com.datadog.android.core.internal.persistence.file.FileExtKt
import com.datadog.android.core.internal.persistence.file.batch.b_2
import com.datadog.android.core.internal.persistence.file.c_2
import com.datadog.android.core.internal.persistence.file.d_2
import com.datadog.android.core.internal.utils.RuntimeUtilsKt
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.internal.monitor.EventType
import com.datadog.android.rum.model.ActionEvent
import com.datadog.android.rum.model.ErrorEvent
import com.datadog.android.rum.model.LongTaskEvent
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.model.ViewEvent
import java.io.File
import java.util.Locale
import logging2.Logger2
import monitor.RumErrorReporter

internal class LastViewEventWriter(
    fileOrchestrator: d_2,
    serializer: Serializer<Any>,
    decoration: PayloadDecoration,
    handler: c_2,
    internalLogger: Logger2,
    private val lastViewEventFile: File
) : b_2<Any>(fileOrchestrator, serializer, decoration, handler, internalLogger) {

    /**
     * Receives both the typed event, used to pick the branch and read the view id, and the
     * serialized bytes, which only view events use.
     */
    override fun f(data: Any, rawData: ByteArray) {
        if (data is ViewEvent) {
            writeLastViewEvent(rawData)
        } else if (data is ActionEvent) {
            notifyViewEvent(data.e().a(), EventType.ACTION)
        } else if (data is ResourceEvent) {
            notifyViewEvent(data.e().a(), EventType.RESOURCE)
        } else if (data is ErrorEvent) {
            // Errors are reported unless this flag is exactly true; false, or null where the value
            // can be null, still reports.
            if (data.d().a() != true) {
                notifyViewEvent(data.f().a(), EventType.ERROR)
            }
        } else if (data is LongTaskEvent) {
            // A true flag turns the long task into a frozen frame; any other value reports it as a
            // plain long task.
            if (data.d().a() == true) {
                notifyViewEvent(data.f().a(), EventType.FROZEN_FRAME)
            } else {
                notifyViewEvent(data.f().a(), EventType.LONG_TASK)
            }
        }
    }

    /**
     * If the target file has no parent, or FileExtKt.d on the parent fails, nothing is written and
     * only a message naming the parent path is emitted.
     */
    private fun writeLastViewEvent(serializedElement: ByteArray) {
        val writerDir = lastViewEventFile.parentFile
        if (writerDir == null || !FileExtKt.d(writerDir)) {
            // Locale.US keeps the message format independent of the device locale.
            RuntimeUtilsKt.e().d("Directory structure %s for writing last view event doesn't exist.".format(
                Locale.US, lastViewEventFile.parent
            )
            )
        } else {
            // The bytes go to the file through d().a, with false as the third argument.
            d().a(
                lastViewEventFile, serializedElement, false
            )
        }
    }

    /**
     * The monitor is read from GlobalRum at every call, not cached, so a monitor set later is
     * used. A monitor that does not implement RumErrorReporter is silently skipped.
     */
    private fun notifyViewEvent(viewId: String, eventType: EventType) {
        val rumMonitor = GlobalRum.c()
        if (rumMonitor is RumErrorReporter) rumMonitor.onEventWritten(viewId, eventType)
    }

    companion object
}
