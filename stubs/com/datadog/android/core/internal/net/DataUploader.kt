// Stand-in for the Datadog Android SDK (1.x internals): an uploader of a feature's batches. There is no upload host here.
package com.datadog.android.core.internal.net

interface DataUploader

typealias a_2 = DataUploader
