/*
 * Holds one lazily created factory for one-port streams and sockets. The first getInstance call
 * picks the JDK 1.4 or 1.3 implementation by a version check and loads it by class name, and later
 * calls reuse it. Any loading failure becomes an IOException that carries only the original
 * message.
 */
package jeus.util.oneport;

import java.io.IOException;
import java.net.Socket;

import jeus.util.properties.JeusNetProperties;

public abstract class OnePortIOFactory {

	private static OnePortIOFactory factory;
	
	public synchronized static OnePortIOFactory getInstance() throws IOException {
		if (factory == null) {
			try {
				if (JeusNetProperties.isUpperJDK4()) {
					factory = (OnePortIOFactory) Class.forName("jeus.util.oneport.JDK14OnePortIOFactory").newInstance();
				} else {
					factory = (OnePortIOFactory) Class.forName("jeus.util.oneport.JDK13OnePortIOFactory").newInstance();
				}
			} catch(Throwable t) { throw new IOException(t.getMessage()); }
		}
		return factory;
	}
	
	public abstract OnePortInputStream createInputStream(Socket aSocket) throws IOException;
	
	public abstract Socket createSocket(Socket aSocket, OnePortInputStream aInputStream) throws IOException;
	
}
