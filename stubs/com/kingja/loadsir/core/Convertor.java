/* Stand-in for LoadSir (not served on Maven Central): maps a data value to the status page to show. */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
