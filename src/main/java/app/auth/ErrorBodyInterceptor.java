/*
 * Turns every HTTP response outside the 2xx range into a thrown Retrofit HttpException whose error
 * body holds the server's response text, or the status message when no text can be read. A single
 * shared instance is reached through getInstance.
 */
package app.auth;

import java.io.IOException;
import java.util.Optional;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ErrorBodyInterceptor implements Interceptor {
    private static final ErrorBodyInterceptor INSTANCE = new ErrorBodyInterceptor();

    private ErrorBodyInterceptor() {
    }

    public static ErrorBodyInterceptor getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when reading fails; the Optional map in extractErrorMessage then comes out
     * empty, so the status message is used instead.
     */
    private static String readBody(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }

    private String extractErrorMessage(Response response) {
        return Optional.ofNullable(response.body())
                .map(ErrorBodyInterceptor::readBody)
                .orElseGet(response::message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        // Throwing inside the interceptor chain makes the failure reach the caller as an
        // HttpException that keeps the original status code; the rebuilt body has no media type.
        if (!response.isSuccessful()) {
            throw new HttpException(retrofit2.Response.error(response.code(),
                    ResponseBody.create(extractErrorMessage(response), (MediaType) null)));
        }

        return response;
    }
}
