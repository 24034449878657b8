/*
 * Keeps two stacks of band snapshots. Each finger-down on the curve pushes the present bands onto
 * eqList and clears recoverList. revoke moves back one snapshot and pushes the present bands onto
 * recoverList; recover does the reverse. Band values are never held in the fragment: bands() reads
 * EQManager's current EQ each time and setBand writes it back. applyBands replays a snapshot one
 * band at a time and then redraws. The static bands, points and setBand helpers are shared with
 * HomeMasterFragment. mic chooses the layout, the band list and the BLE control code.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.aa.viewdemo.BezierView;
import com.aa.viewdemo.EQPoint;
import com.aa.viewdemo.Point;
import com.google.gson.Gson;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.entity.MainEQDTO;
import com.dalnolix.adouble.entity.MicEQDTO;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 自定义EQ页的吉他(主)EQ: 贝塞尔曲线上拖动8个频段, 每次移动都发给设备(已连接时)并写进 EQManager 的当前EQ,
 * 竖条调选中频段的Q值. 每次按下前记一份频段快照, revoke/recover 在快照之间撤销/恢复, reset 还原默认频段.
 * MusicFragment 用同一套逻辑编辑麦克风EQ (mic 为 true).
 */
public class MasterFragment extends Fragment implements CancelAdapt {
    /**
     * 频段序号对应的设置项, 主EQ和麦克风EQ共用.
     */
    static final EnumOptions[] SET_BANDS = {EnumOptions.SET_EQ_PRESET_1, EnumOptions.SET_EQ_PRESET_2,
            EnumOptions.SET_EQ_PRESET_3, EnumOptions.SET_EQ_PRESET_4, EnumOptions.SET_EQ_PRESET_5,
            EnumOptions.SET_EQ_PRESET_6, EnumOptions.SET_EQ_PRESET_7, EnumOptions.SET_EQ_PRESET_8};

    BezierView bezierView;
    VerticalSeekBar spring_voice_progress_view;
    View shade_view;
    Button rateRaiseButton, rateReduceButton;

    /**
     * onCreateView reads this flag to choose the layout, so it has to be set before the view is
     * created.
     */
    boolean mic = false;
    private String activityName;
    /**
     * Touch factor for the curve. It starts at 1 and each button press adds or subtracts 0.1; for
     * example, two raises give about 1.2.
     */
    private float rate = 1f;
    private Context mContext;
    private BroadcastManager broadcastManager;
    /**
     * The point reported last by the curve. The Q slider does nothing until a point has been
     * touched.
     */
    private Point currntPoint;
    /**
     * 撤销/恢复栈, 每项是各频段的 {增益, Q, 频率}.
     */
    private final ArrayList<List<float[]>> eqList = new ArrayList<>();
    /**
     * Redo stack. It is cleared on each new finger-down, so a redo is never applied on top of a
     * different edit.
     */
    private final ArrayList<List<float[]>> recoverList = new ArrayList<>();

    /**
     * "eqActivity" 时每次移动都用 ACTION_EQ_UPDATE 通知 CustomeEqActivity 显示 dB/Hz.
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mic ? R.layout.fragment_music : R.layout.fragment_master, container, false);
        bezierView = view.findViewById(R.id.bezierView);
        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
        shade_view = view.findViewById(R.id.shade_view);
        rateRaiseButton = view.findViewById(R.id.rateRaiseButton);
        rateReduceButton = view.findViewById(R.id.rateReduceButton);
        mContext = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        broadcastManager = BroadcastManager.getInstance(mContext);
        shade_view.setVisibility(View.GONE);
        rateRaiseButton.setOnClickListener(this::onViewClick);
        rateReduceButton.setOnClickListener(this::onViewClick);
        spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 0..100 映射成Q值 0.25..5, 只作用于最后触摸的频段
                if (currntPoint != null) {
                    float q = Utils.mapValue(progress, 0, 100, 0.25f, 5f);
                    currntPoint.setRate(q);
                    bezierView.setTouchRate(q);
                    // A slider change pushes no snapshot. revoke therefore returns to the state
                    // before the last curve touch, which also undoes any Q changes made with the
                    // slider since then.
                    setBand(mContext, mic, Integer.parseInt(currntPoint.getFlag()), currntPoint.getY(), q, currntPoint.getX());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        initChartData();
    }

    public void onViewClick(View view) {
        // 每点一次触摸倍率加减 0.1
        if (view.getId() == R.id.rateRaiseButton) {
            bezierView.setTouchRate(rate += 0.1f);
        } else if (view.getId() == R.id.rateReduceButton) {
            bezierView.setTouchRate(rate -= 0.1f);
        }
    }

    public void revoke() {
        // With an empty history nothing happens. Example: after two drags eqList holds [A, B] and
        // the curve shows C. revoke pushes C onto recoverList and applies B. A second revoke
        // applies A. recover then applies B again.
        if (eqList.size() > 0) {
            recoverList.add(bands(mContext, mic));
            applyBands(eqList.remove(eqList.size() - 1));
        }
    }

    public void recover() {
        if (recoverList.size() > 0) {
            // The present bands go onto eqList first, so a revoke can undo this redo.
            eqList.add(bands(mContext, mic));
            applyBands(recoverList.remove(recoverList.size() - 1));
        }
    }

    /**
     * 换成新 EQEntity 的默认频段, 整个EQ发给设备后重画.
     */
    public void reset() {
        EQManager eqManager = EQManager.getInstance(mContext);
        EQEntity currentEQ = eqManager.getCurrentEQ();
        if (mic) {
            // Both lists end up holding the default bands of a fresh EQEntity: the mic list is
            // cleared and refilled in place, while the main list is replaced with a new list. The
            // undo stacks are not touched, so a revoke after reset returns to the bands from
            // before the last touch.
            currentEQ.getMicEQLIST().clear();
            currentEQ.getMicEQLIST().addAll(new EQEntity().getMicEQLIST());
        } else {
            currentEQ.setMainEQLIST(new EQEntity().getMainEQLIST());
        }
        eqManager.saveAllEQParams();
        initChartData();
    }

    /**
     * Each band goes through setBand, so a connected device gets up to one message per band (eight
     * for a full snapshot). The current EQ is overwritten before the curve is redrawn.
     */
    private void applyBands(List<float[]> bands) {
        for (int i = 0; i < bands.size(); i++) {
            setBand(mContext, mic, i, bands.get(i)[0], bands.get(i)[1], bands.get(i)[2]);
        }
        initChartData();
    }

    private void initChartData() {
        // 视图建好之前 (还没加到 ViewPager) 什么也不做
        if (bezierView == null) {
            return;
        }
        ArrayList<EQPoint> points = points(bands(mContext, mic));
        if (points.size() > 0) {
            // The listeners are attached again after every redraw, each time with the same three
            // methods.
            bezierView.setInitPoint(mic ? "mic" : "main", points);
            bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);
            bezierView.setDownPointListener1(this::onDownTouchListener);
            bezierView.setUpPointListener1(this::onUpTouchListener);
        }
    }

    /**
     * 按下时记下拖动前的频段, 新的编辑清空恢复栈.
     */
    private Unit onDownTouchListener(Point point) {
        recoverList.clear();
        eqList.add(bands(mContext, mic));
        return Unit.INSTANCE;
    }

    /**
     * Unlike HomeMasterFragment, lifting a finger saves nothing here.
     */
    private Unit onUpTouchListener(Point point) {
        return Unit.INSTANCE;
    }

    private Unit onTouchPointPositionListener(Point point) {
        currntPoint = point;
        if (!point.isTouch()) {
            spring_voice_progress_view.setProgress((int) Utils.mapValue(point.getRate(), 0.25f, 5f, 0, 100));
        }
        if ("eqActivity".equals(activityName)) {
            // The whole Point is turned into JSON with Gson and sent as the payload.
            broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE", new Gson().toJson(point));
        }
        setBand(mContext, mic, Integer.parseInt(point.getFlag()), point.getY(), point.getRate(), point.getX());
        return Unit.INSTANCE;
    }

    /**
     * 当前EQ的主EQ或麦克风EQ频段, 每项 {增益, Q, 频率}.
     */
    static List<float[]> bands(Context context, boolean mic) {
        // Every call builds new float arrays, so the snapshots in the undo stacks are copies that
        // later edits to the current EQ do not change.
        EQEntity currentEQ = EQManager.getInstance(context).getCurrentEQ();
        List<float[]> bands = new ArrayList<>();
        if (mic) {
            for (MicEQDTO dto : currentEQ.getMicEQLIST()) {
                bands.add(new float[]{dto.getGainDB(), dto.getQ(), dto.getCenterFreq()});
            }
        } else {
            for (MainEQDTO dto : currentEQ.getMainEQLIST()) {
                bands.add(new float[]{dto.getGainDB(), dto.getQ(), dto.getCenterFreq()});
            }
        }
        return bands;
    }

    static ArrayList<EQPoint> points(List<float[]> bands) {
        ArrayList<EQPoint> points = new ArrayList<>();
        for (int i = 0; i < bands.size(); i++) {
            points.add(new EQPoint("" + i, bands.get(i)[0], bands.get(i)[1], bands.get(i)[2]));
        }
        return points;
    }

    /**
     * 改一个频段: 设备已连接 (状态2) 时按 Q、增益、频率 各 float32 发出, 并写进当前EQ.
     */
    static void setBand(Context context, boolean mic, int index, float gain, float q, float freq) {
        InitializedEntity instance = InitializedEntity.getInstance(context);
        // index < 8 only guards the SET_BANDS lookup. The band is still written to the current EQ
        // below when no device is set or it is not connected. The floats go out in the order Q,
        // gain, frequency, which differs from this method's gain, q, freq parameters.
        if (instance.getBleDevice() != null && instance.getBleDevice().getConnectionState() == 2 && index < SET_BANDS.length) {
            BroadcastManager.getInstance(context).sendBlueBroadcast(
                    (mic ? EnumControl.MIC_EQ : EnumControl.MAIN_EQ).getCode(),
                    SET_BANDS[index].getCode(),
                    ByteUtils.writeToFloat32(q), ByteUtils.writeToFloat32(gain), ByteUtils.writeToFloat32(freq));
        }
        EQEntity currentEQ = EQManager.getInstance(context).getCurrentEQ();
        if (mic) {
            // list.set replaces the band in place, so index must be inside the list's size or set
            // throws IndexOutOfBoundsException.
            currentEQ.getMicEQLIST().set(index, new MicEQDTO(gain, q, freq));
        } else {
            currentEQ.getMainEQLIST().set(index, new MainEQDTO(gain, q, freq));
        }
    }
}
