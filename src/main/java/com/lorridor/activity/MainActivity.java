package com.lorridor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.MainTab;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.utils.UIHelper;

/**
 * The launcher: a bar of the five MainTab tabs over the selected tab's page. A tab link
 * (xsj://index, cate, youxuan, income, me) opens it at that tab.
 */
public class MainActivity extends BaseActivity {

    private final TextView[] tabViews = new TextView[MainTab.values().length];
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvContent = findViewById(R.id.tv_tab_content);
        LinearLayout llTabs = findViewById(R.id.ll_tabs);
        for (final MainTab tab : MainTab.values()) {
            TextView tv = new TextView(this);
            tv.setText(tab.getTitleRes());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColorStateList(R.color.tab_text_selector));
            tv.setOnClickListener(v -> setCurrentTab(tab.getIdx(), null));
            llTabs.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabViews[tab.getIdx()] = tv;
        }
        Uri uri = getIntent().getData();
        MainTab tab = MainTab.INDEX;
        switch (uri == null || uri.getHost() == null ? "" : uri.getHost()) {
            case UIHelper.CATE:
                tab = MainTab.FIND;
                break;
            case UIHelper.YOUXUAN:
                tab = MainTab.YOUXUAN;
                break;
            case UIHelper.INCOME:
                tab = MainTab.INCOME;
                break;
            case UIHelper.MINE:
                tab = MainTab.MINE;
                break;
        }
        setCurrentTab(tab.getIdx(), uri);
    }

    /**
     * Selects the tab at idx; uri is the deep link that asked for it, or null.
     */
    public void setCurrentTab(int idx, Uri uri) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == idx);
        }
        tvContent.setText(tabViews[idx].getText());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }
}
