/*
 * Lazy singleton around one Context that registers app-internal receivers and sends broadcasts
 * restricted to this package. Every broadcast carries its payload as the string extra "data"; the
 * sendBlueBroadcast overloads target ACTION_BLUETH_SEND, add int extras "control" and "option",
 * and first turn ints or byte arrays into hex strings with ByteUtils. receiverMap remembers which
 * receiver was registered per action so the destroy methods can unregister by action or by
 * receiver. Exceptions inside registering and sending are caught and printed.
 */
package com.dalnolix.adouble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.dalnolix.adouble.utils.ByteUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广播
 */
public class BroadcastManager {

    /**
     * Holds one receiver per action; a later addAction for the same action replaces the entry
     * while the earlier receiver stays registered.
     */
    private final Map<String, BroadcastReceiver> receiverMap;

    private static BroadcastManager instance;
    private final Context mContext;

    private BroadcastManager(Context context) {
        this.mContext = context;
        this.receiverMap = new HashMap<>();
    }

    /**
     * Double-checked lazy creation: only the context from the first call is kept, and the context
     * passed on later calls is ignored.
     */
    public static BroadcastManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BroadcastManager.class) {
                if (instance == null) {
                    instance = new BroadcastManager(context);
                }
            }
        }

        return instance;
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app; if registering throws,
            // the action is not recorded in the map.
            this.mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            this.receiverMap.put(action, receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void addAction(String [] actions,BroadcastReceiver receiver){
        try {
            // One filter holds every action, so the receiver is registered once and then mapped
            // under each action; an empty array registers a filter matching nothing.
            IntentFilter filter = new IntentFilter();
            for(String action:actions){
                filter.addAction(action);
            }
            this.mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            for(String action:actions){
                this.receiverMap.put(action, receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendBroadcast(String action) {
        // Sends an empty string, so receivers always find a non-null "data" extra.
        this.sendBroadcast(action, "");
    }

    public void sendBroadcastWithObj(String action, Object data) {
        this.sendBroadcast(action, data);
    }

    public void sendBroadcast(String action, Object data) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            // setPackage limits delivery to this app's own receivers.
            intent.setPackage(this.mContext.getPackageName());
            // Data travels as its toString(); a null data throws here, is printed, and nothing is
            // sent.
            intent.putExtra("data", data.toString());
            this.mContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendBlueBroadcast(int control, int option) {
        // Same action and extras as the other overloads, with an empty payload.
        this.sendBlueBroadcast("ACTION_BLUETH_SEND", control, option, "");
    }


    public void sendBlueBroadcast(int control, int option, Integer value) {
        // Unboxes outside any try block, so a null value throws NullPointerException to the
        // caller.
        this.sendBlueBroadcast(control, option, value.intValue(), 8);
    }


    public void sendBlueBroadcast(int control, int option, int value) {
        this.sendBlueBroadcast(control, option, value, 8);
    }


    public void sendBlueBroadcast(int control, int option, int value, int bits) {
        // Chooses the hex width from bits: 8, 16 or 32, and any other width falls back to 8-bit
        // formatting, so bits 12 formats like bits 8.
        if (bits == 8)
            this.sendBlueBroadcast("ACTION_BLUETH_SEND", control, option, ByteUtils.intToHex8(value));
        else if (bits == 16)
            this.sendBlueBroadcast("ACTION_BLUETH_SEND", control, option, ByteUtils.intToHex16(value));
        else if (bits == 32)
            this.sendBlueBroadcast("ACTION_BLUETH_SEND", control, option, ByteUtils.intToHex32(value));
        else
            this.sendBlueBroadcast("ACTION_BLUETH_SEND", control, option, ByteUtils.intToHex8(value));
    }


    public void sendBlueBroadcast(int control, int option, int value, int bits, int extra) {
        // Sends only when bits is 32; any other value sends nothing.
        if (bits == 32)
            this.sendBlueBroadcast("ACTION_BLUETH_SEND", control, option, ByteUtils.intToHex32(value, extra));
    }


    public void sendBlueBroadcast(int control, int option, byte[]... parts) {
        // Joins the parts in order starting from an empty array, so calling with no parts sends an
        // empty payload.
        byte[] res = new byte[0];
        for (int i = 0; i < parts.length; i++) {
            res = ByteUtils.concatBytes(res, parts[i]);
        }
        // res is a byte[], so this resolves to the non-varargs byte[] overload instead of calling
        // itself again.
        sendBlueBroadcast(control, option, res);
    }

    public void sendBlueBroadcast(int control, int option, byte[] bytes) {
        this.sendBlueBroadcast("ACTION_BLUETH_SEND", control, option, ByteUtils.bytes2HexStr(bytes));
    }


    public void sendBlueBroadcast(int control, int option, Object data) {
        this.sendBlueBroadcast("ACTION_BLUETH_SEND", control, option, data);
    }


    public void sendBlueBroadcast(String action, int control, int option, Object data) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setPackage(this.mContext.getPackageName());

            // Receivers read control and option as ints and the payload as the string "data".
            intent.putExtra("control", control);
            intent.putExtra("option", option);
            intent.putExtra("data", data.toString());
            this.mContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The map entry is removed, so a later destroy of the same action skips it.
     */
    public void destroy(String action) {
        try {
            if (this.receiverMap != null) {
                BroadcastReceiver receiver = this.receiverMap.remove(action);
                if (receiver != null) {
                    // An IllegalArgumentException from unregistering is only logged.
                    this.mContext.unregisterReceiver(receiver);
                }
            }
        } catch (IllegalArgumentException e) {
            Log.d("Broadcastmanager", e.toString());
        }

    }

    /**
     * Unregisters this receiver itself, for an action that other receivers share, where the map
     * may name another one.
     */
    public void destroy(BroadcastReceiver receiver) {
        try {
            // Drops every map entry that points at this receiver, under any action, before
            // unregistering it.
            this.receiverMap.values().removeIf(r -> r == receiver);
            this.mContext.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Log.d("Broadcastmanager", e.toString());
        }
    }

    public void destroy(String... actions) {
        try {
            if (this.receiverMap != null) {
                for (String str : actions) {
                    // Looks up without removing; the first IllegalArgumentException ends the loop,
                    // so actions after it stay registered.
                    BroadcastReceiver receiver = this.receiverMap.get(str);
                    if (receiver != null) {
                        this.mContext.unregisterReceiver(receiver);
                    }
                }

            }
        } catch (IllegalArgumentException e) {
            Log.d("Broadcastmanager", e.toString());
        }

    }

}
