package com.daldevel.zhongZhu.mvp.model.entry;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth printer found by the scan: the device with its shown name, MAC address and whether
 * it is already paired.
 */
public class PrintBean {
    private BluetoothDevice device;
    private String name;
    private String mac;
    private boolean matching;

    public PrintBean(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean isMatching() {
        return matching;
    }

    public void setMatching(boolean matching) {
        this.matching = matching;
    }
}
