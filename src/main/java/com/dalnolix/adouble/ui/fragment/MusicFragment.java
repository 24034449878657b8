package com.dalnolix.adouble.ui.fragment;

/**
 * 自定义EQ页的麦克风EQ: 和 MasterFragment 一样编辑, 对象是当前EQ的麦克风频段 (MIC_EQ).
 */
public class MusicFragment extends MasterFragment {

    public MusicFragment() {
        mic = true;
    }
}
