// Stand-in for Alibaba Baichuan's AlibcTaokeParams (SDK not served by any registry).
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public String pid;
    public String unionId;
    public String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    @Override
    public String toString() {
        return "pid=" + pid + ", unionId=" + unionId + ", subPid=" + subPid;
    }
}
