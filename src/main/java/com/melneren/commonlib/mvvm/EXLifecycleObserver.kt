/*
 * Declares UI-thread callbacks bound by annotation to create, resume, pause and destroy events.
 */
package com.melneren.commonlib.mvvm

import android.os.Bundle
import androidx.annotation.UiThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface EXLifecycleObserver : LifecycleObserver {

   @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
   @UiThread
   fun onCreate()

   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   @UiThread
   fun onResume()

   @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
   @UiThread
   fun onPause()

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   @UiThread
   fun onDestroy()

   /**
    * Bound to no event, so callers invoke it themselves; the Bundle may be null.
    */
   @UiThread
   fun restoreState(savedState: Bundle?)
}
