/*
 * An engine container's settings: name, engine commands, system and user logging, a raw stdout
 * logging flag, MEJB use, lifecycle invocations, interop, resource references and transaction
 * manager configuration. The list getters create empty lists on first call and return them live;
 * logStdoutToRawFormat is a Boolean, so isSetLogStdoutToRawFormat can tell an unset value from
 * false.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EngineContainerType implements Serializable {
	protected String name;
	protected List<EngineCommandType> engineCommand;
	protected List<SystemLoggingType> systemLogging;
	protected SystemLoggingType userLogging;
	protected Boolean logStdoutToRawFormat;
	protected boolean useMEJB;
	protected List<Object> lifecycleInvocation;
	protected EnableInteropType enableInterop;
	protected ResRefType resRef;
	protected TmConfigType tmConfig;

	public String getName() {
		return name;
	}

	public List<EngineCommandType> getEngineCommand() {
		if (engineCommand == null)
			engineCommand = new ArrayList<EngineCommandType>();
		return engineCommand;
	}

	public List<SystemLoggingType> getSystemLogging() {
		if (systemLogging == null)
			systemLogging = new ArrayList<SystemLoggingType>();
		return systemLogging;
	}

	public SystemLoggingType getUserLogging() {
		return userLogging;
	}

	public Boolean isLogStdoutToRawFormat() {
		return logStdoutToRawFormat;
	}

	public boolean isSetLogStdoutToRawFormat() {
		return logStdoutToRawFormat != null;
	}

	public boolean isUseMEJB() {
		return useMEJB;
	}

	/**
	 * Typed as plain Object, so readers must check each entry's class before using it.
	 */
	public List<Object> getLifecycleInvocation() {
		if (lifecycleInvocation == null)
			lifecycleInvocation = new ArrayList<Object>();
		return lifecycleInvocation;
	}

	public EnableInteropType getEnableInterop() {
		return enableInterop;
	}

	public ResRefType getResRef() {
		return resRef;
	}

	public TmConfigType getTmConfig() {
		return tmConfig;
	}
}
