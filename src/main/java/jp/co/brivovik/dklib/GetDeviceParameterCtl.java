/*
 * Fetches four device parameters through DALibControl and reports them to the app's control
 * interface. start issues the request with an 11-second timeout but does not set DKLib's ctlState.
 * Each callback is handled only while ctlState is GET_DEVICE_PARAMETER; otherwise it is just
 * logged. A success, a timeout or a failure ends in getDeviceParameterEnd. That method sets the
 * state to IDLE and reports a result code, a detail code and four bytes. Every failure is also
 * written to the error log under its own code pair.
 */
package jp.co.brivovik.dklib;

import app.auth.DeviceParameter;

public class GetDeviceParameterCtl {
    private DKLib dKLibControl;
    /**
     * This is taken from DKLib once, at construction.
     */
    private DALibControl daLibControl;

    GetDeviceParameterCtl(DKLib dKLibControl) {
        this.dKLibControl = dKLibControl;
        this.daLibControl = dKLibControl.daLibControl;
    }

    /**
     * The same callback object is reused for every request this instance starts.
     */
    private DALibControl.GetDeviceParameterInterface getDeviceParameterInterface = new DALibControl.GetDeviceParameterInterface() {
        public void onSuccess(DeviceParameter deviceParameter) {
            DebugLog.out("GetDeviceParameterCtl", "GetDeviceParameter onSuccess():keyInfo=" + deviceParameter.toString());
            // A true result means the operation was cancelled or replaced, so the callback is only
            // logged.
            if (GetDeviceParameterCtl.this.checkCtlState()) {
                DebugLog.out("GetDeviceParameterCtl", "GetDeviceParameter onSuccess():ctlState=" + GetDeviceParameterCtl.this.dKLibControl.ctlState);
            // Every parameter has to fit into a signed byte
            } else if (deviceParameter.getParam1() >= -128 && 127 >= deviceParameter.getParam1() && deviceParameter.getParam2() >= -128 && 127 >= deviceParameter.getParam2() && deviceParameter.getParam3() >= -128 && 127 >= deviceParameter.getParam3() && deviceParameter.getParam4() >= -128 && 127 >= deviceParameter.getParam4()) {
                // Reached only when all four values lie in -128..127, so the later byte casts keep
                // their values.
                GetDeviceParameterCtl.this.getDeviceParameterEnd(DKLib.NOT_RESULT_CODE.SUCCESS, DKLib.NOT_DETAIL_CODE.NONE, deviceParameter);
            } else {
                // A value out of range, for example 200 in param2, is reported as failure with
                // detail OTHER and the same log codes as an unknown error code.
                DKLogRegstration.addLogRegistration("", "", "", "Device Parameter", "ERROR", "CUSTOM", "E76A", "89");
                GetDeviceParameterCtl.this.getDeviceParameterEnd(DKLib.NOT_RESULT_CODE.FAILURE_GET_DEVICE_PARAMETER, DKLib.NOT_DETAIL_CODE.GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_OTHER, (DeviceParameter) null);
            }

        }

        // Fires once the 11000 ms timeout given in start has passed.
        public void onTimeOut() {
            DebugLog.out("GetDeviceParameterCtl", "GetDeviceParameter onTimeOut()");
            if (GetDeviceParameterCtl.this.checkCtlState()) {
                DebugLog.out("GetDeviceParameterCtl", "GetDeviceParameter onTimeOut():ctlState=" + GetDeviceParameterCtl.this.dKLibControl.ctlState);
            } else {
                DKLogRegstration.addLogRegistration("", "", "", "Device Parameter", "ERROR", "CUSTOM", "E706", "89");
                GetDeviceParameterCtl.this.getDeviceParameterEnd(DKLib.NOT_RESULT_CODE.FAILURE_GET_DEVICE_PARAMETER, DKLib.NOT_DETAIL_CODE.GET_DEVICE_PARAMETER_TIMEOUT, (DeviceParameter) null);
            }

        }

        // Each of the five listed error codes maps to its own detail code and log code pair.
        public void onFailure(int errorcode) {
            DebugLog.out("GetDeviceParameterCtl", "GetDeviceParameter onFailure(errorCode=" + errorcode + ")");
            if (GetDeviceParameterCtl.this.checkCtlState()) {
                DebugLog.out("GetDeviceParameterCtl", "GetDeviceParameter onFailure():ctlState=" + GetDeviceParameterCtl.this.dKLibControl.ctlState);
            } else {
                switch (errorcode) {
                    case 7120:
                        DKLogRegstration.addLogRegistration("", "", "", "Device Parameter", "ERROR", "CUSTOM", "E751", "80");
                        GetDeviceParameterCtl.this.getDeviceParameterEnd(DKLib.NOT_RESULT_CODE.FAILURE_GET_DEVICE_PARAMETER, DKLib.NOT_DETAIL_CODE.GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_SERVER_UNAVAILABLE, (DeviceParameter) null);
                        break;
                    case 8230:
                        DKLogRegstration.addLogRegistration("", "", "", "Device Parameter", "ERROR", "CUSTOM", "E754", "11");
                        GetDeviceParameterCtl.this.getDeviceParameterEnd(DKLib.NOT_RESULT_CODE.FAILURE_GET_DEVICE_PARAMETER, DKLib.NOT_DETAIL_CODE.GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_NETWORK_LOST, (DeviceParameter) null);
                        break;
                    case 8250:
                        DKLogRegstration.addLogRegistration("", "", "", "Device Parameter", "ERROR", "CUSTOM", "E7C5", "11");
                        GetDeviceParameterCtl.this.getDeviceParameterEnd(DKLib.NOT_RESULT_CODE.FAILURE_GET_DEVICE_PARAMETER, DKLib.NOT_DETAIL_CODE.GET_DEVICE_PARAMETER_UNRELIABLE_NETWORK_CONNECTED, (DeviceParameter) null);
                        break;
                    case 8591:
                        DKLogRegstration.addLogRegistration("", "", "", "Device Parameter", "ERROR", "CUSTOM", "E75E", "0C");
                        GetDeviceParameterCtl.this.getDeviceParameterEnd(DKLib.NOT_RESULT_CODE.FAILURE_GET_DEVICE_PARAMETER, DKLib.NOT_DETAIL_CODE.GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_SERVICEKEY_NOT_FOUND, (DeviceParameter) null);
                        break;
                    case 8593:
                        DKLogRegstration.addLogRegistration("", "", "", "Device Parameter", "ERROR", "CUSTOM", "E760", "16");
                        GetDeviceParameterCtl.this.getDeviceParameterEnd(DKLib.NOT_RESULT_CODE.FAILURE_GET_DEVICE_PARAMETER, DKLib.NOT_DETAIL_CODE.GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_REQUESRT_FORMAT, (DeviceParameter) null);
                        break;
                    // Any other code, including one not yet listed, is reported with detail OTHER.
                    default:
                        DKLogRegstration.addLogRegistration("", "", "", "Device Parameter", "ERROR", "CUSTOM", "E76A", "89");
                        GetDeviceParameterCtl.this.getDeviceParameterEnd(DKLib.NOT_RESULT_CODE.FAILURE_GET_DEVICE_PARAMETER, DKLib.NOT_DETAIL_CODE.GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_OTHER, (DeviceParameter) null);
                }
            }

        }
    };

    /**
     * Returns true when the callback must be dropped, that is, when the state is anything other
     * than GET_DEVICE_PARAMETER.
     */
    private boolean checkCtlState() {
        return this.dKLibControl.ctlState != DKLib.CtlState.GET_DEVICE_PARAMETER;
    }

    private void getDeviceParameterEnd(DKLib.NOT_RESULT_CODE resultCode, DKLib.NOT_DETAIL_CODE detailCode, DeviceParameter deviceParameter) {
        // The parameters stay 0 for every result other than SUCCESS.
        byte param1 = 0;
        byte param2 = 0;
        byte param3 = 0;
        byte param4 = 0;
        DebugLog.out("GetDeviceParameterCtl", "getDeviceParameterEnd():result=" + resultCode + ", detail=" + detailCode);
        // The state is set to IDLE before the app is told, so any further callback for this
        // request is dropped by checkCtlState.
        this.dKLibControl.setCtlState(DKLib.CtlState.IDLE);
        if (resultCode == DKLib.NOT_RESULT_CODE.SUCCESS) {
            // A SUCCESS without parameters is reported to the app as a failure with detail OTHER
            // and four zeros.
            if (deviceParameter == null) {
                DKLib.CtlDKLibInterface ctlDkLibInterface = this.dKLibControl.ctlDkLibInterface;
                if (ctlDkLibInterface != null) {
                    ctlDkLibInterface.ctl_GetDeviceParameterResult(DKLib.NOT_RESULT_CODE.FAILURE_GET_DEVICE_PARAMETER, DKLib.NOT_DETAIL_CODE.GET_DEVICE_PARAMETER_VEHICLE_EXECUTION_OTHER, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
                }

                return;
            }

            // The casts are lossless because onSuccess checked the range; for example, -5 stays -5
            // and 127 stays 127.
            param1 = (byte) deviceParameter.getParam1();
            param2 = (byte) deviceParameter.getParam2();
            param3 = (byte) deviceParameter.getParam3();
            param4 = (byte) deviceParameter.getParam4();
        }

        // With no interface registered the result is lost, but the state has already returned to
        // IDLE.
        DKLib.CtlDKLibInterface ctlDkLibInterface = this.dKLibControl.ctlDkLibInterface;
        if (ctlDkLibInterface != null) {
            ctlDkLibInterface.ctl_GetDeviceParameterResult(resultCode, detailCode, param1, param2, param3, param4);
        }

    }

    /**
     * Only the state is reset; the DALib request keeps running. Its callback is dropped unless the
     * state has become GET_DEVICE_PARAMETER again by then.
     */
    void cancelForced() {
        DebugLog.out("GetDeviceParameterCtl", "cancelForced()");
        this.dKLibControl.setCtlState(DKLib.CtlState.IDLE);
    }

    /**
     * The caller must already have set ctlState to GET_DEVICE_PARAMETER, or every callback for
     * this request is ignored.
     */
    void start(String svtId, DKLib.Country country) {
        DebugLog.out("GetDeviceParameterCtl", "start()");
        String countryCode = country.getString();
        // Given in milliseconds, so this is 11 seconds; onTimeOut fires after it.
        int timeout = 11000;
        this.daLibControl.getDeviceParameter(svtId, countryCode, this.getDeviceParameterInterface, timeout);
    }

}
