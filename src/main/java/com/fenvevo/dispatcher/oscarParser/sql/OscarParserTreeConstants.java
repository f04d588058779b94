/*
 * Declares a single tree node kind, JJTVOID = 0, named "void" at jjtNodeName[0].
 */
package com.fenvevo.dispatcher.oscarParser.sql;

public interface OscarParserTreeConstants
{
  public int JJTVOID           = 0;

  public String[] jjtNodeName = {
    "void",
  };
}
