/*
 * Sends a per-card request carrying only the card id, encrypted and signed, and succeeds when the
 * server's status entry is zero. submit chains buildRequest, RequestRetrier.sendRequest,
 * processResponse and ResponseParser.checkResult, and completes without items on success.
 * resendPending and deleteItem pass card ids to the replenish scheduler and make no network call.
 */
package activation;

import bytes.ByteSequence;
import bytes.ByteString;

import config.DeviceConfig;

import app.crypto.DeviceKeyVault;
import crypto.DeviceKeyVaultImpl;

import download.DownloadRequest;
import download.DownloadResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import app.replenish.ReplenishScheduler;
import replenish.ReplenishSchedulerImpl;

import app.storage.secure.CardDatabase;
import app.storage.secure.ConfigStore;

import app.tlv.TlvEncoder;

public final class Pipeline {
  public final ReplenishScheduler storage;
  
  public final DeviceKeyVault cipher;
  
  public final RequestRetrier sender;
  
  public final ConfigStore config;
  
  public final DeviceConfig appInfo;
  
  public Pipeline(RequestRetrier sender, DeviceKeyVault cipher, ConfigStore config, DeviceConfig appInfo, ReplenishScheduler storage) {
    this.sender = sender;
    this.cipher = cipher;
    this.config = config;
    this.appInfo = appInfo;
    this.storage = storage;
  }
  
  public final Observable<Void> submit(final String cardId) {
    // The card id is both the seed item and the captured argument, so value and cardId hold the
    // same string.
    return Observable.just(cardId)
      .flatMap(value -> buildRequest(cardId, value))
      .flatMap(this.sender::sendRequest)
      .flatMap(this::processResponse)
      .flatMap(ResponseParser::checkResult);
  }
  
  /**
   * Expects config to be a CardDatabase and cipher a DeviceKeyVaultImpl; any other implementation
   * fails with ClassCastException.
   */
  private ObservableSource<DownloadRequest> buildRequest(String cardId, String transactionCount) throws Exception {
    String deviceId = ((CardDatabase) this.config).initState().deviceId;
    ByteString publicKeyHeader = new ByteString(deviceId.replace("-", ""));
    ByteSequence cardIdBytes = TlvEncoder.wrap((byte)33, new ByteString(new ByteString(cardId.replace("-", ""))));
    // Only the card id (tag 33) is wrapped by the key vault, under tag -27; the signature covers
    // that envelope, and then the device id is added unencrypted under tag 17.
    ByteSequence envelope = TlvEncoder.wrap((byte)-27, ((DeviceKeyVaultImpl) this.cipher).wrapKey(cardIdBytes));
    ByteSequence signature = TlvEncoder.wrap((byte)27, ((DeviceKeyVaultImpl) this.cipher).signWithDeviceKey(envelope));
    ByteString envelopeBytes = (ByteString) envelope;
    envelopeBytes.append(signature);
    envelopeBytes.append(TlvEncoder.wrap((byte)17, publicKeyHeader));
    DownloadRequest request = new DownloadRequest(this.appInfo.getServer().getValue() + "process", envelope);
    return Observable.just(request);
  }
  
  private ObservableSource<ByteSequence> processResponse(DownloadResult response) throws Exception {
    // Every reply is unwrapped whatever its size, unlike handleResponse in ActivationService.
    return Observable.just(((DeviceKeyVaultImpl) this.cipher).unwrapMessage(response.payload));
  }
  
  public final void resendPending() {
    ReplenishSchedulerImpl scheduler = (ReplenishSchedulerImpl) this.storage;
    // Schedules one replenish per stored card id; storage must be a ReplenishSchedulerImpl whose
    // database is a CardDatabase.
    for (String cardId : (List<String>) ((CardDatabase) scheduler.database).getIds())
      scheduler.scheduleReplenish(cardId); 
  }
  
  public final void deleteItem(String cardId) {
    ((ReplenishSchedulerImpl) this.storage).scheduleReplenish(cardId);
  }
}
