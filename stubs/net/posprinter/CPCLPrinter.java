/* Stand-in for the posprinter SDK (vendor AAR, not served); a device stand-in for a CPCL label printer: builds the
 * CPCL text of a label and, on addPrint, "prints" it when the connection is up by recording it, so a run can read
 * what was printed (getPrintedLabels). */
package net.posprinter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CPCLPrinter {
    private static final List<String> PRINTED = Collections.synchronizedList(new ArrayList<>());

    private final IDeviceConnection connection;
    private final StringBuilder label = new StringBuilder();

    public CPCLPrinter(IDeviceConnection connection) {
        this.connection = connection;
    }

    /** The labels printed so far, oldest first. */
    public static List<String> getPrintedLabels() {
        return new ArrayList<>(PRINTED);
    }

    /** Starts a label height dots high, printed qty times. */
    public CPCLPrinter initializePrinter(int height, int qty) {
        label.setLength(0);
        label.append("! 0 200 200 ").append(height).append(' ').append(qty).append("\r\n");
        return this;
    }

    /** CENTER, LEFT or RIGHT for the lines that follow. */
    public CPCLPrinter addAlign(String align) {
        label.append(align).append("\r\n");
        return this;
    }

    /** command is TEXT (or a rotated T90/T180/T270), font the CPCL font number. */
    public CPCLPrinter addText(int x, int y, String command, String font, String content) {
        label.append(command).append(' ').append(font).append(" 0 ").append(x).append(' ').append(y)
                .append(' ').append(content).append("\r\n");
        return this;
    }

    /** Magnifies the text that follows by width x height. */
    public CPCLPrinter setMag(int width, int height) {
        label.append("SETMAG ").append(width).append(' ').append(height).append("\r\n");
        return this;
    }

    public CPCLPrinter addQRCode(int x, int y, int model, int unitWidth, String data) {
        label.append("B QR ").append(x).append(' ').append(y).append(" M ").append(model).append(" U ")
                .append(unitWidth).append("\r\nMA,").append(data).append("\r\nENDQR\r\n");
        return this;
    }

    public CPCLPrinter addPrint() {
        label.append("PRINT\r\n");
        if (connection != null && connection.isConnect()) {
            PRINTED.add(label.toString());
        }
        label.setLength(0);
        return this;
    }

    /** Reports 0 (ready) when the printer is connected, else -1 (no answer), on the main thread. */
    public void printerStatus(IStatusCallback callback) {
        int status = connection != null && connection.isConnect() ? 0 : -1;
        new Handler(Looper.getMainLooper()).post(() -> callback.receive(status));
    }
}
