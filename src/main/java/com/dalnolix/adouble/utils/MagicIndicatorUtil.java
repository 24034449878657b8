package com.dalnolix.adouble.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

/**
 * 在MagicIndicator里放一行标题tab: 点击tab回调handleSelected, 翻页时选中的标题和下划线跟着变.
 */
public class MagicIndicatorUtil {

    public interface HandlePageListener {
        void handleSelected(int position);
    }

    /**
     * @param bgColor        背景色资源
     * @param adjustMode     true时tab平分宽度
     * @param textSize       标题字号 sp
     * @param normalColor    未选中标题颜色资源
     * @param selectedColor  选中标题颜色资源
     * @param indicatorColor 下划线颜色资源
     * @param showIndicator  是否显示下划线
     * @param lineHeight     下划线高度 dp
     * @param lineWidth      下划线宽度 dp
     */
    public static void initMagicIndicator(Context context, MagicIndicator magicIndicator, ViewPager viewPager,
                                          int bgColor, boolean adjustMode, List<String> titles, int textSize,
                                          int normalColor, int selectedColor, int indicatorColor,
                                          boolean showIndicator, int lineHeight, int lineWidth,
                                          HandlePageListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        tabs.setBackgroundColor(ContextCompat.getColor(context, bgColor));
        for (int i = 0; i < titles.size(); i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
            TextView title = new TextView(context);
            title.setText(titles.get(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.addView(title);
            View line = new View(context);
            line.setBackgroundColor(ContextCompat.getColor(context, indicatorColor));
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams((int) (lineWidth * density), (int) (lineHeight * density));
            lineParams.topMargin = (int) (4 * density);
            tab.addView(line, lineParams);
            final int index = i;
            tab.setOnClickListener(v -> listener.handleSelected(index));
            tabs.addView(tab, adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int normal = ContextCompat.getColor(context, normalColor);
        int selected = ContextCompat.getColor(context, selectedColor);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(tabs, position, normal, selected, showIndicator);
            }
        });
        select(tabs, viewPager.getCurrentItem(), normal, selected, showIndicator);
        magicIndicator.removeAllViews();
        magicIndicator.addView(tabs, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static void select(LinearLayout tabs, int position, int normal, int selected, boolean showIndicator) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            ((TextView) tab.getChildAt(0)).setTextColor(i == position ? selected : normal);
            tab.getChildAt(1).setVisibility(showIndicator && i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
