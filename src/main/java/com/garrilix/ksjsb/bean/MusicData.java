/*
 * Holds one QcolresBean together with an isRefresh flag; the constructor sets both, and each can
 * later be read or replaced through its own getter and setter.
 */
package com.garrilix.ksjsb.bean;

public final class MusicData {
    private boolean isRefresh;
    private QcolresBean bean;

    public MusicData(QcolresBean bean, boolean isRefresh) {
        this.bean = bean;
        this.isRefresh = isRefresh;
    }

    public final QcolresBean getBean() {
        return bean;
    }

    public final void setBean(QcolresBean bean) {
        this.bean = bean;
    }

    public final boolean isRefresh() {
        return isRefresh;
    }

    public final void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
