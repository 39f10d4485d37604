/*
 * Holds an engine's startup and shutdown method and parameter vectors plus a previous flag;
 * validate accepts any state.
 */
package jeus.descriptor.jeusserver;

import java.io.Serializable;
import java.util.Vector;

import jeus.util.JeusException;

public class EngineDescriptor implements Serializable {
	/**
	 * Setters replace the stored vector, and getters return that same vector, so callers edit it
	 * in place; nothing checks that method and parameter vectors match in size.
	 */
	private Vector startupMethods = new Vector();
	private Vector startupParameters = new Vector();
	private Vector shutdownMethods = new Vector();
	private Vector shutdownParameters = new Vector();
	/**
	 * Starts false and is only written by setIsPrevious and read by isPrevious.
	 */
	private boolean isPrevious = false;

	public EngineDescriptor() {}

	public void validate() throws JeusException {
	}

	public Vector getStartupMethods() {
	    return startupMethods;
	}
            
	public void setStartupMethods(Vector v) {
	    startupMethods = v;
	}
                
	public Vector getStartupParameters() {
	    return startupParameters;
	}
            
	public void setStartupParameters(Vector v) {
	    startupParameters = v;
	}
                
	public Vector getShutdownMethods() {
	    return shutdownMethods;
	}
            
	public void setShutdownMethods(Vector v) {
	    shutdownMethods = v;
	}
                
	public Vector getShutdownParameters() {
	    return shutdownParameters;
	}
            
	public void setShutdownParameters(Vector v) {
	    shutdownParameters = v;
	}
	
	public void setIsPrevious(boolean flag) {
		this.isPrevious = flag;
	}
	
	public boolean isPrevious() {
		return isPrevious;
	}
}
