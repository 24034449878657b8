/*
 * Turns preset data into the byte packets sent to save presets on a connected device, and also
 * wraps two server calls made through HomeRepository. setCustomData builds a default custom preset
 * from the pedals CustomUtils returns, stores it on the object InitializedEntity.getInstance
 * returns, and passes it to setSendData; setMoveData packs two presets taken from given list
 * positions. Both packet builders return a SendData holding two lists kept in step: byte arrays
 * and integer commands, where the command at position k tags the packet at position k. Pedal
 * layouts use 12 slots when deviceType is 5 or more and 8 otherwise, and both builders encode each
 * pedal the same way.
 */
package com.dalnolix.adouble.utils;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.EQBean;
import com.dalnolix.adouble.bean.SendData;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.http.HomeRepository;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static methods and no fields, so each call works only on its arguments and on the
 * InitializedEntity instance it looks up.
 */
public class HttpUtils {
    /**
     * Sends a download request for preset_id through HomeRepository, passes the stream through
     * RxTransformer.transform() and subscribes; the method is void and hands no result or error
     * back to its caller.
     */
    public static void download(int preset_id) {
        HomeRepository.get()
                .download(preset_id)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {

                    }

                    @Override
                    public void onFailure(ApiException error) {

                    }
                });
    }
    /**
     * Same request pattern as download, passing title, type and preset_id to
     * HomeRepository.collect; nothing is handed back to the caller.
     */
    public static void collect(String title, int type, int preset_id) {
        HomeRepository.get()
                .collect(title,type,preset_id)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {

                    }

                    @Override
                    public void onFailure(ApiException error) {

                    }
                });
    }
    /**
     * Builds a fresh custom preset from the pedal list and returns the packets that save it at the
     * preset number InitializedEntity reports. The list from CustomUtils must hold at least 8
     * entries when the device name contains "L1" and at least 9 otherwise, since indices 7 and 8
     * are the highest read. The chosen beans are the list's own entries, so the disable loop and
     * setMainEQ change those entries in place.
     */
    public static SendData setCustomData(Activity mContext, int deviceType) {
        // True when the device name contains "L1"; it picks which list indices fill the slots
        // below.
        boolean devicename = InitializedEntity.getInstance(mContext).getDeviceName().contains("L1");
        List<CustomBean.PedalsBean> totalList = CustomUtils.getCustomList(mContext);

        // Every pedal starts disabled, because the beans placed in the preset below are taken
        // straight from this list.
        for (int i = 0; i < totalList.size(); i++) {
            totalList.get(i).setEnabled(false);
        }

        CustomBean customBean = new CustomBean();
        customBean.setPedals(new ArrayList<>());
        // Terminator bean for the last slot; setSendData stops emitting pedal packets when it
        // meets effect type 8, so this bean produces no pedal packet of its own.
        CustomBean.PedalsBean endBean = new CustomBean.PedalsBean();
        endBean.setEffeType(8);
        endBean.setEffectId(EnumControl.DEVICE_LOOP_DRUMMER.getCode());
        endBean.setEnabled(false);
        // Slot 0 is entry 3 in all four layouts.
        customBean.getPedals().add(totalList.get(3));
        // One EQ list is created and attached to the single pedal that receives setMainEQ in
        // whichever branch runs.
        List<EQBean> mainEQ = CustomBean.setMainEQ();
        // Each branch fills exactly 12 slots for deviceType 5 or more and 8 otherwise, counting
        // slot 0 and the end marker. For example the L1 branch here adds entries 7, 2, 4 and 5,
        // six blank beans and the end marker: 1 + 4 + 6 + 1 = 12.
        if (deviceType >= 5) {
            if (devicename) {
                CustomBean.PedalsBean pedalsBean1 = totalList.get(5);
                pedalsBean1.setMainEQ(mainEQ);
                customBean.getPedals().add(totalList.get(7));
                customBean.getPedals().add(totalList.get(2));
                customBean.getPedals().add(totalList.get(4));
                customBean.getPedals().add(pedalsBean1);
                // Blank beans pad the layout to its fixed slot count; setSendData skips any slot
                // whose effect type is 0.
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(endBean);
            } else {
                // Without "L1" the order is entries 8, 4, 2, 5 and 6, with entry 6 taking the EQ
                // list, then five blanks: 1 + 5 + 5 + 1 = 12.
                CustomBean.PedalsBean pedalsBean1 = totalList.get(6);
                pedalsBean1.setMainEQ(mainEQ);
                customBean.getPedals().add(totalList.get(8));
                customBean.getPedals().add(totalList.get(4));
                customBean.getPedals().add(totalList.get(2));
                customBean.getPedals().add(totalList.get(5));
                customBean.getPedals().add(pedalsBean1);
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(endBean);
            }
        } else {
            // Same entry orders as above, cut to 8 slots: two blanks for the L1 order (1 + 4 + 2 +
            // 1) and one blank for the other (1 + 5 + 1 + 1).
            if (devicename) {
                CustomBean.PedalsBean pedalsBean1 = totalList.get(5);
                pedalsBean1.setMainEQ(mainEQ);
                customBean.getPedals().add(totalList.get(7));
                customBean.getPedals().add(totalList.get(2));
                customBean.getPedals().add(totalList.get(4));
                customBean.getPedals().add(pedalsBean1);
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(endBean);
            } else {
                CustomBean.PedalsBean pedalsBean1 = totalList.get(6);
                pedalsBean1.setMainEQ(mainEQ);
                customBean.getPedals().add(totalList.get(8));
                customBean.getPedals().add(totalList.get(4));
                customBean.getPedals().add(totalList.get(2));
                customBean.getPedals().add(totalList.get(5));
                customBean.getPedals().add(pedalsBean1);
                customBean.getPedals().add(new CustomBean.PedalsBean());
                customBean.getPedals().add(endBean);
            }
        }
        // The preset is named from the custom_prefix string resource and stored as the instance's
        // custom bean, and the instance's preset index is set to its preset number before the
        // packets are built with that same number.
        InitializedEntity instance = InitializedEntity.getInstance(mContext);
        customBean.setPresetName(mContext.getResources().getString(R.string.custom_prefix));
        instance.setMyCustomBean(customBean);
        int presetNumber = instance.getPresetNumber();
        instance.setPresetIndex(presetNumber);
        // setSendData does not pad this list, because with deviceType 5 or more it already holds
        // 12 slots, more than the 8 that trigger padding.
        return setSendData(customBean, presetNumber,deviceType);
    }

    /**
     * Builds packets for the presets at startIndex and endIndex of preItems: two name packets, two
     * effect-layout packets, then the pedal packets of the start preset followed by those of the
     * end preset. Each index is written with the name and pedals of the preset found at that same
     * index in preItems, so the caller's list order decides what is saved where. Both presets need
     * 12 pedals when deviceType is 5 or more and 8 otherwise.
     */
    public static SendData setMoveData(List<CustomBean> preItems, int startIndex, int endIndex,int deviceType) {
        SendData sendData = new SendData();
        List<byte[]> bytes = new ArrayList<>();
        List<Integer> commands = new ArrayList<>();
        // Both presets are read by index, so the indices must be valid positions in preItems;
        // equal indices yield the same preset's packets twice.
        String fromName = preItems.get(startIndex).getPresetName();
        String toName = preItems.get(endIndex).getPresetName();
        byte[] fromByte;
        byte[] toByte;
        // Effect types of every slot are packed per preset, with the slot count chosen by
        // deviceType as in setSendData.
        if (deviceType >= 5) {
            fromByte = ByteUtils.intToByte(
                    preItems.get(startIndex).getPedals().get(0).getEffeType(),
                    preItems.get(startIndex).getPedals().get(1).getEffeType(),
                    preItems.get(startIndex).getPedals().get(2).getEffeType(),
                    preItems.get(startIndex).getPedals().get(3).getEffeType(),
                    preItems.get(startIndex).getPedals().get(4).getEffeType(),
                    preItems.get(startIndex).getPedals().get(5).getEffeType(),
                    preItems.get(startIndex).getPedals().get(6).getEffeType(),
                    preItems.get(startIndex).getPedals().get(7).getEffeType(),
                    preItems.get(startIndex).getPedals().get(8).getEffeType(),
                    preItems.get(startIndex).getPedals().get(9).getEffeType(),
                    preItems.get(startIndex).getPedals().get(10).getEffeType(),
                    preItems.get(startIndex).getPedals().get(11).getEffeType());
            toByte = ByteUtils.intToByte(
                    preItems.get(endIndex).getPedals().get(0).getEffeType(),
                    preItems.get(endIndex).getPedals().get(1).getEffeType(),
                    preItems.get(endIndex).getPedals().get(2).getEffeType(),
                    preItems.get(endIndex).getPedals().get(3).getEffeType(),
                    preItems.get(endIndex).getPedals().get(4).getEffeType(),
                    preItems.get(endIndex).getPedals().get(5).getEffeType(),
                    preItems.get(endIndex).getPedals().get(6).getEffeType(),
                    preItems.get(endIndex).getPedals().get(7).getEffeType(),
                    preItems.get(endIndex).getPedals().get(8).getEffeType(),
                    preItems.get(endIndex).getPedals().get(9).getEffeType(),
                    preItems.get(endIndex).getPedals().get(10).getEffeType(),
                    preItems.get(endIndex).getPedals().get(11).getEffeType());
        } else {
            fromByte = ByteUtils.intToByte(
                    preItems.get(startIndex).getPedals().get(0).getEffeType(),
                    preItems.get(startIndex).getPedals().get(1).getEffeType(),
                    preItems.get(startIndex).getPedals().get(2).getEffeType(),
                    preItems.get(startIndex).getPedals().get(3).getEffeType(),
                    preItems.get(startIndex).getPedals().get(4).getEffeType(),
                    preItems.get(startIndex).getPedals().get(5).getEffeType(),
                    preItems.get(startIndex).getPedals().get(6).getEffeType(),
                    preItems.get(startIndex).getPedals().get(7).getEffeType());
            toByte = ByteUtils.intToByte(
                    preItems.get(endIndex).getPedals().get(0).getEffeType(),
                    preItems.get(endIndex).getPedals().get(1).getEffeType(),
                    preItems.get(endIndex).getPedals().get(2).getEffeType(),
                    preItems.get(endIndex).getPedals().get(3).getEffeType(),
                    preItems.get(endIndex).getPedals().get(4).getEffeType(),
                    preItems.get(endIndex).getPedals().get(5).getEffeType(),
                    preItems.get(endIndex).getPedals().get(6).getEffeType(),
                    preItems.get(endIndex).getPedals().get(7).getEffeType());
        }
        // Commands for the four header packets in the order they are appended below: two -1 for
        // the name packets, then two -2 for the effect-layout packets, so commands and bytes stay
        // in step.
        commands.add(-1);
        commands.add(-1);
        commands.add(-2);
        commands.add(-2);

        List<byte[]> bytes1 = new ArrayList<>();
        List<byte[]> bytes2 = new ArrayList<>();
        List<byte[]> fromList = new ArrayList<>();
        List<byte[]> toList = new ArrayList<>();
        // getBytes uses the platform default charset, so the 32-byte limit counts encoded bytes,
        // not characters; a 5-byte name gets 27 zero bytes after it and a 40-byte name loses its
        // last 8 bytes.
        byte[] fromNameBytes = fromName.getBytes();
        byte[] toNameBytes = toName.getBytes();
        // 判断字节数组的长度是否小于32
        if (fromNameBytes.length < 32) {
            // 创建一个新的长度为32的字节数组
            byte[] fixedLengthByteArray = new byte[32];
            // 复制原始字节数组的内容到新的字节数组中
            System.arraycopy(fromNameBytes, 0, fixedLengthByteArray, 0, fromNameBytes.length);
            // 填充剩余位置为零
            Arrays.fill(fixedLengthByteArray, fromNameBytes.length, 32, (byte) 0);
            fromNameBytes = fixedLengthByteArray;
        } else if (fromNameBytes.length > 32) {
            // 如果字节数组的长度大于32，可以选择截取或处理其他逻辑
            // 这里选择截取前32个字节
            fromNameBytes = Arrays.copyOf(fromNameBytes, 32);
        }
        // 判断字节数组的长度是否小于32
        if (toNameBytes.length < 32) {
            // 创建一个新的长度为32的字节数组
            byte[] fixedLengthByteArray = new byte[32];
            // 复制原始字节数组的内容到新的字节数组中
            System.arraycopy(toNameBytes, 0, fixedLengthByteArray, 0, toNameBytes.length);
            // 填充剩余位置为零
            Arrays.fill(fixedLengthByteArray, toNameBytes.length, 32, (byte) 0);
            toNameBytes = fixedLengthByteArray;
        } else if (toNameBytes.length > 32) {
            // 如果字节数组的长度大于32，可以选择截取或处理其他逻辑
            // 这里选择截取前32个字节
            toNameBytes = Arrays.copyOf(toNameBytes, 32);
        }

        // Name packet layout: the index encoded by writeToInt8, then the 32-byte name; the end
        // index goes first to match the first -1 command.
        bytes1.add(ByteUtils.writeToInt8(endIndex));
        bytes1.add(toNameBytes);

        bytes2.add(ByteUtils.writeToInt8(startIndex));
        bytes2.add(fromNameBytes);

        // Layout packets pair each index with the packed effect types of the preset at that index.
        fromList.add(ByteUtils.writeToInt8(startIndex));
        fromList.add(fromByte);

        toList.add(ByteUtils.writeToInt8(endIndex));
        toList.add(toByte);

        byte[] byte1 = ByteUtils.toBytes(bytes1);
        byte[] byte2 = ByteUtils.toBytes(bytes2);
        byte[] fromData = ByteUtils.toBytes(fromList);
        byte[] toData = ByteUtils.toBytes(toList);

        bytes.add(byte1);
        bytes.add(byte2);
        bytes.add(fromData);
        bytes.add(toData);

        // Both presets are logged as JSON through MyLog.e before their pedals are encoded.
        CustomBean preItem = preItems.get(startIndex);
        CustomBean preItem2 = preItems.get(endIndex);
        MyLog.e(GsonUtils.toJson(preItem));
        MyLog.e(GsonUtils.toJson(preItem2));

        // Emits one packet per pedal of the start preset. A slot with effect type 0 is skipped and
        // type 8 ends the loop, so slots after the end marker are never sent; the effect id is
        // added to commands only after those checks, so each command still lines up with its
        // packet.
        for (int i = 0; i < preItem.getPedals().size(); i++) {
            int effect_type = preItem.getPedals().get(i).getEffeType();
            int enable = preItem.getPedals().get(i).isEnabled() ? 1 : 0;
            byte[] presetNumber = ByteUtils.writeToInt8(startIndex);
            byte[] enable8 = ByteUtils.writeToInt8(enable);
            if (effect_type == 0) {
                continue;
            }
            if (effect_type == 8) {
                break;
            }
            //不为空脚踩数据-保存到蓝牙端
            List<byte[]> pedalParams = new ArrayList<>();
            pedalParams.add(presetNumber);
            pedalParams.add(enable8);
            commands.add(preItem.getPedals().get(i).getEffectId());
            // Type 6 carries one extra index value, written before its controls.
            if (effect_type == 6) {
                pedalParams.add(ByteUtils.writeToInt8(preItem.getPedals().get(i).getIrIndex()));
            }
            //FINAL_EQ
            if (effect_type == 9) {
                // Type 9 always writes exactly four bands of centre frequency, Q and enable, so
                // its EQ list needs at least four entries.
                for (int idx = 0; idx < 4; ++idx) {
                    pedalParams.add(ByteUtils.short2BytesLower((short) preItem.getPedals().get(i).getMainEQ().get(idx).getCenterFreq()));
                    pedalParams.add(ByteUtils.writeToInt8((int) preItem.getPedals().get(i).getMainEQ().get(idx).getQ()));
                    pedalParams.add(ByteUtils.writeToInt8((int) preItem.getPedals().get(i).getMainEQ().get(idx).getEnable()));
                }
            }

            //EQ
            if (effect_type == 7) {
                // Type 7 writes every band in its EQ list as type, centre frequency, Q and gain,
                // in that order.
                for (int idx = 0; idx < preItem.getPedals().get(i).getMainEQ().size(); idx++) {
                    pedalParams.add(ByteUtils.writeToInt8((int) preItem.getPedals().get(i).getMainEQ().get(idx).getType()));
                    pedalParams.add(ByteUtils.short2BytesLower((short) preItem.getPedals().get(i).getMainEQ().get(idx).getCenterFreq()));
                    pedalParams.add(ByteUtils.writeToInt8((int) preItem.getPedals().get(i).getMainEQ().get(idx).getQ()));
                    // The gain is cast to int and masked to its low 8 bits, so -3 is sent as 253.
                    pedalParams.add(ByteUtils.writeToInt8((int) (preItem.getPedals().get(i).getMainEQ().get(idx).getGainDB()) & 0xFF));
                }
            }

            //参数处理--一定要根据不同pedal的类型，放到不同位置--很重要
            if (preItem.getPedals().get(i).getControls() != null) {
                for (int j = 0; j < preItem.getPedals().get(i).getControls().size(); j++) {
                    // Type 6 writes every control masked to 8 bits; control 0 of type 1 and
                    // control 3 of types 5, 10 and 12 go through short2BytesLower; every other
                    // control goes through writeToInt8. The (short) cast keeps only 16 bits, so
                    // 70000 would become 4464.
                    int _tmpInt = preItem.getPedals().get(i).getControls().get(j).getValue();
                    if (effect_type == 6) {
                        pedalParams.add(ByteUtils.writeToInt8(_tmpInt & 0XFF));
                    } else if (effect_type == 1 && j == 0) {
                        pedalParams.add(ByteUtils.short2BytesLower((short) preItem.getPedals().get(i).getControls().get(j).getValue()));
                    } else if ((effect_type == 5 && j == 3)) {
                        pedalParams.add(ByteUtils.short2BytesLower((short) preItem.getPedals().get(i).getControls().get(j).getValue()));
                    } else if ((effect_type == 10 && j == 3)) {
                        pedalParams.add(ByteUtils.short2BytesLower((short) preItem.getPedals().get(i).getControls().get(j).getValue()));
                    } else if ((effect_type == 12 && j == 3)) {
                        pedalParams.add(ByteUtils.short2BytesLower((short) preItem.getPedals().get(i).getControls().get(j).getValue()));
                    } else {
                        pedalParams.add(ByteUtils.writeToInt8(_tmpInt));
                    }
                }
            }
            // All parts of this pedal are joined into one packet, appended after the header
            // packets and any earlier pedal packets.
            byte[] params = ByteUtils.toBytes(pedalParams);
            bytes.add(params);
        }

        // Same encoding for the end preset, with endIndex as the preset number, so its packets
        // follow all of the start preset's.
        for (int i = 0; i < preItem2.getPedals().size(); i++) {
            int effect_type = preItem2.getPedals().get(i).getEffeType();
            int enable = preItem2.getPedals().get(i).isEnabled() ? 1 : 0;
            byte[] presetNumber = ByteUtils.writeToInt8(endIndex);
            byte[] enable8 = ByteUtils.writeToInt8(enable);

            if (effect_type == 0) {
                continue;
            }
            if (effect_type == 8) {
                break;
            }
            //不为空脚踩数据-保存到蓝牙端
            List<byte[]> pedalParams = new ArrayList<>();
            pedalParams.add(presetNumber);
            pedalParams.add(enable8);
            commands.add(preItem2.getPedals().get(i).getEffectId());
            if (effect_type == 6) {
                pedalParams.add(ByteUtils.writeToInt8(preItem2.getPedals().get(i).getIrIndex()));
            }
            //FINAL_EQ
            if (effect_type == 9) {
                for (int idx = 0; idx < 4; ++idx) {
                    pedalParams.add(ByteUtils.short2BytesLower((short) preItem2.getPedals().get(i).getMainEQ().get(idx).getCenterFreq()));
                    pedalParams.add(ByteUtils.writeToInt8((int) preItem2.getPedals().get(i).getMainEQ().get(idx).getQ()));
                    pedalParams.add(ByteUtils.writeToInt8((int) preItem2.getPedals().get(i).getMainEQ().get(idx).getEnable()));
                }
            }

            //EQ
            if (effect_type == 7) {
                for (int idx = 0; idx < preItem2.getPedals().get(i).getMainEQ().size(); idx++) {
                    pedalParams.add(ByteUtils.writeToInt8((int) preItem2.getPedals().get(i).getMainEQ().get(idx).getType()));
                    pedalParams.add(ByteUtils.short2BytesLower((short) preItem2.getPedals().get(i).getMainEQ().get(idx).getCenterFreq()));
                    pedalParams.add(ByteUtils.writeToInt8((int) preItem2.getPedals().get(i).getMainEQ().get(idx).getQ()));
                    pedalParams.add(ByteUtils.writeToInt8((int) (preItem2.getPedals().get(i).getMainEQ().get(idx).getGainDB()) & 0xFF));
                }
            }

            //参数处理--一定要根据不同pedal的类型，放到不同位置--很重要
            if (preItem2.getPedals().get(i).getControls() != null) {
                for (int j = 0; j < preItem2.getPedals().get(i).getControls().size(); j++) {
                    int _tmpInt = preItem2.getPedals().get(i).getControls().get(j).getValue();
                    if (effect_type == 6) {
                        pedalParams.add(ByteUtils.writeToInt8(_tmpInt & 0XFF));
                    } else if (effect_type == 1 && j == 0) {
                        pedalParams.add(ByteUtils.short2BytesLower((short) preItem2.getPedals().get(i).getControls().get(j).getValue()));
                    } else if ((effect_type == 5 && j == 3)) {
                        pedalParams.add(ByteUtils.short2BytesLower((short) preItem2.getPedals().get(i).getControls().get(j).getValue()));
                    } else if ((effect_type == 10 && j == 3)) {
                        pedalParams.add(ByteUtils.short2BytesLower((short) preItem2.getPedals().get(i).getControls().get(j).getValue()));
                    } else if ((effect_type == 12 && j == 3)) {
                        pedalParams.add(ByteUtils.short2BytesLower((short) preItem2.getPedals().get(i).getControls().get(j).getValue()));
                    } else {
                        pedalParams.add(ByteUtils.writeToInt8(_tmpInt));
                    }
                }
            }
            byte[] params = ByteUtils.toBytes(pedalParams);
            bytes.add(params);
        }
        // bytes and commands end with equal length, position k of one tagging position k of the
        // other.
        sendData.setBytes(bytes);
        sendData.setControls(commands);
        return sendData;
    }

    /**
     * Returns the packets for saving one preset at presetNumber: an effect-layout packet, a name
     * packet, one packet per active pedal, then a closing packet holding only the preset number.
     * When deviceType is 5 or more and curItem has 8 or fewer pedals, the list from getPedals is
     * rearranged into the 12-slot layout before encoding.
     */
    public static SendData setSendData(CustomBean curItem, int presetNumber,int deviceType) {
        SendData sendData = new SendData();
        List<byte[]> bytes = new ArrayList<>();
        List<Integer> commands = new ArrayList<>();
        //补齐到12个位置，并把结束标记从第8位移到最后一位
        if (curItem.getPedals().size() <= 8 && deviceType >= 5) {
            for (int i = curItem.getPedals().size(); i < 12; i++) {
                curItem.getPedals().add(new CustomBean.PedalsBean());
            }
            CustomBean.PedalsBean pedalsBean1 = curItem.getPedals().get(7);
            pedalsBean1.setEffeType(8);
            curItem.getPedals().set(11, pedalsBean1);
            curItem.getPedals().set(7, new CustomBean.PedalsBean());
        }
        // Packs the effect types of slots 0 to 11, or 0 to 7 below deviceType 5; a shorter pedal
        // list makes get throw IndexOutOfBoundsException.
        byte[] effectType = deviceType >= 5 ? ByteUtils.intToByte(
                curItem.getPedals().get(0).getEffeType(),
                curItem.getPedals().get(1).getEffeType(),
                curItem.getPedals().get(2).getEffeType(),
                curItem.getPedals().get(3).getEffeType(),
                curItem.getPedals().get(4).getEffeType(),
                curItem.getPedals().get(5).getEffeType(),
                curItem.getPedals().get(6).getEffeType(),
                curItem.getPedals().get(7).getEffeType(),
                curItem.getPedals().get(8).getEffeType(),
                curItem.getPedals().get(9).getEffeType(),
                curItem.getPedals().get(10).getEffeType(),
                curItem.getPedals().get(11).getEffeType()) : ByteUtils.intToByte(
                curItem.getPedals().get(0).getEffeType(),
                curItem.getPedals().get(1).getEffeType(),
                curItem.getPedals().get(2).getEffeType(),
                curItem.getPedals().get(3).getEffeType(),
                curItem.getPedals().get(4).getEffeType(),
                curItem.getPedals().get(5).getEffeType(),
                curItem.getPedals().get(6).getEffeType(),
                curItem.getPedals().get(7).getEffeType());
        // -2 tags the layout packet added next; each command is added beside the packet it tags.
        commands.add(-2);

        List<byte[]> bytes1 = new ArrayList<>();
        bytes1.add(ByteUtils.writeToInt8(presetNumber));
        bytes1.add(effectType);
        byte[] type = ByteUtils.toBytes(bytes1);
        bytes.add(type);

        List<byte[]> bytes2 = new ArrayList<>();
        // The name is encoded with the platform default charset and fitted to exactly 32 bytes, as
        // in setMoveData.
        byte[] nameBytes = curItem.getPresetName().getBytes();
        bytes2.add(ByteUtils.writeToInt8(presetNumber));
        // 判断字节数组的长度是否小于32
        if (nameBytes.length < 32) {
            // 创建一个新的长度为32的字节数组
            byte[] fixedLengthByteArray = new byte[32];
            // 复制原始字节数组的内容到新的字节数组中
            System.arraycopy(nameBytes, 0, fixedLengthByteArray, 0, nameBytes.length);
            // 填充剩余位置为零
            Arrays.fill(fixedLengthByteArray, nameBytes.length, 32, (byte) 0);
            nameBytes = fixedLengthByteArray;
        } else if (nameBytes.length > 32) {
            // 如果字节数组的长度大于32，可以选择截取或处理其他逻辑
            // 这里选择截取前32个字节
            nameBytes = Arrays.copyOf(nameBytes, 32);
        }
        bytes2.add(nameBytes);
        byte[] name = ByteUtils.toBytes(bytes2);
        commands.add(-1);
        bytes.add(name);

        // Pedal packets use the shared encoding: preset number and enable flag (1 or 0), then
        // type-specific fields, then controls. Type 0 slots are skipped and type 8 stops the loop
        // before any command is added, keeping commands and bytes aligned.
        for (int i = 0; i < curItem.getPedals().size(); i++) {
            int effect_type = curItem.getPedals().get(i).getEffeType();
            int enable = curItem.getPedals().get(i).isEnabled() ? 1 : 0;
            byte[] presetNumber8 = ByteUtils.writeToInt8(presetNumber);
            byte[] enable8 = ByteUtils.writeToInt8(enable);
            if (effect_type == 0) {
                continue;
            }
            if (effect_type == 8) {
                break;
            }
            //不为空脚踩数据-保存到蓝牙端
            List<byte[]> bytes3 = new ArrayList<>();
            bytes3.add(presetNumber8);
            bytes3.add(enable8);
            // The pedal's effect id is the command that tags this pedal's packet.
            commands.add(curItem.getPedals().get(i).getEffectId());
            if (effect_type == 6) {
                bytes3.add(ByteUtils.writeToInt8(curItem.getPedals().get(i).getIrIndex()));
            }
            //FINAL_EQ
            if (effect_type == 9) {
                // Exactly four bands are read, so a type 9 pedal needs at least four EQ entries.
                for (int idx = 0; idx < 4; ++idx) {
                    bytes3.add(ByteUtils.short2BytesLower((short) curItem.getPedals().get(i).getMainEQ().get(idx).getCenterFreq()));
                    bytes3.add(ByteUtils.writeToInt8((int) curItem.getPedals().get(i).getMainEQ().get(idx).getQ()));
                    bytes3.add(ByteUtils.writeToInt8((int) curItem.getPedals().get(i).getMainEQ().get(idx).getEnable()));
                }
            }

            //从EQ数据结构中，提取控制
            if (effect_type == 7) {
                for (int idx = 0; idx < curItem.getPedals().get(i).getMainEQ().size(); ++idx) {
                    bytes3.add(ByteUtils.writeToInt8((int) curItem.getPedals().get(i).getMainEQ().get(idx).getType()));
                    bytes3.add(ByteUtils.short2BytesLower((short) curItem.getPedals().get(i).getMainEQ().get(idx).getCenterFreq()));
                    bytes3.add(ByteUtils.writeToInt8((int) curItem.getPedals().get(i).getMainEQ().get(idx).getQ()));
                    // Same gain masking as setMoveData: -12 is sent as 244.
                    bytes3.add(ByteUtils.writeToInt8((int) (curItem.getPedals().get(i).getMainEQ().get(idx).getGainDB()) & 0xFF));
                }
            }

            //参数处理--一定要根据不同pedal的类型，放到不同位置--很重要
            if (curItem.getPedals().get(i).getControls() != null) {
                for (int j = 0; j < curItem.getPedals().get(i).getControls().size(); j++) {
                    // Type 6 controls are masked with 0xFF, so -1 is sent as 255; control 0 of
                    // type 1 and control 3 of types 5, 12 and 10 go out through short2BytesLower;
                    // everything else goes through writeToInt8 unmasked.
                    int _tmpInt = curItem.getPedals().get(i).getControls().get(j).getValue();
                    if (effect_type == 6) {
                        bytes3.add(ByteUtils.writeToInt8(_tmpInt & 0XFF));
                    } else if (effect_type == 1 && j == 0) {
                        bytes3.add(ByteUtils.short2BytesLower((short) curItem.getPedals().get(i).getControls().get(j).getValue()));
                    } else if ((effect_type == 5 && j == 3) ||
                            ((effect_type == 12 && j == 3)) ||
                            ((effect_type == 10 && j == 3))) {
                        bytes3.add(ByteUtils.short2BytesLower((short) curItem.getPedals().get(i).getControls().get(j).getValue()));
                    } else {
                        bytes3.add(ByteUtils.writeToInt8(_tmpInt));
                    }
                }
            }
            byte[] byteArray = ByteUtils.toBytes(bytes3);
            bytes.add(byteArray);
        }
        // Closing packet: -3 paired with only the preset number, added after every pedal packet
        // even when no pedal packet was emitted.
        commands.add(-3);
        bytes.add(ByteUtils.writeToInt8(presetNumber));

        sendData.setBytes(bytes);
        sendData.setControls(commands);
        return sendData;
    }

}
