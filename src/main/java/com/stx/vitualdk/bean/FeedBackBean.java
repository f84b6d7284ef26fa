/*
 * Holds one feedback entry as three string properties with plain accessors. Because createtime is
 * a String, callers must parse it into a number before treating it as a time. Fields that are
 * never set stay null.
 */
package com.stx.vitualdk.bean;

/**
 * A feedback message and its reply; createtime is in milliseconds since the epoch.
 */
public class FeedBackBean {
    private String createtime;
    private String content;
    private String reply;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
