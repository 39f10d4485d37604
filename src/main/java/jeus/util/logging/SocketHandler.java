/*
 * Sends log records to a remote host by forwarding every handler operation except naming to a
 * java.util.logging.SocketHandler. setProperty must run before any forwarded call, because it
 * creates the delegate from the host and port properties; until then the delegate is null. Filter,
 * formatter, level, encoding and error manager all live on the delegate.
 */
package jeus.util.logging;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.logging.ErrorManager;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * 
 *This is the JEUS-specific JeusHandler to send log messages to a remote
 * host. All work is delegated to a java.util.logging.SocketHandler.
 * <p>
 *
 */

public class SocketHandler extends JeusHandler
{	
	/** The property key for the host address*/
	public static final String HOST = "socket.host.addr";
	
	/** The property key for the port number*/
	public static final String PORT = "socket.host.port";
		
	/**
	 * Kept here rather than on the delegate; defaults to the class name, '@' and the hash code.
	 */
	private String name = getClass().getName() + '@' + hashCode();

	private String host;
	private int port;
	java.util.logging.SocketHandler delegate;

	/** Construct a <tt>SocketHandler</tt> object.*/
	public SocketHandler()
	{
	}
	
	/**
	 * The port value must be an Integer; the JDK constructor connects at once and throws
	 * IOException if it cannot.
	 */
	public void setProperty(Map propertyMap) throws IOException
	{
		host = (String)propertyMap.get(HOST);
		port = ((Integer)propertyMap.get(PORT)).intValue();
		delegate = new java.util.logging.SocketHandler(host, port);
	}
	
	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public String getAddress()
	{
		return host;
	}

	public int getPort()
	{
		return port;
	}	
	
	// delegated methods
	public void close() throws SecurityException { delegate.close(); }	
	public void flush() { delegate.flush(); }
	/**
	 * Filtering and formatting use the delegate's filter and formatter, which setFilter and
	 * setFormatter set.
	 */
	public void publish(LogRecord record) { delegate.publish(record); }
	public String getEncoding() { return delegate.getEncoding(); }
	public void setEncoding(String encoding) throws SecurityException, UnsupportedEncodingException
	{
		delegate.setEncoding(encoding);
	}
	public ErrorManager getErrorManager() { return delegate.getErrorManager(); }
	public void setErrorManager(ErrorManager em)
	{
		delegate.setErrorManager(em);
	}
	public Filter getFilter() { return delegate.getFilter(); }
	public void setFilter(Filter newFilter) throws SecurityException
	{
		delegate.setFilter(newFilter);
	}
	public Formatter getFormatter() { return delegate.getFormatter(); }
	public void setFormatter(Formatter newFormatter) throws SecurityException
	{
		delegate.setFormatter(newFormatter);
	}
	public synchronized Level getLevel() { return delegate.getLevel(); }
	public synchronized void setLevel(Level newLevel) throws SecurityException
	{
		delegate.setLevel(newLevel);
	}
	public boolean isLoggable(LogRecord record) { return delegate.isLoggable(record); }
}
