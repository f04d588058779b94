package com.fenvevo.dispatcher.pool;

/**
 * JDBC3的数据库连接池
 */
public class DispatchJdbc3PoolingDataSource extends DispatchPoolingDataSource {

}
