/*
 * Shows a fixed list of countries and returns the name of the tapped one to the caller. initView
 * sets up the list, then initData fills countryBeanList with 20 entries, each a flag icon and a
 * localized name, passes the list to a CountryListAapter and installs a click listener. A tap
 * reads the name at that position from the same list, puts it in the "result" extra with RESULT_OK
 * and finishes, so the caller gets a display string.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.adapter.CountryListAapter;
import com.dalnolix.adouble.bean.CountryBean;
import com.dalnolix.adouble.databinding.ActivitySelectCountryBinding;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryActivity extends BaseActivity {
    ActivitySelectCountryBinding binding;
    RecyclerView rv_select_country;
    HeaderViewBgWhiteBack home_view;
    /**
     * The click handler indexes this list by adapter position, which lines up because the adapter
     * is filled from this list in this order and nothing reorders it later.
     */
    private final List<CountryBean> countryBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views come from binding, so initViewBinding must already have run.
        rv_select_country = binding.rvSelectCountry;
        home_view = binding.homeView;
        // The layout manager is set here, and initData attaches the adapter afterwards.
        rv_select_country.setLayoutManager(new LinearLayoutManager(this));
        home_view.invisibleCond();
        initData();
    }

    /**
     * Entries are added in display order. Each name is resolved through getString, so the labels
     * follow the app's current language.
     */
    private void initData() {

        // This first entry becomes position 0 in the list.
        CountryBean countryBeanUs = new CountryBean();
        countryBeanUs.setCountryIcon(R.mipmap.us);
        countryBeanUs.setCountryName(getString(R.string.us));
        countryBeanList.add(countryBeanUs);

        CountryBean countryBeanCn = new CountryBean();
        countryBeanCn.setCountryIcon(R.mipmap.cn);
        countryBeanCn.setCountryName(getString(R.string.cn));
        countryBeanList.add(countryBeanCn);

        CountryBean countryBeanJp = new CountryBean();
        countryBeanJp.setCountryIcon(R.mipmap.jp);
        countryBeanJp.setCountryName(getString(R.string.jp));
        countryBeanList.add(countryBeanJp);

        CountryBean countryBeanDe = new CountryBean();
        countryBeanDe.setCountryIcon(R.mipmap.de);
        countryBeanDe.setCountryName(getString(R.string.de));
        countryBeanList.add(countryBeanDe);

        CountryBean countryBeanIn = new CountryBean();
        countryBeanIn.setCountryIcon(R.mipmap.in);
        countryBeanIn.setCountryName(getString(R.string.in));
        countryBeanList.add(countryBeanIn);

        CountryBean countryBeanFr = new CountryBean();
        countryBeanFr.setCountryIcon(R.mipmap.fra);
        countryBeanFr.setCountryName(getString(R.string.fra));
        countryBeanList.add(countryBeanFr);

        CountryBean countryBeanGb = new CountryBean();
        countryBeanGb.setCountryIcon(R.mipmap.gb);
        countryBeanGb.setCountryName(getString(R.string.gb));
        countryBeanList.add(countryBeanGb);

        CountryBean countryBeanIt = new CountryBean();
        countryBeanIt.setCountryIcon(R.mipmap.it);
        countryBeanIt.setCountryName(getString(R.string.it));
        countryBeanList.add(countryBeanIt);

        CountryBean countryBeanCa = new CountryBean();
        countryBeanCa.setCountryIcon(R.mipmap.ca);
        countryBeanCa.setCountryName(getString(R.string.ca));
        countryBeanList.add(countryBeanCa);

        CountryBean countryBeanKr = new CountryBean();
        countryBeanKr.setCountryIcon(R.mipmap.kr);
        countryBeanKr.setCountryName(getString(R.string.kr));
        countryBeanList.add(countryBeanKr);

        CountryBean countryBeanAu = new CountryBean();
        countryBeanAu.setCountryIcon(R.mipmap.au);
        countryBeanAu.setCountryName(getString(R.string.au));
        countryBeanList.add(countryBeanAu);

        CountryBean countryBeanBr = new CountryBean();
        countryBeanBr.setCountryIcon(R.mipmap.br);
        countryBeanBr.setCountryName(getString(R.string.br));
        countryBeanList.add(countryBeanBr);

        CountryBean countryBeanRu = new CountryBean();
        countryBeanRu.setCountryIcon(R.mipmap.ru);
        countryBeanRu.setCountryName(getString(R.string.ru));
        countryBeanList.add(countryBeanRu);

        CountryBean countryBeanEs = new CountryBean();
        countryBeanEs.setCountryIcon(R.mipmap.es);
        countryBeanEs.setCountryName(getString(R.string.es));
        countryBeanList.add(countryBeanEs);

        CountryBean countryBeanMx = new CountryBean();
        // This entry uses the me resources for both its icon and its name.
        countryBeanMx.setCountryIcon(R.mipmap.me);
        countryBeanMx.setCountryName(getString(R.string.me));
        countryBeanList.add(countryBeanMx);

        CountryBean countryBeanId = new CountryBean();
        countryBeanId.setCountryIcon(R.mipmap.id);
        countryBeanId.setCountryName(getString(R.string.id));
        countryBeanList.add(countryBeanId);

        CountryBean countryBeanNl = new CountryBean();
        countryBeanNl.setCountryIcon(R.mipmap.nl);
        countryBeanNl.setCountryName(getString(R.string.nl));
        countryBeanList.add(countryBeanNl);

        CountryBean countryBeanCh = new CountryBean();
        countryBeanCh.setCountryIcon(R.mipmap.ch);
        countryBeanCh.setCountryName(getString(R.string.ch));
        countryBeanList.add(countryBeanCh);

        CountryBean countryBeanSa = new CountryBean();
        countryBeanSa.setCountryIcon(R.mipmap.sa);
        countryBeanSa.setCountryName(getString(R.string.sa));
        countryBeanList.add(countryBeanSa);

        CountryBean countryBeanTr = new CountryBean();
        countryBeanTr.setCountryIcon(R.mipmap.tr);
        countryBeanTr.setCountryName(getString(R.string.tr));
        countryBeanList.add(countryBeanTr);


        // The adapter is created only after all 20 entries are added, so the first layout shows
        // the full list.
        CountryListAapter countryListAapter = new CountryListAapter();
        countryListAapter.setNewData(countryBeanList);
        rv_select_country.setAdapter(countryListAapter);
        countryListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String countryName = countryBeanList.get(position).getCountryName();

                Intent intent = new Intent();
                // The returned value is the localized name, so the same country comes back as
                // different text under different app languages.
                intent.putExtra("result", countryName);
                setResult(RESULT_OK, intent);
                // Leaving without a tap returns no choice, and standard Android reports that as
                // RESULT_CANCELED.
                finish();

            }
        });

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Uses the activity's own inflater rather than the parameter, and initView depends on
        // binding being set here.
        binding = ActivitySelectCountryBinding.inflate(getLayoutInflater());
        return binding;
    }

}
