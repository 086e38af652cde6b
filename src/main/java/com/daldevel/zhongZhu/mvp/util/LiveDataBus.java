/*
 * Holds one shared BusLiveData per key in a singleton map, created the first time with() is asked
 * for that key. BusLiveData counts its setValue calls. Each observer it registers is wrapped in a
 * FreshObserver that records the count at subscription time. So the value already held when
 * subscribing is not delivered, and only later sets reach the observer.
 */
package com.daldevel.zhongZhu.mvp.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * In-process message bus keyed by name ("work_in_finish", "OPEN_CAMERA", "pro_detail_tab", ...).
 * An observer only receives values set after it subscribed, so opening a screen again does not
 * replay an old message.
 */
public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    /**
     * No entry is ever removed, and every caller of one key shares the same instance, whatever
     * type it passes.
     */
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads asking for a new key at once get the same instance instead of
     * each putting its own.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        BusLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new BusLiveData<>();
            bus.put(key, data);
        }
        // The type argument is not checked, so agreeing on one value type per key is up to the
        // callers.
        return (MutableLiveData<T>) data;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        /**
         * Starts at 0 and grows by one per setValue; FreshObserver compares its seen value against
         * it.
         */
        private int version;
        private final Map<Observer<? super T>, Observer<T>> foreverWrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            // Incremented before dispatch so wrappers created earlier see a version above their
            // seen value during this dispatch.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, new FreshObserver<>(this, observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            FreshObserver<T> wrapper = new FreshObserver<>(this, observer);
            // Keyed by the caller's observer so removeObserver can find and unregister the
            // wrapper.
            foreverWrappers.put(observer, wrapper);
            super.observeForever(wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<T> wrapper = foreverWrappers.remove(observer);
            if (wrapper != null) {
                super.removeObserver(wrapper);
            } else {
                super.removeObserver(observer);
            }
        }
    }

    /**
     * Passes a value on only when it was set after the last one this observer saw.
     */
    private static class FreshObserver<T> implements Observer<T> {
        private final BusLiveData<?> data;
        private final Observer<? super T> target;
        private int seen;

        FreshObserver(BusLiveData<?> data, Observer<? super T> target) {
            this.data = data;
            this.target = target;
            // If three values were set before subscribing, seen is 3; the replay of the held value
            // is dropped and the next set (version 4) is delivered.
            this.seen = data.version;
        }

        @Override
        public void onChanged(T value) {
            if (data.version > seen) {
                seen = data.version;
                target.onChanged(value);
            }
        }
    }
}
