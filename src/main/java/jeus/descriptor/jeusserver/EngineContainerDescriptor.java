/*
 * Holds the configuration of one engine container and checks it. Scalar settings come in through
 * setters, and validate checks the engine name and option vectors, the buffer sizes and the nested
 * transaction, mail and JMX descriptors. Once setNodeType and setEngineContainerRoot supply the
 * bound node and container XML types, the init methods read them to configure the container, user
 * and per-engine loggers. Applications are collected with addApplication, which first gives each
 * web and EJB component a default deployment target when it lacks one.
 */
package jeus.descriptor.jeusserver;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import jeus.descriptor.bind.DBDSBindInfoJB;
import jeus.transaction.TransactionManagerDescriptor;
import jeus.util.JeusException;
import jeus.util.VirtualDNS;
import jeus.util.logging.JeusLevel;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.JeusLoggerConfiguration;
import jeus.util.logging.SimpleFormatter;
import jeus.util.message.JeusMessage_Manager;
import jeus.util.properties.JeusManagerPropertyValues;
import jeus.util.properties.JeusPropertyValues;
import jeus.xml.binding.jeusDD.ActionOnResourceLeakType;
import jeus.xml.binding.jeusDD.AppTargetType;
import jeus.xml.binding.jeusDD.ApplicationType;
import jeus.xml.binding.jeusDD.DeploymentTargetType;
import jeus.xml.binding.jeusDD.EjbComponentType;
import jeus.xml.binding.jeusDD.EnableInteropType;
import jeus.xml.binding.jeusDD.EngineCommandType;
import jeus.xml.binding.jeusDD.EngineContainerType;
import jeus.xml.binding.jeusDD.JeusNodeType;
import jeus.xml.binding.jeusDD.ObjectFactory;
import jeus.xml.binding.jeusDD.PoolingType;
import jeus.xml.binding.jeusDD.ResRefType;
import jeus.xml.binding.jeusDD.SystemLoggingType;
import jeus.xml.binding.jeusDD.WebComponentType;
import jeus.xml.binding.jeusDD.WebContextGroupType;

public class EngineContainerDescriptor
        implements Serializable {
	private static final long serialVersionUID = -7380829974573197365L;

	private String name = "";
	private String commandOption = "";
	/**
	 * Parallel to engineOptions: validate requires both to have the same size, and each name must
	 * carry its engine type as the segment before its last underscore.
	 */
	public Vector engineNames = new Vector();
	public Vector engineOptions = new Vector();
	/**
	 * Holds 0, 1 or 2 when set through setLogDestination(String); the int setter stores any value
	 * unchecked.
	 */
	private int logDestination = 0;		// LOG_OUT
	private int logBufferSize = 4096;	// 4096 bytes
	
	private boolean uLogtoFile = false;			// If true then write to file instead of bfile
	private int uLogBufferSize = 4096;	// 4096 bytes
	
	/**
	 * Optional; validate checks it only when non-null.
	 */
	private EmailDescriptor userLogEmail = null;

	/**
	 * Stays null until setAutoRestart is called, and isAutoRestart returns the boxed value, so
	 * callers that unbox it must handle null.
	 */
	private Boolean autoRestart;
	private boolean startOnBoot = true;
	private boolean sequentialStart = true;

	private String userClassPath = "";
	private int invocationManagerAction = 0;
	
	private TransactionManagerDescriptor tmDesc = new TransactionManagerDescriptor();

	private JNDIServerDescriptor nsDesc = new JNDIServerDescriptor();
	
	private boolean securitySwitch = true;

	private boolean schedulerEnabled = false;
	private JobDescriptor jobDesc = new JobDescriptor();

	private PoolingType schedulerThreadPool;
	
	/**
	 * Null unless set; validate skips it when null.
	 */
	private JMXManagerDescriptor jmxDesc = null;

	private JeusNodeType nodeType;
	private EngineContainerType engineContainerType;
	/**
	 * Static, so one value is shared by all instances and survives between validate calls;
	 * validate sets it on the first ws engine and rejects any later one while it is non-null.
	 */
	public static String wsName = null;
	/**
	 * Starts as the shared immutable empty list, which acts as a marker: needToSetApplication
	 * compares against it by identity, and addApplication swaps in an ArrayList on first use.
	 */
	private List applications = Collections.EMPTY_LIST;

	private static final String DEFAULT_CONTAINER_NAME = VirtualDNS.LOCAL_VIRTUALNAME+"_default";
	
	/**
	 * Has no setter; getJvmOptionList returns this list itself, so callers fill it in place.
	 */
	private List<String> jvmOptionList = new ArrayList<String>();

	public EngineContainerDescriptor() {}

	/**
	 * Checks these in order: the name; that the two engine vectors match in size and are
	 * non-empty; that each engine type appears at most once; that both buffer sizes are
	 * non-negative; then the nested mail, transaction and JMX descriptors. The first failure
	 * throws.
	 */
	public void validate()
			throws JeusException {
		String servlet = null, ejb = null, jms = null, jps = null;
		String temp, type, engineName;
		int i;

		if (name.equals(""))
			throw new JeusException(JeusMessage_Manager._322);
		if (engineNames.size() != engineOptions.size())
			throw new JeusException(JeusMessage_Manager._323, new String[]{Integer.toString(engineNames.size()), Integer.toString(engineOptions.size())});

		if (engineNames.size() < 1)
			throw new JeusException(JeusMessage_Manager._324);
		else { // only one servlet, ejb, jms, ws and jps engine can exist in an ECD
			for (i = 0; i < engineNames.size(); i++) {
				engineName = (String) engineNames.elementAt(i);
				// The type is the segment between the last two underscores: for
				// "node1_servlet_engine1", temp is "node1_servlet" and type is "servlet". A name
				// with no underscore makes substring(0, -1) throw StringIndexOutOfBoundsException,
				// and any type outside the five listed is rejected.
				temp = engineName.substring(0, engineName.lastIndexOf('_'));
				type = temp.substring(temp.lastIndexOf('_') + 1);
				if (type.equals("servlet")) {
					if (servlet != null)
						throw new JeusException(JeusMessage_Manager._325, new String[]{servlet, engineName});
					servlet = engineName;
				} else if (type.equals("ejb")) {
					if (ejb != null)
						throw new JeusException(JeusMessage_Manager._325, new String[]{ejb, engineName});
					ejb = engineName;
				} else if (type.equals("jms")) {
					if (jms != null)
						throw new JeusException(JeusMessage_Manager._325, new String[]{jms, engineName});
					jms = engineName;
				} else if (type.equals("ws")) {
					// Unlike the other types, this check uses the static wsName, so a ws engine
					// recorded by an earlier validate call on any instance also counts as a
					// duplicate.
					if (wsName != null)
						throw new JeusException(JeusMessage_Manager._326, new String[]{wsName, engineName});
					wsName = engineName;
				} else if (type.equals("jps")) {
					if (jps != null)
						throw new JeusException(JeusMessage_Manager._325, new String[]{jps, engineName});
					jps = engineName;
				} else
					throw new JeusException(JeusMessage_Manager._327, engineName);
			}
		}

		// Zero passes; only negative sizes are rejected.
		if (logBufferSize < 0)
			throw new JeusException(JeusMessage_Manager._328, Integer.toString(logBufferSize));
		if (uLogBufferSize < 0)
			throw new JeusException(JeusMessage_Manager._329, Integer.toString(uLogBufferSize));
		if (userLogEmail != null)
			userLogEmail.validate();
		// Unlike the mail and JMX descriptors, tmDesc is validated without a null check.
		tmDesc.validate();

//		If the JMX manager descriptor is not null, then validate it.
		if(jmxDesc != null)
			jmxDesc.validate();
	}

	public String getName() {
		return name;
	}

	public void setName(String s) {
		name = s;
	}

	public String getCommandOption() {
		return commandOption;
	}

	public void setCommandOption(String s) {
		commandOption = s;
	}

	public int getLogDestination() {
		return logDestination;
	}

	public void setLogDestination(int i) {
		logDestination = i;
	}

	public int getLogBufferSize() {
		return logBufferSize;
	}

	public void setLogBufferSize(int i) {
		logBufferSize = i;
	}
	
	public boolean getULogtoFile() {
		return uLogtoFile;
	}

	public void setULogtoFile(boolean b) {
		uLogtoFile = b;
	}

	public int getULogBufferSize() {
		return uLogBufferSize;
	}

	public void setULogBufferSize(int i) {
		uLogBufferSize = i;
	}

	public EmailDescriptor getUserLogEmail() {
		return userLogEmail;
	}

	public void setUserLogEmail(EmailDescriptor d) {
		userLogEmail = d;
	}

	public Boolean isAutoRestart() {
		return autoRestart;
	}

	public void setAutoRestart(Boolean autoRestart) {
		this.autoRestart = autoRestart;
	}

	public boolean isStartOnBoot() {
		return startOnBoot;
	}

	public void setStartOnBoot(boolean b) {
		startOnBoot = b;
	}

	public boolean isSequentialStart() {
		return sequentialStart;
	}

	public void setSequentialStart(boolean b) {
		sequentialStart = b;
	}

	public String getUserClassPath() {
		return userClassPath;
	}

	public void setUserClassPath(String s) {
		userClassPath = s;
	}

	// transaction manager descriptor
	public TransactionManagerDescriptor getTransactionManagerDescriptor() {
		return tmDesc;
	}

	public void setTransactionManagerDescriptor(TransactionManagerDescriptor tmDesc) {
		this.tmDesc = tmDesc;
	}

	// naming service descriptor
	public JNDIServerDescriptor getJNDIServerDescriptor() {
		return nsDesc;
	}

	public void setJNDIServerDescriptor(JNDIServerDescriptor nsDesc) {
		this.nsDesc = nsDesc;
	}

//	JMX manager descriptor.
	public JMXManagerDescriptor getJMXManagerDescriptor() {
		return jmxDesc;
	}

	public void setJMXManagerDescriptor(JMXManagerDescriptor jmxDesc) {
		this.jmxDesc = jmxDesc;
	}

	public void setSecuritySwitch(boolean b) {
		securitySwitch = b;
	}

	public boolean getSecuritySwitch() {
		return securitySwitch;
	}

	// scheduler manager descriptor
	public boolean isSchedulerEnabled() {
		return schedulerEnabled;
	}

	public void setSchedulerEnabled(boolean b) {
		schedulerEnabled = b;
	}

	public JobDescriptor getJobDescriptor() {
		return jobDesc;
	}

	public void setJobDescriptor(JobDescriptor jobDesc) {
		this.jobDesc = jobDesc;
	}
	
	/**
	 * @return invocationAction
	 */
	public int getInvocationManagerAction() {
		return invocationManagerAction;
	}

	public void setInvocationManagerAction(int i) {
		invocationManagerAction = i;
	}

	/**
	 * Converts the bound XML enum into the int form kept in invocationManagerAction through
	 * DBDSBindInfoJB.
	 */
	public void setInvocationManagerAction(ActionOnResourceLeakType actionOption) {
		invocationManagerAction = DBDSBindInfoJB.convertToStaticInteger(actionOption);
	}

	/**
	 * Matching ignores case, and any other string, including an empty one, falls back to 0; a null
	 * argument throws NullPointerException.
	 */
	public void setLogDestination(String targetString) {
		if (targetString.equalsIgnoreCase("stdout"))
			this.logDestination = 0;	// LOG_OUT
		else if (targetString.equalsIgnoreCase("file"))
			this.logDestination = 1;	// LOG_FILE
		else if (targetString.equalsIgnoreCase("both"))
			this.logDestination = 2;	// LOG_BOTH
		else
			this.logDestination = 0;	// LOG_OUT
	}
	
	public void setULogtoFile(String targetString) {
		// Only "file", in any case, selects file output; null or any other value clears the flag.
		if(targetString != null && targetString.equalsIgnoreCase("file"))
			this.uLogtoFile = true;
		else
			this.uLogtoFile = false;
	}

		 
//	 ### Logging/Trace Utility of JAXP ###

	public void initContainerLogging() throws Throwable {

		// Needs setNodeType and setEngineContainerRoot first, since both bound types are
		// dereferenced. Node-level entries only set levels, and only on loggers whose level is not
		// predefined. Container-level entries then get full configuration, so they are applied
		// after the node ones and on top of them.
		Logger logger;
		// fill in config data.
		List<SystemLoggingType> nodeSystemLogging = nodeType.getSystemLogging();
		for(SystemLoggingType node : nodeSystemLogging) {
			String loggerNameInNode = node.getName();
			if(loggerNameInNode == null) {
				// An unnamed node entry targets the root "jeus" logger.
				loggerNameInNode = "jeus";
			}
			logger = JeusLogger.getLogger(loggerNameInNode);
			
			// A predefined level is left untouched, so node settings never replace it.
			if (!((JeusLogger) logger).isPredefinedLevel()) {
				Level level = JeusLevel.parse(node.getLevel().value());
				logger.setLevel(level);
			}		
		}
		
		List<SystemLoggingType> systemLogging = engineContainerType.getSystemLogging();
		for (SystemLoggingType logging : systemLogging) {

			String loggerName = logging.getName();
			if(loggerName == null) {
				// Only unnamed container entries install the default console handler.
				JeusLoggerConfiguration.setDefaultConsoleHandler(logging);
				// an unnamed logging entry configures the root "jeus" logger
				loggerName = "jeus";
				logger = JeusLogger.getLogger(loggerName);
			}
			else {
				// Names under "jeus" come from JeusLogger; any other name uses the standard
				// java.util.logging Logger.
				if(loggerName.startsWith("jeus"))
					logger = JeusLogger.getLogger(loggerName);
				else
					logger = Logger.getLogger(loggerName);
			}
			
			JeusLoggerConfiguration.configLogger(logger, logging);
		}

		// Precedence runs container setting, then node setting, then true. For example, a node
		// setting of false with no container setting gives false.
		boolean logStdoutToRawFormat = true;
		if (engineContainerType.isSetLogStdoutToRawFormat()) {
			logStdoutToRawFormat = engineContainerType.isLogStdoutToRawFormat();
		} else if (nodeType.isSetLogStdoutToRawFormat()) {
			logStdoutToRawFormat = nodeType.isLogStdoutToRawFormat();
		}
		SimpleFormatter.setLogStdoutToRawFormat(logStdoutToRawFormat);
	}

	public void setNodeType(JeusNodeType nodeType) {
		this.nodeType = nodeType;
	}

	public JeusNodeType getNodeType() {
		return nodeType;
	}

	public void setEngineContainerRoot(EngineContainerType ecType) {
		this.engineContainerType = ecType;
	}

	public EngineContainerType getEngineContainerRoot() {
		return this.engineContainerType;
	}

	public void initUserLogging() throws Throwable {

		// Configures the "jeus.systemuser" logger from the container's user-logging entry, and
		// leaves it as it is when there is none; needs setEngineContainerRoot first.
		JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.systemuser");
		SystemLoggingType logging = engineContainerType.getUserLogging();
		if (logging != null)
			JeusLoggerConfiguration.configLogger(logger, logging);
	}

	public void addApplication(ApplicationType appType, WebContextGroupType contextGroup) throws JAXBException {
		// The sentinel must be replaced before adding, since the immutable empty list rejects add.
		if (applications == Collections.EMPTY_LIST)
			applications = new ArrayList();
		// keepGenerated is passed as null here, so EJB components without a keep-generated setting
		// get null written through setKeepGenerated.
		setContextGroup(appType, contextGroup, null);
		applications.add(appType);
	}

	/**
	 * Set default context group.
	 * Set a default deployment target with the given context group to WebComponent and EJBComponent,
	 * and the keep-generated flag to EJBComponent if it is not set yet.
	 * 
	 * @param app ApplicationType
	 * @param contextGroup WebContextGroup
	 * @param keepGenerated keep-generated flag for EJBComponent
	 * @throws JAXBException
	 */
	@SuppressWarnings("unchecked")
	public static void setContextGroup(ApplicationType app, WebContextGroupType contextGroup, Boolean keepGenerated) throws JAXBException {
		// The list mixes many element kinds; only web and EJB component values are changed, and
		// everything else is skipped.
		List<JAXBElement<?>> appList = app.getNameAndPathAndDeploymentType();
		JAXBElement element;
		Object obj;
		
		for (int i = 0; i < appList.size(); i++) {
			element = appList.get(i);
			obj = element.getValue();
			if (obj instanceof WebComponentType) {
				WebComponentType webComponent = (WebComponentType) obj;
				DeploymentTargetType targetTypes = webComponent.getDeploymentTarget();
				// An existing target is kept. A new target object is built for each component that
				// lacks one, so no two components share a target.
				if(targetTypes == null) {
					targetTypes = setDeploymentTarget(contextGroup);
					webComponent.setDeploymentTarget(targetTypes);
				}
			} else if (obj instanceof EjbComponentType) {
				EjbComponentType ejbComponent = (EjbComponentType) obj;
				DeploymentTargetType targetTypes = ejbComponent.getDeploymentTarget();
				if(targetTypes == null) {
					targetTypes = setDeploymentTarget(contextGroup);
					ejbComponent.setDeploymentTarget(targetTypes);
				}
				// keep-generated is written only when absent, so an explicit value in the
				// descriptor wins.
				if(!ejbComponent.isSetKeepGenerated()) {
					ejbComponent.setKeepGenerated(keepGenerated);
				}
			}
		}
	}

	/**
	 * Builds a deployment target holding a single app target that names the context group and a
	 * container. The container is DEFAULT_CONTAINER_NAME when JEUS_CATEGORY is 1, and otherwise
	 * the container name from JeusManagerPropertyValues.
	 */
	public static DeploymentTargetType setDeploymentTarget(WebContextGroupType contextGroup) throws JAXBException {
		ObjectFactory objectFactory = new ObjectFactory();
		DeploymentTargetType targetTypes = objectFactory.createDeploymentTargetType();
		AppTargetType targetType = objectFactory.createAppTargetType();
		targetType.setWebContextGroup(contextGroup);
		if(JeusPropertyValues.JEUS_CATEGORY == 1) {
			targetType.setEngineContainerName(DEFAULT_CONTAINER_NAME);
		} else {
			targetType.setEngineContainerName(JeusManagerPropertyValues.containerName);
		}
		targetTypes.getAllTargetsOrTarget().add(targetType);
		return targetTypes;
	}

	public List getApplications() {
		return applications;
	}

	public Vector getEngineNames() {
		return engineNames;
	}

	public boolean useMEJB() {
		// Needs setEngineContainerRoot first, as do the other getters below that read
		// engineContainerType.
		return engineContainerType.isUseMEJB();
	}

	@SuppressWarnings("rawtypes")
	public void initEngineLogging(String engineType) throws Throwable, IllegalAccessException, UnsupportedEncodingException {

		// Finds the first engine command whose type value equals engineType and configures the
		// "jeus.<engineType>" logger from its system-logging entry; for example, "servlet" gives
		// "jeus.servlet". The loop stops at that first match even when it has no logging entry, so
		// later commands of the same type are never read.
		List engines = engineContainerType.getEngineCommand();

		for (int i = 0; i < engines.size(); i++) {
			EngineCommandType engineCommand = (EngineCommandType) engines.get(i);
			SystemLoggingType logging = engineCommand.getSystemLogging();
			String type = engineCommand.getType().value();

			if (!type.equals(engineType))
				continue;

			String loggerName = "jeus." + engineType;
			if (logging != null)
				JeusLoggerConfiguration.configLogger((JeusLogger) JeusLogger.getLogger(loggerName), logging);
			
			break;
		}
	}

	public List getLifecycleInvocation() {
		return engineContainerType.getLifecycleInvocation();
	}

	public EnableInteropType getEnableInterop() {
		return engineContainerType.getEnableInterop();
	}

	public List getResourceRefs() {
		// Without a res-ref element an immutable empty list is returned, not null.
		ResRefType resRefType = engineContainerType.getResRef();
		if (resRefType == null)
			return Collections.EMPTY_LIST;
		return resRefType.getJndiInfo();
	}

	public void setSchedulerThreadPool(PoolingType threadPool) {
		this.schedulerThreadPool = threadPool;
	}

	public PoolingType getSchedulerThreadPool() {
		return this.schedulerThreadPool;
	}

	public boolean needToSetApplication() {
		// Stays true until the first addApplication, because the check compares by identity with
		// the sentinel, not by size.
		return applications == Collections.EMPTY_LIST;
	}

	/**
	 * Return JVM Options list
	 * @return List of String of JVM Options
	 */
	public List<String> getJvmOptionList() {
		return jvmOptionList;
	}
}
