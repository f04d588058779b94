/*
 * Loads a DispatchConfig through init and prints its dispatcher type, then the master's URL, user
 * name, password and initial and maximum connection counts, then the same five values for each
 * slave.
 */
package com.fenvevo.dispatcher.dispatchtest;

import com.fenvevo.dispatcher.core.DispatchConfig;
import com.fenvevo.dispatcher.entity.ConnectionInfo;

public class TestDispatchConfig {
	
	public static void main(String[] args){
		DispatchConfig test=new DispatchConfig();
		test.init();
		System.out.println("dispatcherType="+test.getDispatcherType());
		System.out.println("master.getUrl()="+test.getMaster().getUrl());
		System.out.println("master.getUsername()="+test.getMaster().getUsername());
		System.out.println("master.getPassword()="+test.getMaster().getPassword());
		System.out.println("master.getInitConns()="+test.getMaster().getInitConns());
		System.out.println("master.getgetMaxConns="+test.getMaster().getMaxConns());	
		
		System.out.println("slaves count="+test.getSlaves().size());
		for(int i=0;i<test.getSlaves().size();i++){
			// Slaves are fetched by the key "slave"+i for i from 0 to size-1, so only entries
			// keyed slave0, slave1 and so on in an unbroken run are printed.
			ConnectionInfo slave=(ConnectionInfo)test.getSlaves().get(("slave"+i));
			System.out.println("slave"+i+":"+"slave.getUrl()="+slave.getUrl());
			System.out.println("slave"+i+":"+"slave.getUsername()="+slave.getUsername());
			System.out.println("slave"+i+":"+"slave.getPassword()="+slave.getPassword());
			System.out.println("slave"+i+":"+"slave.getInitConns()="+slave.getInitConns());
			System.out.println("slave"+i+":"+"slave.getgetMaxConns="+slave.getMaxConns());	
		}
		
	}	

}
