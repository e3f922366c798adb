package com.lorridor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorridor.MainTab;
import com.lorridor.XsjApp;
import com.lorridor.activity.MainActivity;
import com.lorridor.bean.Image;
import com.lorridor.bean.ShareInfo;
import com.lorridor.statistics.StatisticsUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class UIHelper {
    private static final String TAG = "UIHelper";
    public static final String INDEX = "index";
    public static final String YOUXUAN = "youxuan";
    public static final String CATE = "cate";
    public static final String INCOME = "income";
    public static final String MESSAGE = "message";
    public static final String MINE = "me";
    public static final String PUSH = "push";
    /**
     * Read once when the class loads, so a base URL changed later in XsjApp is not seen here.
     */
    public static final String WEB_BASE_URL = XsjApp.getInstance().getBaseUrl();
    public static final String UI_SCHEME = "xsj://";
    /**
     * 0x2001 is 8193; the theme reply screen's result comes back to the caller's onActivityResult
     * with this code.
     */
    public static final int THEME_REPLY_REQUEST_CODE = 0x2001;

    public static void jumpToChatDialog(Activity activity, String cid, String receiverId, String receiverName) {
        if (!XsjApp.getInstance().isLogin()) {
            jumpToLogin(activity);
        } else {
            String uri = UI_SCHEME + "chat_detail?receiverId=" + receiverId + "&receiverName=" + URLEncoder.encode(receiverName);
            if (!TextUtils.isEmpty(cid)) {
                uri += ("&cid=" + cid);
            }
            jumpByUri(activity, uri);
        }
    }

    /**
     * Starts for result with THEME_REPLY_REQUEST_CODE directly, outside the lastUri/lastJumpTime
     * throttle.
     */
    public static void jumpToThemeReply(Activity activity, String themeId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UI_SCHEME + "theme_reply?themeId=" + themeId));
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, THEME_REPLY_REQUEST_CODE);
    }

    /**
     * The url parameter is already percent-encoded, so it skips URLEncoder; jumpByUri then applies
     * its 500 ms guard.
     */
    public static void jumpToDownloadPage(Activity activity) {
        String uri = UI_SCHEME + "web?url=http%3a%2f%2fwww.shop.example%2fdownload";
        jumpByUri(activity, uri);
    }

    /**
     * Same pre-encoded pattern as the download page, with isShareHidden=1 added.
     */
    public static void jumpToWriterQAPage(Activity activity) {
        String uri = UI_SCHEME + "web?url=http%3a%2f%2fm.shop.example%2fh5%2findex%2fwriteqa&isShareHidden=1";
        jumpByUri(activity, uri);
    }

    public static void jumpToContributeQAPage(Activity activity) {
        String uri = UI_SCHEME + "web?url=http%3a%2f%2fm.shop.example%2fh5%2findex%2fcontributeqa&isShareHidden=1";
        jumpByUri(activity, uri);
    }

    /**
     * Opens simple_web rather than web; here the target is encoded at runtime, so ':' and '/'
     * become %3A and %2F.
     */
    public static void jumpToQA(Context context) {
        String uri = UI_SCHEME + "simple_web?url=" + URLEncoder.encode("http://m.shop.example/h5/index/qa");
        startActivity(context, uri);
    }

    /**
     * Context overload that opens sqb_login with no result; a caller whose argument is typed
     * Activity binds to jumpToLogin(Activity) instead, which opens login for result.
     */
    public static void jumpToLogin(Context context) {
        String uri = UI_SCHEME + "sqb_login";
        startActivity(context, uri);
    }

    public static void jumpToActivate(Context context) {
        String uri = UI_SCHEME + "sqb_input_code";
        startActivity(context, uri);
    }

    public static void jumpToAgreeMent(Activity activity) {
        String uri = UI_SCHEME + "simple_web?url=" + URLEncoder.encode("http://www.shop.example/h5/index/agreementSqb");
        startActivity(activity, uri);
    }

    public static void jumpToMessage(Context context) {
        String uri = UI_SCHEME + "message_index";
        startActivity(context, uri);
    }

    /**
     * Request code 4098 (0x1002) identifies this screen's result in the caller's onActivityResult.
     */
    public static void jumpToApplyFxk(Activity activity) {
        String uri = UI_SCHEME + "apply_pid";
        startActivityForResult(activity, 4098, uri, null);
    }

    /**
     * Shared throttle state: the last launched URI and the time of the last jump in milliseconds,
     * both reset by the MyHandler message.
     */
    private static long lastJumpTime = 0;
    private static String lastUri = "";

    /**
     * Skips the launch only when the same URI was launched less than 500 ms ago; a different URI
     * goes through at once. No FLAG_ACTIVITY_NEW_TASK is set, so the result returns to the calling
     * activity. Errors are printed and swallowed.
     */
    private static void startActivityForResult(Activity activity, int reqCode, String uri, Bundle bundle) {
        try {
            //阻止连续快速点击
            if (TextUtils.isEmpty(lastUri) || (!lastUri.equals(uri)) || (System.currentTimeMillis() - lastJumpTime) >= 500L) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.setPackage(activity.getPackageName());
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                activity.startActivityForResult(intent, reqCode);
                lastUri = uri;
                lastJumpTime = System.currentTimeMillis();
                // Queues the reset that clears lastUri and lastJumpTime after 500 ms.
                handler.sendEmptyMessageDelayed(0, 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null bundle becomes the intent's extras in startActivity(Context, String, Bundle).
     */
    public static void jumpToBindPage(Context context, Bundle b) {
        String uri = UI_SCHEME + "bind_mobile";
        startActivity(context, uri, b);
    }

    public static void jumpToBindZfbPage(Context context, Bundle b) {
        String uri = UI_SCHEME + "bind_zfb";
        startActivity(context, uri, b);
    }

    public static void jumpToDrawCashPage(Context context, Bundle b) {
        String uri = UI_SCHEME + "draw_cash";
        startActivity(context, uri, b);
    }

    public static void jumpToFeeInfo(Context context) {
        String uri = UI_SCHEME + "web?url=http%3a%2f%2fm.shop.example%2fh5%2findex%2fcommission&isShareHidden=1";
        startActivity(context, uri);
    }

    public static void jumpToDrawCashRule(Context context) {
        String uri = UI_SCHEME + "web?url=http%3a%2f%2fm.shop.example%2fh5%2findex%2fgetmoney&isShareHidden=1";
        startActivity(context, uri);
    }

    /**
     * Stricter guard than startActivity: any jump within 500 ms of the previous one is dropped,
     * whatever its URI. A tap at t=0 and a tap on a different page at t=300 open only the first.
     * Throwables, not only exceptions, are logged and swallowed.
     */
    public static void jumpByUri(Activity activity, String uri) {
        try {
            Logger.d(TAG, "uri:" + uri);
            //阻止连续快速点击
            if ((System.currentTimeMillis() - lastJumpTime) > 500L) {
                // parseUri may launch through startActivity, which also updates lastUri and
                // lastJumpTime; the time is then set again below.
                parseUri(activity, uri);
                lastJumpTime = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(0, 500L);
            } else {
                Logger.e(TAG, "click too quick.");
            }
        } catch (Throwable e) {
            Logger.p(e);
        }
    }

    /**
     * The server address is URL-encoded into the agent_web url parameter.
     */
    public static void jumpNewUserActivity(Context context) {
        startActivity(context, UI_SCHEME + "agent_web?url=" + URLEncoder.encode(XsjApp.getInstance().getBaseUrl() + "api/1/user/newUserActivity"));
    }

    /**
     * isShowNative picks between the native fx_team screen and the server page shown in agent_web;
     * the next three methods make the same choice.
     */
    public static void jumpFxH5(Context context) {
        if (XsjApp.getInstance().isShowNative()) {
            startActivity(context, UI_SCHEME + "fx_team");
        } else {
            startActivity(context, UI_SCHEME + "agent_web?url=" + URLEncoder.encode(XsjApp.getInstance().getBaseUrl() + "api/1/user/jumpAgentH5"));
        }
    }

    public static void jumpFxH5Overview(Context context, int index) {
        if (XsjApp.getInstance().isShowNative()) {
            // index reaches only the native screen; the web fallback does not carry it.
            startActivity(context, UI_SCHEME + "overview?index=" + index);
        } else {
            startActivity(context, UI_SCHEME + "agent_web?url=" + URLEncoder.encode(XsjApp.getInstance().getBaseUrl() + "api/1/user/overview"));
        }
    }

    public static void jumpFxCash(Context context, Bundle bundle) {
        if (XsjApp.getInstance().isShowNative()) {
            // The bundle reaches only the native screen; the web fallback starts without it.
            startActivity(context, UI_SCHEME + "cash_num",bundle);
        } else {
            startActivity(context, UI_SCHEME + "agent_web?url=" + URLEncoder.encode(XsjApp.getInstance().getBaseUrl() + "api/1/user/apply"));
        }
    }

    public static void jumpOrderDetail(Context context) {
        if (XsjApp.getInstance().isShowNative()) {
            startActivity(context, UI_SCHEME + "sqb_order");
        } else {
            startActivity(context, UI_SCHEME + "agent_web?url=" + URLEncoder.encode(XsjApp.getInstance().getBaseUrl() + "api/1/user/detailApply"));
        }
    }

    /**
     * Maps a server address to a screen by substring, checked in order, so a URL with both
     * jumpAgentH5 and overview goes to jumpFxH5. A URL matching none of the four does nothing. For
     * .../api/1/user/overview the overview screen opens with index 1.
     */
    public static void jumpToFx(Context context,String url){
        if(url.contains("jumpAgentH5")){
            jumpFxH5(context);
        }else if(url.contains("overview")){
            jumpFxH5Overview(context,1);
        }else if(url.contains("detailApply")){
            jumpOrderDetail(context);
        }else if(url.contains("apply") && !url.contains("detailApply")){
            jumpFxCash(context,null);
        }
    }

    private static void parseUri(Activity activity, String uri) {
        try {
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                Uri mUri = Uri.parse(uri);
                String host = mUri.getHost();
                if (!TextUtils.isEmpty(host)) {
                    switch (host) {
                        case INDEX:
                            mainActivity.setCurrentTab(MainTab.INDEX.getIdx(),mUri);
                            break;
                        case CATE:
                            mainActivity.setCurrentTab(MainTab.FIND.getIdx(),mUri);
                            break;
                        case YOUXUAN:
                            mainActivity.setCurrentTab(MainTab.YOUXUAN.getIdx(),mUri);
                            break;
                        case INCOME:
                            mainActivity.setCurrentTab(MainTab.INCOME.getIdx(),mUri);
                            break;
                        case MINE:
                            mainActivity.setCurrentTab(MainTab.MINE.getIdx(),mUri);
                            break;
                        default:
                            startActivity(activity, uri);
                            break;
                    }
                } else {
                    startActivity(activity, uri);
                }
            } else {
                startActivity(activity, uri);
            }
        } catch (Exception e) {
            Logger.p(e);
        }
    }

    /**
     * Starts MainActivity by class with no flags or extras, outside the throttle.
     */
    public static void jumpToIndex(Activity activity) {
        try {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } catch (Exception e) {
            Logger.p(e);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and finishes the
     * activities above it. overridePendingTransition has to follow startActivity to swap the
     * default animation for a fade.
     */
    public static void jumpToIndexWithBundle(Activity activity, Bundle bundle) {
        try {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setPackage(activity.getPackageName());
            activity.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            Logger.p(e);
        }
    }

    public static void jumpToLoginIndex(Activity activity) {
        String uri = UI_SCHEME + "login";
        startActivity(activity, uri);
    }

    /**
     * Unlike jumpToLoginIndex, this skips the throttle and starts for result, so the result
     * returns to the caller's onActivityResult with code 8213.
     */
    public static void jumpToLogin(Activity activity) {
        String uri = UI_SCHEME + "login";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage(activity.getPackageName());
            activity.startActivityForResult(intent, 8213);
        } catch (Exception e) {
            Logger.p(e);
        }
    }

    public static void jumpToRegisterIndex(Activity activity) {
        String uri = UI_SCHEME + "register";
        startActivity(activity, uri);
    }

    /**
     * Private dispatcher for callers whose argument is typed Activity, including parseUri. http
     * addresses containing /api/1 go to jumpToFx, and other http addresses are wrapped in the web
     * screen. A non-http URI containing both feed and tag goes through startActivityByFeedTag.
     * Every other URI reaches startActivity(Context, String, Bundle) with no bundle.
     */
    private static void startActivity(Activity activity, String uri) {
        try {
            if (uri.startsWith("http")) {
                if(uri.contains("/api/1")){
                    jumpToFx(activity,uri);
                }else{
                    jumpToWebView(activity, uri, "");
                }
            } else {
                if (uri.contains("feed")) {
                    if (uri.contains("tag")) {
                        startActivityByFeedTag(activity, uri);
                    } else {
                        startActivity(activity, uri, null);
                    }
                } else {
                    startActivity(activity, uri, null);
                }
            }
        } catch (Throwable e) {
            Logger.p(e);
        }
    }

    /**
     * Forwards to startActivity(Context, String) inside a second catch.
     */
    public static void startActivityByFeedTag(Context context, String uri) {
        try {
            startActivity(context, uri);
        } catch (Exception e) {
            Logger.p(e);
        }

    }

    public static void startActivity(Context context, String uri) {
        try {
            if (uri.startsWith("http")) {
                jumpToWebView(context, uri, "");
            } else {
                //阻止连续快速点击
                if (TextUtils.isEmpty(lastUri) || (!lastUri.equals(uri)) || (System.currentTimeMillis() - lastJumpTime) >= 500L) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage(context.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    lastUri = uri;
                    Logger.e("endUrl", uri);
                    lastJumpTime = System.currentTimeMillis();
                    handler.sendEmptyMessageDelayed(0, 500L);
                }
            }
        } catch (Exception e) {
            Logger.p(e);
        }
    }

    /**
     * Same as startActivity(Context, String) except that an http address opens the web screen with
     * isShareHidden=1 instead of -1.
     */
    public static void startBannerActivity(Context context, String uri) {
        try {
            if (uri.startsWith("http")) {
                jumpToWebView(context, uri, "",1);
            } else {
                //阻止连续快速点击
                if (TextUtils.isEmpty(lastUri) || (!lastUri.equals(uri)) || (System.currentTimeMillis() - lastJumpTime) >= 500L) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage(context.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    lastUri = uri;
                    Logger.e("endUrl", uri);
                    lastJumpTime = System.currentTimeMillis();
                    handler.sendEmptyMessageDelayed(0, 500L);
                }
            }
        } catch (Exception e) {
            Logger.p(e);
        }
    }

    /**
     * http addresses open bc_coupon with the share info; other URIs launch as in
     * startActivity(Context, String) without shareInfo.
     */
    public static void startCouponActivity(Context context, String uri, ShareInfo shareInfo) {
        try {
            if (uri.startsWith("http")) {
                jumpToCouponWebView(context, uri, "", shareInfo);
            } else {
                //阻止连续快速点击
                if (TextUtils.isEmpty(lastUri) || (!lastUri.equals(uri)) || (System.currentTimeMillis() - lastJumpTime) >= 500L) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage(context.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    lastUri = uri;
                    Logger.e("endUrl", uri);
                    lastJumpTime = System.currentTimeMillis();
                    handler.sendEmptyMessageDelayed(0, 500L);
                }
            }
        } catch (Exception e) {
            Logger.p(e);
        }
    }

    /**
     * The bundle is added only for non-http URIs; the http path goes to bc_coupon without it.
     */
    public static void startCouponActivity(Context context, String uri, Bundle bundle, ShareInfo shareInfo) {
        try {
            if (uri.startsWith("http")) {
                jumpToCouponWebView(context, uri, "", shareInfo);
            } else {
                //阻止连续快速点击
                if (TextUtils.isEmpty(lastUri) || (!lastUri.equals(uri)) || (System.currentTimeMillis() - lastJumpTime) >= 500L) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage(context.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    context.startActivity(intent);
                    lastUri = uri;
                    lastJumpTime = System.currentTimeMillis();
                    handler.sendEmptyMessageDelayed(0, 500L);
                }
            }
        } catch (Exception e) {
            Logger.p(e);
        }
    }

    /**
     * Main throttled launcher. The guard lets a launch through when lastUri is empty, differs from
     * uri, or was set at least 500 ms ago. So the same URI at t=0 and t=200 opens once, while at
     * t=0 and t=500 it opens twice. The bundle is not used for http addresses.
     */
    public static void startActivity(Context context, String uri, Bundle bundle) {
        try {
            if (uri.startsWith("http")) {
                jumpToWebView(context, uri, "");
            } else {
                //阻止连续快速点击
                if (TextUtils.isEmpty(lastUri) || (!lastUri.equals(uri)) || (System.currentTimeMillis() - lastJumpTime) >= 500L) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage(context.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    context.startActivity(intent);
                    lastUri = uri;
                    lastJumpTime = System.currentTimeMillis();
                    handler.sendEmptyMessageDelayed(0, 500L);
                }
            }
        } catch (Exception e) {
            Logger.p(e);
        }
    }

    public static void jumpToFindPwdIndex(Activity activity) {
        String uri = UI_SCHEME + "find_pwd_index";
        startActivity(activity, uri);
    }

    public static void jumpToSearchIndex(Activity activity, String from) {
        String uri = UI_SCHEME + "search_index?from=" + from;
        startActivity(activity, uri);
    }

    public static void jumpToSearchResult(Activity activity, String searchKey, String topCategory) {
        // Only the search key is URL-encoded; topCategory goes in as given. The search event is
        // recorded before navigation, even when the throttle then drops the launch.
        String uri = UI_SCHEME + "search?q=" + URLEncoder.encode(searchKey) + "&topCategory=" + topCategory;
        Logger.i("searchResultUri", uri);
        StatisticsUtils.addSearchOnClickEvent(activity, searchKey, topCategory);
        startActivity(activity, uri);
    }

    public static void jumpToSearchAllResult(Activity activity, String searchKey, String topCategory, String from, int searchType) {
        // Extends the search URI with from and searchType; the statistics call matches
        // jumpToSearchResult.
        String uri = UI_SCHEME + "search?q=" + URLEncoder.encode(searchKey) + "&topCategory=" + topCategory + "&from="
                + from + "&searchType=" + searchType;
        Logger.i("searchResultUri", uri);
        StatisticsUtils.addSearchOnClickEvent(activity, searchKey, topCategory);
        startActivity(activity, uri);
    }

    public static void jumpToSearchAllResultByDialog(Activity activity, String searchKey, String topCategory, String from, int searchType, int isDialog) {
        String uri = UI_SCHEME + "search?q=" + URLEncoder.encode(searchKey) + "&topCategory=" + topCategory + "&from="
                + from + "&searchType=" + searchType + "&isDialog=" + isDialog;
        Logger.i("searchResultUri", uri);
        StatisticsUtils.addSearchOnClickEvent(activity, searchKey, topCategory);
        startActivity(activity, uri);
    }

    /**
     * The FragmentActivity argument still binds to the private Activity overload of startActivity.
     */
    public static void jumpSetting(final FragmentActivity activity) {
        String uri = UI_SCHEME + "setting_index";
        startActivity(activity, uri);
    }


    public static void jumpToWebView(Context context, String url, String source) {
        jumpToWebView(context, url, source, -1);
    }

    public static void jumpToWebView(Context context, String url, String source, int isShareHidden) {
        String urlSource = "";
        if (!TextUtils.isEmpty(source)) {
            urlSource = "&source=" + source;
        }
        String uri = UI_SCHEME + "web?url=" + URLEncoder.encode(url) + urlSource + "&isShareHidden=" + isShareHidden;
        startActivity(context, uri);
    }

    /**
     * Same layout as jumpToWebView, but for the tbs_web host.
     */
    public static void jumpToTbsWebView(Context context, String url, String source, int isShareHidden) {
        String urlSource = "";
        if (!TextUtils.isEmpty(source)) {
            urlSource = "&source=" + source;
        }
        String uri = UI_SCHEME + "tbs_web?url=" + URLEncoder.encode(url) + urlSource + "&isShareHidden=" + isShareHidden;
        startActivity(context, uri);
    }

    /**
     * isShareHidden is fixed at -1; itemId and activityId are appended without encoding.
     */
    public static void jumpToMiddlePageWebView(Context context, String url, String itemId, String activityId) {
        String isShareHidden = "-1";
        String uri = UI_SCHEME + "web?url=" + URLEncoder.encode(url) + "&isShareHidden=" + isShareHidden + "&itemId=" + itemId + "&activityId=" + activityId;
        startActivity(context, uri);
    }

    public static void jumpToCouponWebView(Context context, String url, String source, ShareInfo shareInfo) {
        jumpToCouponWebView(context, url, source, "1", shareInfo);
    }

    /**
     * shareInfo is serialized to JSON with Gson and URL-encoded, so it travels as one shareInfo
     * query value; a null shareInfo leaves the parameter out. The shorter overload passes
     * isShareHidden "1".
     */
    public static void jumpToCouponWebView(Context context, String url, String source, String isShareHidden, ShareInfo shareInfo) {

        String urlSource = "";
        if (!TextUtils.isEmpty(source)) {
            urlSource = "&source=" + source;
        }

        String params = "";
        if (shareInfo != null) {
            params = "&shareInfo=" + URLEncoder.encode(new Gson().toJson(shareInfo));
        }
        String uri = UI_SCHEME + "bc_coupon?url=" + URLEncoder.encode(url) + urlSource + "&isShareHidden=" + isShareHidden + params;
        Logger.e("shareUrl", uri);
        startActivity(context, uri);
    }


    public static void jumpToChangeNickName(Activity activity) {
        String uri = UI_SCHEME + "change_nick_name";
        startActivity(activity, uri);
    }

    public static void jumpToChangePwd(Activity activity) {
        String uri = UI_SCHEME + "change_pwd";
        startActivity(activity, uri);
    }

    public static void jumpToHistory(Activity activity) {
        String uri = UI_SCHEME + "history";
        startActivity(activity, uri);
    }

    public static void jumpToSuggestion(Activity activity) {
        String uri = UI_SCHEME + "suggestion_index";
        startActivity(activity, uri);
    }

    /**
     * Wraps one URL in a single-item, non-GIF Image list with start position 0; the list goes in
     * as a Serializable extra.
     */
    public static void jumpToGalleryWithUrl(Context context, String url) {
        String uri = UI_SCHEME + "gallery";
        Bundle b = new Bundle();
        b.putInt("bundle_gallery_poi", 0);
        Image image = new Image();
        image.setoSrc(url);
        image.setIsGif(false);
        ArrayList<Image> images = new ArrayList<>();
        images.add(image);
        b.putSerializable("bundle_gallery_images", images);
        startActivity(context, uri, b);
    }

    public static void jumpToGalleryWithUrlList(Context context, List<String> urls, int position) {
        String uri = UI_SCHEME + "gallery";
        Bundle b = new Bundle();
        b.putInt("bundle_gallery_poi", 0);
        ArrayList<Image> images = new ArrayList<>();
        for (String url : urls) {
            Image image = new Image();
            image.setoSrc(url);
            image.setIsGif(false);
            images.add(image);
        }
        // Replaces the 0 put above with the caller's position.
        b.putInt("bundle_gallery_poi", position);
        b.putSerializable("bundle_gallery_images", images);
        startActivity(context, uri, b);
    }

    public static void jumpToGalleryWithImages(Context context, List<Image> images, int position) {
        // Null entries are dropped before the list goes into the bundle.
        ArrayList<Image> imagesNotNull = new ArrayList<>();
        for (Image image : images) {
            if (image != null)
                imagesNotNull.add(image);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("bundle_gallery_poi", position);
        bundle.putSerializable("bundle_gallery_images", imagesNotNull);
        startActivity(context, UI_SCHEME + "gallery", bundle);
    }

    /**
     * Bound to the main looper, so the reset runs on the UI thread whichever thread launched. Each
     * launch queues its own reset, so a reset from an earlier launch can clear the state of a
     * later one: a jump at t=400 after one at t=0 is unguarded from t=500, not t=900.
     */
    private static Handler handler = new MyHandler(XsjApp.getContext().getMainLooper());

    // Clears the jump throttle state once the delay has passed
    public static class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled, the code every launch path queues.
            switch (msg.what) {
                case 0:
                    lastJumpTime = 0;
                    lastUri = "";
                    break;
            }
        }
    }

    /**
     * Like WEB_BASE_URL, these full addresses are built once at class load from the base URL.
     */
    public static final String FISSION_URL = XsjApp.getInstance().getBaseUrl() + "api/1/distribute/fission";
    public static final String SPREAD_URL = XsjApp.getInstance().getBaseUrl() + "api/1/distribute/spread";
    public static final String XSJ_SHARE_URL = XsjApp.getInstance().getBaseUrl() + "h5/activity/share";
    public static final String TUAN_URL = XsjApp.getInstance().getBaseUrl() + "h5/activity/tuan";
    public static final String INVITED_URL = XsjApp.getInstance().getBaseUrl() + "h5/activity/probation";
    public static final String REGIMENTAL_URL = XsjApp.getInstance().getBaseUrl() + "h5/activity/regimental";
}
