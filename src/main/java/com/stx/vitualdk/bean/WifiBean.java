/*
 * Serializable holder for four string fields, acc, date, juli and mac, each with a getter and a
 * setter.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;

public class WifiBean implements Serializable{
	/**
	 * The fields are public and also have accessors, so direct writes bypass the setters.
	 */
	public String acc;
	public String date;
	public String juli;
	public String mac;
	public String getAcc() {
		return acc;
	}
	public String getDate() {
		return date;
	}
	public String getJuli() {
		return juli;
	}
	public String getMac() {
		return mac;
	}
	public void setAcc(String acc) {
		this.acc = acc;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setJuli(String juli) {
		this.juli = juli;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
}
