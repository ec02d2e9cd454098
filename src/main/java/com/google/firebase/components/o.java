package com.google.firebase.components;

import android.support.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Implementation of {@link com.google.firebase.a.c_2} and {@link com.google.firebase.a.d} that
 * queues published events until {@link #a()} is invoked.
 */
class o implements com.google.firebase.a.c_2, com.google.firebase.a.d {

  private final Executor c;

  /**
   * All access must be guarded by <code>this</code>.
   */
  @GuardedBy("this")
  private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.a.b_2<Object>, Executor>> a = new HashMap<>();
  /**
   * All access must be guarded by <code>this</code>.
   */
  @GuardedBy("this")
  private Queue<com.google.firebase.a.a_2<?>> b = new ArrayDeque<>();

  o(Executor executor) {
    this.c = executor;
  }

  private synchronized Set<Map.Entry<com.google.firebase.a.b_2<Object>, Executor>> b(
          com.google.firebase.a.a_2<?> event) {
    ConcurrentHashMap<com.google.firebase.a.b_2<Object>, Executor> consumers =
        a.get(event.a());
    if (consumers == null) {
      return Collections.emptySet();
    }
    return consumers.entrySet();
  }
  /**
   * Dispatches all queued events; once this method is called, published events are no longer
   * queued.
   */
  final void a() {
    // Takes the queue out under the lock and dispatches outside it, so no handler runs while this
    // object is locked.
    Queue<com.google.firebase.a.a_2<?>> pending = null;
    synchronized (this) {
      if (b != null) {
        pending = b;
        // Once b is null it stays null. Later publishes go straight to handlers, and a second call
        // here does nothing.
        b = null;
      }
    }
    if (pending != null) {
      for (com.google.firebase.a.a_2<?> event : pending) {
        // The event is dispatched directly because b is now null. Events published by other
        // threads during this loop can be delivered before the remaining queued ones.
        a(event);
      }
    }
  }

  /**
   * A null event throws. While the queue exists, events are only stored, and no handler sees them
   * until a() runs.
   */
  public void a(com.google.firebase.a.a_2<?> event) {
      Preconditions.checkNotNull(event);
      synchronized (this) {
        if (b != null) {
          b.add(event);
          return;
        }
      }
      // The entry set is live, and it is read outside the lock. A handler added during this loop
      // may or may not get this event.
      for (Map.Entry<com.google.firebase.a.b_2<Object>, Executor> entry : b(
          event)) {
        // Each handler runs on the executor it was registered with. How a handler's exception
        // surfaces depends on that executor.
        entry.getValue().execute(() -> ((com.google.firebase.a.b_2) entry.getKey()).a(event));
      }
  }

  @Override
  public <T> void a(Class<T> type, com.google.firebase.a.b_2<? super T> handler) {
    // Handlers registered without an executor use the one given to the constructor.
    a(type, c, handler);
  }

  @Override
  public synchronized <T> void a(
      Class<T> type,
      Executor executor,
      com.google.firebase.a.b_2<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    // The map for a type is created on its first registration. Registering the same handler again
    // only replaces its executor, so it is not called twice.
    if (!a.containsKey(type)) {
      a.put(type, new ConcurrentHashMap<>());
    }
    a.get(type).put((com.google.firebase.a.b_2<Object>) handler, executor);
  }
}
