/* Stand-in for the posprinter SDK (vendor AAR, not served): connection status listener, (code, connection info,
 * message) form. Codes as in IPOSListener. */
package net.posprinter;

public interface IConnectListener {
    void onStatus(int code, String connInfo, String msg);
}
