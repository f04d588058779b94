package com.fenvevo.dispatcher.parser;

/**
 * SQL解析器
 */
public interface Parser {

}
