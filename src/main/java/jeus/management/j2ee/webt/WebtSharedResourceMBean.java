/*
 * Management interface for a shared connection resource. It exposes the resource's export name,
 * main and backup addresses, credentials, timeouts, event flag, handler name and XA support, a
 * rate and an idle time that can be changed, and pool statistics. It also offers failback and
 * shrink operations and address and port listings.
 */
package jeus.management.j2ee.webt;

import java.util.List;

import javax.management.j2ee.statistics.Statistic;
import javax.management.j2ee.statistics.Stats;

import jeus.management.j2ee.servlet.WebtConnectionGroupMoMBean;

import tmax.webt.io.WebtConnectionPoolInfo;

public interface WebtSharedResourceMBean extends WebtConnectionGroupMoMBean {
	public void setStatistic(Statistic stat);
	
	public String getexportName();

    public String getMainAddress();

    public String getBackupAddress();

    public String getUserName();

    public String getUserPassword();

    public String getDomainName();

    public String getDomainPassword();

    public int getTpTimeout();

    public int getTxTimeout();

    public int getTxBlockTimeout();

    public int getConnectTimeout();

    public int getEventFlag();

    public String getHandlerName();

    public boolean isSupportXA();

    public int getRate();

    public void setRate(int rate);

    public long getIdleTime();

    public void setIdleTime(long sec);

    public List webtConAddressPortInfo();

    public WebtConnectionPoolInfo getWebtConnectionPooInfo();

    public void webtFailback();

    public void webtShrink();

    public Stats getPoolStats();
    
    /**
     * These overloads take a server name, so the pool-info, failback, shrink and address calls can
     * be aimed at one named server.
     */
    public WebtConnectionPoolInfo getWebtConnectionPooInfo(String serverName);

    public void webtFailback(String serverName);

    public void webtShrink(String serverName);

    public List webtConAddressPortInfo(String serverName);
}
