/*
 * Reads bands from EQManager's current EQ through MasterFragment's static helpers and writes every
 * change back through MasterFragment.setBand. Both screens therefore edit the same data and send
 * the same BLE commands. Unlike MasterFragment, this class keeps no undo history. Curve drags and
 * the Q slider both end in setBand. Saving happens only when a finger lifts from the curve or the
 * slider is released, and only when activityName is "homeActivity". mic chooses the guitar or
 * microphone bands.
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

import com.aa.viewdemo.EQPoint;
import com.aa.viewdemo.HomeBezierView;
import com.aa.viewdemo.Point;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.VerticalSeekBar;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * 调音台首页 (MusicControlFragment / NewMusicControlFragment) 的吉他EQ曲线: 拖动频段即发给设备并写进当前EQ,
 * 在首页 ("homeActivity") 松手时保存, 因为首页没有保存按钮. HomeMusicFragment 用同一套逻辑显示麦克风EQ.
 */
public class HomeMasterFragment extends Fragment {
    HomeBezierView homeBezierView;
    VerticalSeekBar spring_voice_progress_view;
    Button rateRaiseButton, rateReduceButton;

    /**
     * false edits the MAIN_EQ bands and true the MIC_EQ bands. initChartData and every setBand
     * call read this flag.
     */
    boolean mic = false;
    private String activityName;
    /**
     * Touch factor for the curve. It starts at 1 and each button press adds or subtracts 0.1, so
     * two raises give about 1.2.
     */
    private float rate = 1f;
    private Context mContext;
    /**
     * The band touched last. It stays null until the first touch, which keeps the slider from
     * acting before a band is chosen.
     */
    private Point currntPoint;
    /**
     * Raised while the code moves the slider itself, so onProgressChanged does not send a band
     * that onTouchPointPositionListener is already sending.
     */
    private boolean updatingProgress;

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_master, container, false);
        homeBezierView = view.findViewById(R.id.homeBezierView);
        spring_voice_progress_view = view.findViewById(R.id.spring_voice_progress_view);
        rateRaiseButton = view.findViewById(R.id.rateRaiseButton);
        rateReduceButton = view.findViewById(R.id.rateReduceButton);
        // mContext is set here, before onViewCreated, because initChartData and the setBand calls
        // need it.
        mContext = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rateRaiseButton.setOnClickListener(this::onViewClick);
        rateReduceButton.setOnClickListener(this::onViewClick);
        spring_voice_progress_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currntPoint != null && !updatingProgress) {
                    float q = Utils.mapValue(progress, 0, 100, 0.25f, 5f);
                    currntPoint.setRate(q);
                    homeBezierView.setTouchRate(q);
                    // flag holds the band index as text, since points() names each EQPoint by its
                    // position ("0" to "7"). parseInt turns it back into the list index that
                    // setBand writes to.
                    MasterFragment.setBand(mContext, mic, Integer.parseInt(currntPoint.getFlag()), currntPoint.getY(), q, currntPoint.getX());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving on release instead of on each progress step means a slider drag is saved
                // once.
                saveOnHome();
            }
        });
        initChartData();
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.rateRaiseButton) {
            homeBezierView.setTouchRate(rate += 0.1f);
        } else if (view.getId() == R.id.rateReduceButton) {
            homeBezierView.setTouchRate(rate -= 0.1f);
        }
    }

    /**
     * 重新按当前EQ画曲线; 首页在切换或收到新的EQ参数后调用, 视图未建好时不做事.
     */
    public void initChartData() {
        if (homeBezierView == null) {
            return;
        }
        // bands() reads the current EQ fresh on every call, so calling this after EQManager
        // changes redraws the curve with the new values.
        ArrayList<EQPoint> points = MasterFragment.points(MasterFragment.bands(mContext, mic));
        // An empty band list leaves the earlier curve and its listeners untouched.
        if (points.size() > 0) {
            homeBezierView.setInitPoint(mic ? "mic" : "main", points);
            homeBezierView.setTouchPointPositionListener1(this::onTouchPointPositionListener);
            homeBezierView.setUpPointListener1(this::onUpTouchListener);
        }
    }

    private Unit onTouchPointPositionListener(Point point) {
        currntPoint = point;
        // When isTouch is false, the slider is moved to the point's Q. updatingProgress is raised
        // around that so the slider callback does not send the band again.
        if (!point.isTouch()) {
            updatingProgress = true;
            spring_voice_progress_view.setProgress((int) Utils.mapValue(point.getRate(), 0.25f, 5f, 0, 100));
            updatingProgress = false;
        }
        // The band is sent and stored on every position callback.
        MasterFragment.setBand(mContext, mic, Integer.parseInt(point.getFlag()), point.getY(), point.getRate(), point.getX());
        return Unit.INSTANCE;
    }

    private Unit onUpTouchListener(Point point) {
        saveOnHome();
        return Unit.INSTANCE;
    }

    /**
     * 预设EQ让设备保存, 自定义EQ发全部参数并存到本地列表.
     */
    private void saveOnHome() {
        // Any other activityName, including null, skips saving.
        if ("homeActivity".equals(activityName)) {
            EQManager.getInstance(mContext).saveEQParams();
        }
    }
}
