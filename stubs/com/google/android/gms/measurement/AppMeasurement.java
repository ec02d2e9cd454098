package com.google.android.gms.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Google's measurement service, which no registry serves: it records the defaults it
 * was made with and each data-collection change it is given.
 */
public class AppMeasurement {
    public final Bundle defaults;
    public final List<Boolean> dataCollectionChanges = new CopyOnWriteArrayList<>();

    public AppMeasurement(Bundle defaults) {
        this.defaults = defaults;
    }

    public void zzd(boolean enabled) {
        dataCollectionChanges.add(enabled);
    }
}
