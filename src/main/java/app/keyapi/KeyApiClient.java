/*
 * Turns remote key API calls into BootstrappingGuard results that carry either a value or a
 * StatusCode2. Each public interface method passes a private worker to timeAction, which runs it
 * and returns its result. Workers call keylessApiConnector, take the first element of the response
 * and unwrap it. An HttpException is mapped to a code from its HTTP status or its error body, and
 * any other exception goes to toFailure, which picks a code from the exception's cause. Install,
 * rotation and deactivation also record key state in keyService, check push registration, set a
 * sync condition and ask syncServiceProvider to run the matching operation.
 */
package app.keyapi;

import androidx.annotation.NonNull;

import com.dramevik.deviceagent.api.KeyInfoState;
import com.dramevik.deviceagent.api.MissingAuthTokenException;
import com.dramevik.deviceagent.api.ServiceKeyType;
import com.dramevik.deviceagent.hardware.RetryTokenException;
import com.dramevik.deviceagent.key.StartedAction;
import com.dramevik.deviceagent.push.SyncServiceProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.net.ssl.SSLException;

import app.auth.DeviceParameter;
import app.auth.EnrolKeyRotationResponse;
import app.auth.ErrorResponse;
import app.auth.ExtendedKeyInfo;
import app.auth.KeyInfo;
import app.auth.KeyManager;
import app.auth.SynchronizeStorage;
import app.auth.TimestampResponse;
import app.keyinfo.KeyInfoRegistry;
import app.push.PushStateStore;

import keyinfo.command.KeyInfoCreateCommand;
import keyinfo.command.KeyInfoDeactivateCommand;

import keysync.BootstrappingGuard;
import keysync.ConfigProvider;
import keysync.DigitalKeySyncState;
import keysync.StatusCode2;

import retrofit2.HttpException;

/**
 * Implementation of {@link DigitalKeySyncState} backed by the remote key API.
 */
public final class KeyApiClient implements DigitalKeySyncState {

  /**
   * Source of every remote call; each result is read through first().
   */
  public final KeyManager keylessApiConnector;
  public final SynchronizeStorage synchronizeStorage;
  /**
   * Used both to announce that the key list changed and to broadcast status codes.
   */
  public final ConfigProvider broadcastSender;
  public final PushStateStore pushTokenStateStorage;
  /**
   * Per-key state store: commands are applied by key id, and hasStarted answers the sync
   * conditions.
   */
  public final KeyInfoRegistry keyService;
  public final SyncServiceProvider syncServiceProvider;

  public KeyApiClient(
      KeyManager keylessApiConnector,
      SynchronizeStorage synchronizeStorage,
      ConfigProvider broadcastSender,
      PushStateStore pushTokenStateStorage,
      KeyInfoRegistry keyService,
      SyncServiceProvider syncServiceProvider) {
    this.keylessApiConnector = keylessApiConnector;
    this.synchronizeStorage = synchronizeStorage;
    this.broadcastSender = broadcastSender;
    this.pushTokenStateStorage = pushTokenStateStorage;
    this.keyService = keyService;
    this.syncServiceProvider = syncServiceProvider;
  }

  @Override
  public final BootstrappingGuard<DeviceParameter> getModelInfo(String vehicleModel, String targetRegion) {
    return timeAction(() -> fetchModelInfo(vehicleModel, targetRegion));
  }

  @Override
  public final BootstrappingGuard<KeyInfo> getKeyInfo(String keyInfoId) {
    return timeAction(() -> fetchKeyInfo(keyInfoId));
  }

  @Override
  public final BootstrappingGuard<KeyInfo> installKey(String keyToken) {
    return timeAction(() -> installFromToken(keyToken));
  }

  @Override
  public final BootstrappingGuard<KeyInfo> deactivateKey(String keyInfoId) {
    return timeAction(() -> deactivateKeyById(keyInfoId));
  }

  @Override
  public final BootstrappingGuard<List<KeyInfo>> getAllKeys() {
    return timeAction(this::fetchAllKeys);
  }

  @Override
  public final BootstrappingGuard<List<KeyInfo>> rotateKeys(String rotationToken) {
    return timeAction(() -> rotateKeysFromToken(rotationToken));
  }

  /**
   * A 400 and a 404 map to separate client codes; every other HTTP status, including 401 and 403,
   * becomes the generic server code 7120.
   */
  private BootstrappingGuard<DeviceParameter> fetchModelInfo(String vehicleModel, String targetRegion) {
    try {
      return BootstrappingGuard.success(keylessApiConnector.getDeviceParameter(vehicleModel, targetRegion).first());
    } catch (HttpException e) {
      int code = e.code();
      if (code == 400) {
        return BootstrappingGuard.failure(StatusCode2.client(8593));
      } else if (code == 404) {
        return BootstrappingGuard.failure(StatusCode2.client(8591));
      } else {
        return BootstrappingGuard.failure(StatusCode2.server(7120));
      }
    } catch (Exception e) {
      return toFailure(e);
    }
  }

  /**
   * The key's state is stored in keyService before the sync condition is set; that condition later
   * asks keyService whether installation has started for the same key id. Unlike the read methods,
   * HTTP errors here go through mapHttpError, which prefers the server's error body, and
   * RetryTokenException maps to client code 8600.
   */
  private BootstrappingGuard<KeyInfo> installFromToken(String keyToken) {
    try {
      var enrollResponse = keylessApiConnector.enrolKey(keyToken).first();
      ExtendedKeyInfo keyInfoDET = enrollResponse.getBody();
      KeyInfo keyInfo = toKeyInfo(keyInfoDET);
      storeKeyInfo(enrollResponse, keyInfoDET);
      // Any key already listed in synchronizeStorage gets a synchronizeNotifications call for its
      // id.
      removeSyncedKeys(Collections.singletonList(keyInfo));
      broadcastSender.notifyKeysChanged();
      checkPushRegistered();
      // The lambda runs whenever syncServiceProvider calls it, so it sees keyService as it is at
      // that moment, not as it was at install time.
      syncServiceProvider.setSyncCondition(() -> {
        return isKeyInstallable(keyInfoDET);
      });
      syncServiceProvider.handleOperation(SyncServiceProvider.Operation.INSTALL);
      return BootstrappingGuard.success(keyInfo);
    } catch (HttpException e) {
      var statusCode = mapHttpError(e);
      return BootstrappingGuard.failure(statusCode);
    } catch (RetryTokenException e) {
      return BootstrappingGuard.failure(StatusCode2.client(8600));
    } catch (Exception e) {
      return toFailure(e);
    }
  }

  /**
   * Follows the same flow as installFromToken for every key in the rotation response. Each key is
   * stored with the response's shared timestamp, then all keys are converted and checked against
   * synchronizeStorage. An empty key list still notifies, checks push state and starts the INSTALL
   * operation.
   */
  private BootstrappingGuard<List<KeyInfo>> rotateKeysFromToken(String rotationToken) {
    try {
      var enrolKeyRotationResponse = keylessApiConnector.enrolKeyRotation(rotationToken).first();
      var body = enrolKeyRotationResponse.getBody();
      body.getKeyInfoList().forEach((extendedKeyInfo) -> storeKeyInfo(enrolKeyRotationResponse, extendedKeyInfo));
      var keyInfos = toKeyInfos(body.getKeyInfoList());
      removeSyncedKeys(keyInfos);
      broadcastSender.notifyKeysChanged();
      checkPushRegistered();
      // Re-evaluated each time it is called, against the response body captured here.
      syncServiceProvider.setSyncCondition(() -> {
        return areAllKeysInstallable(body);
      });
      syncServiceProvider.handleOperation(SyncServiceProvider.Operation.INSTALL);
      return BootstrappingGuard.success(keyInfos);
    } catch (HttpException e) {
      var statusCode = mapHttpError(e);
      return BootstrappingGuard.failure(statusCode);
    } catch (RetryTokenException e) {
      return BootstrappingGuard.failure(StatusCode2.client(8600));
    } catch (Exception e) {
      return toFailure(e);
    }
  }

  /**
   * Returns the response body as it is, with no conversion. 403, 404, 400 and 401 each map to
   * their own client code; any other status maps to server code 7120.
   */
  private BootstrappingGuard<KeyInfo> fetchKeyInfo(String keyInfoId) {
    try {
      var keyInfo = keylessApiConnector.getKeyInfo(keyInfoId).first().getBody();
      return BootstrappingGuard.success(keyInfo);
    } catch (HttpException e) {
      switch (e.code()) {
        case 403:
          return BootstrappingGuard.failure(StatusCode2.client(8590));

        case 404:
          return BootstrappingGuard.failure(StatusCode2.client(8591));

        case 400:
          return BootstrappingGuard.failure(StatusCode2.client(8593));

        case 401:
          return BootstrappingGuard.failure(StatusCode2.client(8592));

        default:
          return BootstrappingGuard.failure(StatusCode2.server(7120));
      }
    } catch (Exception e) {
      return toFailure(e);
    }
  }

  private boolean isKeyInstallationAllowed(ExtendedKeyInfo keyInfoDET) {
    return keyService.hasStarted(keyInfoDET.getKeyInfoId(), StartedAction.INSTALLATION);
  }

  private Boolean areAllKeysInstallable(EnrolKeyRotationResponse enrolKeyRotationResponse) {
    // Only keys that are neither in DELETION nor INACTIVE state, and are not MAAS_OWNER keys, must
    // have started installation. If no key passes the filters, allMatch returns true.
    return enrolKeyRotationResponse.getKeyInfoList().stream()
      .filter(keyInfo -> keyInfo.getKeyInfoState() != KeyInfoState.DELETION && keyInfo.getKeyInfoState() != KeyInfoState.INACTIVE)
      .filter(keyInfo -> keyInfo.getServiceKeyType() != ServiceKeyType.MAAS_OWNER)
      .allMatch(this::isKeyInstallationAllowed);
  }

  private Boolean isKeyInstallable(ExtendedKeyInfo enrolKeyResponse) {
    return keyService.hasStarted(enrolKeyResponse.getKeyInfoId(), StartedAction.INSTALLATION);
  }

  private Boolean isKeyDeactivatable(KeyInfo keyInfo) {
    return keyService.hasStarted(keyInfo.getKeyInfoId(), StartedAction.DEACTIVATION);
  }

  /**
   * Applies a KeyInfoDeactivateCommand with the response timestamp and the state name the server
   * returned, then sets a DEACTIVATION condition and triggers DEACTIVATE. Unlike installation, it
   * neither notifies a key change nor checks synchronizeStorage. HTTP statuses map the same way as
   * in fetchKeyInfo.
   */
  private BootstrappingGuard<KeyInfo> deactivateKeyById(String keyInfoId) {
    try {
      var keyInfoResponse = keylessApiConnector.deactivateKey(keyInfoId).first();
      var keyInfo = keyInfoResponse.getBody();
      keyService.apply(keyInfo.getKeyInfoId(), new KeyInfoDeactivateCommand(keyInfoResponse.getTimestamp(), keyInfo.getKeyInfoState().name()));
      checkPushRegistered();
      syncServiceProvider.setSyncCondition(() -> {
        return isKeyDeactivatable(keyInfo);
      });
      syncServiceProvider.handleOperation(SyncServiceProvider.Operation.DEACTIVATE);
      return BootstrappingGuard.success(keyInfo);
    } catch (HttpException e) {
      switch (e.code()) {
        case 403:
          return BootstrappingGuard.failure(StatusCode2.client(8590));

        case 404:
          return BootstrappingGuard.failure(StatusCode2.client(8591));

        case 400:
          return BootstrappingGuard.failure(StatusCode2.client(8593));

        case 401:
          return BootstrappingGuard.failure(StatusCode2.client(8592));

        default:
          return BootstrappingGuard.failure(StatusCode2.server(7120));
      }
    } catch (Exception e) {
      return toFailure(e);
    }
  }

  /**
   * Returns the server's key list as it is. No client code exists here for 404, so it falls to
   * 7120.
   */
  private BootstrappingGuard<List<KeyInfo>> fetchAllKeys() {
    try {
      var listKeyResponse = keylessApiConnector.listKeyInfo().first();
      var body = listKeyResponse.getBody();
      return BootstrappingGuard.success(body.getKeyInfoList());
    } catch (HttpException e) {
      int code = e.code();
      if (code == 400) {
        return BootstrappingGuard.failure(StatusCode2.client(8593));
      } else if (code == 403) {
        return BootstrappingGuard.failure(StatusCode2.client(8590));
      } else if (code == 401) {
        return BootstrappingGuard.failure(StatusCode2.client(8592));
      } else {
        return BootstrappingGuard.failure(StatusCode2.server(7120));
      }
    } catch (Exception e) {
      return toFailure(e);
    }
  }

  /**
   * Prefers the error body. A body code from 7000 to 7999 becomes a server code and any other body
   * code a client code; for example, 7350 gives server(7350) and 8595 gives client(8595). Only
   * when fromResponse yields nothing does the HTTP status decide.
   */
  @NonNull
  public final StatusCode2 mapHttpError(HttpException e) {
    return ErrorResponse.fromResponse(e.response()).map((error -> {
      if (error.getErrorCode() >= 7000 && error.getErrorCode() < 8000) {
        error.getErrorCode();
        return StatusCode2.server(error.getErrorCode());
      }
      error.getErrorCode();
      return StatusCode2.client(error.getErrorCode());
    })).orElseGet(() -> {
      // These fallback codes differ from the per-method switches: 400 maps to 8600 and 404 to
      // 8700, and 409 is handled only here.
      switch (e.code()) {
        case 400:
          return StatusCode2.client(8600);
        case 404:
          return StatusCode2.client(8700);
        case 403:
          return StatusCode2.client(8590);
        case 409:
          return StatusCode2.client(8594);
        default:
          return StatusCode2.server(7120);
      }
    });
  }

  /**
   * Checks only the direct cause, not the exception itself or deeper causes. SSLException is
   * tested first because it is itself an IOException and would otherwise get 8230. Anything else
   * gives unknown code 6000.
   */
  public final <T> BootstrappingGuard<T> toFailure(Exception e) {
      if (e.getCause() instanceof SSLException) {
          return BootstrappingGuard.failure(StatusCode2.client(8250));
      }
      if (e.getCause() instanceof IOException) {
          return BootstrappingGuard.failure(StatusCode2.client(8230));
      }
      if (e.getCause() instanceof MissingAuthTokenException) {
          return BootstrappingGuard.failure(StatusCode2.client(8592));
      }

    return BootstrappingGuard.failure(StatusCode2.unknown(6000));
  }

  /**
   * Stamps the stored state with the server response's timestamp.
   */
  private void storeKeyInfo(TimestampResponse<?> enrolKeyResponse, ExtendedKeyInfo keyInfo) {
    saveKeyState(keyInfo, enrolKeyResponse.getTimestamp());
  }

  /**
   * Applies a KeyInfoCreateCommand keyed by the key id. Enum fields are stored by name(), so
   * getServiceKeyType and getKeyInfoState must not be null.
   */
  public final void saveKeyState(ExtendedKeyInfo keyInfo, Long timestamp) {
    keyService.apply(keyInfo.getKeyInfoId(), new KeyInfoCreateCommand(timestamp, keyInfo.getKeyInfoId(), keyInfo.getCardId(), keyInfo.getVehicleId(),
            keyInfo.getSubjectId(), keyInfo.getServiceKeyId(), keyInfo.getServiceKeyType().name(), keyInfo.getKeyInfoState().name()));
  }

  public final void checkPushRegistered() {
    // Report a failure status when the push token is not registered
    String pushState = pushTokenStateStorage.preferences.getString("PUSH_STATE", null);
    if (!"REGISTERED".equals(pushState)) {
      broadcastSender.broadcastStatus(StatusCode2.server(7000));
    }
  }

  /**
   * Calls synchronizeStorage.get() once per key; an empty list makes no calls.
   */
  public final void removeSyncedKeys(List<KeyInfo> lastApiKeys) {
    for (KeyInfo keyInfo : lastApiKeys) {
      if (synchronizeStorage.get().contains(keyInfo.getKeyInfoId())) {
        keyInfo.getKeyInfoId();
        keylessApiConnector.synchronizeNotifications(keyInfo.getKeyInfoId());
      }
    }
  }

  /**
   * Copies nine fields. The card, subject and service key ids that ExtendedKeyInfo also carries
   * are not passed to KeyInfo.
   */
  public final KeyInfo toKeyInfo(ExtendedKeyInfo enrolKeyResponse) {
    return new KeyInfo(
        enrolKeyResponse.getKeyInfoId(),
        enrolKeyResponse.getKeyInfoState(),
        enrolKeyResponse.getVehicleId(),
        enrolKeyResponse.getEnrolmentDate(),
        enrolKeyResponse.getLukInfo(),
        enrolKeyResponse.getErrorInfo(),
        enrolKeyResponse.getKeyInfos(),
        enrolKeyResponse.getServiceKeyType(),
        enrolKeyResponse.getAdditionalKeyInfo()
    );
  }

  /**
   * Keeps the input order; an empty input gives an empty ArrayList.
   */
  public final List<KeyInfo> toKeyInfos(List<ExtendedKeyInfo> enrolKeyRotationResponse) {
    List<KeyInfo> result = new ArrayList<>();
    for (ExtendedKeyInfo extendedKeyInfo : enrolKeyRotationResponse) {
      KeyInfo keyInfo = toKeyInfo(extendedKeyInfo);
      result.add(keyInfo);
    }
    return result;
  }

  /**
   * Runs the action synchronously on the caller's thread and returns its result unchanged; any
   * exception the action throws is not caught here.
   */
  public final <T> BootstrappingGuard<T> timeAction(Supplier<BootstrappingGuard<T>> action) {
    var start = System.currentTimeMillis();
    var result = action.get();
    var end = System.currentTimeMillis();
    return result;
  }
}
