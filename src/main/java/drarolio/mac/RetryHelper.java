/*
 * Builds RxJava retryWhen handlers that resubscribe with exponential back-off while a predicate
 * accepts the error. defaultRetry retries anything not caused by interrupted I/O, starting at 1000
 * ms; networkRetry retries HTTP 5xx and socket timeouts, starting at 100 ms.
 */
package drarolio.mac;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import http.HttpException;

public final class RetryHelper {

    public static boolean isNotInterrupted(Throwable throwable) {
        return !(throwable.getCause() instanceof InterruptedIOException);
    }

    public static <T> Function<Observable<Throwable>, ObservableSource<T>> defaultRetry() {
        return retryWhen(RetryHelper::isNotInterrupted, 1000);
    }

    public static <T> Function<Observable<Throwable>, ObservableSource<T>> networkRetry() {
        return retryWhen(RetryHelper::isRetryableHttp, 100);
    }

    // retries at most four times with exponential back-off while the predicate accepts the error
    public static Function retryWhen(Predicate<Throwable> predicate, int baseDelay) {
        // Pairs each error with attempt 1 to 5. Attempts 1 to 4 wait 2^(attempt-1) times the base,
        // e.g. 1000, 2000, 4000 and 8000 ms; the fifth error, or one the predicate rejects, is
        // re-emitted and ends the stream.
        return (Function<Observable<Throwable>, ObservableSource<?>>) attempts ->
                attempts.zipWith(Observable.range(1, 5),
                        (throwable, attempt) ->
                                attempt < 5&& predicate.test(throwable) ?
                                        Observable.timer((long) Math.pow(2, attempt-1)*baseDelay, TimeUnit.MILLISECONDS) :
                                        Observable.error(throwable)
                ).flatMap(obs->obs);
    }

    /**
     * Precedence groups this as an HTTP error with status 500 or above, or a socket timeout.
     */
    public static boolean isRetryableHttp(final Throwable t) {
        return t instanceof HttpException && ((HttpException) t).statusCode >= 500 || t instanceof SocketTimeoutException;
    }
}
