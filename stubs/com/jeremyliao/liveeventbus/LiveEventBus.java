/* Stand-in for LiveEventBus (jeremyliao; the served 1.8.0 is generic and Kotlin cannot infer its type): named event
 * channels on LiveData. An observer gets only the events posted after it registered. */
package com.jeremyliao.liveeventbus;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final Map<String, Channel> CHANNELS = new HashMap<>();

    private LiveEventBus() {
    }

    public static synchronized Observable<Object> get(String key) {
        Channel channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Channel();
            CHANNELS.put(key, channel);
        }
        return channel;
    }

    /** A posted value with its sequence number, so that late observers can skip what came before them. */
    private static final class Event {
        final Object value;
        final int seq;

        Event(Object value, int seq) {
            this.value = value;
            this.seq = seq;
        }
    }

    private static final class Channel implements Observable<Object> {
        private final MutableLiveData<Event> liveData = new MutableLiveData<>();
        private final Map<Observer<Object>, Observer<Event>> wrappers = new HashMap<>();
        private int seq;

        @Override
        public synchronized void post(Object value) {
            Event event = new Event(value, ++seq);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.setValue(event);
            } else {
                // LiveData.postValue coalesces: several posts from background threads before the
                // main thread runs can deliver only the last one, whereas LiveEventBus posts each
                // value to the main thread separately.
                liveData.postValue(event);
            }
        }

        private synchronized Observer<Event> wrap(Observer<Object> observer) {
            final int since = seq;
            Observer<Event> wrapper = event -> {
                if (event.seq > since) {
                    observer.onChanged(event.value);
                }
            };
            wrappers.put(observer, wrapper);
            return wrapper;
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<Object> observer) {
            liveData.observe(owner, wrap(observer));
        }

        @Override
        public void observeForever(@NonNull Observer<Object> observer) {
            liveData.observeForever(wrap(observer));
        }

        @Override
        public synchronized void removeObserver(@NonNull Observer<Object> observer) {
            Observer<Event> wrapper = wrappers.remove(observer);
            if (wrapper != null) {
                liveData.removeObserver(wrapper);
            }
        }
    }
}
