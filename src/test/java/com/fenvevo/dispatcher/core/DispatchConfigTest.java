/*
 * DispatchConfig.init reads dispatcher.properties from the directory above the compiled classes,
 * so each test moves any real file aside and puts it back afterwards. One test writes a file with
 * lower-case keys and comma-separated slave lists and checks the master and the second slave; the
 * other checks the built-in defaults when no file exists.
 */
package com.fenvevo.dispatcher.core;

import static org.junit.Assert.assertEquals;

import com.fenvevo.dispatcher.entity.ConnectionInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DispatchConfigTest {

	private File config;//init读取的配置文件：类目录的上一级
	private File saved;

	@Before
	public void moveAside() throws Exception {
		// The code source of DispatchConfig is the classes directory; its parent is where init
		// looks.
		File classes = new File(DispatchConfig.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		config = new File(classes.getParentFile(), "dispatcher.properties");
		saved = new File(classes.getParentFile(), "dispatcher.properties.saved");
		// When no file exists the rename just returns false, so the tests run either way.
		config.renameTo(saved);
	}

	@After
	public void restore() {
		// The test's file is deleted first; if nothing was saved the rename fails and no file is
		// left.
		config.delete();
		saved.renameTo(config);
	}

	@Test
	public void readsLowerCaseKeysOfMasterAndSlaves() throws Exception {
		FileOutputStream out = new FileOutputStream(config);
		// Slave lists are matched by position: the second URL pairs with init 2 and max 6.
		out.write(("dispatchertype=2\nmasterurl=jdbc:oscar://127.0.0.1:2101/master\nuser=U1\npassword=P1\n"
				+ "masterinitconns=3\nmastermaxconns=20\n"
				+ "slaveurl=jdbc:oscar://127.0.0.1:2102/slave,jdbc:oscar://127.0.0.1:2103/slave\n"
				+ "slaveinitconns=1,2\nslavemaxconns=5,6\n").getBytes("ISO-8859-1"));
		out.close();
		DispatchConfig dc = new DispatchConfig();
		dc.init();
		assertEquals(2, dc.getDispatcherType());
		ConnectionInfo master = dc.getMaster();
		assertEquals("jdbc:oscar://127.0.0.1:2101/master", master.getUrl());
		assertEquals("U1", master.getUsername());
		assertEquals("P1", master.getPassword());
		assertEquals(3, master.getInitConns());
		assertEquals(20, master.getMaxConns());
		assertEquals(2, dc.getSlaves().size());
		// Slaves are keyed by their zero-based position, so the second one is slave1.
		ConnectionInfo slave = (ConnectionInfo) dc.getSlaves().get("slave1");
		assertEquals("jdbc:oscar://127.0.0.1:2103/slave", slave.getUrl());
		assertEquals(2, slave.getInitConns());
		assertEquals(6, slave.getMaxConns());
		assertEquals("U1", slave.getUsername());
		assertEquals("P1", slave.getPassword());
	}

	@Test
	public void defaultsWithoutFile() {
		DispatchConfig dc = new DispatchConfig();
		dc.init();
		assertEquals(1, dc.getDispatcherType());
		assertEquals("jdbc:oscar://127.0.0.1:2003/osrdb", dc.getMaster().getUrl());
		assertEquals("SYSDBA", dc.getMaster().getUsername());
		assertEquals("<password>", dc.getMaster().getPassword());
		assertEquals(1, dc.getMaster().getInitConns());
		assertEquals(10, dc.getMaster().getMaxConns());
		// The slaves map is empty, not null, when no slave URL is given.
		assertEquals(0, dc.getSlaves().size());
	}
}
