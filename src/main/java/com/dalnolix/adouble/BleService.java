/*
 * Runs an Android Service that keeps one Bluetooth LE link through the Ble library, turning
 * commands into frames and device replies into app state. Requests arrive as ACTION_BLUETH_SEND
 * broadcasts and are framed in one of three layouts chosen by type. Each frame is either written
 * at once or queued in sendTaskQueen, whose head is written up to three times, a second apart,
 * until parseMessage sees a matching reply. After notifications start and the MTU step settles,
 * connectSuccess resets the queue and sends a first request. During the sync, replies store values
 * in InitializedEntity and request the next item, while forNumber, allData, nowPreset and loading
 * mark the position.
 */
package com.dalnolix.adouble;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAliPayStyle;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.NewLoopPlayBean;
import com.dalnolix.adouble.bean.PlayLoopBean;
import com.dalnolix.adouble.ble.BleChangeCallback;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.utils.ByteArraySplit;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.MyArrayUtils;
import com.dalnolix.adouble.utils.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import util.Config;
import util.LocaleManager;

public class BleService extends Service {
    public static final String TAG = "BleService";

    /**
     * Device state shared with the rest of the app. Every disconnect path removes the singleton
     * and fetches a fresh instance, so the next connection begins with a new InitializedEntity
     * rather than the cached names, presets and flags.
     */
    private InitializedEntity initializedEntity;
    /**
     * Created from this while the service object is being built, before onCreate runs.
     * registerBroadcastManager attaches the receiver to it, and its sendBlueBroadcast and
     * sendBroadcast calls carry device requests and UI updates.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);

    /**
     * The same array is passed to destroy in unRegisterBroadcastManager, so any action added here
     * is also removed on shutdown.
     */
    private final String[] broadcastActions = {"ACTION_BLUETH_SEND", "ACTION_INIT_DATA", "ACTION_DEVICE_VERSION"};
    /**
     * Created lazily in connect, so it stays null until the first connect call. onDestroy releases
     * it only if it was created.
     */
    private Ble<BleDevice> ble;
    private BleDevice bleDevice;
    /**
     * Holds "disconnected", "connecting" or "connected" and is written by connectCallback and
     * disConnect. _sendData drops frames while it is "disconnected", and disConnect picks its
     * cleanup branch from it.
     */
    private String connectStatus = "disconnected";
    /**
     * onConnectFailed reconnects only while this is above 1, counting it down each time. With the
     * starting value 1, the first failure goes straight to the failure toast.
     */
    private int reconnectCount = 1;
    private EQManager eqManager;
    private Context context;
    /**
     * Filled from onServicesDiscovered by a post to the main looper.
     */
    private final List<BluetoothGattService> gattServices = new ArrayList<>();
    /**
     * Frames waiting to be written, in send order. The head is the frame in flight and leaves only
     * when a matching reply arrives or its retries run out. Timer tasks reach sendData only
     * through handler.
     */
    ArrayList<byte[]> sendTaskQueen = new ArrayList<>();
    /**
     * True from the moment _sendData starts writing a head frame until one of three things
     * happens: parseMessage accepts its reply, the runnable gives up outside sync, or
     * connectSuccess resets it. While it is true, new frames are only appended to the queue.
     */
    boolean isSending = false;
    /**
     * Makes connectSuccess run once per connection, even though both the 2 s fallback timer and
     * the MTU callback may try. connect and the "connecting" state clear it for the next attempt.
     */
    private boolean isSetMTU = false;
    /**
     * Largest frame part _sendData treats as one write; 250 is also the MTU requested. After
     * negotiation it becomes the reported mtu on the substring-matched path in onNotifySuccess, or
     * mtu minus 6 on the other path. It stays 250 if the fallback timer wins. Example: an mtu of
     * 247 gives 241 on the second path.
     */
    private int subpackageSize = (int) 250;
    /**
     * Receives the bytes beyond subpackageSize when _sendData meets a longer frame.
     */
    private byte[] subpackageData;
    /**
     * Index of the preset whose data is being read. It is taken from byte 5 of preset and effect
     * replies and passed as the preset argument of the next request.
     */
    private int forNumber = 0;
    /**
     * Preset reached by the PRESET_POSITION walk. It is reset to 0 when the walk starts and
     * incremented after each preset is closed, either in isYiFeng or in the DEVICE_LOOP_DRUMMER
     * reply.
     */
    private int nowPreset = 0;
    /**
     * Index into the current preset's pedal list whose parameter reply is expected next. The
     * effect branches of parseMessage write into pedals.get(allData) and advance it; setData moves
     * it past pedals without an effect id.
     */
    private int allData = 0;
    /**
     * Frame being assembled from notification pieces. parseMessage replaces it or appends to it,
     * and setRevoke reports it as hex.
     */
    private byte[] res;
    private final IBinder mbinder = new BleBinder();

    /**
     * Pedal index at which setData stops the ordinary per-pedal reads. It is 7 by default and 11
     * for names and versions that the SYSTEM_VERSION reply maps to the larger layout.
     */
    private int effectNum = 7;
    /**
     * Number of bytes in a PRESET_POSITION reply that list the pedal order. Each byte yields two
     * pedals, so 4 bytes give 8 pedals and 6 give 12.
     */
    private int effectSize = 4;

    /**
     * Registers the broadcast receiver once per service instance. Connecting is left to
     * onStartCommand, which has the device to use.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        registerBroadcastManager();
    }

    /**
     * Runs on every start. It refreshes the singletons and the device from InitializedEntity,
     * starts a connect when a device is stored, and then applies the language saved by
     * LocaleManager.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initializedEntity = InitializedEntity.getInstance(this);
        bleChangeCallback = new BleChangeCallback(this);
        eqManager = EQManager.getInstance(this);
        bleDevice = initializedEntity.getBleDevice();
        context = this;
        if (bleDevice != null) {
            connect(bleDevice);
        } else {
            MyLog.e("bleDevice为空");
        }
        // The saved language becomes the JVM default locale and the service configuration. context
        // is then replaced by a configuration context, so strings later read through context, such
        // as toast texts and metronome titles, use that language. The connect call above is
        // started before this swap.
        String language = LocaleManager.getLanguage(this);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        // 更新配置
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // 更新context

        context = context.createConfigurationContext(configuration);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Unregisters first so no new send request arrives during teardown, then disconnects and
     * releases the Ble instance if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcastManager();
        disConnect();
        if (ble != null) {
            ble.released();
        }
    }


    /**
     * Every bind receives the same BleBinder instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mbinder;
    }

    /**
     * getInstance hands the service object itself to bound clients, which then call its public
     * methods such as isConnect, getConnectStatus and getBleDevice directly.
     */
    public class BleBinder extends Binder {
        public BleService getInstance() {
            return BleService.this;
        }
    }


    /**
     * Dispatches the three actions. A send request is framed and sent, an init request asks for
     * GET_INIT_DATA, and a version action only rewrites the text of the current toast view.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if ("ACTION_BLUETH_SEND".equals(action)) {
                    sendData(intent);
                } else if ("ACTION_INIT_DATA".equals(action)) {
                    MyLog.e("Config.ACTION_INIT_DATA");
                    getInitData();
                } else if ("ACTION_DEVICE_VERSION".equals(action)) {
                    // Looks up R.id.text in whatever view ToastUtils currently holds, such as the
                    // custom layout set by showToast. When that view has no such child, nothing
                    // changes.
                    TextView viewById = ToastUtils.getView().findViewById(R.id.text);
                    if (viewById != null) {
                        viewById.setText(initializedEntity.getDeviceName() + " " + BleService.this.context.getResources().getString(R.string.connect_success));
                    }
                }
            }
        });
    }

    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * 连接蓝牙
     *
     * @param bleDevice
     */
    private void connect(BleDevice bleDevice) {
        // Cleared here so the next MTU callback or fallback timer may run connectSuccess.
        // connectCallback then receives every state change of this attempt.
        isSetMTU = false;
        if (bleDevice != null) {
            if (ble == null) {
                ble = Ble.getInstance();
            }
            ble.connect(bleDevice, connectCallback);
        }
    }

    /**
     * Cleans up according to connectStatus. A connected link is disconnected and its polling timer
     * stopped, and a pending connect is cancelled. In any other state the same steps run inside a
     * try, so a failing step ends the cleanup quietly. Every branch stops the retry runnable,
     * zeroes retryCount and replaces InitializedEntity.
     */
    public void disConnect() {
        if (connectStatus == "connected") {
            if (bleDevice != null) {
                ble.disconnect(bleDevice);
            }
            if (timer1 != null) {
                timer1.cancel();
                timer1.purge();
            }
            retryCount=0;
            handler.removeCallbacks(runnable);
            connectStatus = "disconnected";
            // Dropping the singleton discards the cached device data, so a later connection starts
            // from a new InitializedEntity.
            InitializedEntity.removeInstance();
            initializedEntity = InitializedEntity.getInstance(this);
            MyLog.e("断开连接");
        } else if (connectStatus == "connecting") {
            ble.cancelCallback(connectCallback);
            if (bleDevice != null) {
                ble.cancelConnecting(bleDevice);
            }
            handler.removeCallbacks(runnable);
            retryCount=0;
            connectStatus = "disconnected";
            InitializedEntity.removeInstance();
            initializedEntity = InitializedEntity.getInstance(this);
        } else {
            // Reached for "disconnected" and for any other status value. The timer, retry runnable
            // and entity are reset even when no link exists.
            try {
                if (timer1 != null) {
                    timer1.cancel();
                    timer1.purge();
                }
                handler.removeCallbacks(runnable);
                retryCount=0;
                if (bleDevice != null) {
                    ble.disconnect(bleDevice);
                }
                ble.cancelCallback(connectCallback);
                InitializedEntity.removeInstance();
                initializedEntity = InitializedEntity.getInstance(this);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Control and option are read with -32768 as the default for a missing extra, and a frame is
     * built only when both are present. The data extra is an optional hex string, passed on
     * unchanged.
     */
    private void sendData(Intent intent) {
        int controls = intent.getIntExtra("control", -32768);
        int options = intent.getIntExtra("option", -32768);
        String data = intent.getStringExtra("data");

        if (controls != -32768 && options != -32768) {
            sendData(controls, options, data);
        }

    }

    /**
     * Builds the frame for the current device type and chooses between a direct write and the
     * acknowledged queue. Type 2 uses formatDataToBytes, type 1 uses formatDataToBytes1, and any
     * other type uses formatDataToBytes2; onNotifySuccess sets that other type to 3.
     */
    private void sendData(int command, int options, String... data) {
        byte[] bytes;
        if (type == 2) {
            bytes = formatDataToBytes(command, options, data);
        } else if (type == 1) {
            bytes = formatDataToBytes1(command, options, data);
        } else {
            bytes = formatDataToBytes2(command, options, data);
        }

        // The route is picked from the low seven bits of command, the control of this frame.
        // Frames routed to send() skip
        // the queue: there is no duplicate check, no ack wait and no retry timer. Everything else
        // goes through _sendData.
        int control = command & 0x7F;
        // For DEVICE_SYSTEM, only the listed options are written directly. Every other
        // DEVICE_SYSTEM option is queued and waits for its reply.
        if (control == EnumControl.DEVICE_SYSTEM.getCode()) {
            if (options == EnumOptions.DATA_03.getCode()
                    || options == EnumOptions.DATA_06.getCode()
                    || options == EnumOptions.DATA_07.getCode()
                    || options == EnumOptions.DATA_09.getCode()
                    || options == EnumOptions.DATA_12.getCode()
                    || options == EnumOptions.DATA_13.getCode()
                    || options == EnumOptions.DATA_14.getCode()
                    || options == EnumOptions.DATA_15.getCode()
                    || options == EnumOptions.DATA_10.getCode()
            )
            {
                send(ble, bleDevice, bytes);
                return;
            }
        } else if (control == EnumControl.DEVICE_LOOP_DRUMMER.getCode()) {
            // Only DATA_04 of the loop drummer control bypasses the queue; its other options are
            // queued.
            if (options == EnumOptions.DATA_04.getCode())
            {
                send(ble, bleDevice, bytes);
                return;
            }
        } else if (control == EnumControl.DEVICE_NOTCH.getCode()) {
            // For notch and equalizer controls, every option except DATA_00 is written directly.
            // DATA_00, which the preset walk uses to read a pedal's parameters, is queued.
            if (options != EnumOptions.DATA_00.getCode())
            {
                send(ble, bleDevice, bytes);
                return;
            }
        } else if (control == EnumControl.DEVICE_EQUALIZER.getCode()) {
            if (options != EnumOptions.DATA_00.getCode())
            {
                send(ble, bleDevice, bytes);
                return;
            }
        } else {
            // Here the full command, bit 7 included, is compared with the effect and EQ codes,
            // unlike the masked control used in the branches above.
            if (command == EnumControl.MAIN_EQ.getCode()
                    || command == EnumControl.MIC_EQ.getCode()
                    || command == EnumControl.NOTCH_EQ.getCode()
                    || command == EnumControl.COMPRESS_EFFECT.getCode()
                    || command == EnumControl.REVERB_EFFECT.getCode()
                    || command == EnumControl.MIC_REVERB_EFFECT.getCode()
                    || command == EnumControl.CHROUS_EFFECT.getCode()
                    || command == EnumControl.DELAY_EFFECT.getCode()) {
                send(ble, bleDevice, bytes);
                return;
            }
        }
        // All remaining frames enter the queue as new entries, with retry false, so they are
        // subject to the duplicate test.
        _sendData(bytes, false);
    }

    /**
     * Set by send from byte 2 of each frame written, queued or direct, and compared by
     * parseMessage with each reply to recognise the ack. The byte is stored sign-extended: command
     * 0x86 becomes -122.
     */
    private int controls = 0;
    /**
     * Low seven bits of controls. For -122 this is 6, which equals the masked control of a reply
     * carrying either 0x86 or 0x06.
     */
    private int controls1 = 0;

    /**
     * Builds the type 3 frame: two header bytes, command, option, two length bytes from
     * short2BytesHigh, the data, and the two header bytes again in reverse order as a trailer.
     * There is no checksum. The length is data plus 8, so 3 data bytes give an 11-byte frame.
     */
    private static byte[] formatDataToBytes2(int command, int option, String... data) {

        // Only the first of the data strings is used; a call without data encodes an empty string.
        String dataStr = (data.length == 0) ? "" : data[0];
        byte[] dataBytes = ByteUtils.hexStr2Bytes(dataStr);

        int dataSize = dataBytes.length;
        byte[] sizeBytes = ByteUtils.short2BytesHigh((short) dataSize);

        // 构造有效载荷
        byte[] framePayload = new byte[dataSize + 2 + 6];

        // 组装有效载荷
        framePayload[0] = Config.DATA_HEADER[0];
        // Bytes 2 and 3 keep only the low eight bits of command and option, so a value above 255
        // is truncated.
        framePayload[1] = Config.DATA_HEADER[1];
        framePayload[2] = (byte) command;
        framePayload[3] = (byte) option;
        framePayload[4] = sizeBytes[0];
        framePayload[5] = sizeBytes[1];
        ByteUtils.byteToInt(framePayload[2]);
        ByteUtils.byteToInt(framePayload[3]);
        ByteUtils.byteToInt(framePayload[4]);
        ByteUtils.byteToInt(framePayload[5]);
        for (int i = 0; i < dataSize; i++) {
            framePayload[i + 6] = dataBytes[i];
            ByteUtils.byteToInt(framePayload[i + 6]);
        }
        // The trailer mirrors the header, so header[1] comes before header[0].
        framePayload[dataSize + 6] = Config.DATA_HEADER[1];
        framePayload[dataSize + 7] = Config.DATA_HEADER[0];
        return framePayload;
    }

    /**
     * Builds the type 1 frame: header, command, option, one length byte, the data and one checksum
     * byte, for data plus 6 bytes. The checksum is the low byte of the sum of every byte from
     * index 2 to the last data byte. Example: command 0x06, option 0x01 and one data byte 0x05
     * give length 1 and sum 6+1+1+5 = 13, so the last byte is 0x0D.
     */
    private static byte[] formatDataToBytes1(int command, int option, String... data) {
        long checksum = 0;
        String dataStr = (data.length == 0) ? "" : data[0];
        byte[] dataBytes = ByteUtils.hexStr2Bytes(dataStr);

        int dataSize = dataBytes.length;

        // 构造有效载荷
        byte[] framePayload = new byte[dataSize + 6];

        // 组装有效载荷
        framePayload[0] = Config.DATA_HEADER[0];
        framePayload[1] = Config.DATA_HEADER[1];
        framePayload[2] = (byte) command;
        framePayload[3] = (byte) option;
        // The length is cast to one byte, so data longer than 255 bytes wraps; 300 bytes would be
        // recorded as 44.
        framePayload[4] = (byte) dataSize;
        checksum += ByteUtils.byteToInt(framePayload[2])
                + ByteUtils.byteToInt(framePayload[3])
                + ByteUtils.byteToInt(framePayload[4]);
        for (int i = 0; i < dataSize; i++) {
            framePayload[i + 5] = dataBytes[i];
            checksum += (ByteUtils.byteToInt(framePayload[i + 5]));
        }

        // Only the low eight bits of the running sum survive the cast, matching the one-byte test
        // in dataIntegrityVerifier.
        framePayload[dataSize + 5] = (byte) checksum;
        return framePayload;
    }

    /**
     * 发送蓝牙数据
     *
     * @param ble
     * @param bleDevice
     * @param bytes
     */
    private void send(Ble<BleDevice> ble, BleDevice bleDevice, byte[] bytes) {
        // These fields hold the command of the most recent write of either kind, not necessarily
        // of the queue head, and parseMessage compares replies with them.
        controls = bytes[2];
        controls1 = controls & 0x7F;
        Log.e(TAG, "sendData string: " + ByteUtils.toHexString(bytes));
        try {
            // The whole frame goes into a single ble.write, whatever its length. Any exception
            // thrown by the call is swallowed below.
            ble.write(bleDevice, bytes, new BleWriteCallback<BleDevice>() {
                // The flag belongs to this callback object, so each call of send allows at most
                // one immediate rewrite after a failure.
                private boolean rewritten = false;

                // Success only logs the retry count and the queue. The queue head is removed only
                // by a matching reply in parseMessage or by the runnable giving up.
                @Override
                public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                    MyLog.e("retryCount：" + retryCount);
                    MyLog.e(GsonUtils.toJson(ByteUtils.toHexListString(sendTaskQueen)));
                }

                @Override
                public void onWriteFailed(BleDevice device, int failType) {
                    Log.e(TAG, "onWriteFailed：" + failType);
                    // A failed write sends the same bytes again once, straight away.
                    if (!rewritten) {
                        rewritten = true;
                        ble.write(bleDevice, bytes, this);
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * 判断数据是否在发送队列，已发送队列的数据不能重复发送
     *
     * @param bytes
     */
    private void _sendData(byte[] bytes, boolean retry) {
        //判断是否在连接状态
        if (connectStatus.equals("disconnected")) {
            // The frame is dropped rather than queued, so requests made while disconnected are not
            // replayed after reconnecting.
            ToastUtils.show("当前设备未连接");
            return;
        }
        // A new frame that is byte-for-byte equal to one already queued is discarded. For example,
        // the same request issued twice before the first reply is sent once. Retries skip this
        // test because the frame is itself the head.
        if (!retry) {
            for (byte[] byteArr : sendTaskQueen) {
                if (Arrays.equals(byteArr, bytes)) {
                    return;
                }
            }
        }
        // While a head frame is in flight, the new frame only waits. An ack in parseMessage or the
        // runnable giving up starts the next one.
        if (isSending) {
            sendTaskQueen.add(bytes);
            return;
        }
        // With nothing in flight but older frames still listed, the new frame waits behind them
        // instead of jumping ahead.
        if (!retry) {
            if (!sendTaskQueen.isEmpty()) {
                sendTaskQueen.add(bytes);
                return;
            }
        }
        // Only a new frame is appended. A retry passes in the existing head, which must not be
        // added a second time.
        if (!retry) {
            sendTaskQueen.add(bytes);
        }
        isSending = true;
        if (bytes.length > subpackageSize) {
            subpackageData = ByteUtils.sliceBytes(bytes, subpackageSize, bytes.length - subpackageSize);
            bytes = ByteUtils.sliceBytes(bytes, 0, subpackageSize);
        }
        // Each started frame gets a fresh count of three writes. Posting the runnable performs the
        // first write on handler's thread.
        retryCount = 0;
        handler.post(runnable);
    }

    /**
     * Number of writes of the current head so far. The runnable compares it with 3; an ack, a
     * disconnect or the start of a new head resets it to 0.
     */
    private int retryCount = 0;
    /**
     * Built with the no-argument constructor while the service object is created, so it is bound
     * to the main thread's looper. The retry runnable and the timer tasks in this class post their
     * work to it.
     */
    Handler handler = new Handler();
    /**
     * Writes the queue head, then schedules itself one second later, until three writes have gone
     * out. Trace: the first run writes and sets retryCount to 1, and the next two runs bring it to
     * 3. The fourth run, about three seconds after the first write, takes the give-up branch.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (retryCount < 3) {
                // The queue can be emptied while a retry is pending, for example by connectSuccess
                // clearing it, so the loop stops with the count reset.
                if (sendTaskQueen.isEmpty()) {
                    retryCount = 0;
                    handler.removeCallbacks(runnable);
                    return;
                }
                try {
                    send(ble, bleDevice, sendTaskQueen.get(0));
                    handler.postDelayed(this,1000);
                    retryCount++;
                } catch (Exception e){}

            } else {
                MyLog.e("sendTaskQueen::::" + GsonUtils.toJson(sendTaskQueen));
                // During the type 1 sync, three unanswered writes abort the sync. The device is
                // asked to recover, and loadingFail carries the head's hex. isSending stays true,
                // so later frames only pile up until connectSuccess resets the queue. The recover
                // request uses (code + 128) & 0xFF, which sets bit 7: a code of 0x06 becomes 0x86.
                if (isSync) {
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xFF, EnumOptions.SYSTEM_RECOVER.getCode(), 0x5A);
                    ToastUtils.show("连接出现异常，请返回重试");
                    if (!sendTaskQueen.isEmpty()) {
                        broadcastManager.sendBroadcast("loadingFail", ByteUtils.toHexString(sendTaskQueen.get(0)));
                        handler.removeCallbacks(runnable);
                    }
                } else {
                    // Outside sync the head is dropped. The next frame, already in the list, is
                    // started with retry true, so the duplicate test does not reject it as a copy
                    // of itself and it is not appended again.
                    isSending = false;
                    if (!sendTaskQueen.isEmpty()) {
                        byte[] remove = sendTaskQueen.get(0);
                        sendTaskQueen.remove(0);
                    }
                    try {
                        if (!sendTaskQueen.isEmpty()) {
                            _sendData(sendTaskQueen.get(0), true);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    };

    /**
     * Builds the type 2 frame: header, command, option, two length bytes, the data, then two
     * checksum bytes, for data plus 8 bytes. The checksum sums every byte from index 2 through the
     * last data byte and is packed with short2BytesLower. dataIntegrityVerifier checks replies the
     * same way when bit is 2.
     */
    private byte[] formatDataToBytes(int command, int option, String... data) {
        String dataStr = (data.length == 0) ? "" : data[0];
        byte[] dataBytes = ByteUtils.hexStr2Bytes(dataStr);
        int dataSize = dataBytes.length;
        byte[] sizeBytes = ByteUtils.short2BytesLower((short) dataSize);
        byte[] framePayload = new byte[dataSize + 2 + 6];
        framePayload[0] = Config.DATA_HEADER[0];
        framePayload[1] = Config.DATA_HEADER[1];
        framePayload[2] = (byte) command;
        framePayload[3] = (byte) option;
        framePayload[4] = sizeBytes[0];
        framePayload[5] = sizeBytes[1];
        long checksum = ByteUtils.byteToInt(framePayload[2])
                + ByteUtils.byteToInt(framePayload[3])
                + ByteUtils.byteToInt(framePayload[4])
                + ByteUtils.byteToInt(framePayload[5]);
        for (int i = 0; i < dataSize; i++) {
            framePayload[i + 6] = dataBytes[i];
            checksum += (ByteUtils.byteToInt(framePayload[i + 6]));
        }
        // The sum is cast to a short before packing, so only sums above 65535 lose bits.
        byte[] checksumBytes = ByteUtils.short2BytesLower((short) checksum);
        framePayload[dataSize + 6] = checksumBytes[0];
        framePayload[dataSize + 7] = checksumBytes[1];

        return framePayload;
    }

    /**
     * @param resArr
     * @param bit    1|2
     * @return
     * @title: 校验数据完整性
     */
    private boolean dataIntegrityVerifier(byte[] resArr, int bit) {
        //数据总长度
        int arrLen = resArr.length;
        //计算的校验值
        long checkSum = 0;
        // 累加校验和
        for (int i = 2; i < arrLen - bit; i++) {
            // Sums the bytes from index 2 up to, but not including, the last bit bytes, which hold
            // the checksum. parseMessage passes type as bit, so type 1 frames are checked against
            // one byte and type 2 frames against two. Example with bit 1: the bytes 06 01 01 05 0D
            // after the header sum to 13 before the last byte, which is 0x0D, so the frame passes.
            checkSum += ByteUtils.byteToInt(resArr[i]);
        }
        //校验码
        byte[] checkArr;
        // For bit 2, both packed bytes must match the two trailing bytes in order. Any other bit
        // value falls through to the one-byte test.
        if (bit == 2) {
            checkArr = ByteUtils.short2BytesLower((short) checkSum);
            return checkArr[0] == resArr[arrLen - 2]
                    && checkArr[1] == resArr[arrLen - 1];
        }
        return resArr[resArr.length - 1] == (byte) (checkSum & 0xFF);
    }

    /**
     * Follows one connection attempt. State changes update connectStatus and send broadcasts,
     * onReady turns on notifications, and the notify and MTU callbacks set type and start
     * connectSuccess.
     */
    private final BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {

        @Override
        public void onConnectionChanged(BleDevice device) {
            if (device.isConnecting()) {
                connectStatus = "connecting";
                isSetMTU = false;
                broadcastManager.sendBroadcast("ACTION_BLUETH_CONNECTING");
            } else if (device.isConnected()) {
                connectStatus = "connected";
            } else if (device.isDisconnected()) {
                // A disconnect tears down the polling timer and the retry runnable and replaces
                // InitializedEntity. It leaves sendTaskQueen and isSending as they are;
                // connectSuccess clears them on the next connection.
                broadcastManager.sendBroadcast("disConnect");
                connectStatus = "disconnected";
                if (null != timer1) {
                    timer1.cancel();
                    timer1.purge();
                }
                ToastUtils.show(context.getResources().getString(R.string.disconnected));
                broadcastManager.sendBroadcast("ACTION_BLUETH_DISCONNECTED");
                handler.removeCallbacks(runnable);
                retryCount = 0;
                if (initializedEntity != null){
                    InitializedEntity.removeInstance();
                    initializedEntity = InitializedEntity.getInstance(BleService.this);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    gattServices.addAll(gatt.getServices());
                }
            });
        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
            // Notifications are enabled only once the link is ready, and onChanged then feeds
            // every value to parseMessage.
            ble.enableNotify(device, true, new BleNotifyCallback<BleDevice>() {
                @Override
                public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                    integerList.clear();
                    Log.e(TAG, "onChanged Data: " + ByteUtils.toHexString(characteristic.getValue()));
                    // One notification may hold several frames, or only part of one. The value is
                    // split using Config.DATA_HEADER, and each piece is parsed in order;
                    // parseMessage joins pieces that lack a header.
                    ArrayList<byte[]> bytes = ByteArraySplit.splitByteArray(characteristic.getValue(), Config.DATA_HEADER);
                    for (byte[] bytes1 : bytes) {
                        MyLog.e("bytes.size " + bytes.size());
                        parseMessage(bytes1);
                    }
                }

                @Override
                public void onNotifySuccess(BleDevice device) {
                    super.onNotifySuccess(device);
                    Log.e(TAG, "onNotifySuccess: " + device.getBleName());
                    if (MyArrayUtils.contains(Config.DEVICE_NAMES, device.getBleName())) {
                        type = 1;
                        isSync = true;
                    } else if (device.getBleName().contains("Smart 1S")) {
                        type = 3;
                    } else {
                        type = 2;
                    }
                    LogUtils.e(isSetMTU);
                    // Names with this substring request the MTU; on the callback they take the
                    // reported mtu as the part size, show the success toast and broadcast
                    // SOUND_ACTION_BLUETH_CONNECTED. connectSuccess is not called on this path, so
                    // the queue is not reset and no first request is sent.
                    if (device.getBleName().contains("SK")) {
                        ble.setMTU(device.getBleAddress(), subpackageSize, new BleMtuCallback<BleDevice>() {
                            @Override
                            public void onMtuChanged(BleDevice device, int mtu, int status) {
                                super.onMtuChanged(device, mtu, status);
                                isSetMTU = true;
                                subpackageSize = mtu;
                                showToast(bleDevice.getBleName() + " " + context.getResources().getString(R.string.connect_success));
                                initializedEntity.setSoundConnection(true);
                                broadcastManager.sendBroadcast("SOUND_ACTION_BLUETH_CONNECTED");
                            }
                        });
                    } else {

                        // Other names race a 2 s timer against the MTU callback. Whichever runs
                        // first while isSetMTU is false calls connectSuccess, and the flag it sets
                        // turns the other into a no-op. If the timer wins, the part size stays
                        // 250.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                BleService.this.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isSetMTU) {
                                            MyLog.e("111111111111111111111111111111111111");
                                            connectSuccess(subpackageSize);
                                        }
                                    }
                                });
                            }

                        }, 2000);
                        ble.setMTU(device.getBleAddress(), subpackageSize, new BleMtuCallback<BleDevice>() {
                            @Override
                            public void onMtuChanged(BleDevice device, int mtu, int status) {
                                super.onMtuChanged(device, mtu, status);
                                // cancel stops a timer that has not fired yet. If the timer
                                // already posted its check, isSetMTU decides which of the two
                                // calls connectSuccess.
                                timer.cancel();
                                if (!isSetMTU) {
                                    MyLog.e("222222222222222222222222222222222222222222");
                                    // Six bytes are taken off the negotiated MTU for the part
                                    // size; an mtu of 247 gives 241.
                                    connectSuccess(mtu - 6);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onNotifyFailed(BleDevice device, int failType) {
                    super.onNotifyFailed(device, failType);
                    Log.e(TAG, "onNotifyFailed: " + device.getBleName());
                    Log.e(TAG, "onNotifyFailed code:" + failType);
                }
            });
        }

        // Marks the link down. It then either reconnects, counting reconnectCount down, or shows
        // the failure toast once the count is used up.
        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            connectStatus = "disconnected";
            if (reconnectCount > 1) {
                connect(bleDevice);
                reconnectCount--;
                Log.e(TAG, "蓝牙连接异常，正在重连，状态码" + errorCode);
            } else {
                showToast(R.string.connect_fail);
                Log.e(TAG, "蓝牙连接异常，状态码" + errorCode);
            }
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            super.onConnectCancel(device);
            Log.e(TAG, "onConnectCancel: " + device.getBleName());
        }


    };

    /**
     * Resets all sending state for the new link: nothing is in flight, the queue is emptied, the
     * loading counter restarts and the part size takes the given value. It then sends one first
     * request per type: SYSTEM_NAME for type 1, GET_DEVICE_VERSION for type 2, and 0x86/0x08 for
     * type 3. The type 3 reply is handled in parseMessage's control 0x06, option 0x08 branch,
     * since 0x86 masked to seven bits is 0x06.
     */
    private void connectSuccess(int mtu) {
        MyLog.e("connectSuccess");
        isSetMTU = true;
        isSending = false;
        subpackageSize = mtu;
        sendTaskQueen.clear();
        loading = 0;
        if (type == 1) {
            getInitData1();
        } else if (type == 2) {
            getDeivceVersion();
        } else {
            sendData(0x86, 0x08);
        }
    }

    /**
     * Holds 1, 2 or 3 as set in onNotifySuccess, and 2 until then.
     */
    public int type = 2;

    /**
     * Starts the type 1 sync; the SYSTEM_NAME reply in parseMessage continues it with
     * SYSTEM_VERSION.
     */
    private void getInitData1() {
        sendData(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.SYSTEM_NAME.getCode());
    }

    private BleChangeCallback bleChangeCallback;
    /**
     * Restore timer for the custom toast style. showToast cancels the previous one before
     * scheduling another.
     */
    Timer timer;
    List<Integer> integerList = new ArrayList<>();
    List<byte[]> bytes = new ArrayList<>();
    /**
     * Repeating power request of the type 3 path, created after the first full read. Every
     * disconnect path stops it.
     */
    Timer timer1;

    /**
     * Reassembles a frame from the piece, checks it, and lets it acknowledge the queue head before
     * dispatching on control and option. Type 3 replies use byte 3 as the option and return early.
     * Types 1 and 2 go on to the large dispatch, which drives the sync chain and plain state
     * updates. In type 1 frames byte 4 is the length, so values are read from byte 5 onward.
     */
    public void parseMessage(byte[] res) {
        // Null or empty pieces are ignored and leave the buffer as it was.
        if (res != null && res.length > 0) {
            //读取包头
            byte[] bytes = new byte[res.length == 1 ? 1 : 2];
            // The header test uses the first two bytes, or the single byte of a one-byte piece.
            System.arraycopy(res, 0, bytes, 0, bytes.length);
            // A piece that starts with the full header, or the first piece ever, replaces the
            // buffer. Otherwise a piece whose first byte equals header[0] also replaces it, and
            // any other piece is appended. Example: a 30-byte frame arriving as 20 and 10 bytes is
            // joined into 30 bytes before it is checked.
            if (this.res != null && !Arrays.equals(bytes, Config.DATA_HEADER)) {
                if (bytes[0] == Config.DATA_HEADER[0]) {
                    this.res=res;
                }else {
                    this.res = ByteUtils.concatBytes(this.res, res);
                }
            }else {
                this.res=res;

            }
            // Frames under 6 bytes return here and keep the buffer, so the next piece can complete
            // them.
            if (this.res.length < 6) return;
            // Bit 7 is cleared so that a reply and the request it answers compare equal: 0x86 and
            // 0x06 both give 6. option here is byte 5 and serves only the ack test below.
            byte control = (byte) (this.res[2] & 0x7F);
            byte option = this.res[5];
            if (type != 3) {
                // A frame that fails its checksum is ignored but stays in the buffer. A following
                // piece without a header is appended to it, and the joined frame is checked again.
                if (!dataIntegrityVerifier(this.res, type)) return;
            }

            if (!sendTaskQueen.isEmpty()) {
                MyLog.e(controls + "==" + control + "==" + controls1+"=="+option);
                // Any of these matches counts the reply as the ack for the queue head. It stops
                // the retry timer, pops the head and starts the next frame. A reply that matches
                // none of them leaves the head in place.
                if (controls == control || controls1==option||controls1==control){
                    handler.removeCallbacks(runnable);
                    retryCount = 0;
                    isSending = false;
                    sendTaskQueen.remove(0);
                    if (!sendTaskQueen.isEmpty()) {
                        // The next frame is already in the list, so it is started as a retry: its
                        // count is reset and it is written at once without being re-added.
                        _sendData(sendTaskQueen.get(0), true);
                    }
                }
            }

            // From here on the option is byte 3.
            byte options = this.res[3];
            // Type 3 devices walk a short chain while isFirst is unset. Option 0x08 (versions)
            // asks for 0x06, 0x06 (output volume) asks for 0x00, 0x00 (power) asks for 0x04, and
            // 0x04 (initial data) starts the power poll and sets isFirst. After that, replies only
            // update state.
            if (type == 3) {
                if (control == 0x06) {
                    if ( options== 0x08) {
                        // The device name comes from the advertised name, unlike the type 1 path,
                        // which reads it from the SYSTEM_NAME reply.
                        initializedEntity.setDeviceName(bleDevice.getBleName());
                        //硬件
                        int hartVersion = ByteUtils.byteArrayToIntH(ByteUtils.sliceBytes(this.res, 7, 2));
                        //固件
                        int mainVersion = ByteUtils.byteArrayToIntH(ByteUtils.sliceBytes(this.res, 9, 2));
                        // The hardware version is read from bytes 7–8 and the firmware version
                        // from bytes 9–10, each through byteArrayToIntH.
                        initializedEntity.setHartVersion(hartVersion);
                        initializedEntity.setMainVersion(mainVersion);
                        sendData(0x86, 0x06);
                    } else if (options== 0x06) {
                        bleChangeCallback.parsePowerAndVolume1("mainOutputVolume", this.res);
                        if (!initializedEntity.isFirst()) {
                            sendData(0x86, 0x00);
                        }
                    } else if (options== 0x00) {
                        MyLog.e("电量：==> " + ByteUtils.toHexString(this.res));
                        bleChangeCallback.parsePowerAndVolume1("power", this.res);
                        if (!initializedEntity.isFirst()) {
                            sendData(0x86, 0x04);
                        }
                    } else if (options == 0x04) {
                        MyLog.e("字节数： " + this.res.length);
                        bleChangeCallback.getParseInitData(this.res);
                        MyLog.e(GsonUtils.toJson(eqManager.getCurrentEQ()));
                        broadcastManager.sendBroadcast("NSXUPDATE");
                        if (!initializedEntity.isFirst()) {
                            // The poll sends 0x86/0x00 at once and then every 10000 ms. isFirst is
                            // set right after, so the power replies it causes do not restart the
                            // chain.
                            timer1 = new Timer();
                            TimerTask timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendData(0x86, 0x00);
                                        }
                                    });
                                }
                            };
                            timer1.schedule(timerTask, 0, 10000);
                            initializedEntity.setFirst(true);
                            // Inside the isFirst guard, so the connected broadcast goes out once
                            // per InitializedEntity on this path.
                            broadcastManager.sendBroadcast("ACTION_BLUETH_CONNECTED", bleDevice.getBleName());
                        }
                    }
                }
                // Type 3 replies never reach the dispatch below, whatever their control.
                return;
            }
            // For types 1 and 2 the byte-3 option is read again under this name. It serves the
            // SYSTEM_INFO, PERSET_CONFIG, EFFECT_DEVICE_SWITCH, UPDATE_FIRWARE, LOOP_EFFECT and
            // MIC_REVERB_EFFECT controls; the DEVICE_ controls use options, which holds the same
            // byte.
            byte subcommand = this.res[3];
            // SYSTEM_INFO replies are handed to bleChangeCallback by subcommand. The empty
            // branches accept the reply without acting on it.
            if (control == EnumControl.SYSTEM_INFO.getCode()) {
                if (subcommand == EnumOptions.SET_POWER.getCode()) {
                    bleChangeCallback.parsePowerAndVolume("power", this.res);
                } else if (subcommand == EnumOptions.SET_PICKUP_VOLUME.getCode()) {
                    bleChangeCallback.parsePowerAndVolume("pickupVolume", this.res);
                } else if (subcommand == EnumOptions.SET_MIC_VOLUME.getCode()) {
                    bleChangeCallback.parsePowerAndVolume("micVolume", this.res);
                } else if (subcommand == EnumOptions.GET_INIT_DATA.getCode()) {
                    bleChangeCallback.parseInitData(this.res);
                } else if (subcommand == EnumOptions.GET_DEVICE_VERSION.getCode()) {
                    bleChangeCallback.parseDeviceVersion(this.res);
                } else if (subcommand == EnumOptions.SET_RESET_SETTING.getCode()) {
                    // The reply to a reset-setting request ends the connection from this side.
                    disConnect();
                } else if (subcommand == EnumOptions.GET_SERIAL_NUMBER.getCode()) {
                    bleChangeCallback.parseSerialNumber(this.res);
                } else if (subcommand == EnumOptions.GET_WORK_MODE.getCode()) {
                    bleChangeCallback.parseWorkMode(this.res);
                } else if (subcommand == EnumOptions.NOISE_SWITCH.getCode()) {

                } else if (subcommand == EnumOptions.NOISE_LEVEL.getCode()) {

                } else if (subcommand == EnumOptions.MIC_PRESET.getCode()) {

                } else if (subcommand == EnumOptions.SOUND_VOLUME.getCode()) {

                } else if (subcommand == EnumOptions.GET_DEVICE_VOLUME.getCode()) {
                    bleChangeCallback.parsePowerAndVolume("mainOutputVolume", this.res);
                } else if (subcommand == EnumOptions.VERSION_INFORMATION.getCode()) {
                    bleChangeCallback.setSK1Information(this.res);
                } else if (subcommand == EnumOptions.ELECTRIC_QUANTITY.getCode()) {
                    bleChangeCallback.setElectricQuantity(this.res);
                }
            } else if (control == EnumControl.PERSET_CONFIG.getCode()) {
                if (subcommand == EnumOptions.GET_EQ_PRESET_PARAMS.getCode()) { // 获取预设参数
                    bleChangeCallback.parseEQPresetParams(this.res);
                    // After the preset EQ parameters arrive, the mic parameters are requested
                    // next.
                    broadcastManager.sendBlueBroadcast(EnumControl.MIC_REVERB_EFFECT.getCode(), EnumOptions.GET_MIC_PARAMS.getCode());

                } else if (subcommand == EnumOptions.GET_EQ_PRESET_MODE.getCode()) { // 获取预设模式
                    bleChangeCallback.parseEQPresetMode(this.res);
                } else if (subcommand == EnumOptions.SET_EQ_PRESET_MODE.getCode()) { // 设置预设模式

                    bleChangeCallback.parseSetEQPresetMode(this.res);
                } else if (subcommand == EnumOptions.SET_EQ_PRESET_NAME.getCode()) { // 设置预设名称
                    broadcastManager.sendBroadcast("ACTION_SET_EQ_CUSTOM_NAME");
                } else if (subcommand == EnumOptions.UPDATE_EQ_PRESET_PARAMS.getCode()) { // 预设命名参数变更

                    // 如果当前是替换的自定义模式，需要切换为预设模式
                    if (initializedEntity.getEQPresetMode() > 0) { // 自定义模式
                        eqManager.switchPresetMode();
                    } else { // 预设模式直接获取参数
                        eqManager.getEQPresetParams();

                        //更新主界面EQ
                        broadcastManager.sendBroadcast("ACTION_EQ_CUSTOM_PARAMS");

                    }
                } else if (subcommand == EnumOptions.SET_EQ_PRESET_PARAMS.getCode()) { // 设置预设参数
                    eqManager.getEQPresetParams();
                }
            } else if (control == EnumControl.EFFECT_DEVICE_SWITCH.getCode()) {
                if (subcommand == EnumOptions.EFFECT_SWITCH_STATE.getCode()) {
                    bleChangeCallback.parseEffectSwitch(this.res);
                }
            } else if (control == EnumControl.UPDATE_FIRWARE.getCode()) {
                if (subcommand == EnumOptions.PRE_UPDATE_FIRWARE.getCode()) { // 预更新固件
                    bleChangeCallback.parsePreUpdateFirware(this.res);
                } else if (subcommand == EnumOptions.SEND_UPDATE_FIRWARE_INFO.getCode()) { // 发送固件信息
                    bleChangeCallback.parseSendUpdateFirwareInfo(this.res);
                } else if (subcommand == EnumOptions.SEND_UPDATE_FIRWARE_DATA.getCode()) { // 发送固件数据
                    bleChangeCallback.parseSendUpdateFirwareData(this.res);
                } else if (subcommand == EnumOptions.END_UPDATE_FIRWARE.getCode()) { // 结束更新固件
                    bleChangeCallback.parseEndUpdateFirware(this.res);
                }
            } else if (control == EnumControl.LOOP_EFFECT.getCode()) {
                if (subcommand == EnumOptions.GET_LOOP_LENGTH.getCode()) { // 获取循环长度
                    bleChangeCallback.getLoopLength(this.res);
                    // A loop length reply is followed by a LOOP_UPLOAD request with the int8 value
                    // 1, and a delete reply triggers a fresh length request.
                    byte[] bytes1 = ByteUtils.writeToInt8(1);
                    broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.LOOP_UPLOAD.getCode(), bytes1);
                } else if (subcommand == EnumOptions.LOOP_UPLOAD.getCode()) { // 上传全部循环
                } else if (subcommand == EnumOptions.LOOP_DELETE_LOCATION.getCode()) { // 删除指定位置循环
                    broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.GET_LOOP_LENGTH.getCode());
                } else if (subcommand == EnumOptions.RECORD_STOP_LOOP.getCode()) { // 录制停止循环
                    bleChangeCallback.stopRecord();
                } else if (subcommand == EnumOptions.LOOP_STATE.getCode()) { // 循环状态
                    bleChangeCallback.returnState(this.res);
                }
            } else if (control == EnumControl.MIC_REVERB_EFFECT.getCode()) {
                if (subcommand == EnumOptions.GET_MIC_PARAMS.getCode()) { // 获取麦克风参数
                    bleChangeCallback.parseMICParams(this.res);
                }
            } else if (control == EnumControl.DEVICE_SYSTEM.getCode()) {
                // Start of the type 1 sync chain for DEVICE_SYSTEM. The order is SYSTEM_NAME,
                // SYSTEM_VERSION and SYSTEM_MODE. In mode 1 it continues with SYSTEM_VOLUME,
                // DATA_09 and DATA_10, after which hasLoop picks DATA_06 or the preset count.
                if (options == EnumOptions.SYSTEM_VERSION.getCode()) { // es1版本
                    bleChangeCallback.parseDeviceVersion1(this.res);
                    // loading counts sync replies, and LOADING_PROGRESS passes it to the UI after
                    // each one.
                    loading++;
                    String deviceName = initializedEntity.getDeviceName();
                    int reviseVersion = initializedEntity.getReviseVersion();
                    LogUtils.e(reviseVersion);
                    LogUtils.e(deviceName);
                    // The effect layout is chosen from the stored name and the revise version.
                    // Names matched by the first contains test get 11 and 6. Other listed names
                    // get 11 and 6 from revise version 5 upward and 7 and 4 below it. Names with
                    // the last substring tested always get 7 and 4, and names outside
                    // Config.DEVICE_NAMES keep the current values.
                    if (MyArrayUtils.contains(Config.DEVICE_NAMES, deviceName)) {
                        if (deviceName.contains("翼枫")) {
                            effectNum = 11;
                            effectSize = 6;
                        } else {
                            if (reviseVersion >= 5) {
                                effectNum = 11;
                                effectSize = 6;
                            } else {
                                effectNum = 7;
                                effectSize = 4;
                            }
                            if (deviceName.contains("L1")) {
                                effectNum = 7;
                                effectSize = 4;
                            }
                        }
                    }
                    broadcastManager.sendBroadcast("aVersion");

                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.SYSTEM_MODE.getCode());

                } else if (options == EnumOptions.SYSTEM_NAME.getCode()) {
                    // The name spans from byte 5 to the byte before the checksum. For a 12-byte
                    // frame that is bytes 5 to 10, six bytes, decoded as UTF-8.
                    byte[] nameBy = ByteUtils.sliceBytes(this.res, 5, this.res.length - 6);
                    String device_name = ByteUtils.readToUTF8(nameBy);
                    MyLog.e(device_name);
                    // ACTION_BLUETH_CONNECTED is broadcast with the advertised name, while
                    // InitializedEntity stores the name the device reported.
                    broadcastManager.sendBroadcast("ACTION_BLUETH_CONNECTED", bleDevice.getBleName());
                    initializedEntity.setDeviceName(device_name);
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.SYSTEM_VERSION.getCode());
                } else if (options == EnumOptions.SYSTEM_MODE.getCode()) {
                    int writeToInt = ByteUtils.readToInt(this.res[5]);
                    // Only mode 1 continues to the volumes. Any mode is still broadcast, so in
                    // another mode the sync chain stops here.
                    if (writeToInt == 1) {
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.SYSTEM_VOLUME.getCode());
                    }
                    broadcastManager.sendBroadcast("ACTION_PRE_UPDATE", writeToInt);
                } else if (options == EnumOptions.SYSTEM_VOLUME.getCode()) {
                    initializedEntity.setMainOutputVolume(ByteUtils.readToInt(this.res[5]));
                    // Once isFirst is set, these value replies only update the stored value.
                    // During the first sync, each one asks for the next value.
                    if (initializedEntity.isFirst()) return;
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_09.getCode());
                } else if (options == EnumOptions.SYSTEM_SWITCH.getCode()) {

                } else if (options == EnumOptions.SYSTEM_LOOP.getCode()) {
                    initializedEntity.setLoopVolume(ByteUtils.readToInt(this.res[5]));
                    broadcastManager.sendBroadcast("ACTION_POWER_AND_VOLUME", "loopVolume");
                    if (initializedEntity.isFirst()) return;
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.SYSTEM_DRUM.getCode());
                } else if (options == EnumOptions.SYSTEM_DRUM.getCode()) {
                    initializedEntity.setDrumVolume(ByteUtils.readToInt(this.res[5]));
                    broadcastManager.sendBroadcast("ACTION_POWER_AND_VOLUME", "drumVolume");
                    if (initializedEntity.isFirst()) return;
                    // The drum volume ends this part of the chain and moves on to the preset
                    // count.
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_NUMBER.getCode());
                } else if (options == EnumOptions.DATA_12.getCode()) {
                    initializedEntity.setInputVolume(this.res[5]);
                    if (initializedEntity.isFirst()) return;
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_13.getCode());
                } else if (options == EnumOptions.DATA_13.getCode()) {
                    initializedEntity.setOutVolume(this.res[5]);
                    if (initializedEntity.isFirst()) return;
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_14.getCode());
                } else if (options == EnumOptions.DATA_14.getCode()) {
                    initializedEntity.setTrumpetVolume(ByteUtils.readToInt(this.res[5]));
                    if (initializedEntity.isFirst()) return;
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_15.getCode());
                } else if (options == EnumOptions.DATA_15.getCode()) {
                    initializedEntity.setOtgVolume((byte) ByteUtils.readToInt(this.res[5]));
                    if (initializedEntity.isFirst()) return;
                    // isFirst is set here, before power is requested, so from now on the value
                    // replies above stop requesting their successors.
                    initializedEntity.setFirst(true);
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_11.getCode());
                } else if (options == EnumOptions.DATA_11.getCode()) {
                    initializedEntity.setPower(ByteUtils.readToInt(this.res[5]));
                    broadcastManager.sendBroadcast("ACTION_POWER_AND_VOLUME", "power");
                } else if (options == EnumOptions.DATA_09.getCode()) {
                    initializedEntity.setSoundVolume(ByteUtils.readToInt(this.res[5]));
                    if (initializedEntity.isFirst()) return;
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_10.getCode());
                } else if (options == EnumOptions.DATA_10.getCode()) {
                    initializedEntity.setToneVolume(ByteUtils.readToInt(this.res[5]));
                    if (initializedEntity.isFirst()) return;
                    // hasLoop decides whether the sync continues with DATA_06 or goes straight to
                    // the preset count.
                    if (initializedEntity.hasLoop(initializedEntity.getDeviceName()))
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_06.getCode());
                    else
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_NUMBER.getCode());
                } else if (options == EnumOptions.DATA_16.getCode()) {
                    // DATA_16 to DATA_18 form the alternative follow-up chain that isYiFeng and
                    // the PRESET_POSITION branch start for one name group: model, speaker gain and
                    // line-out gain, then isFirst and power. It mirrors DATA_12 to DATA_15 for the
                    // other names.
                    initializedEntity.setDeviceModel(ByteUtils.readToInt(this.res[5]));
                    broadcastManager.sendBroadcast("DEVICE_MODEL");
                    if (initializedEntity.isFirst()) return;
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_17.getCode());
                } else if (options == EnumOptions.DATA_17.getCode()) {
                    initializedEntity.setGain_speaker(ByteUtils.readToInt(this.res[5]));
                    broadcastManager.sendBroadcast("GAIN_SPEAKER");
                    if (initializedEntity.isFirst()) return;
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_18.getCode());
                } else if (options == EnumOptions.DATA_18.getCode()) {
                    initializedEntity.setGain_line_out(ByteUtils.readToInt(this.res[5]));
                    broadcastManager.sendBroadcast("GAIN_LINE_OUT");
                    if (initializedEntity.isFirst()) return;
                    initializedEntity.setFirst(true);
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_11.getCode());
                } else if (options == EnumOptions.DATA_19.getCode()) {
                    // The all-enable value is copied into every preset entry and saved back before
                    // PresetState is broadcast.
                    int i = ByteUtils.readToInt(this.res[5]);
                    initializedEntity.setIsAllEnable(i);
                    List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                    for (CustomBean customBean : allEffectData) {
                        customBean.setEnable(i);
                    }
                    initializedEntity.setAllEffectData(allEffectData);
                    broadcastManager.sendBroadcast("PresetState");
                }
            } else if (control == EnumControl.DEVICE_PRESET.getCode()) {
                // The preset count reply starts the name read at index 0 and resets forNumber for
                // it.
                if (options == EnumOptions.PRESET_NUMBER.getCode()) {
                    loading++;
                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    forNumber = 0;
                    int number = ByteUtils.readToInt(this.res[5]);
                    initializedEntity.setPresetNumber(number);
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_GET.getCode(), ByteUtils.writeToInt8(forNumber));
                } else if (options == EnumOptions.PRESET_GET.getCode()) {
                    LogUtils.e(loading);
                    loading++;
                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    try {
                        int leng = ByteUtils.readToInt(this.res[5]);
                        int anInt = initializedEntity.getPresetNumber();
                        bleChangeCallback.parsePresetName(this.res);
                        // Names are read for indexes 0 to count-1. Example with 5 presets: reply
                        // index 3 asks for 4. Reply index 4 gives 5 > 4, so the walk moves to
                        // DATA_06 replies, parsed by parsePresetColor, starting at index 0.
                        if ((leng + 1) > (anInt - 1)) {
                            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.DATA_06.getCode(), ByteUtils.writeToInt8(0));
                        } else
                            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_GET.getCode(), ByteUtils.writeToInt8((leng + 1)));
                    } catch (Exception ignored) {
                        // Any exception while reading a name reply aborts the sync through
                        // setRevoke.
                        setRevoke();
                    }
                } else if (options == EnumOptions.DATA_06.getCode()) {
                    loading++;
                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    int leng = ByteUtils.readToInt(this.res[5]);
                    int anInt = initializedEntity.getPresetNumber();
                    bleChangeCallback.parsePresetColor(this.res);
                    // Same walk as the names, over DATA_06 replies; afterwards DATA_07 starts at
                    // index 0.
                    if ((leng + 1) > (anInt - 1)) {
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.DATA_07.getCode(), ByteUtils.writeToInt8(0));
                    } else
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.DATA_06.getCode(), ByteUtils.writeToInt8((leng + 1)));
                } else if (options == EnumOptions.DATA_07.getCode()) {
                    loading++;
                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                    int z = ByteUtils.readToInt(this.res[5]);
                    // Byte 5 is the entry index and byte 6 its enable value. An index outside
                    // allEffectData throws from get.
                    allEffectData.get(z).setEnable( ByteUtils.readToInt(this.res[6]));
                    if (initializedEntity.isFirst()) return;
                    // After the last entry of allEffectData, the current preset position is
                    // requested; otherwise the next index is.
                    if ((z + 1) > (allEffectData.size() - 1)) {
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_NOW_POSITION.getCode());
                    } else
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.DATA_07.getCode(), ByteUtils.writeToInt8((z + 1)));
                } else if (options == EnumOptions.DATA_08.getCode()) {
                    // The selected pedal of preset z becomes the one whose effect type equals byte
                    // 6, every other pedal is unselected, and z becomes the preset index.
                    List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                    int z = ByteUtils.readToInt(this.res[5]);
                    int a = ByteUtils.readToInt(this.res[6]);
                    List<CustomBean.PedalsBean> pedals = allEffectData.get(z).getPedals();
                    for (CustomBean.PedalsBean pedalsBean : pedals) {
                        pedalsBean.setSelect(false);
                        if (pedalsBean.getEffeType() == a) {
                            pedalsBean.setSelect(true);
                        }
                    }
                    initializedEntity.setAllEffectData(allEffectData);
                    initializedEntity.setPresetIndex(z);
                    broadcastManager.sendBroadcast("updatePreset");

                } else if (options == EnumOptions.PRESET_NOW_POSITION.getCode()) {
                    loading++;
                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    int z = ByteUtils.readToInt(this.res[5]);
                    initializedEntity.setPresetIndex(z);
                    List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                    for (CustomBean customBean : allEffectData) {
                        customBean.setSelect(false);
                    }
                    // An index equal to the preset count leaves every preset unselected.
                    if (z == initializedEntity.getPresetNumber()) {
                    } else {
                        allEffectData.get(z).setSelect(true);
                    }
                    initializedEntity.setAllEffectData(allEffectData);
                    bleChangeCallback.updateData();
                    // The PRESET_POSITION walk starts only on a first sync that has no loop data
                    // yet. nowPreset is passed here as a plain int, not through writeToInt8.
                    if (initializedEntity.isHasLoopData()) return;
                    if (initializedEntity.isFirst()) return;
                    nowPreset = 0;
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_POSITION.getCode(), nowPreset);
                } else if (options == EnumOptions.PRESET_POSITION.getCode()) {
                    loading++;
                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                    // Decodes the pedal order of the preset given in byte 5 and then starts
                    // reading its pedal parameters, so allData restarts at 0.
                    allData = 0;
                    List<CustomBean.PedalsBean> pedals = new ArrayList<>();
                    forNumber =ByteUtils.readToInt(this.res[5]);
                    StringBuilder builder = new StringBuilder();
                    CustomBean customBean = allEffectData.get(forNumber);
                    LogUtils.e(effectNum+"==="+effectSize);
                    for (int j = 1; j <= effectSize; j++) {
                        // Each order byte from byte 6 on is read as a two-character hex string.
                        // The second character gives the first pedal and the first character the
                        // second. Example: "21" gives types 1 then 2, and an "f" as second
                        // character turns both into 0. The second pedal of the last byte is always
                        // type 8.
                        String a = ByteUtils.readToHex(this.res[j + 5]);
                        MyLog.e(a);
                        //高两位
                        String c = String.valueOf(a.charAt(1));
                        //低两位
                        String d = String.valueOf(a.charAt(0));
                        if (c.equals("f")){
                            c="0";
                            d="0";
                        }
                        if (j==effectSize){
                            d="8";
                        }
                        int e1 = Integer.parseInt(c, 16);
                        int e2 = Integer.parseInt(d, 16);
                        MyLog.e(c+"===="+d);
                        // The effect sequence is the decimal values appended in pedal order, so
                        // types 1 and 2 add "12", while a type of 10 or more adds two digits.
                        builder.append(e1).append(e2);
                        String name1 = CustomBean.getName(context,e1);
                        String name2 = CustomBean.getName(context,e2);
                        CustomBean.PedalsBean pedalsBean1 = new CustomBean.PedalsBean();
                        pedalsBean1.setName(name1);
                        pedalsBean1.setEffeType(e1);
                        // bleChangeCallback maps each effect type to the control used to read it.
                        // An id of 0 makes the walk skip that pedal.
                        pedalsBean1.setEffectId(bleChangeCallback.getEffectId(e1));

                        CustomBean.PedalsBean pedalsBean2 = new CustomBean.PedalsBean();
                        pedalsBean2.setName(name2);
                        pedalsBean2.setEffeType(e2);
                        pedalsBean2.setEffectId(bleChangeCallback.getEffectId(e2));
                        pedals.add(pedalsBean1);
                        pedals.add(pedalsBean2);
                    }
                    customBean.setPedals(pedals);
                    MyLog.e(builder.toString());
                    customBean.setEffectSequence(builder.toString());
                    MyLog.e(GsonUtils.toJson(allEffectData));
                    initializedEntity.setAllEffectData(allEffectData);

                    // The first pedal with a non-zero effect id is requested with DATA_00 and the
                    // preset index, and allData is set to its index so the reply lands on it. If
                    // that first pedal is also the last one and the name matches one of the three
                    // substrings, the whole sync ends here and the follow-up chain starts instead.
                    for (int i = 0; i < customBean.getPedals().size(); i++) {

                        if (customBean.getPedals().get(i).getEffectId() != 0) {
                            if (i == customBean.getPedals().size() - 1) {
                                if (initializedEntity.getDeviceName().contains("DOUBLE ES1S") || initializedEntity.getDeviceName().contains("翼枫") || initializedEntity.getDeviceName().contains("L1")) {

                                    if (initializedEntity.getDeviceName().contains("L1")) {
                                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_16.getCode());
                                    } else {
                                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_12.getCode());
                                    }
                                    isSync = false;
                                    broadcastManager.sendBroadcast("LOADING_PROGRESS_OVER");
                                    return;
                                }
                            }
                            broadcastManager.sendBlueBroadcast(customBean.getPedals().get(i).getEffectId(), EnumOptions.DATA_00.getCode(), ByteUtils.writeToInt8(forNumber));
                            this.allData = i;
                            return;
                        }
                    }
                }

            } else if (control == EnumControl.DEVICE_REVERB.getCode()) {//混响
                // Reverb parameter reply; the effect controls below repeat these steps. Byte 5 is
                // the preset and byte 6 the enable flag. After the first sync, for names matched
                // by the first contains test, the reply updates every pedal of effect type 2 in
                // that preset and the UI refreshes. Otherwise it fills pedal allData, advances
                // allData, and either lets setData request the next pedal or calls setRevoke once
                // allData passes the end.
                forNumber = ByteUtils.readToInt(this.res[5]);
                List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                if (initializedEntity.isFirst()) {
                    if (initializedEntity.getDeviceName().contains("翼枫")) {
                        for (CustomBean.PedalsBean pedalsBean : pedals) {
                            if (pedalsBean.getEffeType() == 2) {
                                pedalsBean.setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                                pedalsBean.setPedalType(2);
                                pedalsBean.setControls(bleChangeCallback.setReverb(this.res));
                            }
                        }
                        broadcastManager.sendBroadcast("updatePresetData");
                        return;
                    }
                }
                // The reply carries no pedal index, so it is written to the pedal at allData, the
                // one setData or the PRESET_POSITION branch last requested.
                pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                pedals.get(allData).setPedalType(2);
                pedals.get(allData).setControls(bleChangeCallback.setReverb(this.res));
                allData++;
                // Example with 8 pedals: the reply for pedal 7 moves allData to 8, which is not
                // below 8, so setRevoke runs.
                if (allData < allEffectData.get(forNumber).getPedals().size()) {
                    setData(allEffectData);
                } else {
                    setRevoke();
                    MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                }
            } else if (control == EnumControl.DEVICE_CHORUS.getCode()) {//合唱
                // Chorus: same steps as the reverb branch, with effect type 3 and setChorusData.
                forNumber =  ByteUtils.readToInt(this.res[5]);
                List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                if (initializedEntity.isFirst()) {
                    if (initializedEntity.getDeviceName().contains("翼枫")) {
                        for (CustomBean.PedalsBean pedalsBean : pedals) {
                            if (pedalsBean.getEffeType() == 3) {
                                pedalsBean.setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                                pedalsBean.setPedalType(2);
                                pedalsBean.setControls(bleChangeCallback.setChorusData(this.res));
                            }
                        }
                        broadcastManager.sendBroadcast("updatePresetData");
                        return;
                    }
                }
                pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                pedals.get(allData).setPedalType(2);
                pedals.get(allData).setControls(bleChangeCallback.setChorusData(this.res));
                allData++;
                if (allData < allEffectData.get(forNumber).getPedals().size()) {
                    setData(allEffectData);
                } else {
                    setRevoke();
                    MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                }
            } else if (control == EnumControl.DEVICE_DELAY.getCode()) {//延迟
                // Delay: same steps as the reverb branch, with effect type 1 and setDelay.
                forNumber =ByteUtils.readToInt(this.res[5]);
                List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                if (initializedEntity.isFirst()) {
                    if (initializedEntity.getDeviceName().contains("翼枫")) {
                        for (CustomBean.PedalsBean pedalsBean : pedals) {
                            if (pedalsBean.getEffeType() == 1) {
                                pedalsBean.setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                                pedalsBean.setPedalType(2);
                                pedalsBean.setControls(bleChangeCallback.setDelay(this.res));
                            }
                        }
                        broadcastManager.sendBroadcast("updatePresetData");
                        return;
                    }
                }
                pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                pedals.get(allData).setPedalType(2);
                pedals.get(allData).setControls(bleChangeCallback.setDelay(this.res));
                allData++;
                if (allData < allEffectData.get(forNumber).getPedals().size()) {
                    setData(allEffectData);
                } else {
                    setRevoke();
                    MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                }
            } else if (control == EnumControl.DEVICE_DISTORTION.getCode()) {//失真
                // Distortion: same steps as the reverb branch, with effect type 5 and
                // setDistortion.
                forNumber =  ByteUtils.readToInt(this.res[5]);
                List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                if (initializedEntity.isFirst()) {
                    if (initializedEntity.getDeviceName().contains("翼枫")) {
                        for (CustomBean.PedalsBean pedalsBean : pedals) {
                            if (pedalsBean.getEffeType() == 5) {
                                pedalsBean.setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                                pedalsBean.setPedalType(2);
                                pedalsBean.setControls(bleChangeCallback.setDistortion(this.res));
                            }
                        }
                        broadcastManager.sendBroadcast("updatePresetData");
                        return;
                    }
                }
                pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                pedals.get(allData).setPedalType(2);
                pedals.get(allData).setControls(bleChangeCallback.setDistortion(this.res));
                allData++;
                if (allData < allEffectData.get(forNumber).getPedals().size()) {
                    setData(allEffectData);
                } else {
                    setRevoke();
                    MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                }
            } else if (control == EnumControl.DEVICE_COMPRESSOR.getCode()) {//压缩
                // Compressor: same steps as the reverb branch, with effect type 4 and
                // setCompressor.
                forNumber = ByteUtils.readToInt(this.res[5]);
                List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                if (initializedEntity.isFirst()) {
                    if (initializedEntity.getDeviceName().contains("翼枫")) {
                        for (CustomBean.PedalsBean pedalsBean : pedals) {
                            if (pedalsBean.getEffeType() == 4) {
                                pedalsBean.setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                                pedalsBean.setPedalType(2);
                                pedalsBean.setControls(bleChangeCallback.setCompressor(this.res));
                            }
                        }
                        broadcastManager.sendBroadcast("updatePresetData");
                        return;
                    }
                }
                pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                pedals.get(allData).setPedalType(2);
                pedals.get(allData).setControls(bleChangeCallback.setCompressor(this.res));
                allData++;
                if (allData < allEffectData.get(forNumber).getPedals().size()) {
                    setData(allEffectData);
                } else {
                    setRevoke();
                    MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                }
            } else if (control == EnumControl.DEVICE_NOISEGATE.getCode()) {//噪声
                // Noise gate: same steps as the reverb branch, with effect type 11 and
                // setNoiseGate.
                forNumber = ByteUtils.readToInt(this.res[5]);
                List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                if (initializedEntity.isFirst()) {
                    if (initializedEntity.getDeviceName().contains("翼枫")) {
                        for (CustomBean.PedalsBean pedalsBean : pedals) {
                            if (pedalsBean.getEffeType() == 11) {
                                pedalsBean.setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                                pedalsBean.setPedalType(2);
                                pedalsBean.setControls(bleChangeCallback.setNoiseGate(this.res));
                            }
                        }
                        broadcastManager.sendBroadcast("updatePresetData");
                        return;
                    }
                }
                pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                pedals.get(allData).setPedalType(2);
                pedals.get(allData).setControls(bleChangeCallback.setNoiseGate(this.res));
                allData++;
                if (allData < allEffectData.get(forNumber).getPedals().size()) {
                    setData(allEffectData);
                } else {
                    setRevoke();
                    MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                }
            } else if (control == EnumControl.DEVICE_EQUALIZER.getCode()) {//均衡
                // Equalizer: same steps as the reverb branch, with effect type 7, except that
                // pedal type 1 is set and parseMainEq fills the EQ data instead of controls.
                forNumber =  ByteUtils.readToInt(this.res[5]);
                List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                if (initializedEntity.isFirst()) {
                    if (initializedEntity.getDeviceName().contains("翼枫")) {
                        for (CustomBean.PedalsBean pedalsBean : pedals) {
                            if (pedalsBean.getEffeType() == 7) {
                                pedalsBean.setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                                pedalsBean.setPedalType(1);
                                pedalsBean.setMainEQ(bleChangeCallback.parseMainEq(this.res));
                            }
                        }
                        broadcastManager.sendBroadcast("updatePresetData");
                        return;
                    }
                }
                pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                pedals.get(allData).setPedalType(1);
                pedals.get(allData).setMainEQ(bleChangeCallback.parseMainEq(this.res));
                allData++;
                if (allData < allEffectData.get(forNumber).getPedals().size()) {
                    setData(allEffectData);
                } else {
                    setRevoke();
                    MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                }
            } else if (control == EnumControl.DEVICE_IR.getCode()) {//ir
                // IR: same steps as the reverb branch, with effect type 6; byte 7 is also kept as
                // the pedal's IR index.
                forNumber = ByteUtils.readToInt(this.res[5]);
                List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                if (initializedEntity.isFirst()) {
                    if (initializedEntity.getDeviceName().contains("翼枫")) {
                        for (CustomBean.PedalsBean pedalsBean : pedals) {
                            if (pedalsBean.getEffeType() == 6) {
                                pedalsBean.setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                                pedalsBean.setPedalType(2);
                                pedalsBean.setIrIndex(ByteUtils.readToInt(this.res[7]));
                                pedalsBean.setControls(bleChangeCallback.setIR(this.res));
                            }
                        }
                        broadcastManager.sendBroadcast("updatePresetData");
                        return;
                    }
                }
                pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                pedals.get(allData).setPedalType(2);
                pedals.get(allData).setIrIndex(ByteUtils.readToInt(this.res[7]));
                // Only the ordinary path also stores the index on InitializedEntity, so the last
                // IR reply read decides it.
                initializedEntity.setIrIndex(ByteUtils.readToInt(this.res[7]));
                pedals.get(allData).setControls(bleChangeCallback.setIR(this.res));
                allData++;
                if (allData < allEffectData.get(forNumber).getPedals().size()) {
                    setData(allEffectData);
                } else {
                    setRevoke();
                    MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                }
            } else if (control == EnumControl.DEVICE_LOOP_DRUMMER.getCode()) {//loop
                // Loop drummer DATA_00 reply. Besides storing the loop status, it closes the
                // current preset and moves the PRESET_POSITION walk on, the way isYiFeng does for
                // the listed names.
                if (options == EnumOptions.DATA_00.getCode()) {
                    loading++;
                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    // Only when byte 5 is 0 are bytes 6, 9 and 10 read as play state, play type
                    // and loop state. Pedal 7 of preset 0 is then marked as pedal type 4, which
                    // needs at least 8 pedals.
                    int sw = ByteUtils.readToInt(this.res[5]);
                    if (sw == 0) {
                        int play = ByteUtils.readToInt(this.res[6]);
                        List<CustomBean.PedalsBean> pedals = initializedEntity.getAllEffectData().get(0).getPedals();
                        pedals.get(7).setPedalType(4);
                        initializedEntity.setPlayState(play);
                        int count = ByteUtils.toInt(this.res, 7, 2);
                        initializedEntity.setPlayType(ByteUtils.readToInt(this.res[9]));
                        int state = ByteUtils.readToInt(this.res[10]);
                        initializedEntity.setLoopState(state);
                    }

                    LogUtils.e(++nowPreset);
                    // Example with 3 presets: after preset 1, nowPreset becomes 2 and preset 2 is
                    // requested. After preset 2 it becomes 3, and the drum list read starts unless
                    // loop data is already present.
                    if (initializedEntity.getPresetNumber() > nowPreset) {
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_POSITION.getCode(), nowPreset);

                    } else {
                        MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        broadcastManager.sendBroadcast("ACTION_DEVICE_VERSION_UPDATE");
                        if (initializedEntity.isHasLoopData()) return;
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_DRUMMER.getCode(), EnumOptions.DATA_06.getCode());
                    }
                } else if (options == EnumOptions.DATA_01.getCode()) {
                    int num = ByteUtils.readToInt(this.res[6]);
                    initializedEntity.setPlayState(num);
                    broadcastManager.sendBroadcast("RECORD_STATUS", num);
                } else if (options == EnumOptions.DATA_02.getCode()) {
                    int num = ByteUtils.toInt(this.res, 6, 2);
                    LogUtils.e("time:" + num);
                    // DATA_02 time is stored multiplied by 10.
                    initializedEntity.setPlayTime(num * 10);
                } else if (options == EnumOptions.DATA_04.getCode()) {
                    int num = ByteUtils.readToInt(this.res[6]);
                    initializedEntity.setBpm(num);
                }
            } else if (control == EnumControl.DEVICE_DRUMMER.getCode()) {//鼓组
                // Drummer replies. DATA_06 starts the drum list read, DATA_04 delivers one entry
                // at a time, DATA_07 closes the list, and DATA_10 extends it when the revise
                // version is above 2.
                if (options == EnumOptions.DATA_03.getCode()) {
                    int num = ByteUtils.readToInt(this.res[6]);
                    broadcastManager.sendBroadcast("PLAY_OR_PAUSE", num);
                } else if (options == EnumOptions.DATA_06.getCode()) {
                    loading++;
                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    // dataSize comes from byte 5, but 50 empty slots are added regardless, so
                    // entries can be stored by index with set.
                    dataSize = ByteUtils.readToInt(this.res[5]);
                    for (int z = 0; z < 50; z++) {
                        NewLoopPlayBean newLoopPlayBean = new NewLoopPlayBean(0, 0, "", null,2);
                        initializedEntity.getNewPlayLoopBeans().add(newLoopPlayBean);
                    }
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_DRUMMER.getCode(), EnumOptions.DATA_04.getCode(), ByteUtils.writeToInt8(0));
                } else if (options == EnumOptions.DATA_04.getCode()) {
                    loading++;
                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    // Entry layout: byte 5 index, byte 6 bpm, byte 7 drum type, byte 8 pair count,
                    // then that many two-byte pairs from byte 9.
                    int nowPosition = ByteUtils.readToInt(this.res[5]);
                    try {
                        int bpm = ByteUtils.readToInt(this.res[6]);
                        int drumType = ByteUtils.readToInt(this.res[7]);
                        int count = ByteUtils.readToInt(this.res[8]);
                        int position = 0;
                        int num = 0;
                        List<PlayLoopBean> playLoopBeans = new ArrayList<>();
                        for (int z = 0; z < count; z++) {
                            int c1 = ByteUtils.readToInt(this.res[num + 9]);
                            int c2 = ByteUtils.readToInt(this.res[num + 10]);
                            position = c1;
                            if (drumType != 100) {
                                // c1 is split in fives: c1 = 13 gives k = 2 and style index 3,
                                // which name the drum and the style in the title.
                                int k = c1 / 5;
                                int styleIndex = c1 - k * 5;
                                MyLog.e(c1 + "-" + c2 + "-" + k + "-" + styleIndex);
                                PlayLoopBean playLoopBean = new PlayLoopBean();
                                playLoopBean.setCount(c2);
                                playLoopBean.setTitle(InitializedEntity.getDrumName(k) + "(" + InitializedEntity.getStyleName(drumType) + styleIndex + ")");
                                playLoopBean.setSelect(true);
                                playLoopBean.setStylePosition(drumType);
                                playLoopBean.setPosition(c1);
                                playLoopBeans.add(playLoopBean);
                                num = num + 2;
                            } else {
                                PlayLoopBean playLoopBean = new PlayLoopBean();
                                playLoopBean.setCount(c2);
                                playLoopBean.setTitle(context.getResources().getString(R.string.metronome));
                                playLoopBean.setSelect(true);
                                playLoopBean.setStylePosition(drumType);
                                playLoopBean.setPosition(c1);
                                playLoopBean.setMidiPosition(c1);
                                playLoopBeans.add(playLoopBean);
                                // Drum type 100 reads a single pair as a metronome and leaves the
                                // loop.
                                break;
                            }
                        }
                        NewLoopPlayBean newLoopPlayBean;
                        // A metronome entry is named from the pair's position; any other entry
                        // uses the fixed midi name 2.
                        if (drumType == 100) {
                            newLoopPlayBean = new NewLoopPlayBean(bpm, drumType, context.getResources().getString(R.string.metronome) + InitializedEntity.getMidiName(position), playLoopBeans,position);
                        } else {
                            newLoopPlayBean = new NewLoopPlayBean(bpm, drumType, InitializedEntity.getStyleName(drumType) + InitializedEntity.getMidiName(2), playLoopBeans,2);
                        }
                        try {
                            // A failed set, such as an index outside the slot list, is ignored,
                            // and the read goes on.
                            initializedEntity.getNewPlayLoopBeans().set(nowPosition, newLoopPlayBean);
                        } catch (Exception ignored) {
                        }


                        // Entry index 89 ends the sync at once: DATA_12 is requested, isSync is
                        // cleared and the UI is told loading is over.
                        if (nowPosition == 89) {
                            LogUtils.e(nowPosition);
                            isSync = false;
                            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_12.getCode());
                            broadcastManager.sendBroadcast("LOADING_PROGRESS_OVER");
                            return;
                        }
                    } catch (Exception e) {
                        // Any parsing exception, such as a frame shorter than its pair count
                        // needs, stores an empty entry at this index.
                        NewLoopPlayBean newLoopPlayBean = new NewLoopPlayBean(0, 0, "", new ArrayList<>(),2);
                        initializedEntity.getNewPlayLoopBeans().set(nowPosition, newLoopPlayBean);
                    }
                    MyLog.e("dataSize:" + dataSize + "nowPosition:" + nowPosition);
                    // Entries are requested one by one up to index dataSize-1, and then the list
                    // end is asked for with DATA_07.
                    if ((nowPosition + 1) < dataSize) {
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_DRUMMER.getCode(), EnumOptions.DATA_04.getCode(), ByteUtils.writeToInt8(nowPosition + 1));
                    } else {
                        //发送获取循环
                        LogUtils.e(loading);
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_DRUMMER.getCode(), EnumOptions.DATA_07.getCode());
                    }
                } else if (options == EnumOptions.DATA_09.getCode()) {
                    int num = ByteUtils.toInt(this.res, 6, 2);
                    LogUtils.e("time:" + num);
                    // A reported time of 0 leaves the stored time unchanged, but TIME_UPDATE is
                    // still broadcast.
                    if (num!=0)
                    initializedEntity.setPlayTime(num * 10);
                    broadcastManager.sendBroadcast("TIME_UPDATE");
                    if (initializedEntity.isHasLoopData()) return;
                    LogUtils.e(initializedEntity.getReviseVersion());
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_12.getCode());
                } else if (options == EnumOptions.DATA_07.getCode()) {
                    initializedEntity.setNowPosition(ByteUtils.readToInt(this.res[5]));
                    // Only the first DATA_07 reply per InitializedEntity continues the chain and
                    // sets hasLoopData; later ones only store the position.
                    if (initializedEntity.isHasLoopData()) return;
                    initializedEntity.setHasLoopData(true);
                    // Revise version 2 or lower ends the sync here. Higher versions first read the
                    // extra entries announced by DATA_10.
                    if (initializedEntity.getReviseVersion()<=2) {
                        isSync = false;
                        broadcastManager.sendBroadcast("LOADING_PROGRESS_OVER");
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_12.getCode());
                    }else {
                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_DRUMMER.getCode(), EnumOptions.DATA_10.getCode());
                    }
                } else if (options == EnumOptions.DATA_08.getCode()) {
                    initializedEntity.setLoopState(ByteUtils.readToInt(this.res[5]));
                } else if (options == EnumOptions.DATA_10.getCode()) {
                    int count = ByteUtils.readToInt(this.res[5]);
                    // The extra entries go after the first 50: a count of 40 makes dataSize 90,
                    // and entries 50 to 89 are requested in turn.
                    dataSize = count + 50;
                    LogUtils.e(dataSize);
                    for (int z = 0; z < count; z++) {
                        NewLoopPlayBean newLoopPlayBean = new NewLoopPlayBean(0, 0, "", null,2);
                        initializedEntity.getNewPlayLoopBeans().add(newLoopPlayBean);
                    }
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_DRUMMER.getCode(), EnumOptions.DATA_04.getCode(), ByteUtils.writeToInt8(50));
                }
            } else if (control == EnumControl.DEVICE_NOTCH.getCode()) {//降噪eq
                // Notch EQ reply: same steps as the reverb branch, with effect type 9, pedal type
                // 3 and parseNotchEq; it also advances loading.
                if (options == EnumOptions.DATA_00.getCode()) {
                    loading++;
                    broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                    forNumber =  ByteUtils.readToInt(this.res[5]);
                    List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                    List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                    if (initializedEntity.isFirst()) {
                        if (initializedEntity.getDeviceName().contains("翼枫")) {
                            for (CustomBean.PedalsBean pedalsBean : pedals) {
                                if (pedalsBean.getEffeType() == 9) {
                                    pedalsBean.setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                                    pedalsBean.setPedalType(3);
                                    pedalsBean.setMainEQ(bleChangeCallback.parseNotchEq(this.res));
                                }
                            }
                            broadcastManager.sendBroadcast("updatePresetData");
                            return;
                        }
                    }
                    pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                    pedals.get(allData).setPedalType(3);
                    pedals.get(allData).setMainEQ(bleChangeCallback.parseNotchEq(this.res));
                    allData++;
                    if (allData < allEffectData.get(forNumber).getPedals().size()) {
                        setData(allEffectData);
                    } else {
                        setRevoke();
                        MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                    }
                }
            }else if (control == EnumControl.DEVICE_OVERDRIVE.getCode()) {
                // Overdrive: same steps as the reverb branch, with effect type 12, read with
                // setDistortion.
                forNumber =  ByteUtils.readToInt(this.res[5]);
                List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                if (initializedEntity.isFirst()) {
                    if (initializedEntity.getDeviceName().contains("翼枫")) {
                        for (CustomBean.PedalsBean pedalsBean : pedals) {
                            if (pedalsBean.getEffeType() == 12) {
                                pedalsBean.setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                                pedalsBean.setPedalType(2);
                                pedalsBean.setControls(bleChangeCallback.setDistortion(this.res));
                            }
                        }
                        broadcastManager.sendBroadcast("updatePresetData");
                        return;
                    }
                }
                pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                pedals.get(allData).setPedalType(2);
                pedals.get(allData).setControls(bleChangeCallback.setDistortion(this.res));
                allData++;
                if (allData < allEffectData.get(forNumber).getPedals().size()) {
                    setData(allEffectData);
                } else {
                    setRevoke();
                    MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                }
            }else if (control == EnumControl.DEVICE_EXTREME.getCode()) {
                // Extreme replies always fill pedal allData, with no shortcut after the first
                // sync.
                forNumber = ByteUtils.readToInt(this.res[5]);
                List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                List<CustomBean.PedalsBean> pedals = allEffectData.get(forNumber).getPedals();
                pedals.get(allData).setEnabled(ByteUtils.readToInt(this.res[6]) == 1);
                pedals.get(allData).setPedalType(2);
                pedals.get(allData).setControls(bleChangeCallback.setExtreme(this.res));
                allData++;
                if (allData < allEffectData.get(forNumber).getPedals().size()) {
                    setData(allEffectData);
                } else {
                    setRevoke();
                    MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                }
            } else if (control == EnumControl.DEVICE_UPDATE.getCode()) {
                // The firmware update result byte is passed to the UI.
                if (options == EnumOptions.DATA_03.getCode()) {
                    int update_success = ByteUtils.readToInt(this.res[5]);
                    broadcastManager.sendBroadcast("ACTION_END_UPDATE_SUCCESS", update_success);
                }
            } else if (control == EnumControl.DEVICE_RESPONSE.getCode()) {
                // Generic response: bytes 5 and 6 name the control and option being answered.
                // nextPosition is broadcast for every response, and the pair decides the rest.
                // Preset DATA_04 confirms through sendOK, and update DATA_00 asks for the next
                // update data. Update DATA_04 disconnects. Update DATA_01 continues when byte 7 is
                // 0 and otherwise reports result 2.
                broadcastManager.sendBroadcast("nextPosition");
                if (ByteUtils.readToInt(this.res[5]) == EnumControl.DEVICE_PRESET.getCode() && ByteUtils.readToInt(this.res[6]) == EnumOptions.DATA_04.getCode()) {
                    bleChangeCallback.sendOK();
                } else if (ByteUtils.readToInt(this.res[5]) == EnumControl.DEVICE_UPDATE.getCode() && ByteUtils.readToInt(this.res[6]) == EnumOptions.DATA_00.getCode()) {

                    broadcastManager.sendBroadcast("ACTION_SEND_UPDATE_DATA");
                } else if (ByteUtils.readToInt(this.res[5]) == EnumControl.DEVICE_UPDATE.getCode() && ByteUtils.readToInt(this.res[6]) == EnumOptions.DATA_04.getCode()) {

                    disConnect();
                    broadcastManager.sendBroadcast("disConnect");

                } else if (ByteUtils.readToInt(this.res[5]) == EnumControl.DEVICE_UPDATE.getCode() && ByteUtils.readToInt(this.res[6]) == EnumOptions.DATA_01.getCode()) {
                    if (ByteUtils.readToInt(this.res[7]) == 0)
                        broadcastManager.sendBroadcast("ACTION_SEND_UPDATE_DATA");
                    else broadcastManager.sendBroadcast("ACTION_END_UPDATE_SUCCESS", 2);
                } else if (ByteUtils.readToInt(this.res[5]) == EnumControl.DEVICE_SYSTEM.getCode() && ByteUtils.readToInt(this.res[6]) == EnumOptions.DATA_04.getCode()) {
                    // A system DATA_04 response is answered with the update control with bit 7
                    // set, option DATA_04 and the value 0x5A.
                    broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF, EnumOptions.DATA_04.getCode(), 0x5A);
                }
            }
        }
    }

    /**
     * Number of drum list entries to read: taken from the DATA_06 reply, or set to count plus 50
     * after DATA_10.
     */
    private int dataSize;
    /**
     * True during the type 1 sync, from onNotifySuccess until a branch broadcasts
     * LOADING_PROGRESS_OVER. While it is true, three unanswered writes abort the sync instead of
     * skipping the frame.
     */
    public boolean isSync = false;
    /**
     * Counts sync replies for LOADING_PROGRESS; connectSuccess resets it.
     */
    public int loading = 0;



    /**
     * Requests the parameters of pedal allData in preset forNumber, skipping pedals whose effect
     * id is 0. At index effectNum it either hands over to isYiFeng, which closes the preset for
     * the listed names, or requests that pedal with a preset byte of 0.
     */
    private void setData(List<CustomBean> allEffectData) {
        // pedals.get(allData) at effectNum needs a list longer than effectNum, such as 8 pedals
        // for effectNum 7.
        if (allData == effectNum) {
            if (isYiFeng()) return;
            broadcastManager.sendBlueBroadcast(allEffectData.get(forNumber).getPedals().get(allData).getEffectId(), EnumOptions.DELAY_ALL.getCode(), ByteUtils.writeToInt8(0));

            return;
        }
        if (allEffectData.get(forNumber).getPedals().get(allData).getEffectId() != 0) {
            broadcastManager.sendBlueBroadcast(allEffectData.get(forNumber).getPedals().get(allData).getEffectId(), EnumOptions.DELAY_ALL.getCode(), ByteUtils.writeToInt8(forNumber));
        } else {
            // For a pedal with effect id 0, the scan moves allData to the next pedal with a
            // non-zero id and requests it. Reaching a type 8 pedal on a listed name closes the
            // preset instead. If no later pedal has an id, nothing is sent.
            allData++;
            if (allData < allEffectData.get(forNumber).getPedals().size()) {
                for (int j = allData; j < allEffectData.get(forNumber).getPedals().size(); j++) {
                    if (allEffectData.get(forNumber).getPedals().get(j).getEffectId() != 0) {
                        if (allEffectData.get(forNumber).getPedals().get(j).getEffeType() == 8) {
                            if (isYiFeng()) return;
                        }
                        allData = j;
                        broadcastManager.sendBlueBroadcast(allEffectData.get(forNumber).getPedals().get(allData).getEffectId(), EnumOptions.DELAY_ALL.getCode(), ByteUtils.writeToInt8(forNumber));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Abort path of the sync. It asks the device to recover, using the system control with bit 7
     * set and the value 0x5A, shows an error toast and broadcasts loadingFail with the hex of the
     * current frame buffer. It is reached when a name reply throws and when a preset's pedal reads
     * run past the end of the list.
     */
    public void setRevoke() {
        broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xFF, EnumOptions.SYSTEM_RECOVER.getCode(), 0x5A);
        ToastUtils.show("连接出现异常，请返回重试");
        broadcastManager.sendBroadcast("loadingFail", ByteUtils.toHexString(res));
    }

    /**
     * Besides testing the name, acts on it. For names with any of the three substrings it closes
     * the current preset and advances nowPreset. It then requests the next preset position, or
     * ends the sync with that name group's follow-up chain, and returns true so the caller sends
     * nothing more. Example: with 3 presets, nowPreset goes from 2 to 3, and 3 > 3 is false, so
     * the sync ends.
     */
    private boolean isYiFeng() {
        if (initializedEntity.getDeviceName().contains("翼枫") || initializedEntity.getDeviceName().contains("L1") || initializedEntity.getDeviceName().contains("DOUBLE ES1S")) {
            nowPreset++;
            LogUtils.e(nowPreset);
            if (initializedEntity.getPresetNumber() > nowPreset) {
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_POSITION.getCode(), nowPreset);
            } else {
                if (initializedEntity.getDeviceName().contains("L1")) {
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_16.getCode());
                } else {
                    broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_12.getCode());
                }
                isSync = false;
                broadcastManager.sendBroadcast("LOADING_PROGRESS_OVER");
            }
            return true;
        }
        return false;
    }

    /**
     * 获取初始化数据
     */
    private void getInitData() {
        // Sent for ACTION_INIT_DATA; the SYSTEM_INFO branch of parseMessage hands the reply to
        // parseInitData.
        sendData(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.GET_INIT_DATA.getCode());

    }

    /**
     * First request of a type 2 connection; the reply goes to parseDeviceVersion.
     */
    private void getDeivceVersion() {
        sendData(EnumControl.SYSTEM_INFO.getCode(), EnumOptions.GET_DEVICE_VERSION.getCode());
    }

    /**
     * True only after connectCallback reported the link connected, and until a disconnect path
     * resets the status.
     */
    public boolean isConnect() {
        return connectStatus == "connected";
    }

    public String getConnectStatus() {
        return connectStatus;
    }


    public BleDevice getBleDevice() {
        return bleDevice;
    }

    /**
     * Picks the device image for the custom toast from the advertised name. Substring tests run in
     * order and the first hit wins. A name listed in Config.DEVICE_NAMES that matches none of them
     * gets the generic preview, and a missing device or name gets the default image.
     */
    public int getBleDeviceImageResources() {
        if (bleDevice != null && bleDevice.getBleName() != null) {
            if (bleDevice.getBleName().contains("Smart 1S")) {
                return R.mipmap.double_smart1;
            } else if (bleDevice.getBleName().contains("Smart")) {
                return R.mipmap.double_smart1;
            }else if (bleDevice.getBleName().contains("smart")) {
                return R.mipmap.double_smart1;
            } else if (bleDevice.getBleName().contains("G0 Pro")) {
                return R.mipmap.double_g0_pro;
            } else if (bleDevice.getBleName().contains("NATASHA-NS3")) {
                return R.mipmap.double_natasha_ns3;
            } else if (bleDevice.getBleName().contains("SK1")) {
                return R.mipmap.sk1;
            } else if (bleDevice.getBleName().contains("Tagima")) {
                return R.mipmap.tagima;
            }else if (bleDevice.getBleName().contains("L1")) {
                return R.mipmap.l1;
            }else if (bleDevice.getBleName().contains("EART")) {
                return R.mipmap.eart_egai_preview;
            }else if (bleDevice.getBleName().contains("翼枫")) {
                return R.mipmap.pic_yf_preview;
            }else if (bleDevice.getBleName().contains("Sqoe")) {
                return R.mipmap.sqoe_preview;
            }else if (bleDevice.getBleName().contains("TAGIMA")) {
                return R.mipmap.tagima_es_preview;
            }else if (bleDevice.getBleName().contains("L1")) {
                return R.mipmap.l1;
            }else if (MyArrayUtils.contains(Config.DEVICE_NAMES, bleDevice.getBleName())) {
                return R.mipmap.pic_es1_preview;
            } else {
                return R.mipmap.double_default;
            }
        }
        return R.mipmap.double_default;
    }


    /**
     * Resolves the text through context, which carries the saved language once onStartCommand has
     * run.
     */
    private void showToast(int id) {
        showToast(context.getResources().getString(id));
    }

    /**
     * Shows one toast with the custom layout and restores the default ToastUtils style 2 s later.
     * The earlier restore timer is cancelled first, so an old restore does not fire while the new
     * custom toast is up.
     */
    private void showToast(String msg) {
        // 判断定时器是否开启，如果开启则关闭
        if (timer != null) {
            timer.cancel();
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 创建一个自定义布局的 Toast
                View view = View.inflate(getApplicationContext(), R.layout.toast_layout, null);
                ImageView image = view.findViewById(R.id.image);
                ImageView icon = view.findViewById(R.id.icon);
                image.setImageResource(getBleDeviceImageResources());
                // The icon follows connectStatus at the moment the UI runnable runs, not when
                // showToast was called.
                icon.setImageResource(connectStatus == "connected" ? R.mipmap.connect_success : R.mipmap.connect_fail);
                ToastUtils.setView(view);
                ToastUtils.show(msg);
            }
        });
        // 开启一个定时器，2秒后还原 Toast 样式
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 将原来的 Toast 样式还原
                        ToastUtils.initStyle(new ToastAliPayStyle(getApplicationContext()));
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    }
                });
            }
        };
        // 2000 ms later the restore task resets the style and centre gravity used by every later
        // toast.
        timer.schedule(timerTask, 2000);
    }
}
