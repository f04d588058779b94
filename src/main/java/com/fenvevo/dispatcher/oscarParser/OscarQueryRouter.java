/*
 * newParser wraps the SQL text in a StringReader and returns a new OscarParser over it as a
 * Parser; main just builds one.
 */
package com.fenvevo.dispatcher.oscarParser;

import com.fenvevo.dispatcher.oscarParser.sql.OscarParser;
import com.fenvevo.dispatcher.parser.Parser;

import java.io.StringReader;

public class OscarQueryRouter {

	public static Parser newParser(String sql){
		return new OscarParser(new StringReader(sql));
		
	}
	
	public static void main(String[] args) {
		
		OscarQueryRouter.newParser("select * from d");
	}

}
