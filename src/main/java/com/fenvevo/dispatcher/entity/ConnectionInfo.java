/*
 * Plain holder for one data source's settings, filled through setters and read when pools are
 * built; the config test shows the master and each slave getting one, with slaves sharing the
 * master's user and password.
 */
package com.fenvevo.dispatcher.entity;

/**
 * 数据源连接信息：URL，用户名，密码，初始连接数，最大连接数。
 */
public class ConnectionInfo {

	private String url;
	private String username;
	private String password;
	/**
	 * Both counts stay 0 until set.
	 */
	private int initConns;
	private int maxConns;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public int getInitConns() {
		return initConns;
	}
	public void setInitConns(int initConns) {
		this.initConns = initConns;
	}
	public int getMaxConns() {
		return maxConns;
	}
	public void setMaxConns(int maxConns) {
		this.maxConns = maxConns;
	}
}
