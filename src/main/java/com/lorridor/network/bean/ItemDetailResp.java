/*
 * Bean the item detail reply is parsed into. Prices and coupon dates are strings, and monthly
 * sales is an int. Every field has a getter except itemId and images. ItemDetailActivity shows
 * these fields, adds ¥ before prices and writes only non-empty strings.
 */
package com.lorridor.network.bean;

import java.util.List;

/**
 * Reply of request 686 (NetworkApi.GET_ITEM_DETAIL_INFO_V2): one item with its coupon and shop.
 * Coupon dates are "yyyy-MM-dd".
 */
public class ItemDetailResp {
    private String itemId;
    private String title;
    private String price;
    private String originPrice;
    private String couponPrice;
    private String couponStartTime;
    private String couponEndTime;
    /**
     * An int, so a reply without it reads as 0 rather than null.
     */
    private int monthSales;
    private String shopName;
    private String tkl;
    private String couponUrl;
    private String buyUrl;
    private List<String> images;
    /**
     * Null when the reply leaves it out; showItem checks for that before it adds any images.
     */
    private List<String> detailImages;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTkl() {
        return tkl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }
}
