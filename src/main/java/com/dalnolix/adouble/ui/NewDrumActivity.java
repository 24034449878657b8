/*
 * Runs the drum-machine screen, where the user picks a rhythm style, one of ten patterns, a time
 * signature, a tempo, a count-in and a volume, while playback itself happens in a service reached
 * through local broadcasts. initView binds the views, wires the buttons, fetches the shared
 * InitializedEntity and runs initData. initData stops a running metronome, builds both lists and
 * seek bars, and restores the saved lists and tempo if PlayService is already running. Pattern
 * clicks post handler message 0, which builds a MIDI asset path from playName, playType and the
 * index and broadcasts it. Incoming broadcasts drive the arc position, the count-in digits and the
 * loading flag, and onPause stores state back into InitializedEntity.
 */
package com.dalnolix.adouble.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ServiceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.DrumItemAdapter;
import com.dalnolix.adouble.adapter.DrumStyleAdapter;
import com.dalnolix.adouble.bean.DrumItemBean;
import com.dalnolix.adouble.bean.DrumStyleBean;
import com.dalnolix.adouble.bean.MessageBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivityNewDrumBinding;
import com.dalnolix.adouble.midi.event.Tempo;
import com.dalnolix.adouble.service.MetronomeService;
import com.dalnolix.adouble.service.PlayService;
import com.dalnolix.adouble.utils.MidiUtils;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.PermissionUtils;
import com.dalnolix.adouble.utils.VibratorUtils;
import com.dalnolix.adouble.utils.midiutils.MidiProcessor;
import com.dalnolix.adouble.view.ArcSeekBar;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import jp.kshoji.javax.sound.midi.Receiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Nearly all work happens on the UI thread: list clicks, broadcast callbacks and the handler below
 * all read and write the same fields (playName, playType, itemList, beanList, progress, isLoading)
 * without locking.
 */
public class NewDrumActivity extends BaseActivity {
    private MidiProcessor processor;
    private Receiver recv;
    private Tempo tempoEvent;

    /**
     * Milliseconds the last count-in digit stays visible, recomputed in handler case 1 from the
     * current tempo.
     */
    private int ptime = 600;
    private final int volume = 100;
    /**
     * Last beat position received through DOUBLE_PLAY_POSITION; handler case 2 forwards it to the
     * arc seek bar.
     */
    private int rhythmPosition = -1;
    /**
     * Count-in counter: reset to 4 when a count-in playback starts and stepped down by getCount on
     * each DOUBLE_PLAY_INTRADA.
     */
    private int count = 4;
    /**
     * True once the service reports loading complete (handler case 4). Until then, pattern clicks
     * and volume changes are ignored.
     */
    public boolean isLoading = false;
    /**
     * Current tempo in BPM, kept within 40–240 by the arc seek bar. Also compared in
     * onProgressChanged to drop repeated values.
     */
    private int progress = 100;
    /**
     * Index-aligned with drum_style_name and style_name(); the style list creates one entry per
     * image, so all three arrays must keep the same length and order (11).
     */
    private final int[] style_img =
            new int[]{
                    R.mipmap.pop_image,
                    R.mipmap.ballad_image,
                    R.mipmap.blues_image,
                    R.mipmap.country_image,
                    R.mipmap.funk_image,
                    R.mipmap.hiphop_image,
                    R.mipmap.jazz_image,
                    R.mipmap.metal_image,
                    R.mipmap.punk_image,
                    R.mipmap.rnb_image,
                    R.mipmap.rock_image
            };
    /**
     * Upper-case tokens used both as folder and file-name parts in getPlayPath, picked by the
     * index of the chosen style.
     */
    private final String[] drum_style_name = new String[]{"POP", "BALLAD", "BLUES", "COUNTRY", "FUNK", "HIPHOP", "JAZZ", "METAL", "PUNK", "RNB", "ROCK"};

    /**
     * Localized display labels in the same order as style_img. Each call resolves all eleven
     * strings again, and the list builders call it once per generated item.
     */
    public String[] style_name() {
        return new String[]{
                getResources().getString(R.string.pop),
                getResources().getString(R.string.ballad),
                getResources().getString(R.string.blues),
                getResources().getString(R.string.country),
                getResources().getString(R.string.funk),
                mActivity.getString(R.string.hiphop),
                getResources().getString(R.string.jazz),
                getResources().getString(R.string.metal),
                getResources().getString(R.string.punk),
                "R&B",
                getResources().getString(R.string.rock)
        };
    }

    /**
     * Token of the currently selected style; getPlayPath embeds it in the asset path.
     */
    private String playName = "POP";
    /**
     * Index of the pattern that is currently chosen for playback, or -1 after stopMidi. Used to
     * re-mark the item when the user returns to the playing style.
     */
    private int playStylePosition = -1;
    /**
     * Style of the pattern being played; stopMidi sets it to "" so it matches no style token.
     */
    private String playStyleName = "POP";
    /**
     * Count-in toggle flipped by tv_countdown. When true, playback goes through MidiUtils.merge
     * and DOUBLE_PLAY_INTRADA broadcasts show count digits.
     */
    private boolean intrada = false;
    private final boolean isStart = false;

    /**
     * Index of the selected drum sound set. It is passed to DroumGroupActivity as selectId and
     * updated by MessageBean events with flag 1.
     */
    private int drumPosition = 0;
    private String drumName = "Standard1";


    private DrumStyleAdapter drumStyleAdapter;
    private DrumItemAdapter drumItemAdapter;


    private String playPath = null;
    /**
     * Both lists are handed to the adapters via setNewData and edited in place afterwards. A
     * restore in initData replaces them with the instances held by InitializedEntity.
     */
    List<DrumStyleBean> beanList = new ArrayList<>();
    List<DrumItemBean> itemList = new ArrayList<>();
    /**
     * Process-wide holder of drum state that survives this activity; written in onPause and
     * onMessageEvent and read back in initData.
     */
    private InitializedEntity initializedEntity;

    private VibratorUtils vibratorUtils;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Assigning the field here is what lets bindViews read binding later.
        return binding = ActivityNewDrumBinding.inflate(getLayoutInflater());
    }

    ActivityNewDrumBinding binding;
    /**
     * 组件,成员变量
     */
    ArcSeekBar mArcSeekBar;

    TextView tv_drum_bpm;//BPM

    /**
     * 节奏type 种类
     */
    RecyclerView recycler_view_style;

    //节奏Item 具体类型
    RecyclerView recycler_view_drum;


    TextView tv_countdown;
    ScrollView scrollView;

    VerticalSeekBar spring_progress_guitar_view;
    TextView tv_count_time;
    HeaderViewBgWhiteBack head_loop_view;
    AVLoadingIndicatorView avi_loading;
    LinearLayout ll_loading;
    TextView tv_34;
    TextView tv_38;
    TextView tv_44;
    TextView tv_68;

    HorizontalScrollView horizontalScrollView;

    RelativeLayout rl_jian;
    RelativeLayout rl_jia;

    /**
     * Copies binding views into fields; must run before any setup method touches them. The field
     * scrollView holds the view whose id is baseline, while horizontalScrollView holds the one
     * whose id is scrollView.
     */
    private void bindViews() {
        mArcSeekBar = binding.arcSeekBar;
        tv_drum_bpm = binding.tvDrumBpm;
        recycler_view_style = binding.recyclerViewStyle;
        recycler_view_drum = binding.recyclerViewDrum;
        tv_countdown = binding.tvCountdown;
        scrollView = binding.baseline;
        spring_progress_guitar_view = binding.springProgressGuitarView;
        tv_count_time = binding.tvCountTime;
        head_loop_view = binding.headLoopView;
        avi_loading = binding.aviLoading;
        ll_loading = binding.llLoading;
        tv_34 = binding.tv34;
        tv_44 = binding.tv44;
        tv_38 = binding.tv38;
        tv_68 = binding.tv68;
        horizontalScrollView = binding.scrollView;
        rl_jian = binding.rlJian;
        rl_jia = binding.rlJia;
    }

    /**
     * Order matters: the fields must be bound before listeners are set, and initializedEntity must
     * exist before initData reads it. PlayService is started only when the permission check
     * reports hasFile.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        initializedEntity = InitializedEntity.getInstance(this);
        initData();

        PermissionUtils.examineFile(this, new PermissionUtils.IListen() {
            @Override
            public void getRecord(boolean hasFile) {
                if (hasFile) {
                    Intent intent = new Intent(NewDrumActivity.this, PlayService.class);
                    startService(intent);
                }
            }
        });
    }


    private void initData() {
        // A running metronome service is marked not running and told to stop before the drum
        // screen sets up.
        boolean isRunning = ServiceUtils.isServiceRunning(MetronomeService.class.getName());
        if (isRunning) {
            initializedEntity.setRunning(false);
            broadcastManager.sendBroadcast("METRONOME_STOP_MIDI");
        }

        // Checked before setup, but the restore runs afterwards because it needs the adapters
        // those setup calls create. The style list must be built before the drum list, since the
        // latter derives its items from the chosen style.
        boolean isPlayService = ServiceUtils.isServiceRunning(PlayService.class.getName());

        setProgressConfig();
        setStyleRecyclerView();
        setDrumRecyclerView();
        setHeadConfig();
        if (isPlayService) {
            beanList = initializedEntity.getBeanList();
            itemList = initializedEntity.getItemList();
            progress = initializedEntity.getDrumProgress();
            drumPosition = initializedEntity.getDrumPosition();
            MyLog.e(itemList.size() + "");
            drumItemAdapter.setNewData(itemList);
            drumStyleAdapter.setNewData(beanList);
            // Re-derives playName from whichever restored style is flagged as chosen.
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).isChoosePosition()) playName = drum_style_name[i];
            }
            if (itemList.size() > 0) {
                // Strips non-digits from the first item's end name, e.g. "(6/8)" becomes "68". The
                // first digit gives the beat count for the arc bar, here 6; "(3/8)" gives "38" and
                // 3.
                playType = itemList.get(0).getEndName().replaceAll("[^0-9]", "");
                setBackground(playType);
                mArcSeekBar.setPlayType(playType.charAt(0) - '0');
            }
            // The service is already up, so loading is marked complete at once. Then the service
            // is asked for its play state via getIsPlay.
            handler.sendEmptyMessage(4);
            mArcSeekBar.setProgress(progress);
            setBPMText(progress);
            broadcastManager.sendBroadcast("getIsPlay");
        }

        // Registered last, so broadcasts only arrive once the lists and adapters exist.
        registerBroadcastManager();
    }

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * onReceive branches on four of these actions; any other action falls through with no effect.
     */
    private final String[] broadcastActions = new String[]{"double_play_service", "DOUBLE_PLAY_POSITION", "DOUBLE_PLAY_INTRADA", "LOADING_COMPLETE", "Playing"};

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The position arrives as a string, and Integer.parseInt throws if it is missing
                // or not numeric. The value is routed through handler message 2 before reaching
                // the arc bar.
                if ("DOUBLE_PLAY_POSITION".equals(action)) {
                    String data = intent.getStringExtra("data");
                    rhythmPosition = Integer.parseInt(data);
                    Message message = new Message();
                    message.what = 2;
                    message.obj = rhythmPosition;
                    handler.sendMessage(message);
                } else if ("DOUBLE_PLAY_INTRADA".equals(action)) {
                    // Count-in ticks are shown only while the count-in toggle is on.
                    if (intrada) handler.sendEmptyMessage(1);
                } else if ("LOADING_COMPLETE".equals(action)) {
                    handler.sendEmptyMessage(4);
                } else if ("Playing".equals(action)) {
                    // A play state of 2 clears every pattern's selection mark and rebinds the
                    // list.
                    int data = Integer.parseInt(intent.getStringExtra("data"));
                    if (data == 2 && itemList.size() > 0) {
                        for (DrumItemBean bean : itemList) {
                            bean.setChooseItem(false);
                        }
                        drumItemAdapter.setNewData(itemList);
                    }
                }
            }
        });
    }

    private void setHeadConfig() {
        // Registered once per activity here and unregistered in onDestroy. EventBus throws if the
        // same subscriber is registered twice, so this method must not run again on the same
        // instance.
        EventBus.getDefault().register(this);
        head_loop_view.SetSureVisibility(false);
        head_loop_view.SetConnectVisibility(true);
        head_loop_view.SetConnectText(getResources().getString(R.string.audio_source));
        head_loop_view.setConnectNoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sound-set picker with the current set preselected; the choice comes
                // back as a MessageBean event.
                Intent intent = new Intent();
                intent.putExtra("selectId", drumPosition);
                intent.setClass(NewDrumActivity.this, DroumGroupActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Flag 1 carries a sound-set choice. It is stored in the shared entity and sent to the service
     * as DOUBLE_PLAY_SOURCE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean messageBean) {
        if (messageBean.getFlag() == 1) {
            drumName = messageBean.getContent();
            drumPosition = messageBean.getId();
            initializedEntity.setDrumPosition(drumPosition);
            broadcastManager.sendBroadcast("DOUBLE_PLAY_SOURCE", Integer.valueOf(drumPosition));
        }
    }

    private void setDrumRecyclerView() {

        // Two-column grid with vertical scrolling disabled, so the enclosing scroll view handles
        // scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        };
        recycler_view_drum.setLayoutManager(gridLayoutManager);
        // The cast assumes the RecyclerView still has its default animator. Change animations are
        // turned off so selection rebinds swap in place instead of cross-fading.
        DefaultItemAnimator animator = (DefaultItemAnimator) recycler_view_drum.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        drumItemAdapter = new DrumItemAdapter();
        recycler_view_drum.setAdapter(drumItemAdapter);
        // A fresh screen starts at 4/4, matching the default playType.
        setBackground("44");
        // Builds ten pattern items for the chosen style only; on first run that is index 0 (POP).
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).isChoosePosition()) {
                for (int j = 0; j < 10; j++) {
                    DrumItemBean bean = new DrumItemBean();
                    bean.setName(style_name()[i]);
                    bean.setPosition(j);
                    bean.setEndName("(4/4)");
                    itemList.add(bean);
                }
            }
        }
        drumItemAdapter.setNewData(itemList);
        drumItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks do nothing until the service has finished loading.
                if (!isLoading) return;
                // Clears the previous playing markers before the loop decides the new state.
                stopMidi();
                for (int i = 0; i < itemList.size(); i++) {
                    if (i == position) {
                        // Tapping the item that is already chosen stops playback. Tapping any
                        // other item records it as playing and posts message 0 with its index.
                        if (itemList.get(i).isChooseItem()) {
                            itemList.get(i).setChooseItem(false);
                            broadcastManager.sendBroadcast("DOUBLE_STOP_MIDI");
                        } else {
                            playStylePosition = i;
                            playStyleName = playName;
                            itemList.get(i).setChooseItem(true);
                            Message message = new Message();
                            message.what = 0;
                            message.obj = i;
                            handler.sendMessage(message);
                        }
                    } else {
                        // Every other item is unchecked, so at most one item is chosen.
                        itemList.get(i).setChooseItem(false);
                    }
                }
                drumItemAdapter.notifyDataSetChanged();
            }
        });
    }

    private String playType = "44";


    /**
     * Converts the 0-based index to a 1-based, three-digit number and adds a time-signature
     * subfolder; 4/4 has none. Example: index 4, JAZZ, playType "38" gives
     * "Drum/JAZZ/mainA/38/maina_005_JAZZ_38_100.mid". Index 9 yields "010".
     */
    private String getPlayPath(int position) {
        position = position + 1;
        String json = "maina_";
        if (position < 10) {
            json = json + "00" + position + "_" + playName + "_" + playType + "_100.mid";
        } else {
            json = json + "0" + position + "_" + playName + "_" + playType + "_100.mid";

        }
        String pathType = "/";
        if (playType.equals("34")) {
            pathType = "/34/";
        } else if (playType.equals("44")) {
            pathType = "/";
        } else if (playType.equals("38")) {
            pathType = "/38/";
        } else if (playType.equals("68")) {
            pathType = "/68/";
        }
        return "Drum/" + playName + "/mainA" + pathType + json;
    }

    private void setStyleRecyclerView() {
        // Horizontal grid with two rows of style tiles.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        };
        recycler_view_style.setLayoutManager(gridLayoutManager);
        DefaultItemAnimator animator = (DefaultItemAnimator) recycler_view_style.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        drumStyleAdapter = new DrumStyleAdapter();
        recycler_view_style.setAdapter(drumStyleAdapter);
        // One bean per image; index 0 starts selected, matching the default playName "POP".
        for (int i = 0; i < style_img.length; i++) {
            DrumStyleBean bean = new DrumStyleBean();
            if (i == 0) bean.setChoosePosition(true);
            bean.setStyleImage(style_img[i]);
            bean.setStyleName(style_name()[i]);
            beanList.add(bean);
        }
        drumStyleAdapter.setNewData(beanList);
        drumStyleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Styles 0, 3 and 10 (POP, COUNTRY, ROCK) show the time-signature row; all others
                // hide it. Both branches reset playType to 4/4.
                if (position == 0 || position == 3 || position == 10) {
                    horizontalScrollView.setVisibility(View.VISIBLE);
                    setBackground("44");
                    playType = "44";
                    mArcSeekBar.setPlayType(4);
                } else {
                    horizontalScrollView.setVisibility(View.GONE);
                    playType = "44";
                    mArcSeekBar.setPlayType(4);
                }
                // Keeps a single selected style and updates playName to its token.
                for (int i = 0; i < beanList.size(); i++) {
                    if (i == position) {
                        playName = drum_style_name[i];
                        beanList.get(i).setChoosePosition(true);
                    } else {
                        beanList.get(i).setChoosePosition(false);
                    }
                }
                drumStyleAdapter.notifyDataSetChanged();
                if (drumItemAdapter != null) {
                    itemList.clear();
                    // When returning to the style that is playing, the playing pattern is marked
                    // again. Either way, the items are rebuilt with 4/4 end names.
                    if (playName.equals(playStyleName)) {
                        for (int i = 0; i < beanList.size(); i++) {
                            if (beanList.get(i).isChoosePosition()) {
                                for (int j = 0; j < 10; j++) {
                                    DrumItemBean bean = new DrumItemBean();
                                    bean.setName(style_name()[i]);
                                    if (j == playStylePosition)
                                        bean.setChooseItem(true);
                                    bean.setEndName("(4/4)");
                                    bean.setPosition(j);
                                    itemList.add(bean);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < beanList.size(); i++) {
                            if (beanList.get(i).isChoosePosition()) {
                                for (int j = 0; j < 10; j++) {
                                    DrumItemBean bean = new DrumItemBean();
                                    bean.setName(style_name()[i]);
                                    bean.setPosition(j);
                                    bean.setEndName("(4/4)");
                                    itemList.add(bean);
                                }
                            }
                        }

                    }

                    drumItemAdapter.setNewData(itemList);
                    drumItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setProgressConfig() {
        vibratorUtils = new VibratorUtils(this);

        // Tempo range is 40–240 BPM, starting at 100.
        mArcSeekBar.setMaxValue(240);
        mArcSeekBar.setMinValue(40);
        mArcSeekBar.setProgress(100);
        setBPMText(100);
        mArcSeekBar.setOnProgressChangeListener(new ArcSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(ArcSeekBar seekBar, int progress, boolean byUser) {
                // Same-value callbacks are dropped. Otherwise the change vibrates, updates the
                // label and broadcasts the tempo. progress is stored last so the check compares
                // against the previous value.
                if (NewDrumActivity.this.progress == progress) return;
                vibratorUtils.vibrate(20L, 130);
                setBPMText(progress);
                broadcastManager.sendBroadcast("DOUBLE_PLAY_PROGRESS", Integer.valueOf(progress));
                NewDrumActivity.this.progress = progress;
            }

            @Override
            public void onStartTrackingTouch(ArcSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(ArcSeekBar seekBar) {

            }
        });
        // Stops the outer ScrollView from stealing the drag until the finger lifts. Returning
        // false leaves the seek bar to handle the touch itself.
        mArcSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                scrollView.requestDisallowInterceptTouchEvent(motionEvent.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        // Volume range 0–100 starting at full is applied only on API 28 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spring_progress_guitar_view.setMax(100);
            spring_progress_guitar_view.setMin(0);
            spring_progress_guitar_view.setProgress(100);
        }
        spring_progress_guitar_view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Volume changes before loading completes are not sent to the service.
                if (!isLoading) return;
                spring_progress_guitar_view.setProgress(progress);
                broadcastManager.sendBroadcast("DRUM_VOLUME", Integer.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        spring_progress_guitar_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                scrollView.requestDisallowInterceptTouchEvent(motionEvent.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
    }

    public void setBPMText(int progress) {
        tv_drum_bpm.setText(String.valueOf(progress));
    }

    /**
     * Drops pending beat-position updates, forgets the playing pattern and style, and clears the
     * arc bar's highlighted position.
     */
    public void stopMidi() {
        handler.removeMessages(2);
        playStylePosition = -1;
        playStyleName = "";
        mArcSeekBar.setPosition(-1);
    }

    public void onClickView() {
        // The ± buttons step the arc bar by one. Its change listener then updates progress and
        // broadcasts the new tempo.
        rl_jia.setOnClickListener(view -> mArcSeekBar.setProgress(progress + 1));

        rl_jian.setOnClickListener(view -> mArcSeekBar.setProgress(progress - 1));

        // Toggles the count-in; the text colour shows whether it is on.
        tv_countdown.setOnClickListener(
                view -> {
                    if (intrada) {
                        intrada = false;
                        tv_countdown.setTextColor(getResources().getColor(R.color.color86858A));
                    } else {
                        intrada = true;
                        tv_countdown.setTextColor(getResources().getColor(R.color.colorE60012));
                    }
                }
        );

        // Each time-signature button rebuilds the items with the matching end name and sets
        // playType for the path. It also sets the arc bar's beats: 3/4 and 3/8 use 3, 4/4 uses 4,
        // 6/8 uses 6.
        tv_34.setOnClickListener(view -> {
            setBackground("34");
            setData("(3/4)");
            playType = "34";
            mArcSeekBar.setPlayType(3);
        });

        tv_38.setOnClickListener(view -> {
            setBackground("38");
            setData("(3/8)");
            playType = "38";
            mArcSeekBar.setPlayType(3);
        });

        tv_44.setOnClickListener(view -> {
            setBackground("44");
            setData("(4/4)");
            playType = "44";
            mArcSeekBar.setPlayType(4);
        });

        tv_68.setOnClickListener(view -> {
            setBackground("68");
            setData("(6/8)");
            playType = "68";
            mArcSeekBar.setPlayType(6);
        });
    }

    /**
     * Rebuilds the ten items of the chosen style with new beans, so every selection mark is
     * cleared while playStylePosition is left as it was.
     */
    private void setData(String endName) {
        itemList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).isChoosePosition()) {
                for (int j = 0; j < 10; j++) {
                    DrumItemBean bean = new DrumItemBean();
                    bean.setName(style_name()[i]);
                    bean.setPosition(j);
                    bean.setEndName(endName);
                    itemList.add(bean);
                }
            }
        }
        drumItemAdapter.setNewData(itemList);
        drumItemAdapter.notifyDataSetChanged();
    }


    /**
     * Highlights exactly one of the four time-signature buttons; an unmatched value changes none.
     */
    private void setBackground(String trpe) {
        switch (trpe) {
            case "34":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                break;
            case "44":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                break;
            case "38":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                break;
            case "68":
                tv_34.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_38.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_44.setBackgroundResource(R.drawable.btn_item_drum_shape_normal);
                tv_68.setBackgroundResource(R.drawable.btn_item_drum_shape_select);
                break;
        }
    }

    /**
     * Pre-decrement countdown: starting from 4, successive calls return 3, 2, 1, then -1 once
     * count reaches 0.
     */
    private int getCount() {
        count--;
        if (count <= 0) return -1;
        return count;
    }

    /**
     * The handler is created during activity construction, so it uses the main looper and every
     * case runs on the UI thread.
     */
    Handler handler =
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            if (TextUtils.isEmpty(playName)) return;
                            int position = (int) msg.obj;
                            playPath = getPlayPath(position);
                            if (intrada) {
                                // With count-in on, the file is first passed to MidiUtils.merge,
                                // then count is reset to 4. The next four DOUBLE_PLAY_INTRADA
                                // ticks therefore show 4, 3, 2, 1.
                                MidiUtils.merge(NewDrumActivity.this, playPath);
                                count = 4;
                                MyLog.e("sendBroadcast(Config.DOUBLE_PLAY_MIDI, playPath)");
                                broadcastManager.sendBroadcast("DOUBLE_PLAY_MIDI", playPath);
                            } else {
                                broadcastManager.sendBroadcast("DOUBLE_PLAY_MIDI1", playPath);
                            }
                            break;
                        case 1:
                            if (tv_count_time == null) return;
                            // Once the countdown has reached 0, further ticks are ignored until
                            // the next playback resets count.
                            if (count < 1) return;
                            tv_count_time.setText("" + count);
                            tv_count_time.setVisibility(View.VISIBLE);
                            // Only after the digit "1" is shown (count drops to 0) is the hide
                            // scheduled via message 3.
                            if (getCount() == -1) {
                                // Reduces to 60 / progress seconds, one beat. At 120 BPM: 120/1.2
                                // = 100, ×4 = 400, 240/400 = 0.6, /1.2 = 0.5 s, so ptime is 500
                                // ms.
                                double time = 240d / (progress / 1.2d * 4) / 1.2d;
                                ptime = (int) (time * 1000);
                                handler.sendEmptyMessageDelayed(3, ptime);
                            }
                            break;
                        case 2:// DOUBLE_PLAY_POSITION
                            int p = (int) msg.obj;
                            if (mArcSeekBar != null)
                                mArcSeekBar.setPosition(p);
                            break;
                        case 3://倒数消失
                            if (tv_count_time != null)
                                tv_count_time.setVisibility(View.GONE);
                            break;
                        case 4:
                            // Unlocks pattern clicks and volume changes, and hides the loading
                            // overlay.
                            isLoading = true;
                            if(avi_loading!=null){
                                avi_loading.hide();
                                ll_loading.setVisibility(View.GONE);
                            }
                    }

                }
            };

    @Override
    protected void onPause() {
        super.onPause();
        // Saved here so that initData can restore them while PlayService keeps running.
        // drumPosition is saved separately in onMessageEvent.
        initializedEntity.setBeanList(beanList);
        initializedEntity.setItemList(itemList);
        initializedEntity.setDrumProgress(progress);
        Log.e("frost", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("frost", "onResume");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_drum;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both registrations made by this activity: the broadcast actions and the
        // EventBus subscriber.
        broadcastManager.destroy(broadcastActions);
        EventBus.getDefault().unregister(this);
    }

}
