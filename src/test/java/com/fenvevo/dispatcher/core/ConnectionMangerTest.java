/*
 * Exercises ConnectionManger's static state: logical IDs taken from the recycle queue before the
 * counter in Constants, ID uniqueness under eight threads, case-insensitive temp-table session
 * lookups, and session lookups that give -1 on a miss. The last test needs a live server and
 * builds master and slave pools from one ConnectionInfo before loading the schema, temp-table and
 * system/LOB caches. All tests share the same static maps and counter, so their values depend on
 * what earlier tests left behind.
 */
package com.fenvevo.dispatcher.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvevo.dispatcher.entity.ConnectionInfo;
import com.fenvevo.dispatcher.pool.DispatchPoolingDataSource;
import com.fenvevo.dispatcher.util.Constants;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

public class ConnectionMangerTest {

	/**
	 * Goes through the jdbc:oscar Driver, which rewrites it for PostgreSQL.
	 */
	static final String URL = "jdbc:oscar://127.0.0.1:2003/osrdb";

	@Test
	public void createConnectionRecyclesFirstThenNewIDs() {
		ConnectionManger.recycleLogicConn.add(Integer.valueOf(7));
		// The recycled 7 comes out first; the counter is read only after that, and the next two
		// calls must give it and the value one above.
		assertEquals("7", ConnectionManger.createConnection().getLogicID());
		int next = Constants.logicID;
		assertEquals(String.valueOf(next), ConnectionManger.createConnection().getLogicID());
		assertEquals(String.valueOf(next + 1), ConnectionManger.createConnection().getLogicID());
	}

	@Test
	public void createConnectionFromManyThreadsGivesUniqueIDs() throws Exception {
		// Queues 1000 distinct IDs, -1 through -1000, so the threads draw from the recycle queue
		// first and then from the counter.
		for (int i = 0; i < 1000; i++) {
			ConnectionManger.recycleLogicConn.add(Integer.valueOf(-1 - i));
		}
		final Set ids = Collections.synchronizedSet(new HashSet());
		final List errors = new Vector();
		Thread[] threads = new Thread[8];
		for (int t = 0; t < threads.length; t++) {
			threads[t] = new Thread() {
				public void run() {
					try {
						for (int i = 0; i < 20000; i++) {
							ids.add(ConnectionManger.createConnection().getLogicID());
						}
					} catch (RuntimeException e) {
						// An exception in a worker thread would not fail the test by itself, so it
						// is collected and asserted on.
						errors.add(e);
					}
				}
			};
			threads[t].start();
		}
		for (int t = 0; t < threads.length; t++) {
			threads[t].join();
		}
		assertEquals(errors.toString(), 0, errors.size());
		// 8 threads times 20000 calls is 160000 IDs; any duplicate shrinks the set below that.
		assertEquals(8 * 20000, ids.size());
	}

	@Test
	public void sessionCaches() {
		ConnectionManger.cacheTmpTabSession("SYSDBA", "TMP_A", "12");
		// Stored in upper case and found in lower case; the string "12" comes back as the int 12.
		assertEquals(12, ConnectionManger.getTmpTableSessionID("sysdba", "tmp_a"));
		assertEquals(-1, ConnectionManger.getTmpTableSessionID("SYSDBA", "TMP_B"));
		// Mixed-case input is found by an upper-case lookup as well.
		ConnectionManger.cacheTmpTabSession("sysdba", "Tmp_c", "13");
		assertEquals(13, ConnectionManger.getTmpTableSessionID("SYSDBA", "TMP_C"));
		// Puts a logic ID to session ID entry straight into the map to test the lookup alone.
		ConnectionManger.connHashMap.put("3", Integer.valueOf(30));
		assertEquals(30, ConnectionManger.getSessionID("3"));
		assertEquals(-1, ConnectionManger.getSessionID("unknown"));
	}

	//以下需要代替OSCAR服务器的PostgreSQL（stubs/oscar-server.sh）
	@Test
	public void poolsAndCatalogCachesOfMaster() throws Exception {
		// One setting serves as both master and the single slave slave0: one initial connection,
		// at most five.
		ConnectionInfo info = new ConnectionInfo();
		info.setUrl(URL);
		info.setUsername("SYSDBA");
		info.setPassword("<password>");
		info.setInitConns(1);
		info.setMaxConns(5);
		ConcurrentHashMap slaves = new ConcurrentHashMap();
		slaves.put("slave0", info);
		DispatchConfig config = new DispatchConfig();
		config.setMaster(info);
		config.setSlaves(slaves);
		ConnectionManger.createConnections(config);
		// The slaves map holds pools keyed by name; a borrow and close proves the slave pool opens
		// connections.
		Connection slave = ((DispatchPoolingDataSource) ConnectionManger.slaves.get("slave0")).getPooledConnection().getConnection();
		slave.close();

		ConnectionManger.loadDefSchema();
		assertEquals("SYSDBA", ConnectionManger.defaultSchema);

		Connection other = DriverManager.getConnection(URL, "SYSDBA", "<password>");
		try {
			Statement stmt = other.createStatement();
			stmt.execute("drop table if exists lob_t, plain_t");
			stmt.execute("create table lob_t (id int, data bytea)");
			stmt.execute("create table plain_t (id int)");
			stmt.execute("create temporary table tmp_t (id int)");
			// PostgreSQL gives each session its own temp schema; its upper-cased name is what the
			// cache check is given.
			ResultSet rs = stmt.executeQuery("select upper(nspname) from pg_namespace where oid = pg_my_temp_schema()");
			rs.next();
			String tmpSchema = rs.getString(1);

			ConnectionManger.loadTmpTableFromDB();
			assertTrue(ConnectionManger.isTmpTable(tmpSchema, "tmp_t"));
			// A plain table with a null schema must not count as temporary.
			assertFalse(ConnectionManger.isTmpTable(null, "plain_t"));
			ConnectionManger.putTmpTable("sysdba", "tmp_put");
			assertTrue(ConnectionManger.isTmpTable("SYSDBA", "TMP_PUT"));

			ConnectionManger.loadSysAndLobTableFromDB();
			// The bytea table counts as a LOB table, and PG_CLASS counts as a system table even
			// under a schema that does not exist.
			assertTrue(ConnectionManger.isSysOrLobTable(null, "LOB_T"));
			assertFalse(ConnectionManger.isSysOrLobTable(null, "PLAIN_T"));
			assertTrue(ConnectionManger.isSysOrLobTable("NO_SUCH_SCHEMA", "PG_CLASS"));
		} finally {
			// Ending the session also drops its temporary table.
			other.close();
		}
	}
}
