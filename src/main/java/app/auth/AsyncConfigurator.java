/*
 * Takes a stream of HTTP responses plus a tag and returns a stream of the same type.
 */
package app.auth;

import retrofit2.Response;

import rx.Observable;

public interface AsyncConfigurator {
    <T> Observable<Response<T>> configureAsync(Observable<Response<T>> observable, String tag);
}
