/*
 * Round-trip tests for BleService's frames: private builder methods are called through reflection,
 * their bytes are fed to parseMessage, and the results are read from InitializedEntity. The type
 * field is set before each parse to match the builder in use. Other cases check that a frame with
 * a changed final byte leaves the state alone. They also check that a queued request leaves
 * sendTaskQueen only when the reply matching its control and option arrives.
 */
package com.dalnolix.adouble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Frames BleService builds, read back by its own parser into the device state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleServiceTest {
    private BleService service;
    private InitializedEntity entity;

    @Before
    public void setUp() {
        // The entity is fetched and removed before the service is built, then fetched again with
        // the service. Each test therefore reads the instance obtained after the removal.
        InitializedEntity.getInstance(RuntimeEnvironment.getApplication());
        InitializedEntity.removeInstance();
        service = Robolectric.buildService(BleService.class).create().startCommand(0, 0).get();
        entity = InitializedEntity.getInstance(service);
    }

    /**
     * Looks up a private builder taking (int, int, String[]) by name and calls it with a single
     * hex data string. The builder's bytes come back unchanged.
     */
    private byte[] frame(String builder, int command, int option, String data) throws Exception {
        Method method = BleService.class.getDeclaredMethod(builder, int.class, int.class, String[].class);
        method.setAccessible(true);
        return (byte[]) method.invoke(service, command, option, new String[]{data});
    }

    @Test
    public void eachFrameTypeIsParsedBackIntoTheDeviceState() throws Exception {
        entity.setFirst(true);
        // type 1: a request carries 0x80 on its control, the parser reads control & 0x7F
        service.type = 1;
        service.parseMessage(frame("formatDataToBytes1", EnumControl.DEVICE_SYSTEM.getCode() + 0x80,
                EnumOptions.SYSTEM_VERSION.getCode(), "010205"));
        // Each byte of the data string lands in its own version field, read back as 1, 2 and 5.
        assertEquals(1, entity.getHartVersion());
        assertEquals(2, entity.getMainVersion());
        assertEquals(5, entity.getReviseVersion());

        service.type = 2;
        service.parseMessage(frame("formatDataToBytes", EnumControl.SYSTEM_INFO.getCode(),
                EnumOptions.SET_PICKUP_VOLUME.getCode(), "2a"));
        // 0x2a is read back as 42.
        assertEquals(42, entity.getPickupVolume());

        // type 3: the raw 0x86/0x06 request of the Smart 1S is the main volume
        service.type = 3;
        service.parseMessage(frame("formatDataToBytes2", 0x86, 0x06, "37"));
        // 0x37 is read back as 55.
        assertEquals(55, entity.getMainOutputVolume());
    }

    @Test
    public void badChecksumIsDroppedAndOnlyTheMatchingReplyAnswersTheRequest() throws Exception {
        service.type = 1;
        byte[] request = frame("formatDataToBytes1", EnumControl.DEVICE_SYSTEM.getCode() + 0x80, EnumOptions.DATA_12.getCode(), "32");
        Method send = BleService.class.getDeclaredMethod("send", Ble.class, BleDevice.class, byte[].class);
        send.setAccessible(true);
        // send is called with a null Ble and a null device. The same bytes are then queued by
        // hand, leaving exactly one pending request.
        send.invoke(service, null, null, request);
        service.sendTaskQueen.add(request);

        // A reply for a different control and option leaves the pending request in the queue.
        service.parseMessage(frame("formatDataToBytes1", EnumControl.DEVICE_UPDATE.getCode(), EnumOptions.DATA_03.getCode(), "00"));
        assertEquals(1, service.sendTaskQueen.size());

        byte[] reply = frame("formatDataToBytes1", EnumControl.DEVICE_SYSTEM.getCode(), EnumOptions.DATA_12.getCode(), "32");
        // Adding one to the final (checksum) byte makes the frame invalid, so the input volume
        // keeps its starting 0 and the request stays queued.
        reply[reply.length - 1]++;
        service.parseMessage(reply);
        assertEquals(0, entity.getInputVolume());
        assertEquals(1, service.sendTaskQueen.size());

        // Restoring the byte makes the frame valid: 0x32 (50) reaches the input volume, and the
        // matching request is removed, which empties the queue.
        reply[reply.length - 1]--;
        service.parseMessage(reply);
        assertEquals(0x32, entity.getInputVolume());
        assertTrue(service.sendTaskQueen.isEmpty());

        // a request without the request bit is not answered by another control's reply either
        byte[] plain = frame("formatDataToBytes1", EnumControl.DEVICE_PRESET.getCode(), EnumOptions.PRESET_GET.getCode(), "00");
        // Sent and queued the same way as the first request, but under DEVICE_PRESET and without
        // 0x80 added.
        send.invoke(service, null, null, plain);
        service.sendTaskQueen.add(plain);
        service.parseMessage(frame("formatDataToBytes1", EnumControl.DEVICE_UPDATE.getCode(), EnumOptions.DATA_03.getCode(), "00"));
        assertEquals(1, service.sendTaskQueen.size());
    }

    @Test
    public void aPresetNameRunsToItsZeroByte() throws Exception {
        service.type = 1;
        // The preset number is set before parsing. The parsed name is read from index 1 of
        // getAllEffectData, matching the first data byte.
        entity.setPresetNumber(2);
        // preset 1 is "Lead": its "d" (0x64) is a letter, the name ends at 00
        service.parseMessage(frame("formatDataToBytes1", EnumControl.DEVICE_PRESET.getCode(),
                EnumOptions.PRESET_GET.getCode(), "014c656164000000"));
        assertEquals("Lead", entity.getAllEffectData().get(1).getPresetName());
    }
}
