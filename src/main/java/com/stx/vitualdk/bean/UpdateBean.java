/*
 * Plain holder for one version record with a getter and setter per field. Every field is a String,
 * the version code included, so any numeric use of ver needs parsing by the caller.
 */
package com.stx.vitualdk.bean;

/**
 * A version of the app: ver (a version code), what is new, and where to get it. The update check
 * fills downloadurl, the old-versions list url and updatedate.
 */
public class UpdateBean {
    /**
     * A version code kept as text; it is null until setVer is called.
     */
    private String ver;
    private String downloadurl;
    private String verinfo;
    private String url;
    private String updatedate;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getVerinfo() {
        return verinfo;
    }

    public void setVerinfo(String verinfo) {
        this.verinfo = verinfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }
}
