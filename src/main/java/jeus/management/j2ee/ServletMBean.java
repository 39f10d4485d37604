/*
 * Management interface for a single servlet, giving its info, average execution time and
 * statistics, with suspend, resume and stat-clearing operations that each return a boolean.
 */
package jeus.management.j2ee;

import jeus.management.j2ee.servlet.ServletInfo;

public interface ServletMBean extends J2EEManagedObjectMBean, StatisticsProvider {
	public static final String J2EE_TYPE = "Servlet";
	public static final String[] parentKeyMap = { "J2EEServer",
			"J2EEApplication", "JeusManager", "WebEngine", "ContextGroup" };

	public ServletInfo getServletInfo();

	public long getAverageExecutionTime();

	/* Operation of contextManage */
	public boolean resumeServlet();

	public boolean suspendServlet();

	public boolean clearStatServlet();
}
