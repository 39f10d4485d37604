/*
 * Records one event and also serves as a Hashtable of context entries. The constructor stamps the
 * time, a sequence id from a static counter, the installed Environment and the current domain
 * name. Equality and the hash code depend on the id alone. The nested Level ranks severities by
 * number, with a lower number meaning higher priority, and EVENT_TIME_COMPARATOR orders events by
 * timestamp.
 */
package jeus.security.base;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import jeus.security.spi.SecurityInstaller;
import jeus.security.util.Constants;

public class Event extends Hashtable implements Map {
	private static final String NEWLINE = Constants.NEWLINE;
	/**
	 * Priority runs opposite to the number: FATAL at Integer.MIN_VALUE outranks everything, DEBUG
	 * at Integer.MAX_VALUE ranks lowest, and WARNING sits at 0.
	 */
	public static final Level FATAL = new Level(Integer.MIN_VALUE, "fatal");
	public static final Level SERIOUS = new Level(Integer.MIN_VALUE / 2, "serious");
	public static final Level WARNING = new Level(0, "warning");
	public static final Level INFORMATION = new Level(Integer.MAX_VALUE / 2, "information");
	public static final Level DEBUG = new Level(Integer.MAX_VALUE, "debug");
	public static final EventTimeComparator EVENT_TIME_COMPARATOR = new EventTimeComparator();

	/**
	 * Incremented under the class lock, so each constructed event gets its own id; equality depends
	 * on the id alone.
	 */
	private static int idCounter = 0;
	private long timeStamp = 0;
	private String message = "";
	private Level level = DEBUG;
	private String type = "";
	private Throwable throwable;
	private String source;
	private String domain = "";
	private String id;
	private Environment config = null;


	public Event(String message, String type, Level level, Throwable throwable, String source) {
		super();
		this.type = type;
		timeStamp = System.currentTimeMillis();
		synchronized (Event.class) {
			id = String.valueOf(idCounter++);
		}
		config = SecurityInstaller.getEnvironment();
		this.level = level;
		this.type = type;
		this.message = message;
		this.source = source;
		this.throwable = throwable;
		// If no current domain can be resolved and a ServiceException is thrown, the event records
		// "(domain not set)" and construction still succeeds.
		try {
			domain = Domain.getCurrentDomain().getName();
		} catch (ServiceException e) {
			domain = "(domain not set)";
		}
	}

	/**
	 * Because Event extends Hashtable, this override makes two events with different context
	 * entries but the same id equal, and two with the same entries but different ids unequal.
	 */
	public boolean equals(Object other) {
		if (other == null)
			return false;

		if (other == this)
			return true;

		if (other instanceof Event) {
			Event e = (Event) other;
			return getId().equals(e.getId());
		}
		return false;
	}

	public int hashCode() {
		return getId().hashCode();
	}

	public Environment getEnvironment() {
		return config;
	}

	public String getMessage() {
		return message;
	}

	public Level getLevel() {
		return level;
	}

	public String getType() {
		return type;
	}

	public Throwable getTrowable() {
		return throwable;
	}

	public String getSource() {
		return source;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getId() {
		return id;
	}

	public String getDomain() {
		return domain;
	}


	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("_______________________EVENT________________________");
		buf.append(NEWLINE + "ID: ");
		buf.append(getId());
		buf.append(NEWLINE + "DOMAIN: ");
		buf.append(getDomain());
		buf.append(NEWLINE + "TIME: ");
		buf.append(new Date(getTimeStamp()));
		buf.append(NEWLINE + "MESSAGE: ");
		buf.append(getMessage());
		buf.append(NEWLINE + "TYPE: ");
		buf.append(getType());
		buf.append(NEWLINE + "LEVEL: ");
		buf.append(getLevel().getName());
		buf.append(NEWLINE + "SOURCE: ");
		buf.append(getSource());
		if (getTrowable() != null) {
			buf.append(NEWLINE + "THROWABLE: ");
			buf.append(getTrowable());
		}
		// Context entries print in Hashtable enumeration order, which is not insertion order.
		// Every key is cast to String, so a non-String key put into the event makes toString throw
		// ClassCastException.
		Enumeration en = keys();
		while (en.hasMoreElements()) {
			String key = (String) en.nextElement();
			Object o = get(key);
			buf.append(NEWLINE + "CONTEXT " + key + ": ");
			buf.append(o.toString());
		}
		buf.append(NEWLINE);
		buf.append("____________________________________________________");
		buf.append(NEWLINE);
		return buf.toString();
	}


	public static class Level implements Serializable {
		static final long serialVersionUID = -4097065647387709042L;
		private String name = "";
		private int level = 0;

		/**
		 * Looks up the level number by name, ignoring case. For example, new Level("Fatal") gets
		 * Integer.MIN_VALUE. An unknown name gets Integer.MAX_VALUE, the same rank as DEBUG. A
		 * null name keeps level 0, the WARNING rank, while the name itself stays null.
		 */
		public Level(String name) {
			super();
			this.name = name;
			if (name != null) {
				if (name.equalsIgnoreCase(Event.FATAL.getName()))
					level = Event.FATAL.level;
				else if (name.equalsIgnoreCase(Event.SERIOUS.getName()))
					level = Event.SERIOUS.level;
				else if (name.equalsIgnoreCase(Event.WARNING.getName()))
					level = Event.WARNING.level;
				else if (name.equalsIgnoreCase(Event.INFORMATION.getName()))
					level = Event.INFORMATION.level;
				else if (name.equalsIgnoreCase(Event.DEBUG.getName()))
					level = Event.DEBUG.level;
				else
					level = Integer.MAX_VALUE;

			}
		}

		public Level(int level, String name) {
			super();
			this.level = level;
			this.name = name;
		}

		public int getLevel() {
			return level;
		}

		public String getName() {
			return name;
		}

		/**
		 * Only the number is compared, so Level(0, "x") equals WARNING despite its different name;
		 * hashCode agrees by returning that number.
		 */
		public boolean equals(Object other) {
			if (this == other)
				return true;

			if (other == null || !(other instanceof Level))
				return false;

            Level l = (Level) other;
            return level == l.level;
        }

		public int hashCode() {
			return level;
		}

		/**
		 * A lower number means higher priority, so SERIOUS (Integer.MIN_VALUE / 2) has higher
		 * priority than WARNING (0).
		 */
		public boolean hasHigherPriorityThan(Level l) {
			return level < l.level;
		}

		public boolean hasSamePriorityAs(Level l) {
			return level == l.level;
		}

		public boolean hasHigherOrSamePriorityAs(Level l) {
			return hasHigherPriorityThan(l) || hasSamePriorityAs(l);
		}

	}

	/**
	 * Orders events by ascending timestamp, reducing the long difference to its sign. For example,
	 * timestamps 1000 and 1500 give -500, which returns -1.
	 */
	private static class EventTimeComparator implements Comparator {
		public int compare(Object o1, Object o2) {
			Event e1 = (Event) o1;
			Event e2 = (Event) o2;
			long result = e1.getTimeStamp() - e2.getTimeStamp();
			if (result == 0)
				return 0;
			else if (result < 0)
				return -1;
			else
				return 1;
		}
	}

}
