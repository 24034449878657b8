/*
 * Displays an after-sales page for one of five products, chosen by an integer type. The type
 * arrives through the constructor and is also stored in the arguments. onViewCreated reads it
 * back, finds the views, wires the clicks and then picks the preview image and which of the five
 * dots is highlighted. The three rows open the manual through WebViewActivity after a confirmation
 * dialog, the video course through VideoCourseActivity for types 1 and 3 only, and
 * CommonProblemActivity for any type. Both product-specific screens receive the type under the
 * "data" extra, so the numbering here must match their own.
 */
package com.dalnolix.adouble.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.ui.CommonProblemActivity;
import com.dalnolix.adouble.ui.VideoCourseActivity;
import com.dalnolix.adouble.ui.WebViewActivity;

public class AfterSalesFragment extends Fragment {
    /**
     * These rows open the manual, the video course and the common-problems screen, matching the
     * listeners set in onClickView.
     */
    LinearLayout ll_yh, ll_sp, ll_wt;
    /**
     * Five indicator dots. For type n, dot n+1 is drawn white and the rest gray.
     */
    View view1, view2, view3, view4, view5;
    ImageView after_iv;

    /**
     * Values 0 to 4 pick the product. The listeners read it when they fire, not when they are
     * attached.
     */
    private int type;

    public int getLayoutId() {
        return R.layout.fragment_afater_sales;
    }

    /**
     * The type is kept in the arguments too, which the framework hands back on recreation.
     */
    public AfterSalesFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    /**
     * The framework uses this constructor when it recreates the fragment; onViewCreated reads the
     * type back from the arguments.
     */
    public AfterSalesFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so arguments without "type" behave like
            // type 0.
            type = getArguments().getInt("type");
        }
        ll_yh = view.findViewById(R.id.ll_yh);
        ll_sp = view.findViewById(R.id.ll_sp);
        ll_wt = view.findViewById(R.id.ll_wt);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        view4 = view.findViewById(R.id.view4);
        view5 = view.findViewById(R.id.view5);
        after_iv = view.findViewById(R.id.after_iv);
        // The listeners read type only when clicked, so attaching them before the branch below
        // does not change what they launch.
        onClickView();
        // Example: type 2 shows double_smart1, makes view3 the white dot and turns the other four
        // gray. A type outside 0 to 4 leaves the image and the dots as the layout set them.
        if (type == 0) {
            after_iv.setImageResource(R.mipmap.pic_es1_preview);
            view1.setBackground(getActivity().getDrawable(R.drawable.whiter_circler_dot));
            view2.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view3.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view4.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view5.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
        } else if (type == 1) {
            after_iv.setImageResource(R.mipmap.sk1);
            view1.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view2.setBackground(getActivity().getDrawable(R.drawable.whiter_circler_dot));
            view3.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view4.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view5.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
        } else if (type == 2) {
            after_iv.setImageResource(R.mipmap.double_smart1);
            view1.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view2.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view3.setBackground(getActivity().getDrawable(R.drawable.whiter_circler_dot));
            view4.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view5.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));

        } else if (type == 3) {
            after_iv.setImageResource(R.mipmap.double_g0_pro);
            view1.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view2.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view3.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view4.setBackground(getActivity().getDrawable(R.drawable.whiter_circler_dot));
            view5.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));

        } else if (type == 4) {
            after_iv.setImageResource(R.mipmap.l1);
            view1.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view2.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view3.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view4.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view5.setBackground(getActivity().getDrawable(R.drawable.whiter_circler_dot));

        }
    }

    public void onClickView() {
        ll_yh.setOnClickListener(v -> {
            // A click can arrive after the fragment has detached from its activity, so each
            // handler checks getActivity before building intents or dialogs.
            if (getActivity() == null) return;
            // A confirmation dialog comes before the manual screen. Only the positive button
            // continues to WebViewActivity, and the negative one just closes the dialog.
            AlertDialog googleDialog = new AlertDialog.Builder(getActivity()).setMessage(getResources().getString(R.string.open_other)).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Checked again because the dialog's button can be pressed after the fragment
                    // has left its activity.
                    if (getActivity() == null) return;
                    Intent intent = new Intent();
                    // WebViewActivity reads this as its "data" extra and maps 0 to 4 to a manual
                    // file, downloading the file if needed.
                    intent.putExtra("data", type);
                    intent.setClass(getActivity(), WebViewActivity.class);
                    startActivity(intent);

                }
            }).setNegativeButton(getResources().getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
            googleDialog.show();
            // After show, stretches the dialog window to the full width and keeps its height
            // fitted to the content.
            googleDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        });

        ll_sp.setOnClickListener(v -> {
            if (getActivity() == null) return;
            // Only types 1 and 3 open the video course; for any other type the tap does nothing.
            if (type == 1 || type == 3) {
                Intent intent = new Intent();
                intent.putExtra("data", type);
                intent.setClass(getActivity(), VideoCourseActivity.class);
                startActivity(intent);
            }
        });

        ll_wt.setOnClickListener(v -> {
            if (getActivity() == null) return;
            Intent intent = new Intent();
            // The common-problems screen receives no type, so it opens the same way for every
            // product.
            intent.setClass(getActivity(), CommonProblemActivity.class);
            startActivity(intent);
        });

    }
}
