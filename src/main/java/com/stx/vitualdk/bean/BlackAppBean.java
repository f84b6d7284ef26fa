/*
 * JSON holder for two server-supplied app lists, blackList and countList, each made of
 * ServerAppInfoBean entries; both stay null until set.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;
import java.util.List;

public class BlackAppBean implements Serializable {

    /**
     * "blackList": [], "countList": []
     */
    private List<ServerAppInfoBean> blackList;
    private List<ServerAppInfoBean> countList;

    public List<ServerAppInfoBean> getBlackList() {
        return blackList;
    }

    public void setBlackList(List<ServerAppInfoBean> blackList) {
        this.blackList = blackList;
    }

    public List<ServerAppInfoBean> getCountList() {
        return countList;
    }

    public void setCountList(List<ServerAppInfoBean> countList) {
        this.countList = countList;
    }
}
