package com.fenvevo.dispatcher.util;

/**
 * 常量信息类
 *
 */
public class Constants {

    //逻辑块ID
    public static int logicID = 0;

    //所有的临时表
    public static String loadTmpSql = "select n.nspname, s.relname from v_sys_class s, V_SYS_NAMESPACE n where s.RELNAMESPACE = n.OID and (s.relkind='t' or s.relkind='T')";
}
