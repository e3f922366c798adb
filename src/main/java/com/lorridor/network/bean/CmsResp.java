package com.lorridor.network.bean;

/**
 * Reply of request 732 (personal mall): its link, the discount code and what a share shows.
 */
public class CmsResp {
    private String url;
    private String code;
    private ShareConfig shareConfig;

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public ShareConfig getShareConfig() {
        return shareConfig;
    }

    public static class ShareConfig {
        private String title;
        private String img;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }
    }
}
