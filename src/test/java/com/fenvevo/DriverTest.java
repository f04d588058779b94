package com.fenvevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.fenvevo.dispatcher.core.ConnectionManger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.junit.Test;

//需要代替OSCAR服务器的PostgreSQL（stubs/oscar-server.sh）
public class DriverTest {

	@Test
	public void useDispatchGivesMasterConnectionThatLoads() throws Exception {
		// This call starts the dispatcher, which reads its own configuration; the user and
		// password given here are not used.
		Connection conn = DriverManager.getConnection("jdbc:oscar://127.0.0.1:2003/osrdb?usedispatch=true", "SYSDBA", "<password>");
		assertEquals("SYSDBA", ConnectionManger.defaultSchema);
		Statement stmt = conn.createStatement();
		stmt.execute("drop table if exists driver_load");
		stmt.execute("create table driver_load (id integer not null, amount decimal(6,2), info char(24))");
		conn.setAutoCommit(false);
		stmt.executeUpdate("insert into driver_load values(1,12.001,'load_table.ol_dist_info')");
		PreparedStatement ps = conn.prepareStatement("insert into driver_load values (?, ?, ?)");
		ps.setInt(1, 2);
		ps.setDouble(2, 12.001);
		ps.setString(3, "load_table.ol_dist_info");
		ps.executeUpdate();
		conn.commit();
		// Closing returns the physical connection to the master pool, so the next borrow may reuse
		// it.
		conn.close();

		Connection again = ConnectionManger.master.getPooledConnection().getConnection();
		ResultSet rs = again.createStatement().executeQuery("select count(*), sum(amount) from driver_load");
		rs.next();
		assertEquals(2, rs.getInt(1));
		// decimal(6,2) stores 12.001 as 12.00, so two rows sum to 24.00.
		assertEquals("24.00", rs.getString(2));
		again.close();
	}

	@Test
	public void plainUrlChecksPasswordAndOtherUrlsAreNotOurs() throws Exception {
		try {
			DriverManager.getConnection("jdbc:oscar://127.0.0.1:2003/osrdb", "SYSDBA", "wrong");
			fail("密码错误");
		} catch (SQLException expected) {
		}
		// connect is called directly because DriverManager would pick the PostgreSQL driver for
		// this URL.
		assertNull(new Driver().connect("jdbc:postgresql://127.0.0.1:2003/osrdb", new Properties()));
	}
}
