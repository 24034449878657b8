/*
 * Turns live microphone audio into a tuning readout. A TarsosDSP dispatcher on its own thread runs
 * FFT_YIN pitch detection, batches eleven readings, keeps those near their median and posts each
 * one to the main-thread handler. getPitchAndSet feeds setviewinfo, which picks the reference note
 * from parmBeanList. calecc derives the cent offset and needle angle, caleinfo matches the pitch
 * to a string of the selected instrument, and setwm flags an in-tune hit that freezes updates for
 * 1.5 s. selectindex decides the button layout, pictures and target lists built by setSelectList;
 * analysis starts only after record permission is granted.
 */
package com.dalnolix.adouble.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.io.android.AudioDispatcherFactory;
import be.tarsos.dsp.pitch.PitchDetectionHandler;
import be.tarsos.dsp.pitch.PitchDetectionResult;
import be.tarsos.dsp.pitch.PitchProcessor;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.GetConfigReq;
import com.dalnolix.adouble.bean.ParmBean;
import com.dalnolix.adouble.bean.StEndBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityTurnerBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.service.MetronomeService;
import com.dalnolix.adouble.service.PlayService;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.PermissionUtils;
import com.dalnolix.adouble.utils.TurnerInfo;
import com.dalnolix.adouble.view.CommonPopWindow;
import com.dalnolix.adouble.view.DhImageView;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.PickerScrollView;
import com.dalnolix.adouble.view.SwitchButton;
import com.dalnolix.adouble.view.TiltView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements CommonPopWindow.ViewClickListener so the instrument picker popup built in
 * setAddressSelectorPopup hands its inflated view back to getChildView. Most state lives in fields
 * shared by the pitch path and the click handlers, all used on the main thread except floatList,
 * which only the audio thread touches, and timeCount, which the Timer thread increments.
 */
public class TurnerActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {
    /**
     * A batch is processed once floatList holds more than this, that is at 11 readings, which
     * makes index 5 the middle element used as the median in startAnalysis.
     */
    private static final int MIN_ITEMS_COUNT = 10;
    /**
     * Request code for the RECORD_AUDIO request made by insertDummyContactWrapper;
     * onRequestPermissionsResult only reacts to this code.
     */
    private static final int PERMISSION_AUDIORECORD = 2;

    ActivityTurnerBinding binding;
    ///标题栏
    HeaderViewBgWhiteBack tur_a_view;

    /**
     * Six-button row used by ukulele (selectindex 1, with left_2 and right_2 hidden) and by the
     * six-button layout for any selectindex other than 1, 2 or 3; each click maps to a SelectList
     * index stored in manindex.
     */
    TextView left_1;
    TextView left_2;
    TextView left_3;

    /**
     * Four-button row, shown only for selectindex 3; its buttons map to SelectList indices 0 to 3.
     */
    TextView aleft_1;
    TextView aleft_2;
    TextView aleft_3;
    TextView aleft_4;

    TextView right_1;
    TextView right_2;
    TextView right_3;

    TextView tv_guitar;

    /**
     * Auto/manual switch, where checked means auto and its listener writes isauto; ll_switch below
     * also flips isauto, so both controls share the same flag.
     */
    SwitchButton switchButton;

    ImageView switch_open;
    ImageView switch_close;
    LinearLayout ll_switch;

    LinearLayout r_3_button_layout;
    LinearLayout l_3_button_layout;
    LinearLayout l_4_button_layout;

    /**
     * bgImageview carries the instrument picture for ukulele and bass, while gtBgImageview is an
     * overlay made visible only by the six-button highlights.
     */
    ImageView bgImageview;
    ImageView gtBgImageview;

    TextView stype_view;
    TextView sj_view;
    TextView snumber_view;
    TextView scc_view;
    TextView sinfo_view;
    /**
     * Needle view: setPostion takes an angle where 90 marks zero offset, as used by calecc and
     * setwm, and setInfo shows the frequency text.
     */
    DhImageView dbImageview;

    TiltView sbgImageview;

    /**
     * Shown for 1.5 s after an in-tune hit; handler message 2 hides it again.
     */
    ImageView wmImageview;

    LinearLayout ll_top_switch;

    private Handler handler2;

    /**
     * Per-instrument target lists from TurnerInfo, indexed by selectindex; setSelectList copies
     * the chosen one's bounds into slist, alist and inlist.
     */
    private List<List<StEndBean>> parList = new ArrayList<>();

    /**
     * Comma-separated button labels per instrument, indexed by selectindex in setdefviewinfo.
     */
    private List<String> infoList = new ArrayList<>();

    /**
     * True while strings are matched automatically; false means the user picks one string with the
     * buttons and only that one is checked.
     */
    private boolean isauto=true;
    /**
     * SelectList index of the manually chosen string, or -1 when none is chosen; in manual mode -1
     * makes caleinfo test every note for an in-tune hit.
     */
    private int manindex=-1;

    /**
     * Eleven toggle flags, one slot per button (left_1 to right_3 are 0 to 5, aleft_1 to aleft_4
     * are 6 to 9); after a click at most one is true, so a second click on the same button clears
     * the choice.
     */
    private final List<Boolean> btnstatus = new ArrayList<>();


    /**
     * Last cent offset written by calecc; caleinfo reuses it for the needle angle when the pitch
     * lies outside every string range.
     */
    private double fcc=0.00;

    /**
     * Created in a field initializer, so it binds to the thread constructing the activity, the
     * main thread, and runs view updates there. what 1 carries a Float pitch from the audio
     * thread; what 2 ends the in-tune display.
     */
    private final Handler handler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Unboxes the Float that startAnalysis put in obj; any other obj type would
                    // fail this cast.
                    float f = (float) msg.obj;
                    getPitchAndSet(f);
                    break;
                case 2:
                    // Clearing iswm lets setviewinfo and caleinfo update again after the 1.5 s
                    // freeze started in setwm.
                    iswm = false;
                    wmImageview.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Picker inside the popup, assigned each time getChildView receives the inflated layout.
     */
    PickerScrollView addressSelector;
    /**
     * Picker entries built once in initView from R.array.turner_type; each ID equals its array
     * position, which is why selectID can be copied straight into selectindex.
     */
    private final List<GetConfigReq.DatasBean> datasBeanList= new ArrayList<>();


    /**
     * Reference notes from TurnerInfo; setviewinfo takes the first entry whose number is at least
     * the pitch, and calecc builds midpoint windows from neighbouring cent values, so both rely on
     * the entries being in ascending order.
     */
    private List<ParmBean> parmBeanList= new ArrayList<>();

    public TurnerActivity() {
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Keeps the binding so bindViews can copy its views into fields; initView must run
        // bindViews before anything touches those fields.
        binding = ActivityTurnerBinding.inflate(inflater);
        return binding;
    }

    /**
     * Copies binding views into the named fields; called first in initView because every other
     * method reads these fields.
     */
    private void bindViews() {
        tur_a_view = binding.turAView;
        left_1 = binding.left1;
        left_2 = binding.left2;
        left_3 = binding.left3;
        aleft_1 = binding.aleft1;
        aleft_2 = binding.aleft2;
        aleft_3 = binding.aleft3;
        aleft_4 = binding.aleft4;
        right_1 = binding.right1;
        right_2 = binding.right2;
        right_3 = binding.right3;
        tv_guitar = binding.tvGuitar;
        switchButton = binding.swVibrationPage;
        switch_open = binding.switchOpen;
        switch_close = binding.switchClose;
        ll_switch = binding.llSwitch;
        r_3_button_layout = binding.r3ButtonLayout;
        l_3_button_layout = binding.l3ButtonLayout;
        l_4_button_layout = binding.l4ButtonLayout;
        bgImageview = binding.ivBg;
        gtBgImageview = binding.ivSsbg;
        stype_view = binding.stypeView;
        sj_view = binding.sjView;
        snumber_view = binding.snumberView;
        scc_view = binding.sccView;
        sinfo_view = binding.sinfoView;
        dbImageview = binding.dbImageview;
        sbgImageview = binding.bgImage;
        wmImageview = binding.wmImageview;
        ll_top_switch = binding.llTopSwitch;
    }

    /**
     * Player for the in-tune sound; replaced on each hit and released in onDestroy.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Stops and releases any previous player before creating a new one, so repeated hits never
     * stack players. MediaPlayer.create returns a prepared player or null; a null or failing start
     * is caught and only logged, leaving no sound.
     */
    private void playwm(){
        if(null!=mMediaPlayer){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        try {
            mMediaPlayer = MediaPlayer.create(this, R.raw.perfect);
            mMediaPlayer.start();
        } catch(Exception e){
            e.printStackTrace();
        }

    }


    // Cent offset of the frequency from the nearest reference note
    private void calecc(double s){
        // Scans only inner entries 1 to size-2 because each window needs both neighbours; the
        // first and last reference can never match, and cc stays 0 when nothing matches.
        double start=0;
        double end=0;
        double cc=0;
        for(int i=1;i<parmBeanList.size()-1;i++){

            // The window runs from the midpoint with the previous reference to the midpoint with
            // the next. Example with neighbours 103.83, 110 and 116.54: start 106.915, end 113.27,
            // both exclusive.
            start=(parmBeanList.get(i).getCent() - (parmBeanList.get(i).getCent() - parmBeanList.get(i - 1).getCent()) / 2);
            end = parmBeanList.get(i).getCent() + (parmBeanList.get(i + 1).getCent() - parmBeanList.get(i).getCent()) / 2;

            if(s>start&&s<end){
                // 1.00057779 is the frequency ratio of one cent, so this log ratio gives the
                // offset in cents, positive when s is below the reference. Example: reference 110,
                // s 109 gives ln(110/109)/ln(1.00057779), about 15.8 cents.
                cc = (Math.log(parmBeanList.get(i).getCent() / s) / Math.log(1.00057779));
                break;
            }
        }

        fcc=cc;
        scc_view.setText(String.format("%.2f",cc)+"c");
        // Scales plus or minus 100 cents to plus or minus 90 degrees and subtracts from 90, so
        // zero offset centres the needle. Example: cc 15.81 gives b 14.23, t 14, position 76; cc
        // -20 gives b -18, position 108.
        float b=(float)(cc/100*90);
        int t=Math.round(b);
        dbImageview.setPostion(90-t);

        MyLog.e(fcc+"=="+t+"==="+s);

        // Negative b means the pitch is above the reference and shows red with the relax text;
        // zero or positive, including the no-match case, shows orange with tighten.
        if(b<0){
            sinfo_view.setTextColor(getResources().getColor(R.color.red_cc));
            stype_view.setTextColor(getResources().getColor(R.color.red_cc));
            sj_view.setTextColor(getResources().getColor(R.color.red_cc));
            snumber_view.setTextColor(getResources().getColor(R.color.red_cc));
            sinfo_view.setText(getResources().getString(R.string.relax));
        }else{
            sinfo_view.setTextColor(getResources().getColor(R.color.orange_cc));
            stype_view.setTextColor(getResources().getColor(R.color.orange_cc));
            sj_view.setTextColor(getResources().getColor(R.color.orange_cc));
            snumber_view.setTextColor(getResources().getColor(R.color.orange_cc));
            sinfo_view.setText(getResources().getString(R.string.tighten));
        }


    }




    /**
     * Decides which string the pitch belongs to and whether it is in tune. curstr, before and end
     * are the reference, previous and next values passed by setviewinfo, and numbers is the pitch
     * in Hz. Does nothing while the in-tune display is frozen.
     */
    private void caleinfo(double curstr,double before,double end,double numbers){
        if(iswm){
            return;
        }

        // Runs first so fcc and the default colours are current; the branches below may then
        // override colour and needle.
        calecc(numbers);

        if(isauto) {
            int index = -1;
            // SelectList and slist come from setSelectList. An empty SelectList sends every pitch
            // straight to the in-tune test, while a non-empty SelectList whose slist is empty,
            // because no entry has positive bounds, does nothing further.
            if (SelectList!=null&&SelectList.size() > 0) {
                if (slist.size() > 0) {
                    // Below the lowest bound: alist holds each usable entry's start and inlist its
                    // SelectList position, so finding slist[0] in alist gives the lowest string.
                    // Example: slist [82, 84, 110], alist [82, 110], inlist [0, 1]; a pitch of 75
                    // finds 82 at alist 0 and highlights index 0.
                    if (numbers < slist.get(0)) {
                        for(int i=0;i<alist.size();i++){
                            if(Objects.equals(slist.get(0), alist.get(i))){
                                index=inlist.get(i);
                                break;
                            }
                        }

                        Log.e("TAG", "caleinfo  << : " + slist.get(0) + " index:" + index);

                        sinfo_view.setTextColor(getResources().getColor(R.color.orange_cc));
                        stype_view.setTextColor(getResources().getColor(R.color.orange_cc));
                        sj_view.setTextColor(getResources().getColor(R.color.orange_cc));
                        snumber_view.setTextColor(getResources().getColor(R.color.orange_cc));
                        sinfo_view.setText(getResources().getString(R.string.tighten));
                        // fcc is cast straight to an angle here, replacing calecc's 90 - t
                        // mapping; for example an offset of 30 cents puts the needle at 30.
                        dbImageview.setPostion((int) fcc);

                        if (index > -1) {
                            setbtnview(index);
                        }else {
                            setdefviewinfo();
                        }

                        // Returning before the in-tune test means a pitch outside all targets can
                        // never count as perfect.
                        return;

                    }
                    // Above the highest bound. The entry whose end equals that bound gives the
                    // SelectList index.
                    if (numbers > slist.get(slist.size() - 1)) {
                        // Only entries with a positive start are considered, and the first entry
                        // whose end equals the highest bound wins.
                        for (int i = 0; i < SelectList.size(); i++) {
                            if (SelectList.get(i).getSt() > 0 && Objects.equals(slist.get(slist.size() - 1), SelectList.get(i).getEnd())) {
                                index = i;
                                break;
                            }
                        }
                        Log.e("TAG", "caleinfo  >> : " + slist.get(slist.size() - 1) + " index:" + index);
                        sinfo_view.setTextColor(getResources().getColor(R.color.red_cc));
                        stype_view.setTextColor(getResources().getColor(R.color.red_cc));
                        sj_view.setTextColor(getResources().getColor(R.color.red_cc));
                        snumber_view.setTextColor(getResources().getColor(R.color.red_cc));
                        sinfo_view.setText(getResources().getString(R.string.relax));

                        // An offset of 1 cent or less pins the needle at 180; otherwise it is 90
                        // plus the offset, so 35 cents gives 125.
                        int the_angle = 0;

                        if (fcc <= 1) {
                            the_angle = 180;
                        } else {
                            the_angle = 90 + (int) fcc;
                        }
                        dbImageview.setPostion(the_angle);


                        if (index > -1) {
                            setbtnview(index);
                        }else {
                            setdefviewinfo();
                        }

                        return;

                    }


                    for (int i = 0; i < SelectList.size(); i++) {
                        StEndBean data = SelectList.get(i);
                        // A range entry matches when start <= pitch <= end, both inclusive, and
                        // the first match in list order wins.
                        if (data.getSt() > 0 && data.getEnd() > 0 && !(Objects.equals(data.getSt(), data.getEnd())) && numbers >= data.getSt() && numbers <= data.getEnd()) {
                            index = i;
                            break;
                        }

                        // A single-point entry, where start equals end, matches by text: the pitch
                        // is formatted and compared with the string form of the end value.
                        if (data.getSt() > 0 && data.getEnd() > 0 && (Objects.equals(data.getEnd(), data.getSt()))) {

                            String the_number = String.format("%.2f", numbers);
                            // In ukulele mode the pitch is truncated and given a .0 suffix, so
                            // 392.7 becomes "392.0".
                            if (selectindex == 1) {
                                the_number = (int) numbers + ".0";
                            }
                            if (the_number.equals("" + data.getEnd())) {
                                index = i;
                                break;
                            }
                        }


                    }
                    // Only a recognised string goes on to the in-tune test; otherwise the
                    // instrument's idle view is restored.
                    if (index > -1) {
                        setbtnview(index);
                        setwm(curstr, before, end, numbers);
                    }else {
                        setdefviewinfo();
                    }




                }
            }else {
                setwm(curstr, before, end, numbers);
            }

        }else {
            try {
                // Manual mode with no string chosen tests the pitch against its nearest reference
                // note alone.
                if (manindex == -1) {
                    setwm(curstr, before, end, numbers);
                } else {
                    // manindex comes from the button clicks and indexes the current SelectList; an
                    // index past its end throws and is swallowed by the catch below.
                    StEndBean data = SelectList.get(manindex);

                    Log.e("ZT", "caleinfo: " + selectindex + " mainindex:" + manindex + " " + "st:" + data.getSt() + " end:" + data.getEnd() + " cc:" + numbers);
                    // The chosen string reacts only when the pitch is inside its start-end range;
                    // single-point entries, where start equals end, never pass this test.
                    if (data.getSt() > 0 && data.getEnd() > 0 && !(Objects.equals(data.getSt(), data.getEnd())) && numbers >= data.getSt() && numbers <= data.getEnd()) {

                        setbtnviewimg(manindex);

                        setwm(curstr, before, end, numbers);

                    }
                }
            }catch (Exception ignored){

            }
        }

    }

    /**
     * Tests for an in-tune hit around the reference curstr. The lower limit simplifies to curstr -
     * 0.025*(curstr - before) and the upper to curstr + 0.1*(end - curstr). Example: before
     * 103.83, curstr 110, end 116.54 gives 109.846 to 110.654 Hz.
     */
    private void setwm(double curstr,double before,double end,double numbers){

        if (numbers >= curstr - ((curstr - (curstr - (curstr - before) / 2)) / 2) *0.1 && numbers <= curstr + (((end - curstr) / 2 + curstr) - curstr) / 2 * 0.4) {

            sinfo_view.setTextColor(getResources().getColor(R.color.green_cc));
            stype_view.setTextColor(getResources().getColor(R.color.green_cc));
            sj_view.setTextColor(getResources().getColor(R.color.green_cc));
            snumber_view.setTextColor(getResources().getColor(R.color.green_cc));
            sinfo_view.setText(getResources().getString(R.string.perfect));
            // Setting iswm blocks setviewinfo and caleinfo until message 2 clears it, which holds
            // the green readout steady.
            iswm = true;
            playwm();
            dbImageview.setPostion(90);

            wmImageview.setVisibility(View.VISIBLE);
            // Keeps at most one hide message pending, so the display clears 1500 ms after this
            // call.
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2,1500);
        }
    }

    /**
     * True during the 1.5 s in-tune display; set in setwm and cleared by handler message 2.
     */
    private boolean iswm=false;



    /**
     * Handles each filtered pitch on the main thread: updates the note readout from parmBeanList,
     * then hands off to caleinfo.
     */
    private void setviewinfo(double numbers){
        if(iswm){
            return;
        }

        // Pitches above 1920 Hz get a fixed readout and skip matching; getPitchAndSet clamps input
        // to 1975, so every pitch above 1920 lands here.
        if(numbers>1920){
            stype_view.setText("B");
            sj_view.setText("");
            snumber_view.setText("6");
            sinfo_view.setTextColor(getResources().getColor(R.color.red_cc));
            stype_view.setTextColor(getResources().getColor(R.color.red_cc));
            sj_view.setTextColor(getResources().getColor(R.color.red_cc));
            snumber_view.setTextColor(getResources().getColor(R.color.red_cc));
            sinfo_view.setText(getResources().getString(R.string.relax));
        }else {
           dbImageview.setInfo(String.format("%.2f",numbers));
            if(parmBeanList.size()>0){
                // Takes the first entry whose number is at least the pitch. With ascending numbers
                // 100, 120, 140, a pitch of 115 stops at index 1; a pitch above every number
                // leaves the readout unchanged.
                for(int i=0;i<parmBeanList.size();i++){
                    if(numbers<=parmBeanList.get(i).getNumber()){

                        Log.e("ZT", "setviewinfo: "+i+" cc:"+numbers+" data:"+parmBeanList.get(i).getNumber()+" info:"+parmBeanList.get(i).getInfo());
                        // With three parts, part 0 goes to stype_view, part 1 to snumber_view and
                        // part 2 to sj_view; two parts leave sj_view empty; any other count leaves
                        // the text unchanged.
                        String[] a=parmBeanList.get(i).getInfo().split(",");
                        if(a.length==3){
                            if(!iswm){
                                stype_view.setText(a[0]);
                                sj_view.setText(a[2]);
                                snumber_view.setText(a[1]);
                            }

                        }
                        if(a.length==2){
                            if(!iswm) {
                                stype_view.setText(a[0]);
                                sj_view.setText("");
                                snumber_view.setText(a[1]);
                            }
                        }


                        // Index 0 has no previous neighbour, so it skips caleinfo; the next
                        // entry's value is read at i + 1.
                        if(i>0){
                            caleinfo(parmBeanList.get(i).getCent(),parmBeanList.get(i-1).getCent(),parmBeanList.get(i+1).getCent(),numbers);

                        }

                        break;
                    }
                }

            }

        }

    }


    /**
     * Auto-mode highlight: marks one button blue and the rest white, and swaps the picture.
     * Indices are SelectList positions: ukulele uses 0, 1, 4 and 5, bass 0 to 3, and the
     * six-button layout 0, 1, 2, 4, 5 and 6. Any other index changes nothing, apart from making
     * the overlay visible in the six-button case.
     */
    private void setbtnview(int index){
        if(selectindex==1){
            if(index==0){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.blue_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));

                // Ukulele and bass pictures go to bgImageview; the six-button branch below uses
                // gtBgImageview instead.
                bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_c));

            }else if(index==1){
                //按钮样式
                left_3.setBackground(getDrawable(R.drawable.blue_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));

                bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_g));
            }else if(index==4){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.blue_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));

                bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_e));
            }else if(index==5){
                //按钮样式
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.blue_stroke));

                bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_a));
            }


        } else if (selectindex==3) {
            if(index==0){
                aleft_1.setBackground(getDrawable(R.drawable.blue_stroke));
                aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_4.setBackground(getDrawable(R.drawable.white_stroke));
                bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_g));

            }else if(index==1){
                aleft_2.setBackground(getDrawable(R.drawable.blue_stroke));
                aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_4.setBackground(getDrawable(R.drawable.white_stroke));
                bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_d));
            }else if(index==2){
                aleft_3.setBackground(getDrawable(R.drawable.blue_stroke));
                aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_4.setBackground(getDrawable(R.drawable.white_stroke));
                bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_a));
            }else if(index==3){
                aleft_4.setBackground(getDrawable(R.drawable.blue_stroke));
                aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_e));
            }
        }else {
            // The overlay is made visible before the index check, so an unmapped index shows
            // whatever image the overlay last held.
            gtBgImageview.setVisibility(View.VISIBLE);
            if(index==6){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.blue_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_6));
            }else if(index==5){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.blue_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_5));
            }else if(index==4){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.blue_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_4));
            }else if(index==2){
                //按钮样式
                left_3.setBackground(getDrawable(R.drawable.blue_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_3));
            }else if(index==1){
                //按钮样式
                left_2.setBackground(getDrawable(R.drawable.blue_stroke));
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_2));
            }else if(index==0){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.blue_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_1));
            }
        }

    }

    /**
     * Manual-mode highlight used by the button clicks: same button mapping as setbtnview, then
     * setbtnviewimg sets the picture for the same index.
     */
    private void setbtnviewinfo(int index){
        if(selectindex==1){
            if(index==0){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.blue_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));

            }else if(index==1){
                //按钮样式
                left_3.setBackground(getDrawable(R.drawable.blue_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));
            }else if(index==4){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.blue_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));
            }else if(index==5){
                //按钮样式
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.blue_stroke));
            }


        } else if (selectindex==3) {
            if(index==0){
                //按钮样式
                aleft_1.setBackground(getDrawable(R.drawable.blue_stroke));
                aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_4.setBackground(getDrawable(R.drawable.white_stroke));

            }else if(index==1){
                //按钮样式
                aleft_2.setBackground(getDrawable(R.drawable.blue_stroke));
                aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_4.setBackground(getDrawable(R.drawable.white_stroke));
            }else if(index==2){
                //按钮样式
                aleft_3.setBackground(getDrawable(R.drawable.blue_stroke));
                aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_4.setBackground(getDrawable(R.drawable.white_stroke));
            }else if(index==3){
                //按钮样式
                aleft_4.setBackground(getDrawable(R.drawable.blue_stroke));
                aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
                aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
            }
        }else {
            gtBgImageview.setVisibility(View.VISIBLE);
            // Resets the overlay to piano_default first; setbtnviewimg at the end replaces it for
            // the indices it knows, so an unmapped index keeps piano_default.
            gtBgImageview.setImageDrawable(getDrawable(R.mipmap.piano_default));
            if(index==6){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.blue_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
            }else if(index==5){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.blue_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));
            }else if(index==4){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.blue_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));
            }else if(index==2){
                //按钮样式
                left_3.setBackground(getDrawable(R.drawable.blue_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));
            }else if(index==1){
                //按钮样式
                left_2.setBackground(getDrawable(R.drawable.blue_stroke));
                left_1.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));
            }else if(index==0){
                //按钮样式
                left_1.setBackground(getDrawable(R.drawable.blue_stroke));
                left_2.setBackground(getDrawable(R.drawable.white_stroke));
                left_3.setBackground(getDrawable(R.drawable.white_stroke));
                right_1.setBackground(getDrawable(R.drawable.white_stroke));
                right_2.setBackground(getDrawable(R.drawable.white_stroke));
                right_3.setBackground(getDrawable(R.drawable.white_stroke));
            }
        }


        setbtnviewimg(index);

    }

    /**
     * Picture-only part of the highlight, also called by caleinfo in manual mode when the pitch
     * lies inside the chosen string's range.
     */
    private void setbtnviewimg(int index){
        if(selectindex==1){
            if(index==0){

                bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_c));

            }else if(index==1){

                bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_g));
            }else if(index==4){

                bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_e));
            }else if(index==5){

                bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_a));
            }


        } else if (selectindex==3) {
            if(index==0){

                bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_g));

            }else if(index==1){

                bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_d));
            }else if(index==2){

                bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_a));
            }else if(index==3){

                bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_e));
            }
        }else {
            gtBgImageview.setVisibility(View.VISIBLE);
            if(index==6){

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_6));
            }else if(index==5){

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_5));
            }else if(index==4){

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_4));
            }else if(index==2){

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_3));
            }else if(index==1){

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_2));
            }else if(index==0){

                gtBgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_1));
            }
        }


    }



    /**
     * Target entries of the current instrument, the same list object held in parList; its
     * positions are the indices used by manindex and the highlight methods.
     */
    private List<StEndBean> SelectList;
    /**
     * Sorted bounds of all usable entries; caleinfo uses only the first and last values, as the
     * lowest and highest limits.
     */
    private List<Double> slist;
    /**
     * alist and inlist run in parallel: alist[k] is an entry's start and inlist[k] its SelectList
     * position, used to map the lowest bound back to a string.
     */
    private List<Double> alist;
    private List<Integer> inlist;

    private String categoryName;
    /**
     * Current instrument index, equal to a picker ID. 1 and 3 have their own layouts; 2 is the
     * starting value and shows no buttons; any other value uses the six-button layout.
     */
    private int selectindex = 2;
    /**
     * Picker choice not yet confirmed; only the popup's confirm button copies it into selectindex.
     */
    private int selectID = 0;


    @Override
    public void initView(Bundle savedInstanceState) {

        // Views must be bound before listeners attach and before any field below is used.
        bindViews();
        onClickView();

        tur_a_view.invisibleCond();
        gtBgImageview.setVisibility(View.GONE);
        stype_view.setText("-");
        sj_view.setText("-");
        snumber_view.setText("-");
        scc_view.setText("");
        sinfo_view.setText("");
        handler2 = new Handler(Looper.getMainLooper());
        ll_top_switch.setVisibility(View.GONE);

        bgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_default));

        gtBgImageview.setVisibility(View.GONE);
        l_4_button_layout.setVisibility(View.GONE);
        l_3_button_layout.setVisibility(View.GONE);
        r_3_button_layout.setVisibility(View.GONE);


        // Stops the metronome and playback services by broadcast when they are running; for the
        // metronome it also clears the running flag on the shared InitializedEntity.
        initializedEntity = InitializedEntity.getInstance(this);
        boolean PlayService = ServiceUtils.isServiceRunning(PlayService.class.getName());
        boolean MetronomeService = ServiceUtils.isServiceRunning(MetronomeService.class.getName());
        if (MetronomeService) {
            initializedEntity.setRunning(false);
            broadcastManager.sendBroadcast("METRONOME_STOP_MIDI");
        }
        if (PlayService) {
            broadcastManager.sendBroadcast("DOUBLE_STOP_MIDI");
        }
        // Analysis starts only from the grant callback, and a refusal closes the screen.
        PermissionUtils.getRecordPermission(TurnerActivity.this, new PermissionUtils.IListen() {
            @Override
            public void getRecord(boolean isGranted) {
                if (isGranted) {
                    startAnalysis();
                } else {
                    TurnerActivity.this.finish();
                }
            }
        });

        // One picker entry per name in R.array.turner_type, with its ID set to its position;
        // categoryName starts as the first name.
        String[] cc = getResources().getStringArray(R.array.turner_type);
        if(cc.length>0){
            categoryName = cc[0];
            for(int i=0;i<cc.length;i++){
                GetConfigReq.DatasBean data= new GetConfigReq.DatasBean();
                data.setID(i);
                data.setCategoryName(cc[i]);
                data.setState("1");
                datasBeanList.add(data);
            }

        }

        // These must be loaded before setSelectList and setdefviewinfo, which index parList and
        // infoList by selectindex.
        infoList = TurnerInfo.getInfoList();
        parmBeanList = TurnerInfo.getParBeanList();

        btnstatus.clear();


        parList = TurnerInfo.getParList();


        // Eleven flags, indices 0 to 10, matching the loops in the click handlers.
        for (int i =0; i<=10; i++){
            btnstatus.add(false);
        }

        // Starts in auto mode, matching isauto's initial true; the listener is attached
        // afterwards, so this call cannot run it.
        switchButton.setChecked(true);


        // The back action finishes the screen and stops the audio thread; onDestroy calls
        // stopAnalysis again, which does nothing the second time because it nulls its fields.
        tur_a_view.setConditionListener(v -> {
            finish();
            stopAnalysis();
        });

        // Turning auto off clears all flags, restores the idle view and forgets the manual string;
        // turning it on keeps the view until the next pitch updates it.
        switchButton.setOnCheckedChangeListener(isChecked -> {

            isauto = isChecked;

            if (!isChecked) {
                btnstatus.clear();
                for (int i =0; i<=10; i++){
                    btnstatus.add(false);
                }
                setdefviewinfo();
                manindex=-1;
            }

        });

        // Builds the target lists for the starting instrument, selectindex 2.
        setSelectList(selectindex);

    }



    /**
     * Second permission path using the platform API: starts analysis at once when RECORD_AUDIO is
     * already held; otherwise it requests it with PERMISSION_AUDIORECORD and leaves the start to
     * onRequestPermissionsResult.
     */
    private void  insertDummyContactWrapper()
    {
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
        {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_AUDIORECORD);
            return;
        }

        startAnalysis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case PERMISSION_AUDIORECORD:
            {
                // Starts analysis once for each granted entry of this request; with only
                // RECORD_AUDIO requested that is at most once.
                for (int i = 0; i < permissions.length; i++)
                {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    {
                        startAnalysis();
                    }
                }
                break;
            }
        }
    }



    /**
     * Attaches all click handlers. Every string button is ignored in auto mode; otherwise a click
     * toggles that button as the only manual choice.
     */
    public void onClickView() {
        // Restores the idle view, then flips isauto and shows the matching open or close image;
        // this leaves manindex and btnstatus as they were.
        ll_switch.setOnClickListener(v -> {
            setdefviewinfo();
            if (isauto) {
                isauto=false;
                switch_open.setVisibility(View.VISIBLE);
                switch_close.setVisibility(View.GONE);
            } else {
                isauto=true;
                switch_open.setVisibility(View.GONE);
                switch_close.setVisibility(View.VISIBLE);


            }

        });



        binding.llGuitar.setOnClickListener(v -> {

            // Opens the instrument picker anchored to the guitar row.
            setAddressSelectorPopup(binding.llGuitar);

        });

        //三根
        left_1.setOnClickListener(v -> {

            if(isauto){
                return;
            }

            // A second click on the active button clears the choice; a first click makes its flag
            // the only one set and highlights it.
            if (btnstatus.get(0)) {
                btnstatus.set(0, false);
                setdefviewinfo();
                manindex=-1;
            } else {
                for (int i = 0; i <= 10; i++) {
                    if(i==0){
                        btnstatus.set(i, true);
                    }else {
                        btnstatus.set(i, false);
                    }

                }
                manindex=0;

                setbtnviewinfo(manindex);
            }
        });

        left_2.setOnClickListener(v -> {
            if(isauto){
                return;
            }
            if (btnstatus.get(1)) {

                btnstatus.set(1, false);
                setdefviewinfo();
                manindex=-1;
            } else {

                for (int i = 0; i <= 10; i++) {
                    if(i==1){
                        btnstatus.set(i, true);
                    }else {
                        btnstatus.set(i, false);
                    }
                }
                manindex=1;

                setbtnviewinfo(manindex);
            }

        });

        left_3.setOnClickListener(v -> {
            if(isauto){
                return;
            }
            if (btnstatus.get(2)) {

                btnstatus.set(2, false);
                setdefviewinfo();
                manindex=-1;
            } else {
                for (int i = 0; i <= 10; i++) {
                    if(i==2){
                        btnstatus.set(i, true);
                    }else {
                        btnstatus.set(i, false);
                    }
                }
                // left_3 is SelectList index 1 on ukulele, where left_2 is hidden, and index 2 in
                // the six-button layout.
                if(selectindex==1){
                    manindex=1;
                }else {
                    manindex=2;
                }

                setbtnviewinfo(manindex);
            }

        });

        right_1.setOnClickListener(v -> {
            if(isauto){
                return;
            }
            if (btnstatus.get(3)) {

                btnstatus.set(3, false);
                setdefviewinfo();
                manindex=-1;
            } else {
                for (int i = 0; i <= 10; i++) {
                    if(i==3){
                        btnstatus.set(i, true);
                    }else {
                        btnstatus.set(i, false);
                    }
                }

                // right_1 maps to SelectList index 4 in both layouts that show it.
                manindex=4;

                setbtnviewinfo(4);
            }

        });

        right_2.setOnClickListener(v -> {
            if(isauto){
                return;
            }
            if (btnstatus.get(4)) {

                btnstatus.set(4, false);
                setdefviewinfo();
                manindex=-1;
            } else {
                for (int i = 0; i <= 10; i++) {

                    if(i==4){
                        btnstatus.set(i, true);
                    }else {
                        btnstatus.set(i, false);
                    }
                }
                // right_2 maps to index 5; it is visible only in the six-button layout.
                manindex=5;
                setbtnviewinfo(5);
            }

        });

        right_3.setOnClickListener(v -> {
            if(isauto){
                return;
            }
            if (btnstatus.get(5)) {

                btnstatus.set(5, false);
                setdefviewinfo();
                manindex=-1;
            } else {
                for (int i = 0; i <= 10; i++) {
                    if(i==5){
                        btnstatus.set(i, true);
                    }else {
                        btnstatus.set(i, false);
                    }
                }
                // right_3 is index 5 on ukulele and index 6 in the six-button layout.
                if(selectindex==1){
                    manindex=5;
                }else {
                    manindex=6;
                }

                setbtnviewinfo(manindex);
            }

        });


        //四根
        aleft_1.setOnClickListener(v -> {

            if(isauto){
                return;
            }

            if (btnstatus.get(6)) {
                btnstatus.set(6, false);
                setdefviewinfo();
                manindex=-1;
            } else {
                for (int i = 0; i <= 10; i++) {
                    if(i==6){
                        btnstatus.set(i, true);
                    }else {
                        btnstatus.set(i, false);
                    }

                }
                // The bass buttons use flags 6 to 9 but map to SelectList indices 0 to 3.
                manindex=0;

                setbtnviewinfo(manindex);
            }
        });

        aleft_2.setOnClickListener(v -> {
            if(isauto){
                return;
            }
            if (btnstatus.get(7)) {

                btnstatus.set(7, false);
                setdefviewinfo();
                manindex=-1;
            } else {
                for (int i = 0; i <= 10; i++) {
                    if(i==7){
                        btnstatus.set(i, true);
                    }else {
                        btnstatus.set(i, false);
                    }
                }
                manindex=1;
                setbtnviewinfo(manindex);
            }

        });

        aleft_3.setOnClickListener(v -> {
            if(isauto){
                return;
            }
            if (btnstatus.get(8)) {

                btnstatus.set(8, false);
                setdefviewinfo();
                manindex=-1;
            } else {
                for (int i = 0; i <= 10; i++) {
                    if(i==8){
                        btnstatus.set(i, true);
                    }else {
                        btnstatus.set(i, false);
                    }
                }

                manindex=2;

                setbtnviewinfo(manindex);
            }

        });

        aleft_4.setOnClickListener(v -> {
            if(isauto){
                return;
            }
            if (btnstatus.get(9)) {

                btnstatus.set(9, false);
                setdefviewinfo();
                manindex=-1;
            } else {
                for (int i = 0; i <= 10; i++) {
                    if(i==9){
                        btnstatus.set(i, true);
                    }else {
                        btnstatus.set(i, false);
                    }
                }

                manindex=3;

                setbtnviewinfo(manindex);
            }

        });

    }


    private PitchDetectionHandler pdh;
    AudioDispatcher dispatcher;
    /**
     * At 44100 Hz, a 4096-sample buffer with 3072 overlap gives a step of 1024 samples: about 23
     * ms between pitch estimates, each covering about 93 ms of audio.
     */
    private static final int SAMPLE_RATE = 44100;
    private static final int BUFFER_SIZE = 4096;
    private static final int OVERLAP = 3072;
    Thread audioThread;
    /**
     * Last accepted pitch after clamping, written by getPitchAndSet.
     */
    private double currentFrequency;


    private void startAnalysis() {
        MyLog.e("startAnalysis");
        try {
            // fromDefaultMicrophone opens the recorder, so this must follow the permission grant;
            // any failure is logged and no thread is started.
            dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(SAMPLE_RATE, BUFFER_SIZE, OVERLAP);
            pdh = new PitchDetectionHandler() {
                @Override
                public void handlePitch(PitchDetectionResult pitchDetectionResult, AudioEvent audioEvent) {
                    final float pitchInHz = pitchDetectionResult.getPitch();

                    // TarsosDSP reports -1 when it finds no pitch; those frames are dropped and do
                    // not count toward the batch.
                    if (pitchInHz != -1) {

                        floatList.add(pitchInHz);
                        if(floatList.size()>MIN_ITEMS_COUNT){


                            MyLog.e("pitchInHz:" +GsonUtils.toJson(floatList));

                            // Sorting lets index 5 serve as the median of the eleven readings.
                            Collections.sort(floatList);

                            // keep only the readings within 1.5 Hz of the median
                            Float median = floatList.get(5);
                            // Example: with a median of 110.2, only readings from 108.7 to 111.7
                            // Hz are kept and outlying ones are discarded.
                            float lowerBound = median - 1.5f ;
                            float upperBound = median + 1.5f;


                            List<Float> filteredList = new ArrayList<Float>();
                            for (float num : floatList) {
                                if (num >= lowerBound && num <= upperBound) {
                                    filteredList.add(num);
                                }
                            }

                            // At least five of the eleven readings must fall inside the band;
                            // otherwise the batch yields nothing.
                            if(!filteredList.isEmpty()&&filteredList.size()>4){
                                for (float f1 : filteredList) {

                                    try {
                                        // Sleeping 50 ms per reading spaces the UI updates but
                                        // also holds the dispatcher thread, up to about 550 ms for
                                        // eleven readings.
                                        Thread.sleep(50);
                                    } catch (Exception ignored) {

                                    }
                                    // Each surviving reading is boxed as a Float in a what 1
                                    // message, which getPitchAndSet handles on the main thread.
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = f1;
                                    handler.sendMessage(message);
                                }
                            }

                            // Clearing starts the next batch from empty, so batches never overlap.
                            floatList.clear();
                        }

                    }

                }

            };
            // FFT_YIN at the same rate and buffer size as the dispatcher; pdh receives each
            // estimate.
            PitchProcessor p = new PitchProcessor(PitchProcessor.PitchEstimationAlgorithm.FFT_YIN, SAMPLE_RATE, BUFFER_SIZE, pdh);
            dispatcher.addAudioProcessor(p);
            // The dispatcher runs its loop on this thread until stopAnalysis stops it.
            audioThread = new Thread(dispatcher, "Audio Dispatcher");
            audioThread.start();
        } catch (Exception e) {
            Log.e("TAG", "startAnalysis: ", e);
        }
    }

    private final int pitchIndex=0;
    private final float[] floatPitch=new float[10];

    private final List<Float> floatList= new ArrayList<>();

    /**
     * Built during field initialization, with this activity as its context.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);

    /**
     * Main-thread entry for handler message 1.
     */
    public void getPitchAndSet(float pitchInHz) {

        // Drops a message that arrives before the views are bound.
        if (dbImageview == null){
            return;
        }
        if (!(pitchInHz > -1)){
            return;
        }
        currentFrequency = pitchInHz;
        if (!(currentFrequency > 0)){
            return;
        }

        // Clamps to 1975, so every pitch above 1920 reaches setviewinfo's fixed top readout.
        if(currentFrequency>1975){
            currentFrequency=1975;
        }


        // Both modes call setviewinfo; the mode split happens inside caleinfo. Exceptions from the
        // lookups are printed and that reading is dropped.
        try {
            if(isauto) {
                setviewinfo(currentFrequency);
            } else {
                setviewinfo(currentFrequency);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    private InitializedEntity initializedEntity;

    /**
     * Interrupts the thread and stops the dispatcher, nulling both so a second call does nothing.
     */
    private void stopAnalysis() {
        try {
            if (audioThread != null) {
                audioThread.interrupt();
                audioThread = null;
            }
            if (dispatcher != null) {
                dispatcher.stop();
                dispatcher = null;
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    protected void onDestroy() {
        // Drops pending pitch and hide messages so none reach the views after destroy.
        handler.removeMessages(1);
        handler.removeMessages(2);
        stopAnalysis();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        super.onDestroy();

    }


    /**
     * Resets the screen to the selected instrument's idle layout: picture, visible button rows and
     * white button backgrounds. It rewrites labels from infoList, keeping the old ones if the
     * entry is empty or has the wrong number of parts (four for 1 and 3, six otherwise);
     * selectindex 2 only hides the rows.
     */
    private void setdefviewinfo(){
        if(selectindex==1){
            bgImageview.setImageDrawable(getDrawable(R.mipmap.ukulele_default));
            gtBgImageview.setVisibility(View.GONE);
            l_4_button_layout.setVisibility(View.GONE);
            l_3_button_layout.setVisibility(View.VISIBLE);
            r_3_button_layout.setVisibility(View.VISIBLE);

            left_2.setVisibility(View.GONE);
            right_2.setVisibility(View.GONE);

            // infoList must hold an entry at selectindex, or get throws.
            String tunerInfo = infoList.get(selectindex);

            if(!tunerInfo.isEmpty()) {
                String[] a = tunerInfo.split(",");
                if (a.length == 4) {
                    left_1.setText(a[0]);
                    left_3.setText(a[1]);
                    right_1.setText(a[2]);
                    right_3.setText(a[3]);
                }
            }

            left_1.setBackground(getDrawable(R.drawable.white_stroke));
            left_2.setBackground(getDrawable(R.drawable.white_stroke));
            left_3.setBackground(getDrawable(R.drawable.white_stroke));
            right_3.setBackground(getDrawable(R.drawable.white_stroke));
            right_2.setBackground(getDrawable(R.drawable.white_stroke));
            right_1.setBackground(getDrawable(R.drawable.white_stroke));

        }else if(selectindex==2){
            bgImageview.setImageDrawable(getDrawable(R.mipmap.guitar_default));
            gtBgImageview.setVisibility(View.GONE);
            l_4_button_layout.setVisibility(View.GONE);
            l_3_button_layout.setVisibility(View.GONE);
            r_3_button_layout.setVisibility(View.GONE);
            left_2.setVisibility(View.GONE);
            right_2.setVisibility(View.GONE);

        }else if(selectindex==3){
            bgImageview.setImageDrawable(getDrawable(R.mipmap.bass_4_string_default));
            gtBgImageview.setVisibility(View.GONE);
            l_4_button_layout.setVisibility(View.VISIBLE);
            l_3_button_layout.setVisibility(View.GONE);
            r_3_button_layout.setVisibility(View.GONE);
            left_2.setVisibility(View.GONE);
            right_2.setVisibility(View.GONE);

            String tunerInfo = infoList.get(selectindex);

            if(!tunerInfo.isEmpty()) {
                String[] a = tunerInfo.split(",");
                if (a.length == 4) {
                    aleft_1.setText(a[0]);
                    aleft_2.setText(a[1]);
                    aleft_3.setText(a[2]);
                    aleft_4.setText(a[3]);

                }
            }


            aleft_1.setBackground(getDrawable(R.drawable.white_stroke));
            aleft_2.setBackground(getDrawable(R.drawable.white_stroke));
            aleft_3.setBackground(getDrawable(R.drawable.white_stroke));
            aleft_4.setBackground(getDrawable(R.drawable.white_stroke));
        }else {
            bgImageview.setImageDrawable(getDrawable(R.mipmap.piano_default));
            gtBgImageview.setVisibility(View.GONE);
            l_4_button_layout.setVisibility(View.GONE);
            l_3_button_layout.setVisibility(View.VISIBLE);
            r_3_button_layout.setVisibility(View.VISIBLE);
            left_2.setVisibility(View.VISIBLE);
            right_2.setVisibility(View.VISIBLE);

            String tunerInfo = infoList.get(selectindex);

            if(!tunerInfo.isEmpty()) {
                String[] a = tunerInfo.split(",");
                if (a.length == 6) {
                    left_1.setText(a[0]);
                    left_2.setText(a[1]);
                    left_3.setText(a[2]);
                    right_1.setText(a[3]);
                    right_2.setText(a[4]);
                    right_3.setText(a[5]);

                }
            }




            left_1.setBackground(getDrawable(R.drawable.white_stroke));
            left_2.setBackground(getDrawable(R.drawable.white_stroke));
            left_3.setBackground(getDrawable(R.drawable.white_stroke));
            right_3.setBackground(getDrawable(R.drawable.white_stroke));
            right_2.setBackground(getDrawable(R.drawable.white_stroke));
            right_1.setBackground(getDrawable(R.drawable.white_stroke));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_turner;
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        // Only the picker layout is handled; any other layout id is ignored.
        if (layoutResId == R.layout.pop_picker_selector_bottom) {
            TextView img_guanbi = view.findViewById(R.id.img_guanbi);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            addressSelector = view.findViewById(R.id.address);
            // Entries are the ones built in initView; setSelected below moves the wheel to the
            // current instrument.
            addressSelector.setData(datasBeanList);
            Log.e("TAG", "getChildView: "+ selectindex);
            addressSelector.setOnSelectListener(new PickerScrollView.onSelectListener() {

                @Override
                public void onSelect(GetConfigReq.DatasBean selectDataType) {
                    // The selection is only remembered here; nothing changes on screen until the
                    // confirm click.
                    categoryName = selectDataType.getCategoryName();
                    selectID = selectDataType.getID();
                }

            });

            addressSelector.setSelected(selectindex);

            img_guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm applies the pending ID. The top switch row is hidden for selectindex
                    // 2 and shown for every other value; then the target lists, title and idle
                    // view are rebuilt, with setdefviewinfo reading the new selectindex.
                    selectindex=selectID;
                    if(selectindex==2) {
                        ll_top_switch.setVisibility(View.GONE);
                    }else {
                        ll_top_switch.setVisibility(View.VISIBLE);
                    }
                    mPopupWindow.dismiss();
                    setSelectList(selectindex);
                    tv_guitar.setText(categoryName);
                    addressSelector.setSelected(selectindex);
                    Log.e("TAG", "onClick: "+ selectindex);
                    setdefviewinfo();

                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only dismisses; selectID and categoryName keep whatever was scrolled
                    // to, and a later confirm applies them.
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Rebuilds the target lists for the given instrument index from parList, skipping entries
     * whose start or end is not positive. Example: entries (82, 84), (0, 0), (110, 110) give slist
     * [82, 84, 110], alist [82, 110], inlist [0, 2].
     */
    private void setSelectList(int index){

        SelectList= new ArrayList();
        slist= new ArrayList();
        List<StEndBean> list = parList.get(index);

        alist= new ArrayList();
        inlist= new ArrayList();

        for(int i=0;i<list.size();i++){
            StEndBean data=list.get(i);
            if(data.getSt()>0&&data.getEnd()>0){
                // A range contributes both bounds to slist; a single point contributes its value
                // once.
                if(!Objects.equals(data.getSt(), data.getEnd())){
                    slist.add(data.getSt());
                    slist.add(data.getEnd());
                    alist.add(data.getSt());
                    inlist.add(i);

                }else {
                    slist.add(data.getSt());
                    alist.add(data.getSt());
                    inlist.add(i);
                }
            }

        }
        // SelectList is the parList entry itself, so its positions match inlist and the button
        // indices.
        SelectList=parList.get(index);
        // Sorting makes slist[0] the lowest and the last element the highest bound for caleinfo.
        Collections.sort(slist);
        LogUtils.e(slist);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Counting restarts on each onStart, so each report covers one visible stretch.
        timeCount=0;
        startTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime();
        // The report is sent only when a non-empty doubleId is stored; it carries type "6" and the
        // seconds counted since onStart.
        String sendid= SPUtils.getInstance().getString("doubleId");
        Log.e("doubleId",sendid);
        if(!StringUtils.isEmpty(sendid)){
            HomeRepository.get().statisticalDuration(sendid,"6",timeCount+"").compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
                @Override
                public void onFailure(ApiException error) {
                    Log.e("请求失败:", error.getMessage());
                }
                @Override
                public void onSuccess(Result result) {

                }

            });
        }
    }

    private int timeCount = 0;
    private Timer timer = null;
    private TimerTask task = null;

    /**
     * The first tick runs at once, so timeCount becomes 1 immediately; 3.5 s on screen gives ticks
     * at 0, 1, 2 and 3 s, a count of 4.
     */
    private void startTime() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Runs on the Timer thread, not the main thread.
                    timeCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(task, 0L, 1000L);
    }


    /**
     * A cancelled Timer cannot be rescheduled, so startTime always creates a new one.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }



    private void setAddressSelectorPopup(View view) {

        // The popup height is 30% of the screen; a 2400 px screen gives 720 px.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int collectHeight = Math.round(screenHeight * 0.3f);

        // This activity is passed as the view listener; its getChildView, the implementation of
        // that interface, checks the layout id and wires the picker.
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, collectHeight)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(view);
    }

}
