/*
 * Registers itself with DriverManager when the class loads and claims only URLs starting with
 * jdbc:oscar:. connect either swaps the prefix for jdbc:postgresql: and hands the call to the
 * PostgreSQL driver, or, when the URL holds usedispatch=true, starts the dispatcher and lends a
 * connection from the master pool. startDispatch is synchronized, and its flag is set only after
 * every setup step returns, so setup runs once and a step that throws leaves the next dispatch
 * connect to run all steps again.
 */
package com.fenvevo;

import com.fenvevo.dispatcher.core.ConnectionManger;
import com.fenvevo.dispatcher.core.DispatchConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * OSCAR的JDBC驱动，接受jdbc:oscar:开头的URL。
 * URL中带usedispatch=true时启动调度器，返回主数据源连接池中的连接。
 * OSCAR的通信协议在这里由PostgreSQL的JDBC驱动代替，连接代替OSCAR服务器的PostgreSQL（见stubs/）。
 */
public class Driver implements java.sql.Driver {

	private static final String URL_PREFIX = "jdbc:oscar:";
	/**
	 * Called directly rather than through DriverManager, so the rewritten URL always reaches this
	 * driver.
	 */
	private static final java.sql.Driver protocolDriver = new org.postgresql.Driver();//代替OSCAR协议
	private static boolean dispatchStarted = false;

	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			// A failed registration is only printed; the class still loads.
			e.printStackTrace();
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			// Returning null, not throwing, lets DriverManager try its other drivers.
			return null;
		}
		// The match ignores case and position, so ?UseDispatch=TRUE counts; info is not passed on
		// this path, since the pool's own settings choose the server and user.
		if (url.toLowerCase().indexOf("usedispatch=true") != -1) {
			startDispatch();
			return ConnectionManger.master.getPooledConnection().getConnection();
		}
		return protocolDriver.connect("jdbc:postgresql:" + url.substring(URL_PREFIX.length()), info);
	}

	//启动调度器：加载配置，创建连接池，缓存主数据源的模式、临时表、系统表和LOB表
	private static synchronized void startDispatch() {
		if (dispatchStarted) {
			return;
		}
		DispatchConfig config = new DispatchConfig();
		config.init();
		ConnectionManger.createConnections(config);
		ConnectionManger.loadDefSchema();
		ConnectionManger.loadTmpTableFromDB();
		ConnectionManger.loadSysAndLobTableFromDB();
		dispatchStarted = true;
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(URL_PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
