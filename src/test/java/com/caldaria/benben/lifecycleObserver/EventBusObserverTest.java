/*
 * Checks that the lifecycle observer ties event bus registration to the owner's lifecycle. The
 * object is registered once the owner is created and unregistered once it is destroyed.
 */
package com.caldaria.benben.lifecycleObserver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.caldaria.benben.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusObserverTest {

    /**
     * A minimal lifecycle owner whose state the test steps by hand through its registry. It
     * carries a subscriber method because EventBus refuses to register an object that has none.
     */
    public static class Screen implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }

        @Subscribe
        public void onEvent(EventBusBean event) {
        }
    }

    @Test
    public void registersWhileTheOwnerLives() {
        // A bus built here keeps the check apart from the default bus.
        EventBus bus = EventBus.builder().build();
        Screen screen = new Screen();
        screen.getLifecycle().addObserver(new EventBusObserver(screen, bus));
        // Adding the observer does not register the screen by itself, because the owner is still
        // in its initial state.
        assertFalse(bus.isRegistered(screen));

        screen.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        assertTrue(bus.isRegistered(screen));

        screen.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertFalse(bus.isRegistered(screen));
    }
}
