/*
 * Lets the user drag notch-filter points on a Bezier curve and keeps the current EQ's notch list
 * in step with the curve. A touch-down pushes a snapshot of every notch and the touched point onto
 * paired undo lists and clears the redo lists; revoke and recover move entries between the two
 * pairs. While a point moves, onTouchPointPositionListener records it, syncs the vertical seek bar
 * from its Q, broadcasts it as JSON and calls saveEQParams. saveEQParams writes the point into the
 * in-memory notch list and, when a device is connected, sends its Q, gain and frequency for preset
 * slot 1–4 over the Bluetooth broadcast. onCreateView must run before the rest because it sets the
 * views and mContext that every EQManager call uses.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.dalnolix.adouble.entity.NotchEQDTO;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.view.VerticalSeekBar;

import java.util.ArrayList;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt opts this fragment out of the AutoSize library's screen-size
 * adaptation.
 */
public class HowlFragment extends Fragment implements CancelAdapt {
    private final static String TAG = HowlFragment.class.getSimpleName();
    BezierView bezierView;
    LinearLayout toolView;
    TextView positionTextView;
    VerticalSeekBar spring_voice_progress_view;
    View shade_view;
    Button rateRaiseButton, rateReduceButton;

    /**
     * Touch rate stepped by 0.1 from 1 by the two buttons; the seek bar sets the view's touch rate
     * directly without updating this field, so the next button press steps from this value, not
     * from the seek bar's.
     */
    private float rate = 1f;
    /**
     * Written on each touch-up and only logged in this class.
     */
    private ArrayList<EQPoint> upPoints;
    private String upJson;
    private BroadcastManager broadcastManager;
    private Context mContext;
    /**
     * Undo stack of whole notch-list snapshots; each entry is paired by position with the JSON
     * point in jsonList, so every push and pop touches both lists.
     */
    private final ArrayList<ArrayList<EQPoint>> eqList = new ArrayList<>();
    /**
     * Redo stack, paired by position with recoverJsonList in the same way as the undo pair.
     */
    private final ArrayList<ArrayList<EQPoint>> recoverList = new ArrayList<>();
    private final ArrayList<String> jsonList = new ArrayList<>();
    private final ArrayList<String> recoverJsonList = new ArrayList<>();

    /**
     * Undo: puts the current state onto the redo lists, redraws the last touch-down snapshot,
     * drops it from the undo lists and re-applies the stored point. Does nothing when there is no
     * history.
     */
    public void revoke() {
        if (eqList.size() > 0) {
            Gson gson = new Gson();
            // The last JSON entry is the point as it was at touch-down; its flag names the notch
            // index being restored.
            Point point = gson.fromJson(jsonList.get(jsonList.size() - 1), Point.class);
            // The state being left goes onto the redo lists.
            recoverList.add(notchPoints());
            // The redo JSON holds that notch's current stored values, so a later recover reapplies
            // exactly what revoke replaced.
            recoverJsonList.add(gson.toJson(notchPoint(point.getFlag())));
            bezierView.setInitPoint("notch", eqList.get(eqList.size() - 1));
            // Writing the touch-down point back restores that notch in the EQ model and, when
            // connected, on the device.
            saveEQParams(point);
            // The entries are removed only after they have been read with get on the last index.
            eqList.remove(eqList.size() - 1);
            jsonList.remove(jsonList.size() - 1);
        }
    }

    /**
     * Redo: the mirror of revoke. It pops from the redo lists, pushes the current state onto the
     * undo lists and re-applies the point. Does nothing when the redo lists are empty.
     */
    public void recover() {
        if (recoverList.size() > 0) {
            Gson gson = new Gson();
            Point point = gson.fromJson(recoverJsonList.get(recoverJsonList.size() - 1), Point.class);
            // The state being left goes back onto the undo lists.
            eqList.add(notchPoints());
            jsonList.add(gson.toJson(notchPoint(point.getFlag())));
            bezierView.setInitPoint("notch", recoverList.get(recoverList.size() - 1));
            saveEQParams(point);
            recoverList.remove(recoverList.size() - 1);
            recoverJsonList.remove(recoverJsonList.size() - 1);
        }
    }

    /**
     * A snapshot of the current notch list.
     */
    private ArrayList<EQPoint> notchPoints() {
        ArrayList<EQPoint> points = new ArrayList<>();
        // Each EQPoint is keyed by its list index as a string, which the listeners later turn back
        // into an index with Integer.parseInt.
        ArrayList<NotchEQDTO> notchEQLIST = EQManager.getInstance(mContext).getCurrentEQ().getNotchEQLIST();
        for (int i = 0; i < notchEQLIST.size(); i++) {
            NotchEQDTO notchEQDTO = notchEQLIST.get(i);
            points.add(new EQPoint("" + i, notchEQDTO.getGainDB(), notchEQDTO.getQ(), notchEQDTO.getCenterFreq()));
        }
        return points;
    }

    /**
     * Builds a Point for the stored notch at the flag's index with x = frequency, y = gain and
     * rate = Q, the same mapping saveEQParams reads back. A non-numeric flag throws
     * NumberFormatException and an index outside the list throws IndexOutOfBoundsException.
     */
    private Point notchPoint(String flag) {
        NotchEQDTO notchEQDTO = EQManager.getInstance(mContext).getCurrentEQ().getNotchEQLIST().get(Integer.parseInt(flag));
        return new Point(flag, notchEQDTO.getCenterFreq(), notchEQDTO.getGainDB(), notchEQDTO.getQ());
    }

    /**
     * A new drag starts a fresh edit, so the redo history is dropped before the pre-drag state is
     * pushed for undo. It returns Unit because the view takes Kotlin function-type listeners.
     */
    private Unit onDownTouchListener(Point point) {
        recoverList.clear();
        recoverJsonList.clear();

        // This JSON is the point at touch-down, before the drag moves it.
        String json = new Gson().toJson(point);
        jsonList.add(json);
        eqList.add(notchPoints());

        MyLog.e("===" + new Gson().toJson(jsonList));
        MyLog.e("===" + new Gson().toJson(eqList));

        return Unit.INSTANCE;
    }

    /**
     * Runs when a drag ends. It logs the resulting state; undo snapshots it for the redo lists.
     */
    private Unit onUpTouchListener(Point point) {
        upPoints = notchPoints();
        upJson = new Gson().toJson(point);

        MyLog.e("---" + new Gson().toJson(upPoints));
        MyLog.e("---" + upJson);
        return Unit.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the fragment manager
        // attaches the returned view.
        View inflate = inflater.inflate(R.layout.fragment_howl, container, false);
        bezierView = inflate.findViewById(R.id.bezierView);
        toolView = inflate.findViewById(R.id.toolView);
        positionTextView = inflate.findViewById(R.id.positionTextView);
        spring_voice_progress_view = inflate.findViewById(R.id.spring_voice_progress_view);
        shade_view = inflate.findViewById(R.id.shade_view);
        rateRaiseButton = inflate.findViewById(R.id.rateRaiseButton);
        rateReduceButton = inflate.findViewById(R.id.rateReduceButton);

        // The hosting activity becomes the context for every EQManager, BroadcastManager and
        // InitializedEntity lookup in this class.
        mContext = getActivity();

        return inflate;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Obtained before initChartData, whose seek-bar listener sends through it.
        broadcastManager = BroadcastManager.getInstance(mContext);

        initChartData();

        shade_view.setVisibility(View.GONE);
        // Each press changes the shared rate by 0.1 and passes the new value, e.g. 1 → 1.1 → 1.2;
        // the value is not bounded here.
        rateRaiseButton.setOnClickListener(v -> {
            bezierView.setTouchRate(rate += 0.1f);
        });
        rateReduceButton.setOnClickListener(v -> {
            bezierView.setTouchRate(rate -= 0.1f);
        });
    }


    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    /**
     * Replaces the notch list with the one a freshly built EQEntity carries, saves all EQ
     * parameters and redraws the curve. The undo and redo lists are left as they are.
     */
    public void reset() {
        EQManager eqManager = EQManager.getInstance(mContext);
        eqManager.getCurrentEQ().setNotchEQLIST(new EQEntity().getNotchEQLIST());
        eqManager.saveAllEQParams();
        initChartData();
    }

    /**
     * Called from onViewCreated, reset and setUserVisibleHint(true); each call redraws the curve
     * from the model and attaches the touch and seek-bar listeners again, replacing the earlier
     * ones.
     */
    private void initChartData() {
        EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
        ArrayList<EQPoint> point = new ArrayList<>();
        ArrayList<NotchEQDTO> notchEQLIST = currentEQ.getNotchEQLIST();
        for (int i = 0; i < notchEQLIST.size(); i++) {
            NotchEQDTO notchEQDTO = notchEQLIST.get(i);
            // The curve is seeded with the stored Q, as the undo snapshots are.
            EQPoint eqPoint = new EQPoint("" + i, notchEQDTO.getGainDB(), notchEQDTO.getQ(), notchEQDTO.getCenterFreq());
            point.add(eqPoint);
        }

        // With an empty notch list nothing is drawn and no listeners are attached.
        if (point.size() > 0) {
            if (bezierView != null) {
                bezierView.setInitPoint("notch", point);
                bezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);
                bezierView.setUpPointListener1(this::onUpTouchListener);
                bezierView.setDownPointListener1(this::onDownTouchListener);
                spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // currntPoint is set by the first position callback, so before any point
                        // has moved the seek bar changes nothing.
                        if (currntPoint != null && bezierView != null) {
                            // Progress is inverted into a touch rate, e.g. progress 30 gives 0.7
                            // and progress 100 gives 0.
                            float p = 1 - ((float)progress / 100f);
                            bezierView.setTouchRate(p);
                            // The bytes come from currntPoint's last reported values, not from the
                            // new rate p, and go out in the order Q, gain, frequency, as in
                            // saveEQParams.
                            byte[] wRate = ByteUtils.writeToFloat32(currntPoint.getRate());
                            byte[] wGain = ByteUtils.writeToFloat32(currntPoint.getY());
                            byte[] wFre = ByteUtils.writeToFloat32(currntPoint.getX());
                            int index = Integer.parseInt(currntPoint.getFlag());
                            // Indexes 0–3 select presets 1–4; any other index sends nothing.
                            if (index == 0) {
                                broadcastManager.sendBlueBroadcast(
                                        EnumControl.NOTCH_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_1.getCode(),
                                        new byte[][]{wRate, wGain, wFre});
                            } else if (index == 1) {
                                broadcastManager.sendBlueBroadcast(
                                        EnumControl.NOTCH_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_2.getCode(),
                                        new byte[][]{wRate, wGain, wFre});
                            } else if (index == 2) {
                                broadcastManager.sendBlueBroadcast(
                                        EnumControl.NOTCH_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_3.getCode(),
                                        new byte[][]{wRate, wGain, wFre});
                            } else if (index == 3) {
                                broadcastManager.sendBlueBroadcast(
                                        EnumControl.NOTCH_EQ.getCode(),
                                        EnumOptions.SET_EQ_PRESET_4.getCode(),
                                        new byte[][]{wRate, wGain, wFre});
                            }

                            // The model entry is replaced with the same values that were just
                            // sent, regardless of connection state.
                            EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
                            NotchEQDTO notchEQDTO = new NotchEQDTO(
                                    currntPoint.getY(), //gain
                                    currntPoint.getRate(), //q
                                    currntPoint.getX()); //freq
                            currentEQ.getNotchEQLIST().set(index, notchEQDTO);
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
     * Last point reported by the curve, shared with the seek-bar listener.
     */
    Point currntPoint;

    private Unit onTouchPointPositionListener(Point p) {
        if (spring_voice_progress_view != null) {
            // Only updates that do not come from a touch move the seek bar, so dragging the curve
            // does not fight the slider.
            if (!p.isTouch()) {
                // Maps Q onto the inverted seek bar. Q 5.5 gives (0.5/2 − 0.25)/4.75 = 0 and
                // progress 100; Q 15 gives (5 − 0.25)/4.75 = 1 and progress 0; Q 10 gives
                // 2.25/4.75 ≈ 0.474, truncated to progress 52.
                float progress = (p.getRate() - 5) / 2f;
                double progress1 = (progress - 0.25) / 4.75;
                int pro = (int) ((1 - progress1) * 100d);
                spring_voice_progress_view.setProgress(pro);
            }
        }

        currntPoint = p;
        int x = (int) p.getX();
        int y = (int) p.getY();
        String position = new Gson().toJson(p);
        // Other receivers get the whole point as JSON under the ACTION_EQ_UPDATE action.
        broadcastManager.sendBroadcastWithObj("ACTION_EQ_UPDATE", position);
        saveEQParams(p);
        return Unit.INSTANCE;
    }

    /**
     * The flag must parse to a valid index into the notch list, or parseInt or set throws.
     */
    public void saveEQParams(Point p) {
        int index = Integer.parseInt(p.getFlag());
        InitializedEntity instance = InitializedEntity.getInstance(mContext);
        if (instance.getBleDevice() != null && instance.getBleDevice().getConnectionState() == 2) { //已连接设备
            // Values are encoded as 32-bit floats in the order Q, gain, frequency.
            byte[] wRate = ByteUtils.writeToFloat32(p.getRate());
            byte[] wGain = ByteUtils.writeToFloat32(p.getY());
            byte[] wFre = ByteUtils.writeToFloat32(p.getX());
            if (index == 0) {
                broadcastManager.sendBlueBroadcast(
                        EnumControl.NOTCH_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_1.getCode(),
                        new byte[][]{wRate, wGain, wFre});
            } else if (index == 1) {
                broadcastManager.sendBlueBroadcast(
                        EnumControl.NOTCH_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_2.getCode(),
                        new byte[][]{wRate, wGain, wFre});
            } else if (index == 2) {
                broadcastManager.sendBlueBroadcast(
                        EnumControl.NOTCH_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_3.getCode(),
                        new byte[][]{wRate, wGain, wFre});
            } else if (index == 3) {
                broadcastManager.sendBlueBroadcast(
                        EnumControl.NOTCH_EQ.getCode(),
                        EnumOptions.SET_EQ_PRESET_4.getCode(),
                        new byte[][]{wRate, wGain, wFre});
            }
        }

        // Only the in-memory current EQ is changed here; reset is the one method in this class
        // that calls saveAllEQParams.
        EQEntity currentEQ = EQManager.getInstance(mContext).getCurrentEQ();
        NotchEQDTO notchEQDTO = new NotchEQDTO(
                p.getY(), //gain
                p.getRate(), //q
                p.getX()); //freq
        currentEQ.getNotchEQLIST().set(index, notchEQDTO);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible redraws the curve from the model, which picks up notch changes made
        // while the fragment was hidden.
        if (isVisibleToUser) {
            initChartData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
