/*
 * Mutable holder for one category node and its subtree: childrenData nests further instances,
 * while parentId and level place the node in the tree. Boxed fields stay null until set, so
 * callers must null-check them before unboxing. Only includeInMenu is primitive, and it defaults
 * to false.
 */
package com.seldetra.core.android.base_ui.model;

import java.util.List;

public class MagentoExtendCategory {

    private String displayMode;
    private Integer id;
    private boolean includeInMenu;
    private Boolean isActive;
    private Integer landingPage;
    private Integer level;
    private String name;
    private Integer parentId;
    private Integer position;
    /**
     * Starts as null rather than an empty list, so a leaf node and a node whose children were
     * never set look the same; iterate only after a null check.
     */
    private List<MagentoExtendCategory> childrenData = null;
    private Integer productCount;

    /**
     * Returns the boxed isActive, which is null if setActive was never called; unboxing it
     * straight into a boolean would throw.
     */
    public Boolean getActive() {
        return isActive;
    }

    public List<MagentoExtendCategory> getChildrenData() {
        return childrenData;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLandingPage() {
        return landingPage;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public boolean isIncludeInMenu() {
        return includeInMenu;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setChildrenData(List<MagentoExtendCategory> childrenData) {
        this.childrenData = childrenData;
    }

    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIncludeInMenu(boolean includeInMenu) {
        this.includeInMenu = includeInMenu;
    }

    public void setLandingPage(Integer landingPage) {
        this.landingPage = landingPage;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }
}
