/*
 * Binds one logger's configuration: its name, level, filter class, parent-handler flag and one
 * handler. cloneType gives an independent copy by passing the whole object through Java
 * serialization in memory.
 */
package jeus.xml.binding.jeusDD;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SystemLoggingType implements Serializable {
	protected String name;
	protected LoggingLevelType level;
	protected String filterClass;
	/**
	 * An entry without this element reads TRUE, not null.
	 */
	protected Boolean useParentHandlers = Boolean.TRUE;
	protected HandlerType handler;

	public String getName() {
		return name;
	}

	public LoggingLevelType getLevel() {
		return level;
	}

	public String getFilterClass() {
		return filterClass;
	}

	public Boolean isUseParentHandlers() {
		return useParentHandlers;
	}

	public HandlerType getHandler() {
		return handler;
	}

	public void setHandler(HandlerType value) {
		this.handler = value;
	}

	/** A deep copy, so that changes to the copy's handlers leave this configuration as it is. */
	public Object cloneType() {
		// Each object reachable from this one must be Serializable, or writeObject fails with an
		// IOException, which is rethrown here unchecked.
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(this);
			// Closing first flushes buffered data, so the byte array holds the full graph before
			// it is read back.
			out.close();
			return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
