package com.google.firebase.components;

import android.support.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Implementation of {@link Subscriber} and {@link Publisher} that queues published events until
 * {@link #enablePublishingAndFlushPending()} is invoked.
 */
class EventBus implements Subscriber, Publisher {

  private final Executor defaultExecutor;

  /**
   * All access must be guarded by <code>this</code>.
   */
  @GuardedBy("this")
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap = new HashMap<>();
  /**
   * All access must be guarded by <code>this</code>.
   */
  @GuardedBy("this")
  private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

  EventBus(Executor executor) {
    this.defaultExecutor = executor;
  }

  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(
          Event<?> event) {
    ConcurrentHashMap<EventHandler<Object>, Executor> consumers =
        handlerMap.get(event.getType());
    if (consumers == null) {
      return Collections.emptySet();
    }
    return consumers.entrySet();
  }
  /**
   * Dispatches all queued events; once this method is called, published events are no longer
   * queued.
   */
  final void enablePublishingAndFlushPending() {
    // Takes the queue out under the lock and dispatches outside it, so no handler runs while this
    // object is locked.
    Queue<Event<?>> pending = null;
    synchronized (this) {
      if (pendingEvents != null) {
        pending = pendingEvents;
        // From now on the queue is null: later publishes go straight to handlers, and a second call
        // here does nothing.
        pendingEvents = null;
      }
    }
    if (pending != null) {
      for (Event<?> event : pending) {
        // The event is dispatched directly because the queue is gone. Events published by other
        // threads during this loop can be delivered before the remaining queued ones.
        publish(event);
      }
    }
  }

  /**
   * A null event throws. While the queue exists, events are only stored, and no handler sees them
   * until enablePublishingAndFlushPending() runs.
   */
  public void publish(Event<?> event) {
      Preconditions.checkNotNull(event);
      synchronized (this) {
        if (pendingEvents != null) {
          pendingEvents.add(event);
          return;
        }
      }
      // The entry set is live, and it is read outside the lock. A handler added during this loop
      // may or may not get this event.
      for (Map.Entry<EventHandler<Object>, Executor> entry : getHandlers(
          event)) {
        // Each handler runs on the executor it was registered with. How a handler's exception
        // surfaces depends on that executor.
        entry.getValue().execute(() -> ((EventHandler) entry.getKey()).handle(event));
      }
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    // Handlers registered without an executor use the one given to the constructor.
    subscribe(type, defaultExecutor, handler);
  }

  @Override
  public synchronized <T> void subscribe(
      Class<T> type,
      Executor executor,
      EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    // The map for a type is created on its first registration. Registering the same handler again
    // only replaces its executor, so it is not called twice.
    if (!handlerMap.containsKey(type)) {
      handlerMap.put(type, new ConcurrentHashMap<>());
    }
    handlerMap.get(type).put((EventHandler<Object>) handler, executor);
  }
}
