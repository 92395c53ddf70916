/*
 * Turns a stream of vehicle info frames for each key into advice notifications, passed to
 * ctlLib.callback.vehicleInfoAdvice as a kind and detail pair. VehicleInfoCtl keeps one
 * VehicleInfoProcCtl per keyInfoId, created on connect and removed by finish, and forwards each
 * frame of 19 bytes or more to it unless paused. A proc compares each frame with the one before
 * it. The first frame after connect raises advice from absolute bit states, and later frames raise
 * advice only on bit transitions, with alert and pending-advice state carried across frames. On
 * disconnect, checkEngineOff runs once more on the last frame before the proc is dropped.
 */
package jp.co.brivovik.dkctllib;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

class VehicleInfoCtl {
   
   private DKCtlLib ctlLib;
   private boolean paused = false;
   private HashMap<String, VehicleInfoProcCtl> procs = new HashMap<>();

   VehicleInfoCtl(@NonNull DKCtlLib ctlLib) {
      this.ctlLib = ctlLib;
   }
   
   void connect(@NonNull String keyInfoId) {
      CtlLogger.log("VehicleInfoCtl", "connect():keyInfoId=" + keyInfoId);
      VehicleInfoProcCtl proc = procs.get(keyInfoId);
      // A reconnect replaces the proc and discards its lastData, so the next frame is handled as a
      // first frame; finish must run before the put because it removes the entry by key.
      if (proc != null) {
         proc.finish();
      }
      procs.put(keyInfoId, new VehicleInfoProcCtl(keyInfoId));
   }
   
   void disconnect(@NonNull String keyInfoId) {
      CtlLogger.log("VehicleInfoCtl", "disconnect():keyInfoId=" + keyInfoId);
      VehicleInfoProcCtl proc = procs.get(keyInfoId);
      if (proc != null) {
         proc.disconnect();
      }
   }
   
   void forceCancel() {
      CtlLogger.log("VehicleInfoCtl", "forceCancel()");
      // Iterates over a copy of the keys because finish removes entries from procs.
      for (String keyInfoId: new ArrayList<>(procs.keySet())) {
         VehicleInfoProcCtl proc = procs.get(keyInfoId);
         if (proc != null) {
            proc.finish();
         }
      }
      paused = false;
   }

   void resume() {
      CtlLogger.log("VehicleInfoCtl", "resume()");
      // Clearing the flag only lets later frames through; frames dropped while paused are not
      // replayed.
      paused = false;
   }
   
   void recvVehicleInfo(@NonNull String keyInfoId, @NonNull byte[] data) {
      CtlLogger.log("VehicleInfoCtl", "recv_ctl_VehicleInfo():keyInfoId=" + keyInfoId);
      
      // paused状態の場合は処理しない。
      if (paused) return;
      
      // 19バイト未満のデータは処理しない
      if (data.length < 19) return;
      // The checks read bytes 1 through 13, so the length guard above keeps every index in range.
      VehicleInfoProcCtl proc = procs.get(keyInfoId);
      if (proc != null) {
         proc.recvVehicleInfo(data);
      }
   }
   
   void unregister(@NonNull String keyInfoId) {
      CtlLogger.log("VehicleInfoCtl", "unregister():keyInfoId=" + keyInfoId);
      VehicleInfoProcCtl proc = procs.get(keyInfoId);
      if (proc != null) {
         proc.unregister();
      }
   }
   
   //****************************************
   //* VehicleInfoProcCtl
   //****************************************
   private class VehicleInfoProcCtl {
      
      private String keyInfoId;
      private Handler handler = new Handler(Looper.getMainLooper());
      /**
       * Previous frame for the edge checks; it is null until the first frame after connect, and
       * that null selects the absolute checks in recvVehicleInfo.
       */
      private byte[] lastData = null;
      
      VehicleInfoProcCtl(@NonNull String keyInfoId) {
         CtlLogger.log("VehicleInfoCtl", "VehicleInfoProcCtl():keyInfoId=" + keyInfoId);
         this.keyInfoId = keyInfoId;
      }
      
      private void disconnect() {
         CtlLogger.log("VehicleInfoCtl", "VehicleInfoProcCtl.disconnect():keyInfoId=" + keyInfoId);
         // A disconnect while paused skips the final check, and so does a proc that never received
         // a frame.
         if (!paused) {
            if (lastData != null) {
               checkEngineOff(lastData);
            }
         }
         finish();
      }
      
      private void finish() {
         CtlLogger.log("VehicleInfoCtl", "VehicleInfoProcCtl.finish():keyInfoId=" + keyInfoId);
         procs.remove(keyInfoId);
      }

      /**
       * advicePending and alertActive carry state between frames for checkPendingAdvice and
       * checkAlertTimer, and both start false in each new proc.
       */
      private boolean advicePending = false;
      private boolean alertActive = false;
      /**
       * Ends the 2000 ms alert window that checkAlertTimer opens on a rising alert frame.
       */
      private final Runnable clearAlertTask = new Runnable() {
         @Override
         public void run() {
            alertActive = false;
         }
      };
      
      private void advice(int index, int value) {
         CtlLogger.log("VehicleInfoCtl", "IF | S, UI, vehicleInfoAdvice():keyInfoId=" + keyInfoId + ", kind=" + index + ", detail=" + value);
         // The callback runs synchronously on whichever thread delivered the frame or the
         // disconnect.
         ctlLib.callback.vehicleInfoAdvice(keyInfoId, index, value);
      }
      
      private void unregister() {
         CtlLogger.log("VehicleInfoCtl", "VehicleInfoProcCtl.unregister():keyInfoId=" + keyInfoId);
         finish();
      }
      
      private boolean isAlertFrame(@NonNull byte[] data) {
         // True when bit 0 of byte 1 is set and byte 2 holds one of the listed codes, or when bits
         // 0x80 and 0x40 of byte 3 are both set; byte 2 is read as signed, but every listed code
         // is below 128, so the comparisons match the raw byte.
         if ((data[1] & 1) == 1) {
            int code = data[2];
            if (code == 19 || code == 33 || code == 41 || code == 47 || code == 49 || code == 57 || code == 63 || code == 97 || code == 99 || code == 100) {
               return true;
            }
         }
         return (data[3] & 0x80) == 0x80 && (data[3] & 0x40) == 0x40;
      }
      
      private void recvVehicleInfo(@NonNull byte[] data) {
         CtlLogger.log("VehicleInfoCtl", "VehicleInfoProcCtl.recv_ctl_VehicleInfo():keyInfoId=" + keyInfoId);
         // A first frame has no predecessor, so only the absolute checks run, and lock-state,
         // pending-advice and alert tracking begin with the second frame.
         if (lastData == null) {
            // 接続後最初の車両情報の場合の判定処理
            // 車体状態判定
            checkBit12(data);
            // ドア開判定
            checkDoorOpen(data);
            // 施錠判定
            checkBit13Open(data);
         } else {
            // 車体状態判定(前回受信データとの差分判定のため、lastData必要)
            checkBit12Change(data, lastData);
            // ドア開判定(前回受信データとの差分判定のため、lastData必要)
            checkBit13Change(data, lastData);
            // ドア施錠判定(前回受信データとの差分判定のため、lastData必要)
            checkLockState(data, lastData);
            // 空調助言ON判定(前回受信データとの差分判定のため、lastData必要)
            checkPendingAdvice(data, lastData);
            // アラームステータスチェック
            checkAlertTimer(data, lastData);
         }
         // The array reference itself is kept as the predecessor for the next frame's comparisons.
         lastData = data;
      }
      
      private void checkLockState(@NonNull byte[] data, @NonNull byte[] lastData) {
         // Bit 0x10 of byte 13 must be set in both frames; bit 0x08 going from clear to set
         // reports detail 1 and from set to clear reports detail 2, so 0x10 followed by 0x18 gives
         // advice(3, 1).
         if ((data[13] & 0x10) == 0x10) {
            if ((data[13] & 0x08) == 0x08) {
               if ((lastData[13] & 0x10) == 0x10 && (lastData[13] & 0x08) == 0x00) {
                  // 3: 施錠・解錠完了時
                  advice(3, 0x01); // 1: キーをかける
               }
            } else if ((data[13] & 0x08) == 0x00) {
               if ((lastData[13] & 0x10) == 0x10 && (lastData[13] & 0x08) == 0x08) {
                  // 3: 施錠・解錠完了時
                  advice(3, 0x02); // 2: キーをはずす
               }
            }
         }
      }
         
      private void checkEngineOff(@NonNull byte[] data) {
         // All three bytes must match: byte 1 with 0x80 set and 0x60 clear, byte 3 with 0x20 and
         // 0x10 set, and byte 4 equal to 0x80 or 0x81, since bit 0 is the only bit ignored there.
         if ((data[1] & 0x80) == 0x80 && (data[1] & 0x60) == 0x00) {
            if ((data[3] & 0x20) == 0x20 && (data[3] & 0x10) == 0x10) {
               if ((data[4] & 0x80) == 0x80 && (data[4] & 0x7E) == 0x00) {
                  // 6: アイドリングストップ実行中から実行外へ移行時(エンジン停止時)
                  advice(6, 0x01); // 1: 停車
               }
            }
         }
      }
      
      private void checkAlertTimer(@NonNull byte[] data, @NonNull byte[] lastData) {
         // A valid falling frame that is also an alert frame reports kind 5 at once, while a valid
         // rising alert frame opens a 2000 ms window and restarts any window already running.
         if ((data[3] & 0x20) == 0x20) { // valid
            if ((data[3] & 0x10) == 0x00) { // down / falling edge
               if (isAlertFrame(data)) {
                  advice(5, 1);
                  handler.removeCallbacks(clearAlertTask);
                  alertActive = false;
                  return;
               }
            } else if ((data[3] & 0x10) == 0x10) { // up / rising edge
               if (isAlertFrame(data)) {
                  handler.removeCallbacks(clearAlertTask);
                  handler.postDelayed(clearAlertTask, 2000); // 2秒後にアラートステータスをリセット
                  alertActive = true;
                  return;
               }
            }
         }
         // Inside the window, a later valid falling frame reports kind 5 even if it is not an
         // alert frame: byte 3 0x30 with code 19, then byte 3 0x20 with byte 1 clear, gives
         // advice(5, 1). A nonzero code with bit 0 of byte 1 set, or bits 0x80 and 0x40 of byte 3,
         // closes the window without advice.
         if (alertActive) {
            if (((data[3] & 0x20) == 0x20) && ((data[3] & 0x10) == 0x00)) {
               advice(5, 1);
               handler.removeCallbacks(clearAlertTask);
               alertActive = false;
               return;
            }
            if ((data[1] & 0x01) == 0x01 && data[2] != 0x00) {
               handler.removeCallbacks(clearAlertTask);
               alertActive = false;
               return;
            }
            if ((data[3] & 0x80) == 0x80 && (data[3] & 0x40) != 0x00) {
               handler.removeCallbacks(clearAlertTask);
               alertActive = false;
               return;
            }
         }
      }
      
      private void checkPendingAdvice(@NonNull byte[] data, @NonNull byte[] lastData) {
         // Reports kind 4 when this frame is clear of both blocks with byte 4 bits 0x80 and 0x40
         // set, and the previous frame had either block: byte 1 with 0x80 set and 0x60 nonzero, or
         // byte 3 with 0x08 and 0x04 set.
         if ((data[1] & 0x80) == 0x80 && (data[1] & 0x60) == 0) { // chk OFF
            if ((data[3] & 0x08) == 0x08 && (data[3] & 0x04) == 0) { // chk valid
               if ((data[4] & 0x80) == 0x80 && (data[4] & 0x40) == 0x40) { // Pre Advice ON
                  // 前回受信データが阻害状態だった場合に通知する
                  boolean quiet = (((lastData[1] & 0x80) == 0x80 && (lastData[1] & 0x60) != 0)
                        || ((lastData[3] & 0x08) == 0x08 && (lastData[3] & 0x04) == 0x04));
                  if (quiet) {
                     // 空調助言ONトリガ
                     advice(4, 0x01);
                  }
               }
            }
         }
         // While pending, a frame showing either block clears the flag; otherwise kind 4 fires
         // when byte 4 bit 0x40 goes from clear to set while 0x80 is set in both frames.
         if (advicePending) {
            if ((data[1] & 0x80) == 0x80 && (data[1] & 0x60) != 0) {
               // 空調助言ON阻害解除
               advicePending = false;
            }
            if ((data[3] & 0x08) == 0x08 && (data[3] & 0x04) == 0x04) {
               // 空調助言ON阻害解除
               advicePending = false;
            }
            if (advicePending) {
               // 空調助言ON阻害が継続している場合は Pre Advice ON -> OFF のタイミングで判定を行う
               if ((data[4] & 0x80) == 0x80 && (data[4] & 0x40) == 0x40
                     && (lastData[4] & 0x80) == 0x80 && (lastData[4] & 0x40) == 0x00) {
                  // 空調助言ONトリガ
                  advice(4, 0x01);
                  advicePending = false;
               }
            }
         } else {
            // When nothing is pending, a move from a blocked frame to an unblocked one sets the
            // flag, whatever byte 4 holds.
            if ((data[1] & 0x80) == 0x80 && (data[1] & 0x60) == 0) {
               if ((data[3] & 0x08) == 0x08 && (data[3] & 0x04) == 0) {
                  boolean quiet = (((lastData[1] & 0x80) == 0x80 && (lastData[1] & 0x60) != 0)
                        || ((lastData[3] & 0x08) == 0x08 && (lastData[3] & 0x04) == 0x04));
                  if (quiet) {
                     // 空調助言ON阻害状態を検出
                     advicePending = true;
                  }
               }
            }
         }
      }

      private void checkBit13Open(@NonNull byte[] data) {
         // Absolute form of checkLockState for the first frame: with the lock bits valid and set
         // it reports detail 1, and with the bit clear it reports nothing.
         if ((data[13] & 0x10) == 0x10) {
            if ((data[13] & 0x08) == 0x08) {
               // 3: 施錠・解錠完了時
               advice(3, 0x01); // 1: キーをかける
            }
         }
      }
   
      private void checkDoorOpen(@NonNull byte[] data) {
         // Bit 0x80 of byte 13 must be set and the 0x60 field must be exactly 0x20 or 0x40, so
         // 0x00 and 0x60 report nothing.
         if ((data[13] & 0x80) == 0x80) {
            if ((data[13] & 0x60) == 0x20 || (data[13] & 0x60) == 0x40) {
               // 2: ドアの開閉検知時
               advice(2, 0x01); // 1: ドアを開ける
            }
         }
      }
   
      private void checkBit12(@NonNull byte[] data) {
         // Fires when bits 0x08 and 0x80 of byte 12 are set and at least one of 0x04 and 0x40 is
         // set, so 0xC8 reports detail 2 and 0x88 does not.
         if ((data[12] & 0x08) == 0x08
               && (data[12] & 0x80) == 0x80
               && ((data[12] & 0x04) == 0x00 && (data[12] & 0x40) == 0x40
               || (data[12] & 0x04) == 0x04 && (data[12] & 0x40) == 0x40
               || (data[12] & 0x04) == 0x04 && (data[12] & 0x40) == 0x00)) {
            // 1: シートベルトの着脱検知時
            advice(1, 0x02); // 2: シートベルト未装着を検知した場合。
         }
      }
   
      private void checkBit13Change(@NonNull byte[] data, @NonNull byte[] lastData) {
         // Both frames need bit 0x80; the 0x60 field moving from 0x00 to 0x20 or 0x40 reports
         // detail 1 and moving back to 0x00 reports detail 2, while 0x20 to 0x40 or any 0x60 state
         // reports nothing.
         if ((data[13] & 0x80) == 0x80) {
            if ((data[13] & 0x60) == 0x20 || (data[13] & 0x60) == 0x40) {
               if ((lastData[13] & 0x80) == 0x80 && (lastData[13] & 0x60) == 0x00) {
                  // 2: ドアの開閉検知時
                  advice(2, 0x01); // 1: ドアを開ける
               }
            } else if ((data[13] & 0x60) == 0x00) {
               if ((lastData[13] & 0x80) == 0x80 && ((lastData[13] & 0x60) == 0x20 || (lastData[13] & 0x60) == 0x40)) {
                  // 2: ドアの開閉検知時
                  advice(2, 0x02); // 2: ドアを閉める
               }
            }
         }
      }
      
      private void checkBit12Change(@NonNull byte[] data, @NonNull byte[] lastData) {
         // Bits 0x08 and 0x80 must be set in both frames; going from 0x04 and 0x40 both clear to
         // either one set reports detail 2 and the reverse reports detail 1, so 0x88 followed by
         // 0xC8 gives advice(1, 2).
         if ((data[12] & 0x08) == 0x08 && (data[12] & 0x80) == 0x80) {
            if ((data[12] & 0x04) == 0x00 && (data[12] & 0x40) == 0x40
                  || (data[12] & 0x04) == 0x04 && (data[12] & 0x40) == 0x40
                  || (data[12] & 0x04) == 0x04 && (data[12] & 0x40) == 0x00) {
               if ((lastData[12] & 0x08) == 0x08 && (lastData[12] & 0x80) == 0x80) {
                  if ((lastData[12] & 0x04) == 0x00 && (lastData[12] & 0x40) == 0x00) {
                     // 1: シートベルトの着脱検知時
                     advice(1, 0x02); // 2: シートベルト未装着を検知した場合。
                  }
               }
            } else if ((data[12] & 0x04) == 0x00 && (data[12] & 0x40) == 0x00) {
               if ((lastData[12] & 0x08) == 0x08 && (lastData[12] & 0x80) == 0x80) {
                  if ((lastData[12] & 0x04) == 0x00 && (lastData[12] & 0x40) == 0x40
                        || (lastData[12] & 0x04) == 0x04 && (lastData[12] & 0x40) == 0x40
                        || (lastData[12] & 0x04) == 0x04 && (lastData[12] & 0x40) == 0x00) {
                     // 1: シートベルトの着脱検知時
                     advice(1, 0x01); // 1: シートベルトを着けてください
                  }
               }
            }
         }
      }
   }
}
