/* Stand-in for RxCache's DynamicKey (io.rx_cache2, not served on Maven Central): the key one cached entry is filed under. */
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
