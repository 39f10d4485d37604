/*
 * Holds the SQL text and start time of the statement running on a connection. Because both the
 * setter and clone are synchronized, a copy never pairs the SQL text from one call with the start
 * time from another.
 */
package jeus.jdbc.info;

import java.io.Serializable;

public class SQLTraceInfo implements Cloneable, Serializable {
	private String sql;
	private long startingTime;

	public synchronized void setSqlStatus(String sql, long startingTime) {
		this.sql = sql;
		this.startingTime = startingTime;
	}

	@Override
	public synchronized Object clone() {
		SQLTraceInfo bn = new SQLTraceInfo();
		bn.setSqlStatus(sql, startingTime);
		return bn;
	}

	public long getStartingTime() {
		return startingTime;
	}

	public String getSql() {
		return sql;
	}
}
