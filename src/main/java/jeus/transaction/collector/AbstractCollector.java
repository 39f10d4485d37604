package jeus.transaction.collector;

import jeus.util.logging.JeusLogger;

public abstract class AbstractCollector {
	static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction");

	/**
	* Unread response number.
	*/
	int totalNum = 1;

	/**
	* Set this <code>Collector</code> total number.
	*/
	public synchronized void setTotalNum(int i) {
		totalNum = i;
	}

	/**
	* Decrease the total number.
	*/
	final synchronized void reduceTotalNum() {
		// Only the step that reaches exactly zero notifies; reduceTotal below never notifies, so a
		// waiter it brings to zero sleeps until timeout.
		totalNum--;

		// if totalNum == 0, wake up the waiting thread
		if (totalNum == 0)
			notify();
	}

	public final synchronized void reduceTotal(int i) {
		totalNum -= i;
	}
}
