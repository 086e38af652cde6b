/*
 * Wraps a Message so that string values can be added to its data Bundle through chained put calls
 * before msg() hands it back.
 */
package com.helper.stock.runtime;

import android.os.Bundle;
import android.os.Message;

public class MsgWrapper {
    Message msg;

    private MsgWrapper(Message msg){
        this.msg = msg;
    }

    public static MsgWrapper wrap(Message msg){
        return new MsgWrapper(msg);
    }

    /**
     * With a null message nothing is stored and the wrapper is still returned.
     */
    public MsgWrapper put(String key,String value){
        if(msg != null){
            if(msg.getData() != null) msg.getData().putString(key,value);
            else {
                Bundle bundle = new Bundle();
                bundle.putString(key,value);
                msg.setData(bundle);
            }
        }
        return this;
    }

    public Message msg(){
        return msg;
    }
}
