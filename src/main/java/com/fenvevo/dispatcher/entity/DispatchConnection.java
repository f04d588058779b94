/*
 * Wraps a logical connection ID as a string; the int constructor turns 7 into "7".
 */
package com.fenvevo.dispatcher.entity;

/**
 * 调度器交给应用的逻辑数据库连接。
 */
public class DispatchConnection {

	private String logicID;//逻辑连接ID

	public DispatchConnection(String logicID) {
		this.logicID = logicID;
	}

	public DispatchConnection(int logicID) {
		this(String.valueOf(logicID));
	}

	public String getLogicID() {
		return logicID;
	}
}
