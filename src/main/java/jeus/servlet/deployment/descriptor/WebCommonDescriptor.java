/*
 * Holds the common settings of a web application descriptor: a session timeout, string maps for
 * mime mappings, error pages and tag libraries, a welcome-file list, arrays of reference and
 * security objects, and lists of XML binding types. The three maps and the list are created on the
 * first add, so null means nothing was added. Getters hand back the live collections and arrays,
 * not copies. Array and binding-list setters store what they are given and replace any earlier
 * value. printDescriptor writes the timeout and the three maps to a PrintWriter.
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import jeus.descriptor.tool.EJBReference;
import jeus.descriptor.tool.EnvironEntry;
import jeus.descriptor.tool.LoginConfig;
import jeus.descriptor.tool.MessageDestinationReference;
import jeus.descriptor.tool.ResourceEnvironReference;
import jeus.descriptor.tool.ResourceReference;
import jeus.descriptor.tool.SecurityConstraint;
import jeus.descriptor.tool.SecurityRole;
import jeus.xml.binding.j2ee.EjbLocalRefType;
import jeus.xml.binding.j2ee.EjbRefType;
import jeus.xml.binding.j2ee.EnvEntryType;
import jeus.xml.binding.j2ee.LifecycleCallbackType;
import jeus.xml.binding.j2ee.MessageDestinationRefType;
import jeus.xml.binding.j2ee.PersistenceContextRefType;
import jeus.xml.binding.j2ee.PersistenceUnitRefType;
import jeus.xml.binding.j2ee.ResourceEnvRefType;
import jeus.xml.binding.j2ee.ResourceRefType;
import jeus.xml.binding.j2ee.ServiceRefType;

public class WebCommonDescriptor implements Serializable {
	/**
	 * Integer.MIN_VALUE marks an unset timeout. Only a parseable string overwrites it, so reading
	 * MIN_VALUE back means no usable value was ever given.
	 */
	private int sessionTimeout = Integer.MIN_VALUE;

	/*	<extension, type>	*/
	private Hashtable mimeMappings;

	/*	<path>	*/
	private List<String> welcomeFileList;

	/*	<exception-type/error-code, path>	*/
	private Hashtable errorPages;

	/*	<taglib-uri, taglib-location>	*/
	private Hashtable tagLibs;

	/**
	 * Each setter for these arrays replaces the whole array, and nothing merges them. A second
	 * call drops the first array.
	 */
	private ResourceEnvironReference[] resourceEnvRefs;
	private ResourceReference[] resourceRefs;
	private SecurityConstraint[] securityConstraints;
	private LoginConfig loginConfig;
	private SecurityRole[] securityRoles;
	private EnvironEntry[] environEntries;
	private EJBReference[] ejbRefs;
	private EJBReference[] ejbLocalRefs;
	private MessageDestinationReference[] messageDestRefs;


	/**
	 * All maps, lists, arrays and the login config start as null, and sessionTimeout starts at its
	 * unset marker. Each getter returns null until its setter or add method runs.
	 */
	public WebCommonDescriptor() {
		mimeMappings = null;
		welcomeFileList = null;
		errorPages = null;
		tagLibs = null;
		resourceEnvRefs = null;
		resourceRefs = null;
		securityConstraints = null;
		loginConfig = null;
		securityRoles = null;
		environEntries = null;
		ejbRefs = null;
		ejbLocalRefs = null;
		messageDestRefs = null;

		sessionTimeout = Integer.MIN_VALUE;
	}

	/**
	 * Null or unparseable text such as "30m" is ignored and the previous value stays. "30" stores
	 * 30.
	 */
	public void setSessionTimeout(String timeout) {
		if (timeout != null) {
			try {
				sessionTimeout = Integer.parseInt(timeout);
			} catch (NumberFormatException nfe) {
			}
		}
	}

	/**
	 *	set mime mapping
	 */
	public void setMimeMappings(String extension, String mimeType) {
		// Both parts must be non-null, since Hashtable rejects null keys and values. A second
		// mapping for the same extension replaces the first.
		if ( extension != null && mimeType != null ) {
			// The map is built lazily, which is why getMimeMappings can return null.
			if ( mimeMappings == null ) {
				mimeMappings = new Hashtable();
			}

			mimeMappings.put( extension, mimeType );
		}
	}

	/**
	 *	set welcome file list
	 * */
	public void setWelcomeFileList(String[] paramFileList) {
		// Appends to any existing list rather than replacing it, and keeps duplicates. The array
		// and each element must be non-null, because length and trim are used unchecked. "
		// index.jsp " is stored as "index.jsp".
		if (welcomeFileList == null) {
			welcomeFileList = new ArrayList<String>() {
			};
		}
		for (int i = 0; i < paramFileList.length; i++) {
			welcomeFileList.add(paramFileList[i].trim());
		}
	}

	/**
	 *	add welcome file list
	 * */
	public void addWelcomeFileList(String welcomeFile) {
		// A null file is skipped. Entries keep insertion order, which is the order the list is
		// returned in.
		if ( welcomeFile != null ) {
			if ( welcomeFileList == null ) {
				welcomeFileList = new ArrayList<String>() {
				};
			}

			welcomeFileList.add( welcomeFile.trim() );
		}
	}

	/**
	 *	add error page
	 */
	public void addErrorPage(String key, String errorPage) {
		// The key is an exception type or an error code in string form. A later page for the same
		// key overwrites the earlier one.
		if ( key != null && errorPage != null ) {
			if ( errorPages == null ) {
				errorPages = new Hashtable();
			}

			errorPages.put( key, errorPage );
		}
	}

	/**
	 *	add taglib
	 */
	public void addTaglib(String uri, String location) {
		// A later location for the same URI overwrites the earlier one. A pair with either part
		// null is dropped.
		if( uri != null && location != null ) {
			if( tagLibs == null ) {
				tagLibs = new Hashtable();
			}

			tagLibs.put( uri, location );
		}
	}

	public void setResourceRefs(ResourceReference[] refs) {
		resourceRefs = refs;
	}

	public void setResourceEnvRefs(ResourceEnvironReference[] refs) {
		resourceEnvRefs = refs;
	}

	public void setSecurityConstraints(SecurityConstraint[] paramConstraints) {
		securityConstraints = paramConstraints;
	}

	public void setLoginConfig(LoginConfig paramLoginConfig) {
		loginConfig = paramLoginConfig;
	}

	public void setSecurityRoles(SecurityRole[] paramSecurityRoles) {
		securityRoles = paramSecurityRoles;
	}

	public void setEnvironEntries(EnvironEntry[] paramEnvironEntries) {
		environEntries = paramEnvironEntries;
	}

	public void setEJBRefs(EJBReference[] paramEJBRefs) {
		ejbRefs = paramEJBRefs;
	}

	public void setEJBLocalRefs(EJBReference[] paramEJBRefs) {
		ejbLocalRefs = paramEJBRefs;
	}

	public void setMessageDestRefs(MessageDestinationReference[] paramMessageDestRefs) {
		messageDestRefs = paramMessageDestRefs;
	}


	public int getSessionTimeout() {
		return sessionTimeout;
	}

	/**
	 *	get mime mapping
	 */
	public Hashtable getMimeMappings() {
		return mimeMappings;
	}

	/**
	 * Looks up the exact extension string and returns null when no map exists or the key is
	 * absent. Once the map exists the argument must be non-null, since Hashtable.get throws on
	 * null.
	 */
	public String getMimeMapping( String extension ) {
		if( mimeMappings != null ) {
			return (String)mimeMappings.get( extension );
		}

		return null;
	}

	/**
	 *	get welcome file list
	 */
	public List<String> getWelcomeFileList() {
		return welcomeFileList;
	}

	/**
	 *	get error page
	 */
	public Hashtable getErrorPages() {
		return errorPages;
	}

	/**
	 * Same lookup rules as getMimeMapping, keyed by exception type or error code.
	 */
	public String getErrorPage(String key) {
		if( errorPages != null ) {
			return (String)errorPages.get( key );
		}

		return null;
	}

	/**
	 *	get taglib
	 */
	public Hashtable getTagLibs() {
		return tagLibs;
	}

	/**
	 * Same lookup rules as getMimeMapping, keyed by taglib URI.
	 */
	public String getTagLib(String uri) {
		if( tagLibs != null ) {
			return (String)tagLibs.get( uri );
		}

		return null;
	}

	public ResourceReference[] getResourceRefs() {
		return resourceRefs;
	}

	public ResourceEnvironReference[] getResourceEnvRefs() {
		return resourceEnvRefs;
	}

	public SecurityConstraint[] getSecurityConstraints() {
		return securityConstraints;
	}

	public LoginConfig getLoginConfig() {
		return loginConfig;
	}

	public SecurityRole[] getSecurityRoles() {
		return securityRoles;
	}

	public EnvironEntry[] getEnvironEntries() {
		return environEntries;
	}

	public EJBReference[] getEJBRefs() {
		return ejbRefs;
	}

	public EJBReference[] getEJBLocalRefs() {
		return ejbLocalRefs;
	}

	public MessageDestinationReference[] getMessageDestRefs() {
		return messageDestRefs;
	}


	/**
	 * An unset timeout prints as -2147483648. Each map section is skipped when its map was never
	 * created, and entries come out in Hashtable enumeration order. Welcome files, arrays and
	 * binding lists are not printed.
	 */
	public void printDescriptor(PrintWriter out) {
		out.println("- common web application information");
		out.println("  - session timeout : " + sessionTimeout);

		if ( errorPages != null ) {
			out.println("  ++ error pages ++" );
			// Each key is cast to String and its value fetched by lookup, which relies on the add
			// methods having inserted only strings.
			Enumeration enum1 = errorPages.keys();
			while(enum1.hasMoreElements()) {
				String error = (String)enum1.nextElement();
				String page = (String)errorPages.get(error);
				out.println("  - " + error + " : " +page);
			}
		}

		if ( tagLibs != null ) {
			out.println("  ++ tag libraries ++" );
			Enumeration enum1 = tagLibs.keys();
			while(enum1.hasMoreElements()) {
				String uri = (String)enum1.nextElement();
				String location = (String)tagLibs.get(uri);
				out.println("  - " + uri + " : " + location);
			}
		}

		if ( mimeMappings != null ) {
			out.println("  ++ mime mappings ++" );
			Enumeration enum1 = mimeMappings.keys();
			while(enum1.hasMoreElements()) {
				String extension = (String)enum1.nextElement();
				String mimeType = (String)mimeMappings.get(extension);
				out.println("  - " + extension + " : " + mimeType);
			}
		}
	}

    /**
     * These binding-type lists are kept apart from the arrays above. Each stays null until set and
     * is stored as the caller's own list.
     */
    List<EjbLocalRefType> ejbLocalRefTypes = null;
    List<EjbRefType> ejbRefTypes = null;
    List<EnvEntryType> envEntryTypes = null;
    List<MessageDestinationRefType> messageDestinationRefTypes = null;
    List<ResourceEnvRefType> resourceEnvRefTypes = null;
    List<ResourceRefType> resourceRefTypes = null;
    List<ServiceRefType> serviceRefTypes = null;
    List<PersistenceContextRefType> persistenceContextRefTypes = null;
    List<PersistenceUnitRefType> persistenceUnitRefTypes = null;
    List<LifecycleCallbackType> postConstructTypes = null;
    List<LifecycleCallbackType> preDestroyTypes = null;

    /**
     * Returns the stored list itself, so changes through it alter this descriptor.
     */
    public List<EjbLocalRefType> getEjbLocalRefTypes() {
        return ejbLocalRefTypes;
    }

    public void setEjbLocalRefTypes(List<EjbLocalRefType> ejbLocalRefTypes) {
        this.ejbLocalRefTypes = ejbLocalRefTypes;
    }

    public List<EjbRefType> getEjbRefTypes() {
        return ejbRefTypes;
    }

    public void setEjbRefTypes(List<EjbRefType> ejbRefTypes) {
        this.ejbRefTypes = ejbRefTypes;
    }

    public List<EnvEntryType> getEnvEntryTypes() {
        return envEntryTypes;
    }

    public void setEnvEntryTypes(List<EnvEntryType> envEntryTypes) {
        this.envEntryTypes = envEntryTypes;
    }

    public List<MessageDestinationRefType> getMessageDestinationRefTypes() {
        return messageDestinationRefTypes;
    }

    public void setMessageDestinationRefTypes(List<MessageDestinationRefType> messageDestinationRefTypes) {
        this.messageDestinationRefTypes = messageDestinationRefTypes;
    }

    public List<ResourceEnvRefType> getResourceEnvRefTypes() {
        return resourceEnvRefTypes;
    }

    public void setResourceEnvRefTypes(List<ResourceEnvRefType> resourceEnvRefTypes) {
        this.resourceEnvRefTypes = resourceEnvRefTypes;
    }

    public List<ResourceRefType> getResourceRefTypes() {
        return resourceRefTypes;
    }

    public void setResourceRefTypes(List<ResourceRefType> resourceRefTypes) {
        this.resourceRefTypes = resourceRefTypes;
    }

    public List<ServiceRefType> getServiceRefTypes() {
        return serviceRefTypes;
    }

    public void setServiceRefTypes(List<ServiceRefType> serviceRefTypes) {
        this.serviceRefTypes = serviceRefTypes;
    }

    public List<PersistenceContextRefType> getPersistenceContextRefTypes() {
        return persistenceContextRefTypes;
    }

    public void setPersistenceContextRefTypes(List<PersistenceContextRefType> persistenceContextRefTypes) {
        this.persistenceContextRefTypes = persistenceContextRefTypes;
    }

    public List<PersistenceUnitRefType> getPersistenceUnitRefTypes() {
        return persistenceUnitRefTypes;
    }

    public void setPersistenceUnitRefTypes(List<PersistenceUnitRefType> persistenceUnitRefTypes) {
        this.persistenceUnitRefTypes = persistenceUnitRefTypes;
    }

    public List<LifecycleCallbackType> getPostConstructTypes() {
        return postConstructTypes;
    }

    /**
     * Post-construct and pre-destroy callbacks share one element type, but each has its own list.
     */
    public void setPostConstructTypes(List<LifecycleCallbackType> postConstructTypes) {
        this.postConstructTypes = postConstructTypes;
    }

    public List<LifecycleCallbackType> getPreDestroyTypes() {
        return preDestroyTypes;
    }

    public void setPreDestroyTypes(List<LifecycleCallbackType> preDestroyTypes) {
        this.preDestroyTypes = preDestroyTypes;
    }
}
