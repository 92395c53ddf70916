/*
 * Sends a registration request with a fresh random id and the given cert digest and app id, then
 * watches the single response. A non-successful response is turned into an HttpException and
 * handled by the same path as a transport failure. That path maps the error type to a status code
 * sent through the notifier's ConfigProvider, then unsubscribes.
 */
package app.keyapi;

import com.dramevik.deviceagent.hardware.CertDigestProvider;

import java.io.IOException;
import java.util.UUID;

import javax.net.ssl.SSLException;

import app.auth.InitialisationData;

import app.keyless.RegistrationHandler;
import app.keyless.StatusCode2;

import app.remote.KeylessDeviceService;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Subscriber;

public final class KeylessRegistrar implements RegistrationHandler {

    public static final int DEFAULT_CODE = 0;
    public final CertDigestProvider hardwareManager;
    public final KeylessDeviceService keylessDeviceService;
    public final InitialisationErrorNotifier initialisationErrorNotifier;

    public KeylessRegistrar(KeylessDeviceService keylessDeviceService,
                            CertDigestProvider hardwareManager,
                            InitialisationErrorNotifier initialisationErrorNotifier) {
        this.hardwareManager = hardwareManager;
        this.keylessDeviceService = keylessDeviceService;
        this.initialisationErrorNotifier = initialisationErrorNotifier;
    }

    @Override
    public void register(String certDigest, String appId) {
        hardwareManager.getCertDigest();
        // A new random UUID is generated for every register call.
        String registrationInitialiser = UUID.randomUUID().toString();
        keylessDeviceService
                .requestRegistration(registrationInitialiser, new InitialisationData(certDigest, appId))
                .subscribe(new Subscriber<Response<Void>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Map the failure type to the status broadcast to the app
                        InitialisationErrorNotifier notifier = initialisationErrorNotifier;
                        if (e instanceof HttpException) {
                            // Status below 500 is reported as a network error, otherwise as a
                            // server error. For example, 404 sends networkError(8500) and 503
                            // sends serverError(7120).
                            if (((HttpException) e).code() < 500) {
                                notifier.broadcastSender.send(StatusCode2.networkError(8500));
                            } else {
                                notifier.broadcastSender.send(StatusCode2.serverError(7120));
                            }
                        } else if (e instanceof SSLException) {
                            notifier.broadcastSender.send(StatusCode2.networkError(8250));
                        } else if (e instanceof IOException) {
                            notifier.broadcastSender.send(StatusCode2.networkError(8010));
                        } else {
                            notifier.broadcastSender.send(StatusCode2.internalError(6010));
                        }
                        unsubscribe();
                    }

                    @Override
                    public void onNext(Response<Void> response) {
                        // Only a non-2xx response goes to onError here. A successful one does
                        // nothing until onCompleted.
                        if (!response.isSuccessful()) {
                            onError(new HttpException(response));
                        }
                    }
                });
    }
}
