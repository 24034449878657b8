/*
 * Shows one month as a seven-column grid of day cells, led by blanks up to the weekday of the 1st.
 * Two Calendar fields hold the state: mMonth is the shown month pinned to its 1st, and mSelected
 * is the chosen date. The arrows move mMonth and a cell click rewrites mSelected, and each is
 * followed by a full rebind.
 */
package com.dalnolix.adouble.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.adouble.databinding.CalendarViewBinding;
import com.dalnolix.adouble.databinding.CellBinding;

import java.util.Calendar;

/**
 * 月历: 7列日期格, 左右箭头切换月份, 点某天将其选中(高亮).
 */
public class LRCalendarView extends LinearLayout {

    private final Calendar mMonth = Calendar.getInstance();
    /**
     * Starts at the current time, so today is selected until a cell is clicked.
     */
    private final Calendar mSelected = Calendar.getInstance();
    private final RecyclerView.Adapter<CellHolder> mAdapter;

    public LRCalendarView(Context context) {
        this(context, null);
    }

    public LRCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CalendarViewBinding binding = CalendarViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Pinning to the 1st makes DAY_OF_WEEK give the first day's weekday and keeps month steps
        // from clamping, as they would from the 31st.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        mAdapter = new RecyclerView.Adapter<CellHolder>() {
            @NonNull
            @Override
            public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CellHolder(CellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CellHolder holder, int position) {
                // Example: with 3 blanks, positions 0–2 give days −2 to 0 and show empty, and
                // position 3 is day 1.
                int day = position - leadingBlanks() + 1;
                boolean isDay = day >= 1;
                // A matching day number alone is not enough, since mSelected may lie in another
                // month or year.
                boolean selected = isDay && day == mSelected.get(Calendar.DAY_OF_MONTH)
                        && mMonth.get(Calendar.MONTH) == mSelected.get(Calendar.MONTH)
                        && mMonth.get(Calendar.YEAR) == mSelected.get(Calendar.YEAR);
                holder.cell.textView1.setText(isDay ? String.valueOf(day) : "");
                holder.cell.textView2.setText(selected ? "●" : "");
                holder.cell.ll.setBackgroundColor(selected ? Color.parseColor("#E60012") : Color.TRANSPARENT);
                // Blank cells get a null listener, so a recycled holder drops any earlier click
                // handler.
                holder.itemView.setOnClickListener(isDay ? v -> {
                    // Copies the shown month (its 1st) and then sets the day, which yields the
                    // clicked date.
                    mSelected.setTimeInMillis(mMonth.getTimeInMillis());
                    mSelected.set(Calendar.DAY_OF_MONTH, day);
                    notifyDataSetChanged();
                } : null);
            }

            @Override
            public int getItemCount() {
                // Example: 3 blanks plus a 30-day month give 33 cells.
                return leadingBlanks() + mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
        };
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        binding.recyclerView.setAdapter(mAdapter);
        binding.ivLeft.setOnClickListener(v -> addMonth(-1));
        binding.ivRight.setOnClickListener(v -> addMonth(1));
    }

    /**
     * 当月1号前的空格数(周日为第一列)
     */
    private int leadingBlanks() {
        // Example: a 1st on Wednesday (DAY_OF_WEEK 4) minus SUNDAY (1) gives 3 blanks.
        return mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private void addMonth(int amount) {
        mMonth.add(Calendar.MONTH, amount);
        mAdapter.notifyDataSetChanged();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final CellBinding cell;

        CellHolder(CellBinding cell) {
            super(cell.getRoot());
            this.cell = cell;
        }
    }
}
