package com.cydenex.material.baseBean;

/**
 * Sticky EventBus event carrying the chosen product category; type 0 = all categories.
 */
public class OrderssBean {

    private long id;
    /**
     * 0 = all categories, posted with id 0. 1 = id is a leaf category.
     */
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
