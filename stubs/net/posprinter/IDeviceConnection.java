/* Stand-in for the posprinter SDK (vendor AAR, not served): a connection to one printer. The app calls connect with
 * both listener forms (2 and 3 arguments). */
package net.posprinter;

public interface IDeviceConnection {
    void connect(String address, IPOSListener listener);

    void connect(String address, IConnectListener listener);

    boolean isConnect();

    void close();
}
