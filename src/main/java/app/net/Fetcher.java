/*
 * Declares a blocking fetch of a URL string into an HttpResponse, meant for worker threads, which
 * may throw IOException.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

public interface Fetcher {
    @NonNull
    @WorkerThread
    HttpResponse fetch(@NonNull String url) throws IOException;
}
