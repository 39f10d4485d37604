/*
 * Root of the system file, bound to the jeusSystem element: nodes, applications, databases,
 * cluster data sources, mail entries and URL entries, each kept as a list. Every getter creates
 * its empty list on first call and returns the live list, so a missing section reads as empty
 * rather than null and additions change the bound tree.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "jeusSystem")
public class JeusSystemType implements Serializable {
	protected List<JeusNodeType> node;
	protected List<ApplicationType> application;
	protected List<DatabaseType> database;
	protected List<ClusterDsType> clusterDs;
	protected List<MailEntryType> mailEntry;
	protected List<UrlEntryType> urlEntry;

	public List<JeusNodeType> getNode() {
		if (node == null)
			node = new ArrayList<JeusNodeType>();
		return node;
	}

	public List<ApplicationType> getApplication() {
		if (application == null)
			application = new ArrayList<ApplicationType>();
		return application;
	}

	public List<DatabaseType> getDatabase() {
		if (database == null)
			database = new ArrayList<DatabaseType>();
		return database;
	}

	public List<ClusterDsType> getClusterDs() {
		if (clusterDs == null)
			clusterDs = new ArrayList<ClusterDsType>();
		return clusterDs;
	}

	public List<MailEntryType> getMailEntry() {
		if (mailEntry == null)
			mailEntry = new ArrayList<MailEntryType>();
		return mailEntry;
	}

	public List<UrlEntryType> getUrlEntry() {
		if (urlEntry == null)
			urlEntry = new ArrayList<UrlEntryType>();
		return urlEntry;
	}
}
