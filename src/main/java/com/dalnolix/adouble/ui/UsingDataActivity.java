/*
 * Shows per-day usage statistics for the signed-in user. initView fills yStr, mStr and dStr with
 * today's date and calls getData. The date label opens a DatePickerDialog whose choice overwrites
 * those three strings and calls getData again. getData sends doubleId and the three strings to
 * trackerRecord and, on a 4000 reply, parses the result into TrackerRecordReponse. The overall
 * time gets an hours-and-minutes label and a progress bar; each of the six features also gets a
 * percent label.
 */
package com.dalnolix.adouble.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.Cell;
import com.dalnolix.adouble.bean.response.TrackerRecordReponse;
import com.dalnolix.adouble.databinding.ActivityUsingDataBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.LRCalendarView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UsingDataActivity extends BaseActivity {

    LRCalendarView rv_bottom_bar;
    HeaderViewBgWhiteBack using_head_view;
    private final List<Cell> cellList = new ArrayList<>();
    /**
     * Shared by the picker callback and getData, so each request uses the most recently chosen
     * date.
     */
    String yStr, mStr, dStr;//年月日
    ProgressBar timePro, effectorPro, drumPro, loopPro, tunerPro, eqPro, metronomePro;
    TextView date_text,
            timeTV, effectorTV, drumTV, metronomeTV, loopTV, eQTV, tunerTV,
            effectorLab, drumLab, metronomeLab, loopLab, eQLab, tunerLab;


    ActivityUsingDataBinding binding;

    private void bindViews() {
        using_head_view = binding.usingHeadView;
        rv_bottom_bar = binding.bottomBar;

        date_text = binding.dateText;
        timeTV = binding.TimeTV;
        effectorTV = binding.EffectorTV;
        drumTV = binding.DrumTV;
        metronomeTV = binding.MetronomeTV;
        loopTV = binding.LoopTV;
        eQTV = binding.EQTV;
        tunerTV = binding.TunerTV;

        effectorLab = binding.EffectorLab;
        drumLab = binding.DrumLab;
        metronomeLab = binding.MetronomeLab;
        loopLab = binding.LoopLab;
        eQLab = binding.EQLab;
        tunerLab = binding.TunerLab;

        timePro = binding.progressBar;
        drumPro = binding.DrumPro;
        loopPro = binding.LoopPro;
        tunerPro = binding.TunerPro;
        eqPro = binding.EQPro;
        metronomePro = binding.MetronomePro;
        effectorPro = binding.EffectorPro;
    }

    @Override
    public void initView(Bundle bundle) {
        bindViews();
        using_head_view.invisibleCond();
        //获取系统时间
        SimpleDateFormat simpleDateFormatY = new SimpleDateFormat("yyyy");
        SimpleDateFormat simpleDateFormatM = new SimpleDateFormat("MM");
        SimpleDateFormat simpleDateFormatD = new SimpleDateFormat("dd");
        Calendar c = Calendar.getInstance();
        yStr = simpleDateFormatY.format(c.getTime());
        mStr = simpleDateFormatM.format(c.getTime());
        dStr = simpleDateFormatD.format(c.getTime());

        date_text.setText(yStr + "-" + mStr + "-" + dStr);
        date_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取日期
                final Calendar c = Calendar.getInstance();
                new DatePickerDialog(UsingDataActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        //每次保存设置的日期
                        yStr = "" + year;
                        // DatePicker months are zero-based, hence the + 1. These strings are not
                        // padded, so month index 4 becomes 5 rather than 05, unlike the values
                        // formatted in initView.
                        mStr = "" + (month + 1);
                        dStr = "" + day;
                        date_text.setText(yStr + "-" + mStr + "-" + dStr);
                        // Reloads right away so the figures match the new label.
                        getData();

                    }
                }
                        //设置初始日期
                        , c.get(Calendar.YEAR)
                        , c.get(Calendar.MONTH)
                        , c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        getData();


    }


    public void getData() {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId1:", doubleId);
        //传入年月日，，得到获取到的数据
        Log.e("ymd:", yStr + " - " + mStr + " - " + dStr);

        // Year, month and day are sent as separate strings, exactly as held in the fields.
        HomeRepository.get().trackerRecord(doubleId, yStr, mStr, dStr)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result baseResponse) {

                        if (baseResponse.getCode() == 4000) {
                            // The result object is turned back into JSON text with toString and
                            // parsed by Gson into the response type.
                            TrackerRecordReponse reponse = new Gson()
                                    .fromJson(baseResponse.getResult().toString(), TrackerRecordReponse.class);

                            // If the views were never bound, nothing is drawn.
                            if (timeTV == null)
                                return;
                            timeTV.setText(reponse.getTime().getH() + "h" + reponse.getTime().getMin() + "min");
                            // Progress is total minutes, so 1 h 30 min gives 90. The bar's maximum
                            // comes from the layout.
                            timePro.setProgress(reponse.getTime().getH() * 60 + reponse.getTime().getMin());

                            //Effector
                            effectorTV.setText(reponse.getEffector().getH() + "h" + reponse.getEffector().getMin() + "min");
                            effectorPro.setProgress(reponse.getEffector().getH() * 60 + reponse.getEffector().getMin());
                            int effectorMinutes = reponse.getEffector().getH() * 60 + reponse.getEffector().getMin();
                            // One formatter with no decimal places, shared by all six percent
                            // labels.
                            DecimalFormat df = new DecimalFormat("#");
                            // Dividing by 14.4 equals minutes × 100 / 1440. For example, 72
                            // minutes gives 5, and 100 minutes gives 6.94, which shows as 7 under
                            // DecimalFormat's default half-even rounding.
                            String effectorPercent = df.format(effectorMinutes / 14.4);
                            effectorLab.setText(effectorPercent + "%");

                            //Drum
                            drumTV.setText(reponse.getDrum().getH() + "h" + reponse.getDrum().getMin() + "min");
                            // The same minutes-to-progress and minutes-to-percent steps repeat for
                            // drum, metronome, loop, EQ and tuner, each from its own getter.
                            drumPro.setProgress(reponse.getDrum().getH() * 60 + reponse.getDrum().getMin());
                            int drumMinutes = reponse.getDrum().getH() * 60 + reponse.getDrum().getMin();
                            String drumPercent = df.format(drumMinutes / 14.4);
                            drumLab.setText(drumPercent + "%");

                            //Metronome
                            metronomeTV.setText(reponse.getMetronome().getH() + "h" + reponse.getMetronome().getMin() + "min");
                            metronomePro.setProgress(reponse.getMetronome().getH() * 60 + reponse.getMetronome().getMin());
                            int metronomeMinutes = reponse.getMetronome().getH() * 60 + reponse.getMetronome().getMin();
                            String metronomePercent = df.format(metronomeMinutes / 14.4);
                            metronomeLab.setText(metronomePercent + "%");

                            //Loop
                            loopTV.setText(reponse.getLoop().getH() + "h" + reponse.getLoop().getMin() + "min");
                            loopPro.setProgress(reponse.getLoop().getH() * 60 + reponse.getLoop().getMin());
                            int loopMinutes = reponse.getLoop().getH() * 60 + reponse.getLoop().getMin();
                            String loopPercent = df.format(loopMinutes / 14.4);
                            loopLab.setText(loopPercent + "%");

                            //equalizer
                            eQTV.setText(reponse.getEQ().getH() + "h" + reponse.getEQ().getMin() + "min");
                            eqPro.setProgress(reponse.getEQ().getH() * 60 + reponse.getEQ().getMin());
                            int eqMinutes = reponse.getEQ().getH() * 60 + reponse.getEQ().getMin();
                            String eqPercent = df.format(eqMinutes / 14.4);
                            eQLab.setText(eqPercent + "%");

                            //Tuner
                            tunerTV.setText(reponse.getTuner().getH() + "h" + reponse.getTuner().getMin() + "min");
                            tunerPro.setProgress(reponse.getTuner().getH() * 60 + reponse.getTuner().getMin());
                            int tunerMinutes = reponse.getTuner().getH() * 60 + reponse.getTuner().getMin();
                            String tunerPercent = df.format(tunerMinutes / 14.4);
                            tunerLab.setText(tunerPercent + "%");


                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The failure is only logged; the views keep whatever figures they already
                        // show.
                        Log.e("获取记录 onFailure", e.getMessage());
                    }
                });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {

        binding = ActivityUsingDataBinding.inflate(inflater);

        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_using_data;
    }
}
