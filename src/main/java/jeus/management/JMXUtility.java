/*
 * Static helpers for looking up and naming MBeans through an MBeanServerConnection. Most query
 * methods follow one pattern: they fill a Hashtable with key properties, turn it into a property
 * pattern with getPatternedObjectName, and call queryNames. They then either return every match as
 * an array or demand exactly one match, throwing JeusRuntimeException on zero or several.
 * Server-scoped lookups add a J2EEServer key plus a JMXManager key derived from the container
 * name, while node-scoped ones put the node name in JMXManager and often JeusManager.
 * getContainerNames collects booted containers from the container manager MBeans, and several
 * methods fan a query out over that list.
 */
package jeus.management;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.enterprise.deploy.spi.TargetModuleID;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.StringValueExp;
import javax.management.ValueExp;

import jeus.server.service.ContainerManagerServiceMBean;
import jeus.util.IllegalJeusSystemNameException;
import jeus.util.JeusRuntimeException;
import jeus.util.StringUtil;
import jeus.util.message.JeusMessage_JMX;

public class JMXUtility {
	/**
	 * Process-wide value written through setNodeObjectName; as a public static field any caller
	 * can also assign it directly, and the last write wins.
	 */
	public static ObjectName nodeObjectName;

	/**
	 * Converts any collection to strings via each element's toString, in the collection's
	 * iteration order; the array is sized from size() up front, so the collection must not change
	 * while it is copied.
	 */
	public static String[] getAsStringArray(Collection vms) {
		
		Iterator it = vms.iterator();
		String[] jvms = new String[vms.size()];

		int i=0;
		while(it.hasNext())
			jvms[i++] = it.next().toString();
		
		return jvms;
	}

	/**
	 * Extracts the "name" key of each ObjectName into the same index; a name without that key
	 * yields null at that position rather than being skipped, so the output length always equals
	 * the input length.
	 */
	public static String[] getNameStringArray(ObjectName[] vms) {
		String[] jvms = new String[vms.length];

		for(int i=0;i<vms.length;i++) {
			ObjectName vm = vms[i];
			jvms[i]=vm.getKeyProperty("name");
		}
		
		return jvms;
	}

	/**
	 * Produces the same result as getNameStringArray(ObjectName[]): the "name" key of each entry,
	 * with null where the key is absent.
	 */
	public static String[] getJ2EEServerNameStringArray(ObjectName[] vms) {
		String[] jvms = new String[vms.length];

		for(int i=0;i<vms.length;i++) {
			ObjectName vm = vms[i];
			jvms[i] = vm.getKeyProperty("name");
		}
		
		return jvms;
	}

	/**
	 * Uses ObjectName.toString, so each result can be passed back through getObjectNameArray to
	 * rebuild an equal name.
	 */
	public static String[] getStringNameArray(ObjectName[] objNames) {
		String names[] = new String[objNames.length];
		for (int i = 0; i < objNames.length; i++) {
			names[i] = objNames[i].toString();
		}
		return names;
	}

	/**
	 * Parses every string in order; the first malformed entry aborts the whole conversion with
	 * MalformedObjectNameException and no partial array is returned.
	 */
	public static ObjectName[] getObjectNameArray(String[] names)
			throws MalformedObjectNameException {
		ObjectName[] objNames = new ObjectName[names.length];
		for (int i = 0; i < names.length; i++) {
			objNames[i] = new ObjectName(names[i]);
		}
		return objNames;
	}

	/**
	 * Indexes names by their "name" key. If two entries share a name the later one overwrites the
	 * earlier, and entries without the key all collapse under the null key, so the map can be
	 * smaller than the input.
	 */
	public static Map<String, ObjectName> getNameMap(ObjectName[] vms) {
		Map<String, ObjectName> result = new HashMap<String, ObjectName>(
				vms.length);

		for (int i = 0; i < vms.length; i++) {
			ObjectName name = vms[i];
			result.put(name.getKeyProperty("name"), name);
		}
		return result;
	}

	/**
	 * Returns the j2eeType key or the empty string, never null: a null ObjectName and a name
	 * lacking the key both give "", so callers can compare with equals without a null check.
	 */
	public static String getJ2eeType(ObjectName pName) {
		String lType = null;
		if (pName != null) {
			lType = (String) pName.getKeyPropertyList().get("j2eeType");
		}
		return lType == null ? "" : lType;
	}

		
	/**
	 * Same contract as getJ2eeType, reading the jeusType key instead.
	 */
	public static String getJeusType(ObjectName pName) {
		String lType = null;
		if (pName != null) {
			lType = (String) pName.getKeyPropertyList().get("jeusType");
		}
		return lType == null ? "" : lType;
	}

		
	/**
	 * Same contract, reading the name key; for example JEUS:j2eeType=Servlet,name=hello gives
	 * "hello", and a null argument gives "".
	 */
	public static String getNameValue(ObjectName objName) {
		String lType = null;
		if (objName != null) {
			lType = (String) objName.getKeyPropertyList().get("name");
		}
		return lType == null ? "" : lType;
	}

		
	/**
	 * The table is first turned into a normal ObjectName so its keys and values are validated,
	 * then ",*" is appended and the text reparsed, so the result matches any MBean in the domain
	 * having at least these pairs. For example {j2eeType=EJBModule, name=shop} in domain JEUS
	 * gives a pattern like JEUS:j2eeType=EJBModule,name=shop,* with key order following the table.
	 * An empty table makes the ObjectName constructor throw MalformedObjectNameException.
	 */
	public static ObjectName getPatternedObjectName(String domain, Hashtable keyMap)
		throws MalformedObjectNameException {
		ObjectName name = new ObjectName(domain, keyMap);
		return new ObjectName(name.toString() +",*");
	}

	/**
	 * Copies the string with every ':' replaced by '_' and all other characters kept, so
	 * "node1:web" becomes "node1_web"; a colon is not allowed in an unquoted ObjectName value.
	 * Null in gives null out.
	 */
	public static String toMbeanName(String _name) {
		if (_name == null)  return null;

		char[] data = _name.toCharArray();
		char[] _transForm = new char[data.length];
		for (int i = 0 ; i < data.length ; i++) {
			char c= data[i];
			if (c == ':') {
				_transForm[i] = '_';
			} else
				_transForm[i] = c;
		}
		return new String(_transForm);
	}

	/**
	 *	find EJBs of all bean types matching the given J2EEServer, module and bean name.
	 */

	public static ObjectName[] queryEJBs(MBeanServerConnection utility, String J2EEServerName, String EJBModuleName, String beanName)
		throws IOException, IllegalJeusSystemNameException
	{
		// Runs one pattern query per bean type and adds the later results into the first set, so a
		// bean matched twice appears once. Because a bean type is always passed, the all-null
		// guard in queryEjbs cannot trigger from here, and a null server, module or bean name only
		// widens the match.
		Set names = queryEjbs(utility, J2EEServerName, EJBModuleName, beanName, "EntityBean");
		names.addAll(queryEjbs(utility, J2EEServerName, EJBModuleName, beanName, "StatefulSessionBean"));
		names.addAll(queryEjbs(utility, J2EEServerName, EJBModuleName, beanName, "StatelessSessionBean"));
		names.addAll(queryEjbs(utility, J2EEServerName, EJBModuleName, beanName, "MessageDrivenBean"));
		// Array order comes from the set's iteration, so callers should not rely on the bean types
		// being grouped.
		return (ObjectName[])names.toArray(new ObjectName[0]);
	}

	public static ObjectName[] queryEJBNames(MBeanServerConnection utility, String J2EEServerName, String EJBModuleName, String beanName)
		throws IOException, IllegalJeusSystemNameException
	{
		// Performs the same four-type union as queryEJBs and returns the matching names in the
		// same form.
		Set names = queryEjbs(utility, J2EEServerName, EJBModuleName, beanName, "EntityBean");
		names.addAll(queryEjbs(utility, J2EEServerName, EJBModuleName, beanName, "StatefulSessionBean"));
		names.addAll(queryEjbs(utility, J2EEServerName, EJBModuleName, beanName, "StatelessSessionBean"));
		names.addAll(queryEjbs(utility, J2EEServerName, EJBModuleName, beanName, "MessageDrivenBean"));
		return (ObjectName[])names.toArray(new ObjectName[0]);		
	}

	/** if a parameter is null, then it is ignored in querying */
	private static Set queryEjbs(MBeanServerConnection utility, String containerName, String moduleName, String beanName, String beanType)
		throws IOException, IllegalJeusSystemNameException {
		// At least one criterion is required; with none set the table would be empty and no
		// pattern could be built from it.
		if (beanType==null && moduleName==null && containerName==null && beanName == null) throw new JeusRuntimeException("all parameters are null");
		// Hashtable rejects null values, so each optional criterion is added only when present; an
		// absent one is simply left out of the pattern and then matches any value.
		Hashtable table = new Hashtable();
		if (beanType != null) {
			table.put("j2eeType", beanType);
		}
		if (moduleName != null) {
			table.put("EJBModule", moduleName);
		}
		if (containerName != null) {
			// A server restriction adds two keys, J2EEServer with the container name and
			// JMXManager with the value StringUtil derives from it, and both must match.
			table.put("J2EEServer", containerName);
			table.put("JMXManager",
					StringUtil.getJMXManagerValue(containerName));
		}
		if (beanName != null) {
			table.put("name", beanName);
		}
		ObjectName queryName;
		try {
			queryName = JMXUtility.getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			// A malformed pattern, for example a value containing a comma or colon, is rethrown
			// unchecked with the module and bean name as message arguments.
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_55, new String[]{moduleName, beanName});
		}
		// Returns the connection's set with no query expression, possibly empty; queryEJBs adds
		// further results into this set in place.
		return utility.queryNames(queryName, null);
	}

	/**
	 * MBeanObjectname looks like this: ":j2eeType=J2EEServer,name=[server
	 * name],JMXManager=[node name]" MAYBE it is right.
	 *
	 * Please use {@link #findJ2eeMBean(MBeanServerConnection, String, String, String)}
	 * if you want to get one
	 */
	public static ObjectName queryJ2EEServer(MBeanServerConnection utility, String containerName)
		throws IOException, IllegalJeusSystemNameException {
		// Demands exactly one match. With a container name, the name and derived JMXManager keys
		// narrow it to that server; with null the pattern matches every J2EEServer on the
		// connection, so more than one server raises an error rather than picking one.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "J2EEServer");
		if (containerName != null) {
			table.put("name", containerName);
			table.put("JMXManager", StringUtil.getJMXManagerValue(containerName));
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		if(names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		// No match is reported with its own message key carrying the container name, distinct from
		// the several-matches case above.
		if(names.size() == 0)
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_57, containerName);
		return (ObjectName)((Set)names).iterator().next();
	}
	/**
	 * Chooses the JMXManager value by container kind: for a default container StringUtil extracts
	 * the node name from it, otherwise the container name itself is used; the key is then always
	 * written.
	 */
	private static void setJMXManagerKey(String containerName,Hashtable table) throws IllegalJeusSystemNameException {
		String JMXManagerValue;
		if (StringUtil.isDefaultContainerName(containerName)) {
			JMXManagerValue = StringUtil.getNodeNameFromContainerName(containerName);
		} else {
			JMXManagerValue = containerName;
		}

		table.put("JMXManager", JMXManagerValue);
	}

	/**
	 * MBeanObjectname looks like this:
	 * ":j2eeType=JeusService,jeusType=EJBEngine,J2EEServer=[server name],JMXManager=[node name]"
	 * MAYBE it is right.
	 */
	public static ObjectName queryEJBEngine(MBeanServerConnection utility,
			String containerName) throws IOException,
			IllegalJeusSystemNameException {
		// Returns null when no engine is found instead of throwing, so callers must test the
		// result; only more than one match is an error. With a null container the server keys are
		// omitted and the lookup succeeds only if the connection exposes a single EJB engine.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "EJBEngine");
		if (containerName != null) {
			table.put("J2EEServer", containerName);
			table.put("JMXManager",
					StringUtil.getJMXManagerValue(containerName));
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_139, e);
    }
			Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_140);
		}
		if (names.size() == 0) {
			return null;
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

	/**
	 * MBeanObjectname looks like this:
	 * ":j2eeType=JeusService,jeusType=JMSEngine,J2EEServer=[server name],JMXManager=[node
	 * name]" MAYBE it is right.
	 */
	public static ObjectName queryJMSEngine(MBeanServerConnection utility, String J2EEServerName) throws IOException, IllegalJeusSystemNameException {
		// Unlike queryEJBEngine the server name is mandatory, since J2EEServer is always put into
		// the Hashtable; JMXManager comes from setJMXManagerKey, and queryMBean insists on exactly
		// one match, throwing when none exists.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "JMSEngine");
		table.put("J2EEServer", J2EEServerName);
		setJMXManagerKey(J2EEServerName,table);
		return queryMBean(table,utility);
	}

	/**
	 * Shared exactly-one lookup for a prepared table; the no-match error reports the table's
	 * J2EEServer value.
	 */
	private static ObjectName queryMBean(Hashtable table, MBeanServerConnection utility) throws IOException {
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		if(names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if(names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_58, table.get("J2EEServer"));
		}
		return (ObjectName)((Set)names).iterator().next();
	}
	/**
	 * MBeanObjectname looks like this:
	 * "j2eeType=[j2ee type],jeusType=[jeus type],name=[name],J2EEServer=[server name],JMXManager=[jmx manager]"
	 * If jeus_type is specified, j2ee_type is ignored and JeusService is used.
	 */
	public static ObjectName[] queryMBean(MBeanServerConnection msc, String containerName, String j2ee_type, String jeus_type, String name_key,
			String attribute_name, String attribute_value)
		throws IOException, IllegalJeusSystemNameException {
		// At least one of name, either type or container must be given; the attribute arguments
		// are not counted, so they cannot stand in for a missing key. A non-null jeus_type forces
		// j2eeType=JeusService and discards j2ee_type; otherwise j2ee_type is used if present.
		if (name_key==null && jeus_type==null && j2ee_type==null && containerName == null) throw new JeusRuntimeException("all parameters are null");
		Hashtable table = new Hashtable();

		if (name_key != null) table.put("name", name_key);
		if (jeus_type == null) {
			if (j2ee_type != null) table.put("j2eeType", j2ee_type);
		} else {
			table.put("jeusType", jeus_type);
			table.put("j2eeType", "JeusService");
		}
		if (containerName != null) {
			table.put("J2EEServer", containerName);
			table.put("JMXManager", StringUtil.getJMXManagerValue(containerName));
		}

		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_59, name_key);
		}
		QueryExp exp = null;
		// The filter applies only when both attribute arguments are non-null; one alone is
		// ignored.
		if (attribute_name != null && attribute_value != null) {
			// The server compares the attribute against *value*, a substring test: value "RUN"
			// matches an attribute reading "RUNNING" but not "run".
			exp = Query.match(Query.attr(attribute_name), Query.value("*" + attribute_value + "*"));
		}
		Set names = msc.queryNames(queryName, exp);
		// Unlike the single-result lookups, any count including zero is returned without error.
		ObjectName[] result = new ObjectName[names.size()];
		return (ObjectName[])names.toArray(result);
	}
	/**
	 * Selects by j2eeType and name within a server, leaving jeusType and the attribute filter
	 * unset.
	 */
	public static ObjectName[] findJ2eeMBean(MBeanServerConnection msc, String j2eeServer, String j2eeType, String name)
		throws IOException, IllegalJeusSystemNameException {
		return queryMBean(msc, j2eeServer, j2eeType, null, name, null, null);
	}
	/**
	 * Selects by jeusType and name within a server; queryMBean then fixes j2eeType to JeusService.
	 */
	public static ObjectName[] findJeusMBean(MBeanServerConnection msc, String j2eeServer, String jeusType, String name)
		throws IOException, IllegalJeusSystemNameException {
		return queryMBean(msc, j2eeServer, null, jeusType, name, null, null);
	}
	/**
	 * Selects JeusService MBeans of a jeusType whose attribute contains the given value, with no
	 * name restriction.
	 */
	public static ObjectName[] queryJeusMBean(MBeanServerConnection msc, String j2eeServer, String jeusType, String attribute, String value)
		throws IOException, IllegalJeusSystemNameException {
		return queryMBean(msc, j2eeServer, null, jeusType, null, attribute, value);
	}

	/**
	 * Null acts as an absent side: with one array null the other is returned as is, the same
	 * instance rather than a copy, and both null gives null. Only when both exist is a new array
	 * built holding a's elements then b's, so lengths 2 and 3 give 5.
	 */
	public static ObjectName[] merge(ObjectName[] a, ObjectName[] b) {
		if (a == null && b == null) return null;
		if (a != null && b == null) return a;
		if (a == null && b != null) return b;
		ObjectName[] m = new ObjectName[a.length+b.length];
		System.arraycopy(a, 0, m, 0, a.length);
		System.arraycopy(b, 0, m, a.length, b.length);
		return m;
	}
	public static ObjectName queryEJBModule(MBeanServerConnection msc, String j2eeServerName, String ejbModuleName)
		throws IOException, IllegalJeusSystemNameException {
		// Module and server name are both mandatory because Hashtable rejects null values;
		// JMXManager comes from setJMXManagerKey. Several matches and no match each raise an error
		// naming the module and the server.
		Hashtable table = new Hashtable();

		table.put("j2eeType", "EJBModule");
		table.put("name", ejbModuleName);
		table.put("J2EEServer", j2eeServerName);
		
		setJMXManagerKey(j2eeServerName, table);
		
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_59, ejbModuleName);
		}
		Set names = msc.queryNames(queryName, null);
		if (names.size() > 1)
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_60, new String[]{ejbModuleName, j2eeServerName});

		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_61, new String[]{ejbModuleName, j2eeServerName});
		}
		return (ObjectName) ((Set) names).iterator().next();
	}


	public static ObjectName[] queryEJBModules(MBeanServerConnection utility,
			String j2eeServerName) throws IOException,
			IllegalJeusSystemNameException {
		// Lists every EJB module of one server; zero matches yields an empty array, not an error,
		// and the server name is required.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "EJBModule");
		table.put("J2EEServer", j2eeServerName);

		setJMXManagerKey(j2eeServerName, table);

		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		ObjectName[] result = new ObjectName[names.size()];
		return (ObjectName[]) names.toArray(result);
	}


	/**
	 * MBeanObjectname looks like this: ":j2eeType=JeusService,jeusType=JeusManager,name=[manager
	 * name],JMXManager=[manager name]" MAYBE it is right.
	 */
	public static ObjectName queryJeusManager(MBeanServerConnection utility, String nodeName)
		throws IOException {
		// For a node-level manager the node name fills both name and JMXManager; with null the
		// pattern matches any manager, and the lookup succeeds only if exactly one exists on the
		// connection.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "JeusManager");
		if (nodeName != null) {
			table.put("name", nodeName);
			table.put("JMXManager", nodeName);
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_62, nodeName);
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

	public static <T> T[] getProxy(MBeanServerConnection utility, String[] serverNames,
			Class<T> interfaceClass, boolean notificationBroadcaster)
			throws MalformedObjectNameException {
		// Allocates a T[] of the interface's runtime type through Array.newInstance so the
		// unchecked cast holds; one malformed string in the loop aborts with
		// MalformedObjectNameException.
		@SuppressWarnings("unchecked")
		T[] proxies = (T[]) Array.newInstance(interfaceClass,
				serverNames.length);
		for (int i = 0; i < serverNames.length; i++) {
			ObjectName serverName = new ObjectName(serverNames[i]);
			proxies[i] = getProxy(utility, serverName, interfaceClass,
					notificationBroadcaster);
		}

		return proxies;
	}

	public static <T> T getProxy(MBeanServerConnection utility, ObjectName name,
			Class<T> interfaceClass, boolean notificationBroadcaster) {

		// Creates a local proxy only; nothing is sent to the connection until a proxy method is
		// called, so a name with no registered MBean surfaces on first use rather than here.
		return MBeanServerInvocationHandler
				.newProxyInstance(utility, name, interfaceClass,
						notificationBroadcaster);
	}

	/**
	 * Parses each string and takes its name key, null where the key is absent; the first
	 * unparsable entry throws.
	 */
	public static String[] getNameStringArray(String[] serverNames)
			throws MalformedObjectNameException {
		String[] names = new String[serverNames.length];
		for (int i = 0; i < serverNames.length; i++) {
			ObjectName serverName = new ObjectName(serverNames[i]);
			names[i] = serverName.getKeyProperty("name");
		}

		return names;
	}
	/**
	 * Same as the string overload but takes parsed names, so it cannot fail on parsing.
	 */
	public static <T> T[] getProxy(MBeanServerConnection utility, ObjectName[] objectNames,
			Class<T> interfaceClass, boolean notificationBroadcaster) {

		T[] result = (T[])Array.newInstance(interfaceClass, objectNames.length);
		for (int i=0; i < objectNames.length ; i++) {
			result[i] = getProxy(utility, objectNames[i], interfaceClass, notificationBroadcaster);
		}
		return result;
	}

	/**
	 * query Container Manager.
	 * DOMAIN=JEUS
	 * j2eeType=JeusService,jeusType=ContainerManagerService
	 *
	 * @param utility
	 * @param nodeName
	 * @return
	 * @throws java.io.IOException
	 */
	public static Set queryContainerManager(MBeanServerConnection utility, String nodeName) throws IOException {
		// Returns the set of container manager names, possibly empty, for one node or for every
		// node when nodeName is null; getContainerNames builds its container list from this set.
		Hashtable table = new Hashtable();
	
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "ContainerManagerService");
	
		if (nodeName != null) {
			table.put("JeusManager", nodeName);
			table.put("JMXManager", nodeName);
		}
	
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		return (Set)utility.queryNames(queryName, null);
	}

	/**
	 * MBeanObjectname looks like this:
	 * "j2eeType=JeusService,jeusType=SystemEngineService,JMXManager=[my name],JeusManager=[my name]"
	 */
	public static ObjectName queryWebAdminService(MBeanServerConnection utility,
			String nodeName) throws IOException {
		// Zero and several matches are reported with the same message key, so the caller cannot
		// tell them apart from the exception alone.
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "SystemEngineService");
		if (nodeName != null) {
			table.put("JeusManager", nodeName);
			table.put("JMXManager", nodeName);
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() == 0 || names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		} else {
			return (ObjectName) ( names.iterator().next());
		}
	}

	/**
	 * Domain: JEUS
	 * @param utility
	 * @param nodeName
	 * @param containerName
	 * @return
	 * @throws java.io.IOException
	 * @throws IllegalJeusSystemNameException
	 */
	public static ObjectName queryJVM(MBeanServerConnection utility, String nodeName,
			String containerName) throws IOException, IllegalJeusSystemNameException {
		// Key resolution: a null containerName becomes the literal string "null" as the J2EEServer
		// value, with JMXManager falling back to the node name when one is given; a real container
		// gets JMXManager derived by StringUtil. Example: node n1, container null gives
		// j2eeType=JVM,JeusManager=n1,JMXManager=n1,J2EEServer=null.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JVM");
		if (nodeName != null) {
			table.put("JeusManager", nodeName);
		}
		if (containerName == null) {
			containerName = "null";	  //old default container name string..
			if (nodeName != null)
			    table.put("JMXManager", nodeName);
		} else {
			table.put("JMXManager", StringUtil.getJMXManagerValue(containerName));
		}
		table.put("J2EEServer", containerName);
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			// The error message receives the node name together with the container value, which is
			// the literal "null" when none was passed.
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_65, new String[] {nodeName, containerName});
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

	/**
	 * query Session Manager.
	 * j2eeType=JeusService,jeusType=SessionManager,JMXManager=[node]
	 *
	 * @param utility
	 * @param nodeName
	 * @return
	 * @throws java.io.IOException
	 */
	public static ObjectName[] querySessionManagerMo(MBeanServerConnection utility, String nodeName)
		throws IOException {
		// Returns every matching session manager; with nodeName null, session managers of all
		// nodes are included.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "SessionManager");
		if (nodeName != null) {
			table.put("JeusManager", nodeName);
			table.put("JMXManager", nodeName);
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
		return (ObjectName[]) ((Set) names).toArray(new ObjectName[names.size()]);
	}

	/**
	 * Resolves each booted container of the node to its J2EEServer MBean. Containers whose names
	 * raise IllegalJeusSystemNameException are skipped, but a missing or ambiguous server MBean
	 * makes queryJ2EEServer throw and aborts the whole list.
	 */
	public static ObjectName[] queryJ2EEServers(MBeanServerConnection utility, String nodeName) throws IOException {
		Vector objectNames = new Vector();
		Vector containers = getContainerNames(utility, nodeName);
		Iterator iter = containers.iterator();
		while(iter.hasNext()) {
			try{
				objectNames.add(queryJ2EEServer(utility, (String)iter.next()));
			}catch(IllegalJeusSystemNameException ne) {}
		}
		return (ObjectName[])objectNames.toArray(new ObjectName[objectNames.size()]);
	}

	/**
	 * Same fan-out as queryJ2EEServers, resolving one JDBCResource per booted container with the
	 * same skip and abort rules.
	 */
	public static ObjectName[] queryJDBCResourceInternals(MBeanServerConnection utility, String nodeName) throws IOException {
		Vector objectNames = new Vector();
		Vector containers = getContainerNames(utility, nodeName);
		Iterator iter = containers.iterator();
		while(iter.hasNext()) {
			try{
				objectNames.add(queryJDBCResourceInternal(utility, (String)iter.next()));
			}catch(IllegalJeusSystemNameException ne) {}
		}
		return (ObjectName[])objectNames.toArray(new ObjectName[objectNames.size()]);
	}


	/**
	 * Domain: JEUS
	 * @param utility
	 * @param containerName
	 * @return
	 * @throws IOException
	 * @throws IllegalJeusSystemNameException
	 */
	public static ObjectName queryJDBCResourceInternal(MBeanServerConnection utility, String containerName)
		throws IOException, IllegalJeusSystemNameException {
		// Exactly one JDBCResource per server is expected; a null container name matches all of
		// them and then fails unless only one exists.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JDBCResource");

		if (containerName != null) {
			table.put("J2EEServer", containerName);
			table.put("JMXManager", StringUtil.getJMXManagerValue(containerName));
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_66, containerName);
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

	/**
	 * Domain: JEUS
	 * @param utility
	 * @param containerName
	 * @return
	 * @throws IOException
	 * @throws IllegalJeusSystemNameException
	 */
	public static ObjectName[] queryJCAResourceInternals(MBeanServerConnection utility, String containerName)
		throws IOException, IllegalJeusSystemNameException {

		// Unlike the JDBC variant, returns every JCAResource of the server, zero included, without
		// a uniqueness check.
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("j2eeType", "JCAResource");

		if (containerName != null) {
			table.put("J2EEServer", containerName);
			table.put("JMXManager", StringUtil.getJMXManagerValue(containerName));
		}

		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
	return (ObjectName[]) names.toArray(new ObjectName[names.size()]);

	}

	/**
	 * Domain: JEUS
	 *
	 * @param serverConn
	 * @param dataSourceId
	 * @return
	 * @throws Exception
	 */
	public static ObjectName[] queryJDBCDataSourceServices(MBeanServerConnection serverConn,
														   String dataSourceId) throws Exception {
		// dataSourceId must be non-null since it goes straight into the Hashtable. A malformed
		// name is not caught here and escapes through the declared Exception; an empty result is
		// an error, while several matches are all returned.
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "JDBCDataSourceService");
		table.put("name", dataSourceId);

		ObjectName queryName = getPatternedObjectName("JEUS", table);
		Set names = serverConn.queryNames(queryName, null);
		if (names.size() == 0 ) {
			throw new JeusRuntimeException(JeusMessage_JMX._120, dataSourceId);
		}

		return (ObjectName[]) names.toArray(new ObjectName[names.size()]);
	}
	/**
	 * Domain: JEUS
	 *
     * ObjectName looks like this:
	 * ":j2eeType=JeusService,jeusType=JDBCDataSourceService,JeusManager=[node name],name=[data source id]"
	 * @param serverConn
	 * @param nodeName
	 * @param dataSourceId
	 * @return
	 * @throws Exception
	 */
	public static ObjectName queryJDBCDataSourceService(MBeanServerConnection serverConn, String nodeName,
														   String dataSourceId) throws Exception {
		// Narrows the previous lookup to one node through the JeusManager key; nodeName and
		// dataSourceId are both required and exactly one service must match.
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "JDBCDataSourceService");
        table.put("JeusManager", nodeName);
		table.put("name", dataSourceId);

		ObjectName queryName = getPatternedObjectName("JEUS", table);
		Set names = serverConn.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX._120, dataSourceId);
		} 
		return (ObjectName) names.iterator().next();
	}

	/**
	 * Domain: JEUS
	 * @param serverConn
	 * @param dataSourceId
	 * @return
	 * @throws Exception
	 */
	public static ObjectName[] queryJDBCClusterDataSourceServices(MBeanServerConnection serverConn,
                                                          String dataSourceId) throws Exception {
		// Cluster data source counterpart of queryJDBCDataSourceServices with the same rules and
		// its own not-found message.
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "JDBCClusterDataSourceService");
		table.put("name", dataSourceId);

		ObjectName queryName = getPatternedObjectName("JEUS", table);
		Set names = serverConn.queryNames(queryName, null);
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX._118, dataSourceId);
		}
		return (ObjectName[]) names.toArray(new ObjectName[names.size()]);
	}

	/**
	 * Domain: JEUS
	 *
	 * ObjectName looks like this:
	 * ":j2eeType=JeusService,jeusType=JDBCClusterDataSourceService,JeusManager=[node name],name=[data source id]"
	 */
	public static ObjectName queryJDBCClusterDataSourceService(MBeanServerConnection serverConn, String nodeName,
												String dataSourceId) throws Exception {
		// Cluster counterpart of queryJDBCDataSourceService: both arguments required and exactly
		// one match expected.
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "JDBCClusterDataSourceService");
        table.put("JeusManager", nodeName);
		table.put("name", dataSourceId);

		ObjectName queryName = getPatternedObjectName("JEUS", table);
		Set names = serverConn.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX._118, dataSourceId);
			} 
		return (ObjectName) names.iterator().next();
	}

	/**
	 * @param utility
	 * @param containerName
	 * @param dataSourceName
	 * @return
	 * @throws IllegalJeusSystemNameException
	 * @throws IOException
	 */
	public static ObjectName queryJDBCConnectionInfo(
			MBeanServerConnection utility, String containerName, String dataSourceName) throws IllegalJeusSystemNameException, IOException {
		// Only JMXManager scopes this lookup, with no J2EEServer key, so any MBean of this type
		// under that JMX manager can match; a null data source name then requires that exactly one
		// such MBean exists there.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JDBCConnectionInfo");
		if (dataSourceName != null) {
			table.put("name", dataSourceName);
		}

		if (containerName != null) {
			table.put("JMXManager", StringUtil.getJMXManagerValue(containerName));
		}

		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1){
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_130, new String[] {containerName, dataSourceName});
		}
		return (ObjectName) names.iterator().next();
	}

	/**
	 * Follows queryJDBCConnectionInfo's rules for JCAConnectionFactory keyed by pool id, and
	 * reports a missing factory with the same message key.
	 */
	public static ObjectName queryJCAConnectionFactory( MBeanServerConnection utility, String containerName, String poolId)
		throws IllegalJeusSystemNameException, IOException {
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("j2eeType", "JCAConnectionFactory");
		if (poolId != null) {
			table.put("name", poolId);
		}

		if (containerName != null) {
			table.put("JMXManager", StringUtil.getJMXManagerValue(containerName));
		}

		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1){
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		} 
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_130, new String[] {containerName, poolId});
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}

	}

	/**
	 * Domain: JEUS
	 * @param utility
	 * @param containerName
	 * @param name
	 * @param j2eeType
	 * @param jeusType
	 * @return
	 * @throws IOException
	 * @throws IllegalJeusSystemNameException
	 */
	public static ObjectName queryJMSResource(MBeanServerConnection utility, String containerName, String name, String j2eeType, String jeusType)
		throws IOException, IllegalJeusSystemNameException {
		// Both type keys are put independently here, unlike queryMBean where jeusType overrides
		// j2eeType, so a jeusType given without j2eeType matches any j2eeType.
		if (name==null && jeusType==null && j2eeType==null && containerName == null) throw new JeusRuntimeException("all parameters are null");
		Hashtable table = new Hashtable();
		if (name != null) {
			table.put("name", name);
		}
		if (jeusType != null) {
			table.put("jeusType", jeusType);
		}
		if (j2eeType != null) {
			table.put("j2eeType", j2eeType);
		}
		if (containerName != null) {
			table.put("J2EEServer", containerName);
			table.put("JMXManager", StringUtil.getJMXManagerValue(containerName));
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_122, new String[] {containerName, name, jeusType});
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

	/**
	 * Domain: JEUS
	 * @param utility
	 * @param containerConnected
	 * @return
	 * @throws java.io.IOException
	 */
	public static ObjectName[] queryRemoteWebServerInfo(MBeanServerConnection utility, String containerConnected)
		throws IOException {
		// The connected name goes into both JMXManager and JeusManager, so it must be non-null;
		// all matches are returned, possibly none.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		table.put("JMXManager", containerConnected);
		table.put("JeusManager", containerConnected);
		table.put("jeusType", "RemoteWebtob");
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
		return (ObjectName[]) ((Set) names).toArray(new ObjectName[names.size()]);
	}

    /**
     * Domain: JEUS
     * @param utility
     * @param containerName
     * @return
     * @throws IOException
     */
    public static ObjectName queryJTAResource(MBeanServerConnection utility, String containerName)
            throws IOException, IllegalJeusSystemNameException {
        // One JTA resource per server is expected; with a null container all of them match and the
        // lookup fails unless exactly one exists.
        Hashtable table = new Hashtable();
        table.put("j2eeType", "JTAResource");
        if (containerName != null) {
            table.put("J2EEServer", containerName);
            table.put("JMXManager",
                    StringUtil.getJMXManagerValue(containerName));
        }
        ObjectName queryName;
        try {
            queryName = getPatternedObjectName("JEUS", table);
        } catch (MalformedObjectNameException e) {
            throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
        }
        Set names = utility.queryNames(queryName, null);
        if (names.size() > 1) {
            throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
        }
        if (names.size() == 0) {
            throw new JeusRuntimeException(JeusMessage_JMX.JMX_67, containerName);
        }
        return (ObjectName) names.iterator().next();
    }

    /**
     * Lists JTA resources of every server on the connection; an empty array when there are none.
     */
    public static ObjectName[] queryJTAResources(MBeanServerConnection utility) throws IOException {
        Hashtable table = new Hashtable();
        table.put("j2eeType", "JTAResource");
        ObjectName queryName;
        try {
            queryName = getPatternedObjectName("JEUS", table);
        } catch (MalformedObjectNameException e) {
            throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
        }
        Set set = utility.queryNames(queryName, null);
        return (ObjectName[])set.toArray(new ObjectName[set.size()]);
    }

    /**
     * The deployment module ID string is parsed as an ObjectName, so it must be a valid MBean
     * name; the invocation and its failures then pass straight through
     * MBeanServerConnection.invoke.
     */
    public static Object invokeWithTargetModuleID(MBeanServerConnection msc, TargetModuleID moduleId,
                                                  String invokeMethod, Object[] param, String[] types) throws MalformedObjectNameException, ReflectionException, IOException, MBeanException, InstanceNotFoundException {
        ObjectName obName = new ObjectName(moduleId.getModuleID());
        return msc.invoke(obName, invokeMethod, param, types);
    }

    /**
     * Get the JDBC ResourceService associated with this JEUS Node.
     */
    public static ObjectName queryJDBCResourceService(MBeanServerConnection utility, String nodeName)
            throws IOException {
        // Node-level lookup: the node name fills JeusManager and JMXManager, and exactly one
        // service must match.
        Hashtable table = new Hashtable();
        table.put("j2eeType", "JeusService");
        table.put("jeusType", "JDBCResourceService");
        if (nodeName != null) {
            table.put("JeusManager", nodeName);
            table.put("JMXManager", nodeName);
        }

        ObjectName queryName;
        try {
            queryName = getPatternedObjectName("JEUS", table);
        } catch (MalformedObjectNameException e) {
            throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
        }
        Set names = utility.queryNames(queryName, null);
        if (names.size() > 1) {
            throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
        }
        if (names.size() == 0) {
            throw new JeusRuntimeException(JeusMessage_JMX.JMX_68, nodeName);
        }
        return (ObjectName) names.iterator().next();
    }

    /**
     * Get all JDBC ResourceServices.
     */
    public static ObjectName[] queryJDBCResourceServices(MBeanServerConnection utility)
            throws IOException {
        // Same pattern without node keys, returning the services of every node.
        Hashtable table = new Hashtable();
        table.put("j2eeType", "JeusService");
        table.put("jeusType", "JDBCResourceService");

        ObjectName queryName;
        try {
            queryName = getPatternedObjectName("JEUS", table);
        } catch (MalformedObjectNameException e) {
            throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
        }
        Set names = utility.queryNames(queryName, null);
        return (ObjectName[]) names.toArray(new ObjectName[names.size()]);
    }

    /**
     * Parses the module ID as an ObjectName like invokeWithTargetModuleID, then reads one
     * attribute through the connection.
     */
    public static Object getAttributeWithTargetModuleID(MBeanServerConnection msc, TargetModuleID moduleId, String attributeName) throws MalformedObjectNameException, ReflectionException, IOException, InstanceNotFoundException, MBeanException, AttributeNotFoundException {
        ObjectName obName = new ObjectName(moduleId.getModuleID());
        return msc.getAttribute(obName, attributeName);
    }
    /**
     * Domain: JEUS
     *
     * @param utility
     * @param containerName
     * @return
     * @throws IOException
     * @throws IllegalJeusSystemNameException
     */
    public static ObjectName[] queryJ2EEApplications(MBeanServerConnection utility, String containerName)
            throws IOException, IllegalJeusSystemNameException {
        // Returns every J2EEApplication of the server, or of all servers when containerName is
        // null; zero matches is not an error.
        Hashtable table = new Hashtable();

        table.put("j2eeType", "J2EEApplication");
        if (containerName != null) {
            table.put("J2EEServer", containerName);
            table.put("JMXManager",StringUtil.getJMXManagerValue(containerName));
        }

        ObjectName queryName;
        try {
            queryName = getPatternedObjectName("JEUS", table);
        } catch (MalformedObjectNameException e) {
            throw new JeusRuntimeException(JeusMessage_JMX.JMX_56,e);
        }
        Set names = utility.queryNames(queryName, null);
        ObjectName[] result = new ObjectName[names.size()];
        return (ObjectName[])names.toArray(result);
    }
		/**
   * Domain: JEUS
	 * @param utility
	 * @param containerName
	 * @param engineName
	 * @return
	 * @throws java.io.IOException
	 * @throws IllegalJeusSystemNameException 
	 */
	public static ObjectName queryEngineMo(MBeanServerConnection utility, String containerName, String engineName) throws IOException, IllegalJeusSystemNameException {
		// The jeusType comes from the engine name through the StringUtil in jeus.management.util;
		// when that yields null, any JeusService with the given name can match. A container adds
		// three keys: its node as JeusManager, itself as J2EEServer and the derived JMXManager.
		String jeusType = jeus.management.util.StringUtil.getEngineJeusType(engineName);
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		if (jeusType != null) {
			table.put("jeusType", jeusType);
		}
		if (containerName != null) {
			table.put("JeusManager", StringUtil.getNodeNameFromContainerName(containerName));
			table.put("J2EEServer", containerName);
			table.put("JMXManager", StringUtil.getJMXManagerValue(containerName));
		}
		if (engineName != null) {
			table.put("name", engineName);
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX._81, engineName);
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

  /**
   * Domain: JEUS
   * @param utility MBeanServerConnection
   * @return ObjectName[]
   * @throws IOException
   */
  public static ObjectName[] queryWebModules(MBeanServerConnection utility)
          throws IOException {
      // Lists web modules of every server on the connection, with no scoping keys.
      Hashtable table = new Hashtable();
      table.put("j2eeType", "WebModule");
      ObjectName queryName;
      try {
          queryName = getPatternedObjectName("JEUS", table);
      } catch (MalformedObjectNameException e) {
          throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
      }
      Set names = utility.queryNames(queryName, null);
      return (ObjectName[]) names.toArray(new ObjectName[names.size()]);
  }

	/**
	 * Domain: JEUS
	 * @param utility
	 * @param containerConnected
	 * @param moduleName
	 * @return
	 * @throws java.io.IOException
	 */
	public static ObjectName queryWebModule(MBeanServerConnection utility,
                                             String containerConnected,
	                                         String moduleName) throws IOException {
		// Module and server name are both required, and scoping uses J2EEServer alone without a
		// JMXManager key.
		Hashtable table = new Hashtable();
		table.put("name", moduleName);
		table.put("j2eeType", "WebModule");
		table.put("J2EEServer", containerConnected);
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_123,
					new String[] { moduleName, containerConnected });
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

	/**
   * Domain: JEUS
	 * @param utility MBeanServerConnection
	 * @param containerConnected
	 * @param moduleName
	 * @param servletName
	 * @return
	 * @throws IOException
	 */
	public static ObjectName queryServlet(MBeanServerConnection utility,
                                          String containerConnected,
                                          String moduleName,
			                              String servletName) throws IOException {
		// A servlet is identified by three mandatory keys, its name, its WebModule and its server,
		// and exactly one must match.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "Servlet");
		table.put("name", servletName);
		table.put("WebModule", moduleName);
		table.put("J2EEServer", containerConnected);

		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_124, new String[] {moduleName, servletName, containerConnected});
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}
    
	
	/**
	 * Domain: JEUS
	 * @param utility
	 * @param containerName
	 * @return
	 * @throws IOException
	 * @throws IllegalJeusSystemNameException
	 */
	public static ObjectName queryWebEngine(MBeanServerConnection utility, String containerName)
		throws IOException, IllegalJeusSystemNameException {
		// Behaves like queryEJBEngine: null when no web engine exists, an error only when several
		// match.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "WebEngine");
		if (containerName != null) {
			table.put("J2EEServer", containerName);
			table.put("JMXManager", StringUtil.getJMXManagerValue(containerName));
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_139, e);
    }
			Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_141);
		}
		if (names.size() == 0) {
			return null;
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

    public static ObjectName queryWebGroup(MBeanServerConnection utility, String containerConnected,
	                                       String groupName) throws IOException {
		// The context group is found by group name and server, both required; exactly one must
		// match.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "ContextGroup");
		table.put("name", groupName);
		table.put("J2EEServer", containerConnected);

		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_126, new String[] {groupName, containerConnected});
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

	/**
	 * Generic exactly-one lookup for an already built name or pattern; containerConnected appears
	 * only in the not-found message. A non-pattern name matches at most itself, so several matches
	 * can only come from a pattern.
	 */
	public static ObjectName queryObjectName(MBeanServerConnection utility,
	                                       String containerConnected, ObjectName queryName)
		throws IOException {
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_127, new String[] {queryName.toString(), containerConnected});
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

    public static ObjectName queryWebPool(MBeanServerConnection utility,
                                          String containerConnected, String groupname,
	                                      String listenerName) throws IOException {

		// listenerName and server are required while groupname is optional; without it, pools of
		// every context group on that listener can match, and more than one fails the uniqueness
		// check.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "ThreadPool_WEBC");
		table.put("WebListener", listenerName);
		if (groupname != null) {
			table.put("ContextGroup", groupname);
		}
		table.put("J2EEServer", containerConnected);

		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_128, new String[] {groupname, listenerName, containerConnected});
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

	/**
	 * query J2EEDeployedOBjects
	 *
	 * @param utility            MBeanServerConnection
	 * @param nodeName    NodeName
	 * @param containerName containerName
	 * @param moduleMBeanType    j2eeType of the module
	 * @param moduleName           Application Name
	 * @return
	 * @throws java.io.IOException
	 * @throws IllegalJeusSystemNameException
	 */
	public static ObjectName[] queryJ2EEDeployedObjects(MBeanServerConnection utility,
			String nodeName, String containerName, String moduleMBeanType, String moduleName)
		throws IOException, IllegalJeusSystemNameException {
		Vector objectNames = new Vector();
		// A given container is queried directly and its errors propagate; otherwise each booted
		// container of the node is queried and containers raising IllegalJeusSystemNameException
		// are skipped.
		if (containerName != null) {
			objectNames.addAll(queryJ2EEDeployedObject(utility, containerName, moduleMBeanType, moduleName));
		} else {
			// every booted container of the node
			Vector containers = getContainerNames(utility, nodeName);
			Iterator iter = containers.iterator();
			while (iter.hasNext()) {
				try {
					objectNames.addAll(queryJ2EEDeployedObject(utility, (String) iter.next(), moduleMBeanType, moduleName));
				} catch (IllegalJeusSystemNameException ne) {
				}
			}
		}

		return (ObjectName[]) objectNames.toArray(new ObjectName[objectNames.size()]) ;

	}

	/**
   * Domain: JEUS
	 * @param utility MBeanServerConnection
	 * @param containerName container name
	 * @param moduleMBeanType  j2eeType of the module
	 * @param moduleName   name
	 * @return
	 * @throws IOException
	 * @throws IllegalJeusSystemNameException
	 */
	private static Set queryJ2EEDeployedObject(MBeanServerConnection utility, String containerName,
                                        String moduleMBeanType, String moduleName) throws IOException, IllegalJeusSystemNameException {
		// At least one of module name, server and type must be given, or the table could be empty.
		if (moduleName==null && containerName==null && moduleMBeanType == null) throw new JeusRuntimeException("all parameters are null");
		Hashtable table = new Hashtable();
		if (moduleName != null) {
			table.put("name", moduleName);
		}
		if (containerName != null) {
			table.put("J2EEServer", containerName);
			table.put("JMXManager",
					StringUtil.getJMXManagerValue(containerName));
		}
		QueryExp exp = null;
		// With a module type, the type becomes a key of the pattern; without one, the pattern has
		// no j2eeType and an expression keeps only MBeans whose J2EEType attribute is one of the
		// five kinds listed. That check reads an attribute, so the server evaluates it per MBean
		// rather than from the name.
		if (moduleMBeanType != null) {
			table.put("j2eeType", moduleMBeanType);
		} else {
			exp = Query.in(Query.attr("J2EEType"),
					new ValueExp[] {
							new StringValueExp("J2EEApplication"),
							new StringValueExp("EJBModule"),
							new StringValueExp("WebModule"),
							new StringValueExp("AppClientModule"),
							new StringValueExp("ResourceAdapterModule") });
		}

		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		return utility.queryNames(queryName, exp);
	}
    
	/**
	 * Domain: JEUS
	 * @param utility
	 * @param nodeName
	 * @param containerName
	 * @return
	 * @throws java.io.IOException
	 * @throws IllegalJeusSystemNameException
	 */
	public static ObjectName queryLogService(MBeanServerConnection utility, String nodeName,
			String containerName) throws IOException, IllegalJeusSystemNameException {
		Hashtable table = new Hashtable();
		// Key resolution example: node n1 with container n1_c1, when n1_c1 is not a default
		// container, gives J2EEServer=n1_c1 plus JeusManager and JMXManager derived from the
		// container. With a null or default container, both JeusManager and JMXManager stay n1.
		// The not-found message names the container when one was passed, else the node.
		String jmxManagerValue = nodeName;
		if (containerName != null && !StringUtil.isDefaultContainerName(containerName)) {
			table.put("J2EEServer", containerName);
			nodeName = StringUtil.getNodeNameFromContainerName(containerName);
			jmxManagerValue = StringUtil.getJMXManagerValue(containerName);
		}
		if (nodeName != null) {
			table.put("JeusManager", nodeName);
		}
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "JeusLogService");
		if (jmxManagerValue != null) {
			table.put("JMXManager", jmxManagerValue);
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException(JeusMessage_JMX._82, containerName == null? nodeName : containerName);
		}
		return (ObjectName) ((Set) names).iterator().next();
	}
	public static ObjectName[] queryJ2EEDeployedEJBApplications(MBeanServerConnection utility,
					                                String managerName, String engineContainerName, String moduleName)
		throws IOException, IllegalJeusSystemNameException {
		// Queries deployed objects with no module type, so the five-kind attribute filter applies,
		// then keeps only names whose j2eeType key is EJBModule; the node name is passed as
		// managerName.
		ObjectName[] moduleObjectNames = queryJ2EEDeployedObjects(utility, managerName, engineContainerName, null, moduleName);
		List<ObjectName> ejbNameList = new ArrayList<ObjectName>();

		//J2EEApplication. EJBModule, WebModule, AppClientModule, ResourceAdapterModule
		for (ObjectName objectName : moduleObjectNames) {
			String moduleType = objectName.getKeyProperty("j2eeType");
			if (moduleType.equals("EJBModule")) {
				ejbNameList.add(objectName);
			}
		}
		return ejbNameList.toArray(new ObjectName[ejbNameList.size()]);
	}
	public static ArrayList<ObjectName> queryJ2EEDeployedEJBApplicationList(MBeanServerConnection utility,
								                    String managerName, String engineContainerName, String moduleName)
		throws IOException, IllegalJeusSystemNameException {
		// Same filtering as queryJ2EEDeployedEJBApplications, returned as a mutable ArrayList
		// instead of an array.
		ObjectName[] moduleObjectNames = queryJ2EEDeployedObjects(utility, managerName, engineContainerName, null, moduleName);
		ArrayList<ObjectName> ejbNameList = new ArrayList<ObjectName>();

		//J2EEApplication. EJBModule, WebModule, AppClientModule, ResourceAdapterModule
		for (ObjectName objectName : moduleObjectNames) {
			String moduleType = objectName.getKeyProperty("j2eeType");
			if (moduleType.equals("EJBModule")) {
				ejbNameList.add(objectName);
			}
		}
		return ejbNameList;
	}

	public static ObjectName[] queryJ2EEDeployedApplications(MBeanServerConnection utility,
					                                String nodeName, String containerName, String moduleMBeanType, String moduleName)
		throws IOException, IllegalJeusSystemNameException {
		// Array form of queryJ2EEDeployedApplicationList with the same filtering.
		ArrayList<ObjectName> nameList = queryJ2EEDeployedApplicationList(utility, nodeName, containerName, moduleMBeanType, moduleName);
		return (ObjectName[])nameList.toArray(new ObjectName[nameList.size()]);
	}

	public static ArrayList<ObjectName> queryJ2EEDeployedApplicationList(MBeanServerConnection utility,
								                    String nodeName, String containerName, String moduleMBeanType, String moduleName)
		throws IOException, IllegalJeusSystemNameException {
		ObjectName[] moduleObjectNames = queryJ2EEDeployedObjects(utility, nodeName, containerName, moduleMBeanType, moduleName);
		ArrayList<ObjectName> nameList = new ArrayList<ObjectName>();

		//J2EEApplication. EJBModule, WebModule, AppClientModule, ResourceAdapterModule
		for (int i=0; i<moduleObjectNames.length ; i++)  {
			ObjectName moduleObjectName = moduleObjectNames[i];
			String j2eeApp = moduleObjectName.getKeyProperty("J2EEApplication");
			// A module whose J2EEApplication key holds a real value belongs to an enterprise
			// application and is left out; a missing key or the literal "null" marks a standalone
			// module, which is kept. Example: an EJBModule with J2EEApplication=shop is dropped,
			// one with J2EEApplication=null stays.
			if (j2eeApp != null && !j2eeApp.equals("null")) {
				//모듈중에 j2eeApplication에 속하는 것은 과감히생략
			} else {
				nameList.add(moduleObjectName);
			}
		}
		return nameList;
	}


	/**
	 * query Security Service
	 * query domain if domain is specified.
	 * @param utility
	 * @param nodeName
	 * @return
	 * @throws java.io.IOException
	 */
	public static ObjectName querySecurityService(MBeanServerConnection utility, String name,
			String nodeName) throws IOException {
		// Both name and node are optional; with neither, the lookup succeeds only when exactly one
		// security service exists on the connection.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		table.put("jeusType", "SecurityService");
		if (name != null) {
			table.put("name", name);
		}
		if (nodeName != null) {
			table.put("JMXManager", nodeName);
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException("There is no security domain");
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

	/**
	 * query Security Service
	 * query domain if domain is specified.
	 * @param utility
	 * @param nodeName
	 * @return
	 * @throws java.io.IOException
	 */
	public static ObjectName querySecurityDomainService(MBeanServerConnection utility, String name,
	                                                    String domainName, String jeusType, String nodeName) throws IOException {
		// Every key except j2eeType is optional, so the fewer arguments given, the more likely
		// several services match and the uniqueness check fails.
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");
		if (domainName != null)
			table.put("SecurityDomain", domainName);
		if (name != null) {
			table.put("name", name);
		}
		if (jeusType != null) {
			table.put("jeusType", jeusType);
		}
		if (nodeName != null) {
			table.put("JMXManager", nodeName);
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException("There is no security domain");
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}

	/**
	 * Converts both failures, a bad pattern and an IOException from the connection, into unchecked
	 * JeusRuntimeException, so callers need no throws clause; the table must be non-empty for the
	 * pattern to build.
	 */
	public static ObjectName[] queryObjectNameArrayWithTable(MBeanServerConnection utility,
			Hashtable table) throws JeusRuntimeException {

		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException("failed to make the ObjectName", e);
		}

		Set names;
		try {
			names = utility.queryNames(queryName, null);
		} catch (IOException e) {
			throw new JeusRuntimeException("failed to query : "
					+ queryName, e);
		}

		return (ObjectName[]) names.toArray(new ObjectName[names.size()]);
	}
	/**
	 * Same as querySecurityDomainService without the SecurityDomain key, with the same exactly-one
	 * rule and message.
	 */
	public static ObjectName querySecurityDomain(MBeanServerConnection utility, String name,
	                                                    String jeusType, String nodeName) throws IOException {
		Hashtable table = new Hashtable();
		table.put("j2eeType", "JeusService");

		if (name != null) {
			table.put("name", name);
		}
		if (jeusType != null) {
			table.put("jeusType", jeusType);
		}
		if (nodeName != null) {
			table.put("JMXManager", nodeName);
		}
		ObjectName queryName;
		try {
			queryName = getPatternedObjectName("JEUS", table);
		} catch (MalformedObjectNameException e) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
		}
		Set names = utility.queryNames(queryName, null);
		if (names.size() > 1) {
			throw new JeusRuntimeException(JeusMessage_JMX.JMX_56);
		}
		if (names.size() == 0) {
			throw new JeusRuntimeException("There is no security domain");
		} else {
			return (ObjectName) ((Set) names).iterator().next();
		}
	}



  /**
   * Lookup order: for a J2EEServer MBean its own name, otherwise its J2EEServer key, and only when
   * that is absent the JMXManager key. Example: j2eeType=J2EEServer,name=c1 gives c1; a Servlet
   * with J2EEServer=c2 gives c2; a node-level service with only JMXManager=n1 gives n1.
   */
  public static String getNodeOrContainerName(ObjectName parentName){
    String parentJ2eeType = parentName.getKeyProperty("j2eeType");
    String j2eeServer = "J2EEServer".equals(parentJ2eeType)
                                            ? parentName.getKeyProperty("name") : parentName.getKeyProperty("J2EEServer");

    if(j2eeServer != null) return j2eeServer;
    return parentName.getKeyProperty("JMXManager");
  }
  public static void setNodeObjectName(ObjectName objectName) {
    nodeObjectName = objectName;
  }

  /**
   * Builds the name text in a fixed key order as a plain string rather than through ObjectName.
   * Each placed key and the name key are removed from prop, so the caller's map loses them; the
   * remaining entries stay in the map and follow in its iteration order.
   */
  public static String makeObjectNameFromMap(Map prop, String[] parentMap) {
      StringBuffer buffer = new StringBuffer("JEUS").append(":");

      //put in special order
      addKeyProperty("j2eeType", prop, buffer, true);
      addKeyProperty("jeusType", prop, buffer, true);
      addKeyProperty("JMXManager", prop, buffer, true);
      // Parent keys come right after JMXManager in the array's order; any key missing from prop is
      // skipped.
      if (parentMap !=  null) {
          for (int i = 0; i < parentMap.length; i++) {
            String parentKey = parentMap[i];
              addKeyProperty(parentKey, prop, buffer, true);
          }
      }
      addKeyProperty("isTargetable", prop, buffer, true);

  	// The name value is held back and appended last without a trailing comma, closing the string
  	// while every earlier pair ends with a comma. Example: {j2eeType=X, name=n, foo=bar} with no
  	// parent keys gives JEUS:j2eeType=X,foo=bar,name=n.
  	String nameValue = (String) prop.remove("name");
  	for (Iterator i = prop.entrySet().iterator(); i.hasNext();) {
  	    Map.Entry entry = (Map.Entry) i.next();
  	    addKeyProperty((String)entry.getKey(), entry.getValue(), buffer, true);
  	}
      addKeyProperty("name", nameValue, buffer, false);
      return buffer.toString();
  }

  /**
   * Removes the key while reading it, which keeps the later loop over prop from writing the same
   * key twice; absent keys and null values add nothing.
   */
  private static void addKeyProperty(String key, Map prop, StringBuffer buffer, boolean addComma){
      Object obj = prop.remove(key);
      if(obj != null) addKeyProperty(key, obj, buffer, addComma);
  }
  /**
   * Appends key=value using the value's toString with no quoting or escaping, so values must
   * already be legal in an ObjectName.
   */
  private static void addKeyProperty(String key, Object obj, StringBuffer buffer,boolean addComma){
      buffer.append(key)
            .append('=')
            .append(obj);
      if(addComma)buffer.append(',');
  }

  /**
   * Proxies each container manager found for the node, or for every node when nodeName is null,
   * and appends its booted container list in turn without removing duplicates. The list is created
   * as a Vector so the cast on return holds.
   */
  public static Vector getContainerNames(MBeanServerConnection utility, final String nodeName) throws IOException {
    final List<String> containerNames = new Vector<String>();
    Set objectNames = JMXUtility.queryContainerManager(utility, nodeName);
    final Iterator iter = objectNames.iterator();
    ContainerManagerServiceMBean manager;
    while (iter.hasNext()) {
      manager = JMXUtility.getProxy(utility, (ObjectName)iter.next(), ContainerManagerServiceMBean.class, false);
      containerNames.addAll(manager.getBootedContainerList());
    }
    return (Vector)containerNames;
  }

	
	/**
	 * Query matched {@link ObjectName} from Node. 
	 * If nodeName is null, all MBeans matching objectName are returned.
	 */
	public static Vector queryMBeanList(MBeanServerConnection utility,
	    String nodeName, String objectName) throws IOException {
	  Vector mbeanList = new Vector();
	  
	  ObjectName queryName;
	  
	  // A null or empty objectName means the pattern *:*, every MBean on the connection; a given
	  // one is parsed and may itself be a pattern.
	  if( objectName != null && objectName.length() > 0 ) {
	    try {
        queryName = new ObjectName(objectName);
      } catch (MalformedObjectNameException e) {
        throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
      }
	  } else {
      try {
        queryName = new ObjectName("*:*");
      } catch (MalformedObjectNameException e) {
        throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
      }
	  }
	  
	  // Without a node the name is queried as given; with one, queryMBeanListFromNodeName rewrites
	  // it per JMX manager.
	  if( nodeName != null ) {
	    mbeanList.addAll(queryMBeanListFromNodeName(utility, nodeName, queryName));
	  } else{
	    mbeanList.addAll(utility.queryNames(queryName, null));  
	  }
	  return mbeanList;
	}
	
	private static Vector queryMBeanListFromNodeName(MBeanServerConnection utility,  String nodeName, ObjectName objectName) throws IOException {
	  if( utility == null )
	    throw new JeusRuntimeException("MBeanServerConnection utility is null");
	  if( nodeName == null )
	    throw new JeusRuntimeException("node name is null");
	  if( objectName == null )
	    throw new JeusRuntimeException("object name is null");

	  Vector mbeanList = new Vector();
	  ObjectName queryName;
	    
    Hashtable propertyList = objectName.getKeyPropertyList();
    String jmxManager = (String)propertyList.get("JMXManager");

	  // Two strategies based on the JMXManager key of the given name. If present and different
	  // from the node, it must be one of the node's booted containers, otherwise an error is
	  // thrown; if absent, one query runs per JMX manager of the node.
	  if(jmxManager != null && jmxManager.length() > 0 ) {
	    if(!nodeName.equals(jmxManager)) {
	      Vector containers = getContainerNames(utility, nodeName);
        
        if(!containers.contains(jmxManager)){
          throw new JeusRuntimeException("\"JMXManager=" + jmxManager + "\"" + " is invalid");
        }
      }
      
	    try {
        // The property list goes back through getPatternedObjectName, so even an exact input name
        // becomes a pattern that also matches MBeans with extra keys.
        queryName = getPatternedObjectName( objectName.getDomain(), propertyList);
      } catch (MalformedObjectNameException e) {
        throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
      }
      mbeanList.addAll(utility.queryNames(queryName, null));
	    
	  } else {
	    propertyList.put("JMXManager", nodeName);
      try {
        queryName = getPatternedObjectName( objectName.getDomain(), propertyList);
      } catch (MalformedObjectNameException e) {
        throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
      }
      mbeanList.addAll(utility.queryNames(queryName, null));
      Vector containers = getContainerNames(utility, nodeName);
      // Example: node n1 with booted containers n1_default and n1_c1 and objectName *:* queries
      // *:JMXManager=n1,* and then *:JMXManager=n1_c1,*, because the container named n1_default is
      // skipped.
      String defaultContainerName = nodeName + "_default";
      
      for (Object container : containers) {
        if (container.equals(defaultContainerName))
          continue;
        // The same table is reused with its JMXManager entry overwritten for each container, so
        // each pattern must be built before the next overwrite.
        propertyList.put("JMXManager", container);
        try {
          queryName = getPatternedObjectName(objectName.getDomain(), propertyList);
        } catch (MalformedObjectNameException e) {
          throw new JeusRuntimeException(JeusMessage_JMX.JMX_56, e);
        }
        mbeanList.addAll(utility.queryNames(queryName, null));
      }	    
	  }
	  return mbeanList;
	}
	
	/**
	 * Builds a concrete name whose keys are exactly those queryJeusManager puts in its pattern for
	 * the same node, so that query finds it.
	 */
	public static ObjectName makeJeusManagerObjectName(String managerName) throws MalformedObjectNameException {
    Hashtable<String,String> props = new Hashtable<String, String>();
    props.put("j2eeType", "JeusService");
    props.put("jeusType", "JeusManager");
    props.put("JMXManager",managerName);
    props.put("name",managerName);
    return new ObjectName("JEUS", props);
  }
  
  /**
   * Builds a concrete J2EEServer name carrying the name and derived JMXManager keys that
   * queryJ2EEServer searches for, plus isTargetable and JeusManager, so that query matches it.
   */
  public static ObjectName makeJ2EEServerObjectName(String managerName, String engineContainerId) throws MalformedObjectNameException, IllegalJeusSystemNameException {
    Hashtable<String,String> props = new Hashtable<String, String>();
    props.put("j2eeType", "J2EEServer");
    props.put("JMXManager", StringUtil.getJMXManagerValue(engineContainerId));
                                              props.put("isTargetable", "true");
    props.put("JeusManager",managerName);
                                              props.put("name",engineContainerId);
    return new ObjectName("JEUS", props);
  }
  
}
