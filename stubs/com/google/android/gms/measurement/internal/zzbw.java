package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;

/**
 * Stand-in for the measurement service's process-wide holder, which no registry serves: the first
 * call makes the one shared instance with its parameters, later calls return it.
 */
public class zzbw {
    private static zzbw instance;
    private final AppMeasurement measurement;

    private zzbw(zzan parameters) {
        measurement = new AppMeasurement(parameters.bundle);
    }

    public static synchronized zzbw zza(Context context, zzan parameters) {
        if (instance == null) {
            instance = new zzbw(parameters);
        }
        return instance;
    }

    public AppMeasurement zzkm() {
        return measurement;
    }
}
