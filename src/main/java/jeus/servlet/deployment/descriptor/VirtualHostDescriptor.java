/*
 * Holds the configuration of one virtual host: its name, the host names it answers to, its
 * contexts keyed by context name, and optional properties. Names are trimmed on the way in. Blank
 * host names are dropped without error. A blank virtual host name, or a second context under a
 * name already held, raises DescriptorException. Getters return the live collections, and
 * printDescriptor writes a plain-text summary of the hosts and contexts.
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import jeus.util.message.JeusMessage_WebContainer0;
import jeus.xml.binding.jeusDD.PropertiesType;

public class VirtualHostDescriptor implements java.io.Serializable {
	private boolean isDefault = false;
	private String virtualHostName;
	
	private Vector hostList;
	private Hashtable contextList;
	
	private Vector ctxList;
	private PropertiesType properties;

	public VirtualHostDescriptor() {
		hostList = new Vector();
		contextList = new Hashtable();
		ctxList = new Vector();
	}

	/**
	 * Overwrites any earlier virtual host name with the fixed default-host name, whether value is
	 * true or false.
	 */
	public void setDefaultVirtualHost(boolean value) {
		isDefault = value;
		virtualHostName = "__DEFAULT_HOST__";
	}
	
	public void setVirtualHostName(String name) throws DescriptorException {
		if (name == null || name.trim().equals("")) {
			throw new DescriptorException(JeusMessage_WebContainer0._1340, name);
		}
		
		virtualHostName = name.trim();

		if (virtualHostName.length() == 0) {
			throw new DescriptorException(JeusMessage_WebContainer0._1340, name);
		}
	}
	
	public void addHostName(String name) {
		// Null, empty or whitespace-only names are ignored, so "  " adds nothing and " a.com "
		// adds "a.com".
		if (name == null || name.trim().equals("")) {
		} else
			hostList.add(name.trim());
	}

	public void setHostNames(Vector val) {
		// Keeps the caller's vector as given rather than copying it, so later addHostName calls
		// append to that same vector.
		hostList = val;
	}

	public String toString() {
		return virtualHostName;
	}

	public void addContextDescriptor(ContextDescriptor desc) throws DescriptorException {
		if (desc == null) 
			return;

		String ctxName = desc.getContextName();
		
		// Hashtable rejects null keys, so a context whose name is null throws NullPointerException
		// here.
		Object dup = contextList.get(ctxName);
		if (dup != null) {
			throw new DescriptorException(JeusMessage_WebContainer0._1341, ctxName);
		}
		contextList.put(ctxName, desc);
	}
	
	public boolean isDefaultVirtualHost() {
		return isDefault;
	}
	
	public String getVirtualHostName() {
		return virtualHostName;
	}
	
	public Vector getHostNames() {	
		return hostList;
	}

	public ContextDescriptor getContextDescriptor(String ctxName) {
		if (ctxName == null) 
			return null;
		
		return (ContextDescriptor) contextList.get(ctxName);
	}
	
	public ContextDescriptor removeContextDescriptor(String ctxName) {
		if (ctxName == null) 
			return null;
		
		return (ContextDescriptor) contextList.remove(ctxName);
	}

	public Hashtable getContextDescriptors() {
		return contextList;
	}
	
	public PropertiesType getProperties() {
		return properties;
	}
	
	public void setProperties(PropertiesType properties) {
		this.properties = properties;
	}
	
	public void printDescriptor(PrintWriter out) {
		out.println("<<< VirtualHost [" + virtualHostName + "] Information >>>");
		out.println("- host list    :");		
		for(Enumeration enu = hostList.elements(); enu.hasMoreElements();) {
			String name = (String) enu.nextElement();
			out.println("    + " + name);
		}
		out.println("- context list :");
		// Hashtable enumeration order is not insertion order, so contexts may print in any order.
		for(Enumeration enu = contextList.elements(); enu.hasMoreElements();) {
			ContextDescriptor desc = (ContextDescriptor) enu.nextElement();
			out.println("    + " + desc.getContextName());
		}
		out.println();
	}
}
