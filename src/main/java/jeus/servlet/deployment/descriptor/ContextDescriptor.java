package jeus.servlet.deployment.descriptor;

import java.io.File;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import jeus.servlet.util.FileUtil;
import jeus.util.message.JeusMessage_WebContainer0;
import jeus.xml.binding.jeusDD.AppEncodingType;
import jeus.xml.binding.jeusDD.AutoReloadType;
import jeus.xml.binding.jeusDD.EnvType;
import jeus.xml.binding.jeusDD.JeusWebservicesClientDdType;
import jeus.xml.binding.jeusDD.JndiRefType;
import jeus.xml.binding.jeusDD.PropertiesType;
import jeus.xml.binding.jeusDD.UserLogType;

/**
 * This class holds the values read from the ddd file, and also holds
 * the values .war files that are created in EAR file.
 */
public class ContextDescriptor implements Serializable {
	private String contextName = null;
	private String contextPath = null;
	private String docBase = null;
	private boolean autoReload = false;
	private boolean checkOnDemand = false;
	/**
	 * Reload timeout is in milliseconds; 30*1000 = 30000.
	 */
	private long reloadTimeOut = 30*1000L;   // Default 30초를 설졍한다.
	private boolean enableJsp = true;
	private Vector addedClassPath = null;
	

	  /** src jar file이 패키징되어 있는 클래스 저장 디렉토리 목록 */
	private Vector<String> libraries = null;
	/**
	 * -1 means no pool size was set; a value that fails to parse leaves the previous value in
	 * place.
	 */
	private int maxInstancePoolSize = -1;
	private Vector allowIndexing = null;
	private Hashtable denyDownload = null;
	
	/** <alias-name> --> <document-path> */
	private Hashtable aliasing = null;	
	private FileCachingDescriptor fileCaching = null;
	private RoleMappingDescriptor roleMapping = null;
	private Hashtable ejbRefs, resRefs, resEnvRefs,msgDestRefs;
	private List<EnvType> envType;
	private JndiRefType ejbRefType, resRefType, resEnvRefType, messageDestRefType;
	private JeusWebservicesClientDdType serviceRefType;	
	private WebAppDescriptor webAppDesc = null;
	private String webServiceURL = null;
	private Hashtable jspConfig, batchJspConfig;

	/** 
	* This variable indicates whether this context is part of a ear file.
	*/
	private boolean earDeploy = false;
	
	/** set boolean value is warDeploy */
	private boolean warDeploy = false;

	/** set webinfFirst */
	private boolean webinfFirst = false; 

	/**
	 * Boolean rather than boolean so that null can mean "not set", separate from true or false.
	 */
	private Boolean isFastDeploy = null;
	
	private Boolean isKeepGenerated = null;

    /* This is the name of the group the context belongs to.
     *    default : null;
	 */
	private String contextGroup;	

	private String forcedRequestEncoding;
	private String defaultRequestEncoding;

	private String forcedResponseEncoding;
	private String defaultResponseEncoding;

	private UserLogType logging;

	/** 
	 * 
	 * 생성된 descriptor인 경우 true, 기본값은 false이다. 
	 * */
	private boolean webddCreated = false;

	private PropertiesType properties;
	
	private AutoReloadType autoReloadType;

	private boolean isAttachStacktrace;
	/** 
	 * indicate the appication version
	 */
	private String contextVersion;
	
	private String contextVersionTimeout;
	
	private String redirectStrategyRefClass;
	
	/**
	 * Application 의 버전을 설정한다.
	 * @param contextVersion 버전명
	 */
	public void setContextVersion(String contextVersion) {
		this.contextVersion = contextVersion;
	}

	/**
	 * Application 의 버전을 나타낸다. 
	 */
	public String getContextVersion() {
		return this.contextVersion;
	}
	
	public void setContextVersionTimeout(String contextVersionTimeout) {
		this.contextVersionTimeout = contextVersionTimeout;
	} 

	public String getContextVersionTimeout() {
		return this.contextVersionTimeout;
	}


	/**
	 * Servlet reload 설정을 돌려준다. 
	 * @return autoReloadType
	 */
	public AutoReloadType getAutoReloadType() {
		return this.autoReloadType;
	}

	/**
	 * Servlet reload 로직의 수행 여부를 전달 받는다.
	 * @return String value of boolean
	 */
	public String getAutoReload() {
		// With no autoReloadType this reports "false" even if setAutoReload stored true in the
		// boolean field.
		if(this.autoReloadType != null) {
			return String.valueOf(this.autoReloadType.isEnableReload());
		} else {
			return String.valueOf(false);	
		}
	}

	/**
	 * Servlet reload 설정을 지정한다.
	 * @param autoReloadType reload 설정
	 */
	public void setAutoReloadType(AutoReloadType autoReloadType) {
		this.autoReloadType = autoReloadType;
	}

	/**
	 * It returns context name
	 */
	public String toString() {
		return contextName;
	}

	/**
	 * 해당 context의 name을 설정한다.
	 */
	public void setContextName(String name) throws DescriptorException
	{
		if (name != null)
		{
			contextName = name.trim();
			// Only a non-null name is checked; null leaves the previous name, while a name that is
			// all blanks is rejected.
			if(contextName.length() == 0)
				throw new DescriptorException (JeusMessage_WebContainer0._1256);
		}
	}

	/**
	 * 해당 context가 속해있는 group의 name을 설정한다.
	 */
	public void setContextGroup (String _contextGroupName) {
		contextGroup = _contextGroupName;		
	}

	public String getContextGroup() {
		return contextGroup;		
	}

	/**
	 * 해당context의 logical context path을 설정한다.
	 */
	public void setContextPath(String path) throws DescriptorException
	{
		if (path != null)
		{
			// The leading-slash check runs on the untrimmed string, so " /app" fails even though
			// trimming would give "/app".
			if(path.startsWith("/") == false)
			{
				//throw exeption if context path is not started with '/'
				throw new DescriptorException(JeusMessage_WebContainer0._1300,path);
			}
			else
			{
				contextPath = path.trim();
			}
			
		}
	}
	
	/**
	 * 해당 context의 document base directory를 설정한다.
	 */
	public void setDocBase(String base) throws DescriptorException
	{
		// The absolute-path check also runs before trimming, so surrounding blanks affect whether
		// the path is accepted.
		if(base == null || base.equals("") || FileUtil.isAbsolutePath(base) == false)
		{
			//throw exeption if base is not a absolute path
			throw new DescriptorException("Docbase must be set with a absolute path:" + base);
		}
		else
		{
			docBase = base.trim();
		}
		
		// On Windows-style separators, forward slashes become backslashes, so "C:/web/app" is
		// stored as "C:\web\app".
		if(File.separatorChar == '\\')
		{
			if(docBase.indexOf("/") >= 0)
				docBase = docBase.replace('/', File.separatorChar);
		}
	}

	/**
	 * 해당 context의 jsp 가 동적으로 reload될지의 여부를 설정한다.
	 */
	public void setAutoReload(String reloading)
	{
		// Boolean.valueOf gives true only for "true" in any case; null or any other text gives
		// false.
		autoReload = Boolean.valueOf(reloading).booleanValue();
		
		// The flag is copied into autoReloadType so getAutoReload() reflects it; set
		// autoReloadType first or the value is not copied.
		if(autoReloadType != null) {
			autoReloadType.setEnableReload(autoReload);
		}

	}

	/**
	 *	Reload timeout을 설정한다.
	 */
	public void setReloadTimeOut(String timeOut) {
		// A null or non-numeric value throws NumberFormatException to the caller; nothing is
		// caught here.
		reloadTimeOut=Long.valueOf(timeOut).longValue();
	}

	/**
	 *	On-demand symantics를 설정한다.
	 */
	public void setCheckOnDemand(String ondemand) {
		checkOnDemand=Boolean.valueOf(ondemand).booleanValue();
	}

	/**
	 * 해당 context의 jsp engine 사용 여부를 설정한다.
	 */
	public void setEnableJSP(String enable)
	{
		// Only the exact string "false" turns JSP off; null, "FALSE" or any other text leaves it
		// on.
		if(enable != null && enable.equals("false"))
			enableJsp = false;
		else
			enableJsp = true;
	}

	/**
	 * 해당 context의 classpath에 추가될 classpath를 추가한다.
	 */
	public void addAddedClassPath(String classPath)
	{
		if (classPath != null)
		{
			if (addedClassPath == null)
				addedClassPath = new Vector();
			addedClassPath.addElement(classPath);
		}
	}
	
	/**
	 * 	해당 context의 classpath에 src-jar파일들이 저장된 libdir을 추가한다.
	 */
	public void addLibrary(String library)
	{
		if (library != null)
		{
			if (libraries == null)
				libraries = new Vector<String>();
			libraries.addElement(library);
		}
	}	

	/**
	 * 해당 context의 single thread model servlet의 instance pool size를 설졍한다.
	 */
	public void setMaxInstancePoolSize(String size)
	{
		if (size != null) 
		{
			try {
			maxInstancePoolSize = Integer.parseInt(size);
			} catch (NumberFormatException nfe) {}
		}
	}

	/**
	 * 해당 context의 indexing이 가능한 디렉토리를 등록한다.
	 */
	public void addAllowIndexing(String dir)
	{
		if (dir != null) 
		{
			if (allowIndexing == null)
				allowIndexing = new Vector();
			
			// Directories are stored in the form "/dir/", so "img" becomes "/img/".
			dir = correctDirFormat(dir);
			allowIndexing.addElement(dir);
		}
	}

	/**
	 * 해당 context의 denied download information을 추가한다.
	 */
	public void addDenyDownload(String key, String value)
	{
		// A null key with a non-null value throws when it reaches the table, and the "extension"
		// check is never reached.
		if (value != null) 
		{
			if (denyDownload == null)
				denyDownload = new Hashtable();
			
			Vector v = (Vector) denyDownload.get(key);
			if (v == null)
			{
				v = new Vector();
				denyDownload.put(key, v);
			}
			
			// Extensions are kept without the leading dot, so ".jsp" is stored as "jsp". Only the
			// keys "file", "extension" and "directory" appear in printDescriptor.
			if (key.equals("extension") && value.startsWith("."))
				value = value.substring(1);
			else if (key.equals("directory"))
				value = correctDirFormat(value);
			v.addElement(value);
		}
	}

	public void addAliasing(String name, String path) throws DescriptorException
	{
		if (name != null && path != null)
		{
			// The alias name is normalized to "/name/" before it is stored, so lookups must use
			// the same form.
			name = correctDirFormat(name);
			
			File realpath = new File(path);
			// Only absolute document paths are accepted; a relative path fails before the table is
			// created.
			if (!realpath.isAbsolute())
			{
				throw new DescriptorException(JeusMessage_WebContainer0._1259, new String[] { name, path });
			}
			if (aliasing == null)
				aliasing = new Hashtable();

			// Stored paths always end with the platform separator, so callers can append a
			// relative file name directly.
			if (!path.endsWith(File.separator))
                path += File.separator;

			// An alias name that is already present is replaced by the newer path.
			aliasing.put(name, path);
		}
	}

	/**
	 * 해당 context의 file caching 정보를 설정한다.
	 */
	public void setFileCaching(FileCachingDescriptor fc)
	{
		fileCaching = fc;
	}

	/**
	 * 해당 context의 role mapping information를 설정한다.
	 */
	public void setRoleMapping(RoleMappingDescriptor rm)
	{
		roleMapping = rm;
	}

	/**
	 * 해당 context에 정의된 ejb-ref에 대한 information를 설정한다.
	 */
	public void setEJBRefs(Hashtable refs)
	{
		ejbRefs = refs;
	}

	/**
	 * 해당 context에 정의된 resource-ref에 대한 information를 설정한다.
	 */
	public void setResourceRefs(Hashtable refs)
	{
		resRefs = refs;
	}

	/**
	 * 해당 context에 정의된 resource-env-ref에 대한 information를 설정한다.
	 */
	public void setResourceEnvRefs(Hashtable refs)
	{
		resEnvRefs = refs;
	}

  /**
   * War descriptor를 참조하도록 해준다.
	 */
	public void setWebAppDescriptor(WebAppDescriptor desc)
	{
		webAppDesc = desc;
	}

	/**
	 * 해당 context에 정의된 message-destination-ref에 대한 information를 설정한다.
	 */	
	public void setMessageDestinationRefs(Hashtable refs) {
		msgDestRefs = refs;	
	}

	/**
	 * send webservice url to webcontainer
	 */
	public void setWebServiceURL(String url)
	{
		webServiceURL = url;
	}

	/**
	 *  jsp-config 정보를 설정한다.
	 */
	public void setJspConfig(Hashtable jspConf) {
		jspConfig = jspConf;
	}

	/**
	 *  jsp-config 정보를 설정한다.
	 */
	public void setBatchJspConfig(Hashtable batchJspConf) {
		batchJspConfig = batchJspConf;
	}
	
	/**
	 * 해당 contextDescriptor의 deploy mode(ear 배포 여부)를 설정한다.
	 */
	public void setEarDeploy(boolean value) {
		earDeploy = value;
	}
/**
 * war deploy여부를 설정한다.
 */
	public void setWarDeploy(boolean value) {
		warDeploy = value;
	}
	/**
	* set webinf has high order over ddd classpath 
	*/
	public void setWebinfFitst(String value) {
		// A null value leaves the previous setting; any text other than "true" in any case sets
		// false.
		if(value != null) {
			webinfFirst = Boolean.valueOf(value).booleanValue();
		}
	}	
	public String getContextName()
	{
		return contextName;
	}
	public String getContextPath()
	{
		return contextPath;
	}
	public String getDocBase()
	{
		return docBase;
	}
	public boolean isAutoReload()
	{
		return autoReload;
	}

	/**
	 * The long value is autoboxed to Long, so this never returns null.
	 */
	public Long getReloadTimeOut() {
		return reloadTimeOut;
		}
	
	public boolean isCheckOnDemand() {
		return checkOnDemand;
	}
	public boolean isJspEnable()
	{
		return enableJsp;
	}
	public Vector getAddedClassPath()
	{
		return addedClassPath;
	}
	public Vector<String> getLibraries()
	{
		return libraries;
	}
	public int getMaxInstancePoolSize()
	{
		return maxInstancePoolSize;
	}
	public Vector getAllowIndexing()
	{
		return allowIndexing;
	}
	public Hashtable getDenyDownload()
	{
		return denyDownload;
	}
	public Hashtable getAliasing()
	{
		return aliasing;
	}
	public FileCachingDescriptor getFileCaching()
	{
		return fileCaching;
	}
	public RoleMappingDescriptor getRoleMapping()
	{
		return roleMapping;
	}
	public Hashtable getEJBRefs()
	{
		return ejbRefs;
	}
	public Hashtable getResourceRefs()
	{
		return resRefs;
	}
	public Hashtable getResourceEnvRefs()
	{
		return resEnvRefs;
	}
	public Hashtable getMessageDestinationRefs() {
		return msgDestRefs;
	}

	/**
	 * Both ends get "/": "a/b" becomes "/a/b/", and an empty string becomes "/" plus "/" = "//".
	 */
	private String correctDirFormat(String dir)
	{
		String fs = "/";
		if (!dir.startsWith(fs)) 
			dir = fs + dir;
		if (!dir.endsWith(fs))
			dir = dir + fs;
		return dir;
	}

	public WebAppDescriptor getWebAppDescriptor()
	{
		return webAppDesc;
	}
	
	public String getWebServiceURL()
	{
		return webServiceURL;
	}
	/**
	 *  jsp-config 정보 조회
	 */
	public Hashtable getJspConfig() {
		return jspConfig;
	}

	/**
	 *  jsp-config 정보 조회
	 */
	public Hashtable getBatchJspConfig() {
		return batchJspConfig;
	}

	/**
	 * 해당 contextDescriptor의 deploy mode를 얻는다.
	 */
	public boolean isEarDeploy() {
		return earDeploy;
	}
	/**
	* war deploy 여부를 얻는다.
	*/
	public boolean isWarDeploy() {
		return warDeploy;
	}
	/**
	* webinf의 class path 와 WEB-LIB의 class path의 우선권을 얻는다.
	* @return true이면 WEB-INF의 class path가 우선권을 가진다.
	*/
	public boolean isWebinfFirst() {
		return webinfFirst;
	}
	public void printDescriptor(PrintWriter out)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("<<< Context [" + contextName + "] Information >>>").append("\n");
		buffer.append("- context path    : " + contextPath).append("\n");
		buffer.append("- document base   : " + docBase).append("\n");
		buffer.append("- is ear deploy ? : " + earDeploy).append("\n");

		buffer.append("- auto reloading  : ").append("\n");
		buffer.append("    + enable      : " + autoReload).append("\n");
		buffer.append("    + on demand   : " + checkOnDemand).append("\n");

		if (addedClassPath != null)
		{
			// The header lines for the added classpath, indexing and deny-download sections have
			// no trailing newline, so the first entry prints on the same line.
			buffer.append("  ++ added classpath ++");
			for (int i = 0; i < addedClassPath.size(); i++)
				buffer.append("  - [" + i + "] " + addedClassPath.elementAt(i)).append("\n");
		}
		if (allowIndexing != null)
		{
			buffer.append("  ++ allowed directories to be indexed ++");
			for (int i = 0; i < allowIndexing.size(); i++)
				buffer.append("  - [" + i + "] " + allowIndexing.elementAt(i)).append("\n");
		}
		if (denyDownload != null)
		{
			buffer.append("  ++ denied files and directories to be downloaded ++");
			Vector v = (Vector) denyDownload.get("file");
			if (v != null)
			{
				for (int i = 0; i < v.size(); i++)
					buffer.append("  - [file] " + v.elementAt(i)).append("\n");
			}
			v = (Vector) denyDownload.get("extension");
			if (v != null)
			{
				for (int i = 0; i < v.size(); i++)
					buffer.append("  - [extension] " + v.elementAt(i)).append("\n");
			}
			v = (Vector) denyDownload.get("directory");
			if (v != null)
			{
				for (int i = 0; i < v.size(); i++)
					buffer.append("  - [directory] " + v.elementAt(i)).append("\n");
			}
		}
		if (aliasing != null)
		{
			buffer.append("  ++ aliasing ++").append("\n");
			for (Enumeration keys = aliasing.keys(); keys.hasMoreElements();)
			{
				String name = (String) keys.nextElement();
				String path = (String) aliasing.get(name);
				buffer.append("  - " + name + " => " + path).append("\n");
			}
		}
		// These two nested descriptors print straight to out, so their text comes before this
		// buffer's text, which is printed only at the end.
		if (fileCaching != null)
		{
			fileCaching.printDescriptor(out);
		}
		if (roleMapping != null)
		{
			roleMapping.printDescriptor(out);
		}
		if (jspConfig != null) {
			buffer.append("- jsp configuration          :").append("\n");
			String name, value;
			for(Enumeration keys = jspConfig.keys();keys.hasMoreElements();) {
				name = (String)keys.nextElement();
				value = (String)jspConfig.get(name);
				buffer.append("    + " + name + " : " + value).append("\n");
			}
		}
		String msg = buffer.toString();
		out.print(msg);
	}

	/**
	 * This always returns null for every servlet name.
	 */
	public String getUserPrincipalForRunAs(String servletName)
	{
		return null;
	}

	public UserLogType getLogging() {
		return logging;
	}

	public void setLogging(UserLogType logging) {
		this.logging = logging;
	}
	public Boolean isFastDeploy() {
		return isFastDeploy;
	}
	public void setFastDeploy(Boolean isFastDeploy) {
		this.isFastDeploy = isFastDeploy;
	}	

	public Boolean isKeepGenerated() {
		return this.isKeepGenerated;
	}

	public void setKeepGenerated (Boolean value) {
		this.isKeepGenerated = value;
	}
	public PropertiesType getProperties() {
		return properties;
	}
	public void setProperties(PropertiesType properties) {
		this.properties = properties;
	}

	/**
	 * 해당 context에 정의된 env-entries에 대한 information을 얻는다.
	 */
	public List<EnvType> getEnvType() {
		return this.envType;
	}

	/**
	 * 해당 context에 정의된 env-entries에 대한 information를 설정한다.
	 * @param envType env-entries 목록
	 */
	public void setEnvType(List<EnvType> envType) {
		this.envType = envType;
	}

	public JndiRefType getEjbRefType() {
		return ejbRefType;
	}

	public void setEjbRefType(JndiRefType ejbRefType) {
		this.ejbRefType = ejbRefType;
	}

	public JndiRefType getResRefType() {
		return resRefType;
	}

	public void setResRefType(JndiRefType resRefType) {
		this.resRefType = resRefType;
	}

	public JndiRefType getResEnvRefType() {
		return resEnvRefType;
	}

	public void setResEnvRefType(JndiRefType resEnvRefType) {
		this.resEnvRefType = resEnvRefType;
	}

	public JndiRefType getMessageDestRefType() {
		return messageDestRefType;
	}

	public void setMessageDestRefType(JndiRefType messageDestRefType) {
		this.messageDestRefType = messageDestRefType;
	}

	public JeusWebservicesClientDdType getServiceRefType() {
		return serviceRefType;
	}

	public void setServiceRefType(JeusWebservicesClientDdType serviceRefType) {
		this.serviceRefType = serviceRefType;
	}
	
	public void setEncoding(AppEncodingType encoding)
	{
		// The encoding argument must not be null. The forced and default values for each direction
		// are set only when that direction is present; otherwise the earlier values remain.
		if(encoding.getRequestEncoding() != null)
		{
			forcedRequestEncoding = encoding.getRequestEncoding().getForced();
			defaultRequestEncoding = encoding.getRequestEncoding().getDefault();
		}

		if(encoding.getResponseEncoding() != null)
		{
			forcedResponseEncoding = encoding.getResponseEncoding().getForced();
			defaultResponseEncoding = encoding.getResponseEncoding().getDefault();
		}
	}
	
	public void setAttachStacktrace(String attach) {
		// Stack traces are attached unless the value is exactly "false"; null turns them on.
		if(attach != null && attach.equals("false"))
			isAttachStacktrace = false;
		else
			isAttachStacktrace = true;
	}
	
	public boolean isAttachStacktrace() {
		return this.isAttachStacktrace;
	}
	
	public String getForcedRequestEncoding()
	{
		return forcedRequestEncoding;
	}
	
	public String getDefaultRequestEncoding()
	{
		return defaultRequestEncoding;
	}

	public String getForcedResponseEncoding()
	{
		return forcedResponseEncoding;
	}
	
	public String getDefaultResponseEncoding()
	{
		return defaultResponseEncoding;
	}

	public boolean isWebddCreated() {
		return webddCreated;
	}

	public void setWebddCreated(boolean webddInitiallyCreated) {
		this.webddCreated = webddInitiallyCreated;
	}

	public String getRedirectStrategyRefClass() {
		return redirectStrategyRefClass;
	}

	public void setRedirectStrategyRefClass(String redirectStrategyRefClass) {
		this.redirectStrategyRefClass = redirectStrategyRefClass;
	}
}
