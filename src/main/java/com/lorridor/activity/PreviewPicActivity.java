/*
 * Shows a full-screen pager of images whose URLs arrive in the pic_array extra, starting at the
 * position extra. A counter shows the current page, and a checkbox shows whether the visible
 * image's URL is in check_array. initView inflates every page view and starts its image load up
 * front. PicAdapter then only attaches and detaches those same views as the pager asks.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class PreviewPicActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_total_pic)
    TextView tvTotal;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    private ArrayList<String> picList;
    /**
     * Starting page. getInt yields 0 when the position extra is absent.
     */
    private int pos = 0;
    private List<View> viewList;
    private PicAdapter adapter;
    private int total;
    private String currentItem;
    private ArrayList<String> checkedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // With no extras, or with a missing or empty picture list, the pager stays empty and only
        // the back button works.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        picList = getIntent().getExtras().getStringArrayList("pic_array");
        checkedList = getIntent().getExtras().getStringArrayList("check_array");
        pos = getIntent().getExtras().getInt("position");
        if (picList != null && picList.size() > 0) {
            initView();
        }
    }

    private void initView() {
        total = picList.size();
        // The counter starts at 1. Each page change rewrites it as the index plus one, so index 2
        // of 5 shows 3/5.
        tvTotal.setText("1/" + total);
        viewList = new ArrayList<>();
        // One view per URL, in list order, so viewList indices match picList indices.
        for (String picUrl : picList) {
            View view = inflateView(R.layout.view_pic);
            SimpleDraweeView sdv = view.findViewById(R.id.sdv_pic);
            FrescoUtils.loadSimpleDraweeView(picUrl, sdv);
            viewList.add(view);
        }
        adapter = new PicAdapter();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvTotal.setText(position + 1 + "/" + total);
                // The checkbox follows the page: it is ticked when that URL is in check_array.
                if (checkedList.contains(picList.get(position))) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapter);
        // The checkbox is set for the starting page directly, rather than through the page
        // listener.
        checkBox.setChecked(checkedList.contains(picList.get(pos)));
        viewPager.setCurrentItem(pos);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview_pic;
    }

    private class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so comparing by identity matches a
            // page to its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            currentItem = picList.get(position);
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Views are only detached, not discarded, because viewList keeps them for when the
            // page comes back.
            container.removeView(viewList.get(position));
        }


    }
}
