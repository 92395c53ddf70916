/*
 * Runs the last phase of a BLE-IC software update for one key. It answers the start-transfer
 * result by sending the update data through dkLib, waits for the transfer result, and reports one
 * outcome through the result callback. Progress lives in the shared ctlLib.state, which each
 * handler checks to choose its branch, while keyInfoId screens out notices for other keys. Three
 * timeout runnables on a main-thread Handler end the session when the vehicle does not answer in
 * time. Vehicle results, timeouts, link disconnects and unregistration all end through finish2,
 * which sets IDLE, logs an error code, calls back, resumes the other managers and clears the
 * session fields.
 */
package jp.co.brivovik.dkctllib;

import android.os.Handler;
import android.os.Looper;

import jp.co.brivovik.dklib.DKLib;

/**
 * Holds one session at a time: keyInfoId and softData describe it, and they are cleared together
 * whenever the session ends.
 */
class BleUpdSoftTransferController {

	/**
	 * Shared controller whose state field every handler here reads and which this class changes
	 * only through setCtlState2; it also supplies dkLib for the transfer call, the result callback
	 * and the managers resumed at the end.
	 */
	private DKCtlLib ctlLib;
	/**
	 * Key of the session in progress; each incoming notice is dropped unless its id equals this
	 * one, and finish2 and forceCancel4 reset it to "" so later notices for the finished key are
	 * ignored. It must stay non-null because equals is called on it.
	 */
	private String keyInfoId = "";

	/**
	 * Handler bound to the main looper, so the three timeout runnables run on the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Update image passed to ctl_BleUpdSoftTransfer together with its length; it is dropped when
	 * the session ends.
	 */
	private byte[] softData = null;

	/**
	 * Each timeout runnable is created once and kept in a final field, because
	 * Handler.removeCallbacks cancels only postings of that same Runnable instance.
	 */
	private final Runnable startTransferTimeoutTask = this::onStartTransferTimeout;
	private final Runnable transferTimeoutTask = this::onTransferTimeout;
	private final Runnable cancelTimeoutTask = this::onCancelTimeout;

	/**
	 * コンストラクタ
	 * @param ctlLib DKCtlLib
	 */
	BleUpdSoftTransferController(DKCtlLib ctlLib) {
		super();
		this.ctlLib = ctlLib;
	}

	/**
	 * 車両アップデートタイムアウト
	 */
	private void onStartTransferTimeout() {
		CtlLogger.log("BleUpdSoftTransferCtl", "updSoftStartTransferResultWaitTimeout():keyInfoId="+this.keyInfoId);
		// Acts only while the start request or its cancel is pending; in any other state,
		// including IDLE after finish2, a late firing does nothing. The logError here records the
		// timeout itself, and finish2 then writes a second entry for the detail code it receives.
		if (this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_START_TRANSFER) {
			this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "64", "E306");
			this.finish2(
					DKLib.NOT_RESULT_CODE.FAILURE_UPD_SOFT_START_TRANSFER,
					DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_NO_RESPONSE
			);
		}
		else if (this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_START_TRANSFER_CANCEL) {
			this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "64", "E306");
			this.finish2(
					DKLib.NOT_RESULT_CODE.FAILURE_CANCELED,
					DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_VEHICLE_NO_RESPONSE
			);
		}
	}

	/**
	 * 転送タイムアウト
	 */
	private void onTransferTimeout() {
		CtlLogger.log("BleUpdSoftTransferCtl", "updSoftTransferResultWaitTimeout():keyInfoId="+this.keyInfoId);
		// Makes a firing after the transfer has already ended a no-op; the one-hour wait is armed
		// in onStartTransferResult.
		if (this.ctlLib.state != DKCtlLib.CtlState.UPD_SOFT_TRANSFER) {
			return;
		}
		this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "64", "E406");
		this.finish2(
				DKLib.NOT_RESULT_CODE.FAILURE_UPD_SOFT_TRANSFER,
				DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_VEHICLE_NO_RESPONSE
		);
	}

	/**
	 * キャンセルタイムアウト
	 */
	private void onCancelTimeout() {
		CtlLogger.log("BleUpdSoftTransferCtl", "updSoftTransferCancelWaitTimeout():keyInfoId="+this.keyInfoId);
		// Fires 5000 ms after the transfer call made with the cancel flag; if the state has moved
		// on, nothing happens.
		if (this.ctlLib.state != DKCtlLib.CtlState.UPD_SOFT_TRANSFER_CANCEL) {
			return;
		}
		this.finish2(
				DKLib.NOT_RESULT_CODE.FAILURE_CANCELED,
				DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_VEHICLE_NO_RESPONSE
		);
	}

	/**
	 * 車両アップデート強制キャンセル
	 */
	void forceCancel4() {
		CtlLogger.log("BleUpdSoftTransferCtl", "forceCancel()");
		// Drops all three timers and the session data but, unlike finish2, leaves ctlLib.state
		// unchanged, sends no callback and resumes no manager.
		this.handler.removeCallbacks(this.startTransferTimeoutTask);
		this.handler.removeCallbacks(this.transferTimeoutTask);
		this.handler.removeCallbacks(this.cancelTimeoutTask);
		this.softData = null;
		this.keyInfoId = "";
	}

	/**
	 * 車両アップデート終了<br>
	 * @param resultCode 車両アップデート結果
	 * @param detailCode 詳細コード
	 */
	private void finish2(
			DKLib.NOT_RESULT_CODE resultCode,
			DKLib.NOT_DETAIL_CODE detailCode
	) {
		CtlLogger.log("BleUpdSoftTransferCtl", "finish():keyInfoId="+this.keyInfoId+", result="+resultCode+", detail="+detailCode+", keyInfoId="+this.keyInfoId);

		// State goes to IDLE before anything else, so a timeout runnable still queued matches none
		// of the states it checks and returns, and the callback and resumed managers below already
		// see the controller idle.
		this.ctlLib.setCtlState2(DKCtlLib.CtlState.IDLE);	// ★先！

		// Logs one error entry chosen by the result and detail pair; a pair not listed here, such
		// as a SUCCESS result, logs nothing and goes straight to the callback.
		if(resultCode == DKLib.NOT_RESULT_CODE.FAILURE_UPD_SOFT_START_TRANSFER) {
			if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_KEY_STATE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "81", "AB4B");	// UPD_SOFT_START_TRANSFER_KEY_STATE
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_SEND) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "40", "AB3B");	// UPD_SOFT_START_TRANSFER_VEHICLE_SEND
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_MAC) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "28", "AB09");	// UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_MAC
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_ATC) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "28", "AB0F");	// UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_ATC
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_EXPIRED) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "01", "AB33");	// UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_EXPIRED
				// This detail is logged under its own code but handed to the callback as
				// NOT_OWNER_DEVICE, so finish2 never reports EXECUTION_EXPIRED.
				detailCode = DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_NOT_OWNER_DEVICE;
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_VER) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "E0", "ABA8");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_EXP) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "74", "AB34");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_START_TRANSFER_IMPOSSIBLE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "20", "AB31");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_REGISTRATION_MODE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "01", "ABAA");	// UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_REGISTRATION_MODE
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_VEHICLE_BATTERY_LOW) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "20", "ABAB");	// UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_VEHICLE_BATTERY_LOW
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_NOT_OWNER_DEVICE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "02", "ABAC");	// UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_NOT_OWNER_DEVICE
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_DATA_SIZE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "04", "ABAD");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_FW_VERSION_NG) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "02", "ABAE");	// UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_FW_VERSION_NG
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_EXECUTION_OTHER) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "74", "AB2C");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_NO_RESPONSE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "74", "AB06");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_OTHER_SERVICEKEY) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "0C", "AB63");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_DA_NOT_NOT_INITIALIZED) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "0D", "AB66");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_WBC_LIB) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "08", "AB5A");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_DEVICE_FORMAT) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "04", "AB56");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_CRYPTO_TOKEN) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "01", "AB5B");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_CV_NOT_INITIALIZED) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "08", "AB5C");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_EXCEPTION) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "88", "AB69");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_OTHER) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "89", "AB6A");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_VEHICLE_SIGNDATA_TIMEOUT) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "89", "AB06");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_LINK_DISCONNECT) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "51", "AB35");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_OTHER) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "76", "AB46");
			}
		}
		else if(resultCode == DKLib.NOT_RESULT_CODE.FAILURE_UPD_SOFT_TRANSFER) {
			if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_KEY_STATE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "81", "AB4B"); // UPD_SOFT_TRANSFER_KEY_STATE
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_VEHICLE_SEND) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "64", "AB3D");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_TRANSFER_PREPARATION) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "40", "ABA1"); // UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_TRANSFER_PREPARATION
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_STATUS_CHECK) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "54", "ABA2"); // UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_STATUS_CHECK
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_TRANSFER_DATA_CHECK) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "54", "ABA3"); // UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_TRANSFER_DATA_CHECK
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_WRITE_AREA_VALID) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "40", "ABA4"); // UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_WRITE_AREA_VALID
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_TIMEOUT) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "54", "ABA7");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_VEHICLE_EXECUTION_OTHER) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "54", "AB2C");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_VEHICLE_NO_RESPONSE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "74", "AB06");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_LINK_DISCONNECT) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "51", "AB35");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_OTHER) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "76", "AB46");
			}
		}
		else if(resultCode == DKLib.NOT_RESULT_CODE.FAILURE_CANCELED) {
			if (detailCode == DKLib.NOT_DETAIL_CODE.CANCEL_COMPLETE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "01", "AB4A");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_KEY_STATE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "81", "AB77");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_VEHICLE_SEND) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "65", "AB71");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_VEHICLE_NO_RESPONSE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "61", "AB73");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_LINK_DISCONNECT) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "51", "AB76");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_OTHER) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "61", "AB72");
			}
			else if (detailCode == DKLib.NOT_DETAIL_CODE.CANCEL_IMPOSSIBLE) {
				this.ctlLib.logError(this.keyInfoId, "BLE-IC Update", "ERROR", "01", "AB4E");
			}
		}

		CtlLogger.log("BleUpdSoftTransferCtl", "IF | S, UI, bleUpdSoftTransferResult():result="+resultCode+", detail="+detailCode+", keyInfoId="+this.keyInfoId);
		// The callback receives keyInfoId before it is cleared below, so the caller learns which
		// key finished; detailCode may be the remapped value from above.
		this.ctlLib.callback.onKeyResult(resultCode, detailCode, this.keyInfoId);

		// The other managers are resumed only after the callback has run.
		this.ctlLib.keyInfoManager.resume();
		this.ctlLib.vehicleInfoManager.resume();
		this.ctlLib.customizeManager.resume();
		this.ctlLib.batteryManager.resume2();
		this.ctlLib.bleIcManager.resume();

		// Session data is cleared last; from here the keyInfoId guards reject any late notice for
		// this key.
		this.softData = null;
		this.keyInfoId = "";
	}

	/**
	 * 車両アップデート転送開始結果コールバック通知<br>
	 * @param result 車両アップデート転送開始結果
	 * @param detail 詳細コード
	 * @param keyInfoId キー情報ID
	 */
	void onStartTransferResult(
			DKLib.NOT_RESULT_CODE result,
			DKLib.NOT_DETAIL_CODE detail,
			String keyInfoId
	) {
		CtlLogger.log("BleUpdSoftTransferCtl", "recv_ctl_BleUpdSoftStartTransferResult():keyInfoId="+keyInfoId);
		// Results for other keys are ignored, leaving timers and state as they are.
		if (!this.keyInfoId.equals(keyInfoId)) return;

		// The start timer is cancelled before branching, so it cannot fire after this reply
		// whichever branch runs.
		this.handler.removeCallbacks(this.startTransferTimeoutTask);

		// In UPD_SOFT_START_TRANSFER a successful start leads to the data transfer, and a failed
		// start is passed to finish2 with the vehicle's own result and detail.
		if(this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_START_TRANSFER){
			if(result == DKLib.NOT_RESULT_CODE.SUCCESS){
				CtlLogger.log("BleUpdSoftTransferCtl", "IF | S, CR, ctl_BleUpdSoftTransfer():keyInfoId="+keyInfoId+", updSoftData.length="+this.softData.length+", cancelFlag=false");
				// ctl_BleUpdSoftTransfer is called with the cancel flag false; only if it accepts
				// the request does state move to UPD_SOFT_TRANSFER with a timer of 1000*60*60 =
				// 3,600,000 ms, one hour. If it refuses, the session ends as
				// FAILURE_UPD_SOFT_TRANSFER with UPD_SOFT_TRANSFER_OTHER.
				if (this.ctlLib.dkLib.ctl_BleUpdSoftTransfer(keyInfoId, this.softData, this.softData.length, false).result() == DKLib.RES_RESULT_CODE.SUCCESS) {
					this.ctlLib.setCtlState2(DKCtlLib.CtlState.UPD_SOFT_TRANSFER);
					this.handler.postDelayed(this.transferTimeoutTask, 1000*60*60);
				}
				else {
					this.finish2(DKLib.NOT_RESULT_CODE.FAILURE_UPD_SOFT_TRANSFER, DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_OTHER);
				}
			}
			else{
				this.finish2(result, detail);
			}
		}
		else{
			// Any other state takes this branch: a successful start is followed by the transfer
			// call with the cancel flag true and a 5000 ms cancel timer, while a refused call or a
			// failed start both end as FAILURE_CANCELED with CANCEL_COMPLETE, whatever detail the
			// vehicle sent.
			if(result == DKLib.NOT_RESULT_CODE.SUCCESS){

				CtlLogger.log("BleUpdSoftTransferCtl", "IF | S, CR, ctl_BleUpdSoftTransfer():keyInfoId="+keyInfoId+", updSoftData.length="+this.softData.length+", cancelFlag=true");
				if (this.ctlLib.dkLib.ctl_BleUpdSoftTransfer(keyInfoId, this.softData, this.softData.length, true).result() == DKLib.RES_RESULT_CODE.SUCCESS) {
					this.ctlLib.setCtlState2(DKCtlLib.CtlState.UPD_SOFT_TRANSFER_CANCEL);
					this.handler.postDelayed(this.cancelTimeoutTask, 5000);
				}
				else {
					this.finish2(DKLib.NOT_RESULT_CODE.FAILURE_CANCELED, DKLib.NOT_DETAIL_CODE.CANCEL_COMPLETE);
				}
			}
			else{
				this.finish2(DKLib.NOT_RESULT_CODE.FAILURE_CANCELED, DKLib.NOT_DETAIL_CODE.CANCEL_COMPLETE);
			}
		}
	}

	/**
	 * 車両アップデート転送結果コールバック通知<br>
	 * @param result 車両アップデート転送結果
	 * @param detail 詳細コード
	 * @param keyInfoId キー情報ID
	 */
	void onTransferResult(
			DKLib.NOT_RESULT_CODE result,
			DKLib.NOT_DETAIL_CODE detail,
			String keyInfoId
	) {
		CtlLogger.log("BleUpdSoftTransferCtl", "recv_ctl_BleUpdSoftTransferResult():keyInfoId="+keyInfoId);
		if (!this.keyInfoId.equals(keyInfoId)) return;

		// In UPD_SOFT_TRANSFER the vehicle's result is passed on unchanged, and on SUCCESS the
		// key's stored flags become registered false, owner true, active true before the callback.
		if(this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_TRANSFER){

			this.handler.removeCallbacks(this.transferTimeoutTask);

			if(result == DKLib.NOT_RESULT_CODE.SUCCESS){
				DKCtlSettings.setRegistered(keyInfoId, false);
				DKCtlSettings.setOwner(keyInfoId, true);
				DKCtlSettings.setActive(keyInfoId, true);
			}

			this.finish2(result, detail);
		}
		else{

			// Any other state is handled as a pending cancel: the cancel timer is dropped and only
			// FAILURE_CANCELED results keep their detail, so a SUCCESS arriving here is reported
			// as FAILURE_CANCELED with CANCEL_FAILURE_OTHER.
			this.handler.removeCallbacks(this.cancelTimeoutTask);

			if(result == DKLib.NOT_RESULT_CODE.FAILURE_CANCELED) {
				// CANCEL_IMPOSSIBLE stores the same flags as a completed transfer before it is
				// reported.
				if(detail == DKLib.NOT_DETAIL_CODE.CANCEL_IMPOSSIBLE) {
					DKCtlSettings.setRegistered(keyInfoId, false);
					DKCtlSettings.setOwner(keyInfoId, true);
					DKCtlSettings.setActive(keyInfoId, true);
				}

				this.finish2(result, detail);
			}
			else {
				this.finish2(DKLib.NOT_RESULT_CODE.FAILURE_CANCELED, DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_OTHER);
			}
		}
	}

	/**
	 * 切断通知<br>
	 * @param keyInfoId キー情報ID
	 */
	void disconnect5(String keyInfoId) {
		CtlLogger.log("BleUpdSoftTransferCtl", "disconnect():keyInfoId="+keyInfoId);
		if (!this.keyInfoId.equals(keyInfoId)) return;

		// Maps the phase in progress to a link-disconnect failure for that phase and cancels that
		// phase's timer; in any other state, including IDLE, nothing happens and the session
		// fields stay set.
		if(this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_START_TRANSFER){
			this.handler.removeCallbacks(this.startTransferTimeoutTask);
			this.finish2(
					DKLib.NOT_RESULT_CODE.FAILURE_UPD_SOFT_START_TRANSFER,
					DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_LINK_DISCONNECT
			);
		}
		else if(this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_TRANSFER){
			this.handler.removeCallbacks(this.transferTimeoutTask);
			this.finish2(
					DKLib.NOT_RESULT_CODE.FAILURE_UPD_SOFT_TRANSFER,
					DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_LINK_DISCONNECT
			);
		}
		else if(this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_START_TRANSFER_CANCEL){
			// Both start phases share the start timer, since onStartTransferTimeout serves
			// UPD_SOFT_START_TRANSFER and UPD_SOFT_START_TRANSFER_CANCEL alike.
			this.handler.removeCallbacks(this.startTransferTimeoutTask);
			this.finish2(
					DKLib.NOT_RESULT_CODE.FAILURE_CANCELED,
					DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_LINK_DISCONNECT
			);
		}
		else if(this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_TRANSFER_CANCEL){
			this.handler.removeCallbacks(this.cancelTimeoutTask);
			this.finish2(
					DKLib.NOT_RESULT_CODE.FAILURE_CANCELED,
					DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_LINK_DISCONNECT
			);
		}
	}

	/**
	 * 登録解除通知<br>
	 * @param keyInfoId キー情報ID
	 */
	void unregister5(String keyInfoId) {
		CtlLogger.log("BleUpdSoftTransferCtl", "unregister():keyInfoId="+keyInfoId);
		if (!this.keyInfoId.equals(keyInfoId)) return;

		// Same state-to-result mapping as disconnect5 but with key-state details: unregistering
		// during UPD_SOFT_TRANSFER, for example, reports FAILURE_UPD_SOFT_TRANSFER with
		// UPD_SOFT_TRANSFER_KEY_STATE, which finish2 logs before the callback.
		if(this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_START_TRANSFER){
			this.handler.removeCallbacks(this.startTransferTimeoutTask);
			this.finish2(
					DKLib.NOT_RESULT_CODE.FAILURE_UPD_SOFT_START_TRANSFER,
					DKLib.NOT_DETAIL_CODE.UPD_SOFT_START_TRANSFER_KEY_STATE
			);
		}
		else if(this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_TRANSFER){
			this.handler.removeCallbacks(this.transferTimeoutTask);
			this.finish2(
					DKLib.NOT_RESULT_CODE.FAILURE_UPD_SOFT_TRANSFER,
					DKLib.NOT_DETAIL_CODE.UPD_SOFT_TRANSFER_KEY_STATE
			);
		}
		else if(this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_START_TRANSFER_CANCEL){
			this.handler.removeCallbacks(this.startTransferTimeoutTask);
			this.finish2(
					DKLib.NOT_RESULT_CODE.FAILURE_CANCELED,
					DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_KEY_STATE
			);
		}
		else if(this.ctlLib.state == DKCtlLib.CtlState.UPD_SOFT_TRANSFER_CANCEL){
			this.handler.removeCallbacks(this.cancelTimeoutTask);
			this.finish2(
					DKLib.NOT_RESULT_CODE.FAILURE_CANCELED,
					DKLib.NOT_DETAIL_CODE.CANCEL_FAILURE_KEY_STATE
			);
		}
	}
}
