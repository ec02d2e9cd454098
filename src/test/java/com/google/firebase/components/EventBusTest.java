package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.internal.zzbw;
import com.google.firebase.FirebaseApp;
import com.google.firebase.a.a_2;
import com.google.firebase.analytics.connector.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 11 and 12: the event bus and the analytics connector that subscribes to it. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void eventsWaitUntilTheBusStartsThenReachTheirHandlersOnTheirExecutors() {
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        Executor named = command -> {
            log.add("named executor");
            command.run();
        };
        o bus = new o(command -> {
            log.add("default executor");
            command.run();
        });
        bus.a(String.class, named, event -> log.add("text " + event.b()));
        bus.a(Integer.class, event -> log.add("number " + event.b()));
        bus.a(new a_2<>(String.class, "eins"));
        bus.a(new a_2<>(Integer.class, 2));
        assertTrue(log.isEmpty());

        bus.a();
        assertEquals(Arrays.asList("named executor", "text eins", "default executor", "number 2"), log);
        log.clear();
        bus.a();
        bus.a(new a_2<>(String.class, "drei"));
        assertEquals(Arrays.asList("named executor", "text drei"), log);
    }

    @Test(expected = NullPointerException.class)
    public void aNullEventThrows() {
        new o(Runnable::run).a(null);
    }

    @Test
    public void theConnectorIsSharedAndPassesDataCollectionChangesToMeasurement() {
        Context context = RuntimeEnvironment.getApplication();
        o bus = new o(Runnable::run);
        bus.a();
        com.google.firebase.analytics.connector.a_2 connector = b_2.a(new FirebaseApp(true, false), context, bus);
        assertSame(connector, b_2.a(new FirebaseApp(false, true), context, new o(Runnable::run)));

        bus.a(new a_2<>(com.google.firebase.a_2.class, new com.google.firebase.a_2(true)));
        AppMeasurement measurement = zzbw.zza(context, null).zzkm();
        assertEquals(Collections.singletonList(true), measurement.dataCollectionChanges);
        assertFalse(measurement.defaults.getBoolean("dataCollectionDefaultEnabled", true));
    }
}
