/* Stand-in for the posprinter SDK (vendor AAR, not served): label-printer certification. The stand-in printer needs
 * none, so this only checks that a connection is given. */
package net.posprinter.label;

import net.posprinter.IDeviceConnection;

public final class LabelAuthentication {
    private LabelAuthentication() {
    }

    /** Returns whether the printer on connection can be used for labels. */
    public static boolean cert(IDeviceConnection connection) {
        return connection != null && connection.isConnect();
    }
}
