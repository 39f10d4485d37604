/*
 * Identifies a socket endpoint by host, base port, virtual ID and connection type;
 * CONNECTION_CLIENT_TYPE (-1) is the default type used by NoListenID and NetworkControlPacket.
 */
package jeus.net;

import java.io.Serializable;

public interface SocketID extends Serializable {

	public static final int CONNECTION_CLIENT_TYPE = -1;

	public String getHost();

	public int getBasePort();

	public boolean needConnect(SocketID sockid);

	public String getVirtualID();

	public int getConnectionType();

	public void setConnectionType(int type);

	public void setNotConnectable();

	public boolean isNotConnectable();
}
