/*
 * Sits between an app callback and DKLib, running a single state machine that every public entry
 * point and every DKLib event guards with the static LOCK. setCallback must come first, since it
 * alone moves the state out of NO_INTERFACE, and initialize2 then sets INITIALIZING and posts the
 * real setup to the main looper. There the DKLib instance is fetched, ctlInterface is registered
 * with it, and the outcome goes to callback.initializationResult. DKLib events arriving through
 * ctlInterface are passed on to the sub-controllers, and operation results are dropped unless the
 * state names the operation in progress.
 */
package jp.co.brivovik.dkctllib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import jp.co.brivovik.dklib.DKLib;

public class DKCtlLib {
	/**
	 * Stays null until setCallback runs; initialization can only be posted after that, so
	 * initializeOnHandler always finds it set.
	 */
	CtlCallback callback;
	/**
	 * Null until initializeOnHandler fetches it with DKLib.ctl_GetInstance; a null result leaves
	 * it null and the state UNINITIALIZED.
	 */
	DKLib dkLib = null;
	Context context;

	/**
	 * Bound to the main looper, so initialization and battery-remain handling run on the main
	 * thread, after the call that posted them has returned.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Sub-controllers built once in the constructor, each holding this instance; ctlInterface
	 * passes DKLib events to them while holding LOCK.
	 */
	VibrationInfoCtl keyInfoManager;
	VehicleInfoCtl vehicleInfoManager;
	CustomizeCtl customizeManager;
	BatteryLowAlarmCtl batteryManager;
	BleIcVersionCheckCtl bleIcManager;
	BleUpdSoftTransferController updateSoftManager;
	DeviceParameterManager deviceParameterManager;

	/**
	 * Saved only when initialization succeeds; the same value is also handed straight to
	 * bleIcManager.checkBleIcVersion.
	 */
	int updSoftMode;

	/**
	 * Registered with DKLib through ctl_SetInterface during initialization; every callback takes
	 * LOCK before it touches state or a sub-controller.
	 */
	private DKLib.CtlDKLibInterface ctlInterface = new DKLib.CtlDKLibInterface() {
		@Override
		public void ctl_AppDestroy() {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_AppDestroy():");
			synchronized (LOCK) {
				// Does nothing in NO_INTERFACE or UNINITIALIZED; any other state ends as
				// UNINITIALIZED.
				if (state != CtlState.NO_INTERFACE && state != CtlState.UNINITIALIZED) {
					// While INITIALIZING no cancels are sent; resetting the state alone makes the
					// pending initializeOnHandler return early, since it checks for INITIALIZING.
					if (state != CtlState.INITIALIZING) {
						keyInfoManager.forceCancel();
						vehicleInfoManager.forceCancel();
						customizeManager.forceCancel();
						batteryManager.forceCancel2();
						bleIcManager.forceCancel();
						updateSoftManager.forceCancel4();
						deviceParameterManager.forceCancel();
					}

					setCtlState2(CtlState.UNINITIALIZED);
				}
			}
		}

		@Override
		public void ctl_VehicleInfo(String keyInfoId, byte[] vehicleInfo) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_VehicleInfo():keyInfoId=" + keyInfoId + ", vehicleInfo=" + HexDumper.dump(vehicleInfo));

			synchronized (LOCK) {
				// Forwarded to five sub-controllers whatever the current state; updateSoftManager
				// and deviceParameterManager are not told.
				keyInfoManager.onVehicleInfoReceived(keyInfoId);
				vehicleInfoManager.recvVehicleInfo(keyInfoId, vehicleInfo);
				customizeManager.recvVehicleInfo(keyInfoId);
				batteryManager.recvVehicleInfo(keyInfoId);
				bleIcManager.onVehicleInfo(keyInfoId);
			}
		}

		@Override
		public void ctl_RegisterKeyComp(String keyInfoId, DKLib.KeyKind keyKind) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_RegisterKeyComp():keyInfoId=" + keyInfoId + ", keyKind=" + keyKind);

			synchronized (LOCK) {
				// MAAS_OWNER registrations are ignored, OWNER ones record key state, and any other
				// kind is ignored as well.
				if (keyKind == DKLib.KeyKind.MAAS_OWNER) {
				} else if (keyKind == DKLib.KeyKind.OWNER) {
					DKCtlSettings.registerKeyState(keyInfoId);
				}
			}
		}

		@Override
		public void ctl_UnregisterKeyComp(String keyInfoId) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_UnregisterKeyComp():keyInfoId=" + keyInfoId);

			synchronized (LOCK) {
				// The update-soft controller hears first and DKCtlSettings.removeKey runs last, so
				// every sub-controller is told while the key is still listed in settings.
				updateSoftManager.unregister5(keyInfoId);
				keyInfoManager.unregister(keyInfoId);
				vehicleInfoManager.unregister(keyInfoId);
				customizeManager.unregister(keyInfoId);
				batteryManager.unregister2(keyInfoId);
				bleIcManager.unregister(keyInfoId);
				DKCtlSettings.removeKey(keyInfoId);
			}
		}

		@Override
		public void ctl_DownloadKeyComp(String keyInfoId, DKLib.KeyKind keyKind) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_DownloadKeyComp():keyInfoId=" + keyInfoId + ", keyKind=" + keyKind);

			synchronized (LOCK) {
				// Every kind except MAAS_OWNER is stored with its kind, which is what makes
				// setCalibration2 accept that key id.
				if (keyKind == DKLib.KeyKind.MAAS_OWNER) {
				} else {
					DKCtlSettings.addKey(keyInfoId, keyKind);
				}
			}
		}

		@Override
		public void ctl_BleLinkStatus(String keyInfoId, boolean isConnect, DKLib.OperationMode operationMode) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_BleLinkStatus():keyInfoId=" + keyInfoId + ", isConnect=" + isConnect + ", operationMode=" + operationMode);

			synchronized (LOCK) {
				// Link changes made in NEW_REGISTER mode are ignored whether connected or not.
				if (operationMode == DKLib.OperationMode.NEW_REGISTER) {
				} else if (isConnect) {
					// On connect, the update-soft and device-parameter controllers are not told;
					// on disconnect the update-soft controller hears first.
					keyInfoManager.connect(keyInfoId);
					vehicleInfoManager.connect(keyInfoId);
					customizeManager.connect(keyInfoId);
					batteryManager.connect2(keyInfoId);
					bleIcManager.connect(keyInfoId);
				} else {
					updateSoftManager.disconnect5(keyInfoId);
					keyInfoManager.disconnect(keyInfoId);
					vehicleInfoManager.disconnect(keyInfoId);
					customizeManager.disconnect(keyInfoId);
					batteryManager.disconnect2(keyInfoId);
					bleIcManager.disconnect(keyInfoId);
				}
			}
		}

		@Override
		public void ctl_GetBatteryRemain(String keyId) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_GetBatteryRemain():keyInfoId=" + keyId);

			synchronized (LOCK) {
				// The lambda runs later on the main thread and does not take LOCK, so
				// postBatteryRemain reaches batteryManager outside the lock.
				handler.post(() -> postBatteryRemain(keyId));
			}
		}

		private void postBatteryRemain(String keyId) {
			batteryManager.recvBatteryRemain(keyId);
		}

		@Override
		public void ctl_BatteryLowAlarmResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, String keyInfoId) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_BatteryLowAlarmResult():keyInfoId=" + keyInfoId + ", result=" + result + ", detail=" + detail);

			synchronized (LOCK) {
				// A result that arrives when the state is no longer BATTERY_LOW_ALARM, for example
				// after ctl_AppDestroy, is dropped without notice.
				if (state == CtlState.BATTERY_LOW_ALARM) {
					batteryManager.recvBatteryLowAlarmResult(result, detail, keyInfoId);
				}
			}
		}

		@Override
		public void ctl_VibrationInfoResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, String keyInfoId) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_VibrationInfoResult():keyInfoId=" + keyInfoId + ", result=" + result + ", detail=" + detail);

			synchronized (LOCK) {
				if (state == CtlState.VIBRATION_INFO) {
					keyInfoManager.onVibrationInfoResult(result, detail, keyInfoId);
				}
			}
		}

		@Override
		public void ctl_BleIcVersionCheckResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, String keyId, boolean isUpdate, byte[] bleicVersion) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_BleIcVersionCheckResult():keyInfoId=" + keyId + ", result=" + result + ", detail=" + detail + ", isUpdate=" + isUpdate + ", bleIcVersion=" + HexDumper.dump(bleicVersion));

			synchronized (LOCK) {
				if (state == CtlState.BLEIC_VERSION_CHECK) {
					bleIcManager.onResult(result, detail, keyId, isUpdate, bleicVersion);
				}
			}
		}

		@Override
		public void ctl_BleUpdSoftStartTransferResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, String keyId) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_BleUpdSoftStartTransferResult():keyInfoId=" + keyId + ", result=" + result + ", detail=" + detail);

			synchronized (LOCK) {
				// Accepted both during the start-transfer step and while it is being cancelled, so
				// a cancel still gets its final result.
				if ((state == CtlState.UPD_SOFT_START_TRANSFER) || (state == CtlState.UPD_SOFT_START_TRANSFER_CANCEL)) {
					updateSoftManager.onStartTransferResult(result, detail, keyId);
				}
			}
		}

		@Override
		public void ctl_BleUpdSoftTransferResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, String keyId) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_BleUpdSoftTransferResult():keyInfoId=" + keyId + ", result=" + result + ", detail=" + detail);

			synchronized (LOCK) {
				// Same rule for the transfer phase: it is accepted in UPD_SOFT_TRANSFER or
				// UPD_SOFT_TRANSFER_CANCEL only.
				if ((state == CtlState.UPD_SOFT_TRANSFER) || (state == CtlState.UPD_SOFT_TRANSFER_CANCEL)) {
					updateSoftManager.onTransferResult(result, detail, keyId);
				}
			}
		}

		@Override
		public void ctl_CustomizeResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, String keyId) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_CustomizeResult():keyInfoId=" + keyId + ", result=" + result + ", detail=" + detail);

			synchronized (LOCK) {
				if (state == CtlState.CUSTOMIZE) {
					customizeManager.recvCustomizeResult(result, detail, keyId);
				}
			}
		}

		@Override
		public void ctl_GetDeviceParameterResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, byte calibrationCorrect, byte bleConnectivity, byte sensorUse, byte batteryInfo) {
			CtlLogger.log("DKCtlLib", "IF | R, CR, ctl_GetDeviceParameterResult():result=" + result +
					", detail=" + detail +
					", calibrationCorrect=" + calibrationCorrect +
					", bleConnectivity=" + bleConnectivity +
					", sensorUse=" + sensorUse +
					", batteryInfo=" + batteryInfo);

			synchronized (LOCK) {
				// Unlike the key-based results, this one carries no key id, so the state check is
				// the only filter.
				if (state == CtlState.GET_DEVICE_PARAMETER) {
					deviceParameterManager.onGetDeviceParameterResult(result, detail, calibrationCorrect, bleConnectivity, sensorUse, batteryInfo);
				}
			}
		}
	};

	/**
	 * Each value carries its own name as text, which setCtlState2 uses to log transitions.
	 */
	enum CtlState {
		NO_INTERFACE("NO_INTERFACE"),
		UNINITIALIZED("UNINITIALIZED"),
		INITIALIZING("INITIALIZING"),
		IDLE("IDLE"),
		CUSTOMIZE("CUSTOMIZE"),
		BLEIC_VERSION_CHECK("BLEIC_VERSION_CHECK"),
		UPD_SOFT_START_TRANSFER("UPD_SOFT_START_TRANSFER"),
		UPD_SOFT_TRANSFER("UPD_SOFT_TRANSFER"),
		UPD_SOFT_START_TRANSFER_CANCEL("UPD_SOFT_START_TRANSFER_CANCEL"),
		UPD_SOFT_TRANSFER_CANCEL("UPD_SOFT_TRANSFER_CANCEL"),
		GET_DEVICE_PARAMETER("GET_DEVICE_PARAMETER"),
		VIBRATION_INFO("VIBRATION_INFO"),
		BATTERY_LOW_ALARM("BATTERY_LOW_ALARM");

		private final String text;

		CtlState(String text) {
			this.text = text;
		}

		public String getString() {
			return text;
		}
	}

	/**
	 * Moves to UNINITIALIZED only through setCallback, and never returns to NO_INTERFACE.
	 */
	CtlState state = CtlState.NO_INTERFACE;

	/**
	 * Static, so getInstance and the instance methods share one monitor.
	 */
	private static final Object LOCK = new Object();
	private static DKCtlLib instance;

	private boolean isIdle() {
		return state == CtlState.IDLE;
	}

	/**
	 * Maps busy states to the detail code for ERROR_INPROCESS; VIBRATION_INFO and
	 * BATTERY_LOW_ALARM share INPROCESS_DA, while NO_INTERFACE, UNINITIALIZED and IDLE give NONE,
	 * meaning not busy.
	 */
	private DKLib.RES_DETAIL_CODE getInProcessDetailCode() {
		switch (state) {
			case INITIALIZING:
				return DKLib.RES_DETAIL_CODE.INPROCESS_INITIALIZING;
			case CUSTOMIZE:
				return DKLib.RES_DETAIL_CODE.INPROCESS_CUSTOMIZE;
			case BLEIC_VERSION_CHECK:
				return DKLib.RES_DETAIL_CODE.INPROCESS_BLEIC_VERSION_CHECK;
			case UPD_SOFT_START_TRANSFER:
				return DKLib.RES_DETAIL_CODE.INPROCESS_UPD_SOFT_START_TRANSFER;
			case UPD_SOFT_TRANSFER:
				return DKLib.RES_DETAIL_CODE.INPROCESS_UPD_SOFT_TRANSFER;
			case UPD_SOFT_START_TRANSFER_CANCEL:
				return DKLib.RES_DETAIL_CODE.INPROCESS_UPD_SOFT_START_TRANSFER_CANCEL;
			case UPD_SOFT_TRANSFER_CANCEL:
				return DKLib.RES_DETAIL_CODE.INPROCESS_UPD_SOFT_TRANSFER_CANCEL;
			case GET_DEVICE_PARAMETER:
				return DKLib.RES_DETAIL_CODE.INPROCESS_GET_DEVICE_PARAMETER;
			case VIBRATION_INFO:
			case BATTERY_LOW_ALARM:
				return DKLib.RES_DETAIL_CODE.INPROCESS_DA;
			default:
				return DKLib.RES_DETAIL_CODE.NONE;
		}
	}

	/**
	 * Only INITIALIZING counts as busy here, so setCalibration2 is allowed while, say, CUSTOMIZE
	 * or a firmware transfer is running.
	 */
	private DKLib.RES_DETAIL_CODE getInitializingDetailCode() {
		switch (state) {
			case INITIALIZING:
				return DKLib.RES_DETAIL_CODE.INPROCESS_INITIALIZING;
			default:
				return DKLib.RES_DETAIL_CODE.NONE;
		}
	}

	private boolean isUninitialized() {
		return state == CtlState.UNINITIALIZED;
	}

	private boolean hasNoInterface() {
		return state == CtlState.NO_INTERFACE;
	}

	private void logDestruction() {
		CtlLogger.log("DKCtlLib", "destruction()");
	}

	/**
	 * Holds both the class monitor and LOCK; the first context wins and later contexts are
	 * ignored.
	 */
	public static synchronized DKCtlLib getInstance(@NonNull Context context) {
		synchronized (LOCK) {
			if (instance == null) {
				instance = new DKCtlLib(context);
			}

			return instance;
		}
	}

	/**
	 * DKCtlSettings and CtlLogger are set up before the sub-controllers, which get this instance
	 * while its fields are still being filled.
	 */
	private DKCtlLib(@NonNull Context context) {
		this.context = context;

		new DKCtlSettings(this);
		new CtlLogger(context);
		CtlLogger.release();
		this.keyInfoManager = new VibrationInfoCtl(this);
		this.vehicleInfoManager = new VehicleInfoCtl(this);
		this.customizeManager = new CustomizeCtl(this);
		this.batteryManager = new BatteryLowAlarmCtl(this);
		this.bleIcManager = new BleIcVersionCheckCtl(this);
		this.updateSoftManager = new BleUpdSoftTransferController(this);
		this.deviceParameterManager = new DeviceParameterManager(this);
	}

	/**
	 * Runs on the main looper inside LOCK; if the state left INITIALIZING after posting, for
	 * example through ctl_AppDestroy, it returns without doing anything.
	 */
	private void initializeOnHandler(int updSoftMode, DKLib.Country country) {
		if (this.state != CtlState.INITIALIZING) {
			return;
		}

		CtlLogger.log("DKCtlLib", "IF | S, CR, ctl_GetInstance()");
		this.dkLib = DKLib.ctl_GetInstance(context);

		if (this.dkLib == null) {
			// Going back to UNINITIALIZED lets a later initialize2 call try again.
			this.setCtlState2(CtlState.UNINITIALIZED);
			DKLib.NOT_RESULT_CODE result = DKLib.NOT_RESULT_CODE.FAILURE_INITIALIZATION;
			String resultStr = String.valueOf(result);
			DKLib.NOT_DETAIL_CODE detail = DKLib.NOT_DETAIL_CODE.INITIALIZATION_GET_INSTANCE;
			CtlLogger.log("DKCtlLib", "IF | S, UI, initializationResult():result=" + resultStr + ", detail=" + detail);
			logError("", "Application Start", "ERROR", "0C", "AA2B");
			this.callback.initializationResult(result, detail);
		} else {
			CtlLogger.log("DKCtlLib", "IF | S, CR, ctl_SetInterface()");
			// The interface is set before the state becomes IDLE, so DKLib events can pass state
			// checks only once setup is done.
			dkLib.ctl_SetInterface(this.ctlInterface);
			this.updSoftMode = updSoftMode;
			DKCtlSettings.setCountry(country);
			setCtlState2(CtlState.IDLE);

			DKLib.NOT_RESULT_CODE result = DKLib.NOT_RESULT_CODE.SUCCESS;
			String resultStr = String.valueOf(result);
			DKLib.NOT_DETAIL_CODE noneDetail = DKLib.NOT_DETAIL_CODE.NONE;
			CtlLogger.log("DKCtlLib", "IF | S, UI, initializationResult():result=" + resultStr + ", detail=" + noneDetail);
			this.callback.initializationResult(result, noneDetail);
			// Runs after the app hears of success: a BLE IC version check with the stored mode,
			// then the device parameter manager starts.
			this.bleIcManager.setIsUpdCheck();
			this.bleIcManager.checkBleIcVersion(updSoftMode);
			this.deviceParameterManager.start();
		}
	}

	/**
	 * Parameters are passed on in order as action, status, parts code and main cause code to the
	 * static DKLib.ctl_LogRegistration, which needs no dkLib instance.
	 */
	private void sendRegistrationLog(String keyInfoId, String action, String status, String partsCode, String mainCauseCode) {
		CtlLogger.log("DKCtlLib", "IF | S, CR, ctl_LogRegistration():keyInfoId=" + keyInfoId + ", action=" + action + ", status=" + status + ", partsCode=" + partsCode + ", mainCauseCode=" + mainCauseCode);
		DKLib.ctl_LogRegistration(keyInfoId, action, status, partsCode, mainCauseCode);
	}

	@Override
	protected void finalize() throws Throwable {
		CtlLogger.log("DKCtlLib", "finalize()");

		try {
			super.finalize();
		} finally {
			logDestruction();
		}
	}

	/**
	 * SUCCESS here means only that initialization was queued; the real result arrives later
	 * through callback.initializationResult.
	 */
	public CtlResult initialize2(int updSoftMode, @NonNull DKLib.Country country) {
		CtlLogger.log("DKCtlLib", "IF | R, UI, initialize():updSoft=" + updSoftMode + ", country=" + country);

		synchronized (LOCK) {
			if (this.hasNoInterface()) {
				logError("", "Application Start", "ERROR", "01", "A319");
				return new CtlResult(DKLib.RES_RESULT_CODE.ERROR_NOT_SET_INTERFACE, DKLib.RES_DETAIL_CODE.NONE);
			} else {
				// Any busy state, INITIALIZING included, rejects a second call before the IDLE
				// check, so only UNINITIALIZED reaches the posting branch.
				DKLib.RES_DETAIL_CODE detail = this.getInProcessDetailCode();
				if (detail != DKLib.RES_DETAIL_CODE.NONE) {
					logError("", "Application Start", "ERROR", "01", "A370");
					return new CtlResult(DKLib.RES_RESULT_CODE.ERROR_INPROCESS, detail);
				}

				if (this.isIdle()) {
					logError("", "Application Start", "ERROR", "01", "A31A");
					return new CtlResult(DKLib.RES_RESULT_CODE.ERROR_ALREADY_INITIALIZED, DKLib.RES_DETAIL_CODE.NONE);
				} else {
					this.setCtlState2(CtlState.INITIALIZING);
					this.handler.post(() -> {
						synchronized (LOCK) {
							this.initializeOnHandler(updSoftMode, country);
						}
					});
					return new CtlResult(DKLib.RES_RESULT_CODE.SUCCESS, DKLib.RES_DETAIL_CODE.NONE);
				}
			}
		}
	}

	/**
	 * Keeps argument order, so callers pass key id, function, category, subcategory and error
	 * code.
	 */
	void logError(String keyId, String funcId, String logCat, String logSubCat, String errorCode) {
		sendRegistrationLog(keyId, funcId, logCat, logSubCat, errorCode);
	}

	/**
	 * The key check and range check run before the interface and initialization checks, so an
	 * unknown key is reported even with no interface set.
	 */
	public CtlResult setCalibration2(String keyInfoId, byte calibrationCorrect) {
		CtlLogger.log("DKCtlLib", "IF | R, UI, setCalibration():keyInfoId=" + keyInfoId + ", value=" + calibrationCorrect);

		synchronized (LOCK) {
			// Read before the key check, so the country settings must exist even for a call that
			// gets rejected.
			byte defaultCalibrationCorrect = DKCtlSettings.getCountrySettings().code1;
			if (!DKCtlSettings.getKeyNames().contains(keyInfoId)) {
				logError(keyInfoId, "Vehicle Customize", "ERROR", "07", "A504");
				return new CtlResult(DKLib.RES_RESULT_CODE.ERROR_PARAMETER, DKLib.RES_DETAIL_CODE.PARAMETER_KEY_NOT_INSTALLED);
			}

			// The corrected value must still fit into a signed byte
			int value = (int)defaultCalibrationCorrect + (int) calibrationCorrect;
			// Example: if code1 is 100, an offset of 30 gives 130, above 127, so the call fails
			// with PARAMETER_OUT_OF_RANGE; an offset of -20 gives 80 and goes on to the state
			// checks.
			if (value < Byte.MIN_VALUE || value > Byte.MAX_VALUE) {
				logError(keyInfoId, "Vehicle Customize", "ERROR", "01", "A507");
				return new CtlResult(DKLib.RES_RESULT_CODE.ERROR_PARAMETER, DKLib.RES_DETAIL_CODE.PARAMETER_OUT_OF_RANGE);
			} else if (this.hasNoInterface()) {
				logError(keyInfoId, "Vehicle Customize", "ERROR", "01", "A519");
				return new CtlResult(DKLib.RES_RESULT_CODE.ERROR_NOT_SET_INTERFACE, DKLib.RES_DETAIL_CODE.NONE);
			} else if (this.isUninitialized()) {
				logError(keyInfoId, "Vehicle Customize", "ERROR", "01", "A51C");
				return new CtlResult(DKLib.RES_RESULT_CODE.ERROR_NOT_INITIALIZED, DKLib.RES_DETAIL_CODE.NONE);
			} else {
				DKLib.RES_DETAIL_CODE detailCode = this.getInitializingDetailCode();
				if (detailCode != DKLib.RES_DETAIL_CODE.NONE) {
					logError(keyInfoId, "Vehicle Customize", "ERROR", "01", "A570");
					return new CtlResult(DKLib.RES_RESULT_CODE.ERROR_INPROCESS, detailCode);
				} else {
					// Only the offset is passed on; the summed value serves just the range check.
					this.customizeManager.setCalibration(keyInfoId, calibrationCorrect);
					return new CtlResult(DKLib.RES_RESULT_CODE.SUCCESS, DKLib.RES_DETAIL_CODE.NONE);
				}
			}
		}
	}

	/**
	 * Takes no lock itself; each caller shown already holds LOCK when it changes the state.
	 */
	void setCtlState2(CtlState newState) {
		CtlLogger.log("DKCtlLib", "setCtlState():" + this.state.getString() + " -> " + newState.getString());
		this.state = newState;
	}

	/**
	 * The first call moves NO_INTERFACE to UNINITIALIZED; later calls only swap the callback and
	 * keep the state.
	 */
	public void setCallback(@NonNull CtlCallback callback) {
		CtlLogger.log("DKCtlLib", "IF | R, UI, setInterface()");

		synchronized (LOCK) {
			this.callback = callback;
			if (this.state == CtlState.NO_INTERFACE) {
				this.setCtlState2(CtlState.UNINITIALIZED);
			}

		}
	}

	/**
	 * The app implements this to get asynchronous results; initializationResult is called on the
	 * main thread from initializeOnHandler.
	 */
	public interface CtlCallback {
		void initializationResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail);

		void onKeyResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, String keyId);

		DKLib.RES_RESULT_CODE onFirmwareUpdate(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, String keyId, DKLib.FwUpdStatus fwUpdStatus, byte[] oldVersion, byte[] newVersion);

		void onBatteryLevel(String keyId, int batteryRemain, int batteryMax);

		void onBatteryThreshold(String keyId, DKLib.BatteryTh batteryTh);

		void onDeviceParameter(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail, byte calibrationCorrect, byte bleConnectivity, byte sensorUse, byte batteryInfo);

		/**
		 * A vehicle-information advice (kind and detail) for a key. The app's handlers take no
		 * action on it.
		 */
		default void vehicleInfoAdvice(String keyId, int kind, int detail) {
		}
	}

	/**
	 * The immediate, synchronous answer of an entry point: the result code says whether the
	 * request was accepted, and the detail code gives the reason for a busy or parameter
	 * rejection.
	 */
	public class CtlResult {
		DKLib.RES_RESULT_CODE resultCode;
		DKLib.RES_DETAIL_CODE detailCode;

		CtlResult(DKLib.RES_RESULT_CODE resultCode, DKLib.RES_DETAIL_CODE detailCode) {
			this.resultCode = resultCode;
			this.detailCode = detailCode;
		}

		public DKLib.RES_DETAIL_CODE getDetailCode() {
			return this.detailCode;
		}

		public DKLib.RES_RESULT_CODE getResultCode() {
			return this.resultCode;
		}
	}
}
