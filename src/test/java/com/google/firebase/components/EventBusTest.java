/*
 * Tests the queuing event bus and the analytics connector that subscribes to it. The first test
 * checks three things: events published before the bus is started reach no handler; once it starts
 * they arrive in publish order, each through the executor it was subscribed with; and later events
 * are delivered at once. The last test checks that the connector is created once and that a data
 * collection change published on the bus reaches the measurement object.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.internal.zzbw;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The event bus and the analytics connector that subscribes to it. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void eventsWaitUntilTheBusStartsThenReachTheirHandlersOnTheirExecutors() {
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        // Each executor logs before running its command, so its entry always comes just before the
        // handler's own entry.
        Executor named = command -> {
            log.add("named executor");
            command.run();
        };
        EventBus bus = new EventBus(command -> {
            log.add("default executor");
            command.run();
        });
        bus.subscribe(String.class, named, event -> log.add("text " + event.getPayload()));
        // No executor is given, so the bus uses the one passed to its constructor.
        bus.subscribe(Integer.class, event -> log.add("number " + event.getPayload()));
        bus.publish(new Event<>(String.class, "eins"));
        bus.publish(new Event<>(Integer.class, 2));
        assertTrue(log.isEmpty());

        bus.enablePublishingAndFlushPending();
        // "eins" was published first, so its pair of entries comes first.
        assertEquals(Arrays.asList("named executor", "text eins", "default executor", "number 2"), log);
        log.clear();
        // A second call finds no queue and does nothing, so "drei" is handled during publish
        // itself.
        bus.enablePublishingAndFlushPending();
        bus.publish(new Event<>(String.class, "drei"));
        assertEquals(Arrays.asList("named executor", "text drei"), log);
    }

    @Test(expected = NullPointerException.class)
    public void aNullEventThrows() {
        new EventBus(Runnable::run).publish(null);
    }

    @Test
    public void theConnectorIsSharedAndPassesDataCollectionChangesToMeasurement() {
        Context context = RuntimeEnvironment.getApplication();
        EventBus bus = new EventBus(Runnable::run);
        // The bus is started before the connector subscribes, so the publish below runs the
        // handler at once on this thread through Runnable::run.
        bus.enablePublishingAndFlushPending();
        // This first call builds the shared instance, so this app decides whether a handler is
        // subscribed on bus.
        AnalyticsConnector connector = AnalyticsConnectorImpl.getInstance(new FirebaseApp(true, false), context, bus);
        // A different app and bus still return the first instance.
        assertSame(connector, AnalyticsConnectorImpl.getInstance(new FirebaseApp(false, true), context, new EventBus(Runnable::run)));

        bus.publish(new Event<>(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(true)));
        AppMeasurement measurement = zzbw.zza(context, null).zzkm();
        assertEquals(Collections.singletonList(true), measurement.dataCollectionChanges);
        // The fallback is true, so this passes only if the bundle stored the flag as false.
        assertFalse(measurement.defaults.getBoolean("dataCollectionDefaultEnabled", true));
    }
}
