package com.seldetra.core.android.base_ui.model;

/**
 * Mutable row description for a menu list: title, nesting level, divider flag, right-arrow flag
 * and badge count. Every field keeps its Java default until set, so a fresh item has level 0, no
 * badge and no arrow, is not a divider, and has a null title.
 */
public class MenuItem {
    int levelCategory;
    String title;
    boolean isDivider;
    boolean needShowRightArrow;
    int badgeCount;

    public int getBadgeCount() {
        return badgeCount;
    }

    public int getLevelCategory() {
        return levelCategory;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public boolean isNeedShowRightArrow() {
        return needShowRightArrow;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setLevelCategory(int levelCategory) {
        this.levelCategory = levelCategory;
    }

    public void setNeedShowRightArrow(boolean needShowRightArrow) {
        this.needShowRightArrow = needShowRightArrow;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
