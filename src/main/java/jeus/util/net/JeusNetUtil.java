/*
 * Chooses how to open a client connection: a pipe socket when the target names this host and pipes
 * are available, otherwise an ordinary TCP socket. A static initializer decides once per class
 * load whether pipes are supported, based on the OS, whether the JeusNet library loads and the
 * jeus.pipe.enable property. It also builds the directories where pipe endpoints live. getSocket
 * uses jeusPipePath, getWebtobSocket uses webtobPipePath, and getWebtobSocket adds a Windows IPC
 * socket branch for when pipes are off.
 */
package jeus.util.net;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.DecimalFormat;

import jeus.util.JeusBootstrapProperties;
import jeus.util.JeusSocket;
import jeus.util.properties.JeusNetPropertyValues;

public class JeusNetUtil {

	// Check the running os in the construction stage.
	// check the JeusNet native library available
	// check pipes supported
	public static boolean pipeSupported;
	/**
	 * Directory prefix ending with the separator, to which getSocket appends a port; stays null
	 * when pipes are off or neither jeus.pipe.path nor JEUS_HOME yields a directory.
	 */
	public static String jeusPipePath;
	public static File jeusPipePathDir;
	/**
	 * Set only when JEUS_WSDIR or WEBTOBDIR is non-empty; while it is null, getWebtobSocket falls
	 * back to TCP even for local targets.
	 */
	private static String webtobPipePath = null;
    private static boolean isWindows = false;

	
    /**
     * A quoted literal prefix plus three zero-padded digits, so handler number 5 becomes hthd005
     * and 12 becomes hthd012.
     */
    private static DecimalFormat webtobPathFormat = new DecimalFormat("'hthd'000");

	static {

        boolean libraryLoaded = true;
        try {
            // A load failure only disables pipes; it is reported on standard output instead of
            // failing class initialization.
            System.loadLibrary("JeusNet");
        }catch(UnsatisfiedLinkError ex) {
            System.out.println("Do not support pipe socket (No JeusNet library)");
            libraryLoaded = false;
        }

		jeusPipePath = null;
		webtobPipePath = null;
        
        // On Windows pipes are always off here, whatever the library state, and isWindows is
        // recorded for the IPC branch in getWebtobSocket.
        if (System.getProperty("os.name").startsWith("Windows")) {
            pipeSupported = false;
			isWindows = true;
        } else  {
			pipeSupported = libraryLoaded;
		}
        
        // turn off pipe explicitly
        String disable = System.getProperty("jeus.pipe.enable");
        // Only an explicit "false", in any letter case, disables pipes; any other value keeps the
        // earlier decision.
        if (disable != null && disable.equalsIgnoreCase("false")) pipeSupported = false;

        if (pipeSupported) {
			String path = System.getProperty("jeus.pipe.path");
			if (path != null) {
				// The trailing separator is stripped so it is not doubled, e.g. /opt/x/ yields
				// /opt/x/path/.
				if (path.endsWith(File.separator)) path = path.substring(0, path.length() - 1);
				try {
					jeusPipePath = path + File.separator + "path" + File.separator;
					jeusPipePathDir = new File(jeusPipePath);
					if (!jeusPipePathDir.exists()) jeusPipePathDir.mkdirs();
				} catch (Exception e) {
					// Clearing path makes the JEUS_HOME default below apply when building the
					// configured directory throws.
					path = null;
				}
			} 
			if (path == null) {
			   // No System Property
			   String jeusHome = JeusBootstrapProperties.JEUS_HOME;
			   try {
				   if (jeusHome != null) {
					  jeusPipePath = jeusHome + File.separator + "path" + File.separator;
					  jeusPipePathDir = new File(jeusPipePath);
					  if (!jeusPipePathDir.exists()) jeusPipePathDir.mkdirs();
				   }
			   } catch (Exception e) {}
			}

			String webtobHome = null;
            try {
                if (pipeSupported) {
                    // JEUS_WSDIR takes precedence; WEBTOBDIR is read only when it is absent.
                    webtobHome = PipeSocketImpl.getenv("JEUS_WSDIR");
                    if (webtobHome == null) webtobHome = PipeSocketImpl.getenv("WEBTOBDIR");
                }
				if (webtobHome != null && webtobHome.length() > 0) {
					// Both branches produce the home, then path, then a separator, with exactly
					// one separator before path.
					if (webtobHome.endsWith(File.separator)) {
						webtobPipePath = webtobHome + "path" + File.separator;
					} else {
						webtobPipePath = webtobHome + File.separator + "path" + File.separator;
					}
					File webtobPipePathDir = new File(webtobPipePath);
					if (!webtobPipePathDir.exists()) webtobPipePathDir.mkdirs();
				}
			} catch(Exception e) {}
		}

	}

	public static Socket getSocket(String addr,int port) throws UnknownHostException, IOException {
		return getSocket(addr, port, -1);
	}

	/**
	 * 	1. check nopipe property
	 * 	2. check pipeSupported
	 * 	3. check localhost address
	 */

	public static Socket getSocket(String addr,int port, int timeout) throws UnknownHostException, IOException {
		return getSocket(addr, port, timeout, false);
	}

	/**
	 * A pipe is tried only when pipes are supported, nopipe is false and the address names this
	 * host; remote addresses always get TCP.
	 */
	public static Socket getSocket(String addr,int port, int timeout, boolean nopipe) throws UnknownHostException, IOException {
		if (pipeSupported && !nopipe) {
			String addr1;
			String addr2;
			String addr3;
		
		try {
				InetAddress localAddr = JeusNetPropertyValues.getLocalInetAddress();
				addr1 = localAddr.getHostAddress();
				addr2 = localAddr.getHostName();
				// The short host name is the part before the first dot, so for a host named a.b.c
				// the address a also counts as local.
				int pos = addr2.indexOf(".");
				if(pos > 0)
					addr3 = addr2.substring(0,pos);
				else
					addr3 = addr2;
			} catch (Exception e) {
				// A failed local address lookup does not abort the call; the comparison below
				// still checks the loopback constant and "localhost".
				addr1="";
				addr2="";
				addr3="";
			}
		
			if (!addr.equals(JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS) && !addr.equals("localhost") &&
				!addr.equals(addr1) && !addr.equals(addr2) && !addr.equals(addr3)) {
				// A non-positive timeout, such as the -1 passed by the shorter overloads, means
				// the plain blocking Socket constructor.
				if(timeout > 0) {
                    return JeusSocket.getConnection(addr, port, timeout);
				} else {
                    return new Socket(addr,port);
				}
			}
						
			// The pipe endpoint is named by the port, e.g. port 9736 gives jeusPipePath followed
			// by 9736.
			String path = jeusPipePath+Integer.toString(port);
			return new PipeSocket(path, port);
		} else {
			if(timeout > 0) {
				return JeusSocket.getConnection(addr, port, timeout);
			} else {
				return new Socket(addr, port);
			}
		}
	}


 	public static Socket getWebtobSocket(String customWebtobPipePath,
                                         String addr,
                                         int port,
										 int hthno,
										 boolean disablePipe) throws UnknownHostException, IOException {
		return getWebtobSocket(customWebtobPipePath, addr, port, hthno, disablePipe, -1);
	}

	public static Socket getWebtobSocket(String customWebtobPipePath,
										 String addr,
										 int port,
										 int hthno,
										 boolean disablePipe,
										 int ipcbase) throws UnknownHostException, IOException {
		String addr1, addr2;
		
		try {
			InetAddress localAddr = JeusNetPropertyValues.getLocalInetAddress();
			addr1 = localAddr.getHostAddress();
			addr2 = localAddr.getHostName();
		} catch (Exception e) {
			addr1="";
			addr2="";
		}

		// Unlike getSocket, this method does not treat the short host name as local.
		if (pipeSupported && !disablePipe) {
			if (addr.equals(JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS) || addr.equals("localhost") ||
				addr.equals(addr1) || addr.equals(addr2)) {
				if (webtobPipePath == null) {
					return new Socket(addr, port);	
				}
				String webtobpathdir = webtobPipePath; 
				// The custom directory replaces the global one, but it is consulted only when
				// webtobPipePath is set.
				if (customWebtobPipePath != null) webtobpathdir  = customWebtobPipePath;
				// hthno picks the endpoint file, e.g. 3 appends hthd003 to the directory.
				String path = webtobPathFormat.format(hthno);
				return new WebtobPipeSocket(webtobpathdir+path, port, hthno);
			} else {
				return new Socket(addr,port);
			}
		} else {
			if (!pipeSupported) {
				// With pipes off, a Windows host with a positive ipcbase and a local target
				// connects to loopback at ipcbase+4+hthno, e.g. ipcbase 7000 and hthno 2 give port
				// 7006.
				if (isWindows && !disablePipe && ipcbase > 0) {
					if (addr.equals(JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS) || addr.equals("localhost") ||
						addr.equals(addr1) || addr.equals(addr2)) {
						return new WinIPCSocket(JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS, ipcbase+4+hthno);
					} else {
						return new Socket(addr, port);
					}
				} else {
					return new Socket(addr,port);
				}
			} else {
				// Reached when pipes are supported but disablePipe is set.
				return new Socket(addr,port);
			}

		}

	}

}
