/*
 * Holds the container-monitoring check periods, in milliseconds, for the thread pool, sessions,
 * servlet reload and webt pool. Each setter parses its text, raises values from 1 to 999 up to
 * 1000, and falls back to a per-field value when parsing fails. The first three setters then copy
 * the result into the attached MonitoringType, if one is set. isEnable reports whether any period
 * is positive.
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;

import jeus.xml.binding.jeusDD.MonitoringType;

/**
 * 
 * DDC에서 정의된 <container-monitoring> 를 설정하고 <monitoring>의 정보(MonitoringType)를 관리한다.
 * 
 */
public class ContainerMonitorDescriptor implements Serializable
{
	/**
	 * 모니터링 시간 주기의 기본값
	 */
	public static final long DEFAULT_PERIOD = 300*1000L;
	
	/**
	 * Default 300000 ms (300 s). Three periods start here, so isEnable is true until all of them
	 * are set to zero or below.
	 */
	private long threadPoolCheckPeriod = DEFAULT_PERIOD;

	private long sessionCheckPeriod = DEFAULT_PERIOD;

	private long servletReloadCheckPeriod = DEFAULT_PERIOD;

	
	/**
	 * Starts at zero, unlike the others, and is never copied into monType.
	 */
	private long webtPoolCheckPeriod = 0L;	


	public MonitoringType getMonType() {
		return monType;
	}


	/**
	 * Set this before calling the period setters. Each setter copies its value into monType only
	 * when it runs, so values set earlier are not pushed to a newly attached monType.
	 */
	public void setMonType(MonitoringType monType) {
		this.monType = monType;
	}
	
	/**
	 * DDC에서 설정되는 MonitoringType.<br>
	 * 설정된 주기 값이 이 객체에도 반영된다.
	 */
	private MonitoringType monType;

	/** 주기 중 하나라도 0보다 크면 모니터링이 활성화된 것으로 본다. */	
	public boolean isEnable()
	{
		return (threadPoolCheckPeriod > 0 || sessionCheckPeriod > 0 || servletReloadCheckPeriod > 0 || webtPoolCheckPeriod > 0);
	}
	
	
	
	/** 
	 * 쓰레드풀을 체크하는 시간 주기를 설정한다. <br>
	 * 0보다 크고 1000보다 작은 값은 1000으로, 잘못된 값은 기본값으로 설정된다.
	 * 
	 */
	public void setThreadPoolCheckPeriod(String period)
	{
		if(period != null)
		{
			try
			{
				threadPoolCheckPeriod = Long.parseLong(period);
				// Example: "500" becomes 1000. "0" and negative values stay as parsed, and
				// isEnable treats them as off.
				if(threadPoolCheckPeriod > 0 && threadPoolCheckPeriod < 1000L)
				{
					threadPoolCheckPeriod = 1000L;
				}				
			}
			catch (Exception e)
			{
				// Text that cannot be parsed, such as "abc", falls back to DEFAULT_PERIOD, 300000.
				threadPoolCheckPeriod = DEFAULT_PERIOD;
			}
			if(monType != null) {
				monType.setCheckThreadPool(threadPoolCheckPeriod);
			}			
		}
	}

	/*
	 * session monitoring period
	 */	
	public void setSessionCheckPeriod(String period)
	{
		if(period != null)
		{
			try
			{
				sessionCheckPeriod = Long.parseLong(period);
				if(sessionCheckPeriod > 0 && sessionCheckPeriod < 1000L)
				{
					sessionCheckPeriod = 1000L;
				}				
			}
			catch (Exception e)
			{
				sessionCheckPeriod = DEFAULT_PERIOD;
			}
			if(monType != null) {
				monType.setCheckSession(sessionCheckPeriod);
			}			
		}
	}

	/*
	 * auto-reload monitoring period
	 */
	public void setServletReloadCheckPeriod(String period)
	{
		if(period != null)
		{
			try
			{
				servletReloadCheckPeriod = Long.parseLong(period);
				if(servletReloadCheckPeriod > 0 && servletReloadCheckPeriod < 1000L)
				{
					servletReloadCheckPeriod = 1000L;
				}				
			}
			catch (Exception e)
			{
				// Unlike the thread pool and session setters, a bad value here falls back to -1,
				// which counts as disabled.
				servletReloadCheckPeriod = -1;
			}
			if(monType != null) {
				monType.setCheckClassReload(servletReloadCheckPeriod);
			}			
		}
	}


	public void setWebtPoolCheckPeriod(String period)
	{
		if(period != null)
		{
			try
			{
				webtPoolCheckPeriod = Long.parseLong(period);
				if(webtPoolCheckPeriod > 0 && webtPoolCheckPeriod < 1000L)
				{
					webtPoolCheckPeriod = 1000L;
				}				
			}
			catch (Exception e)
			{
				// A bad value falls back to 0, which counts as disabled, and monType is not
				// updated.
				webtPoolCheckPeriod = 0L;
			}
		}
	}	

	public long getThreadPoolCheckPeriod()
	{
		return threadPoolCheckPeriod;
	}

	public long getSessionCheckPeriod()
	{
		return sessionCheckPeriod;
	}
 
	public long getServletReloadCheckPeriod()
	{
		return servletReloadCheckPeriod;
	}

	public long getWebtPoolCheckPeriod()
	{
		return webtPoolCheckPeriod;
	}	
	
	/**
	 * The webt pool period is left out of this printout.
	 */
	public void printDescriptor(PrintWriter out)
	{
		out.println("<<< ContainerMonitor Information >>>");
		out.println("    - thread pool check period (tmi)         : " + threadPoolCheckPeriod);
		out.println("    - session check period (smi)             : " + sessionCheckPeriod);
		out.println("    - servlet reload check period (rmi)      : " + servletReloadCheckPeriod);
	}
	
}
