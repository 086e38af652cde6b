/* Stand-in for LiveEventBus (jeremyliao; the served 1.8.0 is generic and Kotlin cannot infer its type): one event
 * channel. post delivers to the observers registered so far (not to later ones), on the main thread. */
package com.jeremyliao.liveeventbus.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface Observable<T> {
    void post(T value);

    void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);

    void observeForever(@NonNull Observer<T> observer);

    void removeObserver(@NonNull Observer<T> observer);
}
