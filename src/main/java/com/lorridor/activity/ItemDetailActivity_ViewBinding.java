/*
 * Binds the views of an item detail layout to fields of an ItemDetailActivity, routes taps on ten
 * of them to its onClick, and undoes all of this on unbind. The constructor looks up each id under
 * the given source view, casts it to the field's type and stores it on the target. The ten
 * clickable views are also kept in private fields here so their listeners can be removed later.
 * unbind must be called once after construction: it clears the target's fields, detaches those
 * listeners and drops the target, so a second call fails.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.ui.widget.ItemDetailScrollView;

/**
 * Generic over T so a subclass of ItemDetailActivity can reuse these bindings. Every field written
 * here is accessed from another class in the same package, so none of those target fields can be
 * private.
 */
public class ItemDetailActivity_ViewBinding<T extends ItemDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  protected T target;

  /**
   * This and the nine View fields below it hold the clicked views only so unbind can remove their
   * listeners. Three of them (llJumpBuyView, tvAgainView, llCopyTklView) have no matching field on
   * the target.
   */
  private View tvShowDetailView;

  private View tvGetCouponView;

  private View llShareView;

  private View ivShareView;

  private View ivBackView;

  private View ivTipCloseView;

  private View tvJumpJoinView;

  private View llJumpBuyView;

  private View tvAgainView;

  private View llCopyTklView;

  /**
   * Must run on the main thread, as the annotation states. Every lookup is required, so a layout
   * missing any of these ids, or holding one with a different class, makes the constructor throw
   * and leaves binding unfinished.
   */
  @UiThread
  public ItemDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup can be cast into a target
    // field, saved for unbind and given a listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View and then cast, so a missing id produces an error that names
    // both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_show_detail, "field 'tvShowDetail' and method 'onClick'");
    target.tvShowDetail = Utils.castView(view, R.id.tv_show_detail, "field 'tvShowDetail'", TextView.class);
    tvShowDetailView = view;
    // The listener captures the final target parameter rather than reading this.target, so it
    // keeps calling the activity, and keeps it reachable, until unbind detaches it. Debouncing
    // drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDec03 = Utils.findRequiredViewAsType(source, R.id.tv_dec_03, "field 'tvDec03'", TextView.class);
    target.tvDec02 = Utils.findRequiredViewAsType(source, R.id.tv_dec_02, "field 'tvDec02'", TextView.class);
    target.tvDec01 = Utils.findRequiredViewAsType(source, R.id.tv_dec_01, "field 'tvDec01'", TextView.class);
    target.icStatus03 = Utils.findRequiredViewAsType(source, R.id.ic_status_03, "field 'icStatus03'", ImageView.class);
    target.icStatus02 = Utils.findRequiredViewAsType(source, R.id.ic_status_02, "field 'icStatus02'", ImageView.class);
    target.icStatus01 = Utils.findRequiredViewAsType(source, R.id.ic_status_01, "field 'icStatus01'", ImageView.class);
    target.sdvShopRank = Utils.findRequiredViewAsType(source, R.id.sdv_shop_rank, "field 'sdvShopRank'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvRom = Utils.findRequiredViewAsType(source, R.id.tv_rom, "field 'tvRom'", TextView.class);
    target.llRom = Utils.findRequiredViewAsType(source, R.id.ll_rom, "field 'llRom'", LinearLayout.class);
    target.llShopScore = Utils.findRequiredViewAsType(source, R.id.ll_shop_score, "field 'llShopScore'", LinearLayout.class);
    target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tvLimitDate'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    // Same pattern as tv_show_detail. Every clickable view forwards to the single target.onClick,
    // which has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_get_coupon, "field 'tvGetCoupon' and method 'onClick'");
    target.tvGetCoupon = Utils.castView(view, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    tvGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_month_Sales, "field 'tvMonthSale'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCopyTkl = Utils.findRequiredViewAsType(source, R.id.tv_copy_tkl, "field 'tvCopyTkl'", TextView.class);
    target.tvJumpBuy = Utils.findRequiredViewAsType(source, R.id.tv_jump_buy, "field 'tvJumpBuy'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.infinite_banner, "field 'banner'", InfiniteIndicatorLayout.class);
    // Stored as the ViewStub itself. Once the stub is inflated it leaves the view hierarchy, so
    // this field no longer points at content shown on screen.
    target.vsCoupon = Utils.findRequiredViewAsType(source, R.id.vs_coupon, "field 'vsCoupon'", ViewStub.class);
    target.sliderBanner = Utils.findRequiredViewAsType(source, R.id.slider_banner, "field 'sliderBanner'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llShad = Utils.findRequiredViewAsType(source, R.id.ll_shad, "field 'llShad'", LinearLayout.class);
    // Clicks on both ll_share and iv_share reach the same onClick. The tv_do_share text bound just
    // below gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sdvFlag = Utils.findRequiredViewAsType(source, R.id.sdv_flag1, "field 'sdvFlag'", SimpleDraweeView.class);
    target.sdvFlag1 = Utils.findRequiredViewAsType(source, R.id.sdv_flag2, "field 'sdvFlag1'", SimpleDraweeView.class);
    target.llFloatView = Utils.findRequiredViewAsType(source, R.id.ll_float_view, "field 'llFloatView'", LinearLayout.class);
    target.tvFloatStr = Utils.findRequiredViewAsType(source, R.id.tv_float_str, "field 'tvFloatStr'", TextView.class);
    target.sdvFloatImg = Utils.findRequiredViewAsType(source, R.id.sdv_float_img, "field 'sdvFloatImg'", SimpleDraweeView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_image, "field 'llImages'", LinearLayout.class);
    target.rlCouponView = Utils.findRequiredViewAsType(source, R.id.rl_coupon_view, "field 'rlCouponView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_do_share, "field 'tvShare'", TextView.class);
    target.tvAlonePrice = Utils.findRequiredViewAsType(source, R.id.tv_alone_price, "field 'tvAlonePrice'", TextView.class);
    target.tvPinPrice = Utils.findRequiredViewAsType(source, R.id.tv_pin_price, "field 'tvPinPrice'", TextView.class);
    target.tvOriginName = Utils.findRequiredViewAsType(source, R.id.origin_name, "field 'tvOriginName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ItemDetailScrollView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.llDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetailInfo'", LinearLayout.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    // Bound without a type check, so any View subclass with this id satisfies the field. The same
    // applies to botDetail.
    target.botBody = Utils.findRequiredView(source, R.id.bot_body, "field 'botBody'");
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.botDetail = Utils.findRequiredView(source, R.id.bot_detail, "field 'botDetail'");
    target.llShadBg = Utils.findRequiredViewAsType(source, R.id.ll_shad_bg, "field 'llShadBg'", LinearLayout.class);
    target.llTipJoin = Utils.findRequiredViewAsType(source, R.id.ll_tip_join, "field 'llTipJoin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_close, "field 'ivTipClose' and method 'onClick'");
    target.ivTipClose = Utils.castView(view, R.id.iv_tip_close, "field 'ivTipClose'", ImageView.class);
    ivTipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJoinMoney = Utils.findRequiredViewAsType(source, R.id.tv_join_money, "field 'tvJoinMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_join, "field 'tvJumpJoin' and method 'onClick'");
    target.tvJumpJoin = Utils.castView(view, R.id.tv_jump_join, "field 'tvJumpJoin'", TextView.class);
    tvJumpJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three clickable ids get only a listener and no target field, so the error message
    // names just the method. Taps on the ll_jump_buy container reach onClick, while tv_jump_buy
    // above is bound only as a field.
    view = Utils.findRequiredView(source, R.id.ll_jump_buy, "method 'onClick'");
    llJumpBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener attached. If any lookup before this one throws, none of the later views is
    // wired, and this binding object is never returned to be unbound.
    view = Utils.findRequiredView(source, R.id.ll_copy_tkl, "method 'onClick'");
    llCopyTklView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so the caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields the constructor set are cleared. The three listener-only views have no target
    // field to null.
    target.recyclerView = null;
    target.tvShowDetail = null;
    target.tvDec03 = null;
    target.tvDec02 = null;
    target.tvDec01 = null;
    target.icStatus03 = null;
    target.icStatus02 = null;
    target.icStatus01 = null;
    target.sdvShopRank = null;
    target.tvShopName = null;
    target.tvRom = null;
    target.llRom = null;
    target.llShopScore = null;
    target.tvLimitDate = null;
    target.tvCouponPrice = null;
    target.tvGetCoupon = null;
    target.tvMonthSale = null;
    target.tvOriginPrice = null;
    target.tvPrice = null;
    target.tvScore = null;
    target.tvRecommend = null;
    target.tvTitle = null;
    target.tvCopyTkl = null;
    target.tvJumpBuy = null;
    target.banner = null;
    target.vsCoupon = null;
    target.sliderBanner = null;
    target.llEmpty = null;
    target.llShad = null;
    target.llShare = null;
    target.sdvFlag = null;
    target.sdvFlag1 = null;
    target.llFloatView = null;
    target.tvFloatStr = null;
    target.sdvFloatImg = null;
    target.llImages = null;
    target.rlCouponView = null;
    target.ivShare = null;
    target.tvShare = null;
    target.tvAlonePrice = null;
    target.tvPinPrice = null;
    target.tvOriginName = null;
    target.scrollView = null;
    target.rlTopbar = null;
    target.ivBack = null;
    target.llMenu = null;
    target.llBody = null;
    target.llDetailInfo = null;
    target.tvBody = null;
    target.botBody = null;
    target.tvDetail = null;
    target.botDetail = null;
    target.llShadBg = null;
    target.llTipJoin = null;
    target.ivTipClose = null;
    target.tvJoinMoney = null;
    target.tvJumpJoin = null;

    // Removing each listener breaks the link from the view to the captured target. Without this, a
    // tap on a view that is still on screen would call onClick on an activity whose fields are now
    // null.
    tvShowDetailView.setOnClickListener(null);
    tvShowDetailView = null;
    tvGetCouponView.setOnClickListener(null);
    tvGetCouponView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTipCloseView.setOnClickListener(null);
    ivTipCloseView = null;
    tvJumpJoinView.setOnClickListener(null);
    tvJumpJoinView = null;
    llJumpBuyView.setOnClickListener(null);
    llJumpBuyView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    llCopyTklView.setOnClickListener(null);
    llCopyTklView = null;

    // Cleared last, after every use of the local copy, so the guard above trips on any later call.
    this.target = null;
  }
}
