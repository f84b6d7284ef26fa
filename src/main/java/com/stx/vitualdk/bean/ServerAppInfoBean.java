/*
 * Serializable holder for server-side app info: app name, package, a black value, a status and a
 * view count, all stored as strings with plain getters and setters.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;

public class ServerAppInfoBean implements Serializable{
	/**
	 * A fixed serial version keeps previously serialized instances readable after compatible edits
	 * to this class.
	 */
	private static final long serialVersionUID = 6186409215414411201L;
	private String appname;
	private String black;
	private String packet;
	private String statu;
	private String viewcount;
	public String getAppname() {
		return appname;
	}
	public String getBlack() {
		return black;
	}
	public String getPacket() {
		return packet;
	}
	public String getStatu() {
		return statu;
	}
	public String getViewcount() {
		return viewcount;
	}
	public void setAppname(String appname) {
		this.appname = appname;
	}
	public void setBlack(String black) {
		this.black = black;
	}
	public void setPacket(String packet) {
		this.packet = packet;
	}
	public void setStatu(String statu) {
		this.statu = statu;
	}
	public void setViewcount(String viewcount) {
		this.viewcount = viewcount;
	}
	
}
