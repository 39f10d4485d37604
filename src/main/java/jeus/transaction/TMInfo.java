package jeus.transaction;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

import jeus.net.SocketID;
import jeus.transaction.util.NetworkAddressTranslation;
import jeus.util.ByteUtil;
import jeus.util.cnet.NetUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.message.JeusMessage_TM1;
import jeus.util.message.JeusMessage_TM3;

/**
 * This class is used to save JTA Server address for transaction server/client environment  
 * The ipaddr, port is real IP address and port.
 * And, vport is virtual port for server TM
 * The vport is used to identify whether server TM or client TM
 * If it is server TM, vport is not negative.
 * The time is timestamp. 
 * When TMInfo is used to guranteee the global uniqueness, the time is important.
 */
public final class TMInfo implements SocketID, Serializable {
	static final long serialVersionUID = -3385248128742451331L;
	private static final transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

	private byte[] ipaddr; //128bit for IPv6
	private String ipstr;

	private int port; //real port number of vport
	private final int vport; // virtual port : used for switching for TM. ex) JTA Client or JTA Server
	private final int time; // 32bit time stamp
	private byte[] id;
	private int hashCode = -1;
	private String str;
	private String virtualID;

	private static final int TM_CONNECTION = 0;

	private static final int SIZE_TMINFO_EXCEPT_IP_ADDR = 8;
	public static final int SIZE_TMINFO_IPv4 = SIZE_TMINFO_EXCEPT_IP_ADDR + 4;
	public static final int SIZE_TMINFO_IPv6 = SIZE_TMINFO_EXCEPT_IP_ADDR + 16;

	private byte type;

	public static final byte TYPE_IPv4 = 0;
	public static final byte TYPE_IPv6 = 1;

	public static final int MAX_TMINFO_SIZE = SIZE_TMINFO_IPv6;

	public static final int SIZE_START_TIME = 4;

	public TMInfo(byte[] ipaddr, int port, int time, int vport) {
		this.ipaddr = ipaddr;
		this.port = port;
		this.vport = vport;

		if (vport >= 0) {
			virtualID = "TM" + vport;
		}

		this.time = time;
		if (ipaddr.length == 4) {
			type = TYPE_IPv4;
		} else {
			type = TYPE_IPv6;
		}
		ipstr = NetUtil.getIPAddrString(ipaddr);

		//print construction
		if (logger.isLoggable(JeusMessage_TM3._5301_LEVEL)) {
			logger.logp(JeusMessage_TM3._5301_LEVEL, "TMInfo", "<init>", JeusMessage_TM3._5301, this);
		}
	}

	//initialize from byte array
	public TMInfo(byte[] id, int offset) {
		int start = offset;
		// The first byte is the address type; any value other than TYPE_IPv4 is read as a 16-byte
		// IPv6 address.
		type = id[offset++];

		if (type == TYPE_IPv4) {
			ipaddr = new byte[4];
		} else {
			ipaddr = new byte[16];
		}

		System.arraycopy(id, offset, ipaddr, 0, ipaddr.length);
		offset += ipaddr.length;
		ipstr = NetUtil.getIPAddrString(ipaddr);

		String originHost = ipstr;
		// A configured translation replaces the decoded address; offset has already advanced by the
		// encoded address length, so port, vport and time are read from their encoded positions.
		String translation = NetworkAddressTranslation.getTranslation(originHost);
		if (translation != null) {
			try {
				if (logger.isLoggable(JeusMessage_TM1._3795_LEVEL)) {
					logger.logp(JeusMessage_TM1._3795_LEVEL, "TMLinkManager", "getLink", JeusMessage_TM1._3795,
							new String[] { originHost, translation });
				}

				InetAddress address = InetAddress.getByName(translation);
				ipaddr = address.getAddress();
				ipstr = address.getHostAddress();

				if (ipaddr.length == 4) {
					type = TYPE_IPv4;
				} else {
					type = TYPE_IPv6;
				}

				if (logger.isLoggable(JeusMessage_TM1._3796_LEVEL)) {
					logger.logp(JeusMessage_TM1._3796_LEVEL, "TMLinkManager", "getLink", JeusMessage_TM1._3796,
							new String[] { originHost, ipstr });
				}
			} catch (Throwable t) {
				if (logger.isLoggable(JeusMessage_TM1._3797_LEVEL)) {
					logger.logp(JeusMessage_TM1._3797_LEVEL, "TMLinkManager", "getLink", JeusMessage_TM1._3797,
							new String[] { originHost, translation }, t);
				}
			}
		}

		port = ByteUtil.convertToUnsignedShort(id, offset);
		offset += 2;

		// The virtual port is one signed byte, so only 0..127 marks a server TM; any negative byte
		// becomes -1, a client TM.
		if (id[offset] >= 0) {
			vport = id[offset];
			virtualID = "TM" + vport;
		} else {
			vport = -1;
		}
		offset++;

		// The 4-byte time ends the record, so the bytes after it are not checked; the array must
		// hold at least the full record from offset.
		time = ByteUtil.convertToInt(id, offset);
		this.id = Arrays.copyOfRange(id, start, offset + 4);

		//print construction
		if (logger.isLoggable(JeusMessage_TM3._5302_LEVEL)) {
			logger.logp(JeusMessage_TM3._5302_LEVEL, "TMInfo", "<init>", JeusMessage_TM3._5302, this);
		}
	}

	/**
	 * initialize from location string.
	 */
	public TMInfo(String location) throws UnknownHostException {
		int index = location.indexOf('_');
		type = (byte) Integer.parseInt(location.substring(0, index));

		int prevIndex = index + 1;
		index = location.indexOf('_', prevIndex);
		port = Integer.parseInt(location.substring(prevIndex, index));

		prevIndex = index + 1;
		index = location.lastIndexOf('_');
		String ipstrNomalized = location.substring(prevIndex, index);

		ipstr = ipstrNomalized.replace('_', '.').replace('#', ':');
		vport = Integer.parseInt(location.substring(index + 1));

		if (vport >= 0) {
			virtualID = "TM" + vport;
		}
		// Time is not part of the location string, so an instance built this way has time 0 and
		// does not equal the one it came from.
		time = 0;

		// Type is taken from the string, not from the resolved address length.
		InetAddress addr = InetAddress.getByName(ipstr);
		ipaddr = addr.getAddress();
	}

	public byte[] getIPAddress() {
		if (logger.isLoggable(JeusMessage_TM3._5304_LEVEL)) {
			logger.logp(JeusMessage_TM3._5304_LEVEL, "TMInfo", "getIPAddress", JeusMessage_TM3._5304, Utility.getDump(ipaddr));
		}
		return ipaddr;
	}

	public String getIPString() {
		if (logger.isLoggable(JeusMessage_TM3._5305_LEVEL)) {
			logger.logp(JeusMessage_TM3._5305_LEVEL, "TMInfo", "getIPString", JeusMessage_TM3._5305, ipstr);
		}
		return ipstr;
	}

	public int getPort() {
		if (logger.isLoggable(JeusMessage_TM3._5307_LEVEL)) {
			logger.logp(JeusMessage_TM3._5307_LEVEL, "TMInfo", "getPort", JeusMessage_TM3._5307, new Integer(port));
		}
		return port;
	}

	public int getTime() {
		if (logger.isLoggable(JeusMessage_TM3._5308_LEVEL)) {
			logger.logp(JeusMessage_TM3._5308_LEVEL, "TMInfo", "getTime", JeusMessage_TM3._5308, new Integer(time));
		}
		return time;
	}

	public String toString() {
		if (str == null) {
			// Cached on first use; setPort later does not refresh it.
			str = "(" + type + ":" + ipstr + ":" + port + ":" + vport + ":0x" +
					Integer.toHexString(time).toUpperCase() + ")";
		}
		return str;
	}

	/**
	 * Gets String to trace or log.
	 */
	public String getGTID(long ltid) {
		return "(" + type + ":" + ipstr + ":" + port + ":" + vport + ":0x" + Integer.toHexString(time).toUpperCase() + ":0x" +
				Long.toHexString(ltid).toUpperCase() + ")";
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof TMInfo) {
			TMInfo target = (TMInfo) obj;
			// Equality needs address, port, time and vport to match, while isSameLocation ignores
			// time.
			return Arrays.equals(target.ipaddr, ipaddr) && target.port == port && target.time == time && vport == target.vport;
		}
		return false;
	}

	public boolean isGeneratedAtThisTM(GTID gtid) {
		return isSameLocation(gtid.getPort(), gtid.getIPAddress(), gtid.getVPort());
	}

	public boolean isSameLocation(TMInfo info) {
		return isSameLocation(info.getPort(), info.getIPAddress(), info.getVirtualPort());
	}

	public boolean isSameLocation(int port, byte[] ipaddr, int vport) {
		return this.port == port && Arrays.equals(this.ipaddr, ipaddr) && this.vport == vport;
	}

	public int hashCode() {
		if (hashCode == -1) {
			// Cached once; -1 is the "not yet computed" marker, so a real sum of -1 is recomputed
			// each call. setPort after caching leaves the hash stale.
			hashCode = ByteUtil.getHashCode(ipaddr) + port + time + vport;
		}
		return hashCode;
	}

	public byte[] toBytes() {
		// The array built here, or the one kept by the byte constructor, is reused; that
		// constructor keeps a copy of only this record's bytes.
		if (id == null) {
			byte[] result;
			if (type == TYPE_IPv4) {
				result = new byte[SIZE_TMINFO_IPv4];
			} else {
				result = new byte[SIZE_TMINFO_IPv6];
			}
			toBytes(result, 0);
			id = result;
		}
		return id;
	}

	/**
	 * Layout: type (1), address (4 or 16), unsigned port (2), vport (1), time (4); for IPv4 that
	 * is 12 bytes. Returns the offset just past the record.
	 */
	public int toBytes(byte[] result, int offset) {
		result[offset++] = type;

		System.arraycopy(ipaddr, 0, result, offset, ipaddr.length);
		offset += ipaddr.length;

		ByteUtil.putUnsingedShort(result, offset, port);
		offset += 2;

		// Only the low byte of vport is written, so the byte constructor can rebuild only vports
		// 0..127 or -1.
		result[offset++] = (byte) vport;

		ByteUtil.putInt(result, offset, time);
		offset += 4;
		return offset;
	}

	public boolean isServer() {
		return vport >= 0;
	}

	public int getVirtualPort() {
		return vport;
	}

	public String getHost() {
		return ipstr;
	}

	public int getBasePort() {
		return port;
	}

	/**
	 * returns whether the client needs to connect to the server or not.
	 */
	public boolean needConnect(SocketID socketID) {
		// Only TMInfo is accepted; any other SocketID throws ClassCastException.
		TMInfo o = (TMInfo) socketID;

		// Both sides run the same ordering, so exactly one of two distinct TMs answers true and
		// opens the connection; equal values give false on both sides.
		int result = ipstr.compareTo(o.ipstr);
		if (result > 0) {
			return true;
		}
		if (result < 0) {
			return false;
		}

		if (port != o.port) {
			return port > o.port;
		}

		if (vport != o.vport) {
			return vport > o.vport;
		}
		return time > o.time;
	}

	public String getVirtualID() {
		return virtualID;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getConnectionType() {
		return TM_CONNECTION;
	}

	/**
	 * This method is needed methods for synchronous mode, but TM does not need them.
	 */

	public void setConnectionType(int type) {
	}

	public void setNotConnectable() {
	}

	public boolean isNotConnectable() {
		return false;
	}

	/**
	 * Gets string which represents this object as simple information.
	 */
	public String getLocationString() {
		// Dots become underscores and colons become '#', which the String constructor reverses.
		String ipaddr = ipstr.replace('.', '_');
		ipaddr = ipaddr.replace(':', '#');
		return type + "_" + port + "_" + ipaddr + "_" + vport;
	}

	public byte getType() {
		return type;
	}

	public int getByteLength() {
		if (type == TYPE_IPv4) {
			return SIZE_TMINFO_IPv4;
		}
		return SIZE_TMINFO_IPv6;
	}
}
