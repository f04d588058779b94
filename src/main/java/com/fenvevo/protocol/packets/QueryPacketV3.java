package com.fenvevo.protocol.packets;

/**
 *
 * OSCAR协议V3版本的Query包解析
 * See QueryPacket for serialize and deserialize.
 *
 */
public class QueryPacketV3 extends QueryPacket {


	/**
	 * Parsing is inherited; request and marked pass unchanged to QueryPacket.
	 */
	public QueryPacketV3(byte[] request,int marked) {
		super(request,marked);
	}



}
