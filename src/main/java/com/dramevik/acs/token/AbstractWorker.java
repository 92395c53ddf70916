/*
 * Base class for background workers that need the secure engine, even when the library has not
 * been set up in the current process.
 */
package com.dramevik.acs.token;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.dramevik.acs.DrarolioSecureEngine;
import com.dramevik.acs.DrarolioSecureFactory;
import com.dramevik.acs.exceptions.application.LibraryContextNotInitializedException;

import config.DeviceConfig;

/**
 * The Abstract worker.
 */
public abstract class AbstractWorker extends Worker {

    /**
     * Input data key whose value is the device configuration as JSON, used to set up the library
     * on demand.
     */
    public static final String CFG_ID = "8500a105";

    public AbstractWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns the engine at once if the library is set up; otherwise parses the configuration from
     * data, initialises the library with the application context and asks again.
     */
    public DrarolioSecureEngine getEngine(Data data) {
        try {
            return DrarolioSecureFactory.secureMacEngine();
        } catch (LibraryContextNotInitializedException e) {
            DrarolioSecureFactory.initLibrary(getApplicationContext(), new Gson().fromJson(data.getString(CFG_ID), DeviceConfig.class));
            return DrarolioSecureFactory.secureMacEngine();
        }
    }
}
