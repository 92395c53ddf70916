/*
 * Pushes per-key vehicle customization settings, a calibration code and a rear-entry option, to
 * the DKLib layer, and retries after timeouts and some failures. A send starts when a key's first
 * vehicle info arrives or when the controller resumes. CustomizeCtl keeps one CustomizeProcCtl per
 * keyInfoId in procs and routes connect, disconnect, result and unregister calls to it, and each
 * proc removes itself from the map when it finishes. Sends and timers run on main-looper handlers,
 * and the shared ctlLib.state works as a lock: a proc sends only while the state is IDLE, holds
 * CUSTOMIZE until a result or timeout, then returns it to IDLE. DKCtlSettings flags record whether
 * a send is still wanted (flagA) and what the vehicle last accepted (flagB, codeB, optionB).
 */
package jp.co.brivovik.dkctllib;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.brivovik.dklib.DKLib;

class CustomizeCtl {
   
   /**
    * Retry limit per proc after a timeout or a retryable failure; because retryCount is checked
    * before it is incremented, a proc makes at most 11 accepted sends.
    */
   private static final int numberOfRetry = 10;
   /**
    * Delay in milliseconds before resending after a result timeout or a no-response result; the
    * other retryable failures wait 500 ms instead.
    */
   private static final int WaitTimeForTimeOut = 5000;
   
   private DKCtlLib ctlLib;
   private boolean paused = false;
   /**
    * One proc per keyInfoId; CustomizeProcCtl.finish removes the entry, so every path that ends a
    * proc also drops it from this map.
    */
   private HashMap<String, CustomizeProcCtl> procs = new HashMap<>();

   CustomizeCtl(@NonNull DKCtlLib ctlLib) {
      this.ctlLib = ctlLib;
   }
   
   void connect(@NonNull String keyInfoId) {
      CtlLogger.log("CustomizeCtl", "connect():keyInfoId=" + keyInfoId);
      CustomizeProcCtl proc = procs.get(keyInfoId);
      // The old proc is finished before the put because finish removes the entry by keyInfoId and
      // would otherwise delete the new proc; finishing also cancels its tasks and releases
      // CUSTOMIZE if it had a send outstanding.
      if (proc != null) {
         proc.finish();
      }
      procs.put(keyInfoId, new CustomizeProcCtl(keyInfoId));
   }
   
   void disconnect(@NonNull String keyInfoId) {
      CtlLogger.log("CustomizeCtl", "disconnect():keyInfoId=" + keyInfoId);
      CustomizeProcCtl proc = procs.get(keyInfoId);
      if (proc != null) {
         proc.disconnect();
      }
   }
   
   void forceCancel() {
      CtlLogger.log("CustomizeCtl", "forceCancel()");
      // Iterates over a copy of the keys because each finish removes its own entry from procs,
      // which would break iteration over the live key set.
      for (String keyInfoId: new ArrayList<>(procs.keySet())) {
         CustomizeProcCtl proc = procs.get(keyInfoId);
         if (proc != null) {
            proc.finish();
         }
      }
      paused = false;
   }
   
   void resume() {
      CtlLogger.log("CustomizeCtl", "resume()");
      // Acts only after a pause; each proc then reposts its send task, which decides from the
      // stored settings whether anything needs sending.
      if (!paused) return;
      paused = false;
      // Iterating the live key set is fine here because proc.resume only posts a task and removes
      // no entries during the loop.
      for (String keyInfoId: procs.keySet()) {
         CustomizeProcCtl proc = procs.get(keyInfoId);
         if (proc != null) {
            proc.resume();
         }
      }
   }
   
   void setCalibration(@NonNull String keyInfoId, byte code) {
      CtlLogger.log("CustomizeCtl", "setCalibration()keyInfoId=" + keyInfoId + ", value=" + code);
      // Setting flagA makes the next first vehicle info for this key start a send; sendSettingTask
      // skips it if the adjusted code still equals codeB.
      DKCtlSettings.setCodeA(keyInfoId, code);
      DKCtlSettings.setFlagA(keyInfoId, true);
   }
   
   void recvCustomizeResult(@NonNull DKLib.NOT_RESULT_CODE resultCode,
                            @NonNull DKLib.NOT_DETAIL_CODE detailsCode,
                            @NonNull String keyInfoId) {
      CtlLogger.log("CustomizeCtl", "recv_ctl_CustomizeResult():keyInfoId=" + keyInfoId);
      CustomizeProcCtl proc = procs.get(keyInfoId);
      if (proc != null) {
         proc.recvCustomizeResult(resultCode, detailsCode);
      }
   }
   
   void recvVehicleInfo(@NonNull String keyInfoId) {
      CtlLogger.log("CustomizeCtl", "recv_ctl_VehicleInfo():keyInfoId=" + keyInfoId);
      
      // paused状態の場合は処理しない
      if (paused) return;
      
      CustomizeProcCtl proc = procs.get(keyInfoId);
      // Only the first vehicle info after connect is forwarded, because vehicleInfoReceived stays
      // true for the proc's lifetime and later frames cannot start another send.
      if (proc != null && !proc.vehicleInfoReceived) {
         proc.recvVehicleInfo();
      }
   }
   
   void unregister(@NonNull String keyInfoId) {
      CtlLogger.log("CustomizeCtl", "unregister():keyInfoId=" + keyInfoId);
      CustomizeProcCtl proc = procs.get(keyInfoId);
      if (proc != null) {
         proc.unregister();
      }
   }
   
   //****************************************
   //* CustomizeProcCtl
   //****************************************
   private class CustomizeProcCtl {
      private String keyInfoId;
      private boolean vehicleInfoReceived = false;
      
      /**
       * Main-looper handler for sendSettingTask and customizeResultWaitTimeout, so the two tasks
       * run one at a time on the main thread.
       */
      private Handler handler = new Handler(Looper.getMainLooper());
      
      CustomizeProcCtl(@NonNull String keyInfoId) {
         CtlLogger.log("CustomizeCtl", "CustomizeProcCtl():keyInfoId=" + keyInfoId);
         this.keyInfoId = keyInfoId;
      }
      
      private void disconnect() {
         CtlLogger.log("CustomizeCtl", "CustomizeProcCtl.disconnect():keyInfoId=" + keyInfoId);
         finish();
      }
      
      private void finish() {
         CtlLogger.log("CustomizeCtl", "CustomizeProcCtl.finish():keyInfoId=" + keyInfoId);
      
         // Drops a queued or self-reposting send so that a finished proc cannot send after it
         // leaves the map.
         handler.removeCallbacks(sendSettingTask);
         
         // Only a proc with a send outstanding owns the CUSTOMIZE state; it cancels its timeout,
         // sets flagA so the setting is sent again on a later connection, and hands IDLE back to
         // the other procs.
         if (ctlLib.state == DKCtlLib.CtlState.CUSTOMIZE && customizeSent) {
            handler.removeCallbacks(customizeResultWaitTimeout);
            DKCtlSettings.setFlagA(keyInfoId, true);
            ctlLib.setCtlState2(DKCtlLib.CtlState.IDLE);
         }
         procs.remove(keyInfoId);
      }
      
      /**
       * Values passed to the last ctl_Customize call; a successful result stores these as codeB
       * and optionB, not whatever the settings hold by then.
       */
      byte calibration;
      boolean isRearEntryOn;
      /**
       * True from a successful ctl_Customize until its result or timeout arrives; it blocks a
       * second send and makes late results and timeouts be ignored.
       */
      private boolean customizeSent = false;
      /**
       * Shared by the timeout and failure paths and never reset, so a proc gets at most
       * numberOfRetry retries in total; waits on ERROR_INPROCESS or on a non-IDLE state do not
       * count.
       */
      private int retryCount = 0;
      
      private final Runnable sendSettingTask = new Runnable() {
         @Override
         public void run() {
            CtlLogger.log("CustomizeCtl", "CustomizeProcCtl.sendCustomizeSetting():keyInfoId=" + keyInfoId);
            // A send is already outstanding, so a repost from resume must not send again until the
            // result or timeout clears the flag.
            if (customizeSent) return;
            
            // ctlLib.state is shared by all procs, so waiting for IDLE keeps a single
            // customization in flight; while another operation holds the state, the task reposts
            // itself every 500 ms.
            if (ctlLib.state == DKCtlLib.CtlState.IDLE) {
               // 設定が変更されている場合のみカスタマイズを行う
               if (DKCtlSettings.isFlagB(keyInfoId)) { // App設定が一度Customizeに送信されているか
                  // When both the adjusted code and the option match what the vehicle last
                  // accepted, flagA is cleared so that later connections do not start the send
                  // again.
                  if (DKCtlSettings.getAdjustedCodeA(keyInfoId) == DKCtlSettings.getCodeB(keyInfoId)
                        && DKCtlSettings.isOptionA(keyInfoId) == DKCtlSettings.isOptionB(keyInfoId)) {
                     DKCtlSettings.setFlagA(keyInfoId, false);

                     // Appの設定変更がない場合
                     // カスタマイズ実行せず処理を終了する。
                     finish();
                     return;
                  }
               }
               
               // Customizeに送信する値のバインドはここで行う。
               calibration = DKCtlSettings.getAdjustedCodeA(keyInfoId);
               isRearEntryOn = DKCtlSettings.isOptionA(keyInfoId);
               
               CtlLogger.log("CustomizeCtl", "IF | S, CR, ctl_Customize():keyInfoId=" + keyInfoId + ", calibration=" + calibration + ", isRearEntryOn=" + isRearEntryOn);
               DKLib.Result result = ctlLib.dkLib.ctl_Customize(keyInfoId, calibration, isRearEntryOn);
               // On SUCCESS the proc takes CUSTOMIZE, arms a 7000 ms result timeout and marks the
               // send outstanding; ERROR_INPROCESS retries in 500 ms without using a retry, and
               // any other result ends the proc with flagA unchanged, since customizeSent is still
               // false when finish runs.
               if (result.result() == DKLib.RES_RESULT_CODE.SUCCESS) {
                  ctlLib.setCtlState2(DKCtlLib.CtlState.CUSTOMIZE);
                  handler.postDelayed(customizeResultWaitTimeout, 7000);
                  customizeSent = true;
               } else {
                  if (result.result() == DKLib.RES_RESULT_CODE.ERROR_INPROCESS) {
                     handler.postDelayed(this, 500);
                  } else {
                     finish();
                  }
               }
            } else {
               handler.postDelayed(this, 500);
            }
         }
      };
      
      private void recvVehicleInfo() {
         CtlLogger.log("CustomizeCtl", "CustomizeProcCtl.recv_ctl_VehicleInfo():keyInfoId=" + keyInfoId);
         vehicleInfoReceived = true;
         if (DKCtlSettings.isFlagA(keyInfoId)) {
            // A send starts only when flagA marks the setting as pending; otherwise the proc stays
            // idle until it is finished.
            handler.post(sendSettingTask);
         }
      }
      
      private void resume() {
         CtlLogger.log("CustomizeCtl", "CustomizeProcCtl.resume():keyInfoId=" + keyInfoId);
         // Posts whether or not flagA is set, unlike recvVehicleInfo, and leaves sendSettingTask
         // to decide from customizeSent and the stored settings.
         handler.post(sendSettingTask);
      }
      
      private void unregister() {
         CtlLogger.log("CustomizeCtl", "CustomizeProcCtl.unregister():keyInfoId=" + keyInfoId);
         finish();
      }
      
      private final Runnable customizeResultWaitTimeout = new Runnable() {
         @Override
         public void run() {
            CtlLogger.log("CustomizeCtl", "CustomizeProcCtl.customizeResultWaitTimeout():keyInfoId=" + keyInfoId);
            // A timeout that fires after the result has arrived, or after the state has changed,
            // is ignored.
            if (ctlLib.state != DKCtlLib.CtlState.CUSTOMIZE) {
               return;
            }
            if (!customizeSent) {
               return;
            }
            customizeSent = false;
            // CUSTOMIZE is released before the retry because sendSettingTask sends only while the
            // state is IDLE.
            ctlLib.setCtlState2(DKCtlLib.CtlState.IDLE);
            
            ctlLib.logError(keyInfoId, "Vehicle Customize", "ERROR", "64", "E506");
            
            // Example: on the fourth timeout retryCount goes from 3 to 4 and a resend follows in
            // 5000 ms; once it reaches 10, flagA is set here because customizeSent is already
            // false and finish would not set it.
            if (retryCount < numberOfRetry) {
               retryCount++;
               handler.postDelayed(sendSettingTask, WaitTimeForTimeOut);
            } else {
               DKCtlSettings.setFlagA(keyInfoId, true);
               finish();
            }
         }
      };
      
      private void recvCustomizeResult(@NonNull DKLib.NOT_RESULT_CODE resultCode,
                                       @NonNull DKLib.NOT_DETAIL_CODE detailsCode) {
         CtlLogger.log("CustomizeCtl", "CustomizeProcCtl.recv_ctl_CustomizeResult():keyInfoId=" + keyInfoId);
         // A result that arrives with no send outstanding, for example after the timeout has
         // fired, is dropped.
         if (ctlLib.state != DKCtlLib.CtlState.CUSTOMIZE) {
            return;
         }
         if (!customizeSent) {
            return;
         }
         customizeSent = false;
         handler.removeCallbacks(customizeResultWaitTimeout);
         ctlLib.setCtlState2(DKCtlLib.CtlState.IDLE);
         
         if (resultCode == DKLib.NOT_RESULT_CODE.SUCCESS) {
            // Recording the sent values as the accepted state lets sendSettingTask skip an
            // unchanged setting on later connections.
            DKCtlSettings.setFlagB(keyInfoId, true);
            DKCtlSettings.setCodeB(keyInfoId, calibration);
            DKCtlSettings.setOptionB(keyInfoId, isRearEntryOn);
            finish();
         } else {
            int delay = 0;
            // Example: CUSTOMIZE_VEHICLE_NO_RESPONSE waits 5000 ms and CUSTOMIZE_KEY_STATE waits
            // 500 ms; any detail code not listed keeps delay 0 and is treated as not retryable.
            switch (detailsCode) {
               case CUSTOMIZE_VEHICLE_NO_RESPONSE:
                  delay = WaitTimeForTimeOut;
                  break;
               case CUSTOMIZE_KEY_STATE:
               case CUSTOMIZE_VEHICLE_EXECUTION_MAC:
               case CUSTOMIZE_VEHICLE_EXECUTION_ATC:
               case CUSTOMIZE_VEHICLE_EXECUTION_EXPIRED:
               case CUSTOMIZE_VEHICLE_EXECUTION_VER:
               case CUSTOMIZE_VEHICLE_EXECUTION_EXP:
               case CUSTOMIZE_VEHICLE_EXECUTION_CUSTOMIZE_IMPOSSIBLE:
               case CUSTOMIZE_VEHICLE_EXECUTION_OTHER:
                  delay = 500;
                  break;
            }
            // A failure without a retry sets flagA so the setting is sent again on a later
            // connection; finish alone would not set it, since customizeSent was cleared above.
            if (delay != 0 && retryCount < numberOfRetry) {
               retryCount++;
               handler.postDelayed(sendSettingTask, delay);
            } else {
               DKCtlSettings.setFlagA(keyInfoId, true);
               finish();
            }
         }
      }
   }
}
