/*
 * Retrofit endpoint that POSTs a compromise payload as the body and emits the bodiless response
 * through an RxJava Observable.
 */
package compromise2;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface CompromiseApi {
    @POST("compromise")
    Observable<Response<Void>> postCompromise(@Header("X-Keyless") String keyless, @Body CompromiseMetadataPayload payload);
}
