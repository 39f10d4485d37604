/*
 * Three trace switches for JDBC connections: tracing on, getConnection tracing and auto-commit
 * tracing; each is false until set.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class JdbcConnectionTraceType implements Serializable {
	protected boolean enabled;
	protected boolean getConnectionTrace;
	protected boolean autoCommitTrace;

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isGetConnectionTrace() {
		return getConnectionTrace;
	}

	public boolean isAutoCommitTrace() {
		return autoCommitTrace;
	}
}
