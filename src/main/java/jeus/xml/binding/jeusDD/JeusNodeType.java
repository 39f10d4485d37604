/*
 * A node's settings: name, listener, system logging list, raw stdout logging flag, naming server,
 * JMX manager, scheduler and the engine containers it holds. The list getters create empty lists
 * on first call and return them live, and the Boolean flag stays null until set, as
 * isSetLogStdoutToRawFormat reports.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JeusNodeType implements Serializable {
	protected String name;
	protected ListenerType listener;
	protected List<SystemLoggingType> systemLogging;
	protected Boolean logStdoutToRawFormat;
	protected NamingServerType namingServer;
	protected JmxManagerType jmxManager;
	protected SchedulerType scheduler;
	protected List<EngineContainerType> engineContainer;

	public String getName() {
		return name;
	}

	public ListenerType getListener() {
		return listener;
	}

	public List<SystemLoggingType> getSystemLogging() {
		if (systemLogging == null)
			systemLogging = new ArrayList<SystemLoggingType>();
		return systemLogging;
	}

	public Boolean isLogStdoutToRawFormat() {
		return logStdoutToRawFormat;
	}

	public boolean isSetLogStdoutToRawFormat() {
		return logStdoutToRawFormat != null;
	}

	public NamingServerType getNamingServer() {
		return namingServer;
	}

	public JmxManagerType getJmxManager() {
		return jmxManager;
	}

	public SchedulerType getScheduler() {
		return scheduler;
	}

	/**
	 * Adding to or removing from the returned list changes the node's containers directly.
	 */
	public List<EngineContainerType> getEngineContainer() {
		if (engineContainer == null)
			engineContainer = new ArrayList<EngineContainerType>();
		return engineContainer;
	}
}
