/*
 * Gathers the server-wide configuration: nodes, engine containers, data sources, external
 * resources, mail sessions, URLs, naming, JMX, the scheduler, webadmin and the parsed
 * JeusSystemType root. validate() checks a few local rules, then hands off to each child's own
 * validate() and stops at the first JeusException. initJeusServerLogger() and getApplication()
 * read the root, so setJeusMainRoot() has to be called before them. getListener() reads the node
 * set by setJeusNode().
 */
package jeus.descriptor.jeusserver;

import java.io.Serializable;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import jeus.descriptor.extresource.ExtResourceDescriptor;
import jeus.jdbc.datasource.ClusterDSBindInfo;
import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.util.JeusException;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.JeusLoggerConfiguration;
import jeus.util.logging.SimpleFormatter;
import jeus.util.message.JeusMessage_Manager;
import jeus.xml.binding.jeusDD.JeusNodeType;
import jeus.xml.binding.jeusDD.JeusSystemType;
import jeus.xml.binding.jeusDD.ListenerType;
import jeus.xml.binding.jeusDD.PoolingType;
import jeus.xml.binding.jeusDD.SystemLoggingType;
import jeus.xml.binding.jeusDD.WebadminConfigType;

public class JeusMainDescriptor implements Serializable{
	/* primary and backup nodes */
	public Vector primarys = new Vector(0);
	/**
	 * Starts empty; validate() rejects the descriptor only when primarys is empty, and backups is
	 * never checked.
	 */
	public Vector backups = new Vector(0);

	/* engine containers */
	public Map engineContainers = Collections.synchronizedMap(new LinkedHashMap());

	/* JEUS server startup related information */
	private boolean serialStart = true;
	/**
	 * Boxed, so setAutoRestart(null) is stored and isAutoRestart() then returns null, which fails
	 * if unboxed.
	 */
	private Boolean autoRestart = true;
	private boolean classFTP = false;
	
	/* JEUS server logging feature */
	private int logDestination = 0;
	private int logBufferSize = 4096;

	
	/* email descriptor */
	private EmailDescriptor email = null;
	
	/* databases */
	private List<DBDSBindInfo> dbDataSource = new Vector<DBDSBindInfo>();	
	
	/**
	 * The setter stores the caller's list itself; the getter hands out a fresh Vector copy.
	 */
	private List<ClusterDSBindInfo> clusterDataSource = new Vector<ClusterDSBindInfo>();
	
	/* external resources */
	public Vector extResources = new Vector(0);
	
	/**
	 * validate() casts the elements of mailSession to MailSessionDescriptor and those of urls to
	 * URLDescriptor, so other element types make it throw ClassCastException.
	 */
	public Vector mailSession = new Vector(0);
	public Vector urls = new Vector(0);
	
	/* naming service */
	private JNDIServerDescriptor nsDesc = new JNDIServerDescriptor();

	/* JMX Manager */
	private JMXManagerDescriptor jmxDesc = null;
	
	/* scheduler */
	private boolean schedulerEnabled = false;
	/**
	 * Non-null by default, so getJobDescriptor() returns an empty job list unless a caller
	 * replaces it.
	 */
	private JobDescriptor jobDesc = new JobDescriptor();
    private PoolingType schedulerThreadPool;
	
	/* webadmin */
	private boolean enableWebAdmin = false;
	private WebadminConfigType webadminConfigType;
	/**
	 * Stays null until setJeusMainRoot(); getNodeType() and getApplication() dereference it.
	 */
	private JeusSystemType jeusSystem;
	private boolean isSecuritySwitch;
	private JeusNodeType jeusNode;
	
	
	/**
	 * Checks run in this order: at least one primary node, a non-negative log buffer size (0
	 * passes), engine containers, database and cluster data sources, external resources, mail
	 * sessions, URLs, naming, and JMX if present.
	 */
	public void validate() throws JeusException {
		if( primarys.size() == 0)
			throw new JeusException(JeusMessage_Manager._330);
		
		if( logBufferSize < 0)
		{
			throw new JeusException(JeusMessage_Manager._331,Integer.toString(logBufferSize));
		}
		
		// Clears the static wsName, which all EngineContainerDescriptor instances share, before
		// any container's validate() runs.
		EngineContainerDescriptor.wsName = null;
		// Holds every engine name seen so far across all containers, keyed and valued by the name.
		// If container A lists "e1" and container B also lists "e1", the second lookup finds it
		// and throws _332 with "e1". A repeat inside one container is caught the same way.
		Hashtable enginelist = new Hashtable();
		Iterator i = engineContainers.values().iterator();
		while ( i.hasNext() ) {
			// Each container validates itself before its engine names are checked for repeats.
			EngineContainerDescriptor desc = (EngineContainerDescriptor)i.next();
			desc.validate();
			Enumeration e1 = desc.engineNames.elements();
			while( e1.hasMoreElements()) {
				String name = (String)e1.nextElement();
				if ( enginelist.get(name) != null ) 
					throw new JeusException(JeusMessage_Manager._332,name);
				enginelist.put( name, name );
			}
		}
		// The table is only used during this check, so it is emptied once all containers have been
		// walked.
		enginelist.clear();
		
		// Every database data source and then every cluster data source validates itself; an empty
		// list passes.
		for(DBDSBindInfo dbds:dbDataSource){
			dbds.validate();
		}
		for(ClusterDSBindInfo cds:clusterDataSource){
			cds.validate();
		}
		
		for( Enumeration e = extResources.elements(); e.hasMoreElements(); )
			((ExtResourceDescriptor)e.nextElement()).validate();
		
		for( Enumeration e = mailSession.elements(); e.hasMoreElements(); )
			((MailSessionDescriptor)e.nextElement()).validate();
		
		for( Enumeration e = urls.elements(); e.hasMoreElements(); )
			((URLDescriptor)e.nextElement()).validate();
		
		nsDesc.validate();
		
		// The JMX manager is optional: it defaults to null and is validated only when set.
		if( jmxDesc != null)
			jmxDesc.validate();
	}

	public Boolean isAutoRestart() {
		return autoRestart;
	}
	
	public void setAutoRestart(Boolean autoRestart) {
		this.autoRestart = autoRestart;
	}

	public boolean isSerialStart() {
		return serialStart;
	}
	
	public void setSerialStart(boolean b){
		this.serialStart = b;
	}
	
	public boolean getClassFTP() {
		return classFTP;
	}

	public void setClassFTP(boolean b) {
		classFTP = b;
	}
	
	public int getLogDestination() {
		return logDestination;
	}
	
	public void setLogDestination( int i) {
		logDestination = i;
	}

	public int getLogBufferSize() {
		return logBufferSize;
	}
	
	public void setLogBufferSize( int i) {
		logBufferSize = i;
	}
	
	public EmailDescriptor getEmailDescriptor() {
		return email;
	}
	
	public void setEmailDescriptor( EmailDescriptor email) {
		this.email = email;
	}
	
	public JNDIServerDescriptor getJNDIServerDescriptor() {
		return nsDesc;
	}
	
	public void setJNDIServerDescriptor( JNDIServerDescriptor nsDesc) {
		this.nsDesc = nsDesc;
	}
	
	public JMXManagerDescriptor getJMXManagerDescriptor() {
		return jmxDesc;
	}
	
	public void setJMXManagerDescriptor( JMXManagerDescriptor jmxDesc) {
		this.jmxDesc = jmxDesc;
	}
		
	public boolean isSchedulerEnabled() {
		return schedulerEnabled;
	}
	
	public void setSchedulerEnabled( boolean b) {
		schedulerEnabled = b;
	}
	
	public JobDescriptor getJobDescriptor() {
		return jobDesc;
	}
	
	public void setJobDescriptor( JobDescriptor jobDesc) {
		this.jobDesc = jobDesc;
	}
	
	public boolean isEnableWebAdmin() {
		return enableWebAdmin;
	}
	
	public void setEnableWebAdmin( boolean b) {
		enableWebAdmin = b;
	}
	
	public WebadminConfigType getWebadminConfigType() {
		return this.webadminConfigType;
	}
	
	public void setWebadminConfigType(WebadminConfigType wact) {
		this.webadminConfigType = wact;
	}
	
	/**
	 * Initialize jeus server's logger, regarding systemLogging config element in JeusMain.xml.
	 * 
	 * @param nodeName current node name
	 * @throws Throwable if initialize failed.
	 */
	public void initJeusServerLogger(String nodeName)throws Throwable {
		// Fails with a RuntimeException if no node in the root has this name.
		JeusNodeType node = getNodeType(nodeName);
		
		List systemLogging = node.getSystemLogging();
		
		// Each systemLogging entry gives a logger. A null name installs the default console
		// handler and targets the "jeus" logger. Names starting with "jeus" come from JeusLogger,
		// and other names from java.util.logging. configLogger() then applies the entry in all
		// three cases.
		for(int i=0; i<systemLogging.size(); i++) {
			SystemLoggingType logging = (SystemLoggingType)systemLogging.get(i);
			String loggerName = logging.getName();
			Logger logger;
			if(loggerName==null){
				/*
				 * Without a logger name, the default console handler is set up
				 * and the configuration is applied to the "jeus" logger.
				 */
				JeusLoggerConfiguration.setDefaultConsoleHandler(logging);
				logger = JeusLogger.getLogger("jeus");
			}
			else if (loggerName.startsWith("jeus")) logger = JeusLogger.getLogger(loggerName);
			else logger = Logger.getLogger(loggerName);
			JeusLoggerConfiguration.configLogger(logger, logging);
		}

		// Raw stdout formatting is on unless the node explicitly sets the flag, and the chosen
		// value is pushed to SimpleFormatter as a static setting.
		boolean logStdoutToRawFormat = true;
		if(node.isSetLogStdoutToRawFormat()){
			logStdoutToRawFormat = node.isLogStdoutToRawFormat();
		}
		SimpleFormatter.setLogStdoutToRawFormat(logStdoutToRawFormat);
	}
	
	/**
	 * Searches the nodes in order and returns the first whose name equals nodeName exactly.
	 */
	private JeusNodeType getNodeType(String nodeName){
		List nodes = jeusSystem.getNode();
		for(int i=0; i<nodes.size(); i++){
			JeusNodeType nodeType = (JeusNodeType)nodes.get(i);
			if(nodeType.getName().equals(nodeName)) return nodeType;
		}
		throw new RuntimeException("The nodename is not specified in the JeusMain.xml");
	}

	public void setJeusMainRoot(JeusSystemType jeusSystemElem){
		this.jeusSystem = jeusSystemElem;
	}

	public List getApplication() {
		return jeusSystem.getApplication();
	}
	
	public JeusSystemType getJeusSystem(){
		return jeusSystem;
	}
	
	public boolean isSecuritySwitch(){
		return isSecuritySwitch;
	}

	public void setSecuritySwitch(boolean isSecuritySwitch){
		this.isSecuritySwitch = isSecuritySwitch;
	}

    public void setSchedulerThreadPool(PoolingType threadPool){
        schedulerThreadPool = threadPool;
    }

    public PoolingType getSchedulerThreadPool(){
        return schedulerThreadPool;
    }

	public void setJeusNode(JeusNodeType oneNode){
		this.jeusNode = oneNode;
	}

	public JeusNodeType getJeusNode(){
		return jeusNode;
	}

	public void setAllDatabaseInformation(List<DBDSBindInfo> infoList){
		// Keeps a reference to the caller's list, so later changes the caller makes to it show up
		// in validate().
		this.dbDataSource = infoList;
	}

	public List<DBDSBindInfo> getAllDatabaseInformation(){
		// Returns a shallow copy, so callers can add to or remove from it without touching the
		// stored list, although the elements themselves are shared.
		return new Vector<DBDSBindInfo>(dbDataSource);
	}
	
	public void setAllClusterDataSources(List<ClusterDSBindInfo> infoList){
		this.clusterDataSource = infoList;
	}
	
	public List<ClusterDSBindInfo> getAllClusterDataSources(){
		return new Vector<ClusterDSBindInfo>(clusterDataSource);
	}

	public ListenerType getListener(){
		// Requires setJeusNode() to have been called first, since jeusNode starts null.
		return this.jeusNode.getListener();
	}
}
