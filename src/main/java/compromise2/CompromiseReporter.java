/*
 * Wraps CompromiseApi so callers never supply the header: every report carries X-Keyless set to
 * true.
 */
package compromise2;

import retrofit2.Response;

import rx.Observable;

/**
 * Service for sending compromise information to backend.
 */
public class CompromiseReporter {
    private static final String KEYLESS_HEADER_VALUE = "true";

    private final CompromiseApi cmmsApi;

    public CompromiseReporter(CompromiseApi cmmsApi) {
        this.cmmsApi = cmmsApi;
    }

    /**
     * Passes the payload unchanged; the caller subscribes to the returned Observable for the
     * response.
     */
    public Observable<Response<Void>> reportCompromise(CompromiseMetadataPayload payload) {
        return cmmsApi.postCompromise(KEYLESS_HEADER_VALUE, payload);
    }
}
