/*
 * Parser built from a Reader over SQL text; the constructor keeps nothing.
 */
package com.fenvevo.dispatcher.oscarParser.sql;

import com.fenvevo.dispatcher.parser.Parser;

import java.io.Reader;

/**
 * OSCAR的SQL解析器
 */
public class OscarParser implements Parser {

	public OscarParser(Reader stream) {
	}
}
