/* Stand-in for the posprinter SDK (vendor AAR, not served); a device stand-in for a Bluetooth label printer:
 * connecting succeeds when Bluetooth is on and the address is a valid Bluetooth MAC, else fails; the status
 * comes on the main thread, as the SDK reports it asynchronously. */
package net.posprinter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class POSConnect {
    public static final int DEVICE_TYPE_BLUETOOTH = 2;
    public static final int CONNECT_SUCCESS = 1;
    public static final int CONNECT_FAIL = 2;
    public static final int CONNECT_INTERRUPT = 4;

    private static Context appContext;

    private POSConnect() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static IDeviceConnection createDevice(int deviceType) {
        return new BluetoothPrinter();
    }

    private static final class BluetoothPrinter implements IDeviceConnection {
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean connected;

        @Override
        public void connect(String address, IPOSListener listener) {
            connect(address, (code, connInfo, msg) -> listener.onStatus(code, msg));
        }

        @Override
        public void connect(String address, IConnectListener listener) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            boolean ok = appContext != null && adapter != null && adapter.isEnabled()
                    && address != null && BluetoothAdapter.checkBluetoothAddress(address);
            connected = ok;
            main.post(() -> listener.onStatus(ok ? CONNECT_SUCCESS : CONNECT_FAIL, address,
                    ok ? "connected" : "connect failed"));
        }

        @Override
        public boolean isConnect() {
            return connected;
        }

        @Override
        public void close() {
            connected = false;
        }
    }
}
