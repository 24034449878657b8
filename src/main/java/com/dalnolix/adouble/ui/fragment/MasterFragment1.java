/*
 * Edits an eight-band main equalizer and pushes each change to a connected device through
 * BroadcastManager. In landscape, a BezierView shows the bands as draggable points and a vertical
 * seekbar sets the selected point's Q; moves go through saveEQParams, which sends the band and
 * writes it into the active preset's pedal held by InitializedEntity. In portrait, eight vertical
 * seekbars each set one band's gain between -12 and 12 dB, and save sends that band and stores it
 * in EQManager's current EQ. initChartData must run before saveEQParams, because it fills mainEQ
 * and dataIndex, which saveEQParams reads. revoke and recover move stored curves between an undo
 * and a redo stack, and each new press clears the redo side.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aa.viewdemo.BezierView;
import com.aa.viewdemo.EQPoint;
import com.aa.viewdemo.Point;
import com.google.gson.Gson;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.EQBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.entity.MainEQDTO;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.MyArrayUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import util.Config;

public class MasterFragment1 extends RxFragment {

    private static final String TAG = "MasterFragment";
    private static final String activityName = "eqActivity";

    BezierView bezierView;

    View shade_view;

    EQManager eqManager;
    VerticalSeekBar spring_voice_progress_view;

    Button rateRaiseButton;

    Button rateReduceButton;

    private BroadcastManager broadcastManager;

    private InitializedEntity initializedEntity;
    LinearLayout ll_shape;

    TextView tv_number;

    VerticalSeekBar seekbar1;

    VerticalSeekBar seekbar2;

    VerticalSeekBar seekbar3;

    VerticalSeekBar seekbar4;

    VerticalSeekBar seekbar5;

    VerticalSeekBar seekbar6;

    VerticalSeekBar seekbar7;

    VerticalSeekBar seekbar8;

    LinearLayout toolView;

    TextView positionTextView;
    /**
     * Touch rate handed to BezierView by the two rate buttons. It starts at 1.0 and changes only
     * in those handlers, so each press steps from the last button value even if the Q seekbar has
     * since set a different rate on the view.
     */
    private float rate = 1.0f;




    int minValue = -12; // 最小值
    int maxValue = 12; // 最大值
    /**
     * Full scale of the gain seekbars; with the -12..12 range, each progress step is 24 / 100 =
     * 0.24 dB.
     */
    int maxProgress = 100;

    /**
     * Band list of the main EQ pedal chosen by initChartData. saveEQParams reads each band's type
     * from it, so it must be filled before any point is saved. It starts empty and keeps its last
     * value if a preset has no such pedal.
     */
    List<EQBean> mainEQ = new ArrayList<>();


    /**
     * Position of that pedal within the preset's pedal list; saveEQParams writes the edited band
     * back into the pedal at this position.
     */
    private int dataIndex = 0;
    /**
     * Undo step. If the undo stack has an entry, this draws its newest curve, moves that curve and
     * its JSON onto the redo stacks, sends the point parsed from the JSON through saveEQParams,
     * then pops both undo stacks. The curve drawn is the popped entry itself. An empty stack makes
     * this a no-op.
     */
    public void revoke() {
        if (eqList.size() > 0) {

            bezierView.setInitPoint("main",
                    eqList.get(eqList.size() - 1));
            recoverList.add(eqList.get(eqList.size() - 1));
            recoverJsonList.add(jsonList.get(jsonList.size() - 1));
            // The JSON is read back as a single Point, whose flag names the band that saveEQParams
            // updates.
            saveEQParams(new Gson().fromJson(jsonList.get(jsonList.size() - 1), Point.class));
            eqList.remove(eqList.size() - 1);
            jsonList.remove(jsonList.size() - 1);

        }
    }
    /**
     * Redo step, the mirror of revoke. The newest redo curve is drawn and pushed back onto the
     * undo stacks with its JSON, the new top JSON is sent through saveEQParams, and both redo
     * stacks are popped. It does nothing when the redo stack is empty.
     */
    public void recover() {
        if (recoverList.size() > 0) {
            bezierView.setInitPoint("main",
                    recoverList.get(recoverList.size() - 1));
            eqList.add(recoverList.get(recoverList.size() - 1));
            jsonList.add(recoverJsonList.get(recoverJsonList.size() - 1));
            saveEQParams(new Gson().fromJson(jsonList.get(jsonList.size() - 1), Point.class));
            recoverList.remove(recoverList.size() - 1);
            recoverJsonList.remove(recoverJsonList.size() - 1);
        }
    }

    /**
     * Undo stack of whole curves, kept parallel to jsonList. revoke and recover always push or pop
     * both in the same call, so entry i of one matches entry i of the other.
     */
    private final ArrayList<ArrayList<EQPoint>> eqList = new ArrayList<>();
    /**
     * Redo stacks, together with recoverJsonList. revoke fills them, recover drains them, and
     * onDownTouchListener empties both when a new press begins.
     */
    private final ArrayList<ArrayList<EQPoint>> recoverList = new ArrayList<>();
    private final ArrayList<String> jsonList = new ArrayList<>();
    private final ArrayList<String> recoverJsonList = new ArrayList<>();


    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public MasterFragment1() {
    }

    /**
     * Point most recently pressed or moved on the chart; the Q seekbar listener acts only while it
     * is set.
     */
    Point currntPoint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // Only landscape and portrait are handled. Any other orientation value leaves view null,
        // so null is returned.
        int orientation = getResources().getConfiguration().orientation;
        // The singletons are fetched before inflating because both branches, and the listeners
        // they install, use them.
        initializedEntity = InitializedEntity.getInstance(getActivity());
        eqManager = EQManager.getInstance(getActivity());
        broadcastManager = BroadcastManager.getInstance(getActivity());
        View view = null;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Both branches inflate the same layout id. Each then looks up only the views its
            // orientation uses, so the fields of the other branch stay null.
            view = inflater.inflate(R.layout.fragment_master1, container, false);

            bezierView = view.findViewById(R.id.bezierView);
            toolView = view.findViewById(R.id.toolView);
            positionTextView = view.findViewById(R.id.positionTextView);
            spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
            shade_view = view.findViewById(R.id.shade_view);
            rateRaiseButton = view.findViewById(R.id.rateRaiseButton);
            rateReduceButton = view.findViewById(R.id.rateReduceButton);
            // Runs after the lookups because it registers listeners on bezierView and
            // spring_voice_progress_view.
            initChartData();
            shade_view.setVisibility(View.GONE);
            // Each press adds 0.1 with no upper bound. Float steps accumulate, so three presses
            // give a value near 1.3 that may not be exactly 1.3.
            rateRaiseButton.setOnClickListener(v -> {
                float newRate = rate + 0.1f;
                rate = newRate;
                bezierView.setTouchRate(newRate);

            });
            // There is no lower bound here; ten presses from 1.0 bring the rate to about zero.
            rateReduceButton.setOnClickListener(v -> {

                float newRate = rate - 0.1f;
                rate = newRate;
                bezierView.setTouchRate(newRate);

            });


            Log.e("Fragment", "当前是横屏");
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = inflater.inflate(R.layout.fragment_master1, container, false);
            Log.e("Fragment", "当前是竖屏");

            ll_shape = view.findViewById(R.id.ll_shape);
            tv_number = view.findViewById(R.id.tv_number);
            seekbar1 = view.findViewById(R.id.seekbar1);
            seekbar2 = view.findViewById(R.id.seekbar2);
            seekbar3 = view.findViewById(R.id.seekbar3);
            seekbar4 = view.findViewById(R.id.seekbar4);
            seekbar5 = view.findViewById(R.id.seekbar5);
            seekbar6 = view.findViewById(R.id.seekbar6);
            seekbar7 = view.findViewById(R.id.seekbar7);
            seekbar8 = view.findViewById(R.id.seekbar8);

            // Initial gains come from EQManager's current EQ, not from InitializedEntity. The list
            // must hold at least eight bands for the lookups below.
            ArrayList<MainEQDTO> mainEQLIST = eqManager.getCurrentEQ().getMainEQLIST();


            // Example: a gain of -6 dB gives (-6 + 12) / 24 * 100 = 25.
            seekbar1.setProgress(dBToProgress(mainEQLIST.get(0).getGainDB()));
            seekbar2.setProgress(dBToProgress(mainEQLIST.get(1).getGainDB()));
            seekbar3.setProgress(dBToProgress(mainEQLIST.get(2).getGainDB()));
            seekbar4.setProgress(dBToProgress(mainEQLIST.get(3).getGainDB()));
            seekbar5.setProgress(dBToProgress(mainEQLIST.get(4).getGainDB()));
            seekbar6.setProgress(dBToProgress(mainEQLIST.get(5).getGainDB()));
            seekbar7.setProgress(dBToProgress(mainEQLIST.get(6).getGainDB()));
            seekbar8.setProgress(dBToProgress(mainEQLIST.get(7).getGainDB()));

            // Listeners are attached only after the initial setProgress calls, so loading the
            // stored gains does not call save. Seekbar n sends band n - 1.
            seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值映射为实际值
                    float currentValue = progressToDB(progress);
                    // The int cast truncates toward zero: progress 37 gives -12 + 0.37 * 24 =
                    // -3.12 dB, which is sent as -3. fromUser is not checked, so every progress
                    // change delivered here is sent, including each step of a drag.
                    save((int) currentValue, 0);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 进度开始转动
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 进度停止转动
                }
            });

            seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值映射为实际值
                    float currentValue = progressToDB(progress);
                    save((int) currentValue, 1);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 进度开始转动
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 进度停止转动
                }
            });

            seekbar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值映射为实际值
                    float currentValue = progressToDB(progress);
                    save((int) currentValue, 2);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 进度开始转动
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 进度停止转动
                }
            });

            seekbar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值映射为实际值
                    float currentValue = progressToDB(progress);
                    save((int) currentValue, 3);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 进度开始转动
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 进度停止转动
                }
            });

            seekbar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值映射为实际值
                    float currentValue = progressToDB(progress);
                    save((int) currentValue, 4);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 进度开始转动
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 进度停止转动
                }
            });

            seekbar6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值映射为实际值
                    float currentValue = progressToDB(progress);
                    save((int) currentValue, 5);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 进度开始转动
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 进度停止转动
                }
            });

            seekbar7.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值映射为实际值
                    float currentValue = progressToDB(progress);
                    save((int) currentValue, 6);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 进度开始转动
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 进度停止转动
                }
            });

            seekbar8.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值映射为实际值
                    float currentValue = progressToDB(progress);
                    save((int) currentValue, 7);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 进度开始转动
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 进度停止转动
                }
            });

            initData();

        }
        return view;
    }

    /**
     * Sends one band's new gain together with that band's stored type, centre frequency and Q from
     * the current EQ, shows the values in tv_number, then replaces the band in EQManager's current
     * EQ. index is the 0..7 band number of the calling seekbar.
     */
    private void save(int currentValue, int index) {

        EQEntity currentEQ = eqManager.getCurrentEQ();
        int presetIndex = initializedEntity.getPresetIndex();
        int type = currentEQ.getMainEQLIST().get(index).getType();
        // The frequency is cast to short, which drops the fraction (70.64 Hz becomes 70), and is
        // then packed into two bytes by ByteUtils.short2BytesLower.
        byte[] currentF = ByteUtils.short2BytesLower((short) currentEQ.getMainEQLIST().get(index).getCenterFreq());
        // Q goes out on the device's 0..100 scale for 0.25..5, as saveEQParams sends it.
        byte[] q = ByteUtils.writeToInt8((int) Utils.mapValue(currentEQ.getMainEQLIST().get(index).getQ(), 0.25f, 5f, 0, 100));
        // Masking keeps the low byte of the signed gain, so -3 is sent as 253 and 5 as 5.
        byte[] gain = ByteUtils.writeToInt8(currentValue & 0xFF);


        // String.format without a Locale uses the default one, so the decimal separator may be a
        // comma. With a dot locale, -3 dB at 70.643234 Hz shows as db:-3 Hz:70.64.
        tv_number.setText("db:" + currentValue + " Hz:" + String.format("%.2f", currentEQ.getMainEQLIST().get(index).getCenterFreq()));
        // The command byte is (code + 0x80) & 0xFF, because + binds tighter than &; a code of 0x10
        // becomes 0x90. The payload order is preset, band, type, frequency, Q, gain.
        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_EQUALIZER.getCode() + 0x80 & 0xFF, EnumOptions.EQUALIZER_INDEX.getCode(), ByteUtils.writeToInt8(presetIndex), ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(type), currentF, q, gain);
        // The new entry keeps the band's Q and frequency and takes the truncated gain, so the
        // stored gain matches the one sent.
        MainEQDTO dto = new MainEQDTO(currentValue, currentEQ.getMainEQLIST().get(index).getQ(), currentEQ.getMainEQLIST().get(index).getCenterFreq());
        currentEQ.getMainEQLIST().set(index, dto);
        eqManager.setCurrentEQ(currentEQ);
    }

    /**
     * Linear map from seekbar progress 0..maxProgress to minValue..maxValue dB: 0 gives -12, 50
     * gives 0 and 100 gives 12. The float cast on progress keeps the division from truncating.
     */
    private float progressToDB(int progress) {
        return minValue + (float) progress / maxProgress * (maxValue - minValue);
    }

    /**
     * Inverse of progressToDB, truncated to int. For example, 3 dB gives 15 / 24 * 100 = 62.5,
     * which is set as 62; that reads back as 2.88 dB and saves as 2.
     */
    private int dBToProgress(float db) {
        return (int) ((db - minValue) / (maxValue - minValue) * maxProgress);
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    /**
     * Replaces the current EQ's bands with a fixed set picked by the device's output model and the
     * lowercased preset name, calls saveAllEQParams, and redraws the chart. Unmatched names, and
     * output models other than 1 and 2, keep the band list of a new EQEntity.
     */
    public void reset() {
        EQManager eqManager1 = EQManager.getInstance(getActivity());
        EQEntity currentEQ = eqManager1.getCurrentEQ();
        // Locale.ROOT keeps lowercasing independent of the device language; the Chinese names pass
        // through it unchanged.
        String name = currentEQ.getName().toLowerCase(Locale.ROOT);
        int outputModel = initializedEntity.getOutputModel();
        // A fresh EQEntity supplies the fallback list. Each matched branch clears it and adds
        // eight bands as (gain dB, Q, centre frequency Hz), the same argument order that save
        // uses.
        ArrayList<MainEQDTO> mainEQLIST = new EQEntity().getMainEQLIST();

        if (outputModel == 1) {
            // Under output model 1, all six name groups load the same eight bands.
            if (name.equals("指弹") || name.equals("fingerstyle")) {
                mainEQLIST.clear();

                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));

            } else if (name.equals("弹唱") || name.equals("singing")) {
                mainEQLIST.clear();

                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));

            } else if (name.equals("扫弦") || name.equals("strumming")) {

                mainEQLIST.clear();

                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));
            } else if (name.equals("solo")) {

                mainEQLIST.clear();

                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));


            } else if (name.equals("j200")) {

                mainEQLIST.clear();

                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));


            } else if (name.equals("hd28")) {

                mainEQLIST.clear();

                mainEQLIST.add(new MainEQDTO(4.7385626f, 0.707f, 70.643234f));
                mainEQLIST.add(new MainEQDTO(9.232027f, 0.707f, 11194.271f));
                mainEQLIST.add(new MainEQDTO(-7.447712f, 1.4535908f, 157.33878f));
                mainEQLIST.add(new MainEQDTO(-6.5130706f, 1.6917347f, 395.71884f));
                mainEQLIST.add(new MainEQDTO(-7.4117646f, 0.707f, 258.60474f));
                mainEQLIST.add(new MainEQDTO(-8.921569f, 1.2991192f, 1215.8472f));
                mainEQLIST.add(new MainEQDTO(-0.6895414f, 0.707f, 2650.507f));
                mainEQLIST.add(new MainEQDTO(-8.4183f, 2.5091465f, 567.79504f));


            }
        } else if (outputModel == 2) {

            // Output model 2 has its own bands for four names. j200 and hd28 are not matched here
            // and fall back to the default list.
            if (name.equals("指弹") || name.equals("fingerstyle")) {
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 20.0f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 10000.0f));
                mainEQLIST.add(new MainEQDTO(4.7385626f, 1.4535908f, 84.16747f));
                mainEQLIST.add(new MainEQDTO(-2.810457f, 1.6917347f, 314.79315f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 500.0f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 1000.0f));
                mainEQLIST.add(new MainEQDTO(-2.810457f, 0.707f, 2669.5254f));
                mainEQLIST.add(new MainEQDTO(-5.5424824f, 2.5091465f, 814.69745f));

            } else if (name.equals("弹唱") || name.equals("singing")) {

                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 20.0f));
                mainEQLIST.add(new MainEQDTO(2.761439f, 0.707f, 5360.139f));
                mainEQLIST.add(new MainEQDTO(4.954249f, 0.707f, 99.5664f));
                mainEQLIST.add(new MainEQDTO(-1.9117647f, 0.707f, 300.4986f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 500.0f));
                mainEQLIST.add(new MainEQDTO(-4.1764708f, 1.3248647f, 887.68097f));
                mainEQLIST.add(new MainEQDTO(-3.745098f, 1.556572f, 2641.049f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 500.0f));

            } else if (name.equals("扫弦") || name.equals("strumming")) {

                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 20.0f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 10000.0f));
                mainEQLIST.add(new MainEQDTO(3.1209157f, 1.5243903f, 80.63322f));
                mainEQLIST.add(new MainEQDTO(-4.0326786f, 0.707f, 317.05185f));
                mainEQLIST.add(new MainEQDTO(-5.5784316f, 1.5243903f, 716.31744f));
                mainEQLIST.add(new MainEQDTO(-3.3137255f, 1.395664f, 1092.2029f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 3000.0f));
                mainEQLIST.add(new MainEQDTO(-4.8594766f, 2.0843496f, 4612.858f));

            } else if (name.equals("solo")) {
                mainEQLIST.clear();
                mainEQLIST.add(new MainEQDTO(-12.0f, 0.707f, 41.918167f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 10000.0f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 100.0f));
                mainEQLIST.add(new MainEQDTO(-5.183006f, 1.9298781f, 312.5505f));
                mainEQLIST.add(new MainEQDTO(-2.3071885f, 1.9363143f, 502.81213f));
                mainEQLIST.add(new MainEQDTO(-6.0816984f, 1.8719513f, 724.0409f));
                mainEQLIST.add(new MainEQDTO(-5.0392156f, 1.5501355f, 3203.4114f));
                mainEQLIST.add(new MainEQDTO(0.0f, 0.707f, 5000.0f));
            }
        }

        currentEQ.setMainEQLIST(mainEQLIST);
        eqManager1.saveAllEQParams();
        // initChartData rebuilds the chart from InitializedEntity's preset data, not from the list
        // set above.
        initChartData();

    }


    private void initData() {


    }

    /**
     * Finds the main EQ pedal of the active preset, records it in mainEQ and dataIndex, and turns
     * its bands into chart points. In landscape it also loads those points into bezierView and
     * binds the touch callbacks and the Q seekbar. It runs on view creation, on reset and whenever
     * the page becomes visible, and each run replaces the seekbar listener. It reads
     * initializedEntity, which onCreateView assigns.
     */
    public void initChartData() {

        int presetIndex = initializedEntity.getPresetIndex();

        CustomBean myCustomBean;
        // A preset index equal to the preset count selects the user's custom bean; any other index
        // reads that entry of the effect list.
        if (presetIndex == initializedEntity.getPresetNumber()) {
            myCustomBean = initializedEntity.getMyCustomBean();
        } else {
            myCustomBean = initializedEntity.getAllEffectData().get(presetIndex);
        }

        // the last pedal with effect type 7 holds the main EQ
        for (int i = 0; i < myCustomBean.getPedals().size(); i++) {
            if ((myCustomBean.getPedals().get(i).getEffeType() == 7)) {
                mainEQ = myCustomBean.getPedals().get(i).getMainEQ();
                dataIndex = i;
            }
        }

        ArrayList<EQPoint> initData = new ArrayList<>();


        // Each band becomes a point whose flag is its list position as a string; saveEQParams and
        // the Q seekbar parse that flag back into the band index.
        for (int i = 0; i < mainEQ.size(); i++) {
            EQBean eqBean = mainEQ.get(i);
            // Stored Q uses the device's 0..100 scale and the chart uses 0.25..5; this is the
            // reverse of the mapping in onDownTouchListener.
            float mapValue = (float) Utils.mapValue(eqBean.getQ(), 0, 100, 0.25f, 5f);

            EQPoint eqPoint = new EQPoint(String.valueOf(i), eqBean.getGainDB(), mapValue, eqBean.getCenterFreq());
            initData.add(eqPoint);


        }
        // An empty band list leaves the chart and its listeners untouched.
        if (initData.size() > 0) {
            // bezierView is found only in landscape, so in portrait this method stops after mainEQ
            // and dataIndex are refreshed.
            if (bezierView != null) {
                bezierView.setInitPoint("main", initData);

                // Position changes save the band, presses sync the Q seekbar, and releases do
                // nothing.
                bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);

                bezierView.setUpPointListener1(this::onUpTouchListener);
                bezierView.setDownPointListener1(this::onDownTouchListener);

                // Changes the selected point's Q and sends it. fromUser is not checked, so any
                // progress change delivered to this listener is sent, whether or not it came from
                // the user.
                spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                        if (currntPoint != null) {
                            if (bezierView != null) {
                                // Progress 0..100 maps onto 0.25..5, while the raw progress is
                                // what listed devices receive.
                                float mapValue1 = (float) Utils.mapValue(progress, 0, 100, 0.25f, 5f);
                                currntPoint.setRate(mapValue1);
                                bezierView.setTouchRate(mapValue1);

                                // Q, gain and frequency as 32-bit floats; only the MAIN_EQ branch
                                // below uses them.
                                byte[] bytes = ByteUtils.writeToFloat32(currntPoint.getRate());
                                byte[] bytesY = ByteUtils.writeToFloat32(currntPoint.getY());
                                byte[] bytesX = ByteUtils.writeToFloat32(currntPoint.getX());

                                int index = Integer.parseInt(currntPoint.getFlag());


                                // Nothing is sent until a device name is known.
                                if (initializedEntity != null && initializedEntity.getDeviceName() != null) {
                                    // Devices named in Config.DEVICE_NAMES get the
                                    // DEVICE_EQUALIZER command with the raw progress as Q,
                                    // followed by a full band update through saveEQParams. Other
                                    // devices get one MAIN_EQ command per band.
                                    if (MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName())) {
                                        broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_EQUALIZER.getCode() + 0x80 & 0xFF, EnumOptions.DATA_05.getCode(),


                                                ByteUtils.writeToInt8(initializedEntity.getPresetIndex()),
                                                ByteUtils.writeToInt8(index),
                                                ByteUtils.writeToInt8(progress)
                                        );
                                        saveEQParams(currntPoint);
                                    } else {


                                        // Band index 0..7 selects SET_EQ_PRESET_1..8; any other
                                        // index sends nothing.
                                        if (index == 0) {

                                            broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_1.getCode(), bytes, bytesY, bytesX);

                                        } else if (index == 1) {

                                            broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_2.getCode(), bytes, bytesY, bytesX);


                                        } else if (index == 2) {

                                            broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_3.getCode(), bytes, bytesY, bytesX);


                                        } else if (index == 3) {

                                            broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_4.getCode(), bytes, bytesY, bytesX);


                                        } else if (index == 4) {

                                            broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_5.getCode(), bytes, bytesY, bytesX);


                                        } else if (index == 5) {

                                            broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_6.getCode(), bytes, bytesY, bytesX);


                                        } else if (index == 6) {

                                            broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_7.getCode(), bytes, bytesY, bytesX);


                                        } else if (index == 7) {

                                            broadcastManager.sendBlueBroadcast(EnumControl.MAIN_EQ.getCode(), EnumOptions.SET_EQ_PRESET_8.getCode(), bytes, bytesY, bytesX);


                                        }


                                        // Only the in-memory band of EQManager's current EQ is
                                        // replaced here, with gain from y, Q from the rate and
                                        // frequency from x.
                                        EQEntity currentEQ = eqManager.getCurrentEQ();
                                        MainEQDTO dto = new MainEQDTO(currntPoint.getY(), currntPoint.getRate(), currntPoint.getX());

                                        currentEQ.getMainEQLIST().set(index, dto);


                                    }
                                }


                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }

        }


    }

    /**
     * Called as a point moves. It records the point as current, broadcasts its JSON as
     * ACTION_EQ_UPDATE, and sends the band through saveEQParams. It returns Unit.INSTANCE to fit
     * the Kotlin function type the listener setter expects.
     */
    private Unit onTouchPointPositionListener(Point point) {
        currntPoint = point;
        float x = currntPoint.getX();
        float y = currntPoint.getY();
        String json = new Gson().toJson(currntPoint);

        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE", json);


        saveEQParams(currntPoint);


        return Unit.INSTANCE;
    }

    /**
     * Called on press. The new edit drops the redo history and the point becomes current. In
     * landscape, a point whose isTouch() is false moves the Q seekbar to the point's rate.
     */
    private Unit onDownTouchListener(Point point) {

        MyLog.e("downTouch");
        recoverJsonList.clear();
        recoverList.clear();
        currntPoint = point;
        if (spring_voice_progress_view != null) {

            if (!point.isTouch()) {
                MyLog.e("downTouch" + point.getRate());

                // Maps the 0.25..5 rate back to 0..100 progress, truncated by the int cast.
                float mapValue2 = (float) Utils.mapValue(point.getRate(), 0.25f, 5f, 0, 100);
                spring_voice_progress_view.setProgress((int) mapValue2);

            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends one band to a connected listed device and writes it into the active preset's main EQ
     * pedal. The band index comes from the point's flag, the type from mainEQ, and Q from the
     * seekbar's current progress rather than from the point, so initChartData must have filled
     * mainEQ and dataIndex first.
     */
    public void saveEQParams(Point point) {
        int index = Integer.parseInt(point.getFlag());

        // Acts only when a BLE device exists with connection state 2 and its name is in
        // Config.DEVICE_NAMES; otherwise nothing is sent or stored.
        if (initializedEntity.getBleDevice() != null && initializedEntity.getBleDevice().getConnectionState() == 2) {
            if (MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName())) {

                int presetIndex = initializedEntity.getPresetIndex();

                CustomBean.PedalsBean mainEQBean;
                // Uses the same preset selection as initChartData, so dataIndex points at the
                // pedal found there.
                if (presetIndex == initializedEntity.getPresetNumber()) {
                    mainEQBean = initializedEntity.getMyCustomBean().getPedals().get(dataIndex);
                } else {
                    mainEQBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex()).getPedals().get(dataIndex);
                }
                int type = mainEQ.get(index).getType();
                // The frequency is truncated to short and packed into two bytes; 11194.271 Hz goes
                // out as 11194.
                byte[] currentF = ByteUtils.short2BytesLower((short) point.getX());
                byte[] q = ByteUtils.writeToInt8((int) spring_voice_progress_view.getProgress());
                // The cast binds before the mask: -7.45 dB becomes -7 and is sent as 249.
                byte[] gain = ByteUtils.writeToInt8((int) point.getY() & 0xFF);
                int progress = spring_voice_progress_view.getProgress();

                // Same command byte as save, but with DATA_02; the payload order is preset, band,
                // type, frequency, Q, gain.
                broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_EQUALIZER.getCode() + 0x80 & 0xFF, EnumOptions.DATA_02.getCode(), ByteUtils.writeToInt8(presetIndex), ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(type), currentF, q, gain);

                // The stored band keeps the float gain and frequency, not the truncated values
                // that were sent.
                EQBean eqBean = new EQBean();
                eqBean.setType(type);
                eqBean.setQ(progress);
                eqBean.setCenterFreq(point.getX());
                eqBean.setGainDB(point.getY());
                mainEQBean.getMainEQ().set(index, eqBean);
                // Writes the pedal back into the list it came from, chosen by the same preset
                // test.
                if (presetIndex == initializedEntity.getPresetNumber()) {
                    initializedEntity.getMyCustomBean().getPedals().set(dataIndex, mainEQBean);
                } else {
                    initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex()).getPedals().set(dataIndex, mainEQBean);
                }

            }
        }
    }

    /**
     * A release needs no work, since each move is already sent and stored by
     * onTouchPointPositionListener.
     */
    private Unit onUpTouchListener(Point point) {
        return Unit.INSTANCE;
    }


    /**
     * Rebuilds the chart from the active preset each time the page becomes visible. initChartData
     * needs initializedEntity, which onCreateView sets.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initChartData();
        }
    }

    private void mainActivityHanlder() {

    }



    @Override
    public void onResume() {
        super.onResume();

    }

}
