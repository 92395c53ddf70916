/*
 * Coordinates the engine's lifecycle and per-card operations over a ServiceContainer. It caches
 * the application state read from the card database, runs the integrity check and dispatches on
 * that state, registers the device, syncs, replenishes tokens and processes incoming messages,
 * doing network and key work on RxJava schedulers. Ping, sync, registration and message processing
 * take the lock manager's semaphore and give it back through the lock manager from their result
 * handlers, while code, unwrap and PIN calls hold a per-card lock. SecurityExceptions funnel into
 * handleSecurityBreach, which marks the app compromised, wipes keys and storage and reloads state.
 */
package drarolio.mac;

import android.content.ContentValues;

import app.drarolio.ErrorCodes;
import app.drarolio.PingRequester;
import app.drarolio.SyncCallback;
import app.replenish.KeyedLockManager;
import app.replenish.KeyedLockManager.ReleaseListener;
import app.storage.secure.CardDatabase;
import app.crypto.CardKeys;
import app.crypto.DeviceKeyVault;
import app.tlv.TlvEntry;
import app.tlv.TlvParser;
import app.util2.Base64Util;
import activation.ActivationResult;
import activation.ActivationService;
import activation.Credentials;
import activation.ResultCallback;
import bytes.ByteSequence;
import bytes.ByteString;
import com.google.gson.Gson;
import com.dramevik.acs.card.DigitalCardState;
import com.dramevik.acs.crypto.DrarolioCryptoException;
import com.dramevik.acs.device.FingerprintListener;
import com.dramevik.acs.event.ACSEventEnum;
import com.dramevik.acs.event.ACSFailureEnum;
import com.dramevik.acs.event.EventListener;
import com.dramevik.acs.event.OperationCompletedListener;
import com.dramevik.acs.exceptions.FindTokenNotCalledException;
import com.dramevik.acs.exceptions.NoTokenLeftException;
import com.dramevik.acs.exceptions.application.ApplicationBlockedException;
import com.dramevik.acs.exceptions.application.ApplicationSuspendedException;
import com.dramevik.acs.exceptions.application.CompromisedMobileException;
import com.dramevik.acs.exceptions.application.VoidMobileException;
import com.dramevik.acs.exceptions.card.CardSuspendedException;
import com.dramevik.acs.exceptions.card.CardVoidException;
import com.dramevik.acs.exceptions.http.ServerResponseFormatException;
import com.dramevik.acs.lifecycle.DrarolioErrorCode;
import com.dramevik.acs.lifecycle.ApplicationState;

import container.AppStateHolder;
import container.ServiceContainer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidKeyException;
import java.security.SecureRandom;
import java.security.cert.CertificateEncodingException;
import java.util.Map;

import integrity.IntegrityManager;
import integrity.IntegrityThread;

import config.DeviceConfig;

import result.DecodedAes;
import result.MacResult;
import result.TokenResult;

import errors.UnknownError;

import app.errors.CryptoException;

import http.HttpException;

import events.EventDispatcher;

import callbacks.CompletionCallback;
import callbacks.RegistrationCallback;
import callbacks.StateCallbackHolder;

public final class EngineController {

  public final ServiceContainer services;

  /**
   * Cached application state, replaced by refreshState; checkAppState and handleState read this
   * copy, so it is only as current as the last refresh.
   */
  public AppStateHolder state;

  public final String configJson;

  public final ErrorRouter listener=new ErrorRouter();

  public EngineController(ServiceContainer services,DeviceConfig config){
    this.services=services;
    this.eventListener=new ActivationService(services);
    // Breaches reported by the config store take the same wipe path as any other
    // SecurityException.
    services.configStore().setListener(this::handleSecurityBreach);
    this.configJson=new Gson().toJson(config);
    refreshState();
    reload();
  }

  /**
   * Reads fresh state, then dispatches at once when compromised or void, otherwise after the
   * integrity check finishes on an IO thread. CompletionObserver dispatches after a failed check
   * too, once handleError and a state reload have run, so handleState sees any breach recorded
   * there.
   */
  public final void initialize(StateCallbackHolder callback){
      refreshState();
      CompletionCallback done=()->handleState(callback);
      if (state.appState== ApplicationState.COMPROMISED|| state.appState== ApplicationState.VOID){
//        the integrity check is skipped when compromised or void
          done.onComplete();
      }else {
          services
                  .integrityManager
                  .checkIntegrity()
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.io())
                  .subscribe(new CompletionObserver(this,done));
      }
  }

  public final void refreshState(){
    state=services.cardDatabase.initState();
  }

  /**
   * The INSTALLED, COMPROMISED and VOID branches cast the callback, so they require it to be a
   * PingRequester; states without a case report SECURITY_ERROR.
   */
  private void handleState(StateCallbackHolder callback){
      switch (state.appState) {
        case INSTALLED: {
          PingRequester requester=(PingRequester) callback;
          // ensureRegistered generates keys, then stores RNS_REGISTERED and continues with
          // checkNetworkAndFetch.
          requester.owner.core.ensureRegistered(requester);
          break;
        }
        case REGISTERED:
        case SUSPENDED:
          callback.requestPing();
          break;
        case RNS_REGISTERED:
            callback.checkNetworkAndFetch();
          break;
        case COMPROMISED:
          ((PingRequester) callback).listener.onError(new CompromisedMobileException());
          break;
        case VOID:
          ((PingRequester) callback).listener.onError(new VoidMobileException());
          break;
        default:
          callback.handleError(DrarolioErrorCode.SECURITY_ERROR);
      }
  }

  public final void reload(){
     services.replenish.loadCards();
    refreshState();
  }

  /**
   * Blocks twice: first for the semaphore, then for the sync request built from msg.
   * releaseSemaphore and releaseOnError release the locks; if the wait is interrupted, no request
   * is sent.
   */
  public final void pingNow(String msg){
    try{
      services.keyedLocks.semaphore.acquire();
      eventListener.buildSyncRequest(msg).blockingSubscribe(this::releaseSemaphore,this::releaseOnError);
    } catch (InterruptedException ignored) { }
  }
  /**
   * Each IntegrityThread reports to ErrorRouter, which calls this again on success or on a
   * non-security error, so checks continue in fresh threads until a SecurityException is reported.
   */
  public final void startListening() {
      IntegrityManager manager = this.services.integrityManager;
      EventListener errorListener = this.listener;
      new IntegrityThread(manager.context, errorListener).start();
  }
  public final ActivationService eventListener;

  /**
   * A SecurityException goes to breach handling and ends the listening cycle; any other outcome
   * starts a new integrity thread.
   */
  private final class ErrorRouter implements EventListener{
    @Override
    public  void onSuccess() {
      startListening();
    }

    @Override
    public void onError(Throwable e) {
      if  (e instanceof SecurityException){
        handleError(e);
      }else{
        startListening();
      }
    }
  }


  /**
   * Preference key for a card's generatePin flag: a fixed prefix plus the id with hyphens removed
   * and lower-cased, so 'AB-12' and 'ab12' both give the prefix followed by 'ab12'.
   */
  public final String tokenKey(String cardId){
   return "a0ed6efd5"+cardId.replace("-","").toLowerCase();
  }

  /**
   * Checks app and card state, then, under the card lock, requires the flag set by generatePin
   * before calling the crypto engine. A failed result or any non-security exception clears the
   * flag, while a successful result leaves it set. The session guard is ended for the card on
   * every exit.
   */
  public final DecodedAes generateCode(String cardId, ByteSequence deviceAntennaPublicKey,ByteSequence m, ByteSequence d) {
      DecodedAes result ;
      try {
          checkAppState();
          checkCardState(cardId);
          services.keyedLocks.lock2(cardId);
          try {
              boolean valid=services.activationManager.preferences.getBoolean(tokenKey(cardId),false);
              if (!valid){
                  throw new FindTokenNotCalledException();
              }
              result=   services.cryptoEngine.generateCode(cardId,deviceAntennaPublicKey,m,d);
              if (!result.isSuccess()){
                  services.activationManager.setFlag(tokenKey(cardId),Boolean.FALSE);
              }
          } finally {
              services.keyedLocks.unlock2(cardId);
          }
      } catch (SecurityException e){
          handleSecurityBreach(e);
          throw e;
      } catch (Exception e){
          services.activationManager.setFlag(tokenKey(cardId),Boolean.FALSE);
          throw e;
      }finally {
          services.sessionGuard.end(cardId);
      }
      return result;
  }

  /**
   * Needs at least one stored token. The flag is cleared only after a successful unwrap, so
   * generateCode then needs a new generatePin. Any exception passes through handleError and is
   * rethrown, and the session guard is ended on every exit.
   */
  public final MacResult unwrapToken(String cardId,ByteSequence encryptedToken) throws DrarolioCryptoException {
      MacResult r;
      try {
          checkAppState();
          checkCardState(cardId);
          if (services.cardDatabase.countTokens(cardId)<=0){
              throw new NoTokenLeftException();
          }
          services.keyedLocks.lock2(cardId);
          try {
            r=services.cryptoEngine.unwrapToken(cardId,encryptedToken);
            services.activationManager.setFlag(tokenKey(cardId),Boolean.FALSE);
          } finally {
            services.keyedLocks.unlock2(cardId);
          }
      } catch (Exception e){
          handleError(e);
          throw e;
      }finally {
          services.sessionGuard.end(cardId);
      }
      return  r;
  }

  /**
   * Exceptions propagate without handleError. The flag is set only after a PIN result is returned,
   * and the session guard is ended in the same finally that releases the card lock.
   */
  public final TokenResult generatePin(String cardId, ByteSequence pin,ByteSequence deviceSig) throws  DrarolioCryptoException {
      checkAppState();
      checkCardState(cardId);
      if (  services.cardDatabase.countTokens(cardId)<=0){
          throw new  NoTokenLeftException();
      }
      services.keyedLocks.lock2(cardId);
      try{
          TokenResult pinResult=services.cryptoEngine.generatePin(cardId,pin,deviceSig);
          services.activationManager.setFlag(tokenKey(cardId),Boolean.TRUE);
          return pinResult;
      }finally {
          services.keyedLocks.unlock2(cardId);
          services.sessionGuard.end(cardId);
      }
  }

  /**
   * Upper-cases the id, then uses getCard as a check: if it throws, the listener gets the error
   * and no request is made. Otherwise the token request runs on an IO thread, and ListenerObserver
   * reports the result on the services' observe thread.
   */
  public void replenishToken(String cardId, EventListener l) {
      String upper=cardId.toUpperCase();
      try {
          services.replenish.getCard(upper);
      }catch (Exception e){
          l.onError(e);
          return;
      }
    eventListener.replenishClient.requestTokens(upper).subscribeOn(Schedulers.io()).observeOn(services.observeOnThread()).subscribe(new ListenerObserver(this,l));
  }

  /**
   * Generates fresh device and storage keys on an IO thread. When that completes, it builds the
   * fingerprint and hands its bytes to the listener as a String in the default charset. Errors
   * from key generation go to the listener's onError.
   */
  public final void fetchFingerprint(FingerprintListener d){
    Observable
            .fromCallable(this::generateDeviceKeys)
            .subscribeOn(Schedulers.io())
            .observeOn(services.observeOnThread())
            .subscribe(new Observer<Object>(){

              @Override
              public void onComplete() {
                ByteString fingerprint=(ByteString) services.integrityManager.buildFingerprint();
                d.onSuccess(new String(fingerprint.data));
              }

              @Override
              public void onSubscribe(@NonNull Disposable d) {

              }

              @Override
              public void onNext(@NonNull Object oO) {
              }

              @Override
              public void onError(@NonNull Throwable e) {
                  d.onError(e);
              }
            });
  }

  /**
   * Blocks for the semaphore, then syncs everything on an IO thread. Both outcomes reload cards
   * and state and release all locks before the callback runs, and an error also goes through
   * handleError. An interrupted wait restores the interrupt flag and reports the
   * InterruptedException.
   */
  public final void syncWith(ResultCallback callback){
    try {
      this.services.keyedLocks.semaphore.acquire();
      eventListener
              .syncAll()
              .subscribeOn(Schedulers.io())
              .observeOn(this.services.observeOnThread())
              .subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull Object t) {

                }

                @Override
                public void onError(@NonNull Throwable e) {
                  releaseAndRefresh(EngineController.this);
                  EngineController.this.services.keyedLocks.releaseAll();
                  handleError(e);
                  callback.onError(e);
                }

                @Override
                public void onComplete() {
                  releaseAndRefresh(EngineController.this);
                  EngineController.this.services.keyedLocks.releaseAll();
                  callback.onSuccess();
                }
              });
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      callback.onError(e);
    }
  }

  /**
   * If the semaphore is held, the call is queued and finishInit reports to the callback when the
   * holder releases, without a second registration. Otherwise device credentials are gathered and
   * the device is activated, and on success a full sync follows.
   */
  public final void registerDevice(RegistrationCallback callback) {
      if (!this.services.keyedLocks.semaphore.tryAcquire()) {
          // the lock is busy: finish once it is released
          KeyedLockManager locks = this.services.keyedLocks;
          ReleaseListener pendingListener = error -> finishInit(callback, error);
          locks.pending.add(pendingListener);
          return;
      }
    refreshState();
    Credentials credentials =new Credentials(services.keyVault.getDeviceCertDigest());
    credentials.certificateData = services.keyVault.getDeviceCertBytes();
    DeviceKeyVault keyVault = services.keyVault;
    ByteString storageCertificate;
    try {
      // A missing storage certificate leaves the signature null; an encoding failure releases the
      // semaphore with the error and throws.
      storageCertificate = keyVault.getCertificate("storage") == null ? null : new ByteString(keyVault.getCertificate("storage").getEncoded());
    } catch (CertificateEncodingException e) {
      SecurityException error = new SecurityException(ErrorCodes.joinCodes(ErrorCodes.ErrorCode.GET_STORAGE_CERTIFICATE));
      this.services.keyedLocks.release(error, true);
      throw error;
    }
    credentials.signature = storageCertificate;
    eventListener
            .activateDevice(credentials)
            .doOnNext(this::storeRegistration)
            .subscribeOn(Schedulers.io())
            .observeOn(this.services.observeOnThread())
            .subscribe(new Observer<ActivationResult>()  {

              @Override
              public void onSubscribe(@NonNull Disposable d) {
              }

              @Override
              public void onNext(@NonNull ActivationResult activationResult) {

              }

              @Override
              public void onError(@NonNull Throwable e) {
                EngineController.this.services.keyedLocks.release(e,true);
                handleError(callback,e);
              }

              @Override
              public void onComplete() {
                 // Releases with no error, then starts syncWith with a SyncCallback that wraps
                 // this registration callback.
                 EngineController.this.services.keyedLocks.release(null,false);
                 PingRequester requester=callback.getStateCallback();
                 requester.owner.core.syncWith(new SyncCallback(callback));
              }
            });
}


  public final void checkCardState(String encodedCardId){
    DigitalCardState cx=services.replenish.getCard(encodedCardId).state;
    if (cx== DigitalCardState.VOIDED){
      throw new CardVoidException();
    }else if (cx== DigitalCardState.SUSPENDED){
      throw new CardSuspendedException();
    }
  }
  /**
   * Reads the cached state. VOID maps to ApplicationBlockedException, and any state not listed
   * passes.
   */
  public final void checkAppState(){
    if (state.appState== ApplicationState.SUSPENDED){
      throw new ApplicationSuspendedException();
    }else if(state.appState== ApplicationState.COMPROMISED){
      throw new CompromisedMobileException();
    }else if (state.appState== ApplicationState.VOID){
      throw new ApplicationBlockedException();
    }
  }

  /**
   * Synchronized, so the fetchFingerprint and ensureRegistered paths never generate keys at the
   * same time on this controller. Both keys use one 1024-byte random salt, which is wiped in
   * finally even if generation fails. The new Object gives fromCallable the non-null value it
   * needs.
   */
  public final synchronized Object generateDeviceKeys(){
    DeviceKeyVault keyStore=services.keyVault;
    byte[] bytes=new byte[1024];
    new SecureRandom().nextBytes(bytes);
    ByteString salt=new ByteString(bytes);
    try {
      keyStore.generateRsaKey("device",salt);
      keyStore.generateRsaKey("storage",salt);
    } finally {
      Base64Util.wipe(salt.data);
    }
    refreshState();
    return new Object();
  }

  /**
   * Maps registration failures. A SecurityException wipes the device and is reported as
   * CompromisedMobileException. An HttpException with status -1 becomes
   * ServerResponseFormatException, any other non-200 status (e.g. 503) becomes UnknownError, and
   * status 200 passes unchanged.
   */
  private void handleError(RegistrationCallback listener, Throwable t){
    if (t instanceof SecurityException){
      handleSecurityBreach((SecurityException) t);
      CompromisedMobileException compromisedMobile= new CompromisedMobileException(t);
      listener.onError(compromisedMobile);
    }else if (t instanceof HttpException){
        HttpException h=(HttpException)t;
        if (h.statusCode==-1){
          listener.onError(new ServerResponseFormatException());
        }else if (h.statusCode !=200){
          listener.onError(new UnknownError());
        }else{
          listener.onError(t);
        }
    }else{
      listener.onError(t);
    }
  }

  public final void handleError(Throwable e){
    if (e instanceof SecurityException){
      handleSecurityBreach((SecurityException) e);
    }
  }

  /**
   * Checks the database guard, then writes the id, the three encoded keys and REGISTERED state in
   * one update. The keys are installed in the key vault first, so they stay in memory even if the
   * update throws.
   */
  private void storeRegistration(ActivationResult result) throws Exception {
    CardDatabase cardDatabase= services.cardDatabase;
    cardDatabase.guard.check();
    ContentValues values=new ContentValues();
    values.put("dD2jc0rs", result.id);
    values.put("y8v2f7zk", result.encKey.encoded());
    values.put("ad16u3kj", result.macKey.encoded());
    values.put("vfqw0175", result.dekKey.encoded());
    values.put("aRribscr", ApplicationState.REGISTERED.name());
    ((DeviceKeyVault) cardDatabase.keyStore).cardKeys=new CardKeys(result.encKey, result.macKey, result.dekKey);
    cardDatabase.database.update("IjrzjlCD", values, null, null);
  }

   /**
    * Notifies the global event listener if one is set, then marks COMPROMISED, resets the crypto
    * engine, deletes keys and resets the database. A step that throws skips the rest and reloads
    * the cards; state is reread either way.
    */
   public final void handleSecurityBreach(SecurityException t) {
     OperationCompletedListener handler=EventDispatcher.listener;
     if (handler !=null){
       handler.onEvent(null, ACSEventEnum.ACS_FAILURE, ACSFailureEnum.DEVICE_COMPROMISED.toString(),t.getMessage());
     }
    try {
      services.cardDatabase.updateState(ApplicationState.COMPROMISED);
      services.cryptoEngine.reset();
      services.keyVault.deleteKeys();
      services.cardDatabase.resetDatabase(ApplicationState.COMPROMISED, services.activationManager.preferences.getString("skdjlasi", ""));
    } catch (Exception e) {
      services.replenish.loadCards();
      refreshState();
    }
    refreshState();
  }

  /**
   * Generates keys on a new thread and reports on the observe thread. Success stores
   * RNS_REGISTERED and calls checkNetworkAndFetch; any error reports UNKNOWN.
   */
  public final void ensureRegistered(StateCallbackHolder callback) {
      Observable.fromCallable(this::generateDeviceKeys)
              .observeOn(services.observeOnThread())
              .subscribeOn(Schedulers.newThread())
              .subscribe(new Observer<Object>() {
                  @Override
                  public void onSubscribe(@NonNull Disposable d) {
                  }
                  @Override
                  public void onNext(@NonNull Object unused) {
                  }
                  @Override
                  public void onError(@NonNull Throwable e) {
                    callback.handleError(DrarolioErrorCode.UNKNOWN);
                  }
                  @Override
                  public void onComplete() {
                     services.cardDatabase.updateState(ApplicationState.RNS_REGISTERED);
                     callback.checkNetworkAndFetch();
                  }
              });
  }

  public static void releaseAndRefresh(EngineController controller){
    controller.services.replenish.loadCards();
    controller.refreshState();
  }

  private void releaseSemaphore(Object o) throws Exception {
    this.services.keyedLocks.releaseAll();
  }

  private void releaseOnError(Throwable t) throws Exception {
      this.services.keyedLocks.releaseAll();
  }

  /**
   * A null error means success: the owning engine is marked ready and its listener is told.
   * Otherwise the error goes to the registration callback.
   */
  public static void finishInit(RegistrationCallback owner,Throwable t){
    if (t==null){
      PingRequester requester=owner.getStateCallback();
      requester.owner.ready=true;
      requester.listener.onSuccess();
      return;
    }
    owner.onError(t);
  }

  /**
   * Blocks for the semaphore, then on an IO thread unwraps the message through the key vault,
   * parses it as TLV and turns each entry into a sync request. Completion reloads state, releases
   * all locks and signals the session guard. An error reloads state and releases with the error. A
   * SecurityException caused by InvalidKeyException then returns before handleError, so it does
   * not wipe the device.
   */
  public final void process(ByteSequence msg){
      try {
          services.keyedLocks.semaphore.acquire();
          Observable
                  .just(msg)
                  .flatMap(this::sealPayload)
                  .flatMap(TlvParser::parseAsObservable)
                  .flatMap(this::unwrapResponse)
                  .subscribeOn(Schedulers.io())
                  .observeOn(services.observeOnThread())
                  .subscribe(new Observer<Object>() {
                      @Override
                      public void onSubscribe(@NonNull Disposable d) {}
                      @Override
                      public void onNext(@NonNull Object o) {}

                      @Override
                      public void onError(@NonNull Throwable e) {
                          releaseAndRefresh(EngineController.this);
                          services.keyedLocks.release(e,true);
                          if ((e instanceof SecurityException) && (e.getCause() instanceof InvalidKeyException)) {
                            return;
                          }
                          handleError(e);
                      }
                      @Override
                      public void onComplete() {
                          releaseAndRefresh(EngineController.this);
                          EngineController.this.services.keyedLocks.releaseAll();
                          services.sessionGuard.signal();
                      }
                  });
      } catch (InterruptedException e) {
          e.getMessage();
      }
  }
  private ObservableSource sealPayload(final ByteSequence msg) throws Exception {
    return Observable.just(services.keyVault.unwrapMessage(msg));
  }

  /**
   * Only an entry whose tag is -6 as a short is accepted; any other tag becomes an HttpException.
   * The value is parsed into a tag map, and entry 0x21's hex form is Base64-encoded and sent as a
   * sync request. A CryptoException becomes a SecurityException for process's error handler.
   */
  private ObservableSource unwrapResponse(TlvEntry t) throws Exception {
      // The cast keeps the low 16 bits, so an int tag of 0xFFFA also equals -6.
      if ((short) t.tag != -6) {
          return Observable.error(new HttpException());
      }
      try {
          Map<Byte, ByteSequence> map = TlvParser.parseToMap(t.value);
          byte[] queryEncodedID = map.get((byte) 0x21).toHexString();
          String encode = Base64Util.toBase64(queryEncodedID);
          return eventListener.buildSyncRequest(encode);
      } catch (CryptoException e) {
          StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
          StackTraceElement stackTraceElement = stackTrace[2];
          stackTraceElement.getMethodName();
          return Observable.error(new SecurityException(e));
      }
  }
}
