package com.dalnolix.adouble.ui.fragment;

/**
 * 调音台首页的麦克风EQ曲线: 和 HomeMasterFragment 一样, 对象是当前EQ的麦克风频段 (MIC_EQ).
 */
public class HomeMusicFragment extends HomeMasterFragment {

    public HomeMusicFragment() {
        mic = true;
    }
}
