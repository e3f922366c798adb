/*
 * Holds process-wide state for the app: the running instance, the current user, activation and
 * group data, server init data, and handles to the login, share, trade and push SDKs that other
 * screens fetch through getters. onCreate records the static instance and context first, then sets
 * up the database, crash reporting and screen helpers, and then runs the SDK and state-restore
 * steps inside one try block; push setup runs after that block. Flags come in two kinds: plain
 * fields that reset on every process start, and getters and setters backed by SharedPreferences
 * that survive restarts. resetConfig clears both kinds, and setInitResp merges a server init
 * response into the PID, user and config fields.
 */
package com.lorridor;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.beecloud.BeeCloud;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.igexin.sdk.PushManager;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.squareup.okhttp.OkHttpClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.lorridor.bean.ConfigInfo;
import com.lorridor.bean.LoginInfo;
import com.lorridor.bean.PushTime;
import com.lorridor.bean.TagBar;
import com.lorridor.bean.UserInfo;
import com.lorridor.crash.CrashHandler;
import com.lorridor.database.XsjDatabaseHelper;
import com.lorridor.database.dao.CommonKVDao;
import com.lorridor.database.dao.SqbOrderDao;
import com.lorridor.database.dao.UserDao;
import com.lorridor.database.greenDao.DaoMaster;
import com.lorridor.database.greenDao.DaoSession;
import com.lorridor.listener.OnWechatListener;
import com.lorridor.network.NetworkUtils;
import com.lorridor.network.bean.ActiveResp;
import com.lorridor.network.bean.InitResp;
import com.lorridor.network.connection.HttpConnection;
import com.lorridor.network.connection.HttpDnsHelper;
import com.lorridor.utils.DisplayUtils;
import com.lorridor.utils.FileUtil;
import com.lorridor.utils.Logger;
import com.lorridor.utils.ScreenUtils;
import com.lorridor.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.List;

public class XsjApp extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null for any code that runs before the
     * Application is created.
     */
    private static XsjApp instance;
    public UserInfo userInfo;
    /**
     * Static and replaceable through setContext; getDaoSession uses whatever value is here when it
     * first builds the session.
     */
    private static Context mContext;
    private IWXAPI weixinApi;
    private Tencent tencent;
    private String loginType;
    private String almmPid;
    private OnWechatListener wechatListener;
    private int networkType;
    private IWeiboShareAPI weiboShareAPI;
    private WeiboAuthListener weiboAuthListener;
    /**
     * Loaded from SqbOrderDao at startup and may be null; isActivateSqb checks for null before
     * reading appId.
     */
    public ActiveResp sqbInfo;
    private String sqbDefaultHead;
    private boolean isSelfCopy = false;
    private boolean isCopyChange = false;
    private List<TagBar> tagBars;
    private List<TagBar> tagBarsEn;
    private InitResp initResp;
    private ConfigInfo configInfo;
    private int pddOrder;
    private String groupType;
    private String tipMessage;
    public String imageName;
    /**
     * Only a fallback for getBaseUrl when "base_url" was never stored; setBaseUrl writes the
     * preference and leaves this field unchanged.
     */
    private String baseUrl = "http://api.example/";

    public static XsjApp getInstance() {
        return instance;
    }

    private static DaoSession xsjDaoSession;
    private static DaoMaster xsjDaoMaster;

    /**
     * Clears both in-memory flags and persisted preferences. Afterwards is_show_native reads true
     * and is_new_user_activity reads false. isEn is cleared in memory, but "en_set_key" is not
     * touched, so initLanguage reads the stored language again on the next start. userInfo,
     * sqbInfo, groupType, tag bars and the tip flags are left as they are.
     */
    public void resetConfig() {
        isSelfCopy = false;
        isCopyChange = false;
        SharedPreferencesUtils.putInt("score_status",0);
        SharedPreferencesUtils.putBoolean("is_agent",false);
        SharedPreferencesUtils.putBoolean("is_show_fee",false);
        islive = false;
        SharedPreferencesUtils.putBoolean("is_open_agent",false);
        isEn = false;
        SharedPreferencesUtils.putBoolean("is_lorridor_user",false);
        isOpenPdd = false;
        SharedPreferencesUtils.putBoolean("is_open_mini_program",false);
        SharedPreferencesUtils.putBoolean("is_show_native",true);
        SharedPreferencesUtils.putBoolean("is_new_user_activity",false);
        SharedPreferencesUtils.putInt("agent_level",0);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can be loaded by everything that starts afterwards.
        super.attachBaseContext(base);
        //突破65535的限制
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other step because static accessors used later, such as getContext inside
        // getDaoSession, would otherwise return null.
        mContext = this;
        instance = this;
        Logger.debug("Screen getDensity:"+ScreenUtils.instance(this).getDensity(this)+"--getScreenHeight="
                +ScreenUtils.instance(this).getScreenHeight()+"---getScreenWidth:"+ScreenUtils.instance(this).getScreenWidth());
        // Read once at startup; later changes reach this field only through setNetworkType.
        networkType = NetworkUtils.getNetworkConnectType(this);
        XsjDatabaseHelper.initXsjSQLiteDatabase();
        CrashHandler.getInstance(this);
        DisplayUtils.init(this);

        // Sits outside the try block, so crash reporting is set up even if an SDK step below
        // throws.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);


        // A Throwable from any step skips every later step in this block. For example, if
        // initUserInfo throws, then Fresco, WeChat, QQ, Weibo, the sqb and group restore, HttpDns,
        // language and X5 are all left uninitialised, and their getters return null or defaults.
        try {
            initAliBaBa();
            if (TextUtils.isEmpty("6")) {
                initBeecloud();
            }
            initUserInfo();
            initFresco();
            initWeiXin();
            initQQ();
            initWeibo();
            initSqbInfo();
            initGroupType();
            HttpDnsHelper.getInstance().initHttpDns(mContext);
            initLanguage();
            QbSdk.initX5Environment(this,null);

        } catch (Throwable e) {
            Logger.p(e);
        }

        // Outside the try block, so the push on/off state is applied even when the block above
        // failed part way.
        initGeTui();
    }

    private void initBeecloud() {
      BeeCloud.setAppIdAndSecret("YOUR_BEECLOUD_APP_ID", "YOUR_BEECLOUD_APP_SECRET");
    }

    private boolean isEn = false;

    private void initLanguage() {
        // Defaults to false when the key has never been written; setEn is what stores it.
        isEn = SharedPreferencesUtils.getBoolean("en_set_key", false);
    }

    public int getPddOrder() {
        return pddOrder;
    }

    public void setPddOrder(int pddOrder) {
        this.pddOrder = pddOrder;
    }

    private void initSqbInfo() {
        // Can be null when nothing is stored; setSqbInfo then assigns the same value again.
        sqbInfo = SqbOrderDao.getInstance().getSqbData();
        setSqbInfo(sqbInfo);
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    private void initGroupType() {
        // Uses its own preferences file rather than SharedPreferencesUtils. A missing or empty
        // value leaves groupType unchanged, which is null at startup.
        String type = getSharedPreferences("sqb_group", Context.MODE_PRIVATE).getString("sqb_group_name", "");
        if (!TextUtils.isEmpty(type)) {
            groupType = type;
        }
    }

    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Opens or creates the "XsjDB" database once and caches the master statically. greenDAO's
     * DevOpenHelper drops and recreates all tables when the schema version rises.
     */
    private static DaoMaster getDaoMaster(Context context) {
        if (xsjDaoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "XsjDB", null);
            xsjDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return xsjDaoMaster;
    }

    /**
     * Built lazily on first call, which needs getContext to be non-null, meaning onCreate must
     * already have run or setContext been called. Later calls return the same session.
     */
    public static DaoSession getDaoSession() {
        if (xsjDaoSession == null) {
            if (xsjDaoMaster == null) {
                xsjDaoMaster = getDaoMaster(getContext());
            }
            xsjDaoSession = xsjDaoMaster.newSession();
        }
        return xsjDaoSession;
    }


    private void initGeTui() {
        // Push is treated as on when "push_setting" has never been written.
        boolean isPushTurnedOn = SharedPreferencesUtils.getBoolean("push_setting",true);
        if (isPushTurnedOn) {
            PushManager.getInstance().turnOnPush(this);
        }else{
            PushManager.getInstance().turnOffPush(this);
        }

    }

    private void initFresco() {
        // Reuses the HttpConnection client, so image downloads go through the same OkHttp client
        // as API calls.
        OkHttpClient okHttpClient = HttpConnection.getInstance().getHttpClient();
        //圖片磁盤緩存位置
        File imageCache = FileUtil.getImageCacheFile(this);
        DiskCacheConfig diskCacheConfig = DiskCacheConfig
                .newBuilder(this)
                .setBaseDirectoryPath(imageCache)//缓存图片基路径
                .setBaseDirectoryName("images")//文件夹名
                .setMaxCacheSize(104857600L)//默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(10485760L)//缓存的最大大小,使用设备时低磁盘空间。
                .setMaxCacheSizeOnVeryLowDiskSpace(5242880L)//缓存的最大大小,当设备极低磁盘空间
                .setVersion(1)
                .build();
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(this, okHttpClient)
                .setDownsampleEnabled(true).setMainDiskCacheConfig(diskCacheConfig).build();
        Fresco.initialize(this, config);
    }

    private void initAliBaBa() {
        // At startup only a stored PID is used; an empty config PID means nothing new is written.
        checkAlmmPid("");

        // Initialisation is asynchronous. almmPid is read when onSuccess runs, so a setInitResp
        // that changes it before then changes the PID handed to the SDK.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    // The same PID value fills both PID positions of the params.
                    AlibcTaokeParams taokeParams = new AlibcTaokeParams(almmPid, almmPid, null);
                    AlibcTradeSDK.setTaokeParams(taokeParams);
                    AlibcLogin.getInstance().getSession();
                } catch (Exception e) {
                    Logger.p(e);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.error("阿里百川初始化失败：" + msg);
            }
        });

    }

    /**
     * A stored PID always wins. Stored "A" with config "B" gives "A". With nothing stored, config
     * "B" gives "B" and persists it under "PID". When both are empty, almmPid becomes "" and
     * nothing is stored.
     */
    private void checkAlmmPid(String configPid) {
        String pid = CommonKVDao.getInstance().getValueByKey("PID");
        if (TextUtils.isEmpty(pid)) {
            almmPid = "";
            if (!TextUtils.isEmpty(configPid)) {
                almmPid = configPid;
                CommonKVDao.getInstance().insertKeyValue("PID", almmPid);
            }
        } else {
            almmPid = pid;
        }
    }

    private void initQQ() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        // A saved QQ session is restored only when both openid and access_token are non-empty;
        // expires_in is passed as stored, even if empty.
        String openId = CommonKVDao.getInstance().getValueByKey("openid");
        String token = CommonKVDao.getInstance().getValueByKey("access_token");
        String expires_in = CommonKVDao.getInstance().getValueByKey("expires_in");
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(token)) {
            tencent.setOpenId(openId);
            tencent.setAccessToken(token, expires_in);
        }
    }

    private void initWeibo() {
        weiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboShareAPI.registerApp(); // 将应用注册到微博
    }

    private void initWeiXin() {
        weixinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        weixinApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }


    /**
     * When a user row exists, its login info is expected to exist too. A null LoginInfo throws
     * here, and the try block in onCreate then skips all later steps.
     */
    private void initUserInfo() {
        userInfo = UserDao.getInstance().getUserInfo();
        if (null != userInfo) {
            LoginInfo loginInfo =UserDao.getInstance().getLoginInfo();
            HttpConnection.getInstance().setSign(loginInfo.getSign());
            Logger.e("mySing",loginInfo.getSign());
        }else{
            Logger.e("mySing2","unll");

        }
    }

    /**
     * An appId of 0 counts as not activated, and so does a missing sqbInfo.
     */
    public boolean isActivateSqb() {
        return sqbInfo != null && sqbInfo.getAppId() != 0;
    }

    public boolean isCustomApp() {
        return !TextUtils.isEmpty("6");
    }
    public boolean isXiaoqun() {
        return isCustomApp() && "6".equals("18");
    }

    public boolean isCustomCodeApp() {
        return !TextUtils.isEmpty("6") && !TextUtils.isEmpty("");
    }

    private boolean isNewVersion;

    public boolean isNewVersion() {
        return true;
    }

    public void setNewVersion(boolean newVersion) {
        isNewVersion = newVersion;
    }

    public InitResp getInitResp() {
        return initResp;
    }

    /**
     * A null response clears only initResp and keeps the existing user and config. A non-null
     * response runs the PID check, where a stored PID still wins, and replaces userInfo and
     * configInfo only when the response carries them.
     */
    public void setInitResp(InitResp initResp) {
        this.initResp = initResp;
        if (null != initResp) {
            checkAlmmPid(initResp.getAlmmPid());
            if (null != initResp.getUserInfo()) {
                userInfo = initResp.getUserInfo();
            }
            if(null != initResp.getConfigInfo()){
                configInfo = initResp.getConfigInfo();
            }
        }
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    /**
     * True exactly when userInfo is non-null, whether it came from the database at startup or from
     * setInitResp.
     */
    public boolean isLogin() {
        boolean isLogin = false;
        try {
            isLogin = userInfo != null;
        } catch (Exception e) {
            Logger.p(e);
        }
        return isLogin;
    }

    /**
     * With sqbInfo null, the NullPointerException is caught and logged and the method returns
     * false, which matches isActivateSqb.
     */
    public boolean isActivateCode() {
        boolean isActivateCode = false;
        try {
            isActivateCode = sqbInfo.getAppId() != 0;
        } catch (Exception e) {
            Logger.p(e);
        }
        return isActivateCode;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getAlmmPid() {
        return almmPid;
    }

    public Tencent getTencent() {
        return tencent;
    }

    public static Context getContext() {
        return mContext;
    }

    public IWeiboShareAPI getWeiboShareAPI() {
        return weiboShareAPI;
    }

    public static void setContext(Context context) {
        mContext = context;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Returns the literal "not login" rather than null when there is no user.
     */
    public String getUserIdIfisLogin() {
        if (getUserInfo() != null) {
            return getUserInfo().getUserId();
        }
        return "not login";
    }

    public IWXAPI getWeixinApi() {
        return weixinApi;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public OnWechatListener getWechatListener() {
        return wechatListener;
    }

    public void setWechatListener(OnWechatListener wechatListener) {
        this.wechatListener = wechatListener;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setWeiboAuthListener(WeiboAuthListener weiboAuthListener) {
        this.weiboAuthListener = weiboAuthListener;
    }

    public WeiboAuthListener getWeiboAuthListener() {
        return weiboAuthListener;
    }

    public void setSqbInfo(ActiveResp sqbInfo) {
        this.sqbInfo = sqbInfo;
    }

    public ActiveResp getSqbInfo() {
        return sqbInfo;
    }

    public void setDefaultHead(String defaultHead) {
        this.sqbDefaultHead = defaultHead;
    }

    public String getDefaultHead() {
        return sqbDefaultHead;
    }

    public boolean isSelfCopy() {
        return isSelfCopy;
    }

    public void setSelfCopy(boolean selfCopy) {
        isSelfCopy = selfCopy;
    }

    public boolean isCopyChange() {
        return isCopyChange;
    }

    public void setCopyChange(boolean copyChange) {
        isCopyChange = copyChange;
    }
    private boolean isAgent = false;
    /**
     * Reads and writes go to preference "is_agent", so the value survives restarts until
     * resetConfig sets it to false.
     */
    public boolean isAgent() {
        return SharedPreferencesUtils.getBoolean("is_agent",false);
    }

    public void setAgent(boolean agent) {
        SharedPreferencesUtils.putBoolean("is_agent",agent);
    }
    private boolean isShowFee = false;
    public boolean isShowFee() {
        return SharedPreferencesUtils.getBoolean("is_show_fee",false);
    }

    public void setShowFee(boolean showFee) {
        SharedPreferencesUtils.putBoolean("is_show_fee",showFee);
    }
    public boolean islive = false;
    public boolean isOpenAgent = false;
    public boolean isOpenAgent() {
        return SharedPreferencesUtils.getBoolean("is_open_agent",false);
    }

    public void setOpenAgent(boolean openAgent) {
        SharedPreferencesUtils.putBoolean("is_open_agent",openAgent);
    }

    public List<TagBar> getTagBars() {
        return tagBars;
    }

    public List<TagBar> getTagBarsEn() {
        return tagBarsEn;
    }

    public void setTagBarsEn(List<TagBar> tagBarsEn) {
        this.tagBarsEn = tagBarsEn;
    }

    public void setTagBars(List<TagBar> tagBars) {
        this.tagBars = tagBars;
    }

    public boolean isEn() {
        return isEn;
    }

    /**
     * Persisted immediately, so initLanguage restores it on the next start.
     */
    public void setEn(boolean en) {
        this.isEn = en;
        SharedPreferencesUtils.putBoolean("en_set_key", isEn);
    }

    private boolean isLorridorAgent = false;
    public boolean isLorridorAgent() {
        return SharedPreferencesUtils.getBoolean("is_lorridor_user",false);
    }

    public void setLorridorAgent(boolean lorridorAgent) {
        SharedPreferencesUtils.putBoolean("is_lorridor_user",lorridorAgent);
    }
    private boolean isOpenPdd = false;
    /**
     * Held in memory only, so it is false after each process start and after resetConfig.
     */
    public boolean isOpenPdd() {
        return isOpenPdd;
    }

    public void setOpenPdd(boolean openPdd) {
        isOpenPdd = openPdd;
    }
    private boolean isOpenMiniProgram = false;
    public boolean isOpenMiniProgram() {
        return SharedPreferencesUtils.getBoolean("is_open_mini_program",false);
    }

    public void setOpenMiniProgram(boolean openMiniProgram) {
        SharedPreferencesUtils.putBoolean("is_open_mini_program",openMiniProgram);
    }
    private String miniProgramId;

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }
    private PushTime pushTime;

    public PushTime getPushTime() {
        return pushTime;
    }

    public void setPushTime(PushTime pushTime) {
        this.pushTime = pushTime;
    }
    private boolean isShowNative = true;
    public boolean isShowNative() {
        return SharedPreferencesUtils.getBoolean("is_show_native",true);
    }

    public void setShowNative(boolean showNative) {
        SharedPreferencesUtils.putBoolean("is_show_native",showNative);
    }
    private boolean isNewUserActivity = false;
    public boolean isNewUserActivity() {
        // Reports true when the key has never been written, although resetConfig stores false.
        return SharedPreferencesUtils.getBoolean("is_new_user_activity",true);
    }

    public void setNewUserActivity(boolean isNew) {
        SharedPreferencesUtils.putBoolean("is_new_user_activity",isNew);
    }
    private int level = 0;
    public int getLevel() {
        // Persisted under "agent_level" with a default of 0, which is also the value resetConfig
        // writes.
        return SharedPreferencesUtils.getInt("agent_level",0);
    }

    public void setLevel(int level) {
        SharedPreferencesUtils.putInt("agent_level",level);
    }

    private int internTime;
    public int getInternTime() {
        return internTime;
    }
    public void setInternTime(int internTime) {
        this.internTime = internTime;
    }

    private boolean isCloseDetailTip = false;
    /**
     * The tip flags here are in memory only; they start false on every launch and resetConfig does
     * not clear them.
     */
    public boolean isCloseDetailTip() {
        return isCloseDetailTip;
    }

    public void setCloseDetailTip(boolean closeDetailTip) {
        isCloseDetailTip = closeDetailTip;
    }

    private boolean isCloseShareTip = false;
    public boolean isCloseShareTip() {
        return isCloseShareTip;
    }

    public void setCloseShareTip(boolean closeShareTip) {
        isCloseShareTip = closeShareTip;
    }

    private boolean isCloseMinelTip = false;
    public boolean isCloseMinelTip() {
        return isCloseMinelTip;
    }

    public void setCloseMinelTip(boolean closeMinelTip) {
        isCloseMinelTip = closeMinelTip;
    }

    public String getBaseUrl() {
        // The stored "base_url" takes precedence over the field default once setBaseUrl has been
        // called.
        return SharedPreferencesUtils.getString("base_url",baseUrl);
    }
    public void setBaseUrl(String baseUrl) {
        SharedPreferencesUtils.putString("base_url", baseUrl);
    }

    private boolean isShowedFxNotice = false;
    public boolean isShowedFxNotice() {
        return isShowedFxNotice;
    }

    public void setShowedFxNotice(boolean showedFxNotice) {
        isShowedFxNotice = showedFxNotice;
    }
}
