package jp.co.brivovik.dkctllib;

import androidx.annotation.NonNull;

import jp.co.brivovik.dklib.DKLib;

/**
 * Asks the library once for the device parameters after initialization and hands the answer to
 * the callback. Runs under DKCtlLib's LOCK like the other managers.
 */
class DeviceParameterManager {
    private static final String TAG = "DeviceParameterManager";

    private final DKCtlLib ctlLib;
    private boolean requested = false;

    DeviceParameterManager(@NonNull DKCtlLib ctlLib) {
        this.ctlLib = ctlLib;
    }

    void start() {
        CtlLogger.log(TAG, "IF | S, CR, ctl_GetDeviceParameter()");
        DKLib.Result res = ctlLib.dkLib.ctl_GetDeviceParameter();
        if (res.result() == DKLib.RES_RESULT_CODE.SUCCESS) {
            // The state is set only once the request is accepted; any error leaves the
            // controller idle and no parameters are reported.
            requested = true;
            ctlLib.setCtlState2(DKCtlLib.CtlState.GET_DEVICE_PARAMETER);
        }
    }

    void forceCancel() {
        CtlLogger.log(TAG, "forceCancel()");
        requested = false;
    }

    void onGetDeviceParameterResult(DKLib.NOT_RESULT_CODE result, DKLib.NOT_DETAIL_CODE detail,
                                    byte calibrationCorrect, byte bleConnectivity, byte sensorUse,
                                    byte batteryInfo) {
        CtlLogger.log(TAG, "recv_ctl_GetDeviceParameterResult():result=" + result + ", detail=" + detail);
        if (!requested) {
            return;
        }
        requested = false;
        ctlLib.setCtlState2(DKCtlLib.CtlState.IDLE);
        CtlLogger.log(TAG, "IF | S, UI, onDeviceParameter():result=" + result + ", detail=" + detail);
        ctlLib.callback.onDeviceParameter(result, detail, calibrationCorrect, bleConnectivity, sensorUse, batteryInfo);
    }
}
