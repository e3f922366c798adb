package com.lorridor;

/**
 * The five tabs of MainActivity, by their position in the tab bar.
 */
public enum MainTab {
    INDEX(0, R.string.tab_index),
    FIND(1, R.string.tab_find),
    YOUXUAN(2, R.string.tab_youxuan),
    INCOME(3, R.string.tab_income),
    MINE(4, R.string.tab_mine);

    private final int idx;
    private final int titleRes;

    MainTab(int idx, int titleRes) {
        this.idx = idx;
        this.titleRes = titleRes;
    }

    public int getIdx() {
        return idx;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
