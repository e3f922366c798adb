// Stand-in for the BeeCloud payment SDK's BeeCloud (not served by any registry): keeps the keys.
package cn.beecloud;

public class BeeCloud {
    private static String appId;
    private static String appSecret;

    public static void setAppIdAndSecret(String id, String secret) {
        appId = id;
        appSecret = secret;
    }
}
