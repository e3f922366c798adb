/*
 * Loads one item by the itemId query parameter of the launching intent and fills the page from the
 * reply. onCreate binds the views, sets the join tip from a stored flag and calls loadData.
 * loadData shows progress and sends the request. Its callback either hides llEmpty and passes the
 * bean to showItem, or shows llEmpty and a toast. showItem keeps the reply in item for onClick's
 * coupon, buy, share and copy branches. onDestroy unbinds the views, and the callback looks at
 * that before it touches them.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.network.NetworkApi;
import com.lorridor.network.bean.ItemDetailResp;
import com.lorridor.network.callback.NetworkCallback;
import com.lorridor.network.connection.HttpConnection;
import com.lorridor.ui.widget.ItemDetailScrollView;
import com.lorridor.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Opened by xsj://item_detail?itemId=<id>. Shows one item with its coupon, shop, tkl and detail
 * images. Its views are bound by the committed ItemDetailActivity_ViewBinding, so the fields carry
 * no annotations.
 */
public class ItemDetailActivity extends BaseActivity {

    RecyclerView recyclerView;
    TextView tvShowDetail;
    TextView tvDec03;
    TextView tvDec02;
    TextView tvDec01;
    ImageView icStatus03;
    ImageView icStatus02;
    ImageView icStatus01;
    SimpleDraweeView sdvShopRank;
    TextView tvShopName;
    TextView tvRom;
    LinearLayout llRom;
    LinearLayout llShopScore;
    TextView tvLimitDate;
    TextView tvCouponPrice;
    TextView tvGetCoupon;
    TextView tvMonthSale;
    TextView tvOriginPrice;
    TextView tvPrice;
    TextView tvScore;
    TextView tvRecommend;
    TextView tvTitle;
    TextView tvCopyTkl;
    TextView tvJumpBuy;
    InfiniteIndicatorLayout banner;
    ViewStub vsCoupon;
    LinearLayout sliderBanner;
    LinearLayout llEmpty;
    LinearLayout llShad;
    LinearLayout llShare;
    SimpleDraweeView sdvFlag;
    SimpleDraweeView sdvFlag1;
    LinearLayout llFloatView;
    TextView tvFloatStr;
    SimpleDraweeView sdvFloatImg;
    LinearLayout llImages;
    RelativeLayout rlCouponView;
    ImageView ivShare;
    TextView tvShare;
    TextView tvAlonePrice;
    TextView tvPinPrice;
    TextView tvOriginName;
    ItemDetailScrollView scrollView;
    RelativeLayout rlTopbar;
    ImageView ivBack;
    LinearLayout llMenu;
    LinearLayout llBody;
    LinearLayout llDetailInfo;
    TextView tvBody;
    View botBody;
    TextView tvDetail;
    View botDetail;
    LinearLayout llShadBg;
    LinearLayout llTipJoin;
    ImageView ivTipClose;
    TextView tvJoinMoney;
    TextView tvJumpJoin;

    private Unbinder unbinder;
    private String itemId;
    /**
     * Null until the reply arrives; the item's clicks do nothing before that.
     */
    private ItemDetailResp item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after super.onCreate, because BaseActivity sets the content view
        // there; bound any earlier, it would find no views, and llTipJoin on the next line would
        // be missing.
        unbinder = ButterKnife.bind(this);
        // Once the user has closed the tip it stays hidden, because onClick's iv_tip_close branch
        // stores that flag on XsjApp.
        llTipJoin.setVisibility(XsjApp.getInstance().isCloseDetailTip() ? View.GONE : View.VISIBLE);
        // Requires the intent to carry a data Uri; if the link has no itemId the query gives null,
        // and that null is put into the request params as is.
        itemId = getIntent().getData().getQueryParameter("itemId");
        loadData();
    }

    private void loadData() {
        // BaseActivity creates the dialog on the first call and shows the same one again on each
        // retry from tv_again.
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("itemId", itemId);
        // Asks the network layer to parse the reply into ItemDetailResp; per NetworkCallback it
        // arrives on the main thread, so the callback may set views directly.
        HttpConnection.getInstance().sendReq(NetworkApi.GET_ITEM_DETAIL_INFO_V2, params,
                ItemDetailResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isOk, Object msgOrBean) {
                // A reply arriving after onDestroy finds the views unbound.
                if (llEmpty == null) {
                    return;
                }
                // Progress is hidden on both outcomes, before the branch.
                hideProgress();
                if (isOk) {
                    llEmpty.setVisibility(View.GONE);
                    // On success msgOrBean is the ItemDetailResp class requested above, so the
                    // cast holds.
                    showItem((ItemDetailResp) msgOrBean);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    // On failure msgOrBean is a message; onClick's tv_again branch calls loadData
                    // again.
                    showToast(msgOrBean.toString());
                }
            }
        });
    }

    private void showItem(ItemDetailResp resp) {
        item = resp;
        // setText skips empty values, so a field the reply leaves empty keeps its earlier text; a
        // price of "29.9" shows as ¥29.9.
        setText(tvTitle, "", resp.getTitle());
        setText(tvPrice, "¥", resp.getPrice());
        setText(tvOriginPrice, "¥", resp.getOriginPrice());
        setText(tvCouponPrice, "¥", resp.getCouponPrice());
        // The validity line is written only when both dates are present, joined by 至 after the
        // 使用期限： label.
        if (!TextUtils.isEmpty(resp.getCouponStartTime())
                && !TextUtils.isEmpty(resp.getCouponEndTime())) {
            tvLimitDate.setText("使用期限：" + resp.getCouponStartTime() + " 至 "
                    + resp.getCouponEndTime());
        }
        // monthSales is an int, so this line is always written: 0 when the reply lacks it, and
        // 1200 shows as 月销 1200.
        tvMonthSale.setText("月销 " + resp.getMonthSales());
        setText(tvShopName, "", resp.getShopName());
        setText(tvCopyTkl, "", resp.getTkl());
        // Clearing first stops a retry from adding a second set of images under the first.
        llImages.removeAllViews();
        if (resp.getDetailImages() != null) {
            for (String url : resp.getDetailImages()) {
                SimpleDraweeView image = new SimpleDraweeView(this);
                // With MATCH_PARENT width and aspect ratio 1, the drawee takes its height from its
                // width, so each image is a square as wide as llImages.
                image.setAspectRatio(1f);
                llImages.addView(image, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                FrescoUtils.loadSimpleDraweeView(url, image);
            }
        }
    }

    /**
     * Writes prefix + value only for a non-empty value; null or "" leaves the view as it was
     * rather than showing a bare prefix such as ¥.
     */
    private void setText(TextView view, String prefix, String value) {
        if (!TextUtils.isEmpty(value)) {
            view.setText(prefix + value);
        }
    }

    /**
     * Branches that read item check it for null first; iv_back, iv_tip_close, tv_show_detail,
     * tv_jump_join and tv_again work before any reply.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_tip_close:
                llTipJoin.setVisibility(View.GONE);
                // Storing the flag on XsjApp keeps the tip hidden when later item pages run
                // onCreate.
                XsjApp.getInstance().setCloseDetailTip(true);
                break;
            case R.id.tv_show_detail:
                // Only reveals llImages; showItem already filled it with the detail images.
                llImages.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_get_coupon:
                if (item != null && !TextUtils.isEmpty(item.getCouponUrl())) {
                    UIHelper.startCouponActivity(this, item.getCouponUrl(), null);
                }
                break;
            case R.id.ll_jump_buy:
                if (item != null && !TextUtils.isEmpty(item.getBuyUrl())) {
                    UIHelper.startActivity(this, item.getBuyUrl());
                }
                break;
            // Both share controls build the same plain-text intent from the title and buy link, on
            // two lines.
            case R.id.ll_share:
            case R.id.iv_share:
                if (item != null) {
                    Intent textIntent = new Intent(Intent.ACTION_SEND);
                    textIntent.setType("text/plain");
                    // String concatenation writes a null title or buyUrl as the text null.
                    textIntent.putExtra(Intent.EXTRA_TEXT, item.getTitle() + "\n" + item.getBuyUrl());
                    startActivity(Intent.createChooser(textIntent, getString(R.string.app_name)));
                }
                break;
            case R.id.ll_copy_tkl:
                if (item != null && !TextUtils.isEmpty(item.getTkl())) {
                    // copyContent marks the write as the app's own before it puts the text on the
                    // clipboard.
                    copyContent(item.getTkl());
                }
                break;
            case R.id.tv_jump_join:
                UIHelper.jumpToWebView(this, UIHelper.INVITED_URL, "");
                break;
            case R.id.tv_again:
                // The retry reuses the itemId that onCreate read.
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, the bound views are released; loadData's callback checks llEmpty for
        // this.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_item_detail;
    }

    @Override
    public boolean hasToolbar() {
        // With no title bar, BaseActivity sets activity_item_detail directly as the content view,
        // so setTextTitle has no title to change.
        return false;
    }
}
