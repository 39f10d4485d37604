/*
 * Unmarshals the whole configuration with JAXB, picks the node whose name matches, and copies its
 * naming server, JMX manager and scheduler settings into the top-level descriptor. Each engine
 * container is then turned into its own descriptor, which takes those node-level settings from the
 * top-level one, so they must be read before the containers. Data sources, clustered data sources,
 * mail sessions and URL entries come from the system level, not from the node.
 */
package jeus.descriptor.jeusserver;

import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;

import jeus.descriptor.bind.DBDSBindInfoJB;
import jeus.jdbc.datasource.ClusterDSBindInfo;
import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.transaction.TransactionManagerDescriptor;
import jeus.util.JeusException;
import jeus.util.message.JeusMessage_Manager;
import jeus.xml.binding.jeusDD.ClusterDsType;
import jeus.xml.binding.jeusDD.DatabaseType;
import jeus.xml.binding.jeusDD.EngineCommandType;
import jeus.xml.binding.jeusDD.EngineContainerType;
import jeus.xml.binding.jeusDD.JeusNodeType;
import jeus.xml.binding.jeusDD.JeusSystemType;
import jeus.xml.binding.jeusDD.JmxManagerType;
import jeus.xml.binding.jeusDD.JobType;
import jeus.xml.binding.jeusDD.MailEntryType;
import jeus.xml.binding.jeusDD.NamingServerType;
import jeus.xml.binding.jeusDD.PoolingType;
import jeus.xml.binding.jeusDD.PropertyType;
import jeus.xml.binding.jeusDD.SchedulerType;
import jeus.xml.binding.jeusDD.TmConfigType;
import jeus.xml.binding.jeusDD.UrlEntryType;

/**
 * Reads the server's configuration file (JEUSMain.xml) into a JeusMainDescriptor with one
 * EngineContainerDescriptor per engine container of the given node. The node's naming, JMX and
 * scheduler settings are shared by its containers, which run in the same process.
 */
public class JeusMainReader {
	public static final String FILE_NAME = "JEUSMain.xml";

	public static JeusMainDescriptor read(File file, String nodeName) throws JeusException {
		JeusSystemType system;
		try {
			// Any failure of JAXB setup or parsing, including a missing or malformed file, becomes
			// a JeusException that wraps the cause.
			system = (JeusSystemType) JAXBContext.newInstance(JeusSystemType.class).createUnmarshaller().unmarshal(file);
		} catch (Exception e) {
			throw new JeusException(JeusMessage_Manager._238, e);
		}

		JeusMainDescriptor desc = new JeusMainDescriptor();
		desc.setJeusMainRoot(system);
		JeusNodeType node = null;
		// The loop does not stop at a match, so if two nodes share the name, the last one is used.
		for (JeusNodeType n : system.getNode()) {
			if (nodeName.equals(n.getName()))
				node = n;
		}
		if (node == null)
			throw new JeusException("the node " + nodeName + " is not in " + file);
		desc.setJeusNode(node);
		desc.primarys.add(node.getName());

		NamingServerType naming = node.getNamingServer();
		if (naming != null) {
			JNDIServerDescriptor ns = desc.getJNDIServerDescriptor();
			// Each optional setting is applied only when the file gives it, so absent elements
			// leave the descriptor's own values in place.
			if (naming.isExportCosNaming() != null)
				ns.setExportCosNaming(naming.isExportCosNaming());
			if (naming.getBacklogSize() != null)
				ns.setServerBackLogSize(naming.getBacklogSize());
			PoolingType p = naming.getServicePool();
			if (p != null)
				ns.setServerPool(p.getMin(), p.getMax(), p.getStep(), p.getPeriod());
			p = naming.getLocalPool();
			if (p != null)
				ns.setLocalPool(p.getMin(), p.getMax(), p.getStep(), p.getPeriod());
			if (naming.isNonBlocking() != null)
				ns.setNonBlocking(naming.isNonBlocking());
		}

		JmxManagerType jmx = node.getJmxManager();
		if (jmx != null) {
			JMXManagerDescriptor jmxDesc = new JMXManagerDescriptor();
			jmxDesc.setJmxManagerType(jmx);
			desc.setJMXManagerDescriptor(jmxDesc);
		}

		SchedulerType scheduler = node.getScheduler();
		if (scheduler != null) {
			// A scheduler element turns the scheduler on even when it lists no jobs; with no
			// element the flag is not touched.
			desc.setSchedulerEnabled(true);
			desc.setSchedulerThreadPool(scheduler.getThreadPool());
			JobDescriptor jobs = desc.getJobDescriptor();
			// Each job adds one value to each of seven lists on the JobDescriptor, so position i
			// of every list belongs to job i; a field the job lacks is still passed, which keeps
			// the positions aligned.
			for (JobType job : scheduler.getJob()) {
				jobs.addName(job.getName());
				jobs.addClassName(job.getClassName());
				jobs.addDesc(job.getDescription());
				jobs.addBeginTime(job.getBeginTime());
				jobs.addEndTime(job.getEndTime());
				jobs.addInterval(job.getInterval());
				jobs.addCount(job.getCount());
			}
		}

		// Runs after the node settings above, because readContainer copies them from desc.
		for (EngineContainerType ect : node.getEngineContainer())
			desc.engineContainers.put(ect.getName(), readContainer(desc, node, ect));

		List<DBDSBindInfo> databases = new Vector<DBDSBindInfo>();
		for (DatabaseType db : system.getDatabase())
			databases.add(DBDSBindInfoJB.getDBDSBindInfoDescriptor(db));
		desc.setAllDatabaseInformation(databases);
		List<ClusterDSBindInfo> clusters = new Vector<ClusterDSBindInfo>();
		// Each clustered data source becomes one ClusterDSBindInfo, set field by field from the
		// JAXB element.
		for (ClusterDsType cds : system.getClusterDs()) {
			ClusterDSBindInfo cluster = new ClusterDSBindInfo();
			cluster.setDataSourceId(cds.getDataSourceId());
			cluster.setJndiExportName(cds.getExportName());
			cluster.setDataSourceList(cds.getDataSource());
			cluster.setPreMakeBackupConnection(cds.isPreMakeBackupConnection());
			cluster.setUseFailback(cds.isUseFailback());
			cluster.setUseLoadBalancing(cds.isUseLoadBalancing());
			cluster.setDataSourceSelectorFQCN(cds.getDataSourceSelector());
			clusters.add(cluster);
		}
		desc.setAllClusterDataSources(clusters);

		for (MailEntryType mail : system.getMailEntry()) {
			MailSessionDescriptor session = new MailSessionDescriptor();
			session.setExportName(mail.getExportName());
			for (PropertyType p : mail.getProperty())
				session.properties.put(p.getKey(), p.getValue());
			desc.mailSession.add(session);
		}
		for (UrlEntryType url : system.getUrlEntry()) {
			URLDescriptor urlDesc = new URLDescriptor();
			urlDesc.setExportName(url.getExportName());
			urlDesc.setURL(url.getUrl());
			desc.urls.add(urlDesc);
		}
		return desc;
	}

	/**
	 * Engines are named node_type_name, e.g. node1_ejb_engine1.
	 */
	private static EngineContainerDescriptor readContainer(JeusMainDescriptor desc, JeusNodeType node,
			EngineContainerType ect) {
		EngineContainerDescriptor ecd = new EngineContainerDescriptor();
		ecd.setName(ect.getName());
		ecd.setNodeType(node);
		ecd.setEngineContainerRoot(ect);
		for (EngineCommandType engine : ect.getEngineCommand()) {
			ecd.engineNames.add(node.getName() + "_" + engine.getType().value() + "_" + engine.getName());
			// One empty string per engine keeps engineOptions the same length as engineNames, so
			// index i describes engine i in both.
			ecd.engineOptions.add("");
		}
		// Each container is given the node-level descriptors held by desc, so every container of
		// the node gets the same ones.
		ecd.setJNDIServerDescriptor(desc.getJNDIServerDescriptor());
		ecd.setJMXManagerDescriptor(desc.getJMXManagerDescriptor());
		ecd.setSchedulerEnabled(desc.isSchedulerEnabled());
		ecd.setSchedulerThreadPool(desc.getSchedulerThreadPool());
		ecd.setJobDescriptor(desc.getJobDescriptor());

		TmConfigType tm = ect.getTmConfig();
		if (tm != null) {
			// Transaction settings are per container; the TransactionManagerDescriptor comes from
			// the container descriptor and is filled in place.
			TransactionManagerDescriptor tmDesc = ecd.getTransactionManagerDescriptor();
			PoolingType p = tm.getPooling();
			if (p != null) {
				tmDesc.setTMMin(p.getMin());
				tmDesc.setTMMax(p.getMax());
				tmDesc.setTMResizingPeriod(p.getPeriod());
			}
			// As with the naming settings, each timeout and flag is set only when the element
			// gives it.
			if (tm.getActiveTimeout() != null)
				tmDesc.setTMActiveTO(tm.getActiveTimeout());
			if (tm.getPrepareTimeout() != null)
				tmDesc.setTMPrepareTO(tm.getPrepareTimeout());
			if (tm.getPreparedTimeout() != null)
				tmDesc.setTMPreparedTO(tm.getPreparedTimeout());
			if (tm.getCommitTimeout() != null)
				tmDesc.setTMCommitTO(tm.getCommitTimeout());
			if (tm.getRecoveryTimeout() != null)
				tmDesc.setTMRecoveryTO(tm.getRecoveryTimeout());
			if (tm.getUncompletedTimeout() != null)
				tmDesc.setTMUncompletedTO(tm.getUncompletedTimeout());
			if (tm.getCapacity() != null)
				tmDesc.setTMCapacity(tm.getCapacity());
			if (tm.isNonBlocking() != null)
				tmDesc.setNonBlocking(tm.isNonBlocking());
			if (tm.isAutomaticRecovery() != null)
				tmDesc.setAutomaticRecovery(tm.isAutomaticRecovery());
			if (tm.getTxLogDir() != null)
				tmDesc.setTxLogDir(tm.getTxLogDir());
		}
		return ecd;
	}
}
