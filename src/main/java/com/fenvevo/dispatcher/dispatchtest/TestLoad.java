/*
 * Loads numbered rows into load_table over one JDBC connection and prints the insert rate in rows
 * per second. main loads the driver class, opens the connection and the shared Statement, creates
 * the table and runs loadData_insert. Every helper uses the static conn and stmt, so main must
 * open them first. Each load method empties the table, sets auto-commit from its flag, then
 * inserts rows 1..t. With auto-commit off it commits every 1000 rows, and on any exception it
 * prints it and calls transRollback.
 */
package com.fenvevo.dispatcher.dispatchtest;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

public class TestLoad
{
	/**
	 * main hands this to loadData_insert as t; with auto-commit off that run commits 100 times,
	 * once per 1000 rows, plus the closing commit.
	 */
	private static int      numrows = 100000;                                   /* default #rows to load                           */

    private static String   jdbcClass   = "com.fenvevo.Driver";       /* JDBC vendor class                               */
    private static String   oraurl      = "jdbc:oscar://203.0.113.10:2018/GT?usedispatch=true";/* database URL                     */	
    private static String   oraname     = "SYSDBA";                            /* database user name                              */
    private static String   orapassword = "<password>";                            /* database password                               */

    private static Connection           conn       = null;                      /* DB connection                                   */
    private static PreparedStatement    orlnPrepStmt   = null;                 /* DB prepared statement                           */  
       private static Statement    stmt   = null;

    private static Date  now       = null;                                      /* current time                                    */
    private static Date  startDate = null;                                      /* start time of program                           */
    private static Date  endDate   = null;                                      /* end time of program                             */


	/**
	 * main passes the negation of this flag as enable_autocommit, so true here selects explicit
	 * commits every 1000 rows rather than auto-commit.
	 */
	private static boolean bautocommit=true;

/*===========================================================================*/
/*                                main                                       */
/*===========================================================================*/
    public static void main(String[] args) throws SQLException
    {
	try{
	    Class.forName(jdbcClass);
	}
	catch(ClassNotFoundException cnfe){
	    System.out.println(cnfe);
	}
	// SQLExceptions from here to conn.close leave main, which declares them, whereas the helpers
	// catch their own.
	conn = DriverManager.getConnection(oraurl,oraname,orapassword);
	if ( conn == null )
	   System.out.println("err getConnection");
           stmt = conn.createStatement();
	   // A failing CREATE is printed and rolled back inside create_table and main still goes on to
	   // the load, which empties load_table before inserting.
	   create_table();

    /* note the start time for this run */
	startDate = new Date();
	System.out.println("------------- LoadData Start Date = " + startDate +"-------------");

	// Only the literal-SQL variant runs here; !bautocommit is false, so auto-commit is switched
	// off and rows are committed in groups of 1000.
	loadData_insert(numrows, !bautocommit);
    
    /* note the end time for this run */
	endDate = new Date();

    /* print processing statistics */
	System.out.println("");
	System.out.println("------------- LoadJDBC Statistics --------------------");
	System.out.println("     Start Time = " + startDate);
	System.out.println("       End Time = " + endDate);

	conn.close();
    }
   
    static int create_table(){
    try{
	  // The ten columns are in the same order as the unnamed VALUES list in loadData_insert, which
	  // depends on that order; ol_quantity is decimal(2,0), and the loaders' i%10 keeps it within
	  // 0 to 9.
	  String sql2= "create table load_table (ol_w_id         integer   not null,"
		    + "ol_d_id         integer   not null,"
		   + "ol_o_id         integer   not null," 
		   + "ol_number       integer   not null," 
		   + "ol_i_id         integer   not null,"
		    + "ol_delivery_d   timestamp,"
		    + "         ol_amount       decimal(6,2),"
		   + "      ol_supply_w_id  integer," 
		   + "           ol_quantity     decimal(2,0),"
		    + "      ol_dist_info    char(24)"
		   + "           )";
	
   stmt.execute(sql2);
    }catch(SQLException se){
	    System.out.println( se.getMessage() );
	    transRollback();
	}catch(Exception e){
            e.printStackTrace();
	    transRollback();
	}
      return 1;
	
}
  
    
    static int truncate_table(){
    try{
   	 // Auto-commit is forced on so the DELETE is committed at once, before the caller sets its own
   	 // commit mode.
   	 conn.setAutoCommit(true);
  	  
   	  stmt.execute("delete from load_table");
    }catch(SQLException se){
	    System.out.println( se.getMessage() );
	    transRollback();
	}catch(Exception e){
            e.printStackTrace();
	    transRollback();
	}
      

      return 1;
	
}
	
    /**
     * Inserts t rows by binding parameters on one prepared INSERT and executing it once per row;
     * returns t even if an exception ended the loop early.
     */
    static int loadData_prepare( int t , boolean enable_autocommit)
	{
	try {
	   truncate_table();

    	   if(enable_autocommit)
    	    conn.setAutoCommit(true);
    	   else
    	   	conn.setAutoCommit(false);

      orlnPrepStmt = conn.prepareStatement("INSERT INTO load_table "
         + " (ol_w_id, ol_d_id, ol_o_id, ol_number, ol_i_id, ol_delivery_d, ol_amount, ol_supply_w_id, ol_quantity, ol_dist_info) "
         + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

    now = new Date();

      long startTimeMS =new Date().getTime();
	Timestamp delivery_d= new Timestamp(startTimeMS);
    for (int i = 1; i <= t ; ++i)
        {
         orlnPrepStmt.setInt(1,         i); 	//ol_w_id
         orlnPrepStmt.setInt(2,         i);	//ol_d_id
         orlnPrepStmt.setInt(3,         i);	//ol_o_id
         orlnPrepStmt.setInt(4,         i);	//ol_number
         orlnPrepStmt.setLong(5,        i);	//ol_i_id
         orlnPrepStmt.setTimestamp(6,   delivery_d);	//ol_delivery_d
         orlnPrepStmt.setDouble(7,      12.001);	//ol_amount
         orlnPrepStmt.setLong(8,        i);	//ol_supply_w_id
         orlnPrepStmt.setDouble(9,      i%10);	//ol_quantity
         orlnPrepStmt.setString(10,     "load_table.ol_dist_info");	//ol_dist_info
         orlnPrepStmt.executeUpdate();
	 // Example with t=2500 and auto-commit off: commits run at i=1000 and i=2000, and the commit
	 // after the loop covers rows 2001 to 2500.
	 if((i%1000==0) && (!enable_autocommit))  
		 conn.commit();
        } // end for

       if(!enable_autocommit)
	conn.commit();
		    long lastTimeMS = new Date().getTime();
            now = new Date();
	    
           if(enable_autocommit)
	   	System.out.println( "Rows Per Second = " + t/((lastTimeMS - startTimeMS)/1000) + " Rows/Sec   (prepare+autocommit)");
	 else
	 	System.out.println( "Rows Per Second = " + t/((lastTimeMS - startTimeMS)/1000) + " Rows/Sec   (prepare+commit 1000)");
         
    }catch(SQLException se){
	    System.out.println( se.getMessage() );
	    transRollback();
	}catch(Exception e){
            e.printStackTrace();
	    transRollback();
	}

    return t;
	}

    /**
     * Like loadData_prepare but queues rows with addBatch; with auto-commit on each row is sent as
     * a one-row batch, otherwise every 1000 queued rows are executed and then committed together.
     */
    static int loadData_batch(int t, boolean enable_autocommit)
	{
	try {
	  truncate_table();

    	   if(enable_autocommit)
    	    conn.setAutoCommit(true);
    	   else
    	   	conn.setAutoCommit(false);

    orlnPrepStmt = conn.prepareStatement("INSERT INTO load_table "
         + " (ol_w_id, ol_d_id, ol_o_id, ol_number, ol_i_id, ol_delivery_d, ol_amount, ol_supply_w_id, ol_quantity, ol_dist_info) "
         + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

        
    now = new Date();

      long startTimeMS = System.currentTimeMillis();
	Timestamp delivery_d= new Timestamp(System.currentTimeMillis());
    for (int i = 1; i <= t ; ++i)
        {
         orlnPrepStmt.setInt(1,         i); //ol_w_id
         orlnPrepStmt.setInt(2,         i);//ol_d_id
         orlnPrepStmt.setInt(3,         i);//ol_o_id
         orlnPrepStmt.setInt(4,         i);//ol_number
         orlnPrepStmt.setLong(5,        i);//ol_i_id
         orlnPrepStmt.setTimestamp(6,   delivery_d);//ol_delivery_d
         orlnPrepStmt.setDouble(7,      12.001);//ol_amount
         orlnPrepStmt.setLong(8,        i);//ol_supply_w_id
         orlnPrepStmt.setDouble(9,      i%10);//ol_quantity
         orlnPrepStmt.setString(10,     "load_table.ol_dist_info");//ol_dist_info
         orlnPrepStmt.addBatch();
	 if((enable_autocommit)) 
	 {
	 	orlnPrepStmt.executeBatch();
         	orlnPrepStmt.clearBatch();
	}
	 else if((i%1000==0))
	{
	 	orlnPrepStmt.executeBatch();
         	orlnPrepStmt.clearBatch();
		conn.commit();
	}
	
        } // end for

	if(!enable_autocommit)
	{
	conn.commit();
        }
	
		   long  lastTimeMS = System.currentTimeMillis();
            now = new Date();
	    
           if(enable_autocommit)
	   	System.out.println( "Rows Per Second = " + t/((lastTimeMS - startTimeMS)/1000) + " Rows/Sec     (batch + autocommit) ");
         else
		        System.out.println( "Rows Per Second = " + (long)(t/(((double)(lastTimeMS - startTimeMS)/1000))) + " Rows/Sec  (batch + commit 1000)");
         
   }catch(SQLException se){
	    System.out.println( se.getMessage() );
	    transRollback();
	}catch(Exception e){
            e.printStackTrace();
	    transRollback();
	}

    return t;
	}


    /**
     * Inserts t rows through the shared stmt, building a fresh SQL string per row so all values
     * are written into the statement text.
     */
    static int loadData_insert(int t, boolean enable_autocommit)
	{
	try {
	   
	truncate_table();
    	   if(enable_autocommit)
    	    conn.setAutoCommit(true);
    	   else
    	   	conn.setAutoCommit(false);
    	   
	String sql = null; 
        now = new Date();

	    long startTimeMS =new Date().getTime();
	    Timestamp delivery_d= new Timestamp(startTimeMS);
	    for (int i = 1; i <= t ; ++i)
		{
		// For i=23 the text is insert into load_table
		// values(23,23,23,23,23,'<ts>',12.001,23,3,'load_table.ol_dist_info'), where <ts> is
		// Timestamp.toString in the form yyyy-mm-dd hh:mm:ss.fffffffff.
		sql ="insert into load_table values("+i+","+i+","+i+","+i+","+i+",'";
		sql =sql+delivery_d+"'," ;
		sql =sql+"12.001,";
		sql =sql+i+",";
		sql =sql+i%10+",";
		sql =sql+"'load_table.ol_dist_info')";

		stmt.executeUpdate(sql);
	
		if((i%1000==0) && (!enable_autocommit))  
			conn.commit();
		} // end for

	   if(!enable_autocommit)
		conn.commit();
			    long lastTimeMS = new Date().getTime();
		    now = new Date();
		    
		   if(enable_autocommit)
			System.out.println( "Rows Per Second = " + t/((lastTimeMS - startTimeMS)/1000) + " Rows/Sec (insert autocommit)");
		 else
			System.out.println( "Rows Per Second = " + t/((lastTimeMS - startTimeMS)/1000) + " Rows/Sec (insert commit 1000)");
		 
	    }catch(SQLException se){
	    	System.out.println( se.getMessage() );
	    	transRollback();
		}catch(Exception e){
		    e.printStackTrace();
	    	transRollback();
		}
	    return t;
		}

    /**
     * Called from every helper's catch blocks; a failing rollback, such as the SQLException JDBC
     * raises when auto-commit is on, is only printed.
     */
    static void transRollback() {
	try {
	    conn.rollback();
	}catch (SQLException se){
	    System.out.println( se.getMessage() );
	}
    }


}
