/*
 * Holds process-wide static state for the dispatcher: a master pooled data source and slave pools
 * built from a DispatchConfig, caches of temporary and system or LOB table names read from the
 * master, and maps from logical connection IDs and temp tables to sessions. createConnections must
 * run before any loader, since each loader borrows a connection from master. loadDefSchema should
 * run before lookups that pass a null schema, because they fall back to defaultSchema. Table
 * caches map a schema name to a list of table names. createConnection hands out logical
 * connections, reusing recycled IDs before drawing new ones.
 */
package com.fenvevo.dispatcher.core;

import com.fenvevo.dispatcher.entity.ConnectionInfo;
import com.fenvevo.dispatcher.entity.DispatchConnection;
import com.fenvevo.dispatcher.pool.DispatchJdbc3PoolingDataSource;
import com.fenvevo.dispatcher.pool.DispatchPoolingDataSource;
import com.fenvevo.dispatcher.util.Constants;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理主数据源，备数据源信息。
 */
public class ConnectionManger {

	public static ConcurrentHashMap logicConn = new ConcurrentHashMap();//逻辑数据库连接
	
	/**
	 * Keyed by logical connection ID; getSessionID reads each value as an Integer session ID.
	 */
	public static ConcurrentHashMap connHashMap = new ConcurrentHashMap();//缓存连接
	
	public static ConcurrentHashMap sessionidHashMap = new ConcurrentHashMap(); //缓存会话
	
	/**
	 * Keyed by upper-case SCHEMA.TABLE as built by tmpTabSessionKey; cacheTmpTabSession stores the
	 * connection ID as the value.
	 */
	public static ConcurrentHashMap tmpTabSessionIDHashMap = new ConcurrentHashMap();//缓存临时表所在会话
	
	public static DispatchPoolingDataSource master = new DispatchJdbc3PoolingDataSource();
	/**
	 * Keys are slave0, slave1 and so on, matching the keys DispatchConfig assigns, so slave i here
	 * is configured from slave i there.
	 */
	public static ConcurrentHashMap slaves = new ConcurrentHashMap();
	/**
	 * Schema name to list of temporary table names; null until loadTmpTableFromDB or putTmpTable
	 * creates it.
	 */
	public static ConcurrentHashMap tmpTableFromDB;
	public static ConcurrentHashMap lobAndSysTableFromDB;
	
	/**
	 * IDs of released logical connections, taken oldest-first by createConnection.
	 */
	public static Vector recycleLogicConn = new Vector();
	public static String defaultSchema;
	public static String loadNoDispatchTabNameSQL = "";
	
	//创建指定数量的数据库连接
	public static void createConnections(DispatchConfig dispatcherConfig){
		try {
			ConnectionInfo connInfo = dispatcherConfig.getMaster();
			master.setUrl(connInfo.getUrl());
			master.setUser(connInfo.getUsername());
			master.setPassword(connInfo.getPassword());
			master.setInitialConnections(connInfo.getInitConns());
			master.setMaxConnections(connInfo.getMaxConns());
			
			// Builds each key from the index, so it expects the config's slave keys to run from
			// slave0 to slaveN-1, as DispatchConfig.init produces them.
			for(int i=0; i< dispatcherConfig.getSlaves().size(); i++){
				String key = "slave" + i;
				DispatchPoolingDataSource slave = new DispatchJdbc3PoolingDataSource();
				connInfo = (ConnectionInfo)dispatcherConfig.getSlaves().get(key);
				slave.setUrl(connInfo.getUrl());
				slave.setUser(connInfo.getUsername());
				slave.setPassword(connInfo.getPassword());
				slave.setInitialConnections(connInfo.getInitConns());
				slave.setMaxConnections(connInfo.getMaxConns());
				
				slaves.put(key, slave);
			}
           
        } catch (Exception e) {
            // Any failure is only printed, so pools configured before the failure stay registered
            // and later slaves are not created.
            e.printStackTrace();
        }
	}

	//从数据库获取临时表信息
	public static void loadTmpTableFromDB(){
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			// The cache is replaced with a fresh map before querying, so a failed query leaves it
			// empty rather than stale, and isTmpTable then answers false.
			tmpTableFromDB = new ConcurrentHashMap();
			conn = master.getPooledConnection().getConnection();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(Constants.loadTmpSql);
			while(rs.next()){
				String schema = rs.getString(1);
				String tableName = rs.getString(2);
				// Groups rows by schema; the first row for a schema creates its list.
				List tables = (List)tmpTableFromDB.get(schema);
				if(tables == null){
					tables = new ArrayList();
					tmpTableFromDB.put(schema, tables);
				}
				tables.add(tableName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
            try {
                // Closes result set, statement, then connection, each only if it was opened.
                if (rs != null)
                    rs.close();
                if (stmt != null)
                    stmt.close();
                if (conn != null)
                    conn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
	}
	
	//从数据库获取默认的模式名称
	public static void loadDefSchema(){
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			conn = master.getPooledConnection().getConnection();
			stmt = conn.createStatement();
			String loadSchemaSql = "select current_schema()";
			rs = stmt.executeQuery(loadSchemaSql);
			// Only the first row is used; if no row comes back, defaultSchema keeps its previous
			// value, null if never set.
			if(rs.next()){
				defaultSchema = rs.getString(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
            try {
                if (rs != null)
                    rs.close();
                if (stmt != null)
                    stmt.close();
                if (conn != null)
                    conn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
	}
	
	//判断是否是临时表
	public static boolean isTmpTable(String schemaName, String tableName){
		// An empty or unloaded cache means no table is treated as temporary.
		if(tmpTableFromDB == null || tmpTableFromDB.size() == 0){
			return false;
		}
		if(schemaName == null){
			schemaName = defaultSchema;
		}
		// Both names are upper-cased before lookup, so a match needs the cached entries to be
		// upper case, as putTmpTable stores them.
		List tables = (List)tmpTableFromDB.get(schemaName.toUpperCase());
		if(tables != null && tables.size() > 0 && tables.contains(tableName.toUpperCase())){
			return true;
		}else{
			return false;
		}
	}
	
	//往已进行缓存的临时表hashmap中增加表名
    public static void putTmpTable(String schemaName, String tableName){
           if(tmpTableFromDB == null){
        	   tmpTableFromDB = new ConcurrentHashMap();
           }
           if(schemaName == null){
   			schemaName = defaultSchema;
   		}
           // Stored upper case so the upper-cased lookups in isTmpTable find them.
           schemaName = schemaName.toUpperCase();
           tableName = tableName.toUpperCase();
           List tables = (List)tmpTableFromDB.get(schemaName);
           // A schema with a non-empty list gets the name appended at most once; a missing or
           // empty list is replaced by a new one holding only this name.
           if(tables != null && tables.size() > 0){
                if(!tables.contains(tableName)){
                    tables.add(tableName);
                }
            }else{
                tables = new ArrayList();
                tables.add(tableName);
                tmpTableFromDB.put(schemaName, tables);
            } 
    }
	
	//判断是否是系统对象表，包括LOB对象
	public static boolean isSysOrLobTable(String schemaName, String tableName){
		if(lobAndSysTableFromDB == null || lobAndSysTableFromDB.size() == 0){
			return false;
		}
		if(schemaName == null){
			schemaName = defaultSchema;
		}
		// Unlike isTmpTable, names are compared exactly as given, with no case change.
		List tables = (List)lobAndSysTableFromDB.get(schemaName);
		if(tables != null && tables.size() > 0){
			if(tables.contains(tableName)){
				return true;
			}else{
				return false;
			}
		}else{
			// A schema with no cached entry is retried once under INFO_SCHEM, and this check stops
			// the recursion there; for example schema APP with no list and table T becomes
			// isSysOrLobTable("INFO_SCHEM", "T").
			if("INFO_SCHEM".equals(schemaName)){
				return false;
			}
			schemaName = "INFO_SCHEM";
			return isSysOrLobTable(schemaName, tableName);
		}
	}
	
	/**
	 * Rebuilds lobAndSysTableFromDB from the master, selecting each table whose type is not TABLE
	 * plus each ordinary table with a column whose data_type is 3000, 3001 or 3002, grouped by
	 * schema.
	 */
	public static void loadSysAndLobTableFromDB(){
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			lobAndSysTableFromDB = new ConcurrentHashMap();
			conn = master.getPooledConnection().getConnection();
			stmt = conn.createStatement();
			String loadSysTableSql = "select distinct t.table_schem, t.table_name from v_sys_tables t, v_sys_columns c where c.table_name = t.table_name and " +
					" (t.TABLE_TYPE != 'TABLE' or ( t.TABLE_TYPE = 'TABLE' and c.data_type in (3000,3001,3002) ))";
			rs = stmt.executeQuery(loadSysTableSql);
			while(rs.next()){
				String schema = rs.getString(1);
				String tableName = rs.getString(2);
				List tables = (List)lobAndSysTableFromDB.get(schema);
				if(tables == null){
					tables = new ArrayList();
					lobAndSysTableFromDB.put(schema, tables);
				}
				tables.add(tableName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
            try {

                if (rs != null)
                    rs.close();
                if (stmt != null)
                    stmt.close();
                if (conn != null)
                    conn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
	}
	//根据逻辑数据库连接查找缓存的会话ID
	public static int getSessionID(String logicID){
		Object sessionID = null;
		if(connHashMap != null && connHashMap.size()>0){
			sessionID = (Integer)connHashMap.get(logicID);
		}
		// Returns -1 when the logical ID has no cached session.
		if(sessionID != null){
			return Integer.parseInt(String.valueOf(sessionID));
		}else{
			return -1;
		}
	}
	
	public static int getTmpTableSessionID(String schemaName, String tmpTableName){
		Object sessionID = null;
		String key = tmpTabSessionKey(schemaName, tmpTableName);
		if(tmpTabSessionIDHashMap != null && tmpTabSessionIDHashMap.size() > 0){
			sessionID = tmpTabSessionIDHashMap.get(key);
		}
		// Same -1 convention as getSessionID; the value is parsed from its string form, so both
		// Integer values and the numeric String IDs cacheTmpTabSession stores are accepted.
		if(sessionID != null){
			return Integer.parseInt(String.valueOf(sessionID));
		}else{
			return -1;
		}
	}
	
	//缓存临时表所在连接
	public static void cacheTmpTabSession(String schemaName, String tmpTableName, String connID){
		// Uses the same upper-cased key getTmpTableSessionID builds, so lookups match regardless
		// of name case.
		tmpTabSessionIDHashMap.put(tmpTabSessionKey(schemaName, tmpTableName), connID);
	}

	//临时表会话缓存的键：大写的模式名.表名，模式为空时用默认模式
	private static String tmpTabSessionKey(String schemaName, String tmpTableName){
		if(schemaName == null){
			schemaName = defaultSchema;
		}
		// Example: a null schema with defaultSchema "app" and table "tmp1" gives "APP.TMP1".
		return new StringBuffer().append(schemaName.toUpperCase()).append(".")
		.append(tmpTableName.toUpperCase()).toString();
	}

	//复用或者创建新的连接
	public static synchronized DispatchConnection createConnection(){
		// Synchronized so two callers cannot take the same recycled ID or the same new ID; a new
		// ID is the current Constants.logicID, which is then incremented.
		if(recycleLogicConn.size() > 0 ) {
			return new DispatchConnection(String.valueOf(recycleLogicConn.remove(0)));
		} else {
			return new DispatchConnection(Constants.logicID++);
		}
	}
}
