/*
 * Holds one help entry as two string properties, title and content, with plain getters and setters
 * and no checks.
 */
package com.stx.vitualdk.bean;

/**
 * A help question and its answer.
 */
public class HelpBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
