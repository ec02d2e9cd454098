package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.RequiresPermission;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.internal.zzan;
import com.google.android.gms.measurement.internal.zzbw;
import com.google.firebase.FirebaseApp;
import com.google.firebase.a.d;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Analytics connector.
 */
public class b_2 implements a_2 {

  /**
   * Shared instance. It is volatile so that the unlocked check at 55 sees a fully built object,
   * not a partly constructed one.
   */
  private static volatile a_2 b;

  @VisibleForTesting
  final Map<String, Object> a;
  @VisibleForTesting
  private final AppMeasurement c;

  private b_2(AppMeasurement measurement) {
    // Every instance wraps a non-null measurement object, so later calls through c need no null
    // check.
    Preconditions.checkNotNull(measurement);
    this.c = measurement;
    this.a = new ConcurrentHashMap<>();
  }

  /**
   * Creates (if necessary) and returns the singleton instance of the {@link a_2}.
   *
   * <p>If the app asks for it, also registers a handler that passes changes of the data
   * collection default on to Analytics.
   */
  @RequiresPermission(allOf = {"android.permission.INTERNET",
      "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
  @KeepForSdk
  public static a_2 a(
      FirebaseApp firebaseApp,
      Context context,
      d publisher) {
    Preconditions.checkNotNull(firebaseApp);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(publisher);
    // Fails fast if the context has no application context, before the shared instance is built.
    Preconditions.checkNotNull(context.getApplicationContext());
    // Double-checked locking. Once b is set, calls skip the lock. Later calls return the first
    // instance and ignore their own app, context and publisher.
    if (b == null) {
      synchronized (b_2.class) {
        if (b == null) {
          Bundle bundle = new Bundle(1);
          // The handler and the bundle entry are added only when firebaseApp.d() is true.
          // Otherwise the bundle stays empty.
          if (firebaseApp.d()) {
            // Runnable::run makes the handler run on whichever thread the publisher dispatches on,
            // with no hand-off.
            publisher.a(com.google.firebase.a_2.class, Runnable::run,
               event -> {
                    boolean enabled = event.b().a;
                    // This is the same lock held while b is created. An event that arrives during
                    // creation waits here until b is assigned at 69.
                    synchronized (b_2.class) {
                        ((b_2) b).c.zzd(enabled);
                    }
                });
            bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
          }
          b = new b_2(zzbw.zza(context, zzan.zzc(bundle)).zzkm());
        }
      }
    }
    return b;
  }
}
