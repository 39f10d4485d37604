/*
 * Builds JNDI contexts for JEUS clients and servers. getInitialContext sends CORBA-style provider
 * URLs (iiop:, iiopname:, corbaname:, corbaloc:) to the CosNaming factory with a naming ORB, a
 * comma-separated URL to a cluster context, and anything else to a failover context.
 * getInternalInitialContext merges system naming properties, the caller's table and context-stack
 * properties, then logs in, starts the transaction manager and returns either a local JNSContext
 * or a delegated remote context. getObjectInstance rebuilds a JNSContext from a Reference.
 */
package jeus.jndi;

import org.glassfish.jndi.cosnaming.CNCtxFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.InitialContextFactory;
import javax.naming.spi.ObjectFactory;

import jeus.corba.ORBManager;
import jeus.jndi.jns.common.JNS;
import jeus.jndi.jns.delegate.JEUSRemoteContext;
import jeus.jndi.jns.delegate.JEUSRemoteDirContext;
import jeus.jndi.jns.delegate.RemoteContext;
import jeus.jndi.jns.delegate.RemoteContextFactory;
import jeus.jndi.jns.delegate.RemoteDirContext;
import jeus.jndi.jns.local.JNSLocal;
import jeus.jndi.util.StringUtil;
import jeus.security.base.Subject;
import jeus.security.spi.LoginService;
import jeus.security.util.LoginUtil;
import jeus.transaction.TMException;
import jeus.transaction.TMService;
import jeus.util.ExecutionContext;
import jeus.util.HostInfo;
import jeus.util.JeusPort;
import jeus.util.SecurityUtil;
import jeus.util.properties.JeusNetPropertyValues;
import jeus.util.properties.JeusPropertyValues;
import jeus.util.properties.JeusTMProperties;

import org.omg.CORBA.ORB;

public class JNSContextFactory implements InitialContextFactory, ObjectFactory {

	/**
	 * Caches resolved host names keyed by the full server address passed to makeRemoteContext, so
	 * DNS is queried once per address.
	 */
	private static final Map<String, String> dnsTable;
	private static final Map<String, String> namingPropertiesMap;

	static {
		dnsTable = new Hashtable<>();

		namingPropertiesMap = new HashMap<>();
		// Must run after namingPropertiesMap is created, since it fills that map once at class
		// load.
		addNamingProperties();
	}

	/**
	 * Writes defaults (the ORB or URL_PKG_PREFIXES) into the caller's table, so the caller sees
	 * them afterwards.
	 */
	@Override
	public Context getInitialContext(Hashtable table) throws NamingException {
		String fullServerName = (String) table.get(Context.PROVIDER_URL);

		if (fullServerName != null && (fullServerName.startsWith("iiop:")
				|| fullServerName.startsWith("iiopname:")
				|| fullServerName.startsWith("corbaname:") || fullServerName.startsWith("corbaloc:"))) {
			if (table.get("java.naming.corba.orb") == null) {
				ORB orb = ORBManager.getORBForNaming(JNS.getLocation() != 0);
				table.put("java.naming.corba.orb", orb);
			}
			return new CNCtxFactory().getInitialContext(table);
		} else {
			if (table.get(Context.URL_PKG_PREFIXES) == null) {
				table.put(Context.URL_PKG_PREFIXES, "jeus.jndi.jns.url");
			}

			// For example "host1:9736, host2:9736" contains a comma and becomes a cluster context,
			// while "host1:9736" becomes a failover context over a one-element array.
			if (fullServerName != null && fullServerName.lastIndexOf(",") != -1) {
				return makeClusterContext(fullServerName, table);
			} else {
				if (fullServerName == null) {
					fullServerName = "localhost";
				}
				return new JEUSFailoverContext(new String[] { fullServerName }, table);
			}
		}
	}

	/**
	 * StringTokenizer skips empty tokens, so "a , b,,c" yields the links a, b and c.
	 */
	public static Context makeClusterContext(String fullServerName, Hashtable table) throws NamingException {
		List<String> allLinks = new ArrayList<>();
		StringTokenizer token = new StringTokenizer(fullServerName, ",");
		while (token.hasMoreTokens()) {
			allLinks.add(token.nextToken().trim());
		}
		return new JEUSClusterContext(allLinks.toArray(new String[allLinks.size()]), table);
	}

	public static Context getInternalInitialContext(Hashtable table) throws NamingException {
		return getInternalInitialContext(table, false);
	}

	/**
	 * checkFailList is only passed through to JNSLocal.getLocalServer.
	 */
	public static Context getInternalInitialContext(Hashtable table, boolean checkFailList) throws NamingException {
		if (table == null) {
			table = new Hashtable();
		}

		Map<Object, Object> env = new HashMap<>();
		env.putAll(namingPropertiesMap);
		// Caller entries override system naming properties, and context-stack entries below only
		// fill keys still missing.
		env.putAll(table);

		// InitialContextFactory classname
		if (env.get(Context.INITIAL_CONTEXT_FACTORY) == null) {
			env.put(Context.INITIAL_CONTEXT_FACTORY, "jeus.jndi.JNSContextFactory");
		}

		// URL PKG prefixes
		if (env.get(Context.URL_PKG_PREFIXES) == null) {
			env.put(Context.URL_PKG_PREFIXES, "jeus.jndi.jns.url");
		}

		// clusterlink selection policy
		if (env.get("jeus.jndi.clusterlink.selection-policy") == null) {
			env.put("jeus.jndi.clusterlink.selection-policy",
				"locallinkPreference");
		}

		// Contextstack Properties
		Map map = (Map) ExecutionContext.getFromContextStacks("JNDI_PROPERTIES");
		if (map != null) {
			for (Object obj : map.entrySet()) {
				Map.Entry entry = (Map.Entry) obj;
				Object key = entry.getKey();
				if (!env.containsKey(key)) {
					env.put(key, entry.getValue());
				}
			}
		}

		// May add "jeus.jndi.delegate.environment" to env, which decides the branch at the end.
		boolean enableDelegate = checkContextDelegate(env);

		// Defaults to the loopback address on the JeusBase port; an explicit PROVIDER_URL is
		// normalised instead.
		String serverAddress = HostInfo.composeServerAddress(JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS, JeusPort.JeusBase);

		if (env.get(Context.PROVIDER_URL) != null) {
			serverAddress = (String) env.get(Context.PROVIDER_URL);
			serverAddress = HostInfo.fromServerAddress(serverAddress);
		}
		env.put(Context.PROVIDER_URL, serverAddress);

		// Runs after PROVIDER_URL is settled because the login targets that address.
		boolean isLogin = initSecurity(env, serverAddress);

		initTM();

		// Copies the merged environment, including the login subject, back into the caller's
		// table, which both context builders then receive.
		table.putAll(env);

		if (enableDelegate && env.get("jeus.jndi.delegate.environment") != null) {
			return makeRemoteContext(serverAddress, table, checkFailList);
		} else {
			return makeContext(table, isLogin, checkFailList);
		}
	}

	/**
	 * enableLogoutClose is called only when this same call performed the login; non-naming
	 * failures are wrapped with their cause kept.
	 */
	private static Context makeContext(Hashtable table, boolean login, boolean checkFailList) throws NamingException {
		try {
			JNSContext context;
			context = new JNSContext(JNSLocal.getLocalServer(table, checkFailList), table, "");
			if (login) {
				context.enableLogoutClose();
			}
			return context;
		} catch (NamingException e) {
			throw e;
		} catch (Exception e) {
			NamingException ex = new NamingException(e.getMessage());
			ex.initCause(e);
			throw ex;
		}
	}

	private static Context makeRemoteContext(String serverName, Hashtable table, boolean checkFailList)
			throws NamingException {
		String hostname;
		RemoteContextFactory factory;
		RemoteContext rtCtx;

		try {
			HostInfo hostInfo = HostInfo.fromServerAddressToHostInfo(serverName);
			hostname = hostInfo.getHostname();
			// Loopback, local address and "localhost" all map to LOCAL_HOSTNAME; other names are
			// resolved through DNS and cached.
			if (hostname.equals(JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS)
					|| hostname.equals(JeusNetPropertyValues.LOCAL_HOSTADDRESS)
					|| hostname.equals("localhost")) {
				hostname = JeusNetPropertyValues.LOCAL_HOSTNAME;
			} else if (!hostname.equals(JeusNetPropertyValues.LOCAL_HOSTNAME)) {
				String _hostname = dnsTable.get(serverName);
				if (_hostname == null) {
					synchronized (dnsTable) {
						// Rechecks under the lock so two threads that both missed do not both
						// resolve the name.
						_hostname = dnsTable.get(serverName);
						if (_hostname == null) {
							_hostname = JeusNetPropertyValues.getByName(hostname)
									.getHostName();
							dnsTable.put(serverName, _hostname);
						}
					}
				}
				hostname = _hostname;
			}

			Context ctx = new JNSContext(JNSLocal.getLocalServer(table, checkFailList), table, "");
			// For hostname "node1" the lookup name is "_node1_jeus_RemoteContextFactory".
			factory = (RemoteContextFactory) ctx.lookup("_" + hostname + "_jeus_RemoteContextFactory");
			rtCtx = factory.getContext(table);

			if (rtCtx instanceof RemoteDirContext) {
				return new JEUSRemoteDirContext((RemoteDirContext) rtCtx);
			} else {
				return new JEUSRemoteContext(rtCtx);
			}

		} catch (Throwable t) {
			throw new NamingException(t.toString());
		}
	}

	/**
	 * Only acts when env holds no login subject; afterwards the current subject is stored there,
	 * so a later call with the same env skips login. Returns true only if a login happened here.
	 */
	private static boolean initSecurity(Map<Object, Object> env, String hostInfo) throws NamingException {
		Subject loginSubject;
		boolean isLogin = false;
		loginSubject = (Subject) env.get("jeus.jndi.jns.loginsubject");

		try {
			if (loginSubject == null) {
				SecurityUtil.installClientSecurity(hostInfo);

				Object credential = env.get(Context.SECURITY_CREDENTIALS);
				if (credential != null) {
					SecurityUtil.changeServer(hostInfo);

					String username = (String) env.get(Context.SECURITY_PRINCIPAL);
					// A certificate logs in through an otherwise empty subject; other credentials
					// need a username, and without one no login is made.
					if (credential instanceof X509Certificate) {
						loginSubject = new Subject(null, null);
						loginSubject.getPublicCredentials().add(credential);
						LoginUtil.loginWithRuntimeException(loginSubject);
						isLogin = true;
					} else if (username != null) {
						loginSubject = Subject.makeSubject(username, (String) credential);
						LoginUtil.loginWithRuntimeException(loginSubject);
						isLogin = true;
					}
				}
				loginSubject = LoginService.getCurrentSubject();
				env.put("jeus.jndi.jns.loginsubject", loginSubject);
			}

			return isLogin;
		} catch (Throwable e) {
			NamingException namingException = new NamingException("failed to login");
			namingException.initCause(e);
			throw namingException;
		}
	}

	/**
	 * Does nothing unless JEUS_CATEGORY is 0 and the TM is enabled; TM_VERSION "server" starts a
	 * TM server inside the client, otherwise a TM client.
	 */
	protected static void initTM() throws NamingException {
		if (JeusPropertyValues.JEUS_CATEGORY != 0) {
			return;
		}

		if (JeusTMProperties.NOT_USE_TM) {
			return;
		}

		boolean tmServer = false;
		try {
			String jeusTmVersion = JeusTMProperties.TM_VERSION;
			if ("server".equals(jeusTmVersion)) {
				tmServer = true;
				TMService.initTMServerInClient(null, "client", JeusTMProperties.CLIENT_SPECIFIED_PORT, JeusPort.TMBase);
			} else {
				tmServer = false;
				TMService.initTMClient(null, JeusTMProperties.CLIENT_SPECIFIED_PORT, JeusPort.TMBase);
			}
		} catch (TMException e) {
			// Tears down whichever side was being started, then puts the full stack trace text
			// into the exception message.
			if (tmServer) {
				TMService.destroyTMServer();
			} else {
				TMService.destroyTMClient();
			}
			StringWriter sw = new StringWriter();
			PrintWriter pr = new PrintWriter(sw);
			e.printStackTrace(pr);
			throw new NamingException(e.toString() + " : " + sw.toString());
		}
	}
	
	/**
	 * Uses the same guards and server/client choice as initTM, so it stops what initTM started.
	 */
	protected static void destroyTM() {
		if (JeusPropertyValues.JEUS_CATEGORY != 0) {
			return;
		}

		if (JeusTMProperties.NOT_USE_TM) {
			return;
		}

		String jeusTmVersion = JeusTMProperties.TM_VERSION;
		if ("server".equals(jeusTmVersion)) {
			TMService.destroyTMServer();
		} else {
			TMService.destroyTMClient();		
		}
	}


	private static boolean checkContextDelegate(Map table) {
        String value;
        boolean enableDelegate = false;
        value = (String) table.get("jeus.jndi.delegate.enable");
        if (value != null && !value.equals("")) {
            // Boolean.valueOf yields true only for "true", ignoring case.
            enableDelegate = Boolean.valueOf(value);
        }

        if (enableDelegate && table.get("jeus.jndi.delegate.environment") == null) {
            String prefix;
            Hashtable delegate = new Hashtable();
            // Drops the prefix and its dot, so "jeus.jndi.delegate.enable" is stored as "enable";
            // the enable key itself is therefore always copied.
            int skipLength = "jeus.jndi.delegate".length() + 1;
            for (Iterator iter = table.keySet().iterator(); iter.hasNext();) {
                prefix = (String) iter.next();
                if (prefix.startsWith("jeus.jndi.delegate")) {
                    delegate.put(prefix.substring(skipLength), table.get(prefix));
                }
            }

            if (delegate.size() > 0) {
                table.put("jeus.jndi.delegate.environment", delegate);
            }
        }
        return enableDelegate;
    }

	private static void addNamingProperties() {
		try {
			Properties prop = System.getProperties();
			Enumeration names = prop.propertyNames();
			while (names.hasMoreElements()) {
				String name = (String) names.nextElement();
				if (StringUtil.isNamingProperty(name) && namingPropertiesMap.get(name) == null) {
					namingPropertiesMap.put(name, prop.getProperty(name));
				}
			}
		} catch (SecurityException e) {
		}
	}

        /**
         * Reference address 0 holds the binding environment as a decimal string and address 1 the
         * name in namespace; other objects return null so other factories can be tried.
         */
        public Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable<?,?> environment) throws Exception {
		if (JNS.isJNSContext(obj)) {
			Reference ref = (Reference) obj;

			RefAddr bindingEnvAddr = ref.get(0);
			int bindingEnvValue = Integer.parseInt((String) bindingEnvAddr.getContent());

			String nameInNamespace = (String) ref.get(1).getContent();

			return new JNSContext(JNSLocal.getLocalServer(environment), environment, bindingEnvValue, nameInNamespace, null);
		}
		return null;
	}
}
