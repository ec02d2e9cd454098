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
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Analytics connector.
 */
public class AnalyticsConnectorImpl implements AnalyticsConnector {

  /**
   * Shared instance. It is volatile so that the unlocked check in getInstance sees a fully built
   * object, not a partly constructed one.
   */
  private static volatile AnalyticsConnector instance;

  @VisibleForTesting
  final Map<String, Object> a;
  @VisibleForTesting
  private final AppMeasurement measurement;

  private AnalyticsConnectorImpl(AppMeasurement measurement) {
    // Every instance wraps a non-null measurement object, so later calls through it need no null
    // check.
    Preconditions.checkNotNull(measurement);
    this.measurement = measurement;
    this.a = new ConcurrentHashMap<>();
  }

  /**
   * Creates (if necessary) and returns the singleton instance of the {@link AnalyticsConnector}.
   *
   * <p>If the app asks for it, also registers a handler that passes changes of the data
   * collection default on to Analytics.
   */
  @RequiresPermission(allOf = {"android.permission.INTERNET",
      "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
  @KeepForSdk
  public static AnalyticsConnector getInstance(
      FirebaseApp firebaseApp,
      Context context,
      Subscriber subscriber) {
    Preconditions.checkNotNull(firebaseApp);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(subscriber);
    // Fails fast if the context has no application context, before the shared instance is built.
    Preconditions.checkNotNull(context.getApplicationContext());
    // Double-checked locking. Once instance is set, calls skip the lock. Later calls return the
    // first instance and ignore their own app, context and subscriber.
    if (instance == null) {
      synchronized (AnalyticsConnectorImpl.class) {
        if (instance == null) {
          Bundle bundle = new Bundle(1);
          // The handler and the bundle entry are added only when firebaseApp.isDefaultApp() is
          // true. Otherwise the bundle stays empty.
          if (firebaseApp.isDefaultApp()) {
            // Runnable::run makes the handler run on whichever thread the publisher dispatches on,
            // with no hand-off.
            subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run,
               event -> {
                    boolean enabled = event.getPayload().enabled;
                    // This is the same lock held while instance is created. An event that arrives
                    // during creation waits here until instance is assigned below.
                    synchronized (AnalyticsConnectorImpl.class) {
                        ((AnalyticsConnectorImpl) instance).measurement.zzd(enabled);
                    }
                });
            bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
          }
          instance = new AnalyticsConnectorImpl(zzbw.zza(context, zzan.zzc(bundle)).zzkm());
        }
      }
    }
    return instance;
  }
}
