/*
 * Shows a music browsing screen: a self-scrolling banner and a horizontal row of styles, both
 * filled from one style request, plus a vertical track list filled by a second request whose query
 * number (1 to 4) follows whichever of four checkable tabs is selected. init must run after the
 * binding is inflated, since bindViews reads from it and onClickView uses the fields bindViews
 * sets. Tapping the top search bar or a style opens a full-screen popup whose results come from
 * queryIntoPopup and whose history tags come from a SearchListDbOperation store and the shared
 * list field, redrawn by the handler field. Tapping any track in either list starts
 * MusicPlayActivity with that track's image and audio as extras.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.LocalDataAdapter;
import com.dalnolix.adouble.adapter.SoundInfoAdapter;
import com.dalnolix.adouble.adapter.StyleBodyAdapter;
import com.dalnolix.adouble.databinding.FragmentMusicExchangeBinding;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.manager.OverFlyingLayoutManager;
import com.dalnolix.adouble.request.MusicRequest;
import com.dalnolix.adouble.response.MusicResponse;
import com.dalnolix.adouble.response.StyleResponse;
import com.dalnolix.adouble.ui.MusicPlayActivity;
import com.dalnolix.adouble.utils.SearchListDbOperation;
import com.dalnolix.adouble.view.CheckableTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.util.ArrayList;
import java.util.List;

public class ExchangeMusicFragment extends BaseFragment {
    /**
     * Assigned in initViewBinding; bindViews reads every view field from it, so it must be set
     * before init runs.
     */
    FragmentMusicExchangeBinding binding;
    /**
     * Holds the last list from a 4000 reply, overwritten by the tab request and by every popup
     * query alike; here it is only handed on to an adapter.
     */
    private List<MusicResponse> musicResponses;

    /**
     * The four tab boxes; onClickView keeps exactly one checked and shows only the matching
     * underline among v_hot, v_latest, v_artist and v_spectral_formula.
     */
    CheckableTextView cb_hot;
    CheckableTextView cb_latest;
    CheckableTextView cb_artist;
    CheckableTextView cb_spectral_formulal;
    RecyclerView rv_music;
    RecyclerView rv_music_info;
    RecyclerView rv_banner;
    View v_hot, v_latest, v_artist, v_spectral_formula;
    LinearLayout ll_top_search;
    /**
     * mHandler and mRunnable drive the banner auto-scroll; onDestroyView removes the runnable so
     * it stops rescheduling itself.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Banner position advanced by one on each tick; it only grows and is never reset here.
     */
    int currentPosition = 0;
    /**
     * Search history store, recreated each time either popup opens.
     */
    private SearchListDbOperation searchListDbOperation;
    /**
     * History strings shown as tags; shared by both popups, cleared and refilled on each open, and
     * the source the tag adapter is built from.
     */
    private List<String> list;
    /**
     * Tag view of the most recently opened popup; the handler redraws whatever this points to.
     */
    private TagFlowLayout flow;
    /**
     * Inflater used by the handler's tag adapter; set in init, so a redraw needs init to have run
     * first.
     */
    private LayoutInflater from;
    /**
     * Adapter for the main track list; setSoundInfo swaps its data on each tab change while its
     * click listener stays in place.
     */
    private SoundInfoAdapter soundInfoAdapter;

    @Override
    public int getLayoutId() {
        // Layout id for the base class; the view hierarchy itself comes from initViewBinding.
        return R.layout.fragment_music_exchange;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated root is not added to the container here.
        binding = FragmentMusicExchangeBinding.inflate(inflater, container, false);
        return binding;
    }

    /**
     * Copies the binding's views into fields so listeners and callbacks can use the short names;
     * init calls it before onClickView, which needs these fields to be non-null.
     */
    private void bindViews() {
        rv_music = binding.rvMusicalIntrumentType;
        rv_music_info = binding.rvMusicInfo;
        rv_banner = binding.rvBanner;
        cb_hot = binding.cbHot;
        cb_latest = binding.cbLatest;
        cb_artist = binding.cbArtist;
        cb_spectral_formulal = binding.cbSpectralFormula;
        v_hot = binding.vHot;
        v_latest = binding.vLatest;
        v_artist = binding.vArtist;
        v_spectral_formula = binding.vSpectralFormula;
        ll_top_search = binding.llTopSearch;
    }

    @Override
    protected void init() {
        // Order matters: onClickView attaches listeners to the fields that bindViews fills.
        bindViews();
        onClickView();

        // The banner uses a custom layout manager; this same instance is captured by the
        // auto-scroll runnable below, which scrolls it directly.
        OverFlyingLayoutManager mOverFlyingLayoutManager = new OverFlyingLayoutManager(0.65f, 85, 0);
        rv_banner.setLayoutManager(mOverFlyingLayoutManager);
        LocalDataAdapter localDataAdapter = new LocalDataAdapter();
        StyleBodyAdapter styleBodyAdapter = new StyleBodyAdapter();
        soundInfoAdapter = new SoundInfoAdapter();
        list = new ArrayList<>();
        // Starting state matches the hot tab: its underline shown and box checked, with query 1
        // sent further down.
        v_hot.setVisibility(View.VISIBLE);
        from = LayoutInflater.from(mActivity);
        cb_hot.setChecked(true);
        rv_music_info.setLayoutManager(new LinearLayoutManager(mActivity));

        LinearLayoutManager scrollLinearLayoutManager = new LinearLayoutManager(this.mActivity);
        scrollLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_music.setLayoutManager(scrollLinearLayoutManager);

        // rv_music ends up with this manager, since it is set last; both managers set on it are
        // horizontal.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_music.setLayoutManager(linearLayoutManager1);

        /**
         * 【加载轮播数据和乐器类型】
         */
        HomeRepository.get().getMusicStyle()
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<StyleResponse>>() {
                    @Override
                    public void onSuccess(Result<StyleResponse> result) {
                        // Only a reply with code 4000 fills the views; any other code, and any
                        // failure, leaves the banner and style row empty.
                        if (result.getCode() == 4000) {
                            StyleResponse styleResponse = result.getResult();
                            List<StyleResponse.ImageList> imageList = styleResponse.getImageList();
                            // The banner adapter gets its data before the null check below, so its
                            // data is set even when the method returns early.
                            localDataAdapter.setNewData(imageList);
                            // Stops before touching either RecyclerView if rv_banner is null; the
                            // style row is skipped in that case too.
                            if (null == rv_banner) return;
                            rv_banner.setAdapter(localDataAdapter);
                            List<StyleResponse.StyleList> styleList = styleResponse.getStyleList();
                            styleBodyAdapter.setNewData(styleList);
                            rv_music.setAdapter(styleBodyAdapter);
                            styleBodyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The style's name becomes the popup's initial style filter
                                    // and search hint; styleList is captured from this reply, so
                                    // position indexes the same list the adapter was given.
                                    showSingSearchPopupWindow(view, styleList.get(position).getStyleName());
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(ApiException ex) {

                    }
                });
        // Loads the hot tab (query 1) to match the initial checked state.
        setSoundInfo(soundInfoAdapter, 1);

        // Registered once here; because setSoundInfo reuses this adapter, the listener survives
        // every tab change.
        soundInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Intent intent = new Intent(mActivity, MusicPlayActivity.class);
                    // position is looked up in the tab list adapter's own data. Any exception
                    // ends the click without opening the player.
                    MusicResponse item = (MusicResponse) adapter.getData().get(position);
                    // The two extras carry only the tapped item's image and audio, under the same
                    // keys the popup lists use.
                    intent.putExtra("music_img_pu", item.getImage());
                    intent.putExtra("music_audio_pu", item.getAudio());
                    startActivity(intent);
                } catch (Exception e) {

                }

            }
        });

        // A Handler built with no Looper argument binds to the calling thread's looper, here the
        // thread running init, so the runnable runs there.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run adds one and reposts itself, so 9000 ms after init the banner has been
                // asked for positions 1, 2 and 3 in turn; how positions past the item count behave
                // is up to OverFlyingLayoutManager.
                currentPosition++;
                Log.d("recyclerBanner", currentPosition + " ");

                // scroll to next position
                mOverFlyingLayoutManager.scrollToPosition(currentPosition);
                mHandler.postDelayed(this, 3000);
            }
        };
        // First tick three seconds after init; each later tick is posted by the runnable itself.
        mHandler.postDelayed(mRunnable, 3000);
    }

    @Override
    public void onDestroyView() {
        // mHandler is null only if init never ran; removing the runnable breaks the self-reposting
        // chain, which would otherwise keep scrolling the banner manager after the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        super.onDestroyView();
    }

    /**
     * Requests page 1 with 10 items for the given tab query (1 hot, 2 latest, 3 artist, 4 spectral
     * formula, as wired in onClickView) and shows a 4000 reply in rv_music_info. After fast tab
     * taps each reply replaces the list, so the last one to arrive wins.
     */
    private void setSoundInfo(SoundInfoAdapter soundInfoAdapter, int query) {
        MusicRequest musicRequest = new MusicRequest();
        musicRequest.setIndex(1);
        musicRequest.setSize(10);
        musicRequest.setQuery(query);
        HomeRepository.get().queryMusixStyle(musicRequest)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<List<MusicResponse>>>() {
                    @Override
                    public void onSuccess(Result<List<MusicResponse>> result) {
                        if (result.getCode() == 4000) {
                            musicResponses = result.getResult();
                            // Re-attaching the adapter on every reply makes the RecyclerView
                            // rebind from scratch with the new data.
                            if (soundInfoAdapter != null && rv_music_info != null) {
                                soundInfoAdapter.setNewData(musicResponses);
                                rv_music_info.setAdapter(soundInfoAdapter);
                            }


                        }

                    }

                    @Override
                    public void onFailure(ApiException ex) {

                    }
                });
    }

    /**
     * Wires the four tabs as a radio group: each click checks only its own box, shows only its own
     * underline and reloads the list with its query number. The search bar opens the free-text
     * popup anchored under itself.
     */
    public void onClickView() {
        cb_hot.setOnClickListener(view -> {
            cb_hot.setChecked(true);
            cb_latest.setChecked(false);
            cb_artist.setChecked(false);
            cb_spectral_formulal.setChecked(false);
            v_hot.setVisibility(View.VISIBLE);
            v_spectral_formula.setVisibility(View.GONE);
            v_artist.setVisibility(View.GONE);
            v_latest.setVisibility(View.GONE);
            setSoundInfo(soundInfoAdapter, 1);
        });
        cb_latest.setOnClickListener(view -> {
            v_hot.setVisibility(View.GONE);
            v_latest.setVisibility(View.VISIBLE);
            v_artist.setVisibility(View.GONE);
            v_spectral_formula.setVisibility(View.GONE);
            cb_hot.setChecked(false);
            cb_latest.setChecked(true);
            cb_artist.setChecked(false);
            cb_spectral_formulal.setChecked(false);
            setSoundInfo(soundInfoAdapter, 2);
        });
        cb_artist.setOnClickListener(view -> {
            v_hot.setVisibility(View.GONE);
            v_latest.setVisibility(View.GONE);
            v_artist.setVisibility(View.VISIBLE);
            v_spectral_formula.setVisibility(View.GONE);
            cb_hot.setChecked(false);
            cb_latest.setChecked(false);
            cb_artist.setChecked(true);
            cb_spectral_formulal.setChecked(false);
            setSoundInfo(soundInfoAdapter, 3);
        });
        cb_spectral_formulal.setOnClickListener(view -> {
            v_artist.setVisibility(View.GONE);
            v_hot.setVisibility(View.GONE);
            v_latest.setVisibility(View.GONE);
            v_spectral_formula.setVisibility(View.VISIBLE);
            cb_hot.setChecked(false);
            cb_latest.setChecked(false);
            cb_artist.setChecked(false);
            setSoundInfo(soundInfoAdapter, 4);
            cb_spectral_formulal.setChecked(true);
        });
        ll_top_search.setOnClickListener(view -> showSearchPopupWindow(ll_top_search));

    }


    /**
     * Builds a fresh full-screen popup from window_search_popup on each call, with its own
     * adapter, so its results never mix with the main list. Typed text goes into the request's
     * condition field, and the shared list and flow fields now point at this popup's history and
     * tag view.
     */
    public void showSearchPopupWindow(View view) {
        SoundInfoAdapter soundInfoAdapter = new SoundInfoAdapter();
        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.window_search_popup, null);
        flow = view1.findViewById(R.id.flow);
        TextView tvCancel = view1.findViewById(R.id.tv_cancel);
        EditText et_search = view1.findViewById(R.id.et_search);
        RecyclerView rv_music_qu = view1.findViewById(R.id.rv_music_qu);
        rv_music_qu.setLayoutManager(new LinearLayoutManager(mActivity));

        ImageView ivDelete = view1.findViewById(R.id.iv_delete);
        // The store name is the same in both popups, so they read and write one shared history.
        searchListDbOperation = new SearchListDbOperation(mActivity, "building");
        List<String> recordsList = searchListDbOperation.getRecordsList();
        // Cleared before refilling so history from an earlier popup is not shown twice.
        list.clear();
        Log.e("recordsList================>", recordsList.size() + "");
        if (null != recordsList && recordsList.size() > 0) {
            list.addAll(recordsList);
            // A delay of 0 still queues the redraw, so it runs after this method returns, when
            // flow already points at this popup's tag view.
            handler.sendEmptyMessageDelayed(1, 0);
        }

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    String name = et_search.getText().toString().trim();
                    // Blank text shows a toast and sends nothing; for example "  " trims to an
                    // empty string and stops here.
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show(R.string.search_no_empty);
                        return false;
                    }
                    MusicRequest musicRequest = new MusicRequest();
                    musicRequest.setIndex(1);
                    musicRequest.setSize(10);
                    musicRequest.setCondition(et_search.getText().toString().trim());
                    queryIntoPopup(musicRequest, soundInfoAdapter, rv_music_qu);
                    // A term is added to the list and the store only if the store has no record of
                    // it, so repeating a search adds no second tag; the redraw below runs either
                    // way.
                    if (searchListDbOperation.isHasRecord(et_search.getText().toString().trim())) {
                        //表示存在这个字符串
                    } else {
                        list.add(name);
                        searchListDbOperation.addRecords(et_search.getText().toString().trim());
                    }
                    handler.sendEmptyMessageDelayed(1, 0);


                    return true;
                }
                return false;
            }
        });
        //删除搜索记录
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both the in-memory tags and the stored history, then redraws to an empty
                // tag view.
                list.clear();
                searchListDbOperation.deleteAllRecords();
                handler.sendEmptyMessageDelayed(1, 0);
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tapped tag reruns its text as a condition search; position indexes the shared
                // list, which is the list the current tag adapter was built from.
                MusicRequest musicRequest = new MusicRequest();
                musicRequest.setIndex(1);
                musicRequest.setSize(10);
                musicRequest.setCondition(list.get(position));
                queryIntoPopup(musicRequest, soundInfoAdapter, rv_music_qu);

                return false;
            }
        });
        soundInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the player with the tapped result's image and audio, under the same extras
                // keys as the main list.
                Intent intent = new Intent(mActivity, MusicPlayActivity.class);
                intent.putExtra("music_img_pu", ((MusicResponse) adapter.getData().get(position)).getImage());
                intent.putExtra("music_audio_pu", ((MusicResponse) adapter.getData().get(position)).getAudio());
                startActivity(intent);
            }
        });
        // 1. 设置ContentView
        // 3. 弹出的popupwindow显示的ui，是一个view，通过LayoutInflater将xml转化为View
        PopupWindow popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
// 4. 设置其他属性
        popupWindow.setTouchable(true);

        // Dismissal only logs; flow and list keep pointing at this popup's views after it closes.
        // The popup was built focusable, so its search field can take keyboard input.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.d("Alex.Smith", "popupwindow消失啦！");
            }
        });
        // 5. 点击取消，关闭弹窗
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel is the popup's own close control; dismissing runs the listener above.
                popupWindow.dismiss();

            }
        });
        // 6. 最后，展示PopupWindow
        //获取view的宽高
        view1.measure(0, 0);
        int conentH = view1.getMeasuredHeight();
        int contentW = view1.getMeasuredWidth();
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        //展示位置
        popupWindow.showAsDropDown(view);

    }

    /**
     * Sends a popup's query; a 4000 reply becomes musicResponses and the popup's list.
     */
    private void queryIntoPopup(MusicRequest musicRequest, SoundInfoAdapter soundInfoAdapter, RecyclerView rv_music_qu) {
        // The adapter and RecyclerView passed in belong to one popup, so each popup's results stay
        // in its own list; a reply arriving after that popup closes still updates its adapter and
        // also overwrites musicResponses.
        HomeRepository.get().queryMusixStyle(musicRequest)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<List<MusicResponse>>>() {
                    @Override
                    public void onSuccess(Result<List<MusicResponse>> result) {
                        if (result.getCode() == 4000) {
                            musicResponses = result.getResult();

                            soundInfoAdapter.setNewData(musicResponses);
                            rv_music_qu.setAdapter(soundInfoAdapter);

                        }
                    }

                    @Override
                    public void onFailure(ApiException ex) {

                    }
                });
    }

    /**
     * Same popup as showSearchPopupWindow but filtered by style name: the request's style name
     * starts as the tapped style, is shown as the hint, and is sent as soon as the popup is built.
     * Later keyboard searches and tag taps also set the style name rather than the condition.
     */
    public void showSingSearchPopupWindow(View view, String style) {
        SoundInfoAdapter soundInfoAdapter = new SoundInfoAdapter();
        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.window_search_popup, null);
        flow = view1.findViewById(R.id.flow);
        TextView tvCancel = view1.findViewById(R.id.tv_cancel);
        EditText et_search = view1.findViewById(R.id.et_search);
        RecyclerView rv_music_qu = view1.findViewById(R.id.rv_music_qu);
        rv_music_qu.setLayoutManager(new LinearLayoutManager(mActivity));

        ImageView ivDelete = view1.findViewById(R.id.iv_delete);
        // This request object lives as long as the popup; keyboard searches change its style name
        // and resend it, so index and size stay 1 and 10.
        MusicRequest musicRequest=new MusicRequest();
        musicRequest.setIndex(1);
        musicRequest.setSize(10);
        musicRequest.setStyleName(style);

        et_search.setHint(style);
        searchListDbOperation = new SearchListDbOperation(mActivity, "building");
        List<String> recordsList = searchListDbOperation.getRecordsList();
        list.clear();
        Log.e("recordsList================>", recordsList.size() + "");
        if (null != recordsList && recordsList.size() > 0) {
            list.addAll(recordsList);
            handler.sendEmptyMessageDelayed(1, 0);
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    String name = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show(R.string.search_no_empty);
                        return false;
                    }
                    // In this popup the search action changes musicRequest's style name and the
                    // history, and sends the request again.
                    musicRequest.setStyleName(et_search.getText().toString().trim());
                    queryIntoPopup(musicRequest, soundInfoAdapter, rv_music_qu);
                    if (searchListDbOperation.isHasRecord(et_search.getText().toString().trim())) {
                        //表示存在这个字符串
                    } else {
                        list.add(name);
                        searchListDbOperation.addRecords(et_search.getText().toString().trim());
                    }

                    handler.sendEmptyMessageDelayed(1, 0);
                    return true;
                }
                return false;
            }
        });
        // The initial style query is sent before the popup is shown; results fill rv_music_qu
        // whenever the reply arrives.
        queryIntoPopup(musicRequest, soundInfoAdapter, rv_music_qu);
        //删除搜索记录
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.clear();
                searchListDbOperation.deleteAllRecords();
                handler.sendEmptyMessageDelayed(1, 0);
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag tap builds a new request instead of reusing musicRequest, so the history
                // text is the style name for this query only and the next keyboard search starts
                // from musicRequest again.
                MusicRequest musicRequest = new MusicRequest();
                musicRequest.setIndex(1);
                musicRequest.setSize(10);
                musicRequest.setStyleName(list.get(position));
                queryIntoPopup(musicRequest, soundInfoAdapter, rv_music_qu);
                return false;
            }
        });
        soundInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, MusicPlayActivity.class);
                intent.putExtra("music_img_pu", ((MusicResponse) adapter.getData().get(position)).getImage());
                intent.putExtra("music_audio_pu", ((MusicResponse) adapter.getData().get(position)).getAudio());
                startActivity(intent);
            }
        });
        // 1. 设置ContentView
        // 3. 弹出的popupwindow显示的ui，是一个view，通过LayoutInflater将xml转化为View
        PopupWindow popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

// 4. 设置其他属性
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.d("Alex.Smith", "popupwindow消失啦！");
            }
        });
        // 5. 点击取消，关闭弹窗
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });
        // 6. 最后，展示PopupWindow
        //获取view的宽高
        view1.measure(0, 0);
        int conentH = view1.getMeasuredHeight();
        int contentW = view1.getMeasuredWidth();
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        //展示位置
        popupWindow.showAsDropDown(view);
    }

    /**
     * Redraws the history tags of whichever popup flow currently points to; every message does the
     * same work whatever its what value, and this code only sends 1. A new TagAdapter over list is
     * built each time, so changes to list show only once a message is handled.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // flow stays null until a popup has opened, so a message before that does nothing.
            if (null != flow) {
                TagAdapter tagAdapter = new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String tagBean) {
                        // Inflated without attaching so the tag layout adds it itself; from is the
                        // inflater set in init.
                        TextView textView = (TextView) from.inflate(R.layout.item, flow, false);
                        textView.setText(tagBean);
                        return textView;
                    }
                };
                flow.setAdapter(tagAdapter);
            }
        }
    };
}
