/*
 * Loads a share profile from SQB_GET_CMS_INFO and shows its logo, title, link and code. The user
 * can then copy the link or the code, open the link in the in-app web page, or share it. loadData
 * fills the info, name, link and orderNum fields from one response, and each click handler reads
 * those fields and does nothing useful until they are set. Custom builds share straight to the
 * system share sheet. Other builds show a bottom menu whose three icons call shareToWxWithImg with
 * flag 0, 1 or -1, and for 0 and 1 the share image is fetched and decoded by Fresco before
 * SharedManager.shareToWx is called.
 */
package com.lorridor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.listener.OnWechatListener;
import com.lorridor.network.NetworkApi;
import com.lorridor.network.bean.CmsResp;
import com.lorridor.network.callback.NetworkCallback;
import com.lorridor.network.connection.HttpConnection;
import com.lorridor.utils.FrescoUtils;
import com.lorridor.utils.Logger;
import com.lorridor.utils.SharedManager;
import com.lorridor.utils.UIHelper;

import java.net.URLEncoder;

public class OrderNumActivity extends BaseActivity implements OnWechatListener {

    @BindView(R.id.tv_cms_link)
    TextView tvCmsLink;
    @BindView(R.id.tv_cms_name)
    TextView tvCmsName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.cms_logo)
    SimpleDraweeView ivCmsLogo;
    @BindView(R.id.ll_cms)
    LinearLayout llCms;

    /**
     * Whole response kept for shareToWxWithImg. It stays null until a successful load that carries
     * a share config.
     */
    private CmsResp info;
    /**
     * link, orderNum and name mirror the response's url, code and share title. They stay null if
     * the load fails, which is what the click guards check for.
     */
    private String link;
    private String orderNum;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTextTitle("个人商城/省钱口令");
        loadData();
    }

    private void loadData() {
        // Progress is hidden on every exit of the callback below: the early return, success and
        // failure.
        showProgress();
        HttpConnection.getInstance().sendReq(NetworkApi.SQB_GET_CMS_INFO, CmsResp.class, new
                NetworkCallback() {
            @Override
            public void onResponse(boolean isOk, Object msgOrBean) {
                if (isOk) {
                    // The panel becomes visible on any successful reply, before the body is
                    // checked, so a null body leaves it shown with empty fields.
                    llCms.setVisibility(View.VISIBLE);
                    CmsResp resp = (CmsResp) msgOrBean;
                    if (resp == null || resp.getShareConfig() == null) {
                        hideProgress();
                        return;
                    }
                    info = resp;
                    name = resp.getShareConfig().getTitle();
                    link = resp.getUrl();
                    orderNum = resp.getCode();
                    FrescoUtils.loadSimpleDraweeView(resp.getShareConfig().getImg(),
                            ivCmsLogo);
                    tvCmsLink.setText(link);
                    tvCmsName.setText(name);
                    tvOrderNum.setText(orderNum);
                } else {
                    llCms.setVisibility(View.GONE);
                    // On failure msgOrBean is shown to the user as text.
                    showToast(msgOrBean.toString());
                }
                hideProgress();
            }
        });
    }

    @OnClick({R.id.tv_copy_link, R.id.tv_share_cms, R.id.tv_goto_cms, R.id.tv_copy_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_link:
                if (!TextUtils.isEmpty(link)) {
                    // Nothing is copied until the load has set the link.
                    copyContent(link);
                }
                break;
            case R.id.tv_share_cms:
                // Custom builds skip the WeChat menu and go straight to the system share sheet
                // with the name and link on separate lines, once the link has loaded.
                if (XsjApp.getInstance().isCustomApp()) {
                    if (TextUtils.isEmpty(link)) {
                        return;
                    }
                    Intent textIntent = new Intent(Intent.ACTION_SEND);
                    textIntent.setType("text/plain");
                    textIntent.putExtra(Intent.EXTRA_TEXT, name + "\n" + link);
                    startActivity(Intent.createChooser(textIntent, getString(R.string.app_name)));
                    return;
                }
                // Other builds open the three-option share menu.
                showBottomDialog();
                break;
            case R.id.tv_goto_cms:
                if (!TextUtils.isEmpty(link)) {
                    // The link and title are encoded so their own query characters are not read as
                    // part of the outer deep link.
                    UIHelper.startActivity(getBaseContext(), "xsj://normal_web?url="
                            + URLEncoder.encode(link) + "&title="
                            + URLEncoder.encode(String.valueOf(name)));
                }
                break;
            case R.id.tv_copy_order:
                if (!TextUtils.isEmpty(orderNum)) {
                    copyContent(orderNum);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void shareToWxWithImg(final int wxFlag) {
        // Sharing does nothing until loadData has stored a response with a share config.
        if (info == null || info.getShareConfig() == null) {
            return;
        }

        // A negative flag, from the iv_more icon, sends only the URL through the system chooser,
        // without the title that the custom-build path adds.
        if (wxFlag < 0) {
            Intent textIntent = new Intent(Intent.ACTION_SEND);
            textIntent.setType("text/plain");
            textIntent.putExtra(Intent.EXTRA_TEXT, info.getUrl());
            startActivity(Intent.createChooser(textIntent, getString(R.string.app_name)));
            return;
        }

        // The values are copied into finals so the asynchronous image callbacks can capture them.
        final String img = info.getShareConfig().getImg();
        final String title = info.getShareConfig().getTitle();
        final String url = info.getUrl();
        final String desc = info.getShareConfig().getDesc();

        if (!TextUtils.isEmpty(info.getShareConfig().getImg())) {
            // The image is decoded at about 150 by 150 pixels. FULL_FETCH lets the pipeline go to
            // the network when the image is not cached.
            ImageRequest imageRequest =
                    ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(img))
                            .setAutoRotateEnabled(true)
                            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                            .setResizeOptions(new ResizeOptions(150, 150))
                            .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            final DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline
                    .fetchDecodedImage(imageRequest, getBaseContext());

            // Both outcomes still share, and on failure the message goes out without a thumbnail.
            // With CallerThreadExecutor, these callbacks run on whichever thread delivers the
            // result.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {

                    try {
                        // The bitmap is used inside the callback, and the data source is closed
                        // only afterwards in finally, because closing it releases the decoded
                        // image.
                        SharedManager.shareToWx(OrderNumActivity.this, wxFlag, title, desc, url,
                                img, bitmap, OrderNumActivity.this);
                    } catch (Throwable t) {
                        // Any throwable from sharing is logged so it cannot escape the image
                        // callback.
                        Logger.p(t);
                    } finally {
                        dataSource.close();
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>>
                                                  dataSource) {
                    try {
                        SharedManager.shareToWx(OrderNumActivity.this, wxFlag, title, desc, url,
                                img, null, OrderNumActivity.this);
                    } catch (Throwable t) {
                        Logger.p(t);
                    } finally {
                        dataSource.close();
                    }
                }
            }, CallerThreadExecutor.getInstance());
        } else {
            // With no image URL, the share goes out at once without a thumbnail.
            try {
                SharedManager.shareToWx(OrderNumActivity.this, wxFlag, title, desc, url, img,
                        null, OrderNumActivity.this);
            } catch (Throwable t) {
                Logger.p(t);
            }
        }
    }


    private void showBottomDialog() {
        // A bottom sheet that spans the full screen width, is anchored to the bottom edge and uses
        // the BottomDialog_Animation window animation.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_cms_share_menu, null);
        bottomDialog.setContentView(contentView);
        ImageView ivWechat = contentView.findViewById(R.id.iv_wechat);
        ImageView ivWechatQuan = contentView.findViewById(R.id.iv_wechat_quan);
        ImageView ivMore = contentView.findViewById(R.id.iv_more);
        // Each icon starts its share and then closes the sheet: 0 for iv_wechat, 1 for
        // iv_wechat_quan and -1 for iv_more.
        ivWechat.setOnClickListener(v -> {
            shareToWxWithImg(0);
            bottomDialog.dismiss();
        });
        ivWechatQuan.setOnClickListener(v -> {
            shareToWxWithImg(1);
            bottomDialog.dismiss();
        });

        ivMore.setOnClickListener(v -> {
            shareToWxWithImg(-1);
            bottomDialog.dismiss();
        });
        // Layout params exist only once setContentView has attached the view, so they are read
        // after that call and widened to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_num;
    }

    @Override
    protected BackButtonStyle getBackButton() {
        return BackButtonStyle.DARK;
    }

    @Override
    public void callback(boolean result) {

    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
