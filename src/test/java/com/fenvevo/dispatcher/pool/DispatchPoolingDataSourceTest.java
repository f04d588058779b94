/*
 * Against a live server, checks that a closed connection is reused and that the maximum is
 * enforced. backendPid borrows a connection, asks PostgreSQL for its server process ID and closes
 * the handle, which sends the connection back to idle.
 */
package com.fenvevo.dispatcher.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.PooledConnection;

import org.junit.Test;

//需要代替OSCAR服务器的PostgreSQL（stubs/oscar-server.sh）
public class DispatchPoolingDataSourceTest {

	private static int backendPid(PooledConnection pc) throws SQLException {
		Connection conn = pc.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("select pg_backend_pid()");
		rs.next();
		int pid = rs.getInt(1);
		conn.close();
		return pid;
	}

	@Test
	public void reusesClosedConnectionsUpToMax() throws Exception {
		DispatchPoolingDataSource pool = new DispatchJdbc3PoolingDataSource();
		pool.setUrl("jdbc:oscar://127.0.0.1:2003/osrdb");
		pool.setUser("SYSDBA");
		pool.setPassword("<password>");
		pool.setInitialConnections(1);
		pool.setMaxConnections(2);

		int first = backendPid(pool.getPooledConnection());
		// The same process ID shows that the same physical connection was lent again.
		assertEquals(first, backendPid(pool.getPooledConnection()));

		// This handle is never closed, so its connection stays in use and the next borrow must
		// open the second and last one.
		pool.getPooledConnection().getConnection();
		PooledConnection second = pool.getPooledConnection();
		try {
			pool.getPooledConnection();
			fail("超过最大连接数");
		} catch (SQLException expected) {
		}
		second.close();
	}
}
