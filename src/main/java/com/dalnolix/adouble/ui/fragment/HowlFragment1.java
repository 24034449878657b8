/*
 * Shows and edits the notch EQ settings of the current preset, sends each change to the connected
 * device, and draws a live microphone spectrum. In landscape, a BezierView shows one draggable
 * point per band of the preset's effect-type-9 pedal. Touches on it update the preset data held by
 * InitializedEntity and send DATA_02/DATA_04 commands through BroadcastManager. In portrait, four
 * seek bars and four switches edit notch entries 0 to 3 kept by EQManager and send
 * EQUALIZER_INDEX/DATA_05 commands. Both orientations set up the chart. Once record permission is
 * granted, a TarsosDSP dispatcher runs on its own thread and posts FFT results to the chart;
 * onDestroy stops it.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.android.AudioDispatcherFactory;

import com.aa.viewdemo.BezierView;
import com.aa.viewdemo.EQPoint;
import com.aa.viewdemo.Point;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.EQBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.entity.NotchEQDTO;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.MyArrayUtils;
import com.dalnolix.adouble.utils.PermissionUtils;
import com.dalnolix.adouble.utils.RealtimeAnalyzer;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import util.Config;

public class HowlFragment1 extends RxFragment {




    LinearLayout toolView;
    TextView positionTextView;

    Switch switch_;
    VerticalSeekBar spring_voice_progress_view;

    View shade_view;
    Button rateRaiseButton;
    Button rateReduceButton;
    BezierView bezierView;
    EQManager eqManager;
    /**
     * Shared singleton read on every edit for the preset index, preset count, custom bean, stored
     * effect data, device name and BLE device.
     */
    private InitializedEntity initializedEntity;
    /**
     * Scale used by progressToDB: progress runs 0..maxProgress.
     */
    int maxProgress = 100; // 最大进度值
    private static final String TAG = "HowlFragment";
    private static final int SAMPLE_RATE = 48000; // 采样率
    private static final int BUFFER_SIZE = 4096; // 缓冲区大小

    private AudioDispatcher dispatcher;
    private Thread audioThread;

    LineChart lineChart;
    private ArrayList<EQPoint> upPoints;
    private String upJson;


    /**
     * Gain range targeted by progressToDB: progress 0 maps to -12 dB and progress 100 to +12 dB.
     */
    int minValue = -12;
    int maxValue = 12;

    SeekBar seekbar1;
    SeekBar seekbar2;
    SeekBar seekbar3;
    SeekBar seekbar4;
    LinearLayout ll_shape;
    TextView tv_number;
    private BroadcastManager broadcastManager;


    Switch switch_1;
    Switch switch_2;
    Switch switch_3;
    Switch switch_4;
    /**
     * Last point reported by any BezierView listener; the Q slider listener applies its changes to
     * this point and skips them while it is null.
     */
    Point currntPoint;
    private boolean isMax;
    /**
     * Touch rate for bezierView; each rate button press adds or subtracts 0.1 from this running
     * value, starting at 1.0.
     */
    private float rate = 1.0F;
    private final ArrayList<ArrayList<EQPoint>> eqList = new ArrayList<>();
    private final ArrayList<ArrayList<EQPoint>> recoverList = new ArrayList<>();
    private final ArrayList<String> jsonList = new ArrayList<>();
    private final ArrayList<String> recoverJsonList = new ArrayList<>();

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Orientation is read once here and decides which widgets get bound. Widgets of the other
        // layout stay null, which is why initChartData checks bezierView before using it.
        int orientation = getResources().getConfiguration().orientation;
        eqManager = EQManager.getInstance(getActivity());
        initializedEntity = InitializedEntity.getInstance(getActivity());
        broadcastManager=BroadcastManager.getInstance(getActivity());
        View view = inflater.inflate(R.layout.fragment_master2, container, false);
        lineChart = view.findViewById(R.id.lineChart);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bezierView = view.findViewById(R.id.bezierView);
            toolView = view.findViewById(R.id.toolView);
            positionTextView = view.findViewById(R.id.positionTextView);
            switch_ = view.findViewById(R.id.switch_t);
            spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
            shade_view = view.findViewById(R.id.shade_view);
            rateRaiseButton = view.findViewById(R.id.rateRaiseButton);
            rateReduceButton = view.findViewById(R.id.rateReduceButton);
            shade_view.setVisibility(View.GONE);
            Log.e("Fragment", "当前是横屏");
            initChartData();
            // The enable switch is only shown and wired for device names listed in
            // Config.DEVICE_NAMES. Its listener writes only the in-memory enable flag of band
            // nowIndex in the pedal at dataIndex; it sends no command.
            if (MyArrayUtils.contains(Config.DEVICE_NAMES,initializedEntity.getDeviceName())) {
                switch_.setVisibility(View.VISIBLE);
                switch_.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // When the preset index equals getPresetNumber(), the custom bean is edited;
                    // otherwise the stored effect at that index is edited. The same choice appears
                    // in initChartData, onDownTouchListener and saveEQParams.
                    CustomBean bean = initializedEntity.getPresetIndex() == initializedEntity.getPresetNumber()
                            ? initializedEntity.getMyCustomBean()
                            : initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
                    bean.getPedals().get(dataIndex).getMainEQ().get(nowIndex).setEnable(isChecked?1:0);
                });
            }


            // Only changes how BezierView reacts to touches; nothing is saved or sent.
            rateRaiseButton.setOnClickListener(v -> {
                rate += 0.1f;
               bezierView. setTouchRate(rate);
            });
            rateReduceButton.setOnClickListener(v -> {
                rate -= 0.1f;
                bezierView. setTouchRate(rate);

            });
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ll_shape = view.findViewById(R.id.ll_shape);
            tv_number = view.findViewById(R.id.tv_number);

            seekbar1 = view.findViewById(R.id.seekbar1);
            seekbar2 = view.findViewById(R.id.seekbar2);
            seekbar3 = view.findViewById(R.id.seekbar3);
            seekbar4 = view.findViewById(R.id.seekbar4);

            switch_1 = view.findViewById(R.id.switch_1);
            switch_2 = view.findViewById(R.id.switch_2);
            switch_3 = view.findViewById(R.id.switch_3);
            switch_4 = view.findViewById(R.id.switch_4);
            // Each notch switch updates the enable flag of its entry in EQManager, then sends
            // DATA_05 with [preset index, notch index, 1 or 0]. The opcode parses as (128 + code)
            // & 0xff because + binds tighter than &; for example, a code of 200 gives 328 & 0xff =
            // 72.
            switch_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
                EQEntity currentEQ = eqManager.getCurrentEQ();

                currentEQ.getNotchEQLIST().get(0).setEnable(isChecked?1:0);
                eqManager.setCurrentEQ(currentEQ);


                byte[][] args = {
                        ByteUtils.writeToInt8(initializedEntity.getPresetIndex()), // arg 1
                        ByteUtils.writeToInt8(0),
                        ByteUtils.writeToInt8(isChecked?1:0),

                };
                         broadcastManager.sendBlueBroadcast
                        (128 + EnumControl.DEVICE_NOTCH.getCode() & 0xff,
                                EnumOptions.DATA_05.getCode(), args);

            });
            // Same as switch_1 but for notch entry 1.
            switch_2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                EQEntity currentEQ = eqManager.getCurrentEQ();
                currentEQ.getNotchEQLIST().get(1).setEnable(isChecked?1:0);
                eqManager.setCurrentEQ(currentEQ);

                byte[][] args = {
                        ByteUtils.writeToInt8(initializedEntity.getPresetIndex()), // arg 1
                        ByteUtils.writeToInt8(1),
                        ByteUtils.writeToInt8(isChecked?1:0),

                };
                broadcastManager.sendBlueBroadcast
                        (128 + EnumControl.DEVICE_NOTCH.getCode() & 0xff,
                                EnumOptions.DATA_05.getCode(), args);

            });
            // Same as switch_1 but for notch entry 2.
            switch_3.setOnCheckedChangeListener((buttonView, isChecked) -> {
                EQEntity currentEQ = eqManager.getCurrentEQ();
                currentEQ.getNotchEQLIST().get(2).setEnable(isChecked?1:0);
                eqManager.setCurrentEQ(currentEQ);

                byte[][] args = {
                        ByteUtils.writeToInt8(initializedEntity.getPresetIndex()), // arg 1
                        ByteUtils.writeToInt8(2),
                        ByteUtils.writeToInt8(isChecked?1:0),

                };
                broadcastManager.sendBlueBroadcast
                        (128 + EnumControl.DEVICE_NOTCH.getCode() & 0xff,
                                EnumOptions.DATA_05.getCode(), args);

            });

            // Same as switch_1 but for notch entry 3.
            switch_4.setOnCheckedChangeListener((buttonView, isChecked) -> {
                EQEntity currentEQ = eqManager.getCurrentEQ();
                currentEQ.getNotchEQLIST().get(3).setEnable(isChecked?1:0);
                eqManager.setCurrentEQ(currentEQ);

                byte[][] args = {
                        ByteUtils.writeToInt8(initializedEntity.getPresetIndex()), // arg 1
                        ByteUtils.writeToInt8(3),
                        ByteUtils.writeToInt8(isChecked?1:0),

                };
                broadcastManager.sendBlueBroadcast
                        (128 + EnumControl.DEVICE_NOTCH.getCode() & 0xff,
                                EnumOptions.DATA_05.getCode(), args);

            });
            // The bars are filled from the stored centre frequencies before their listeners are
            // attached, so these setProgress calls do not trigger save.
            EQEntity currentEQ = eqManager.getCurrentEQ();
            ArrayList<NotchEQDTO> EQList = currentEQ.getNotchEQLIST();
            seekbar1.setProgress((int) EQList.get(0).getCenterFreq());
            seekbar2.setProgress((int) EQList.get(1).getCenterFreq());
            seekbar3.setProgress((int) EQList.get(2).getCenterFreq());
            seekbar4.setProgress((int) EQList.get(3).getCenterFreq());

            seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值转换为分贝值
                    float dbValue = progressToDB(progress);
                    // The int cast truncates toward zero. Progress 75 gives 6.0 and sends 6, while
                    // progress 26 gives -5.76 and sends -5.
                    save((int) dbValue, 0, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值转换为分贝值
                    float dbValue = progressToDB(progress);
                    // Same conversion as seekbar1, for notch entry 1.
                    save((int) dbValue, 1, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值转换为分贝值
                    float dbValue = progressToDB(progress);
                    // Same conversion as seekbar1, for notch entry 2.
                    save((int) dbValue, 2, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seekbar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 将进度值转换为分贝值
                    float dbValue = progressToDB(progress);
                    // Same conversion as seekbar1, for notch entry 3.
                    save((int) dbValue, 3, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        // Runs in both orientations, so the spectrum chart and the microphone request happen
        // whatever layout was inflated.
        setRecordInit();
        return view;
    }

    /**
     * Sends EQUALIZER_INDEX with [preset index, notch index, DB as a short via short2BytesLower,
     * the entry's stored Q cast to int as one byte]. It then swaps that EQManager entry for a new
     * NotchEQDTO that keeps the old gain and Q and takes DB as its third argument. Only portrait
     * seek bars call this, since tv_number exists only in that layout.
     */
    private void save(int DB, int Semi, int progress) {
        byte[][] args = {
                ByteUtils.writeToInt8(initializedEntity.getPresetIndex()), // arg 1
                ByteUtils.writeToInt8(Semi),
                ByteUtils.short2BytesLower((short) DB),
                ByteUtils.writeToInt8((int) eqManager.getCurrentEQ().getNotchEQLIST().get(Semi).getQ())
        };
        // The label shows the entry's stored gain, not the DB just computed, next to the raw
        // progress.
        tv_number.setText("db:" + String.format("%.2f", eqManager.getCurrentEQ().getNotchEQLIST().get(Semi).getGainDB()) + " Hz:" + progress);
        broadcastManager.sendBlueBroadcast
                (128 + EnumControl.DEVICE_NOTCH.getCode() & 0xff,
                        EnumOptions.EQUALIZER_INDEX.getCode(), args);
        EQEntity currentEQ = eqManager.getCurrentEQ();
        NotchEQDTO notchEQDTO = new NotchEQDTO(eqManager.getCurrentEQ().getNotchEQLIST().get(Semi).getGainDB(), eqManager.getCurrentEQ().getNotchEQLIST().get(Semi).getQ(), DB);
        // The new DTO is built without the switch state, so the enable flag is copied from the
        // entry it replaces.
        notchEQDTO.setEnable(currentEQ.getNotchEQLIST().get(Semi).getEnable());//重要
        currentEQ.getNotchEQLIST().set(Semi, notchEQDTO);
        eqManager.setCurrentEQ(currentEQ);
    }

    // 将进度值转换为分贝值
    private float progressToDB(int progress) {
        // Linear map from 0..100 onto -12..12; the float cast stops integer division from
        // flooring. Progress 25 gives -12 + 0.25 * 24 = -6, and progress 50 gives 0.
        return minValue + (float) progress / maxProgress * (maxValue - minValue);
    }

    // 将分贝值转换为进度值
    private int dBToProgress(float dbValue) {
        return (int) ((dbValue - minValue) / (maxValue - minValue) * maxProgress);
    }

    /**
     * Turns the chart into a bare, non-interactive display with no axes, legend, description,
     * drag, scale or tap highlight. It then asks for microphone permission and starts analysis
     * only if permission is granted.
     */
    private void setRecordInit() {
        lineChart.setVisibility(View.VISIBLE);
        XAxis xl = lineChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置X轴标签位置为底部
        xl.setDrawGridLines(false); // 隐藏X轴网格线
        YAxis yl = lineChart.getAxisLeft();
        // The fixed 0..1000 Y range keeps the scale from rescaling to each new FFT frame.
        yl.setAxisMaximum(1000f); // 设置Y轴最大值
        yl.setAxisMinimum(0f); // 设置Y轴最小值
        lineChart.getXAxis().setDrawLabels(false); // 不绘制X轴标签
        lineChart.setHighlightPerTapEnabled(false); // 取消触摸高亮显示
        Description description = lineChart.getDescription();
        description.setEnabled(false); // 禁用右下角描述
        lineChart.setDrawBorders(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);

        lineChart.setDragEnabled(false); // 禁止拖动
        lineChart.setScaleEnabled(false); // 禁止缩放
        xl.setEnabled(false); // 隐藏X轴标签
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setEnabled(false); // 隐藏左侧Y轴标签
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setEnabled(false); // 隐藏右侧Y轴标签
        lineChart.invalidate();
        PermissionUtils.getRecordPermission(getActivity(), new PermissionUtils.IListen() {
            @Override
            public void getRecord(boolean isOpen) {
                // Without permission, only a toast is shown and no audio thread is created.
                if (isOpen) {
                    startAnalysis();
                } else {
                    ToastUtils.show("未获取录音权限");
                }
            }
        });
    }

    private void startAnalysis() {
        // 创建AudioDispatcher对象来捕获音频数据
        dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(SAMPLE_RATE, BUFFER_SIZE, 0);
        // The dispatcher reads 4096-sample buffers from the default microphone at 48000 Hz with
        // zero overlap, so each call covers about 85 ms. This processor runs on the audio thread,
        // once per buffer.
        dispatcher.addAudioProcessor(new AudioProcessor() {
            @Override
            public boolean process(AudioEvent audioEvent) {
                // 获取音频数据
                float[] audioData = audioEvent.getFloatBuffer();

                // 分析音频数据

                RealtimeAnalyzer analyzer = new RealtimeAnalyzer(BUFFER_SIZE);
                // A new analyzer is built for every buffer; only row 0 of its result is plotted.
                float[][] fftDatas = analyzer.analyse(audioData, SAMPLE_RATE); // 计算FFT


                // 在主线程更新折线图
                Thread refreshUIThread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Each FFT value becomes one chart point, with the bin index as x; the
                        // effectively final fftDatas is captured for the posted code.
                        List<Entry> entries = new ArrayList<>();
                        for (int i = 0; i < fftDatas[0].length; i++) {
                            entries.add(new Entry(i, fftDatas[0][i]));
                        }
                        LineDataSet dataSet = new LineDataSet(entries, "");
                        dataSet.setColor(Color.BLUE); // 设置折线颜色
                        dataSet.setDrawCircles(false); // 禁用点显示
                        dataSet.setLineWidth(1f); // 设置线宽
                        // STEPPED mode draws each bin as a flat step, with the
                        // green-to-transparent gradient filled beneath the line.
                        dataSet.setMode(LineDataSet.Mode.STEPPED); // 设置显示样式为阶梯线
                        // 创建渐变颜色
                        int[] colors = {Color.GREEN, Color.TRANSPARENT};
                        GradientDrawable gradientDrawable = new GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM, colors);
                        dataSet.setFillDrawable(gradientDrawable); // 设置填充颜色为渐变颜色
                        dataSet.setDrawFilled(true); // 启用填充

                        LineData lineData = new LineData(dataSet);

                        lineChart.setData(lineData);
                        lineChart.invalidate();
                    }
                });
                // post queues run() on the chart's UI thread, since chart views must only be
                // touched there. The Thread object is used only as a Runnable and is never
                // started.
                lineChart.post(refreshUIThread);

                // Returning true lets the dispatcher pass the event to any later processors.
                return true;
            }

            @Override
            public void processingFinished() {
            }
        });

        // 启动音频捕获线程
        audioThread = new Thread(dispatcher, "Audio Dispatcher");
        // The named thread runs the dispatcher's read loop until onDestroy stops it.
        audioThread.start();
    }

    /**
     * Replaces EQManager's notch list with the one a fresh EQEntity starts with and saves all EQ
     * parameters. It then reloads the curve points, which are read from InitializedEntity rather
     * than EQManager.
     */
    public void reset() {
        eqManager.getCurrentEQ().setNotchEQLIST(new EQEntity().getNotchEQLIST());
        eqManager.saveAllEQParams();
        initChartData();
    }

    /**
     * Selects the active preset the same way the enable switch does. It takes the main EQ of the
     * pedal whose effect type is 9; if several match, the last one wins. If none match, mainEQ and
     * dataIndex keep their earlier values.
     */
    private void initChartData() {
        initializedEntity = InitializedEntity.getInstance(getActivity());
        CustomBean result;
        int presetIndex = initializedEntity.getPresetIndex();
        if (presetIndex == initializedEntity.getPresetNumber()) {
            result = initializedEntity.getMyCustomBean();
        } else {
            result = initializedEntity.getAllEffectData().get(presetIndex);
        }
        for (int i = 0; i < result.getPedals().size(); i++) {
            if (result.getPedals().get(i).getEffeType() == 9) {
                mainEQ = result.getPedals().get(i).getMainEQ();
                dataIndex = i;
            }
        }

        ArrayList<EQPoint> eqPointList = new ArrayList<>();
        for (int j = 0; j < mainEQ.size(); j++) {
            EQBean eqBean = mainEQ.get(j);

            // Stored Q, kept in a 0..100 range, is mapped onto the 0.25..5 rate range the curve
            // uses.
            float mapQ = Utils.mapValue(eqBean.getQ(), 0, 100, 0.25f, 5);
            // The point flag is the band index as a string; the touch handlers turn it back into
            // an index with Integer.parseInt.
            eqPointList.add(new EQPoint(String.valueOf(j), eqBean.getGainDB(), mapQ, eqBean.getCenterFreq()));
        }


        // 添加控制点
        if (eqPointList.size() > 0) {
            // Only the landscape layout has bezierView. Its listeners and the Q slider listener
            // are registered again on each call.
            if (bezierView != null) {
                bezierView.setInitPoint("notch",eqPointList);

                bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);
                bezierView.setUpPointListener1(this::onUpTouchListener);
                bezierView.setDownPointListener1(this::onDownTouchListener);
                spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Slider moves before any point has been touched are ignored.
                        if (currntPoint != null&&bezierView!=null) {
                            float rate = Utils.mapValue(progress,0,100,0.25f,5);

                            currntPoint.setRate(rate);
                            bezierView.setTouchRate(rate);
                            int flag = Integer.parseInt(currntPoint.getFlag());
                            if (MyArrayUtils.contains(Config.DEVICE_NAMES,initializedEntity.getDeviceName())) {
                                // Sends DATA_04 with [preset index, band index, raw progress
                                // 0..100]; the device gets the progress, not the mapped rate.
                                // saveEQParams then stores the point with that progress as its Q.
                                byte[][] args = {
                                        ByteUtils.writeToInt8(initializedEntity.getPresetIndex()), // arg 1
                                        ByteUtils.writeToInt8(flag),
                                        ByteUtils.writeToInt8(progress)
                                };
                                broadcastManager.sendBlueBroadcast
                                        (128 + EnumControl.DEVICE_NOTCH.getCode() & 0xff,
                                                EnumOptions.DATA_04.getCode(), args);
                                saveEQParams(currntPoint);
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
     * Band index of the last point pressed through onDownTouchListener; the landscape enable
     * switch writes to this band.
     */
    private int nowIndex=0;


    /**
     * Index of the effect-type-9 pedal inside the active preset, set by initChartData and used to
     * find that pedal again on each edit.
     */
    private int dataIndex=0;
    /**
     * Bands of that pedal, copied into curve points by initChartData.
     */
    List<EQBean> mainEQ=new ArrayList<>();



    /**
     * Reloads the curve from the preset data each time the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initChartData();
        }
    }

    /**
     * The BezierView listeners are Kotlin function types, so each handler must return
     * Unit.INSTANCE.
     */
    private Unit onUpTouchListener(Point point) {
        return Unit.INSTANCE;
    }

    /**
     * On press, when point.isTouch() is false, the handler looks up the pressed band in the active
     * preset. It then syncs the enable switch, nowIndex and the Q slider to that band.
     */
    private Unit onDownTouchListener(Point point) {
        if (spring_voice_progress_view!=null&&!point.isTouch()) {

            EQBean mainEQBean = null;
            if (initializedEntity.getPresetIndex() == initializedEntity.getPresetNumber()) {
                CustomBean myCustomBean = initializedEntity.getMyCustomBean();
                CustomBean.PedalsBean pedalsBean = myCustomBean.getPedals().get(dataIndex);
                mainEQBean = pedalsBean.getMainEQ().get(Integer.parseInt(point.getFlag()));
            } else {
                CustomBean customBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
                CustomBean.PedalsBean pedalsBean = customBean.getPedals().get(dataIndex);
                mainEQBean = pedalsBean.getMainEQ().get(Integer.parseInt(point.getFlag()));
            }

            switch_.setChecked(mainEQBean.getEnable() == 1);

            nowIndex = Integer.parseInt(point.getFlag());
            // 将Q值(0.25~5)映射到进度范围(0~100)
            int intValue = (int) Utils.mapValue(point.getRate(), 0.25f, 5, 0, 100);
            // currntPoint is set before setProgress because a changed progress fires the slider
            // listener. That listener does not check fromUser, so it acts on this point and may
            // send DATA_04.
            currntPoint = point;
            spring_voice_progress_view.setProgress(intValue);
        }


        // Set whatever the branch, so later slider moves apply to the most recently pressed point.
        currntPoint = point;
        return Unit.INSTANCE;
    }


    /**
     * On each drag move, the point is sent as Gson JSON in an ACTION_EQ_UPDATE broadcast. The same
     * point is then sent to the device and stored by saveEQParams.
     */
    private Unit onTouchPointPositionListener(Point point) {
        currntPoint = point;
        Gson gson = new Gson();
        String json = gson.toJson(point);
        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE", json);
        saveEQParams(point);
        return Unit.INSTANCE;
    }

    /**
     * 发送EQ控制参数到ble
     *
     */
    public void saveEQParams(Point point) {
        // The flag must parse as an int; initChartData sets it to the band index.
        int index = Integer.parseInt(point.getFlag());
        InitializedEntity entity = InitializedEntity.getInstance(getActivity());
        // 仅在设备已连接(状态2)且为支持的设备时发送
        if(entity.getBleDevice()==null||entity.getBleDevice().getConnectionState()!= 2||!MyArrayUtils.contains(Config.DEVICE_NAMES,entity.getDeviceName()))return;
        //发送指令
        CustomBean.PedalsBean pedalsBean=null;
        // Finds the pedal at dataIndex in the active preset, chosen the same way as in
        // initChartData.
        if (entity.getPresetIndex() == entity.getPresetNumber()) {
            CustomBean myCustomBean = entity.getMyCustomBean();
           pedalsBean = myCustomBean.getPedals().get(dataIndex);
        } else {
            CustomBean customBean = entity.getAllEffectData().get(entity.getPresetIndex());
            pedalsBean = customBean.getPedals().get(dataIndex);
        }
        // DATA_02 payload: [preset index, band index, x cast to short and written by
        // short2BytesLower, current Q slider progress]. The short cast drops any fraction of x.
        byte[][] args = {
                ByteUtils.writeToInt8(entity.getPresetIndex()), // arg 1
                ByteUtils.writeToInt8(index),
                ByteUtils.short2BytesLower((short) point.getX()),
                ByteUtils.writeToInt8(spring_voice_progress_view.getProgress())
        };
        //发送指控制广播
        broadcastManager.sendBlueBroadcast
                (128+ EnumControl.DEVICE_NOTCH.getCode()&0xff
                        , EnumOptions.DATA_02.getCode(), args);
        //保存数据到内存
        EQBean eq = new EQBean();
        // The stored Q is the slider progress, the same value that is sent in the command.
        eq.setQ(spring_voice_progress_view.getProgress());
        // The point's x becomes the band's centre frequency and its y becomes the band's gain.
        eq.setCenterFreq(point.getX());
        eq.setGainDB(point.getY());
        // The new EQBean would otherwise lose the band's switch state, so the enable flag is
        // copied from the bean it replaces.
        eq.setEnable(pedalsBean.getMainEQ().get(index).getEnable());//重要
        pedalsBean.getMainEQ().set(index, eq); //替换mainEQ中对应的点
        //写回预设数据
        if (entity.getPresetIndex() == entity.getPresetNumber()) {
            // Writes the edited pedal back into the same preset slot it was read from.
            entity.getMyCustomBean().getPedals().set(dataIndex, pedalsBean);
        } else {
           entity.getAllEffectData().get(entity.getPresetIndex()).getPedals().set(dataIndex, pedalsBean);
        }

    }


    /**
     * Interrupts the audio thread and stops the dispatcher so microphone capture ends with the
     * fragment. Any exception during teardown is swallowed so onDestroy still finishes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (audioThread != null) {
                audioThread.interrupt();
                audioThread = null;
            }
            if (dispatcher != null) {
                dispatcher.stop();
                dispatcher = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
