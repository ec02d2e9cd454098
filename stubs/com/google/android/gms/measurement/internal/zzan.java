package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Stand-in for the measurement service's start parameters, which no registry serves. */
public class zzan {
    final Bundle bundle;

    private zzan(Bundle bundle) {
        this.bundle = bundle;
    }

    public static zzan zzc(Bundle bundle) {
        return new zzan(bundle);
    }
}
