/* Stand-in for the posprinter SDK (vendor AAR, not served): connection status listener, (code, message) form.
 * Codes: POSConnect.CONNECT_SUCCESS 1, CONNECT_FAIL 2, CONNECT_INTERRUPT 4. */
package net.posprinter;

public interface IPOSListener {
    void onStatus(int code, String msg);
}
