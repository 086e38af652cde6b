/*
 * Opens a printer connection by address and reports the result as true or false on the
 * EVENT_CONNECT_STATUS LiveEventBus channel. Each instance keeps only its latest connection.
 */
package com.daldevel.zhongZhu.mvp.helper

import android.text.TextUtils

import com.jeremyliao.liveeventbus.LiveEventBus

import net.posprinter.IDeviceConnection
import net.posprinter.POSConnect

class ConnectBtHelp {
    var curConnect: IDeviceConnection? = null
    /**
     * A null or empty address is ignored. Any earlier connection is closed first, and codes other
     * than 1, 2 and 4 post nothing.
     */
    fun connectBt(address: String?) {
        if (!TextUtils.isEmpty(address)) {
            if (curConnect != null) {
                curConnect!!.close()
            }
            curConnect = POSConnect.createDevice(2)
            curConnect!!.connect(address) { code, msg ->
                when (code) {
                    1 -> {
                        LiveEventBus.get("EVENT_CONNECT_STATUS").post(true)
                    }
                    2, 4 -> {
                        LiveEventBus.get("EVENT_CONNECT_STATUS").post(false)
                    }
                }
            }
        }
    }
}
