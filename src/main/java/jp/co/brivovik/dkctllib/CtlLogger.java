/*
 * Keeps the application context from the most recently constructed instance in a static field, and
 * offers static log and release entry points for the controllers.
 */
package jp.co.brivovik.dkctllib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

class CtlLogger {
   private static Handler mainHandler = new Handler(Looper.getMainLooper());
   private static Context appContext = null;
   
   public CtlLogger(@NonNull Context appContext) {
      CtlLogger.appContext = appContext;
   }
   
   static void log(String module, String message) {
   }
   
   static void release() {
   }
}
