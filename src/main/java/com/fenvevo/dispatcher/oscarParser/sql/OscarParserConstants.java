/*
 * Gives each token kind of an SQL grammar an int code and pairs it with a printable image in
 * tokenImage, indexed by that same code. Code 0 is end of input, and 1 to 4 are space, tab,
 * carriage return and newline, which have no named constant. The K_ constants run from 5 to 132,
 * and 133 to 145 cover literals, comments, identifiers, quoted identifiers and parameter markers.
 * Entries 146 to 184, such as "=", "(", DISTINCTROW and BEGIN, have images but no named constant
 * here.
 */
package com.fenvevo.dispatcher.oscarParser.sql;

public interface OscarParserConstants {

  int EOF = 0;
  int K_DONET = 5;
  int K_ALL = 6;
  int K_AND = 7;
  int K_ANY = 8;
  int K_AS = 9;
  int K_BETWEEN = 10;
  int K_BOOLEAN = 11;
  int K_BY = 12;
  int K_CASE = 13;
  int K_CAST = 14;
  int K_CHAR = 15;
  int K_CHARACTER = 16;
  int K_DECIMAL = 17;
  int K_DEC = 18;
  int K_DELETE = 19;
  int K_DISTINCT = 20;
  int K_DO = 21;
  int K_DOUBLE = 22;
  int K_DROP = 23;
  int K_ELSE = 24;
  int K_ELSEIF = 25;
  int K_END = 26;
  int K_ESCAPE = 27;
  int K_EXISTS = 28;
  int K_FETCH = 29;
  int K_FLOAT = 30;
  int K_FOR = 31;
  int K_FROM = 32;
  int K_FULL = 33;
  int K_GROUP = 34;
  int K_HAVING = 35;
  int K_IN = 36;
  int K_IS = 37;
  int K_INTO = 38;
  int K_INDEX = 39;
  int K_INNER = 40;
  int K_INSERT = 41;
  int K_REPLACE = 42;
  int K_INTEGER = 43;
  int K_INT = 44;
  int K_JOIN = 45;
  int K_LEFT = 46;
  int K_LIKE = 47;
  int K_LOCK = 48;
  int K_LOOP = 49;
  int K_CREATE = 50;
  int K_NOT = 51;
  /**
   * Its image is "!", while K_NOT at 51 has "NOT".
   */
  int K_NOT2 = 52;
  int K_NULL = 53;
  int K_NULLS = 54;
  int K_NUMBER = 55;
  int K_NUMERIC = 56;
  int K_OF = 57;
  int K_ON = 58;
  int K_NOWAIT = 59;
  int K_ONLY = 60;
  int K_OR = 61;
  /**
   * Its image is "||", while K_OR at 61 has "OR".
   */
  int K_OR2 = 62;
  int K_ORDER = 63;
  int K_OUTER = 64;
  int K_QUERYNO = 65;
  int K_OPTIMIZE = 66;
  int K_READ = 67;
  int K_REAL = 68;
  int K_OPTION = 69;
  int K_OFFSET = 70;
  int K_EXPLAIN = 71;
  int K_SELECT = 72;
  int K_SET = 73;
  int K_SOME = 74;
  int K_TABLE = 75;
  int K_SHOW = 76;
  int K_MOD = 77;
  int K_DIV = 78;
  int K_THEN = 79;
  int K_TO = 80;
  int K_UNION = 81;
  int K_UNIQUE = 82;
  int K_UPDATE = 83;
  int K_USE = 84;
  int K_USING = 85;
  int K_VALUES = 86;
  int K_VARCHAR2 = 87;
  int K_VARCHAR = 88;
  int K_WHEN = 89;
  int K_WHERE = 90;
  int K_WHILE = 91;
  int K_WITH = 92;
  int K_TRUE = 93;
  int K_FALSE = 94;
  int K_LIMIT = 95;
  int K_RIGHT = 96;
  int K_INTERVAL = 97;
  int K_YEAR = 98;
  int K_MICROSECOND = 99;
  int K_SECOND = 100;
  int K_DAY = 101;
  int K_AMOEBA = 102;
  int K_MINUTE = 103;
  int K_MONTH = 104;
  int K_HOUR = 105;
  int K_COMMIT = 106;
  int K_ROLLBACK = 107;
  /**
   * Its image is the name <K_DESCRIBE> in angle brackets rather than a quoted spelling, as with
   * K_SHOW_FILL_TABLES and K_SHOW_FULL_COLUMNS.
   */
  int K_DESCRIBE = 108;
  /**
   * Its image is lowercase "asc", unlike the uppercase images of the other keywords.
   */
  int K_ASC = 109;
  /**
   * From here several kinds have images of two or three words, such as "IGNORE INDEX", "START
   * TRANSACTION" or "TRANSACTION ISOLATION LEVEL", so each phrase is one kind with one code.
   */
  int K_IGNORE_INDEX = 110;
  int K_FORCE_INDEX = 111;
  int K_TRANSACTION_ISOLATION_LEVEL = 112;
  int K_DUPLICATE = 113;
  int K_KEY = 114;
  int K_START_TRANSACTION = 115;
  int K_SESSION = 116;
  int K_TRANSACTION_READ_COMMITTED = 117;
  int K_TRANSACTION_READ_UNCOMMITTED = 118;
  int K_TRANSACTION_REPEATABLE_READ = 119;
  int K_TRANSACTION_SERIALIZABLE = 120;
  int K_CLIENT_CHARSET = 121;
  int K_SHOW_FILL_TABLES = 122;
  int K_SHOW_CREATE_TABLE = 123;
  int K_SHOW_CREATE_PROCEDURE = 124;
  int K_SHOW_FULL_COLUMNS = 125;
  int K_TABLE_STATUS = 126;
  int K_VARIABLES = 127;
  int K_GRANTS_FOR = 128;
  int K_TRIGGERS = 129;
  int K_EVENTS = 130;
  int K_CALL = 131;
  int K_CHARACTER_SET = 132;
  /**
   * Kinds 133 to 145 have angle-bracketed names as images instead of fixed spellings; 145 is the
   * highest named code.
   */
  int INTEGER_LITERAL = 133;
  int FLOATING_POINT_LITERAL = 134;
  int EXPONENT = 135;
  int DIGIT = 136;
  int LINE_COMMENT = 137;
  int MULTI_LINE_COMMENT = 138;
  int IDENTIFIER = 139;
  int LETTER = 140;
  int SPECIAL_CHARS = 141;
  int STRING_LITERAL = 142;
  int S_QUOTED_IDENTIFIER = 143;
  int S_COMMA_IDENTIFIER = 144;
  int S_PARAMETER_MARKER = 145;

  int DEFAULT = 0;

  /**
   * Indexed by kind code: tokenImage[K_SELECT] is tokenImage[72], the text SELECT with its double
   * quotes kept, while tokenImage[IDENTIFIER] is <IDENTIFIER>. The array has 185 entries, covering
   * the named codes 0 to 145 and the unnamed kinds 146 to 184.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\r\"",
    "\"\\n\"",
    "\"@\"",
    "\"ALL\"",
    "\"AND\"",
    "\"ANY\"",
    "\"AS\"",
    "\"BETWEEN\"",
    "\"BOOLEAN\"",
    "\"BY\"",
    "\"CASE\"",
    "\"CAST\"",
    "\"CHAR\"",
    "\"CHARACTER\"",
    "\"DECIMAL\"",
    "\"DEC\"",
    "\"DELETE\"",
    "\"DISTINCT\"",
    "\"DO\"",
    "\"DOUBLE\"",
    "\"DROP\"",
    "\"ELSE\"",
    "\"ELSEIF\"",
    "\"END\"",
    "\"ESCAPE\"",
    "\"EXISTS\"",
    "\"FETCH\"",
    "\"FLOAT\"",
    "\"FOR\"",
    "\"FROM\"",
    "\"FULL\"",
    "\"GROUP\"",
    "\"HAVING\"",
    "\"IN\"",
    "\"IS\"",
    "\"INTO\"",
    "\"INDEX\"",
    "\"INNER\"",
    "\"INSERT\"",
    "\"REPLACE\"",
    "\"INTEGER\"",
    "\"INT\"",
    "\"JOIN\"",
    "\"LEFT\"",
    "\"LIKE\"",
    "\"LOCK\"",
    "\"LOOP\"",
    "\"CREATE\"",
    "\"NOT\"",
    "\"!\"",
    "\"NULL\"",
    "\"NULLS\"",
    "\"NUMBER\"",
    "\"NUMERIC\"",
    "\"OF\"",
    "\"ON\"",
    "\"NOWAIT\"",
    "\"ONLY\"",
    "\"OR\"",
    "\"||\"",
    "\"ORDER\"",
    "\"OUTER\"",
    "\"QUERYNO\"",
    "\"OPTIMIZE\"",
    "\"READ\"",
    "\"REAL\"",
    "\"OPTION\"",
    "\"OFFSET\"",
    "\"EXPLAIN\"",
    "\"SELECT\"",
    "\"SET\"",
    "\"SOME\"",
    "\"TABLE\"",
    "\"SHOW\"",
    "\"MOD\"",
    "\"DIV\"",
    "\"THEN\"",
    "\"TO\"",
    "\"UNION\"",
    "\"UNIQUE\"",
    "\"UPDATE\"",
    "\"USE\"",
    "\"USING\"",
    "\"VALUES\"",
    "\"VARCHAR2\"",
    "\"VARCHAR\"",
    "\"WHEN\"",
    "\"WHERE\"",
    "\"WHILE\"",
    "\"WITH\"",
    "\"TRUE\"",
    "\"FALSE\"",
    "\"LIMIT\"",
    "\"RIGHT\"",
    "\"INTERVAL\"",
    "\"YEAR\"",
    "\"MICROSECOND\"",
    "\"SECOND\"",
    "\"DAY\"",
    "\"@amoeba\"",
    "\"MINUTE\"",
    "\"MONTH\"",
    "\"HOUR\"",
    "\"COMMIT\"",
    "\"ROLLBACK\"",
    "<K_DESCRIBE>",
    "\"asc\"",
    "\"IGNORE INDEX\"",
    "\"FORCE INDEX\"",
    "\"TRANSACTION ISOLATION LEVEL\"",
    "\"DUPLICATE\"",
    "\"KEY\"",
    "\"START TRANSACTION\"",
    "\"SESSION\"",
    "\"READ COMMITTED\"",
    "\"READ UNCOMMITTED\"",
    "\"REPEATABLE READ\"",
    "\"SERIALIZABLE\"",
    "\"CLIENT CHARSET\"",
    "<K_SHOW_FILL_TABLES>",
    "\"CREATE TABLE\"",
    "\"CREATE PROCEDURE\"",
    "<K_SHOW_FULL_COLUMNS>",
    "\"TABLE STATUS\"",
    "\"VARIABLES\"",
    "\"GRANTS FOR\"",
    "\"TRIGGERS\"",
    "\"EVENTS\"",
    "\"CALL\"",
    "\"CHARACTER SET\"",
    "<INTEGER_LITERAL>",
    "<FLOATING_POINT_LITERAL>",
    "<EXPONENT>",
    "<DIGIT>",
    "<LINE_COMMENT>",
    "<MULTI_LINE_COMMENT>",
    "<IDENTIFIER>",
    "<LETTER>",
    "<SPECIAL_CHARS>",
    "<STRING_LITERAL>",
    "<S_QUOTED_IDENTIFIER>",
    "<S_COMMA_IDENTIFIER>",
    "<S_PARAMETER_MARKER>",
    "\"=\"",
    "\"[\"",
    "\",\"",
    "\"]\"",
    "\"(\"",
    "\")\"",
    "\";\"",
    "\".\"",
    "\"`\"",
    "\"!=\"",
    "\"<>\"",
    "\">\"",
    "\">=\"",
    "\"<\"",
    "\"<=\"",
    "\"DISTINCTROW\"",
    "\"HIGH_PRIORITY\"",
    "\"STRAIGHT_JOIN\"",
    "\"SQL_SMALL_RESULT\"",
    "\"SQL_BIG_RESULT\"",
    "\"SQL_BUFFER_RESULT\"",
    "\"SQL_CACHE\"",
    "\"SQL_NO_CACHE\"",
    "\"SQL_CALC_FOUND_ROWS\"",
    "\"*\"",
    "\".*\"",
    "\"NATURAL\"",
    "\"CROSS\"",
    "\"+\"",
    "\"-\"",
    "\"|\"",
    "\"&\"",
    "\"/\"",
    "\"%\"",
    "\"DATE\"",
    "\"TIME\"",
    "\"TIMESTAMP\"",
    "\"USE INDEX\"",
    "\"BEGIN\"",
  };

}
