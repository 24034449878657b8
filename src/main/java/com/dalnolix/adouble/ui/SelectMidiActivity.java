/*
 * Lists loop audio files so the user can pick one. The list comes either from the app's local
 * "double" folder while a wired headset is plugged in, or from name and length lists that a
 * Bluetooth device reported and that are cached in SPUtils. initView reads the connection state,
 * builds the adapter whose callback plays, renames, shares or deletes a row, and registers the
 * wired and Bluetooth receivers. getLocationFile and the Bluetooth receiver both rebuild
 * listBeans, and isLocationConnect and isBlueConnect decide which source the list, delete and
 * rename use. Tapping a row hands the choice back to the caller with result code 100 and closes
 * the screen.
 */
package com.dalnolix.adouble.ui;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.SelectLoopAdapter;
import com.dalnolix.adouble.bean.MidiListBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.ActivitySelectMidiBinding;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.PCMPlayer;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.EditDialog;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.dalnolix.adouble.view.OnPopListItemListener;
import com.dalnolix.adouble.view.PubilcListWindow;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectMidiActivity extends BaseActivity {

    /**
     * Shared row list: the adapter receives this same instance through setNewData, and the row
     * index passed to every adapter callback indexes into it, so it must be refilled in place
     * rather than replaced.
     */
    private final List<MidiListBean> listBeans = new ArrayList<>();
    private SelectLoopAdapter adapter;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The only action subscribed through BroadcastManager; onDestroy passes the same array to
     * destroy so the subscription is removed.
     */
    private final String[] broadcastActions= new String[]{"ACTION_UPDATE_LOOP_LENGTH"};//蓝牙

    /**
     * Set in initView only when a Bluetooth device is connected and no wired headset is present;
     * cleared by the disconnect branch of the Bluetooth receiver.
     */
    private boolean  isBlueConnect = false;
    /**
     * Sampled from AudioManager in initView, then set to true by headsetPlugReceiver on a plug-in
     * with state 1; nothing here sets it back to false.
     */
    private boolean  isLocationConnect = false;  // 是否有线连接
    private InitializedEntity initializedEntity;
    /**
     * Row index of the last started playback, -1 before any; playVideo uses it to put that row's
     * icon back to the play image before starting another file.
     */
    int lastPosition=-1;
    PCMPlayer player;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_midi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recycler_view = binding.recyclerView;
        head_loop_view = binding.headLoopView;
        head_loop_view.SetSureVisibility(false);
        head_loop_view.SetAddVisibility(false);
        head_loop_view.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks whether the next default name already exists: with 3 rows the new file
                // would be Loop4.wav, and because files can be renamed, one of the 3 rows may
                // already carry that name.
                boolean  isHave =false;
                for (MidiListBean listBean:listBeans){
                    if (listBean.getName().equals("Loop"+ (listBeans.size()+1)+".wav")){
                        isHave = true;
                    }
                }
                if (isHave ){
                    ToastUtils.show("即将创建的Loop"+ (listBeans.size()+1)+"已存在,请更名后继续");
                }else {
                    // Creates an empty file and then rereads the whole folder, so the new row
                    // appears with the duration getLocationFile computes.
                    FileUtils.createOrExistsFile("/data/data/com.dalnolix.adouble/files/double/Loop" + (listBeans.size()+1) + ".wav");
                    getLocationFile();
                }
            }
        });

        initializedEntity = InitializedEntity.getInstance(this);
        AudioManager audioManager = (AudioManager)  getSystemService(Context.AUDIO_SERVICE );
        // Wired state is read only once here; later plug-ins reach headsetPlugReceiver.
        isLocationConnect =  audioManager .isWiredHeadsetOn();

        // Bluetooth mode starts only if a device is connected and no wired headset is in, so wired
        // wins. It hides the add button and asks the device for loop lengths, whose answer arrives
        // as ACTION_UPDATE_LOOP_LENGTH. With no device, neither flag changes and the add button
        // stays hidden.
        if (initializedEntity.getBleDevice() !=null){
            if (initializedEntity.getBleDevice().getConnectionState() == BluetoothProfile.STATE_CONNECTED){//已连上蓝牙 不能添加loop
                if (!isLocationConnect){
                    isBlueConnect = true;
                    head_loop_view.SetAddVisibility(false);
                    broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.GET_LOOP_LENGTH.getCode());
                }
            }else {
                if (!isLocationConnect){
                    isBlueConnect = false;
                    head_loop_view.SetAddVisibility(true);
                }
            }
        }

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        @SuppressLint("RestrictedApi")
        DefaultItemAnimator animator =  (DefaultItemAnimator) recycler_view.getItemAnimator();

        // Turning change animations off lets notifyItemChanged after a rename redraw the row in
        // place without the default crossfade.
        animator.setSupportsChangeAnimations(false);
        adapter = new SelectLoopAdapter(new SelectLoopAdapter.IListener() {
            @Override
            public void callBack(int value, int postion) {//0播放 1编辑名称 2分享 3删除
                if (postion ==3){// 删除
                    PubilcListWindow popMenuUtils = new PubilcListWindow(SelectMidiActivity.this, new OnPopListItemListener() {
                        @Override
                        public void onPopItemClick(PubilcListWindow popMenuUtils, int position) {
                            // The popup holds one entry, and only a click whose text equals that
                            // same label deletes; dismiss runs either way.
                            if ("删除".equals(popMenuUtils.getDataPositionStr(position))) {
                                if (isLocationConnect){
                                    // Stripping the last 4 characters drops ".wav": Loop2.wav maps
                                    // to cache/Loop2.pcm and cache/Loop2d.pcm. The wav and both
                                    // cache files are removed, then the list is reread from disk.
                                    String  name = listBeans.get(value).getName();
                                    String filePathPcm = "/data/data/com.dalnolix.adouble/files/cache/" + name.substring(0, name.length() - 4) + ".pcm";
                                    String filePathdPcm = "/data/data/com.dalnolix.adouble/files/cache/" + name.substring(0, name.length() - 4) + "d" + ".pcm";
                                    FileUtils.delete("/data/data/com.dalnolix.adouble/files/double"+File.separator+name);
                                    FileUtils.delete(filePathPcm);
                                    FileUtils.delete(filePathdPcm);//删除一根点的 缓存
                                    getLocationFile();
                                }else {
                                    if (isBlueConnect){
                                        // In Bluetooth mode the device is asked to delete by
                                        // index; listBeans is left unchanged here.
                                        broadcastManager.sendBlueBroadcast(EnumControl.LOOP_EFFECT.getCode(), EnumOptions.LOOP_DELETE_LOCATION.getCode(),value);//删除该alp文件
                                    }
                                }

                            }


                            popMenuUtils.dismiss();
                        }


                        @Override
                        public void onCancleClick(PubilcListWindow popMenuUtils) {
                            popMenuUtils.dismiss();
                        }
                    });
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("删除");
                    popMenuUtils.setListData(strings).show();
                }else if (postion==1) {//编辑名称
                    EditDialog editDialog = new EditDialog(SelectMidiActivity.this);
                    editDialog.show();
                    try {
                        if (listBeans.isEmpty()) return;
                        String nameStr = listBeans.get(value).getName();
                        // The extension of a wired file is hidden while editing. The wired rename
                        // below adds ".wav" back; Bluetooth names have none.
                        editDialog.setEtText(isLocationConnect ? nameStr.substring(0, nameStr.length() - 4) : nameStr);
                        editDialog.setOnPosNegClickListener(new EditDialog.OnPosNegClickListener() {
                            @Override
                            public void posClickListener( String text) {
                                if (isLocationConnect){// 有线
                                    String nameStr = listBeans.get(value).getName();
                                    // FileUtils.rename takes a bare new name, so the file stays in
                                    // the same directory. It refuses a name that another file has,
                                    // and then the row keeps the old one.
                                    if (FileUtils.rename("/data/data/com.dalnolix.adouble/files/double"+File.separator+nameStr, text + ".wav")) {
                                        listBeans.get(value).setName(text + ".wav");
                                        if (adapter!=null)adapter.notifyItemChanged(value);
                                    }
                                }else if (isBlueConnect){//蓝牙  改名
                                    // A Bluetooth rename only rewrites entry value of the cached
                                    // name list and the row; the cached list is at least as long
                                    // as the rows because the rows were built from it.
                                    String  data = SPUtils.getInstance( ).getString("GET_LOOP_NAME");
                                    List<String>  listName = GsonUtils.fromJson(data, new TypeToken<List<String>>() {
                                    }.getType());
                                    listName.set(value,text);
                                    SPUtils.getInstance( ).put("GET_LOOP_NAME", GsonUtils.toJson(listName));
                                    listBeans.get(value).setName(text );
                                    if (adapter!=null)adapter.notifyItemChanged(value);
                                }
                            }

                            @Override
                            public void negCliclListener( String text) {
                                editDialog.cancel();
                            }
                        });
                    } catch (Exception e) {
                    }
                } else if (postion ==2) {//分享
        // Share always resolves the name inside the local "double" folder; shareFile shows a toast
        // when no such file exists.
        String nameStr = listBeans.get(value).getName();
        String fileName ="/data/data/com.dalnolix.adouble/files/double/"+nameStr;
                    MyLog.e(fileName);
                    shareFile(SelectMidiActivity.this,fileName);
                } else if (postion ==0) {//播放
                    String nameStr = listBeans.get(value).getName();
                    String fileName = "/data/data/com.dalnolix.adouble/files/double/"+nameStr;
                    // Only the bare name is passed; playVideo builds the full path itself.
                    playVideo(nameStr,value);
                }
            }
        });
        recycler_view.setAdapter(adapter);
        //adapter的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SelectMidiActivity.this,LoopActivity.class);
                // A wired pick sends -1 as "data", while a Bluetooth pick sends the row index.
                // Bluetooth rows from index 10 on are ignored and the screen stays open, so with
                // 12 rows, rows 10 and 11 cannot be chosen.
                if (isLocationConnect){
                    intent.putExtra("data",-1);
                }else {
                    intent.putExtra("data",position);
                    if(position>=10) return;
                }
                intent.putExtra("Name",listBeans.get(position).getName());
                // Time holds seconds from getDuration in wired mode, or the device-reported length
                // in Bluetooth mode.
                intent.putExtra("Time",listBeans.get(position).getTime());
                setResult(100,intent);
                finish();
            }
        });
        registerBroadcastManager();//注册蓝牙
        registerHeadsetPlugReceiver();//注册有线

        // The Bluetooth list fills later through the broadcast, so only the wired list is loaded
        // here.
        if (isLocationConnect){
            getLocationFile();
        }
    }

    /**
     * Stops and releases any previous player and restores the previous row's play icon before
     * preparing the new file asynchronously. The stop icon is set only once preparation finishes,
     * and completion puts the play icon back. The icon lookups return early when getViewByPosition
     * gives null. Errors while creating or preparing the player are swallowed.
     */
    private void playVideo(String u,int value) {
        //如果有在播放就释放
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception exception) { }
        int count = lastPosition;
        if (count != -1) {
            ImageView iv_play = (ImageView) adapter.getViewByPosition(recycler_view, count, R.id.iv_play);
            if (iv_play != null) iv_play.setImageResource(R.mipmap.loop_play_default_icon);
        }
        lastPosition =value;
        //播放音频
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("/data/data/com.dalnolix.adouble/files/double/"+u);
            mediaPlayer.prepareAsync();
            //监听prepared事件来开始播放以实现异步播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    ImageView iv_play = (ImageView) adapter. getViewByPosition(recycler_view, value, R.id.iv_play);
                    if (iv_play == null) return;
                    iv_play.setImageResource(R.mipmap.loop_stop_default_icon);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ImageView iv_play = (ImageView) adapter.getViewByPosition(recycler_view, value, R.id.iv_play);
                    if (iv_play == null) return;
                        iv_play.setImageResource(R.mipmap.loop_play_default_icon);
                }
            });
        }catch (Exception e){

        }
    }

    MediaPlayer mediaPlayer;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySelectMidiBinding.inflate(getLayoutInflater());
        return binding;
    }

    RecyclerView recycler_view;
    HeaderViewBgWhiteBack head_loop_view;
    ActivitySelectMidiBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // headsetPlugReceiver was registered twice, once per filter, and this one call unregisters
        // it.
        unregisterReceiver(headsetPlugReceiver);
        broadcastManager.destroy(broadcastActions);
        // 停止音频
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only stopped here; the next playVideo call releases this player before creating a new
        // one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * 分享文件
     * @param context 上下文
     * @param filePath 文件路径
     */
    public static void shareFile(Context context, String filePath){
        File file = new File(filePath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The authority must match a FileProvider configured for the app, or getUriForFile
            // throws.
            Uri fileUri = FileProvider.getUriForFile(context, "com.dalnolix.adouble.provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("audio/x-wav");
            // setFlags replaces every flag set so far, so the read grant added above is dropped
            // and must be added again on the next line.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            MyLog.e(file.getName());
            context.startActivity(Intent.createChooser(intent, file.getName()));
        }else {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }
// 有线连接
    private void registerHeadsetPlugReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // Registered with RECEIVER_EXPORTED for both filters, but onReceive acts only on
        // ACTION_HEADSET_PLUG, so Bluetooth headset state changes arrive without effect.
        registerReceiver(headsetPlugReceiver,intentFilter,Context.RECEIVER_EXPORTED);

        //注册广播去监听蓝牙耳机连接狀態
        IntentFilter intent2 = new IntentFilter( "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        registerReceiver(headsetPlugReceiver, intent2,Context.RECEIVER_EXPORTED);
    }
// 有线连接 加载loop
    private void getLocationFile() {
     // Rebuilds the rows from every file in the folder; an empty folder yields an empty list.
     listBeans.clear();
        List<File> files = FileUtils.listFilesInDir("/data/data/com.dalnolix.adouble/files/double");
        for (File file :files){
            MyLog.e(Utils.getDuration(file.getPath())+"");
            // The duration is divided by 1000 and truncated, so a 4500 result gives a Time of 4.
            int  time  = (int) (Utils.getDuration(file.getPath())/1000);
            String  newName =file.getName();
            MidiListBean  newDevice =  new MidiListBean();
            newDevice.setName(newName);
            newDevice.setTime(time);
            // Only local rows show the share action; Bluetooth rows set it to false.
            newDevice.setShowShare(true);
            listBeans.add(newDevice );
        }
        if ( adapter != null) {
            adapter .setNewData(listBeans);
            adapter .notifyDataSetChanged();
        }
    }
    private final BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {// 耳机插入
                if (head_loop_view !=null){
                    // A missing state extra or state 0 (unplugged) does nothing, so unplugging
                    // leaves wired mode on.
                    if (intent.hasExtra("state")&&intent.getIntExtra("state", 0) != 0) {
                        if (intent.getIntExtra("state", 0) == 1) {// 1:有线连接 ；0:无 ；
                            // The wired mode and list start only when Bluetooth mode is not active:
                            // the Bluetooth rows stay Bluetooth rows.
                            if (head_loop_view !=null&&!isBlueConnect){
                                isLocationConnect = true;
                                head_loop_view.SetAddVisibility(true);
                                getLocationFile();
                            }
                        }
                    }

                }
            }
        }
    };
    // 注册广播
    private  void  registerBroadcastManager(){
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                    // Builds the rows from two JSON lists that were cached in SPUtils, pairing
                    // entry i of the lengths with entry i of the names; the name list must be at
                    // least as long as the length list. An empty length list only shows a toast
                    // and keeps the current rows.
                    if ("ACTION_UPDATE_LOOP_LENGTH".equals(action) &&isBlueConnect) {
                        String  data = SPUtils.getInstance( ).getString("GET_LOOP_LENGTH");
                        String  dataName = SPUtils.getInstance( ).getString("GET_LOOP_NAME");
                        List<Integer>  list = GsonUtils.fromJson(data, new TypeToken<List<Integer>>() {
                        }.getType());
                        List<String>  listName = GsonUtils.fromJson(dataName, new TypeToken<List<String>>() {
                        }.getType());
                        if (list.size()>0){
                            listBeans.clear();
                            for (int i = 0; i <list.size(); i++) {
                                MidiListBean  newDevice =  new MidiListBean();
                                String  newName = listName.get(i);
                                newDevice.setName(newName);
                                newDevice.setTime(list.get(i));
                                newDevice.setShowShare(false);
                                listBeans.add(newDevice );
                            }
                            if ( adapter != null) {
                                adapter .setNewData(listBeans);
                                adapter .notifyDataSetChanged();
                            }
                        }else {
                            ToastUtils.show("未获取到该蓝牙文件");
                        }
                    }else {
                        if ("ACTION_BLUETH_DISCONNECTED".equals(action)){
                            LogUtils.e("蓝牙已断开");
                            isBlueConnect =false;
                        }
                    }

            }
        });
    }

}
