/*
 * Ties an EventBus subscription to a lifecycle: the subscriber is registered on ON_CREATE and, on
 * ON_DESTROY, unregistered along with this observer itself, so a screen needs only to add the
 * observer once in setup.
 */
package com.caldaria.benben.lifecycleObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

/** Registers a subscriber on the bus when its owner is created and unregisters it when the owner is destroyed. */
public class EventBusObserver implements LifecycleEventObserver {
    private final Object subscriber;
    private final EventBus eventBus;

    public EventBusObserver(Object subscriber, EventBus eventBus) {
        this.subscriber = subscriber;
        this.eventBus = eventBus;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The isRegistered check keeps a second ON_CREATE from registering again, since EventBus
        // rejects registering the same subscriber twice.
        if (event == Lifecycle.Event.ON_CREATE && !eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            eventBus.unregister(subscriber);
            // Detaching here drops the lifecycle's reference to this observer, so the destroyed
            // owner's subscriber is not kept alive through it.
            source.getLifecycle().removeObserver(this);
        }
    }
}
