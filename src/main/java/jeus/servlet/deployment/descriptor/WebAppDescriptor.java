/*
 * Gathers a web application's deployment settings as they are parsed: the servlet context name,
 * context params, servlets and their URL mappings, filter definitions and mappings, listeners, and
 * spec-version flags. Session timeout, MIME mappings, welcome files, error pages, taglibs,
 * security and reference entries are forwarded to a WebCommonDescriptor. When that descriptor is
 * null, those getters return null or -1. The servlet, mapping, filter and listener collections are
 * created on first add, so their getters return null until then. merge pulls in another
 * descriptor's servlets and servlet mappings without replacing entries already present.
 */
package jeus.servlet.deployment.descriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jeus.descriptor.tool.Descriptor;
import jeus.descriptor.tool.EJBReference;
import jeus.descriptor.tool.EnvironEntry;
import jeus.descriptor.tool.LoginConfig;
import jeus.descriptor.tool.MessageDestinationReference;
import jeus.descriptor.tool.ResourceEnvironReference;
import jeus.descriptor.tool.ResourceReference;
import jeus.descriptor.tool.SecurityConstraint;
import jeus.descriptor.tool.SecurityRole;
import jeus.servlet.deployment.StartingException;
import jeus.servlet.filter.FilterDef;
import jeus.servlet.filter.FilterMap;
import jeus.servlet.filter.util.URLPattern;
import jeus.xml.binding.j2ee.DispatcherType;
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
import jeus.xml.binding.j2ee.WebAppType;

public class WebAppDescriptor extends Descriptor implements Serializable {
	private String servletContextName = null;
	/**
	 * Context parameters by name. A repeated name is accepted only when it carries the same value.
	 */
	private final Map<String, String> contextParams = new HashMap<String, String>();

	private Hashtable servlets = null;
	private Hashtable servletMappings = null;
	private HashMap filterDefs = null;
	private ArrayList filterMaps = null;
	private ArrayList listeners = null;	
	private WebCommonDescriptor webCommonDesc = new WebCommonDescriptor();

	/**
	 * These three flags are transient, so Java deserialization leaves all of them false, including
	 * the 2.5 flag that starts true here.
	 */
	private transient boolean isWebApp_2_3 = false;
	private transient boolean isWebApp_2_4 = false;
	private transient boolean isWebApp_2_5 = true;

	private boolean metadataComplete;
	
	private WebAppType webApp;

    private boolean isSystemApp;
    		
	//////////////////////////////////////////////////////////////////////////
	/// Setter methods
	//////////////////////////////////////////////////////////////////////////

	public void setServletContextName(String name) {
		servletContextName = name;
	}

	public void addContextParam(String name, String value) throws StartingException {
		if (name == null || value == null) 
			return;

		// put runs before the duplicate check. For a=x then a=y, the map already holds y when the
		// exception is thrown. Sending a=x twice is accepted.
		String prev = contextParams.put(name, value);
		if (prev != null && !value.equals(prev)) {
			throw new StartingException("duplicated context-param : param-name=" + name);
		}		
	}

	/**
	 * Keyed by the descriptor's own servlet name, so a later descriptor with the same name
	 * replaces the earlier one.
	 */
	public void setServletDescriptor(ServletDescriptor paramServlet) {
		if(servlets == null)
			servlets = new Hashtable();

		servlets.put(paramServlet.getServletName(), paramServlet);
	}

	public void addFilterDef(String name, FilterDef filterDef) {
		if (filterDefs == null) {
			filterDefs = new HashMap();
		}
		// A later definition under the same name replaces the earlier one.
		filterDefs.put(name, filterDef);
	}

	public HashMap getFilterDefs() {
		return filterDefs;
	}

	/**
	 * Builds one FilterMap per call. When isUrl is true, mappingName is a URL pattern; otherwise
	 * it is a servlet name. A null filter or mapping name adds nothing.
	 */
	public void addFilterMapping(String filterName, String mappingName, boolean isUrl, List dispatchers) {
		if (filterName == null || mappingName == null)
			return;

		FilterMap filterMap = new FilterMap();
		filterMap.setFilterName(filterName);

		if (isUrl) {
			
			if( isWebApp_2_3 && (!mappingName.startsWith("/") && !mappingName.startsWith("*.")) ) 
			    	mappingName = "/" + mappingName;
			    
			// The exception is unchecked and is thrown before the map is stored, so an invalid
			// pattern leaves filterMaps unchanged.
			if (!URLPattern.isValid(mappingName)) {
				throw new IllegalArgumentException("Invalid URL Pattern: [" + mappingName + "]");
			}
			filterMap.setURLPattern(mappingName);
		} else {
			filterMap.setServletName(mappingName);
		}

		if (dispatchers != null) {
			for (Iterator iter=dispatchers.iterator(); iter.hasNext();) {
				DispatcherType dispatchType = (DispatcherType) iter.next();
				// Each listed dispatcher's value is passed to the FilterMap in list order. A null
				// list sets none.
				filterMap.setDispatcher(dispatchType.getValue());
			}
		}

		if (filterMaps == null) {
			filterMaps = new ArrayList();
		}
		// Mappings are kept in the order they were added.
		filterMaps.add(filterMap);
	}

	public ArrayList getFilterMappings() {
		return filterMaps;
	}
	
	/**
	 * Keyed by the name passed in, which need not match desc's own servlet name.
	 */
	public void addServletDescriptor(String servletName, ServletDescriptor desc) {
		if(servlets == null)
			servlets = new Hashtable();

		servlets.put(servletName, desc);
	}
	
	public void addServletMapping(String servletName, String urlPattern) {
		if(servletMappings == null)
			servletMappings = new Hashtable();
	
		urlPattern = urlPattern.trim();
		    
		if( !urlPattern.startsWith("*.") && !urlPattern.startsWith("/") ) 
			urlPattern = "/" + urlPattern;
		
		Vector urlPatterns = (Vector) servletMappings.get(servletName);

		if (urlPatterns == null) {
			urlPatterns = new Vector();	
			servletMappings.put(servletName, urlPatterns);
		}
		
		// Patterns are appended per servlet in call order. Repeats are not filtered out.
		urlPatterns.addElement(urlPattern);
	}

	public void addListenerDescriptor(ListenerDescriptor desc) {
		if(listeners == null)
			listeners = new ArrayList();

		// Listeners are kept in the order they were added.
		listeners.add(desc);
	}

	public void setWebCommonDescriptor(WebCommonDescriptor desc) {
		// Accepts null. After that, the forwarding setters below do nothing and the forwarding
		// getters return null or -1.
		webCommonDesc = desc;
	}
	
	public void setSessionTimeout(String timeout) {
		if(webCommonDesc != null)
			webCommonDesc.setSessionTimeout(timeout);
	}
	
	public void setMimeMappings(String extension, String mimeType) {
		if(webCommonDesc != null)
			webCommonDesc.setMimeMappings(extension, mimeType);
	}

	public void setWelcomeFileList(String[] paramFileList) {
		if(webCommonDesc != null)
			webCommonDesc.setWelcomeFileList(paramFileList);
	}

	public void addWelcomeFileList(String welcomeFile) {
		if (webCommonDesc != null)
			webCommonDesc.addWelcomeFileList(welcomeFile);
	}

	public void addErrorPage(String key, String errorPage) {
		if(webCommonDesc != null)
			webCommonDesc.addErrorPage(key, errorPage);
	}

    public void addTaglib(String uri, String location) {
        if (webCommonDesc != null)
            webCommonDesc.addTaglib(uri, location);
    }

    public void setSecurityConstraints(SecurityConstraint[] paramConstraints) {
		if(webCommonDesc != null)
			webCommonDesc.setSecurityConstraints(paramConstraints);
	}

	public void setLoginConfig(LoginConfig paramLoginConfig) {
		if(webCommonDesc != null)
			webCommonDesc.setLoginConfig(paramLoginConfig);
	}
	
	public void setSecurityRoles(SecurityRole[] paramSecurityRoles) {
		if(webCommonDesc != null)
			webCommonDesc.setSecurityRoles(paramSecurityRoles);
	}
	
	public void setEnvironEntries(EnvironEntry[] paramEnvironEntries) {
		if(webCommonDesc != null)
			webCommonDesc.setEnvironEntries(paramEnvironEntries);
	}
	
	public void setEJBRefs(EJBReference[] paramEJBRefs) {
		if(webCommonDesc != null)
			webCommonDesc.setEJBRefs(paramEJBRefs);
	}

	public void setEJBLocalRefs(EJBReference[] paramEJBRefs) {
		if(webCommonDesc != null)
			webCommonDesc.setEJBLocalRefs(paramEJBRefs);
	}

	//////////////////////////////////////////////////////////////////////////
	/// Getter methods
	//////////////////////////////////////////////////////////////////////////
    
	 public String getServletContextName() {
        return servletContextName;
    }

    public Map<String, String> getContextParams() {
        return contextParams;
    }

	public Hashtable getServletDescriptors() {
		return servlets;
	}

	public ServletDescriptor getServletDescriptor( String servletName) {
		if(servlets != null) 
			return (ServletDescriptor) servlets.get(servletName);
		return null;
	}
	
	public Hashtable getServletMappings() {
		return servletMappings;
	}

	public ArrayList getListenerDescriptors() {
		return listeners;
	}

	public WebCommonDescriptor getWebCommonDescriptor() {
		return webCommonDesc;
	}

	/**
	 * Returns -1 when no common descriptor is present.
	 */
	public int getSessionTimeout() {
		if(webCommonDesc != null)
			return webCommonDesc.getSessionTimeout();
		else
			return -1;
	}

	public Hashtable getMimeMappings() {
		if(webCommonDesc != null)
			return webCommonDesc.getMimeMappings();
		else
			return null;
	}

	public String getMimeMapping(String extension) {
		if(webCommonDesc != null)
			return webCommonDesc.getMimeMapping(extension);
		else
			return null;
	}

	public String getErrorPage(String key) {
		if(webCommonDesc != null)
			return webCommonDesc.getErrorPage(key);
		else
			return null;
	}

    public Hashtable getTagLibs() {
        if (webCommonDesc != null)
            return webCommonDesc.getTagLibs();
        else
            return null;
    }

    public String getTagLib(String uri) {
        if (webCommonDesc != null)
            return webCommonDesc.getTagLib(uri);
        else
            return null;
    }

	public ResourceReference[] getResourceRefs() {
		if(webCommonDesc != null)
			return webCommonDesc.getResourceRefs();
		else
			return null;
	}

	public ResourceEnvironReference[] getResourceEnvRefs() {
		if(webCommonDesc != null)
			return webCommonDesc.getResourceEnvRefs();
		else
			return null;
	}

	public MessageDestinationReference[] getMessageDestRefs() {
		if(webCommonDesc != null)
			return webCommonDesc.getMessageDestRefs();
		else
			return null;
	}

	public SecurityConstraint[] getSecurityConstraints() {
		if(webCommonDesc != null)
			return webCommonDesc.getSecurityConstraints();
		else
			return null;
	}
	
	public LoginConfig getLoginConfig() {
		if(webCommonDesc != null)
			return webCommonDesc.getLoginConfig();
		else
			return null;
	}
	
	public SecurityRole[] getSecurityRoles() {
		if(webCommonDesc != null)
			return webCommonDesc.getSecurityRoles();
		else
			return null;
	}
	
	public EnvironEntry[] getEnvironEntries() {
		if(webCommonDesc != null)
			return webCommonDesc.getEnvironEntries();
		else
			return null;
	}
	
	public EJBReference[] getEJBRefs() {
		if(webCommonDesc != null)
			return webCommonDesc.getEJBRefs();
		else
			return null;
	}

	public EJBReference[] getEJBLocalRefs() {
		if(webCommonDesc != null)
			return webCommonDesc.getEJBLocalRefs();
		else
			return null;
	}

	public boolean isWebApp_2_3() {
		return isWebApp_2_3;
	}

	/**
	 * Clears the 2.5 flag even when the argument is false. The 2.4 setter does the same.
	 */
	public void setWebApp_2_3(boolean isWebApp_2_3) {
		this.isWebApp_2_3 = isWebApp_2_3;
		this.isWebApp_2_5 = false;
	}
	
	public boolean isWebApp_2_4() {
		return isWebApp_2_4;
	}

	public void setWebApp_2_4(boolean isWebApp_2_4) {
		this.isWebApp_2_4 = isWebApp_2_4;
		this.isWebApp_2_5 = false;
	}

	public boolean isWebApp_2_5() {
		return isWebApp_2_5;
	}

	/**
	 * Sets only the 2.5 flag and leaves the 2.3 and 2.4 flags unchanged.
	 */
	public void setWebApp_2_5(boolean isWebApp_2_5) {
		this.isWebApp_2_5 = isWebApp_2_5;
	}

	/**
	 * Entries already present here take precedence. If this descriptor maps servlet A and other
	 * maps A and B, only B's descriptor and B's pattern list are added. Filters, listeners and
	 * common settings are not merged.
	 */
	public void merge(WebAppDescriptor other) {
		ServletDescriptor desc;

		Hashtable table = other.getServletDescriptors();
		if(table != null) {
			for(Iterator it = table.values().iterator(); it.hasNext(); ) {
				desc = (ServletDescriptor) it.next();
				// Uses setServletDescriptor, so the copied entry is keyed by the descriptor's own
				// servlet name.
				if(getServletDescriptor(desc.getServletName()) == null)
					setServletDescriptor(desc);
			}
		}
		
		table = other.getServletMappings();
		if(table != null) {
			if(servletMappings == null)
				servletMappings = new Hashtable();

			for(Enumeration servletNames = table.keys(); servletNames.hasMoreElements(); ) {
				String servletName = (String) servletNames.nextElement();
				if(servletMappings.get(servletName) == null) {
					Vector mapping = (Vector) table.get(servletName);
					// The other descriptor's Vector is stored as the same object, not copied. A
					// later addServletMapping here for that servlet therefore appends to a list
					// both descriptors share.
					servletMappings.put(servletName, mapping);
				}
			}	
		}			
	}
	
	public WebAppType getWebApp() {
		return webApp;
	}
	
	/**
	 * Only stores the bound element. Nothing in this method throws the declared exception.
	 */
	public void setWebApp(WebAppType jaxbElem) throws StartingException {
		webApp = jaxbElem;
	}
	
	public List<EjbLocalRefType> getEjbLocalRefTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getEjbLocalRefTypes();
		else 
			return null;
	}
	
	public List<EjbRefType> getEjbRefTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getEjbRefTypes();
		else 
			return null;
	}

	public List<EnvEntryType> getEnvEntryTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getEnvEntryTypes();
		else 
			return null;
	}
	
	public List<MessageDestinationRefType> getMessageDestinationRefTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getMessageDestinationRefTypes();
		else 
			return null;
	}

	public List<ResourceEnvRefType> getResourceEnvRefTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getResourceEnvRefTypes();
		else 
			return null;
	}

	public List<ResourceRefType> getResourceRefTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getResourceRefTypes();
		else 
			return null;
	}
	
	public List<ServiceRefType> getServiceRefTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getServiceRefTypes();
		else 
			return null;
	}
	
	public List<PersistenceContextRefType> getPersistenceContextRefTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getPersistenceContextRefTypes();
		else 
			return null;
	}
	
	public List<PersistenceUnitRefType> getPersistenceUnitRefTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getPersistenceUnitRefTypes();
		else 
			return null;
	}
	
	public List<LifecycleCallbackType> getPostConstructTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getPostConstructTypes();
		else 
			return null;
	}

	/**
	 * Returns the common descriptor's pre-destroy callbacks.
	 */
	public List<LifecycleCallbackType> getPreDestoryTypes() {
		if (webCommonDesc != null) 
			return webCommonDesc.getPreDestroyTypes();
		else 
			return null;
	}

	/**
	 * A stored flag only. Nothing in this class reads it.
	 */
	public boolean isMetadataComplete() {
		return metadataComplete;
	}

	public void setMetadataComplete(boolean metadataComplete) {
		this.metadataComplete = metadataComplete;
	}

    public boolean isSystemApp() {
        return isSystemApp;
    }

    public void setSystemApp(boolean isSystemApp) {
        this.isSystemApp = isSystemApp;
    }
}
