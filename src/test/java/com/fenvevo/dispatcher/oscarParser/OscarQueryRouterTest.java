/*
 * Checks that newParser turns a SQL string into an OscarParser.
 */
package com.fenvevo.dispatcher.oscarParser;

import static org.junit.Assert.assertTrue;

import com.fenvevo.dispatcher.oscarParser.sql.OscarParser;

import org.junit.Test;

public class OscarQueryRouterTest {

	@Test
	public void newParserGivesOscarParser() {
		assertTrue(OscarQueryRouter.newParser("select * from d") instanceof OscarParser);
	}
}
