/*
 * Maps integer request codes to endpoint paths and joins each path to one of two base URLs. A
 * static initializer fills a private SparseArray once, when the class is initialized, keyed by the
 * int constants declared above it. getUrlByReqCode is the only reader of that table. It adds the
 * looked-up path to the debug or release base URL, picked by Config's debug flag at the moment of
 * the call. Callers pass only the int code, so adding an endpoint means declaring a new unique
 * constant and registering its path in the static block.
 */
package com.lorridor.network;

import android.util.SparseArray;

import com.lorridor.config.Config;

/**
 * Every member is static, so no instance is ever needed; all lookups go through the class-level
 * table and the single method at the bottom.
 */
public class NetworkApi {

    /**
     * getUrlByReqCode returns this base when the debug flag is on. It ends in a slash and every
     * registered path starts without one, so joining them gives exactly one separator. For
     * example, this base followed by 1/user/login.
     */
    public static final String DEBUG_BASE_URL = "https://test.shop.example/api/";
    /**
     * Release counterpart of DEBUG_BASE_URL; the two differ only in host. Both must keep the
     * trailing slash, and both servers must serve the same path layout, for every code to resolve
     * the same way in either mode.
     */
    public static final String BASE_URL = "https://api.shop.example/api/";
    /**
     * HOST and the two H5 addresses below are never joined with the request table, so the debug
     * flag does not switch them. Unlike the two base URLs, they use plain http.
     */
    public static final String HOST = "http://api.shop.example";
    /**
     * Holds only a host suffix with a leading dot, with no scheme and no path, so it cannot serve
     * as a prefix the way the base URLs do.
     */
    public static final String DOMAIN = ".shop.example";
    public static final String MINE_QA = "http://m.shop.example/h5/index/qa";
    public static final String AGREEMENT_URL = "http://www.shop.example/h5/index/agreementSqb";

    /**
     * Lowest value in the code range. The static block registers no path for it, so
     * getUrlByReqCode cannot resolve it to an endpoint.
     */
    public static final int BASE_REQ_TYPE = 512;
    /**
     * Each request code from here on is a key in urls, so values must stay unique: putting a
     * second path under a value already in use replaces the first without any error. Declaration
     * order does not follow numeric order, and the largest value used is 734. A new code therefore
     * needs a number checked against the whole list, not just its neighbours.
     */
    public static final int INDEX_REQ_TYPE = 513;
    public static final int CATEGORY_MENU_REQ_TYPE = 514;
    public static final int CATEGORY_LEVEL_ONE_REQ_TYPE = 515;
    public static final int CATEGORY_LEVEL_TWO_REQ_TYPE = 516;
    public static final int DETAIL_INDEX_REQ_TYPE = 517;
    /**
     * Declared beside DETAIL_INDEX_REQ_TYPE (517) but numbered in the 648-and-up range. It
     * resolves to 1/index/getHighYj instead of 1/item/detail, so the two codes are not
     * interchangeable.
     */
    public static final int DETAIL_INDEX_REQ_TYPE_SQBAO = 651;
    public static final int USER_LOGIN = 518;
    public static final int USER_LOGOUT = 519;
    public static final int GET_CAPTCHA = 520;
    public static final int REGISTER_DO_REGISTER = 521;
    /**
     * 529 sits among 518 to 522 here, while 523 is declared much further down; values are
     * scattered, so reading neighbours is not enough to find a free number.
     */
    public static final int RESET_PASSWORD = 529;
    public static final int REGISTER_CHANGE_NICKNAME = 522;
    public static final int FAVORITE_ADD = 525;
    public static final int FAVORITE_CANCEL = 526;
    /**
     * The style favourite codes pair cancel and add (542, 541) with sync, list and local at 543 to
     * 545. Each of the five resolves to its own path under 1/favorite.
     */
    public static final int STYLE_FAV_CANCEL = 542;
    public static final int STYLE_FAV_ADD = 541;
    public static final int SYNC_FAVORITE_LOCAL_ITEMS = 533;
    public static final int SYNC_STYLE_FAVORITE_LOCAL_ITEMS = 543;
    public static final int USER_CHANGE_PASSWORD = 524;
    public static final int GET_FAVORITE_ITEMS = 527;
    public static final int GET_STYLE_FAVORITE_ITEMS = 544;
    public static final int GET_FAVORITE_LOCAL_ITEMS = 528;
    public static final int GET_STYLE_FAVORITE_LOCAL_ITEMS = 545;
    /**
     * Three init codes exist, and each hits a different endpoint: this one resolves to
     * 2/init/index, INIT_API_SQBAO to 1/app/init, and SQB_INIT_V2 to 2/app/init.
     */
    public static final int INIT_REQ = 530;
    public static final int REQ_SEARCH_SINGLE_GOODS = 531;
    public static final int REQ_SEARCH_ARTICLE = 532;
    public static final int USER_CHANGE_AVATAR = 523;
    public static final int SHOP_INDEX = 546;
    public static final int SHOP_LIST = 547;
    public static final int BIND_MOBILE = 548;
    public static final int CONFIRM_CHANGE = 549;
    public static final int TOPIC_LIST_REQ = 550;
    public static final int TOPIC_DETAIL_REQ = 551;
    public static final int SET_BABY_INFO = 534;
    public static final int THIRD_LOGIN_BIND = 540;
    public static final int SUGGESTION_FEED_BACK = 535;
    public static final int SEARCH_HOT_KEY = 536;
    public static final int STYLE_DETAIL_REQ = 537;
    public static final int STYLE_DETAIL_COMMENT_REQ = 538;
    public static final int STYLE_LIST_REQ = 539;
    /**
     * Topic favourites 565 to 569 follow the same add, cancel, sync, list and local set as the
     * style ones, but under 2/favorite. Feed favourites 601 to 605 repeat the pattern with
     * feedAdd, feedCancel, feedSync, feedLocal and feedList.
     */
    public static final int TOPIC_FAV_ADD = 565;
    public static final int TOPIC_FAV_CANCEL = 566;
    public static final int TOPIC_FAV_SYNC = 567;
    public static final int TOPIC_FAV_LIST = 568;
    public static final int TOPIC_FAV_LOCAL = 569;
    public static final int TOPIC_COMMENT_LIST = 570;
    public static final int TOPIC_COMMENT_ADD = 571;
    public static final int TOPIC_COMMENT_DEL = 572;
    public static final int TOPIC_COMMENT_REPORT = 573;
    /**
     * Resolves to 2/topic/extraInfo, the same path shape as ITEM_EXTRA_INFO (2/item/extraInfo) and
     * FEED_EXTRA_INFO (2/feed/extraInfo).
     */
    public static final int TOPIC_H5_REQ = 552;
    public static final int BANNER_CLICK = 574;
    public static final int INDEX_LIST = 575;
    public static final int STYLE_TAG_BAR = 576;
    public static final int BRAND_INDEX = 577;
    public static final int BRAND_TOPIC_DETAIL = 578;
    public static final int SHOP_BRAND = 555;
    /**
     * Resolves under 1/collect, like TAOBAO_AUTH, BUY_CLICK, BANNER_CLICK, UPLOAD_REPORT and
     * COLLECT_PUSH; those six are the only codes whose paths fall under collect.
     */
    public static final int PING_NETWORK = 554;
    public static final int STYLE_WALL = 557;
    public static final int TAOBAO_AUTH = 558;
    public static final int BUY_CLICK = 559;
    public static final int TOPIC_WALL_ITEM = 560;
    public static final int TOPIC_WALL_STYLE = 561;
    public static final int TUAN_DETAIL = 562;
    public static final int TUAN_WALL = 563;
    public static final int TUAN_SINGLE_WALL = 564;
    public static final int BRAND_LIST = 579;
    public static final int INDEX_RESP_BY_ID = 580;
    public static final int BRAND_SHOP = 581;
    public static final int CATEGORY_INDEX = 582;
    public static final int THEME_INDEX = 583;
    public static final int THEME_LOAD_MORE = 584;
    /**
     * The theme codes span 583 to 590, but 590 is declared before 585. Adding and deleting a reply
     * map to 2/theme/addReply and 2/theme/deleteReply, and loading more replies maps to
     * 2/theme/replies.
     */
    public static final int THEME_REPLY_DEL = 590;
    public static final int THEME_ZAN_ADD = 585;
    public static final int THEME_ZAN_DEL = 586;
    public static final int MESSAGE_INFO = 587;
    public static final int MESSAGE_INDEX = 588;
    public static final int THEME_REPLY_ADD = 589;
    public static final int SHOP_INFO = 591;
    public static final int SHOP_CHOICE = 592;
    public static final int SHOP_EXAMINE = 593;
    public static final int CATEGORY_TAG_BAR = 594;
    public static final int ITEM_EXTRA_INFO = 595;
    public static final int TIME_LINE = 596;
    public static final int TIME_LINE_FEED = 597;
    /**
     * The media follow codes are declared as 599, 600 and later 598. Follow and unfollow map to
     * 2/media/follow and 2/media/unFollow, while listing one's own follows maps to
     * 2/media/myFollow.
     */
    public static final int MEDIA_FOLLOW = 599;
    public static final int FEED_FAV_ADD = 601;
    public static final int FEED_FAV_CANCEL = 602;
    public static final int FEED_FAV_SYNC = 603;
    public static final int MEDIA_UNFOLLOW = 600;
    public static final int MEDIA_MY_FOLLOW = 598;
    public static final int GET_MY_LOCAL_FAV_FEED_ITEMS = 604;
    public static final int GET_MY_FEED_FAV_ITEMS = 605;
    public static final int MEDIA_DETAIL = 606;
    /**
     * Resolves to 3/count/info, the only path under count.
     */
    public static final int LOAD_NEW_DATA_TIMING = 607;
    public static final int FEED_EXTRA_INFO = 608;
    public static final int FEED_TAG_INDEX = 609;
    public static final int ITEM_HISTORY = 610;
    public static final int FEED_HISTORY = 611;
    public static final int UPLOAD_REPORT = 612;
    public static final int TIMELINE_STYLE = 613;
    public static final int FEED_DETAIL = 614;
    public static final int FEED_STYLE = 615;
    /**
     * 556 is declared after the 610s but fills a gap in the 550s; it resolves to 2/index/welcome.
     */
    public static final int HOME_WELCOME = 556;
    public static final int COLLECT_PUSH = 617;
    public static final int TIME_LINE_TAG_BAR = 616;
    /**
     * Resolves to 2/timeline/follow, a different endpoint from MEDIA_FOLLOW's 2/media/follow, so
     * the two follow codes cannot stand in for each other.
     */
    public static final int FOLLOW = 618;
    /**
     * Likes 619 to 621 mirror the feed favourite add, cancel and sync trio, but under 2/like with
     * feedAdd, feedCancel and feedSync.
     */
    public static final int LIKE_ADD = 619;
    public static final int LIKE_CANCEL = 620;
    public static final int LIKE_SYNC = 621;
    public static final int SEARCH_SUGGEST_KEY_WORDS = 622;
    public static final int USER_SET_DES = 623;
    public static final int MY_FANS = 624;
    /**
     * Resolves to 1/index/list, the same path INDEX_LIST_SQBAO uses, so both codes produce the
     * same URL. INDEX_LIST (575) points at 2/index/list instead.
     */
    public static final int HOME_THEME_INDEX = 553;
    /**
     * Private chat codes 625 to 629 are consecutive and all resolve under 3/chat.
     */
    public static final int CHAT_LIST = 625;
    public static final int CHAT_DEL = 626;
    public static final int CHAT_DETAIL = 627;
    public static final int CHAT_SEND = 628;
    public static final int CHAT_DEL_MSG = 629;
    public static final int WRITER_ARTICLES_INDEX = 630;
    public static final int ITEM_ACTIVITY_INDEX = 631;//活动首页接口
    public static final int ITEM_ACTIVITY_INDEX_SQBAO = 656;
    public static final int ITEM_ACTIVITY_TAGS = 632;//活动 分类接口
    public static final int ITEM_ACTIVITY_TAGS_SQBAO = 650;
    public static final int ITEM_ACTIVITY_SEARCH = 633;//活动搜索接口
    /**
     * Coupon listing codes 634 to 636 resolve under 3/coupon, but COUPON_HISTORY resolves to
     * 2/history/coupon, next to the item and feed history paths.
     */
    public static final int COUPON_99 = 634;//9.9优惠券
    public static final int COUPON_INDEX = 635;//大额优惠券
    public static final int COUPON_ZDM = 636;//转店 名 优惠券
    public static final int COUPON_HISTORY = 637;//优惠券历史
    public static final int COUPON_EXTRA = 638;   //返现助手专用
    public static final int APPLY_PID = 639;         //提交申请 返现助手专用
    public static final int FXK_SUMMARY = 640;     //返现助手绑定页面 获取信息
    public static final int BIND_MOBILE_OR_ZFB = 641;//绑定手机号或支付宝账户
    public static final int GET_BIND_CAPTCHA = 642;//绑定获取验证码
    public static final int PAYMENT_REQ = 643;//返现助手申请提现
    public static final int FXZ_ORDER_LIST = 644;//返现助手 订单列表
    public static final int FXZ_SETTLE_ORDER_LIST = 645; //返现助手 月度结算统计
    public static final int SAVE_SHARE_ITEM = 646;  //保存返现助手分享到朋友圈的商品
    public static final int SAVE_SUMMARY = 647;//保存返现助手的信息
    /**
     * Resolves to 1/index/index, the same path as INDEX_REQ_TYPE, so the two codes yield identical
     * URLs and only the code itself tells them apart.
     */
    public static final int INDEX_REQ_TYPE_SQBAO = 648;
    public static final int INDEX_LIST_SQBAO = 649;
    public static final int SEARCH_HOT_KEY_SQBAO = 652;//首页 搜索框下  热门推荐标签
    public static final int BIND_APPID_SQBAO = 653;//绑定APPID   首页提示框绑定appid or to taobao.
    public static final int INIT_API_SQBAO = 654;
    public static final int ITEM_HISTORY_SQBAO = 655;
    /**
     * Most of the suffixed user codes from 657 to 664 share paths with their unsuffixed
     * counterparts. For example, USER_LOGIN and USER_LOGIN_SQBAO both become the base URL plus
     * 1/user/login.
     */
    public static final int USER_LOGIN_SQBAO = 657;
    public static final int REGISTER_DO_REGISTER_SQBAO = 658;
    public static final int USER_LOGOUT_SQBAO = 659;
    public static final int GET_CAPTCHA_SQBAO = 660;
    public static final int REGISTER_CHANGE_NICKNAME_SQBAO = 661;
    public static final int USER_CHANGE_AVATAR_SQBAO = 663;
    public static final int RESET_PASSWORD_SQBAO = 662;
    public static final int USER_CHANGE_PASSWORD_SQBAO = 664;
    /**
     * Resolves to 1/user/loginByCaptcha, a separate endpoint from the password login at
     * 1/user/login.
     */
    public static final int LOGIN_BY_CAPTCHA_SQBAO = 665;
    /**
     * Resolves to 1/app/bindNew, while BIND_APPID_SQBAO keeps the older 1/app/bind, so each code
     * reaches a different endpoint.
     */
    public static final int BINE_NEW_APPID_SQB = 666;
    public static final int GET_APP_INFO_SQB = 667;
    public static final int GET_SHARE_INFO_SQB = 668;
    public static final int GET_CATEGORY_SQB = 669;
    public static final int GET_SUGGESST_SQB = 670;
    public static final int GET_INTEGRAL_SQB = 671;//积分商城--评估积分
    public static final int GET_INTEGRAL_DETAIL = 672;//积分商城--积分记录
    public static final int GET_INTEGRAL_HISTORY = 673;//积分商城--兑换记录
    public static final int APPLY_EXCHANGE = 674;//积分商城 兑换申请
    public static final int APPLY_ORDER_EXCHANGE = 675;//积分商城 提交订单
    public static final int SUPER_SEARCH_SQB = 676;//搜索框库存接口
    /**
     * Resolves to 1/search/getUrl, one of the 1/search paths next to getCategory, getSuggest,
     * superSearchV2 and parseAlimamaContents.
     */
    public static final int GET_REAL_UEL = 677;//获取真实realurl
    public static final int SET_GENDER_SQB = 678;//设置性别
    public static final int GET_CAPCTCHA_WITH_VERIFYCODE = 679;//带验证码获取验证码
    public static final int GET_TUIGUANG_QRCODE = 680;//获取推广二维码
    public static final int GET_PUSH_ALERT_INFO = 681;//弹层透传数据
    /**
     * GET_ITEM_DETAIL_INFO and GET_ITEM_DETAIL_INFO_V2 resolve to different paths,
     * 1/index/detailData and 1/index/getDetailV2, so the choice between them picks the endpoint.
     */
    public static final int GET_ITEM_DETAIL_INFO = 682;// 清仓专区的 商品详情
    public static final int APPLY_AGENT = 683;    // 申请代理
    public static final int GET_APPLY_RESULT = 684; //获取申请结果
    public static final int PARSE_ALI_CONTENT = 685; //获取阿里妈妈代理查询ID
    public static final int GET_ITEM_DETAIL_INFO_V2 = 686; // 清仓专区的 商品详情
    public static final int GET_SHARE_INFO_SUPER = 687; //从清仓专区进来的 获取首页分享信息
    public static final int GET_APP_QRCODE = 688;  //二维码 用于清仓专区分享
    public static final int GET_BANNER_SHARE = 689;  //获取banner的分享二维码
    public static final int GET_WALLET = 690;
    public static final int GET_INCOME_LIST = 691; //获取收益列表
    public static final int GET_YOUXUAN_LIST = 692; //获取优选列表
    public static final int GET_YOUXUAN_DETAIL = 693; //优选详情
    public static final int GET_YOUXUAN_SHARE = 694;//获取优选分享商品
    public static final int GET_FISSION_SHARE = 695; //获取裂变分享商品
    public static final int GET_TOPIC_CATEGORY = 696; //棚拍分类和banner
    public static final int GET_SUBSIDY_LIST = 697;  //补贴列表

    /**
     * Codes 698 to 703 mix two path groups: 698, 699 and 702 go to 1/probation, while 700 and 701
     * go to 1/distribute.
     */
    public static final int XSJ_AGENT_APPLY = 698; //申请试用代理
    public static final int CREATE_ORDER = 699;//体验代理创建订单
    public static final int GET_APPLY_RESULT_XSJ = 700;// 获取体验代理结果
    public static final int APPLY_TUAN_XSJ = 701; //优选代理申请试用
    public static final int APPLY_JIANXI_RESULT = 702; //获取鉴析代理状态
    public static final int GET_MINI_SHARE = 703; //获取小程序二维码
    /**
     * Pinduoduo list, detail and share resolve under 1/pdd as list, detail and share.
     */
    public static final int GET_PDD_LIST = 704; //拼多多商品列表
    public static final int GET_PDD_DETAIL = 705; //拼多多商品详情
    public static final int GET_PDD_CATEGORY = 706; //拼多多分类
    public static final int GET_PDD_SHARE = 707;//拼多多 获取分享商品信息
    public static final int GET_AGENT_INFO = 708; //获取代理的信息

    /**
     * Codes 709 to 718 all resolve under 1/fx, split into overview, fee, order and agent subpaths.
     */
    public static final int FX_OVERVIEW_DATA = 709;// 返现助手 概览数据
    public static final int FX_OVERVIWE_INCOME_DETAIL = 710;//返现助手 收益明细

    public static final int BIND_ALI_PAY_ACCOUNT = 711; // 绑定支付宝账号
    public static final int APPLY_ACCOUNT = 712;//发起提现申请
    public static final int APPLY_DETAIL = 713;//获取提现详情
    public static final int BOOL_IS_BIND_ALI = 714;//是否绑定支付宝账户
    public static final int INDEX_FX_ORDER = 715;//返现助手 首页订单统计
    public static final int INDEX_AGENT_LIST = 716;//返现助手 代理列表
    public static final int GET_JUNIOR_LIST = 717;//返现助手 下级明细
    public static final int CASH_APPLY_AGAIN = 718;//提现申请再次提交

    /**
     * Codes 719 to 734 all resolve to paths beginning with 2/, including 2/user ones that differ
     * from the 1/user paths of the earlier login codes.
     */
    public static final int SQB_WECHAT_LOGIN = 719;//微信登录
    /**
     * Resolves to 2/user/getCaptcha, while GET_CAPTCHA and GET_CAPTCHA_SQBAO both resolve to
     * 1/user/getCaptcha.
     */
    public static final int SQB_GET_CAPTCHA = 720;//获取验证码
    public static final int SQB_BIND_PHONE = 721;//微信登录需要绑定手机号
    public static final int SQB_BIND_CODE = 722;//填写邀请码
    public static final int SQB_INIT_V2 = 723;
    public static final int SQB_TREASURE_INDEX = 724;//拼团列表
    public static final int SQB_RECORD_INDEX = 725;//拼团记录
    public static final int SQB_WIN_ITEM_TO_SHARE = 726;//中奖商品获取分享内容
    public static final int SQB_GO_TO_WIN = 727;// 去进行中奖步骤
    public static final int SQB_MY_WIN = 728;  //我的中奖
    public static final int SQB_RULES_SHARE = 729;//助力规则 规则分享url和分享图片
    public static final int SQB_INPUT_ADDRESS = 730;//填写地址
    public static final int SQB_GET_ADDRESS = 731;//获取地址信息
    public static final int SQB_GET_CMS_INFO = 732;//cms分享页数据接口

    /**
     * 733 and 734 are the highest codes in use and resolve to 2/user/unbindWechat and
     * 2/user/bindWechat.
     */
    public static final int SQB_UNBIND_WECHAT = 733;
    public static final int SQB_BIND_WECHAT = 734;

    /**
     * Only the static initializer writes to this table. Keys are request codes, and values are
     * paths relative to a base URL. SparseArray keeps int keys without boxing them and returns
     * null from get for a key that was never put.
     */
    private static SparseArray<String> urls = new SparseArray<>();

    static {
        // Runs once during class initialization, before getUrlByReqCode can run, so every
        // registered path exists at the first lookup. Each put uses a constant rather than a
        // literal, so changing a constant's value moves its entry with it.
        urls.put(INDEX_REQ_TYPE, "1/index/index");
        urls.put(CATEGORY_MENU_REQ_TYPE, "2/category/menu");
        urls.put(CATEGORY_LEVEL_ONE_REQ_TYPE, "2/category/levelone");
        urls.put(CATEGORY_LEVEL_TWO_REQ_TYPE, "2/category/leveltwo");
        urls.put(DETAIL_INDEX_REQ_TYPE, "1/item/detail");
        urls.put(USER_LOGIN, "1/user/login");
        urls.put(USER_LOGOUT, "1/user/logout");
        urls.put(GET_CAPTCHA, "1/user/getCaptcha");
        urls.put(REGISTER_DO_REGISTER, "1/user/register");
        urls.put(RESET_PASSWORD, "1/user/resetPassword");
        urls.put(REGISTER_CHANGE_NICKNAME, "1/user/changeName");
        urls.put(FAVORITE_ADD, "1/favorite/add");
        urls.put(FAVORITE_CANCEL, "1/favorite/cancel");
        urls.put(STYLE_FAV_CANCEL, "1/favorite/styleCancel");
        urls.put(STYLE_FAV_ADD, "1/favorite/styleAdd");
        urls.put(SYNC_FAVORITE_LOCAL_ITEMS, "1/favorite/sync");
        urls.put(SYNC_STYLE_FAVORITE_LOCAL_ITEMS, "1/favorite/styleSync");
        urls.put(USER_CHANGE_PASSWORD, "1/user/changePassword");
        urls.put(GET_FAVORITE_ITEMS, "2/favorite/list");
        urls.put(GET_STYLE_FAVORITE_ITEMS, "1/favorite/styleList");
        urls.put(GET_FAVORITE_LOCAL_ITEMS, "2/favorite/local");
        urls.put(GET_STYLE_FAVORITE_LOCAL_ITEMS, "1/favorite/styleLocal");
        urls.put(INIT_REQ, "2/init/index");
        urls.put(REQ_SEARCH_SINGLE_GOODS, "2/search/index");
        urls.put(REQ_SEARCH_ARTICLE, "2/search/article");
        urls.put(SET_BABY_INFO, "1/user/setBabyInfo");
        urls.put(SUGGESTION_FEED_BACK, "1/user/feedback");
        urls.put(SEARCH_HOT_KEY, "1/search/hot");
        urls.put(STYLE_DETAIL_REQ, "1/style/detail");
        urls.put(STYLE_DETAIL_COMMENT_REQ, "1/comment/list");
        urls.put(STYLE_LIST_REQ, "1/style/list");
        urls.put(THIRD_LOGIN_BIND, "1/user/bind");
        urls.put(SHOP_INDEX, "2/shop/index");
        urls.put(SHOP_LIST, "2/shop/list");
        urls.put(BIND_MOBILE, "1/user/bindPhone");
        urls.put(CONFIRM_CHANGE, "1/user/confirmChangePhone");
        urls.put(TOPIC_LIST_REQ, "1/topic/list");
        urls.put(HOME_THEME_INDEX, "1/index/list");
        urls.put(PING_NETWORK, "1/collect/network");
        urls.put(SHOP_BRAND, "1/shop/brand");
        urls.put(HOME_WELCOME, "2/index/welcome");
        urls.put(STYLE_WALL,  "2/style/wall");
        urls.put(TAOBAO_AUTH, "1/collect/tbAuth");
        urls.put(BUY_CLICK, "1/collect/buyClick");
        urls.put(TOPIC_DETAIL_REQ,"2/topic/detail");
        urls.put(TOPIC_WALL_ITEM,"2/topic/detailWall");
        urls.put(TOPIC_WALL_STYLE,"2/topic/detailStyleWall");
        urls.put(TUAN_DETAIL,"2/tuan/detail");
        urls.put(TUAN_WALL,"2/tuan/wall");
        urls.put(TUAN_SINGLE_WALL,"2/tuan/topic");
        urls.put(TOPIC_FAV_ADD,"2/favorite/topicAdd");
        urls.put(TOPIC_FAV_CANCEL,"2/favorite/topicCancel");
        urls.put(TOPIC_FAV_SYNC,"2/favorite/topicSync");
        urls.put(TOPIC_FAV_LIST,"2/favorite/topicList");
        urls.put(TOPIC_FAV_LOCAL,"2/favorite/topicLocal");
        urls.put(TOPIC_COMMENT_LIST,"2/comment/list");
        urls.put(TOPIC_COMMENT_ADD,"2/comment/add");
        urls.put(TOPIC_COMMENT_DEL,"2/comment/delete");
        urls.put(TOPIC_COMMENT_REPORT,"2/comment/report");
        urls.put(BANNER_CLICK,"1/collect/bannerClick");
        urls.put(INDEX_LIST,"2/index/list");
        urls.put(STYLE_TAG_BAR,"2/style/tagBar");
        urls.put(TOPIC_H5_REQ,"2/topic/extraInfo");
        urls.put(BRAND_INDEX,"2/brand/index");
        urls.put(BRAND_TOPIC_DETAIL,"2/brand/topic");
        urls.put(BRAND_LIST,"2/brand/list");
        urls.put(INDEX_RESP_BY_ID,"2/index/allByIds");
        urls.put(BRAND_SHOP,"2/brand/brandshop");
        urls.put(CATEGORY_INDEX,"2/category/index");
        urls.put(THEME_INDEX,"2/theme/index");
        urls.put(THEME_ZAN_ADD,"2/theme/thumbsUp");
        urls.put(THEME_ZAN_DEL,"2/theme/thumbsDown");
        urls.put(MESSAGE_INFO,"2/message/info");
        // MESSAGE_INDEX resolves under 3/message, while MESSAGE_INFO just above resolves under
        // 2/message. The numeric first segment therefore differs within one feature.
        urls.put(MESSAGE_INDEX,"3/message/index");
        urls.put(THEME_REPLY_ADD,"2/theme/addReply");
        urls.put(THEME_REPLY_DEL,"2/theme/deleteReply");
        urls.put(THEME_LOAD_MORE,"2/theme/replies");
        urls.put(SHOP_INFO,"2/shop/info");
        urls.put(SHOP_CHOICE,"2/shop/choice");
        urls.put(SHOP_EXAMINE,"2/shop/examine");
        urls.put(CATEGORY_TAG_BAR,"2/category/tagBar");
        urls.put(ITEM_EXTRA_INFO,"2/item/extraInfo");
        // The timeline index resolves under 3/timeline, while the feed, style, tag bar and follow
        // timeline paths that follow use 2/timeline.
        urls.put(TIME_LINE,"3/timeline/index");
        /*信息流关注*/
        urls.put(TIME_LINE_FEED,"2/timeline/feed");
        urls.put(MEDIA_MY_FOLLOW,"2/media/myFollow");
        urls.put(MEDIA_FOLLOW,"2/media/follow");
        urls.put(MEDIA_UNFOLLOW,"2/media/unFollow");
        urls.put(FEED_FAV_ADD, "2/favorite/feedAdd");
        urls.put(FEED_FAV_CANCEL, "2/favorite/feedCancel");
        urls.put(FEED_FAV_SYNC, "2/favorite/feedSync");
        urls.put(GET_MY_LOCAL_FAV_FEED_ITEMS,"2/favorite/feedLocal");
        urls.put(GET_MY_FEED_FAV_ITEMS,"2/favorite/feedList");
        urls.put(MEDIA_DETAIL,"3/media/detail");
        urls.put(LOAD_NEW_DATA_TIMING,"3/count/info");
        /*内容*/
        urls.put(FEED_EXTRA_INFO,"2/feed/extraInfo");
        urls.put(FEED_TAG_INDEX,"2/feed/tag");
        /**
         * 浏览历史
         */
        urls.put(ITEM_HISTORY, "2/history/item");
        urls.put(FEED_HISTORY, "2/history/feed");
        urls.put(UPLOAD_REPORT,"1/collect/report");
        urls.put(TIMELINE_STYLE,"2/timeline/style");
        urls.put(FEED_DETAIL,"2/feed/detail");
        urls.put(FEED_STYLE,"2/feed/style");
        urls.put(TIME_LINE_TAG_BAR,"2/timeline/tagBar");
        urls.put(COLLECT_PUSH,"1/collect/push");
        urls.put(FOLLOW,"2/timeline/follow");
        urls.put(LIKE_ADD,"2/like/feedAdd");
        urls.put(LIKE_CANCEL,"2/like/feedCancel");
        urls.put(LIKE_SYNC,"2/like/feedSync");
        urls.put(SEARCH_SUGGEST_KEY_WORDS,"2/search/suggest");
        urls.put(USER_SET_DES,"3/user/setDescribe");
        urls.put(MY_FANS,"3/media/myFollower");
        //私信
        urls.put(CHAT_LIST,"3/chat/list");
        urls.put(CHAT_DEL,"3/chat/del");
        urls.put(CHAT_DETAIL,"3/chat/detail");
        urls.put(CHAT_SEND,"3/chat/sendMsg");
        urls.put(CHAT_DEL_MSG,"3/chat/delMsg");
        //美妆首页文章专栏
        urls.put(WRITER_ARTICLES_INDEX,"3/writer/index");
        //活动消息专栏
        urls.put(ITEM_ACTIVITY_INDEX,"3/itemactivity/index");
        //活动消息专栏tag
        urls.put(ITEM_ACTIVITY_TAGS,"3/itemactivity/tags");
        //搜索优惠券获取接口
        urls.put(ITEM_ACTIVITY_SEARCH,"2/search/coupon");
        //9.9优惠券
        urls.put(COUPON_99,"3/coupon/coupon99");
        //大额优惠券
        urls.put(COUPON_INDEX,"3/coupon/index");
        //转店名优惠券
        urls.put(COUPON_ZDM,"3/coupon/zdm");
        //优惠券历史
        urls.put(COUPON_HISTORY,"2/history/coupon");
        //返现助手-自动生成PID
        urls.put(COUPON_EXTRA,"3/fxk/extra");
        //返现助手-审请返现助手
        urls.put(APPLY_PID,"3/fxk/apply");
        //返现助手-主界面信息刷新
        urls.put(FXK_SUMMARY,"3/fxk/summery");
        //返现助手-绑定支付宝账户或手机号
        urls.put(BIND_MOBILE_OR_ZFB,"3/fxk/saveZfb");
        //绑定参数获取验证码
        urls.put(GET_BIND_CAPTCHA,"3/fxk/getCaptcha");
        //返现助手-审请提现
        urls.put(PAYMENT_REQ,"3/fxk/payment");
        //返现助手-提现订单列表
        urls.put(FXZ_ORDER_LIST,"3/fxkOrder/list");
        //返现助手-提现月度统计列表
        urls.put(FXZ_SETTLE_ORDER_LIST,"3/fxkOrder/settle");
        //保存助手返现详情页分享转发商品信息
        urls.put(SAVE_SHARE_ITEM,"3/fxkOrder/settle");
        //点击有返现按钮 保存信息
        urls.put(SAVE_SUMMARY,"3/fxk/saveSummery");


        /*=======================鑫购 接口=================*/
        urls.put(INDEX_REQ_TYPE_SQBAO,"1/index/index");
        // The order of puts does not affect lookups, because SparseArray keeps keys sorted
        // internally. Only a repeated key matters, and then the later put wins.
        urls.put(INDEX_LIST_SQBAO,"1/index/list"); //首页tab接口
        urls.put(ITEM_ACTIVITY_TAGS_SQBAO,"1/index/getCategory"); //首页分类获取接口
        urls.put(DETAIL_INDEX_REQ_TYPE_SQBAO,"1/index/getHighYj"); // 首页高佣商品获取接口
        urls.put(SEARCH_HOT_KEY_SQBAO,"1/index/getHot"); //搜索框下方 标签推荐接口
        urls.put(BIND_APPID_SQBAO,"1/app/bind");//绑定appid 和绑定淘宝账户
        urls.put(INIT_API_SQBAO,"1/app/init");
        urls.put(ITEM_HISTORY_SQBAO,"1/item/history");

        /*================用户相关接口 ==========================*/
        urls.put(USER_LOGIN_SQBAO, "1/user/login");
        urls.put(REGISTER_DO_REGISTER_SQBAO, "1/user/register");
        urls.put(USER_LOGOUT_SQBAO, "1/user/logout");
        urls.put(GET_CAPTCHA_SQBAO, "1/user/getCaptcha");
        urls.put(REGISTER_CHANGE_NICKNAME_SQBAO, "1/user/changeName");
        urls.put(USER_CHANGE_AVATAR_SQBAO, "1/user/changeAvatar");
        urls.put(RESET_PASSWORD_SQBAO, "1/user/resetPassword");
        // Registered among the user entries but resolves to 1/item/similarItems; where a put sits
        // in this block has no effect on the result.
        urls.put(ITEM_ACTIVITY_INDEX_SQBAO,"1/item/similarItems");
        urls.put(USER_CHANGE_PASSWORD_SQBAO, "1/user/changePassword");

        urls.put(LOGIN_BY_CAPTCHA_SQBAO, "1/user/loginByCaptcha");

        urls.put(BINE_NEW_APPID_SQB, "1/app/bindNew");//换新绑定appid接口
        urls.put(GET_APP_INFO_SQB, "1/app/getAppInfo");  //获取APP信息
        urls.put(GET_SHARE_INFO_SQB, "1/index/getShareInfo");//获取分享信息
        urls.put(GET_CATEGORY_SQB, "1/search/getCategory");//获取分类信息
        urls.put(GET_SUGGESST_SQB, "1/search/getSuggest");//获取搜索列表
        urls.put(GET_INTEGRAL_SQB, "1/score/survey"); //获取积分商城查询积分
        urls.put(GET_INTEGRAL_DETAIL, "1/score/scoreRecord"); //积分商城 积分记录
        urls.put(GET_INTEGRAL_HISTORY, "1/score/exchangeRecord"); //积分商城 兑换记录
        urls.put(APPLY_EXCHANGE, "1/score/applyExchange"); //积分商城 申请兑换
        urls.put(APPLY_ORDER_EXCHANGE, "1/score/submitOrder"); //积分商城 提交订单
        urls.put(SUPER_SEARCH_SQB,"1/search/superSearchV2");//搜索框 库存接口
        urls.put(GET_REAL_UEL, "1/search/getUrl");//获取真正的realUrl
        urls.put(SET_GENDER_SQB,"1/app/setGender");//设置性别
        urls.put(GET_CAPCTCHA_WITH_VERIFYCODE,"1/user/getCaptchaWithVerify");    //带验证码获取验证码
        urls.put(GET_TUIGUANG_QRCODE,"1/user/getMultiAppQrcode");
        urls.put(GET_PUSH_ALERT_INFO, "1/index/getAlertInfo");
        urls.put(GET_ITEM_DETAIL_INFO,"1/index/detailData"); //兑现接口，优惠券接口获取详情 清仓专区里面的商品搜索
        urls.put(APPLY_AGENT,"1/user/applyAgent"); //申请代理
        urls.put(GET_APPLY_RESULT,"1/user/getApplyResult");  //获取申请结果
        urls.put(PARSE_ALI_CONTENT,"1/search/parseAlimamaContents");//解析阿里妈妈代理推广ID
        urls.put(GET_ITEM_DETAIL_INFO_V2,"1/index/getDetailV2");//详情接口
        urls.put(GET_SHARE_INFO_SUPER,"1/index/getShareInfoV2");
        urls.put(GET_APP_QRCODE,"1/user/getAppQrcode");
        urls.put(GET_BANNER_SHARE,"1/index/getBannerShareInfo");
        urls.put(GET_WALLET,"1/user/wallet");
        urls.put(GET_INCOME_LIST,"1/distribute/agentRank"); //获取收益排行榜
        urls.put(GET_YOUXUAN_LIST,"1/preferred/list");
        urls.put(GET_YOUXUAN_DETAIL,"1/preferred/detail");
        urls.put(GET_YOUXUAN_SHARE,"1/preferred/share");
        urls.put(GET_FISSION_SHARE,"1/distribute/share");
        urls.put(GET_TOPIC_CATEGORY,"1/index/getListCatetory");
        urls.put(GET_SUBSIDY_LIST,"1/distribute/subsidy");
        urls.put(XSJ_AGENT_APPLY,"1/probation/apply");
        urls.put(CREATE_ORDER,"1/probation/createOrder");
        urls.put(GET_APPLY_RESULT_XSJ,"1/distribute/applyResult");
        urls.put(APPLY_TUAN_XSJ,"1/distribute/apply");
        urls.put(APPLY_JIANXI_RESULT,"1/probation/appResult");
        urls.put(GET_MINI_SHARE,"1/user/getMiniAppQrcode");
        urls.put(GET_PDD_LIST,"1/pdd/list");
        urls.put(GET_PDD_DETAIL,"1/pdd/detail");
        urls.put(GET_PDD_SHARE,"1/pdd/share");
        // Resolves to a 2/distribute path even though it sits among entries that start with 1/;
        // the base URL is the same either way.
        urls.put(GET_AGENT_INFO,"2/distribute/overView");
        urls.put(FX_OVERVIEW_DATA,"1/fx/overview/data");
        urls.put(FX_OVERVIWE_INCOME_DETAIL,"1/fx/overview/incodeDetail");
        urls.put(BIND_ALI_PAY_ACCOUNT, "1/fx/fee/bindAliAccount");
        urls.put(APPLY_ACCOUNT, "1/fx/fee/applyAccount");
        urls.put(APPLY_DETAIL, "1/fx/fee/applyDetail");
        urls.put(BOOL_IS_BIND_ALI, "1/fx/fee/getAliInfo");
        urls.put(INDEX_FX_ORDER, "1/fx/order/index");
        urls.put(INDEX_AGENT_LIST,"1/fx/agent/index");
        urls.put(GET_JUNIOR_LIST,"1/fx/agent/junior");
        urls.put(CASH_APPLY_AGAIN,"1/fx/fee/reApply");

        // Paths for the 719 to 734 codes; each code has its own path here, so no URL is shared
        // between them.
        urls.put(SQB_WECHAT_LOGIN,"2/user/wechat");
        urls.put(SQB_GET_CAPTCHA,"2/user/getCaptcha");
        urls.put(SQB_BIND_PHONE,"2/user/bindPhone");
        urls.put(SQB_BIND_CODE,"2/user/bindCode");
        urls.put(SQB_INIT_V2,"2/app/init");
        urls.put(SQB_TREASURE_INDEX,"2/treasure/index");
        urls.put(SQB_RECORD_INDEX,"2/treasure/getLottery");
        urls.put(SQB_WIN_ITEM_TO_SHARE,"2/treasure/gotoshare");
        urls.put(SQB_GO_TO_WIN,"2/treasure/confirmTreasure");
        urls.put(SQB_MY_WIN,"2/treasure/myTreasure");
        urls.put(SQB_RULES_SHARE,"2/treasure/gotoShareFirst");
        urls.put(SQB_INPUT_ADDRESS,"2/treasure/addAddress");
        urls.put(SQB_GET_ADDRESS,"2/treasure/getAddress");
        urls.put(SQB_GET_CMS_INFO,"2/user/getMyMall");
        urls.put(SQB_UNBIND_WECHAT,"2/user/unbindWechat");
        urls.put(SQB_BIND_WECHAT,"2/user/bindWechat");

    }

    /**
     * Builds a full URL in one step: reads the debug flag, picks a base URL and appends the path
     * registered for reqCode. Nothing is cached, so each call rereads the flag and the table.
     */
    public static String getUrlByReqCode(int reqCode) {
        // The flag is checked on every call, so the base chosen always follows whatever
        // isDebugMode returns at that moment.
        if (Config.getInstance().isDebugMode()) {
            // Example: with debug on, USER_LOGIN (518) gives DEBUG_BASE_URL followed by
            // 1/user/login. For a code with no entry, get returns null, and string concatenation
            // turns that into the text null after the base.
            return DEBUG_BASE_URL + urls.get(reqCode);
        } else {
            // Same lookup against the release host: with debug off, USER_LOGIN gives BASE_URL
            // followed by 1/user/login.
            return BASE_URL + urls.get(reqCode);
        }

    }


}
