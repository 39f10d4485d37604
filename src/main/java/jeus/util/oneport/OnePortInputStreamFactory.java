/*
 * Lazily creates and caches a single factory that only builds one-port input streams. A version
 * check picks the JDK 1.4 or 1.3 class, which is loaded by name, and any loading failure is
 * rethrown as an IOException that keeps only the message.
 */
package jeus.util.oneport;

import java.io.IOException;
import java.net.Socket;

import jeus.util.properties.JeusNetProperties;

public abstract class OnePortInputStreamFactory {

	private static OnePortInputStreamFactory factory;
	
	public synchronized static OnePortInputStreamFactory getInstance() throws IOException {
		if (factory == null) {
			try {
				if (JeusNetProperties.isUpperJDK4()) {
					factory = (OnePortInputStreamFactory) Class.forName("jeus.util.oneport.JDK14OnePortInputStreamFactory").newInstance();
				} else {
					factory = (OnePortInputStreamFactory) Class.forName("jeus.util.oneport.JDK13OnePortInputStreamFactory").newInstance();
				}
			} catch(Throwable t) { throw new IOException(t.getMessage()); }
		}
		return factory;
	}
	
	public abstract OnePortInputStream createInputStream(Socket aSocket) throws IOException;
	
}
