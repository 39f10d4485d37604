/*
 * Serializable holder for a cluster data source's binding settings: its id, export name, member
 * data source ids, optional target list, backup delegate, and the failback, load balancing,
 * pre-connection and selector class options. Callers fill it through setters, then call validate
 * to check the id and member list before the list formatting methods read that list.
 */
package jeus.jdbc.datasource;

import java.io.Serializable;
import java.util.List;

import jeus.util.JeusException;
import jeus.util.message.JeusMessage_JDBC;

public class ClusterDSBindInfo implements Serializable {
	private static final long serialVersionUID = 60L;
    
    private String dataSourceId;
    private String jndiExportName;

    /**
     * Stays null until set; isSetClusterDsTarget treats null and an empty list the same way.
     */
    private List<String> clusterDsTargetList = null; //targets
    private boolean isPreConn;
    private boolean useFailback;
    private List dataSourceList;
    /**
     * Starts as an empty string rather than null, so getBackupDelegate never returns null unless
     * null is set explicitly.
     */
    private String backupDeletage = "";
    private boolean useLoadBalancing;
    private String dataSourceSelectorFQCN;

    public ClusterDSBindInfo() {
    }

    /**
     * Only the id and the presence of the member list are checked, so an empty member list passes.
     */
    public void validate() throws JeusException {
        if (dataSourceId == null || dataSourceId.equals(""))
            throw new JeusException(JeusMessage_JDBC._44);

        if (dataSourceList == null)
            throw new JeusException(JeusMessage_JDBC._330);

    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dsId) {
        this.dataSourceId = dsId;
    }

    public void setJndiExportName(String name) {
        this.jndiExportName = name;
    }

    public String getJndiExportName() {
        return jndiExportName;
    }
    
    public boolean isSetClusterDsTarget() {
        return clusterDsTargetList != null && !clusterDsTargetList.isEmpty();
    }
    
    public List<String> getClusterDsTargetList() {
        return clusterDsTargetList;
    }

	public void setClusterDsTargetList(List<String> clusterDsTargetList) {
		this.clusterDsTargetList = clusterDsTargetList;
	}

	public List getDataSourceList() {
        return dataSourceList;
    }

    public void setDataSourceList(List list) {
        this.dataSourceList = list;
    }

    /**
     * The value is stored as isPreConn and read back through isPreConn().
     */
    public void setPreMakeBackupConnection(boolean preConn) {
        this.isPreConn = preConn;
    }

    public boolean isPreConn() {
        return isPreConn;
    }

    public String toString() {
        // Gives the id followed by the joined member list in parentheses, for example ds1 with
        // members a and b gives ds1(a,b).
        StringBuffer s = dsListToString();
        return dataSourceId + "(" + s.toString() + ")";
    }

    public String getDSList() {
        StringBuffer s = dsListToString();
        return s.toString();
    }

    /**
     * Joins the member ids with commas and no trailing separator. Each element is cast to String,
     * so the list must hold only Strings and must already be set.
     */
    private StringBuffer dsListToString() {
        StringBuffer s = new StringBuffer();

        for (int i = 0; i < dataSourceList.size(); i++) 
        {
            s.append((String)dataSourceList.get(i));
            if (i != dataSourceList.size() - 1) 
                s.append(",");
        }
        return s;
    }

    public String[] getDSListAsStringArray() {
    	int size = dataSourceList.size();
    	// toArray copies into a new String array sized to the list, so callers get an array of the
    	// same length and order.
    	return (String[])(String[])dataSourceList.toArray(new String[size]);
    }

	public String getBackupDelegate() {
		return backupDeletage;
	}

	public void setBackupDelegate(String delegate) {
		this.backupDeletage = delegate;
	}
        /**
	 * @return the useFailback
	 */
	public boolean isUseFailback() {
		return useFailback;
	}
	/**
	 * @param useFailback the useFailback to set
	 */
	public void setUseFailback(boolean useFailback) {
		this.useFailback = useFailback;
	}
	
	/**
	 * @return the useLoadBalancing
	 */
    public boolean isUseLoadBalancing() {
        return useLoadBalancing;
    }
    
	/**
	 * @param useLoadBalancing the useLoadBalancing to set
	 */
    public void setUseLoadBalancing(boolean useLoadBalancing) {
        this.useLoadBalancing = useLoadBalancing;
    }
    
    /**
     * @param dataSourceSelectorFQCN the dataSourceSelectorFQCN to set
     */
    public void setDataSourceSelectorFQCN(String dataSourceSelectorFQCN) {
        this.dataSourceSelectorFQCN = dataSourceSelectorFQCN;
    }
    
    /**
     * @return the dataSourceSelectorFQCN
     */
    public String getDataSourceSelectorFQCN() {
        return dataSourceSelectorFQCN;
    }
}
