/*
 * Implements the public secure engine interface by delegating to an EngineController built over
 * the shared SecureStorage container. Construction initialises the SDK and storage before taking
 * the container instance, so the controller is built over initialised services. Each init call
 * runs the state check, but the background integrity listener starts only once per process,
 * guarded by a static AtomicBoolean. Incoming push messages are handed to a single-thread
 * executor.
 */
package drarolio.mac;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dramevik.acs.ACSStateInfo;
import com.dramevik.acs.DrarolioSecureEngine;
import com.dramevik.acs.DrarolioSecureFactory;
import com.dramevik.acs.card.DigitalCardInfo;
import com.dramevik.acs.card.DigitalCardState;
import com.dramevik.acs.device.FingerprintListener;
import com.dramevik.acs.event.EventListener;
import com.dramevik.acs.lifecycle.ApplicationState;
import com.dramevik.acs.push.data.IoTCMessageDTO;

import container.ServiceContainer;
import container.SecureStorage;

import app.drarolio.PingRequester;

import bytes.ByteString;

import app.replenish.CardRecord;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import config.DeviceConfig;

import bootstrap.SdkInitializer;

public class SecureEngineImpl implements DrarolioSecureEngine {

    public final static String tag=SecureEngineImpl.class.getSimpleName();

    /**
     * Static, so it is shared by all instances in the process.
     */
    public static final AtomicBoolean initialized=new AtomicBoolean(false);

    public final Context context;

    public final ServiceContainer engine;

    /**
     * Set true by finishInit and StateCallback on success, and reported by getACSStateInfo.
     */
    public boolean ready=false;

    public final EngineController core;

    /**
     * One worker thread, so pushed messages are handled one at a time in submission order.
     */
    public final ExecutorService executor= Executors.newSingleThreadExecutor();

    public SecureEngineImpl(Context context, DeviceConfig config){
        this.context=context;
        SdkInitializer.init();
        SecureStorage.init(context,config);
        engine=SecureStorage.instance();
        core=new EngineController(engine,config);
    }

    @Override
    public void replenishToken(String cardId, EventListener l) {
        core.replenishToken(cardId,l);
    }

    @Override
    public void pingBlocking(String msg){
        core.pingNow(msg);
    }

    @Override
    public void init(com.dramevik.acs.event.EventListener listener) {
        PingRequester requester=new PingRequester(this,listener);
        core.initialize(requester);
        // compareAndSet succeeds for one caller only, so later init calls skip starting the
        // listener.
        if (initialized.compareAndSet(false,true)){
            core.startListening();
        }
    }


    @Override
    public ACSStateInfo getACSStateInfo() {
        // Builds a snapshot from the device id, the controller's cached state and the ready flag.
        // For each loaded card record it adds the id, the token count read from the database and
        // the state held in the record.
        ArrayList<DigitalCardInfo> info = new ArrayList<>();
        String deviceId = core.services.appInfo.getIdentity().getDeviceId();
        ApplicationState appState = core.state.appState;
        ArrayList<CardRecord> cardRecords = new ArrayList<>(core.services.replenish.cards.values());
        for (int i = 0; i < cardRecords.size(); i++) {
            int countTokens = core.services.cardDatabase.countTokens(cardRecords.get(i).cardId);
            DigitalCardState state = cardRecords.get(i).state;
            info.add(new DigitalCardInfo(cardRecords.get(i).cardId,countTokens,state));
        }
        return new ACSStateInfo(deviceId,appState,ready,info);
    }

    @Override
    public void getDeviceFingerprint(FingerprintListener d) {
        core.fetchFingerprint(d);
    }

    @Override
    public void onMessage(final String message) {
        executor.execute(() -> handleMessage(message));
    }

    /**
     * Uses the engine returned by the factory, not this instance. Any exception, including
     * malformed JSON or missing payload fields, is logged and the message is dropped.
     */
    public static void handleMessage(final String message){
        try {
            SecureEngineImpl engine = (SecureEngineImpl) DrarolioSecureFactory.secureMacEngine();
            Gson gson = new Gson();
            IoTCMessageDTO iotcMessageDTO = gson.fromJson(message, IoTCMessageDTO.class);
            iotcMessageDTO.getMessageId();
            // process blocks this executor thread until the semaphore is free, which holds back
            // later messages.
            ByteString payload = new ByteString(iotcMessageDTO.getPayload().getValue().getData());
            engine.core.process(payload);
        } catch (Exception e) {
            Log.e(tag, "Failed to handle incoming message", e);
        }
    }
}
