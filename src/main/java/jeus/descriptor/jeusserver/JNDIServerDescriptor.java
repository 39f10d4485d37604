/*
 * Holds the naming-server settings: backlog and pool for the server socket, buffer and pool for
 * the local socket, and flags for CosNaming export and non-blocking I/O. Each field starts with a
 * default, and the setters store values without checking them. validate() then checks the ranges
 * in a fixed order and throws a JeusException for the first bad value, so it has to run after all
 * setters. JeusMainDescriptor calls it from its own validate().
 */
package jeus.descriptor.jeusserver;

import java.io.Serializable;
import java.util.Vector;

import jeus.util.JeusException;

public class JNDIServerDescriptor implements Serializable {
	/* representation of naming servers */
	public Vector primarys = new Vector();
	
	/* cos naming export flag */
	private boolean exportCosNaming = false;
	
	/* server socket configuration */
	private int serverBackLogSize = 50;
	/**
	 * Defaults to 60000; validate() requires this to stay above zero.
	 */
	private long serverPoolPeriod = 60000;
	private int serverPoolMin = 5;
	private int serverPoolMax = 10;
	
	/* local socket configuration */
	private int localBufferSize = 20 * 1024;
	private long localPoolPeriod = 60000;
	private int localPoolMin = 3;
	private int localPoolMax = 10;
	private int localPoolStep = 1;
	
	/* non-blocking io */
	private boolean isNonBlocking = true;
	
	public void validate() throws JeusException {
		// Server pool checks run in the order period, min, max; the first failure throws with the
		// offending value in the message.
		if( serverPoolPeriod <= 0)
			throw new JeusException("invalid Naming Server Service Pool Period : "+serverPoolPeriod);
		if( serverPoolMin < 0)
			throw new JeusException("invalid Naming Server Service Pool Min : "+serverPoolMin);
		// Max must be positive and at least min: for example min 5 with max 3 fails, and min 0
		// with max 0 fails because max is not above zero.
		if( !(0<serverPoolMax && serverPoolMin <= serverPoolMax))
			throw new JeusException("invalid Naming Server Service Pool Max : "+serverPoolMax);
		
		if( localPoolPeriod <= 0)
			throw new JeusException("invalid Naming Server Manage Pool Period : "+localPoolPeriod);
		if( localPoolMin < 0)
			throw new JeusException("invalid Naming Server Manage Pool Min : "+localPoolMin);
		if( !(0 < localPoolMax && localPoolMin <= localPoolMax))
			throw new JeusException("invalid Naming Server Manage Pool Max : "+localPoolMax);
		// Step may be anywhere from 0 to max inclusive: with the default max of 10, a step of 0 or
		// 10 passes and 11 fails.
		if( !(0<=localPoolStep && localPoolStep <= localPoolMax))
			throw new JeusException("invalid Naming Server Manage Pool Step : "+localPoolStep);

		// The backlog is checked last and must be positive, so the default 50 passes while 0 is
		// rejected.
		if( serverBackLogSize <= 0)
			throw new JeusException("invalid Naming Server BackLog Size : "+serverBackLogSize);
	}
	
	public void setExportCosNaming( boolean cos)
	{
		this.exportCosNaming = cos;
	}
	
	public boolean getExportCosNaming()
	{
		return exportCosNaming;
	}
	
	public void setServerBackLogSize(int backlog)
	{
		serverBackLogSize = backlog;
	}
	
	public int getServerBackLogSize()
	{
		return serverBackLogSize;
	}
	
	/**
	 * Sets min, max and period in one call without any range check; validate() is what rejects bad
	 * combinations.
	 */
	public void setServerPool(int min, int max, int step, long period)
	{
		serverPoolMin = min;
		serverPoolMax = max;
		serverPoolPeriod = period;
	}
	
	public long getServerPoolPeriod()
	{
		return serverPoolPeriod;
	}

	public int getServerPoolMin()
	{
		return serverPoolMin;
	}
	
	public int getServerPoolMax()
	{
		return serverPoolMax;
	}
	
	/**
	 * Stores all four local pool values unchecked; a step larger than max is only caught by
	 * validate().
	 */
	public void setLocalPool(int min, int max, int step, long period)
	{
		localPoolMin = min;
		localPoolMax = max;
		localPoolStep = step;
		localPoolPeriod = period;
	}

	public long getLocalPoolPeriod()
	{
		return localPoolPeriod;
	}
	
	public int getLocalPoolMin()
	{
		return localPoolMin;
	}
	
	public int getLocalPoolMax()
	{
		return localPoolMax;
	}
	
	public int getLocalPoolStep()
	{
		return localPoolStep;
	}
	
	public void setNonBlocking( boolean flag)
	{
		isNonBlocking = flag;
	}
	
	public boolean isNonBlocking()
	{
		return isNonBlocking;
	}
}
