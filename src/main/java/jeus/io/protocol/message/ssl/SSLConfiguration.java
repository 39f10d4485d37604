/*
 * Holds the SSL settings for a connection and turns them into a map from property name to value.
 * The static setSSLProperties applies such a map by reflection to an object such as an SSLEngine.
 * Every key getSSLProperties can emit appears in engineSetMethodNames, whose entries sit at the
 * same index as their setters in engineSetMethods, so the map and those two arrays fit together.
 * The static initializer looks the setters up once, when the class loads.
 */
package jeus.io.protocol.message.ssl;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocket;

public class SSLConfiguration {
	
	private String[] cipherSuites;
	
	private String[] protocols;
	
	private boolean wantClientAuth;

	private boolean needClientAuth;
	
	/**
	 * Only setEnableSessionCreation sets this, so enableSessionCreation reaches the map only when
	 * it was chosen explicitly; otherwise the key is left out.
	 */
	private boolean setSessionCreation;
	
	private boolean sessionCreation;
	
	public String[] getCipherSuites() {
		return cipherSuites;
	}
	
	public void setCipherSuites(String[] cipherSuites) {
		this.cipherSuites = cipherSuites;
	}
	
	public String[] getProtocols() {
		return protocols;
	}
	
	public void setProtocols(String[] protocols) {
		this.protocols = protocols;
	}
	
	public boolean isEnableSessionCreation() {
		return this.sessionCreation;
	}
	
	public void setEnableSessionCreation(boolean sessionCreation) {
		setSessionCreation = true;
		this.sessionCreation = sessionCreation;
	}
	
	public boolean isWantClientAuth() {
		return wantClientAuth;
	}
	
	public void setWantClientAuth(boolean wantClientAuth) {
		this.wantClientAuth = wantClientAuth;
	}
	
	public boolean isNeedClientAuth() {
		return needClientAuth;
	}
	
	public void setNeedClientAuth(boolean needClientAuth) {
		this.needClientAuth = needClientAuth;
	}
	
	/**
	 * Builds a new map on each call: useClientMode is always present, cipher suites and protocols
	 * only when they are non-null, and the client-auth keys only in server mode. Need wins over
	 * want: with both flags true and useClientMode false, the map gets needClientAuth=TRUE and no
	 * wantClientAuth key; with useClientMode true it gets neither.
	 */
	public Map getSSLProperties(boolean useClientMode) {
		Map props = new HashMap();
		props.put("useClientMode", 
				useClientMode ? (Object)Boolean.TRUE : Boolean.FALSE);
		if (cipherSuites != null) {
			props.put("enabledCipherSuites", cipherSuites);
		}
		if (protocols != null) {
			props.put("enabledProtocols", protocols);
		}
		if (setSessionCreation) {
			props.put("enableSessionCreation", 
					sessionCreation ? (Object)Boolean.TRUE : Boolean.FALSE);
		}
		
		if (!useClientMode) {
			if (wantClientAuth && !needClientAuth) {
				props.put("wantClientAuth", Boolean.TRUE);
			}
			if (needClientAuth) {
				props.put("needClientAuth", Boolean.TRUE);
			}
		}
		return props;
	}
	
	/**
	 * For each entry it finds the setter whose name equals the key and invokes it with the value,
	 * in the map's iteration order. A key with no matching name throws IllegalArgumentException,
	 * and a failed invoke is rethrown as RuntimeException, so entries after a failure are not
	 * applied.
	 */
	public static void setSSLProperties(Object object, Map sslEngineProperties,
			String[] engineSetMethodNames, Method[] engineSetMethods) {
		if (sslEngineProperties == null 
				|| engineSetMethodNames.length <= 0) {
			return;
		}

		Set entries = sslEngineProperties.entrySet();
		for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String key = (String) entry.getKey();
			boolean isSet = false;
			for (int i = 0; i < engineSetMethodNames.length; i++) {
				String methodName = engineSetMethodNames[i];
				if (!methodName.equals(key)) {
					continue;
				}
				try {
					engineSetMethods[i].invoke(object, entry.getValue());
					isSet = true;
				} catch (Exception e) {
					throw new RuntimeException("The key " + key +
							" is not a set method of SSLEngine : "
							+ e.toString());
				}
				break;
			}
			if (!isSet) {
				throw new IllegalArgumentException(
						"The key " + key + " is not a set method of SSLEngine");
			}
		}

	}
	
	/**
	 * Index-aligned with engineSetMethods: the name at index i is applied with the method at index
	 * i.
	 */
	public static String[] engineSetMethodNames;
	
	public static Method[] engineSetMethods;

	/**
	 * If the six SSLSocket setters cannot all be found, this falls back to the first four, leaving
	 * out setEnabledProtocols and setWantClientAuth.
	 */
	public static Method[] sslSocketSetMethods;
	
	static {
		try {
			engineSetMethods = new Method[] {
				SSLEngine.class.getMethod("setEnabledCipherSuites", new Class[] {String[].class}),
				SSLEngine.class.getMethod("setEnableSessionCreation", new Class[] {Boolean.TYPE}),
				SSLEngine.class.getMethod("setNeedClientAuth", new Class[] {Boolean.TYPE}),
				SSLEngine.class.getMethod("setUseClientMode", new Class[] {Boolean.TYPE}),
				SSLEngine.class.getMethod("setEnabledProtocols", new Class[] {String[].class}),
				SSLEngine.class.getMethod("setWantClientAuth", new Class[] {Boolean.TYPE}),
			};
			engineSetMethodNames = new String[] {
					"enabledCipherSuites",
					"enableSessionCreation",
					"needClientAuth",
					"useClientMode",
					"enabledProtocols",
					"wantClientAuth",
			};
		} catch (Throwable e) {
			// Empty names make setSSLProperties return before it touches engineSetMethods, which
			// is null here.
			engineSetMethods = null;
			engineSetMethodNames = new String[0];
		}
		
		try {
			sslSocketSetMethods = new Method[] {
				SSLSocket.class.getMethod("setEnabledCipherSuites", new Class[] {String[].class}),
				SSLSocket.class.getMethod("setEnableSessionCreation", new Class[] {Boolean.TYPE}),
				SSLSocket.class.getMethod("setNeedClientAuth", new Class[] {Boolean.TYPE}),
				SSLSocket.class.getMethod("setUseClientMode", new Class[] {Boolean.TYPE}),
				SSLSocket.class.getMethod("setEnabledProtocols", new Class[] {String[].class}),
				SSLSocket.class.getMethod("setWantClientAuth", new Class[] {Boolean.TYPE}),
			};
		} catch (Throwable e) {
            try {
                sslSocketSetMethods = new Method[] {
					SSLSocket.class.getMethod("setEnabledCipherSuites", new Class[] {String[].class}),
					SSLSocket.class.getMethod("setEnableSessionCreation", new Class[] {Boolean.TYPE}),
					SSLSocket.class.getMethod("setNeedClientAuth", new Class[] {Boolean.TYPE}),
					SSLSocket.class.getMethod("setUseClientMode", new Class[] {Boolean.TYPE}),
            	};
            } catch (Throwable e2) {
    			// A RuntimeException thrown from a static initializer makes class loading fail
    			// with ExceptionInInitializerError.
    			throw new RuntimeException(e2);
            }
		}
	}
}
