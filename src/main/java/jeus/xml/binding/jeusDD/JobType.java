/*
 * A scheduled job: name, class name, description, begin and end times as Calendar, and interval
 * and count as Long, which stay null until set so callers can tell unset from zero.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.Calendar;

public class JobType implements Serializable {
	protected String name;
	protected String className;
	protected String description;
	protected Calendar beginTime;
	protected Calendar endTime;
	protected Long interval;
	protected Long count;

	public String getName() {
		return name;
	}

	public String getClassName() {
		return className;
	}

	public String getDescription() {
		return description;
	}

	public Calendar getBeginTime() {
		return beginTime;
	}

	public Calendar getEndTime() {
		return endTime;
	}

	public Long getInterval() {
		return interval;
	}

	public Long getCount() {
		return count;
	}
}
