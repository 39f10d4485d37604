/*
 * Adds web-container settings to an EngineDescriptor: stdout and stderr redirect flags, a shutdown
 * timeout, a monitor descriptor, a security switch and named context-group descriptors. The string
 * setters turn text into values, falling back to false or -1. Context groups live in a Hashtable
 * for lookup by name and a Vector that keeps the order they were added. addContextGroupDescriptor
 * keeps the two in step and refuses duplicate names.
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import jeus.descriptor.jeusserver.EngineDescriptor;
import jeus.util.message.JeusMessage_WebContainer0;

public class WebContainerDescriptor extends EngineDescriptor implements Serializable {
	private ContainerMonitorDescriptor monitorDescriptor;

	private boolean redirectStdout = false;
	private boolean redirectStderr = false;
	private long shutdownTimeout = -1;
	private Hashtable ctxGroupDescs = new Hashtable();
	private Vector ctxGroupNames = new Vector();
	/**
	 * The security switch starts true and changes only through setSecuritySwitch.
	 */
	private boolean securitySwitch = true;

	public WebContainerDescriptor() {
	}

	public void setContainerMonitorDescriptor(ContainerMonitorDescriptor desc) {
		this.monitorDescriptor = desc;
	}

	public void setSecuritySwitch(boolean value) {
		this.securitySwitch = value;
	}

	/**
	 * Only the exact string "true" turns redirection on. Null, "TRUE" or " true" give false.
	 */
	public void setRedirectStdOut(String stdout) {
		if ( stdout == null ) {
			redirectStdout = false;
		} else {
			if ( stdout.equals("true") ) {
				redirectStdout = true;
			} else {
				redirectStdout = false;
			}
		}
	}

	/**
	 * Uses the same exact-match rule as setRedirectStdOut.
	 */
	public void setRedirectStdErr(String stderr) {
		if ( stderr == null ) {
			redirectStderr = false;
		} else {
			if ( stderr.equals("true") ) {
				redirectStderr = true;
			} else {
				redirectStderr = false;
			}
		}
	}

	/**
	 * Null or unparseable text gives -1. "30000" gives 30000.
	 */
	public void setShutdownTimeout(String value) {
		if ( value != null ) {
			try {
				shutdownTimeout = Long.parseLong(value);
			} catch (NumberFormatException nfe) {
				shutdownTimeout = -1;
			}
		} else {
			shutdownTimeout = -1;
		}
	}

	/**
	 * The name is checked before anything is stored, so a duplicate throws and leaves both the
	 * table and the name vector unchanged. groupName must be non-null for the Hashtable.
	 */
	public void addContextGroupDescriptor(String groupName, ContextGroupDescriptor desc) throws DescriptorException {
		if (ctxGroupDescs.containsKey(groupName)) {
			throw new DescriptorException(JeusMessage_WebContainer0._1010, groupName);
		}

		ctxGroupDescs.put(groupName, desc);
		ctxGroupNames.addElement(groupName);
	}

	public ContainerMonitorDescriptor getContainerMonitorDescriptor() {
		return this.monitorDescriptor;
	}

	public boolean getSecuritySwitch() {
		return securitySwitch;
	}

	public boolean isRedirectStdOut() {
		return redirectStdout;
	}

	public boolean isRedirectStdErr() {
		return redirectStderr;
	}

	public long getShutdownTimeout() {
		return shutdownTimeout;
	}

	public ContextGroupDescriptor getContextGroupDescriptor(String groupName) {
		return (ContextGroupDescriptor) ctxGroupDescs.get(groupName);
	}

	/**
	 * Returns the live table. Edits through it skip the duplicate check and the name vector.
	 */
	public Hashtable getContextGroupDescriptor() {
		return ctxGroupDescs;
	}

	public Vector getContextGroupNames() {
		return ctxGroupNames;
	}

	/**
	 * The security switch and the context groups are not printed.
	 */
	public void printDescriptor(PrintWriter out) {
		out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		out.println("+             WebContainerType Information            +");
		out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		out.println();

		out.println("- redirect standard out   : " + redirectStdout);
		out.println("- redirect stardard error : " + redirectStderr);
		out.println("- shutdown timeout        : " + shutdownTimeout);

		if ( monitorDescriptor != null ) {
			monitorDescriptor.printDescriptor(out);
		}

		out.println();
	}
}
