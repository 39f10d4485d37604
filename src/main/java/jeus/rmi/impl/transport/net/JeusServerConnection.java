/*
 * Keeps server connections per socket stream in two static maps of lists: active connections in
 * use and passive connections idle for reuse. getConnection takes an idle connection if one
 * exists, or else builds a new one, which registers itself as active in its constructor. free
 * parks a connection as idle only if setProtocol flagged its stream, and otherwise closes it.
 * getConnections drops a closing stream's flag and idle list and returns its active list. The maps
 * are touched only inside methods synchronized on the class.
 */
package jeus.rmi.impl.transport.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import jeus.net.SocketStream;
import jeus.util.properties.JeusRMIProperties;

public class JeusServerConnection extends JeusConnection {
    /**
     * Key is the SocketStream and value is a Vector of its connections. removeConnectionToMap
     * drops the key once the list empties, but removeFirstConnectionToMap leaves an empty list in
     * place.
     */
    private final static HashMap activeSocketStreamToConnectionMap = new HashMap(3);
    private final static HashMap passiveSocketStreamToConnectionMap = new HashMap(3);
    
    // socket streams using the stream protocol; their connections are kept for reuse
    private final static Vector streamProtocolSocketStream = new Vector();  

    public JeusServerConnection(SocketStream socektStream) {
        super(socektStream);
        addConnectionToMap(activeSocketStreamToConnectionMap, socektStream, this);
    }
    
    private static synchronized void addConnectionToMap(HashMap map, SocketStream socektStream, JeusServerConnection conn) {
        Vector connections = (Vector)map.get(socektStream);
        if (connections == null) {
            connections = new Vector();
            map.put(socektStream, connections);
        }
        connections.add(conn);
    }
    
    private static synchronized void removeConnectionToMap(HashMap map, SocketStream socektStream, JeusServerConnection conn) {
        Vector connections = (Vector)map.get(socektStream);
        if (connections != null) {
            connections.remove(conn);            
            if (connections.isEmpty()) {
                map.remove(socektStream);
            }
        }
    }
    
    /**
     * Takes the oldest idle connection at index 0, or returns null if the stream has none or its
     * list is empty.
     */
    private static synchronized JeusServerConnection removeFirstConnectionToMap(HashMap map, SocketStream socektStream) {
        Vector connections = (Vector)map.get(socektStream);
        if (connections != null && !connections.isEmpty()) {
            JeusServerConnection conn = (JeusServerConnection)connections.get(0);
            connections.removeElementAt(0);
            return conn;
        }
        return null;
    }
    
    public static synchronized JeusServerConnection getConnection(SocketStream ss) {
        JeusServerConnection conn = removeFirstConnectionToMap(passiveSocketStreamToConnectionMap, ss);

        // A new connection needs no explicit add here because its constructor already puts it in
        // the active map. Only a reused one is re-registered below.
        if (conn == null) {
            conn = JeusRMIProperties.SINGLE_THREAD_CLIENT ? new JeusServerConnection(ss) : new MultiThreadAcessJeusServerConnection(ss);
        } else {
            addConnectionToMap(activeSocketStreamToConnectionMap, ss, conn);
        }
        
        return conn;
    }
    
    /**
     * Only the value 75 marks a stream for reuse, and any other value is ignored.
     */
    public static void setProtocol(SocketStream ss, byte streamProtocol) {      
        if( streamProtocol == 75)
            streamProtocolSocketStream.add(ss);       
    }

    public static synchronized void free(SocketStream sockStream, JeusServerConnection conn) throws IOException {
        if (streamProtocolSocketStream.contains(sockStream))
        {
	        // The output is reset before the connection moves from the active list to the idle
	        // list.
	        conn.resetOutputStream();
	        removeConnectionToMap(activeSocketStreamToConnectionMap, sockStream, conn);
	        addConnectionToMap(passiveSocketStreamToConnectionMap, sockStream, conn);
        }
        else {
        	removeConnectionToMap(activeSocketStreamToConnectionMap, sockStream, conn);
        	conn.close();
        }
    }
    
    // called when the socket stream is closed: the stream and its idle connections are dropped
    public static synchronized Vector getConnections(SocketStream ss) {
        streamProtocolSocketStream.remove(ss);
        passiveSocketStreamToConnectionMap.remove(ss);
        // Returns null if the stream has no active connections; otherwise it returns the map's own
        // Vector, not a copy.
        return (Vector)activeSocketStreamToConnectionMap.get(ss);        
    }
    
}
