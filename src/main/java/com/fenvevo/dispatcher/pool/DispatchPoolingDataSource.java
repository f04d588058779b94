/*
 * Keeps pooled PostgreSQL connections in an idle vector and an in-use vector, both guarded by the
 * instance lock. The setters must run before the first getPooledConnection, which opens
 * initialConnections connections, then lends an idle one or opens a new one while fewer than
 * maxConnections are in use. Every pooled connection carries the shared listener, which moves it
 * back to idle when the application closes its handle, or drops and closes it on error.
 */
package com.fenvevo.dispatcher.pool;

import org.postgresql.ds.PGPooledConnection;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Vector;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

/**
 * 数据库连接池：第一次使用时创建初始数量的物理连接，最多创建最大连接数个。
 */
public class DispatchPoolingDataSource {

	private String url;
	private String user;
	private String password;
	private int initialConnections;
	private int maxConnections;

	private boolean initialized = false;
	private Vector available = new Vector();//空闲连接
	private Vector used = new Vector();//使用中的连接

	//连接关闭时归还连接池，出错时从连接池中去掉
	private ConnectionEventListener listener = new ConnectionEventListener() {
		public void connectionClosed(ConnectionEvent event) {
			synchronized (DispatchPoolingDataSource.this) {
				// Only connections this pool lent out come back, and a repeated close event cannot
				// add one twice.
				if (used.remove(event.getSource())) {
					available.add(event.getSource());
				}
			}
		}

		public void connectionErrorOccurred(ConnectionEvent event) {
			PooledConnection pc = (PooledConnection) event.getSource();
			synchronized (DispatchPoolingDataSource.this) {
				used.remove(pc);
			}
			// Closing happens after the lock is released, so other threads can borrow meanwhile.
			try {
				pc.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	};

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setInitialConnections(int initialConnections) {
		this.initialConnections = initialConnections;
	}

	public void setMaxConnections(int maxConnections) {
		this.maxConnections = maxConnections;
	}

	//取得空闲连接，没有时新建，已达最大连接数时报错
	public synchronized PooledConnection getPooledConnection() throws SQLException {
		if (!initialized) {
			for (int i = 0; i < initialConnections; i++) {
				available.add(createPooledConnection());
			}
			initialized = true;
		}
		PooledConnection pc;
		if (available.size() > 0) {
			pc = (PooledConnection) available.remove(0);
		} else if (used.size() < maxConnections) {
			pc = createPooledConnection();
		} else {
			throw new SQLException(new StringBuffer("连接池已达最大连接数：").append(maxConnections).toString());
		}
		used.add(pc);
		return pc;
	}

	private PooledConnection createPooledConnection() throws SQLException {
		// A jdbc:oscar URL goes back through Driver.connect and, without usedispatch, reaches
		// PostgreSQL; true makes each handle start in auto-commit mode.
		PooledConnection pc = new PGPooledConnection(DriverManager.getConnection(url, user, password), true);
		pc.addConnectionEventListener(listener);
		return pc;
	}
}
