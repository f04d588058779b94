/*
 * Loads dispatcher settings from a dispatcher.properties file found relative to where this class
 * was loaded from, filling a master ConnectionInfo and a map of slave ConnectionInfo entries. init
 * must run before getMaster or getSlaves are read, for example by
 * ConnectionManger.createConnections. Keys in the file are upper-cased on load so they match
 * regardless of case, and each missing master setting falls back to a built-in default.
 */
package com.fenvevo.dispatcher.core;

import com.fenvevo.dispatcher.entity.ConnectionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class DispatchConfig {
	
	/**
	 * 调度类型，默认为1
	 */
	private int dispatcherType;	
	private ConnectionInfo master;
	/**
	 * Keys are slave0, slave1 and so on, in the order the URLs appear in SLAVEURL.
	 */
	private ConcurrentHashMap slaves;

	public int getDispatcherType() {
		return dispatcherType;
	}
	public void setDispatcherType(int dispatcherType) {
		this.dispatcherType = dispatcherType;
	}
	public ConnectionInfo getMaster() {
		return master;
	}
	public void setMaster(ConnectionInfo master) {
		this.master = master;
	}
	public ConcurrentHashMap getSlaves() {
		return slaves;
	}
	public void setSlaves(ConcurrentHashMap slaves) {
		this.slaves = slaves;
	}

	//加载配置文件
	public void init(){
		master = new ConnectionInfo();
		slaves = new ConcurrentHashMap();
		Properties configProp = new Properties();
		try {
			// Location of the jar or class directory this class was loaded from.
			URL url=DispatchConfig.class.getProtectionDomain().getCodeSource().getLocation();  
			URI uri = new URI(url.getProtocol(), url.getHost(), url.getPath(), url.getQuery(), null);
			String path = uri.getPath();
			if(path != null){
				// A trailing separator is dropped first so the .jar test and the cut at the last
				// slash below work on a clean path.
				if(path.endsWith("/") || path.endsWith("\\")) {
					path = path.substring(0, path.length()-1);
				}
				String configPath;
				// From a jar the file is looked for beside the jar, otherwise one level above the
				// directory; for example /app/lib/d.jar gives /app/lib/dispatcher.properties,
				// while /app/classes gives /app/classes/../dispatcher.properties.
				if(path.endsWith(".jar") ) {
					int index = path.lastIndexOf("/");
					if( index != -1 ) {
						path = path.substring(0, index);
					}
					configPath = new StringBuffer().append(path).append(File.separator)
							.append("dispatcher.properties").toString();
				} else {
					configPath =new StringBuffer().append(path).append(File.separator).append("..")
						.append(File.separator).append("dispatcher.properties").toString();
				}
				File f = new File(configPath);
				// A missing file is only reported, and every setting then takes its default below.
				if(f.exists())  {
					InputStream is = new FileInputStream(f);
					Properties tmpProp = new Properties();
					tmpProp.load(is);
					if(tmpProp != null ){
						Object tmp = null;
						String key = null;
						for(Enumeration e=tmpProp.keys(); e.hasMoreElements();) {
							tmp = e.nextElement();
							// Upper-cased so masterUrl and MASTERURL both match the lookups below;
							// if two keys differ only in case, the one enumerated last wins.
							key = ((String)tmp).toUpperCase();
							configProp.put(key, tmpProp.get(tmp));
						}
					}
				} else {
					System.out.println(new StringBuffer("路径：").append(path).append("下未找到配置文件dispatcher.properties").toString());
				}

				// Defaults apply key by key: dispatcher type 1 and a master pool of 1 initial and
				// 10 maximum connections.
				dispatcherType = Integer.parseInt(configProp.getProperty("DISPATCHERTYPE","1"));
				master.setUrl(configProp.getProperty("MASTERURL","jdbc:oscar://127.0.0.1:2003/osrdb"));
				master.setUsername(configProp.getProperty("USER","SYSDBA"));
				master.setPassword(configProp.getProperty("PASSWORD","<password>"));
				master.setInitConns(Integer.parseInt(configProp.getProperty("MASTERINITCONNS","1")));
				master.setMaxConns(Integer.parseInt(configProp.getProperty("MASTERMAXCONNS","10")));
				
				String urls = configProp.getProperty("SLAVEURL");
				if(urls != null){
					String initConns = configProp.getProperty("SLAVEINITCONNS");
					String maxConns = configProp.getProperty("SLAVEMAXCONNS");
					
					// The three lists are comma-separated and matched by position; for example
					// SLAVEURL=a,b with SLAVEINITCONNS=1,2 and SLAVEMAXCONNS=5,8 makes slave1 with
					// URL b, 2 initial and 8 maximum connections.
					String[] tmpUrls = urls.split(",");
					String[] tmpInitConns = initConns.split(",");
					String[] tmpMaxConns = maxConns.split(",");
					for(int i=0; i< tmpUrls.length; i++){
						String key = new StringBuffer().append("slave").append(i).toString();
						ConnectionInfo slave = new ConnectionInfo();
						slave.setUrl(tmpUrls[i]);
						slave.setInitConns(Integer.parseInt(tmpInitConns[i]));
						slave.setMaxConns(Integer.parseInt(tmpMaxConns[i]));
						// Slaves share the master's USER and PASSWORD settings and defaults.
						slave.setUsername(configProp.getProperty("USER","SYSDBA"));
						slave.setPassword(configProp.getProperty("PASSWORD","<password>"));
						
						slaves.put(key, slave);
					}
				}
			}
		} catch (IOException ex) {
			// Read and URI errors are only printed; fields set before the failure keep their
			// values.
			ex.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}
}
