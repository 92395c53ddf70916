/*
 * Samples the device's linear-acceleration and gyroscope sensors and hands the latest readings to
 * a callback every 100 ms on the main thread. Sensor events overwrite two shared SensorReading
 * objects, and a repeating pollTask passes those same objects to the callback, so only the most
 * recent sample between ticks reaches it. start registers the listeners and begins polling, reset
 * clears the readings and restarts the period, and stop unregisters and halts polling. The running
 * flag makes a repeated start, or a stop or reset while not running, return without effect.
 */
package jp.co.brivovik.dkctllib;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.List;

class SensorCtl implements SensorEventListener {
   
   //****************************************
   //* SensorReading
   //****************************************
   class SensorReading {
      float x, y, z;
      /**
       * Stays true until a sensor event writes this reading, and only start and reset set it back,
       * so a sensor type missing from the device leaves its reading stale at zero.
       */
      boolean stale = true;
      SensorReading() {
         x = 0;
         y = 0;
         z = 0;
      }
   }
   
   //****************************************
   //* SensorDataCallback
   //****************************************
   public interface SensorDataCallback {
      void onReadings(@NonNull SensorReading accel,
                      @NonNull SensorReading gyro);
   }
   
   private DKCtlLib ctlLib;
   private SensorManager sensorManager;
   private SensorDataCallback listener;
   
   private Handler handler = new Handler(Looper.getMainLooper());
   
   private SensorReading accel;
   private SensorReading gyro;
   private boolean running = false;
   
   SensorCtl(@NonNull DKCtlLib ctlLib, @NonNull SensorDataCallback listener) {
      this.ctlLib = ctlLib;
      this.listener = listener;
      sensorManager = (SensorManager)ctlLib.context.getSystemService(Context.SENSOR_SERVICE);
      this.accel = new SensorReading();
      this.gyro = new SensorReading();
   }
   
   void start() {
      CtlLogger.log("Sensors", "start()");
      // A repeated call keeps the existing registration and poll schedule unchanged.
      if (running) return;
   
      accel.x = 0;
      accel.y = 0;
      accel.z = 0;
      accel.stale = true;
      gyro.x = 0;
      gyro.y = 0;
      gyro.z = 0;
      gyro.stale = true;
   
      List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_LINEAR_ACCELERATION);
      // Only the first sensor of each type is used; if there is none, no listener is registered
      // for that type and its reading stays stale.
      if (sensorList.size() > 0) {
         sensorManager.registerListener(this, sensorList.get(0), SensorManager.SENSOR_DELAY_FASTEST);
      }
   
      sensorList = sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE);
      if (sensorList.size() > 0) {
         sensorManager.registerListener(this, sensorList.get(0), SensorManager.SENSOR_DELAY_FASTEST);
      }
   
      // The first callback comes 100 ms after start, and pollTask reposts itself so callbacks
      // repeat at that period until stop.
      handler.postDelayed(pollTask, 100);
      running = true;
   }
   
   void reset() {
      CtlLogger.log("Sensors", "reset()");
      if (!running) return;
      accel.x = 0;
      accel.y = 0;
      accel.z = 0;
      accel.stale = true;
      gyro.x = 0;
      gyro.y = 0;
      gyro.z = 0;
      gyro.stale = true;
      // Removing the task before reposting keeps a single pollTask chain and makes the next
      // callback come 100 ms after the reset.
      handler.removeCallbacks(pollTask);
      handler.postDelayed(pollTask, 100);
   }
   
   void stop() {
      CtlLogger.log("Sensors", "stop()");
      if (!running) return;
      handler.removeCallbacks(pollTask);
      sensorManager.unregisterListener(this);
      running = false;
   }
   
   private final Runnable pollTask = new Runnable() {
      @Override
      public void run() {
         publish(accel, gyro);
         // The callback receives the live reading objects, which later sensor events overwrite, so
         // a receiver that keeps values must copy them.
         listener.onReadings(accel, gyro);
         handler.postDelayed(this, 100);
      }
   };
   
   private void publish(@NonNull SensorReading a, @NonNull SensorReading g) {
   }
   
   //****************************************
   //* SensorEventListener
   //****************************************
   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }
   
   @Override
   public void onSensorChanged(SensorEvent event) {
      // Linear acceleration in m/s² is divided by -9.806, giving multiples of standard gravity
      // with the sign inverted (19.612 becomes -2.0); gyroscope rates in rad/s are only negated.
      if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
         accel.x = (float)(event.values[0] / -9.806);        // 加速度センサーX軸
         accel.y = (float)(event.values[1] / -9.806);        // 加速度センサーY軸
         accel.z = (float)(event.values[2] / -9.806);        // 加速度センサーZ軸
         accel.stale = false;
      } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
         gyro.x = event.values[0] * -1.0f;         // ジャイロセンサーX軸
         gyro.y = event.values[1] * -1.0f;         // ジャイロセンサーY軸
         gyro.z = event.values[2] * -1.0f;         // ジャイロセンサーZ軸
         gyro.stale = false;
      }
   }
}
