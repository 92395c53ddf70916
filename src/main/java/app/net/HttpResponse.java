/*
 * Describes a fetched response the caller must close: body stream, optional content type, a
 * success flag and optional error text.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface HttpResponse extends Closeable {
    @NonNull
    InputStream getInputStream() throws IOException;
    @Nullable
    String getContentType();
    boolean isSuccessful();
    @Nullable
    String error();
}
