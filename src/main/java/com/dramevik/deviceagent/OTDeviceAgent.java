/*
 * Builds and hands out the device agent singleton. A public entry starts a thread, a one-permit
 * semaphore serialises construction, and the constructor wires storage, network clients, push
 * registration, local receivers and the secure channel in setUpComponents. Success is reported
 * through InitializationTracker once its three readiness marks arrive. A scheduled task reports
 * status 8020 if any mark is still missing after the listener's time limit. ReleasingListener
 * publishes the instance and frees the semaphore on either outcome, and the public methods
 * delegate signing, APDUs, uploads, device ID and pull settings to components built during setup.
 */
package com.dramevik.deviceagent;

import app.keyapi.CachedDeviceIdProvider;
import app.keyapi.InitialisationErrorNotifier;
import app.keyapi.KeyApiClient;
import app.keyapi.KeylessRegistrar;
import app.keyapi.KeystoreTokenStore;
import app.keyapi.NetworkChangeCallback;
import app.keyapi.PermissionCodes;
import agent.StringBuilderUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import broadcast.BroadcastSender;
import broadcast.LocalBroadcastReceiverManager;

import app.acs.card.CardSecureClient;

import com.dramevik.deviceagent.api.internal.ApiClientFactory;
import com.dramevik.deviceagent.api.internal.KeylessService;
import com.dramevik.deviceagent.api.log.TalmeVanSender;
import com.dramevik.deviceagent.config.PullConfig;
import com.dramevik.deviceagent.data.broadcast.DeviceAgentIntentType;
import com.dramevik.deviceagent.hardware.CertDigestProvider;
import com.dramevik.deviceagent.hardware.RetryTokenManager;
import com.dramevik.deviceagent.init.DeviceAgentInitialisationData;
import com.dramevik.deviceagent.init.PushProvider;
import com.dramevik.deviceagent.key.db.KeyInfoDatabase;
import com.dramevik.deviceagent.key.db.KeyInfoEventDatabaseFactory;
import com.dramevik.deviceagent.key.db.KeyInfoEventRepository;
import com.dramevik.deviceagent.metadata.vdp.storage.db.MetadataDatabase;
import com.dramevik.deviceagent.metadata.vdp.storage.db.MetadataDatabaseFactory;
import com.dramevik.deviceagent.metadata.vdp.storage.db.VdpMetadataStorage;
import com.dramevik.deviceagent.notification.NotificationManager;
import com.dramevik.deviceagent.push.sync.SyncWorker;
import com.dramevik.deviceagent.transaction.model.TransactionLog;

import compromise.CompromiseMetadataStorage;
import compromise.CompromiseReporter;
import compromise.MetadataProvider;

import credentials.CredentialStoreFactory;

import features.access.KeyAccessPolicy;
import app.cache.MessageIdCache;
import app.cache.RecentIdList;
import features.handlers.HandlerRegistry;
import app.keyinfo.KeyInfoRegistry;
import app.message.pending.PendingMessageSender;
import app.keyinfo.sync.PendingSyncIds;
import features.token.ReferenceTokenReceiver;

import http.HeaderProvider;
import http.HttpRequestFactory;
import http.NonceGenerator;
import http.SignatureVerifier;

import app.obvotia.IoTCMessageHandler;

import drarolio.init.DrarolioKeylessHandler;
import drarolio.init.CardIdMarker;

import app.auth.KeyManager;

import logging.ConsoleLogger;
import logging.LogConfig;

import hardware.HardwareMonitor;

import notifications.NotificationSubscriber;

import pending.PendingMessageStorage;

import preferences.PreferencesStorage;

import pullconfig.PullConfigStorage;
import pullconfig.PullConfigStore;
import pullconfig.SyncTask;

import push.AcsRegistrationTask;
import push.PushCoordinator;

import app.push.CtpPushRegistration;
import app.push.FcmPushRegistration;
import app.push.PushRegistration;
import app.push.PushStateStore;
import app.push.PushTokenStorage;
import app.push.TencentPushRegistration;

import pushsender.CtpPushSender;
import pushsender.FcmPushSender;
import pushsender.PushBroadcaster;
import pushsender.PushRequestHandler;
import pushsender.TencentPushSender;

import registry.AgentRegistry;
import registry.KeyStateStorage;

import sdk.DeferredResult;
import sdk.DeviceAgent;
import sdk.EvreZaApi;
import sdk.InitialisationListener;
import app.keyless.RegistrationHandler;
import sdk.ServiceLocator;
import sdk.StatusCode;

import storage.GsonProvider;
import storage.MessageHandlerAdapter;
import storage.NotificationAdapter;
import storage.RetryTokenRepository;
import storage.SecureStorage;

import app.talmeVan.TransactionLogUploader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class OTDeviceAgent implements DeviceAgent {

  private static final String TAG = "OTDeviceAgent";
  /**
   * Assigned only through setInstance; createAgent and initOrReuse read it to decide between
   * reusing an agent and constructing one.
   */
  private static OTDeviceAgent instance;
  /**
   * One permit: taken by createAgent and given back either directly when an instance already
   * exists, or by ReleasingListener when construction reports success or error, so a second
   * construction waits for the first to report.
   */
  private static final Semaphore initSemaphore = new Semaphore(1);
  private EvreZaApi agentApi;
  private sdk.SessionStore secureChannel;
  private DAContext daContext;
  private RegistrationHandler integrityService;
  private transactions.TransactionUploader transactionLogger;
  private final Context context;
  /**
   * Maps any exception thrown while constructing to the StatusCode passed to onError.
   */
  private static final exceptions.StatusMapper errorMapper = new exceptions.StatusMapper();
  /**
   * Created in setUpComponents and kept so updatePullConfig can change its fields after init.
   */
  private pullconfig.PullConfigStore pullConfigStore;

  private OTDeviceAgent(
    Context context, DeviceAgentInitialisationData initialisationData, final InitialisationListener<OTDeviceAgent> listener) {

    // Keeps the application context instead of the caller's, so the receivers and storage built
    // from it are not tied to an Activity passed in.
    this.context = context.getApplicationContext();

    LogConfig.install(new ConsoleLogger());
    getClientInfo();

    // Fetched before setup so the timeout task checks the same singleton tracker that
    // constructAgent attaches to afterwards.
    InitializationTracker<OTDeviceAgent> tracker = getInitTracker();

    System.currentTimeMillis();
    // Runs on the calling thread; every field the public methods read is assigned inside this
    // call.
    setUpComponents(initialisationData);
    System.currentTimeMillis();

    // One-shot scheduler: reportPendingInit runs once after the listener's limit, e.g. 5000 ms
    // after this line for a limit of 5000. Calling shutdown right after scheduling still lets the
    // delayed task run under the executor's default policy, and then the thread ends.
    ScheduledExecutorService timeoutExecutor = Executors.newSingleThreadScheduledExecutor();
    timeoutExecutor.schedule(
      () -> reportPendingInit(tracker, listener), listener.maxMilisecondsToInit(), TimeUnit.MILLISECONDS);
    timeoutExecutor.shutdown();
  }

  private void registerSyncReceiver(final broadcast.LocalBroadcastReceiverManager localBroadcastReceiverManager, final KeyManager keyManager, final KeyInfoRegistry keyInfoRegistry,
                                    final PendingSyncIds pendingSyncIds) {
    // Each SYNCHRONIZE broadcast makes the receiver either sync notifications for the carried card
    // ID or queue that ID.
    BroadcastReceiver receiver = new SynchronizeReceiver(keyInfoRegistry, keyManager, pendingSyncIds);
    localBroadcastReceiverManager.registerReceiver(receiver, DeviceAgentIntentType.SYNCHRONIZE.getIntentName());
  }

  private static void createAgent(@NonNull final Context context, @NonNull final DeviceAgentInitialisationData initialisationData,
                                  @NonNull final InitialisationListener<OTDeviceAgent> listener) {
    try {

      // Blocks until no other construction holds the permit; an interrupt here is rethrown below
      // without any permit held.
      getInitSemaphore().acquire();

      InitializationTracker<OTDeviceAgent> tracker = getInitTracker();

      // Wrapping routes both success and error through code that frees the permit, whichever path
      // ends initialisation.
      ReleasingListener releasingListener = new ReleasingListener(listener);

      // Checked again after acquiring, because another thread may have finished construction while
      // this one waited.
      if (instance == null) {
        constructAgent(context, initialisationData, tracker, releasingListener);
      } else {
        try {
          setInstance(instance);
          listener.onSuccess(instance);
        } finally {
          // Released here directly because ReleasingListener is not used on the reuse path.
          getInitSemaphore().release();
        }
      }
    } catch (InterruptedException e) {
      // The InterruptedException is thrown unchanged even though this method does not declare it.
      throw rethrowUnchecked(e);
    }
  }

  private static void constructAgent(@NonNull final Context context, @NonNull final DeviceAgentInitialisationData initialisationData, InitializationTracker<OTDeviceAgent> tracker,
                                     ReleasingListener releasingListener) {
    try {
      // The constructor schedules its timeout with the wrapped listener, so a timeout also frees
      // the permit through it.
      OTDeviceAgent devAgent = new OTDeviceAgent(context, initialisationData, releasingListener);

      // If all three readiness marks arrived during setup, attach fires onSuccess at once;
      // otherwise the last mark to arrive fires it.
      tracker.attach(releasingListener, devAgent, devAgent.integrityService);
    } catch (Exception e) {
      // Clearing first stops a later readiness mark from reporting success after this error has
      // been reported.
      tracker.clearListener();
      releasingListener.onError(errorMapper.map(e));
    }
  }

  private static InitializationTracker<OTDeviceAgent> getInitTracker() {
    return InitializationTracker.getInstance();
  }

  private String getClientInfo() {
    // Pipe-separated client string of platform, fixed SDK version, OS API level, brand and model,
    // passed to the keyless service, integrity client and key manager.
    return StringBuilderUtils.newBuilder("ANDROID|4.3.1|")
      .append(Build.VERSION.SDK_INT).append("|")
      .append(Build.BRAND).append("|")
      .append(Build.MODEL).toString();
  }

  /**
   * Public entry point: runs initOrReuse on a new thread so the semaphore wait and component setup
   * never block the caller.
   */
  public static void initInBackground(@NonNull final Context context, @NonNull final DeviceAgentInitialisationData initialisationData,
                                      @NonNull final InitialisationListener<OTDeviceAgent> initListener) {
    new Thread(() -> initOrReuse(context, initialisationData, initListener)).start();
  }

  private void setUpComponents(DeviceAgentInitialisationData initialisationData) {
    // All local receivers registered below go through this manager on the application context.
    final LocalBroadcastReceiverManager localBroadcastReceiverManager = new LocalBroadcastReceiverManager(LocalBroadcastManager.getInstance(context));
    PreferencesStorage preferences = new PreferencesStorage(context);

    // This one SecureStorage instance backs the stores, registries and markers built in this
    // method.
    SecureStorage secureStorage = SecureStorage.create(context);
    CardIdMarker cardIdMarker = new CardIdMarker(secureStorage);
    BroadcastSender broadcastSender = new BroadcastSender(context);
    // fetchDeviceId reads daContext, which is assigned further down this method, so the provider
    // must not invoke it before setup reaches that point.
    CachedDeviceIdProvider deviceIdProvider = new CachedDeviceIdProvider(secureStorage, this::fetchDeviceId);
    KeystoreTokenStore integrityTokenStore = new KeystoreTokenStore(secureStorage);

    ApiClientFactory apiClientFactory = new ApiClientFactory();
    KeylessService keylessService = new KeylessService(
      integrityTokenStore,
      new HeaderProvider(),
      new HttpRequestFactory(),
      apiClientFactory.createNotificationApi(initialisationData.backendUrl()),
      apiClientFactory.createExecuteCommandApi(initialisationData.backendUrl()),
      getClientInfo()
    );

    compromisereport.CompromiseNotifier compromiseNotification = new compromisereport.CompromiseNotifier(apiClientFactory.createSyncApi(initialisationData.cmmsUrl()));
    MetadataProvider metadataProvider = new MetadataProvider(deviceIdProvider, context);
    CompromiseMetadataStorage compromiseMetadata = new CompromiseMetadataStorage(secureStorage);
    CompromiseReporter compromiseHandler = new CompromiseReporter(compromiseNotification, compromiseMetadata, metadataProvider);

    NotificationManager notificationManager = new NotificationManager(secureStorage, GsonProvider.getGson());

    RetryTokenManager retryTokenManager = new RetryTokenManager(secureStorage);
    RetryTokenRepository retryTokenRepository = new RetryTokenRepository(retryTokenManager);

    CardSecureClient cardSecureClient = new CardSecureClient(cardIdMarker);

    // Sends one error broadcast per ungranted permission, with the status code mapped to it, and
    // setup continues. For example, two denied permissions give two broadcasts.
    for (Map.Entry<String, Integer> permissionCode : PermissionCodes.PERMISSION_CODES.entrySet()) {
      if (ContextCompat.checkSelfPermission(context, permissionCode.getKey()) != PackageManager.PERMISSION_GRANTED) {
        broadcastSender.sendError(StatusCode.fromCode(permissionCode.getValue()));
      }
    }

    KeyInfoDatabase keyInfoDatabase = KeyInfoEventDatabaseFactory.createKeyInfoEventDatabase(context);
    // Key information is split between secure storage and a database-backed event repository.
    KeyInfoRegistry keyInfoRegistry = new KeyInfoRegistry(secureStorage, new KeyInfoEventRepository(keyInfoDatabase));

    KeyAccessPolicy keyAccessPolicy = new KeyAccessPolicy(secureStorage);
    HandlerRegistry handlerRegistry = new HandlerRegistry(broadcastSender, keyInfoRegistry, keyAccessPolicy, compromiseHandler);

    MetadataDatabase vdpMetadataDatabase = MetadataDatabaseFactory.createMetadataDatabase(context);
    VdpMetadataStorage vdpMetadataStorage = new VdpMetadataStorage(vdpMetadataDatabase);

    registerNetworkCallback();

    KeyStateStorage keyStateStorage = new KeyStateStorage(secureStorage);

    // AgentRegistry is configured through static fields before the hardware monitor is started
    // with the registry as one of its listeners.
    AgentRegistry agentRegistry = AgentRegistry.INSTANCE;
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    AgentRegistry.keylessService = keylessService;
    AgentRegistry.notificationManager = notificationManager;
    AgentRegistry.broadcastSender = broadcastSender;
    AgentRegistry.executorService = executorService;
    AgentRegistry.keyStateStorage = keyStateStorage;
    AgentRegistry.vdpMetadataStorage = vdpMetadataStorage;

    ReferenceTokenReceiver receiver = new ReferenceTokenReceiver();
    // Registered for REFERENCE_TOKEN_REFRESHED broadcasts on the shared local manager.
    localBroadcastReceiverManager.registerReceiver(receiver, DeviceAgentIntentType.REFERENCE_TOKEN_REFRESHED.getIntentName());

    // Built once its card client, service, handler registry, policy and key registry exist;
    // certDigestProvider wraps it next, and it is started only near the end of setup.
    secureChannel =
      new DrarolioKeylessHandler(
        context,
        broadcastSender,
        cardSecureClient,
        keylessService,
        handlerRegistry,
        keyAccessPolicy,
        initialisationData.acs(),
        cardIdMarker,
        keyInfoRegistry
      );

    // getDeviceId reaches this provider through daContext.
    CertDigestProvider certDigestProvider = new CertDigestProvider(secureChannel);

    NonceGenerator nonceGenerator = new NonceGenerator();

    NotificationSubscriber notificationSubscriber = new NotificationSubscriber(integrityTokenStore, initialisationData.notificationServerUrl(), nonceGenerator);

    pullConfigStore = new PullConfigStore(secureStorage, new PullConfigStorage(context));

    // Shares the broadcast sender and pull config store with the rest of the agent.
    SyncTask syncTask = new SyncTask(notificationSubscriber,new MessageIdCache(secureStorage), ServiceLocator.get(context), broadcastSender, pullConfigStore);
    // Handed over through a static field, so SyncWorker can use the task built here.
    SyncWorker.syncTask = syncTask;
    // Built only after certDigestProvider exists; fetchDeviceId and getDeviceId go through it.
    daContext = DAContext.builder()
      .storage(secureStorage)
      .hardwareManager(certDigestProvider)
      .notificationServer(notificationSubscriber)
      .broadcastSender(broadcastSender)
      .build();

    final PendingMessageSender pendingMessageSender = new PendingMessageSender(keylessService, new PendingMessageStorage(secureStorage), Executors.newSingleThreadExecutor(),
      localBroadcastReceiverManager);

    final integrity.RestClient integrityApi = new integrity.RestClient(new HttpRequestFactory(), initialisationData.backendUrl(), getClientInfo());
    // Stored in a field because constructAgent passes it to the tracker, and the push request
    // handler also receives it.
    integrityService = new KeylessRegistrar(integrityApi, certDigestProvider, new InitialisationErrorNotifier(broadcastSender));

    PushBroadcaster pushBroadcaster = new PushBroadcaster(broadcastSender);

    PushTokenStorage pushTokenStorage = new PushTokenStorage(secureStorage);
    PushStateStore pushStateStore = new PushStateStore(secureStorage);
    PushCoordinator pushCoordinator = new PushCoordinator(pushTokenStorage, pushStateStore, broadcastSender);

    // The application ID is taken from the ACS part of the initialisation data.
    PushRequestHandler pushRequestHandler = new PushRequestHandler(pushCoordinator, certDigestProvider, integrityService, initialisationData.acs().application().appId());

    PushRegistration registration = null;

    // Chooses the sender by provider name. If none of FCM, TENCENT or CTP matches, registration
    // stays null, the coordinator gets null, and no ACS registration receiver is set up.
    if (initialisationData.pushProvider().name() == PushProvider.FCM) {
      FcmPushSender pushSender = new FcmPushSender(certDigestProvider, integrityApi, initialisationData, pushBroadcaster, pushStateStore, pushRequestHandler);
      registration = new FcmPushRegistration(pushSender, pushTokenStorage);
    } else if (initialisationData.pushProvider().name() == PushProvider.TENCENT) {
      TencentPushSender tencentPushSender = new TencentPushSender(certDigestProvider, integrityApi, initialisationData, pushBroadcaster, pushStateStore, pushRequestHandler);
      registration = new TencentPushRegistration(tencentPushSender, pushTokenStorage);
    } else if (initialisationData.pushProvider().name() == PushProvider.CTP) {
      CtpPushSender pushSender = new CtpPushSender(certDigestProvider, integrityApi, pushBroadcaster, pushStateStore, pushRequestHandler);
      registration = new CtpPushRegistration(pushSender, pushTokenStorage);
    }

    pushCoordinator.registration = registration;

    // Combines the context holder, secure channel, retry tokens, metadata, pending messages, key
    // registry and notifications; the key manager reaches it through an adapter.
    IoTCMessageHandler iotcMessageHandler = new IoTCMessageHandler(daContext, secureChannel, retryTokenManager, vdpMetadataStorage, pendingMessageSender, keyInfoRegistry, notificationManager,
      new RecentIdList(secureStorage));

    PendingSyncIds pendingSyncIds = new PendingSyncIds(secureStorage);
    // Takes session keys from the secure channel, so it must come after secureChannel is assigned.
    KeyManager keyManager = new KeyManager(integrityTokenStore, initialisationData.backendUrl(), nonceGenerator, new HttpRequestFactory(),
      deviceIdProvider, secureChannel.getSessionKeys(), new MessageHandlerAdapter(iotcMessageHandler), new NotificationAdapter(notificationManager), retryTokenRepository, pendingSyncIds,
      getClientInfo());

    // Returned by getAgentApi; it shares pendingSyncIds and syncTask with the receivers and worker
    // set up here.
    agentApi = new KeyApiClient(keyManager, pendingSyncIds, broadcastSender, pushStateStore, keyInfoRegistry, syncTask);
    // Registered after keyManager exists, since the receiver calls it on each SYNCHRONIZE
    // broadcast.
    registerSyncReceiver(localBroadcastReceiverManager, keyManager, keyInfoRegistry, pendingSyncIds);

    // Backs uploadTransactions, sending to the analytics URL with the integrity token store and a
    // signature verifier.
    transactionLogger = new TransactionLogUploader(new TalmeVanSender(initialisationData.analyticsUrl(), integrityTokenStore, new SignatureVerifier()));

    HardwareMonitor hardwareMonitor = HardwareMonitor.getInstance();
    hardwareMonitor.setHardware(preferences);
    hardwareMonitor.addListener(agentRegistry);
    hardwareMonitor.addListener(compromiseHandler);
    hardwareMonitor.start();

    // Started only after every component that takes the channel has been built.
    secureChannel.start();

    // Only when a push registration was chosen: each ACS_REGISTRATION broadcast hands the push
    // coordinator and the ACS registration task to the service locator.
    if (registration != null) {
      final AcsRegistrationTask acsRegistrationTask =
        new AcsRegistrationTask(iotcMessageHandler, cardSecureClient, deviceIdProvider, CredentialStoreFactory.create(secureStorage), Executors.newSingleThreadExecutor());
      localBroadcastReceiverManager.registerReceiver(
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            // Uses the agent's stored application context rather than the context parameter of
            // onReceive.
            ServiceLocator.get(getContext(OTDeviceAgent.this)).registerCoordinator(pushCoordinator);
            ServiceLocator.get(getContext(OTDeviceAgent.this)).registerTask(acsRegistrationTask);
          }
        }, DeviceAgentIntentType.ACS_REGISTRATION.getIntentName());
    }
  }

  /**
   * Fast path without the semaphore: an existing instance is returned directly; otherwise
   * createAgent checks again while holding the permit.
   */
  private static void initOrReuse(
    Context context, DeviceAgentInitialisationData initialisationData, InitialisationListener initListener) {
    if (instance == null) {
      createAgent(context, initialisationData, initListener);
    } else {
      initListener.onSuccess(instance);
    }
  }

  /**
   * Unwraps getDeviceId's deferred result with get(); used as the lookup for
   * CachedDeviceIdProvider.
   */
  private String fetchDeviceId() {
    return getDeviceId().get();
  }

  /**
   * Runs on the timeout thread. If any flag is still unset, it drops the tracker's listener so a
   * late completion cannot also report success, then reports status 8020. Example: with cardId and
   * deviceId marked but not integrityApi, pending is [integrityApi] and the error fires; with all
   * three marked the list is empty and nothing happens.
   */
  private static void reportPendingInit(InitializationTracker tracker, InitialisationListener listener) {
    List<String> pendingItems = tracker.getPendingItems();
    if (!pendingItems.isEmpty()) {
      tracker.clearListener();
      listener.onError(StatusCode.fromCode(8020));
    }
  }

  private void registerNetworkCallback() {
    // The default-network callback is registered on the application context's connectivity
    // service.
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkChangeCallback networkChangeCallback =
      new NetworkChangeCallback();
    connectivityManager.registerDefaultNetworkCallback(networkChangeCallback);
  }

  @Override
  public DeferredResult<byte[]> sign(String vehicleId, String dataToSign) {
    System.currentTimeMillis();
    // Delegates to the secure channel and returns its deferred result as is.
    DeferredResult<byte[]> data = secureChannel.sign(vehicleId, dataToSign);
    System.currentTimeMillis();
    return data;
  }

  @Override
  public DeferredResult<byte[]> sendApdu(byte[] apdu) {
    System.currentTimeMillis();
    // Passed straight to the secure channel; the reply arrives through the deferred result.
    DeferredResult<byte[]> data = secureChannel.sendApdu(apdu);
    System.currentTimeMillis();
    return data;
  }

  @Override
  public EvreZaApi getAgentApi() {
    return agentApi;
  }

  @Override
  public DeferredResult<Void> uploadTransactions(List<TransactionLog> logTransactions) {
    // Delegates to the uploader built from the analytics URL in setup.
    return transactionLogger.send(logTransactions);
  }

  @Override
  public void updatePullConfig(PullConfig pullConfig) {
    PullConfigStore store = pullConfigStore;
    // The new config is stored as JSON under PULL_CONFIG before the comparison. The in-memory copy
    // is replaced last, so the check below compares against the previous settings.
    store.storage.put("PULL_CONFIG", store.gson.toJson(pullConfig));
    // The periodic pull is only rescheduled when its settings change
    if (store.pullConfig.periodicOn() != pullConfig.periodicOn()
      || store.pullConfig.periodicIntervalMinutes() != pullConfig.periodicIntervalMinutes()) {
      // Example: moving from periodic on every 30 minutes to on every 60 reschedules; changing
      // only other fields does not.
      store.pullConfigStorage.schedulePeriodicSync(pullConfig.periodicIntervalMinutes(), pullConfig.periodicOn());
    }
    store.pullConfig = pullConfig;
  }

  @Override
  public DeferredResult<String> getDeviceId() {
    // The device ID is the cert-digest result; this needs setup to have assigned daContext.
    return daContext.getHardwareManager().getCertDigestResult();
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast is unchecked, so the original Throwable is thrown unchanged; the RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }

  /**
   * Wraps the caller's listener so both outcomes free the init semaphore in finally, even if the
   * caller's callback throws. On success the instance is published first, so the next thread to
   * take the permit reuses it.
   */
  public static final class ReleasingListener implements InitialisationListener<OTDeviceAgent> {

    public final InitialisationListener<OTDeviceAgent> listener;

    public ReleasingListener(InitialisationListener<OTDeviceAgent> listener) { this.listener = listener; }

    @Override
    public final void onSuccess(OTDeviceAgent value) {
      try {
        OTDeviceAgent.setInstance(value);
        listener.onSuccess(value);
      } finally {
        OTDeviceAgent.getInitSemaphore().release();
      }
    }

    @Override
    public final void onError(StatusCode error) {
      try {
        listener.onError(error);
      } finally {
        OTDeviceAgent.getInitSemaphore().release();
      }
    }

    @Override
    public final int maxMilisecondsToInit() { return listener.maxMilisecondsToInit(); }
  }

  /**
   * Static accessor that the anonymous ACS registration receiver uses to reach the application
   * context.
   */
  public static Context getContext(OTDeviceAgent agent) {
    return agent.context;
  }

  public static String getTag() {
    return TAG;
  }

  /**
   * Returns the same agent it stores.
   */
  public static OTDeviceAgent setInstance(OTDeviceAgent agent) {
    instance = agent;
    return agent;
  }

  public static Semaphore getInitSemaphore() {
    return initSemaphore;
  }
}
