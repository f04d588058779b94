package com.fenvevo.dispatcher.util;

/**
* 静态变量类.
* 无具体方法
*
*/
public interface StaticString {
	
	//the date format symbols
	public static final String DATE_FORMAT_SYMBOLS = "DATE_FORMAT_SYMBOLS";
	public static final String CALENDAR = "CALENDAR";
	//JEP parser
	public static final String JEP_RUNTIME = "JEP_RUNTIME";
	/**
	 * Unlike the other keys, this value is wrapped in underscores.
	 */
	public static final String HANDLER = "_HANDLER_";

}
