/*
 * SocketID for an endpoint with no listening address: its host is null, its base port 0, it never
 * needs a connection and always reports itself not connectable. Only its connection type can
 * change.
 */
package jeus.net;

public class NoListenID implements SocketID {
	private int type;

	public NoListenID ()
	{
		type = CONNECTION_CLIENT_TYPE;
	}

	public NoListenID (int connectionSlave)
	{
		this.type = connectionSlave;
	}
	public String getHost ()
	{
		return null;
	}
	public int getBasePort ()
	{
		return 0;
	}
	
	public boolean needConnect (SocketID sockid)
	{
		return false;
	}
	
	public String getVirtualID ()
	{
		return null;
	}	
	
	public int getConnectionType ()
	{
		return type;
	}

	public void setConnectionType (int type)
	{
		this.type = type;
	}
	
	/**
	 * Nothing to record, since isNotConnectable always returns true.
	 */
	public void setNotConnectable () 
	{
	}
	
	public boolean isNotConnectable ()
	{
		return true;
	}
}
