package com.lorridor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.network.NetworkApi;
import com.lorridor.network.bean.ActiveResp;
import com.lorridor.network.callback.NetworkCallback;
import com.lorridor.network.connection.HttpConnection;
import com.lorridor.ui.widget.TipDialog;
import com.lorridor.utils.Logger;
import com.lorridor.utils.SharedPreferencesUtils;
import com.lorridor.utils.UIHelper;

public class MineInfoActivity extends BaseActivity {

    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_taobao_login)
    TextView tvTaobaoLogin;
    @BindView(R.id.ll_taobao_auth)
    LinearLayout llTaobaoAuth;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;

    /**
     * Code shown on the order row. initView first sets it from preferences, and the server
     * response then overwrites it. While it is empty or null the row stays hidden and a tap on it
     * does nothing.
     */
    private String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate and before initView, which reads the bound fields.
        ButterKnife.bind(this);
        setTextTitle("我的");
        initView();
    }

    /**
     * Every id in the annotation is routed here. tv_order_tb and tv_cart have no bound field and
     * serve only as click targets.
     */
    @OnClick({R.id.tv_order, R.id.ll_score, R.id.ll_taobao_auth, R.id
            .tv_order_tb, R.id.tv_cart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order:
                // The code travels to the next screen in the order_num extra. With no code the tap
                // is ignored.
                if (!TextUtils.isEmpty(orderCode)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_num", orderCode);
                    UIHelper.startActivity(getBaseContext(), "xsj://order_num", bundle);
                }
                break;
            case R.id.ll_score:
                UIHelper.startActivity(getBaseContext(), "xsj://sqb_integral");
                break;
            case R.id.ll_taobao_auth:
                dealTaobaoAuthClick();
                break;
            case R.id.tv_order_tb:
                UIHelper.startActivity(getBaseContext(), "xsj://shop_order");
                break;
            case R.id.tv_cart:
                UIHelper.startActivity(getBaseContext(), "xsj://shop_cart");
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The score row shows only if the server later reports scoreStatus 1.
        llScore.setVisibility(View.GONE);
        // A cached code makes the order row visible before any network reply arrives.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString("mine_code", ""))) {
            orderCode = SharedPreferencesUtils.getString("mine_code", "");
            tvOrder.setVisibility(View.VISIBLE);
        }
        // Only a logged-in app user queries the server. Otherwise the cached state stays as it is.
        if (XsjApp.getInstance().isLogin()) {
            HttpConnection.getInstance().sendReq(NetworkApi.GET_APP_INFO_SQB, ActiveResp.class,
                    new NetworkCallback() {
                        @Override
                        public void onResponse(boolean isOk, Object msgOrBean) {
                            if (isOk) {
                                ActiveResp resp = (ActiveResp) msgOrBean;
                                // A null body or an appId of 0 ends here, leaving the cached order
                                // code and the hidden score row untouched.
                                if (resp == null || resp.getAppId() == 0) {
                                    return;
                                }
                                if (resp.getScoreStatus() == 1) {
                                    llScore.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(resp.getScore())) {
                                        // The score arrives as text and is truncated toward zero
                                        // for display: "12.8" shows 12 and "-0.5" shows 0. An
                                        // empty value shows 0.
                                        double scores = Double.parseDouble(resp.getScore());
                                        tvScore.setText((int) scores + "");
                                    } else {
                                        tvScore.setText("0");
                                    }
                                }
                                // The server code replaces the cached one unconditionally, so an
                                // empty code here hides the row even when preferences held one.
                                orderCode = resp.getCode();
                                if (!TextUtils.isEmpty(orderCode)) {
                                    tvOrder.setVisibility(View.VISIBLE);
                                } else {
                                    tvOrder.setVisibility(View.GONE);
                                }

                            } else {
                                // On failure msgOrBean carries the message, which is logged
                                // through toString.
                                Logger.error(msgOrBean.toString());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecking on every resume refreshes the labels after returning from another screen or
        // from the login page.
        checkTaoBaoAuth();
    }


    private void checkTaoBaoAuth() {
        // The authorised texts need both a session object and isLogin. If either is missing, the
        // unauthorised texts are shown.
        if (AlibcLogin.getInstance().getSession() != null && AlibcLogin.getInstance().isLogin()) {
            tvTaobaoLogin.setText(R.string.taobao_authed_tip);
            tvAuthStatus.setText(R.string.taobao_logout);
        } else {
            tvAuthStatus.setText(R.string.taobao_no_auth);
            tvTaobaoLogin.setText(R.string.taobao_auth_login_tip);
        }

    }

    private void dealTaobaoAuthClick() {
        // A live session gets a confirmation dialog before logging out. Any other state opens the
        // login page instead.
        if (AlibcLogin.getInstance().getSession() != null) {
            //已登录
            if (AlibcLogin.getInstance().isLogin()) {
                // The dialog is three quarters of the screen width wide and three quarters of that
                // tall, using integer division. A 1080-pixel-wide screen gives 1080/4*3 = 810 wide
                // by 810/4*3 = 606 tall.
                new TipDialog.Builder(MineInfoActivity.this, R.style.reportdialog,
                        getWindowManager().getDefaultDisplay().getWidth() / 4 * 3,
                        getWindowManager().getDefaultDisplay()
                                .getWidth() / 4 * 3 / 4 * 3).cancelable(true).setOnCancelListener(new DialogInterface
                        .OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }).tip(getString(R.string.taobao_auth_logout_tip))
                        .tipColor(getResources().getColor(R.color.text_color_1))
                        .leftText(getString(R.string.cancel)).leftTextColor(getResources()
                        .getColor(R.color.text_color_3))
                        .onClickLeftCallback(new TipDialog
                                .OnClickLeftCallback() {
                            @Override
                            public void callback(TipDialog dialog) {
                                dialog.dismiss();
                            }
                        }).rightText(getString(R.string.confirm)).rightTextColor(getResources()
                        .getColor(R.color.colorPrimary))
                        .onClickRightCallback(new TipDialog
                                .OnClickRightCallback() {
                            @Override
                            public void callback(TipDialog dialog) {
                                // Success and failure both redraw the labels through
                                // checkTaoBaoAuth, so they match whatever state the logout left.
                                AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                                    @Override
                                    public void onSuccess(int code) {
                                        MineInfoActivity.this.showToast(getString(R.string
                                                .logout_success));
                                        checkTaoBaoAuth();
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        MineInfoActivity.this.showToast(getString(R.string
                                                .taobao_logout_failure));
                                        checkTaoBaoAuth();
                                        Logger.error(getString(R.string.taobao_logout_failure) +
                                                ":" + msg);
                                    }
                                });
                                // The dialog closes as soon as logout is requested, without
                                // waiting for its callback.
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                MineInfoActivity.this.showTaobaoLogin();
            }

        } else {
            MineInfoActivity.this.showTaobaoLogin();
        }

    }

    private void showTaobaoLogin() {
        // The labels are refreshed after either outcome. On failure the message also goes to the
        // log as well as a toast.
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
                MineInfoActivity.this.showToast(getString(R.string.taobao_auth_success));
                checkTaoBaoAuth();
            }

            @Override
            public void onFailure(int code, String msg) {
                MineInfoActivity.this.showToast(getString(R.string.taobao_auth_failure));
                checkTaoBaoAuth();
                Logger.error("授权登陆失败：" + msg);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BackButtonStyle getBackButton() {
        return BackButtonStyle.DARK;
    }
}
