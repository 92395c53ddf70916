/*
 * Runs the device's two server exchanges: activation and card synchronization. activateDevice
 * signs a TLV request built from the caller's Credentials and the device public key, sends it
 * through RequestRetrier, and turns the reply into an ActivationResult via unwrapResult and
 * ResponseParser. syncAll and buildSyncRequest encrypt and sign a status report of device state,
 * one card and earlier command results. handleResponse parses the reply into commands and runs
 * them in order, and saveRecords stores their results. Whenever a result code other than 3 comes
 * back, saveRecords calls buildSyncRequest again for the same card, so a sync repeats until a
 * round returns only code-3 results or none.
 */
package activation;

import android.content.ContentValues;

import bytes.ByteSequence;
import bytes.ByteString;

import app.codec.GlyphSet;

import com.dramevik.acs.event.ACSEventEnum;
import com.dramevik.acs.event.OperationCompletedListener;
import com.dramevik.acs.lifecycle.ApplicationState;

import app.command.Command;
import app.command.CommandResult;
import app.command.ExpiryCheckCommand;
import command.LockCommand;

import config.DeviceConfig;

import core.AppStateHolder;
import core.ServiceContainer;

import crypto.DeviceKeyVaultImpl;

import download.DownloadRequest;
import download.DownloadResult;

import events.EventDispatcher;

import http.HttpException2;

import integrity.Wrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.modules.CardKeyset;
import app.modules.NativeCryptoBridge;

import app.replenish.CardRecord;

import app.storage.secure.CardDatabase;

import app.tlv.TlvEncoder;

import app.util2.Base64Util;

public final class ActivationService {
  /**
   * Supplies the server base URL for both exchanges and the device id sent during activation.
   */
  public final DeviceConfig database;
  
  /**
   * Sends every request built here, so its retry behaviour applies to both sync and activation.
   */
  public final RequestRetrier sender;
  
  public final ServiceContainer context;
  
  public final Pipeline pipeline;
  
  public ActivationService(ServiceContainer holder) {
    this.context = holder;
    this.database = holder.getDeviceConfig();
    this.sender = holder.getRequestRetrier();
    this.pipeline = holder.getPipeline();
  }
  
  /**
   * Syncs stored cards one after another; concatMap waits for one card's whole chain, including
   * its repeat rounds, before starting the next. With no stored cards a single request goes out
   * with a null card id, which leaves out the card block.
   */
  public final Observable<Object> syncAll() {
    List<String> ids = this.context.cardDatabase.getIds();
    return (ids.size() == 0) ? 
      buildSyncRequest(null) : 
      Observable.fromIterable(ids).concatMap(this::buildSyncRequest);
  }
  
  public final Observable<Object> buildSyncRequest(final String cardId) {
    // Emptied at the start of every round, including the repeat rounds that saveRecords triggers.
    this.context.cache.entries.clear();
    CardDatabase cardDatabase = this.context.cardDatabase;
    // The body is a run of concatenated TLV entries; the code relies on append extending the
    // receiver, since its return value is ignored here.
    ByteString data = new ByteString(0);
    AppStateHolder appState = cardDatabase.initState();
    // Hyphens are stripped before encoding; this id is sent unencrypted under tag 17 at the very
    // end.
    String senderId = appState.deviceId.replace("-", "");
    ByteString senderPrefix = new ByteString(senderId);
    // Tag 18 carries the application state as one byte, followed by the app hash (24) and SDK hash
    // (52).
    data.append(TlvEncoder.wrap((byte)18, ByteString.ofByte(appState.state.getValue())));
    String hash = this.context.getAppHash();
    data.append(TlvEncoder.wrap((byte)24, new ByteString(hash)));
    String hash2 = this.context.getSdkHash();
    data.append(TlvEncoder.wrap((byte)52, new ByteString(hash2)));
    // The safety report (26) and the environment extra (51) are added only when present; the extra
    // is sent as its String.valueOf text.
    Wrapper wrapper = cardDatabase.getSafetyReport();
    if (wrapper != null) {
      byte[] str = wrapper.value.getBytes();
      data.append(TlvEncoder.wrap((byte)26, new ByteString(str)));
    } 
    if (this.context.environment.getInfo().getExtra() != null) {
      byte[] str = String.valueOf(this.context.environment.getInfo().getExtra()).getBytes();
      data.append(TlvEncoder.wrap((byte)51, new ByteString(str)));
    } 
    ApplicationState state = appState.state;
    // The card block is sent only for a card that is still stored and only while the state is
    // neither COMPROMISED nor VOID; otherwise the request carries only device-level data and past
    // results.
    if (state != ApplicationState.COMPROMISED && state != ApplicationState.VOID && cardId != null && cardDatabase.getIds().contains(cardId)) {
      ByteString c2 = new ByteString(0);
      CardRecord ctx = cardDatabase.findCard(cardId);
      GlyphSet token = this.context.cardDatabase.getNextToken(ctx.cardId);
      ByteSequence thirdKey = null;
      ByteSequence seq2 = (token == null) ? null : token.outline;
      String str = ctx.cardId.replace("-", "");
      ByteSequence b = TlvEncoder.wrap((byte)33, new ByteString(str));
      // The counter is cast to one byte, so values above 127 wrap; e.g. 200 is sent as 0xC8.
      ByteSequence seq3 = ByteString.ofByte((byte)ctx.counter);
      ByteString cardTlv = (ByteString) b;
      cardTlv.append(TlvEncoder.wrap((byte)5, seq3));
      byte[] arrByte = {(byte)ctx.state.getServerValue()};
      cardTlv.append(TlvEncoder.wrap((byte)34, new ByteString(arrByte)));
      // A retry limit of zero or less is sent as 3; e.g. retryLimit 0 gives intToBytes(3) under
      // tag 42, while 5 is sent as 5.
      int n2 = ctx.retryLimit;
      byte[] arrByte2 = Base64Util.intToBytes((n2 <= 0) ? 3 : n2);
      cardTlv.append(TlvEncoder.wrap((byte)42, new ByteString(arrByte2)));
      int n3 = this.context.cardDatabase.countTokens(ctx.cardId);
      ByteString seq1;
      // With tokens left, tag 36 carries their count and tag 35 the next token; with none, both
      // fall back to the CardRecord defaults so the two entries are still present.
      if (n3 > 0) {
        byte[] arrByte3 = Base64Util.intToBytes(n3);
        seq1 = new ByteString(arrByte3);
      } else {
        seq2 = CardRecord.DEFAULT_PIN;
        seq1 = CardRecord.ZERO_BYTES;
      } 
      ByteString tokenTlv = (ByteString) TlvEncoder.wrap((byte)35, seq2);
      tokenTlv.append(TlvEncoder.wrap((byte)36, seq1));
      // cardEntry now holds card id (33), counter (5), server state (34), retry limit (42) and the
      // token pair.
      ByteSequence cardEntry = cardTlv.append(tokenTlv);
      // Keys come from the crypto bridge's store, which must be a CardDatabase; each key that
      // exists is appended under its own tag, 114, 115 or 116.
      CardKeyset cardKeyset = ((CardDatabase) this.context.cryptoModules.bridge.store).getCardKeys(ctx.cardId);
      ByteSequence firstKey = (cardKeyset == null) ? null : cardKeyset.firstKey;
      if (firstKey != null) {
        Base64Util.zeroize(firstKey.getData());
        ((ByteString) cardEntry).append(TlvEncoder.wrap((byte)114, firstKey));
      } 
      cardKeyset = ((CardDatabase) this.context.cryptoModules.bridge.store).getCardKeys(ctx.cardId);
      ByteSequence secondKey = (cardKeyset == null) ? null : cardKeyset.secondKey;
      if (secondKey != null) {
        Base64Util.zeroize(secondKey.getData());
        ((ByteString) cardEntry).append(TlvEncoder.wrap((byte)115, secondKey));
      } 
      NativeCryptoBridge bridge = this.context.cryptoModules.bridge;
      if (bridge != null) {
        CardKeyset thirdKeyset = ((CardDatabase) bridge.store).getCardKeys(ctx.cardId);
        if (thirdKeyset != null)
          thirdKey = thirdKeyset.thirdKey; 
      } 
      if (thirdKey != null) {
        Base64Util.zeroize(thirdKey.getData());
        ((ByteString) cardEntry).append(TlvEncoder.wrap((byte)116, thirdKey));
      } 
      // The card entry is nested under tag -45, which is itself wrapped in tag -41 inside the
      // body.
      c2.append(TlvEncoder.wrap((byte)-45, cardEntry));
      data.append(TlvEncoder.wrap((byte)-41, c2));
    } 
    // Results from earlier rounds are reported back, each as a tag -47 entry holding its next
    // value (4) and result code (2).
    List<CommandResult> results = this.context.cardDatabase.getCardList();
    ByteString item = new ByteString(0);
    for (CommandResult result : results) {
      ByteString element = new ByteString(0);
      element.append(TlvEncoder.wrap((byte)4, result.next));
      short code = (short)result.resultCode;
      // The result code is truncated to short and written as two big-endian bytes; e.g. 259
      // (0x0103) becomes 0x01 0x03.
      byte[] array = {(byte)(code >>> 8), (byte)code};
      element.append(TlvEncoder.wrap((byte)2, new ByteString(array)));
      item.append(TlvEncoder.wrap((byte)-47, element));
      result.next.toUuid();
    } 
    // The results block is left out entirely when there are no stored results.
    if (item.data.length > 0)
      data.append(TlvEncoder.wrap((byte)-40, item)); 
    // The key vault wraps the whole body under tag -31, and the signature is computed over that
    // wrapped envelope before anything else is appended, so it covers neither itself nor the
    // sender id.
    ByteSequence encryptedBody = TlvEncoder.wrap((byte)-31, this.context.keyVault.wrapKey(data));
    ByteSequence signature = TlvEncoder.wrap((byte)27, this.context.keyVault.signWithDeviceKey(encryptedBody));
    // Same object as encryptedBody, so the signature and sender id appended here are part of what
    // is sent.
    ByteString encryptedBytes = (ByteString) encryptedBody;
    encryptedBytes.append(signature);
    encryptedBytes.append(TlvEncoder.wrap((byte)17, senderPrefix));
    // Sync, activation and Pipeline all post to the same "process" path under the configured
    // server base.
    String url = this.database.getServer().getValue() + "process";
    DownloadRequest request = new DownloadRequest(url, encryptedBody);
    // Network work runs on the IO scheduler and reply handling on the computation scheduler; the
    // card id is carried into handleResponse so a repeat round targets the same card.
    return this.sender.sendRequest(request)
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.computation())
      .flatMap(response -> handleResponse(cardId, response));
  }
  
  /**
   * Clears the stored results table and the safety report, parses the reply into commands, runs
   * them and hands their results to saveRecords.
   */
  private ObservableSource<Object> handleResponse(String cardId, DownloadResult result) throws Exception {
    ByteSequence response = result.payload;
    // A four-byte payload is parsed as it arrives; any other size is first unwrapped by the key
    // vault.
    if (response.size() != 4)
      response = this.context.keyVault.unwrapMessage(result.payload); 
    try {
      CardDatabase cardDatabase = this.context.cardDatabase;
      // Old results are deleted before the new commands run, so once saveRecords commits, the
      // table holds only this round's results.
      cardDatabase.dbHelper.ensureOpen();
      cardDatabase.db.delete("cADd45c9", null, null);
      this.context.cardDatabase.clearSafetyReport();
      // Parse failures arrive as HttpException2, which the catch below turns into an error signal
      // instead of a thrown exception.
      List<Command> commands = ResponseParser.parseCommands(response);
      int resetIndex = -1;
      int expiryIndex = -1;
      int i;
      // Only the last index of each kind is kept, so when several expiry checks arrive only the
      // last one is removed.
      for (i = 0; i < ((ArrayList)commands).size(); i++) {
        if (((ArrayList)commands).get(i) instanceof LockCommand)
          resetIndex = i; 
        if (((ArrayList)commands).get(i) instanceof ExpiryCheckCommand)
          expiryIndex = i; 
      } 
      // when both are present, the expiry check is dropped
      if (resetIndex != -1 && expiryIndex != -1)
        ((ArrayList)commands).remove(expiryIndex); 
      // concatMap runs commands strictly in server order, and toList waits for all of them before
      // anything is saved, so a failing command means no results are stored for the round.
      return Observable.fromIterable(commands)
        .concatMap(this::resolveItem)
        .toList()
        .toObservable()
        .flatMap(results -> saveRecords(cardId, results));
    } catch (HttpException2 ex) {
      return Observable.error(ex);
    } 
  }
  
  private ObservableSource<?> resolveItem(final Command command) throws Exception {
    // The command runs when this method is called, and its return value is the single item
    // emitted.
    return Observable.just(command.execute(this.context));
  }
  
  /**
   * Inserts each command result as a row in one transaction, then decides whether another sync
   * round is needed.
   */
  private ObservableSource<Object> saveRecords(String cardId, List results) throws Exception {
    CardDatabase cardDatabase = this.context.cardDatabase;
    cardDatabase.dbHelper.ensureOpen();
    try {
      cardDatabase.db.beginTransaction();
      for (CommandResult result : (List<CommandResult>) results) {
        ContentValues data = new ContentValues();
        data.put("B510e949", result.next.getData());
        data.put("Dc8eC99b", Integer.valueOf(result.resultCode));
        cardDatabase.db.insert("cADd45c9", null, data);
      } 
      cardDatabase.db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, so a failed insert
      // rolls back the whole batch.
      cardDatabase.db.endTransaction();
    } 
    // Any code other than 3 starts another full round for the same card; an empty list or all-3
    // results end the chain with one placeholder item.
    return hasActiveEntries(results) ? 
      buildSyncRequest(cardId) : 
      Observable.just(new Object());
  }
  
  public final boolean hasActiveEntries(List<CommandResult> list) {
    return list.stream().anyMatch(ActivationService::isActive);
  }
  
  public static boolean isActive(CommandResult item) {
    return (item.resultCode != 3);
  }
  
  /**
   * The caller's Credentials must have encryptedKey and signature set; both are wiped here, so one
   * Credentials object can back only one attempt.
   */
  public final Observable<ActivationResult> activateDevice(Credentials params) {
    ACSEventEnum acsee = ACSEventEnum.DEVICE_ACTIVATION;
    // The DEVICE_ACTIVATION event fires before any work is done, and only when a listener is
    // registered.
    OperationCompletedListener listener = EventDispatcher.listener;
    if(listener !=null)
    {
    	listener.onEvent(null, acsee, null, null);
    }
    
    String resp = this.database.getDevice().getValue().replace("-", "");
    ByteString deviceId = new ByteString(resp);
    ByteSequence publicKey = this.context.keyStore.getPublicKey();
    ByteString csrData = new ByteString(0);
    csrData.append(TlvEncoder.wrap((byte)16, deviceId));
    ByteString activationData;
    // The finally block wipes the caller's key material even when encoding fails; tag 22 is sent
    // with an empty value.
    try {
      activationData = new ByteString("");
      activationData.append(TlvEncoder.wrap((byte)21, new ByteString(params.fingerprint.getBytes())));
      activationData.append(TlvEncoder.wrap((byte)22, new ByteString(0)));
      activationData.append(TlvEncoder.wrap((byte)25, params.encryptedKey));
      activationData.append(TlvEncoder.wrap((byte)28, params.signature));
    } finally {
      params.encryptedKey.wipe();
      params.signature.wipe();
    } 
    // Unlike the sync body, this one is not wrapped by the key vault: tags 16, 21, 22, 25, 28, 20,
    // 24 and 52 go in order inside a tag -32 envelope that is only signed.
    ByteString body = (ByteString) csrData.append(activationData);
    body.append(TlvEncoder.wrap((byte)20, publicKey));
    String hash = this.context.getAppHash();
    body.append(TlvEncoder.wrap((byte)24, new ByteString(hash)));
    String hash2 = this.context.getSdkHash();
    body.append(TlvEncoder.wrap((byte)52, new ByteString(hash2)));
    ByteSequence envelope = TlvEncoder.wrap((byte)-32, body);
    String url = this.database.getServer().getValue() + "process";
    // The signature is computed over the envelope and then appended to it as tag 27; no sender-id
    // tag follows here.
    ByteSequence signature = TlvEncoder.wrap((byte)27, this.context.keyVault.signWithDeviceKey(envelope));
    ByteSequence signedEnvelope = ((ByteString) envelope).append(signature);
    DownloadRequest request = new DownloadRequest(url, signedEnvelope);
    // Starting from just(request) keeps sending and parsing inside the stream, so their failures
    // arrive as onError.
    return Observable.just(request)
      .doOnNext(ActivationService::inspectRequest)
      .flatMap(this.sender::sendRequest)
      .flatMap(this::unwrapResult);
  }
  
  public static void inspectRequest(DownloadRequest downloadRequest) throws Exception {
    String url = downloadRequest.url;
  }
  
  /**
   * Deciphers the reply when its header calls for it, then hands it to ResponseParser.parseResult.
   */
  private ObservableSource<ActivationResult> unwrapResult(DownloadResult downloadResult) throws Exception {
    ByteSequence response = downloadResult.payload;
    // The first five bytes decide the format; compare is rebuilt on every call from two bytes, the
    // decoded hex constant and a final byte.
    ByteSequence isGcm = response.slice(0, 5);
    ByteSequence prefix = ((ByteString) new ByteString(0).appendByte((byte)2)).appendByte((byte)2);
    byte[] data = Base64Util.hexToBytes("0001");
    ByteString compare = (ByteString) prefix;
    if (data.length != 0) {
      byte[] arrByte = compare.data;
      int i = (arrByte == null) ? 0 : arrByte.length;
      byte[] arrByte1 = new byte[i + data.length];
      System.arraycopy(arrByte, 0, arrByte1, 0, i);
      System.arraycopy(data, 0, arrByte1, i, data.length);
      compare.data = arrByte1;
    } 
    // responses without the plain header carry an RSA-wrapped session key followed by the encrypted body
    if (!isGcm.equals(compare.appendByte((byte)3))) {
      DeviceKeyVaultImpl keyVault = this.context.keyVault;
      // The split point is fixed at 256 bytes, so the reply must be at least that long to be split
      // this way.
      ByteSequence header = response.slice(0, 256);
      ByteSequence body = response.slice(256, response.size());
      ByteSequence sessionKey = keyVault.decryptSessionKey(header);
      // The header, the body and the session key bytes are wiped in finally whether or not
      // deciphering succeeds.
      try {
        response = new ByteString(keyVault.applyCipher(body.getData(), ((ByteString) sessionKey).data, new byte[16], 2));
      } finally {
        body.wipe();
        header.wipe();
        Base64Util.clearBytes(((ByteString) sessionKey).data);
      } 
    } 
    // The result completes with no item when the reply holds no tag -64 entry.
    return Observable.just(response).flatMap(ResponseParser::parseResult);
  }
}
