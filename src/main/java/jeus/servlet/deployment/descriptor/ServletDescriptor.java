/*
 * Describes one servlet: its name, either a class or a JSP file, init parameters with optional
 * descriptions, a load-on-startup value, security role references and a run-as role. String values
 * from the deployment configuration are normalized here. The JSP path gets a leading slash, and an
 * unparsable startup number becomes -1. printDescriptor writes a compact summary to a given
 * writer, while print dumps every field to standard output.
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import jeus.descriptor.tool.Descriptor;
import jeus.descriptor.tool.SecurityRoleReference;

public class ServletDescriptor extends Descriptor implements Serializable 
{
	// NAMING INFO
	private String servletName = null;
	private String servletClass = null;
	private String jspFile = null;
	// INITPARAM INFO
	private Hashtable initParamValues = null;
	private Hashtable initParamDescs = null;
	// STARTUP INFO
	private int loadOnStartUp = -1;
	// SECURITY INFO
	private SecurityRoleReference[] securityRoleRefs = null;
	
	private String runAs=null;
	
	public String getRunAs() {
	    return runAs;
	}
	public void setRunAs(String runAs) {
	    this.runAs = runAs;
	}
	
	
	public ServletDescriptor()
	{
	}

	public ServletDescriptor(String paramServletName) {
		setServletName(paramServletName);
	}

	public ServletDescriptor(String servletName, String servletClass, String loadOnStartup) 
	{
		this.servletName = servletName;
		this.servletClass = servletClass;
		// A null string leaves -1. A non-numeric string also gives -1, for example "abc", or " 2"
		// because parseInt does not trim.
		if(loadOnStartup != null)
		{
			try
			{
				loadOnStartUp = Integer.parseInt(loadOnStartup);
			}
			catch(NumberFormatException nfe)
			{
				loadOnStartUp = -1;
			}
		}
	}

	public ServletDescriptor(String servletName, String servletClass) {
		this.servletName = servletName;
		this.servletClass = servletClass;
	}

	public void setServletName(String paramServletName)
	{
		this.servletName = paramServletName;
	}
	
	public void setServletClass(String paramServletClass)
	{
		this.servletClass = paramServletClass;
	}
	
	public void setJSPFile(String paramJSPFile)
	{
		// For example "index.jsp" becomes "/index.jsp". A null or empty path is stored unchanged.
		if(paramJSPFile != null && paramJSPFile.length() > 0)
		{
			if(paramJSPFile.startsWith("/") == false)
				paramJSPFile = "/" + paramJSPFile;
		}
		this.jspFile = paramJSPFile;
	}

	public void addInitParam(String name, String value, String desc) {
		// A pair with a null name or value is dropped silently. Both tables are created together,
		// so initParamDescs is non-null whenever initParamValues is.
		if (name == null || value == null)
			return;

		if (initParamValues == null) {
			initParamValues = new Hashtable();
			initParamDescs = new Hashtable();
		}

		initParamValues.put(name, value);
		// The description is optional. When a name is added again with a null description, the new
		// value replaces the old one but the earlier description stays.
		if (desc != null)
			initParamDescs.put(name, desc);
	}

	public void setLoadOnStartUp(String paramLoadOnStartUp) {
		// Unlike the constructor, a null argument keeps the current value, while unparsable text
		// resets it to -1.
		if (paramLoadOnStartUp != null) {
			try {
				loadOnStartUp = Integer.parseInt(paramLoadOnStartUp);
			} catch (NumberFormatException nfe) {
				loadOnStartUp = -1;
			}
		}
	}

	public void setSecurityRoleRefs(
		SecurityRoleReference[] paramReferences) {
		securityRoleRefs = paramReferences;
	}

	public String getServletName() {
		return servletName;
	}

	public String getServletClass() {
		return this.servletClass;
	}

	public String getJSPFile() {
		return this.jspFile;
	}

	public Hashtable getInitParamValues() {
		return initParamValues;
	}
	
	public String getInitParamValue(String key) {
		// Returns null both before any parameter is added and for an unknown key.
		if (initParamValues != null)
			return (String) initParamValues.get(key);
		
		return null;
	}

	public Hashtable getInitParamDescs() {
		return initParamDescs;
	}

	public String getInitParamDesc(String key) {
		if (initParamDescs != null)
			return (String) initParamDescs.get(key);

		return null;
	}

	public int getLoadOnStartUp() {
		return loadOnStartUp;
	}

	public SecurityRoleReference[] getSecurityRoleRefs() {
		return securityRoleRefs;
	}

	/**
	 * For debugging and convenience
	 */
	public String toString()
	{
		// Returns null when no servlet name has been set.
		return getServletName();
	}

	public void printDescriptor(PrintWriter out)
	{
		// When a servlet class is set, it is printed instead of the JSP file.
		if(servletClass != null)
			out.println("  - servlet-name=" + servletName + ", servlet-class=" + servletClass + ", load-on-startup=" + loadOnStartUp);
		else
			out.println("  - servlet-name=" + servletName + ", jsp-file=" + jspFile + ", load-on-startup=" + loadOnStartUp);

		if(initParamValues != null)
		{
			String name = null;
			String value = null;
			Enumeration names = initParamValues.keys();
			while(names.hasMoreElements())
			{
				name = (String)names.nextElement();
				value = (String)initParamValues.get(name);
				out.println("    - init-param : name = " + name + ", value = " + value);
			}
		}
	}
	
	public void print()
	{
		System.out.println("  servletName = " + servletName);
		System.out.println("  servletClass = " + servletClass);
		System.out.println("  jspFile = " + jspFile);
		
		if(initParamValues != null)
		{
			int i = 0;
			String name = null;
			String value = null;
			String desc = null;
			Enumeration names = initParamValues.keys();
			while(names.hasMoreElements())
			{
				name = (String)names.nextElement();
				value = (String)initParamValues.get(name);
				// initParamDescs always exists here because it is created together with
				// initParamValues. The description prints as null for parameters added without
				// one.
				desc = (String)initParamDescs.get(name);
				System.out.println("InitParam[" + i++ + "]");
				System.out.println("  paramName = " + name);
				System.out.println("  paramValue = " + value);
				System.out.println("  description = " + desc);
			}
		}
		
		System.out.println("  loadOnStartup = " + loadOnStartUp);
		
		if(securityRoleRefs != null)
		{
			for(int i = 0; i < securityRoleRefs.length; i++)
			{
				System.out.println("SecurityRoleReference[" + i + "]");
				// Each role reference prints itself, numbered by its position in the array.
				securityRoleRefs[i].print();
			}
		}
	}
} // end-Descriptor
