/*
 * Serializable holder for one tutorial item: a title, a subtitle and a list of integer drawable
 * ids, exposed through plain getters and setters.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;
import java.util.List;

public class TutorialItemBean implements Serializable {
	private static final long serialVersionUID = -2064158071336571492L;
	private String title;
	private String subtitle;

	/**
	 * The getter and setter pass the list reference through as is, so changes made to the list are
	 * seen by every holder of this bean.
	 */
	private List<Integer> drawableIds;

	public List<Integer> getDrawableIds() {
		return drawableIds;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setDrawableIds(List<Integer> drawableIds) {
		this.drawableIds = drawableIds;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
