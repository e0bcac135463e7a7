package com.obralix.easyuninstaller2.model;

/**
 * The values are compared with ListMode names, for example sortType "NAME" and sortOrder "ASC".
 */
public class SortSetting {

    private String sortOrder;
    private String sortType;

    /**
     * @return The sortOrder
     */
    public String getSortOrder() {
        return sortOrder;
    }

    /**
     * @param sortOrder The sortOrder
     */
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * @return The sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * @param sortType The sortType
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
