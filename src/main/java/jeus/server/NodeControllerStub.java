/*
 * Implements the client side of a binary request/response protocol with a node controller, used to
 * boot, stop and exit servers, copy files in both directions and read or write config files.
 * connectTo splits "host[:port]", opens a socket through SocketProxy, wraps it in buffered data
 * streams and does a handshake: it sends a magic number and a length-prefixed serialized subject,
 * then expects a zero status byte. Each operation writes an int op code and its arguments,
 * flushes, reads an int authentication status and then its typed reply. Most failures close the
 * socket before throwing, so checkConnection will reconnect on the next call. Every public
 * operation is synchronized because they all share one socket and stream pair, and ftp and rftp
 * read the local flag that connectTo sets.
 */
package jeus.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

import jeus.security.spi.LoginService;
import jeus.server.util.ServerUtil;
import jeus.util.JarExtractor;
import jeus.util.JeusPort;
import jeus.util.JeusRuntimeException;
import jeus.util.StringUtil;
import jeus.util.VirtualDNS;
import jeus.util.cnet.SocketProxy;
import jeus.util.file.FileUtils;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Manager;
import jeus.util.message.JeusMessage_Manager1;
import jeus.util.properties.JeusManagerProperties;
import jeus.util.properties.JeusNetPropertyValues;

public class NodeControllerStub
{
	/**
	 * Platform separator; its first char is used by innerftpLocal to find the destination's parent
	 * directory.
	 */
	private static final String fs = System.getProperty("file.separator");
	private static final char   fsc = fs.charAt(0);
	
	private final static int connectionto = 15000;
	/**
	 * A long, because the product can exceed int; connectTo(String) clamps it to Integer.MAX_VALUE
	 * before passing it as the read timeout.
	 */
	private final static long READ_TIMEOUT = JeusManagerProperties.DOWN_TIMEOUT_PER_CONTAINER * 2L;
	/**
	 * Read timeout of 60 seconds, used while waiting for a transfer reply; afterwards the socket
	 * timeout is set to 0, meaning no timeout.
	 */
	private final static int ftpTO = 60 * 1000;
	/**
	 * 33 KiB stream buffers, which leaves 1 KiB beyond one full ftpChunkSize file chunk.
	 */
	private final static int bufferSize = 32 * 1024 + 1024;
	private final static int magicNum = 973630;
	private final static int ftpChunkSize = 32 * 1024;

	private Socket socket;	
	private DataInputStream input;
	private DataOutputStream output;
	/**
	 * Allocated lazily on the first remote transfer and reused by both ftp and rftp.
	 */
	private byte[] fileBuffer = null;	
	/**
	 * ftpFile and destination are kept in fields so rftpRemote's failure path can close and delete
	 * a partially written file.
	 */
	private File ftpFile;
	private FileOutputStream destination;
	
	public static final int OP_REGISTER_RA = 0x1f;
	public static final int OP_START_RA = 0x21;
	public static final int OP_STOP_RA = 0x22;
	static final int OP_DEPLOY_EAR = 0x23;
	/**
	 * When non-null, writeHeaderConnect sends these bytes instead of the current login subject.
	 */
	private byte[] serializedSubject;
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.nodecontroller");
	/**
	 * Recomputed on every connect; true makes ftp and rftp copy on the local disk instead of
	 * streaming over the socket.
	 */
	private boolean local = false;

	public NodeControllerStub()
	{
	}
	
	public NodeControllerStub(byte[] serializedSubject)
	{
		this.serializedSubject = serializedSubject;
	}
	
	/**
	 * Resolves a virtual node name, strips a trailing ":port" and compares the result
	 * case-insensitively with the local host name; for example "nodeA:7000" is compared as
	 * "nodeA".
	 */
	private void setConnectionMode(String targetNodeName)
	{
		// if nc hostname is same as server hostname.
		String localNodeName = JeusNetPropertyValues.LOCAL_HOSTNAME;		
		
		//in case of virtual node and there is no mapping information between virtual and real node.
		targetNodeName = VirtualDNS.getRealNodeName(targetNodeName);
		
		// remove port information
		if (targetNodeName.lastIndexOf(':') != -1)
			targetNodeName = targetNodeName.substring(0, targetNodeName.lastIndexOf(':'));
		
		local = localNodeName.equalsIgnoreCase(targetNodeName);
	}
	
	public synchronized void checkConnection(String node) throws JeusServerException
	{
		// Reconnects only when there is no socket or it has been closed, which the failure paths
		// do through close().
		if (socket == null || socket.isClosed())
			connectTo(node);
	}
	
	/**
	 * Uses READ_TIMEOUT as the socket read timeout, capped at Integer.MAX_VALUE so the int cast
	 * cannot wrap to a negative value.
	 */
	public synchronized void connectTo(String lnode) throws JeusServerException
	{
		// connectTo with read timeout
		connectTo(lnode, (READ_TIMEOUT > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int)READ_TIMEOUT);		
	}
	
	/**
	 * A timeout of -1 leaves the socket's read timeout as SocketProxy created it.
	 */
	public synchronized void connectTo(String lnode, int connectionTimeout, int timeout) throws JeusServerException
	{
		try
		{

			// It is possible node controller is running port 0 (meaning any port), 
			//	so nc information will be belonged to servername:portno or servername only.
			int idx = lnode.lastIndexOf(":");
			String node;
			int port;
			if (idx != -1)
			{
				node = lnode.substring(0, idx);
				port = Integer.parseInt(lnode.substring(idx + 1));
			}
			else
			{
				node = lnode;

				idx = node.lastIndexOf(":");
				if( idx == -1 )
				{
					node = lnode;
					port = JeusPort.NodeController;
				}
				else
				{
					node = lnode.substring(0, idx);
					port = Integer.parseInt(lnode.substring(idx + 1));					
				}
			}
			setConnectionMode(node);			
			socket = SocketProxy.getConnection(node, port, NODE_CONTROLLER_ID, connectionTimeout, false);
			if( timeout != -1 )
			{
				socket.setSoTimeout(timeout);
			}
			input	= new DataInputStream(new BufferedInputStream(socket.getInputStream(), bufferSize)) ;
			output	= new DataOutputStream(new BufferedOutputStream(socket.getOutputStream(), bufferSize)) ;

			// The handshake must be written before reading, because readHeaderConnect blocks for
			// the controller's one-byte answer.
			writeHeaderConnect();
			readHeaderConnect();
		}
		catch( Throwable ex )
		{
			// Any failure, including a rejected login, closes the socket, so checkConnection will
			// open a new one next time.
			close();
			throw new JeusServerException(JeusMessage_Manager._280, ex);
		}
	}
	
	public synchronized void connectTo(String lnode, int timeout) throws JeusServerException
	{				
		// timeout is read timeout
		connectTo(lnode, connectionto, timeout);
	}
	
	/**
	 * Swallows every error; input and output keep pointing at the closed streams.
	 */
	public synchronized void close() 
	{
		try
		{
			if (socket != null) closeSocket();
		}
		catch( Throwable ex )
		{
		}
	}
	
	/**
	 * Each shutdown step has its own try so a failing step does not stop the socket from being
	 * closed.
	 */
	private void closeSocket()
	{
		try
		{
			socket.shutdownInput();
		}
		catch (IOException e)
		{
		}
		try
		{
			socket.shutdownOutput();
		}
		catch (IOException e)
		{
		}
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
		}
	}
	
	 
	/**
	 * Op code 1. A count of -1 raises BootFailureException, which is rethrown without closing the
	 * connection; otherwise that many UTF strings follow.
	 */
	public synchronized Vector boot() throws JeusServerException, BootFailureException 
	{
		try
		{
			output.writeInt(1);
			output.flush();
			checkAuthentication();
			int num = input.readInt();
			if (num == -1)
			{
				// nodecontroller trying to boot server
				throw new BootFailureException();
			}			
			Vector result = new Vector(num);
			for (int i = 0; i < num; i++)
			{
				result.add(input.readUTF());				
			}
			return result;
		}
		catch( BootFailureException ex1 )
		{
			throw ex1;
		}
		catch( Throwable ex2 )
		{
			close();
			throw new JeusServerException(JeusMessage_Manager._281, ex2);
		}
	}	
	
	/**
	 * Reads one byte; 0 means the login was accepted, and any other value, including -1 at end of
	 * stream, throws.
	 */
	private void readHeaderConnect() throws IOException
	{
		int isLoginSuccessful = input.read();
		if (isLoginSuccessful != 0)
		{
			throw new JeusRuntimeException(JeusMessage_Manager.MGR_16);
		}
	}

	/**
	 * Reads the int status that follows every request; only -1 is treated as a failure.
	 */
	private void checkAuthentication() throws IOException {
		// to check for authentication fail
		int isAuthenticationSucceeded = input.readInt();
		if (isAuthenticationSucceeded == -1) {
			throw new JeusRuntimeException(JeusMessage_Manager._368);
		}
	}
	
	/**
	 * Op code 3; the reply is one boolean.
	 */
	public synchronized boolean down() throws JeusServerException
	{
		try
		{
			output.writeInt(3);
			output.flush();
			checkAuthentication();
			return input.readBoolean();
		}
		catch( Throwable ex )
		{
			close();
			throw new JeusServerException(JeusMessage_Manager.MGR_27, ex);
		}
	}

	/** 
	 ** ftp operation with local copy. 
	 **	@param	src	the source filename
	 **	@param	dest	the destination filename
	 **	@param	unjar	if the destination is a folder\n true-unjar, otherwise false 
	 **	@exception JeusServerException  
	 **	@return true if copy is successful, otherwise false
	**/

	public synchronized boolean ftp(String src, String dest, boolean unjar) throws JeusServerException
	{
		return innerftp(src, dest, unjar, null);
	}
	
	/**
	 * Chooses a disk copy or a socket transfer from the local flag set by the last connectTo.
	 */
	private boolean innerftp(String src, String dest, boolean unjar, String clientJar) throws JeusServerException {
		if (local) {
			return innerftpLocal(src, dest, unjar, clientJar);
		}
		return innerftpRemote(src, dest, unjar, clientJar);
	}

	/**
	 * The destination is first mapped to a node-dependent path; if it equals the source nothing is
	 * copied and true is returned. With unjar, the copied jar is extracted into its own directory,
	 * so "/a/b/app.jar" extracts into "/a/b". Copy or extract errors are logged and give false,
	 * but a missing source throws.
	 */
	private boolean innerftpLocal(String src, String dest, boolean unjar, String clientJar) throws JeusServerException {
		dest = ServerUtil.getNodeDependentPath(dest);		
		if(src.equals(dest))
			return true;

		File srcFile = new File(src);
		if (!srcFile.exists())
		{ 
			throw new JeusServerException(JeusMessage_Manager._289, src);
		}
		
		try
		{
			FileUtils.copy(src, dest);							
			
			if (clientJar == null)
				clientJar = "";
			
			if (unjar)
			{
				int index = dest.lastIndexOf(fsc);
				if (index != -1)
					new JarExtractor().unJarEJB(dest, dest.substring(0, index), clientJar);						
			}
			return true;			 
		}		
		catch (Throwable t)
		{
			logger.log(JeusMessage_Manager1._502_LEVEL, JeusMessage_Manager1._501, t);
			return false;
		}		
	}
	
	/**
	 * Wire format: op 5, destination UTF, unjar boolean, client jar UTF only when unjar is true
	 * ("" for null), int byte count, then the raw bytes.
	 */
	private boolean innerftpRemote(String src, String dest, boolean unjar, String clientJar) throws JeusServerException {
		if (fileBuffer == null)
		{
			fileBuffer = new byte[ftpChunkSize];
		}

		try {
			File file = new File(src);
			if (!file.exists()) {
				throw new JeusServerException(JeusMessage_Manager._284, src);
			}

			FileInputStream source = new FileInputStream(file);
			try {
				output.writeInt(5);
				output.writeUTF(dest);
				output.writeBoolean(unjar);
				if (unjar) {
					if (clientJar != null) {
						output.writeUTF(clientJar);
					} else {
						output.writeUTF("");
					}
				}
				// The length is cast to int, and the loop sends chunks until that count is used
				// up; 70000 bytes go out as 32768, 32768 and 4464.
				int filesize = (int) file.length();
				output.writeInt(filesize);

				if (filesize != 0) {
					int num_read;
					do {
						try {
							num_read = source.read(fileBuffer);
							// The file ran out before the announced count was sent, which would
							// leave the stream out of step with the peer.
							if (num_read == -1) {
								throw new JeusServerException(JeusMessage_Manager._285, src);
							}
							output.write(fileBuffer, 0, num_read);
						} catch (Throwable t) {
							throw new JeusServerException(JeusMessage_Manager._286, src, t);
						}

						filesize -= num_read;
					} while (filesize > 0);
				}

				output.flush();
			} finally {
				source.close();
			}
			// The status int is read only after the whole body has been sent and flushed.
			checkAuthentication();
			// Replaces the read timeout from connectTo with 60 seconds for the result, then with 0
			// (no timeout) afterwards.
			socket.setSoTimeout(ftpTO);

			boolean retValue = input.readBoolean();
			// must reset timeout
			socket.setSoTimeout(0);
			return retValue;
		} catch (Throwable ex) {
			close();
			throw new JeusServerException(JeusMessage_Manager._287, new String[] { src, dest }, ex);
		}
	}	
		
	/**
	 * Like ftp, this depends on the local flag from the last connectTo.
	 */
	public synchronized void rftp(String src, String dest) throws JeusServerException
	{
		if (local)
		{
			rftpLocal(src, dest);
		}
		else
		{
			rftpRemote(src, dest);
		}
	}
	
	/**
	 * The source is mapped to a node-dependent path; an IllegalArgumentException from the copy is
	 * rethrown, but other copy errors are only logged and the call returns normally.
	 */
	private synchronized void rftpLocal(String src, String dest) throws JeusServerException
	{
		src = ServerUtil.getNodeDependentPath(src);
		
		if(dest.equals(src))
			return;
			
		File srcFile = new File(src);
		if (!srcFile.exists())
		{
			throw new JeusServerException(JeusMessage_Manager._289, src);
		}
	
		try
		{
			FileUtils.copy(src, dest);
		}
		catch( IllegalArgumentException iae )
		{
			throw new JeusServerException(iae.getMessage());
		}
		catch (Throwable t)
		{
			logger.log(JeusMessage_Manager1._502_LEVEL, JeusMessage_Manager1._502, t);
		}					
	}
	
	/** 
	 ** ftp operation. 
	 *	@param	src	the source filename
	 *	@param	dest	the destination filename
	 *	@exception JeusServerException  
	*/
	public synchronized void rftpRemote(String src, String dest) throws JeusServerException
	{
		try
		{
			output.writeInt(6) ;
			output.writeUTF(src);
			output.flush();
			checkAuthentication();
		}
		catch( Throwable t )
		{
			close();
			throw new JeusServerException(JeusMessage_Manager._288, t     ) ;
		}
			
		try
		{
			if (fileBuffer == null)
			{
				fileBuffer = new byte[ftpChunkSize];
			}	
			
			// The destination is created before the reply is read, so it exists even if the
			// controller reports an error; the failure path then deletes it.
			createFile(dest);

			// recv response for rftp.
			socket.setSoTimeout(ftpTO);
			int size = input.readInt();
			if (size == -1)
			{
				throw new JeusServerException(JeusMessage_Manager._289, src);
			}
			else if (size == -2)
			{
				throw new JeusServerException(JeusMessage_Manager._368);
			}
			else if (size != 0)
			{
				int num_read;
				do
				{
					// read may return fewer bytes than the buffer holds, so the loop subtracts the
					// actual count each time.
					num_read = input.read(fileBuffer);
					size -= num_read;
					destination.write(fileBuffer, 0, num_read);
				}
				while (size > 0);
			}			
			// Nulling destination after a normal close separates a finished transfer from one
			// whose file still needs cleanup.
			destination.flush();
			destination.close();
			destination = null;
			
			// must reset timeout
			socket.setSoTimeout(0);					
		}
		catch( Throwable ex )
		{
			// Closes the socket, then closes and deletes the partial file; cleanup errors are
			// ignored, for example when createFile failed and destination is null.
			close();
			try
			{
				destination.close();
				destination = null;
				ftpFile.delete();
			}
			catch (Throwable e)
			{
			}
			
			throw new JeusServerException(JeusMessage_Manager._290, new String[]{src, dest}, ex );
		}
	}

	/**
	 * Creates any missing parent directories, then opens the file for writing, truncating existing
	 * content.
	 */
	private void createFile(String fileName) throws JeusServerException
	{
		try
		{
			ftpFile = new File(fileName);
			if (ftpFile.getParent() != null) new File(ftpFile.getParent()).mkdirs();
			
			destination = new FileOutputStream(ftpFile);
		}
		catch( Throwable ex )
		{
			throw new JeusServerException(JeusMessage_Manager._291, fileName, ex);			
		}
	}
	
	/**
	 * Sends op 7 to end the session when streams exist, and closes the socket whether or not the
	 * send succeeds.
	 */
	public synchronized void disconnect()
	{
		try
		{
			if(output != null)
			{
				output.writeInt(7);
				output.flush();
			}
		}
		catch (IOException e)
		{
		}
		finally
		{
			close();
		}
	}

	/**
	 * Sends magicNum, then the subject length and bytes. If the current subject cannot be
	 * obtained, -1 goes out in place of the length before the exception is thrown.
	 */
	private void writeHeaderConnect() throws IOException
	{
		output.writeInt(magicNum) ;
		byte[] currentSubject;
		
		if (serializedSubject != null)
		{
			if (logger.isLoggable(JeusMessage_Manager._371_LEVEL))
			{
				logger.log(JeusMessage_Manager._371_LEVEL, JeusMessage_Manager._371);
			}
			currentSubject = serializedSubject;
		}
		else
		{
			try {
				currentSubject = LoginService.getCurrentSubjectSerialized();
			} catch (Throwable e) {
				output.writeInt(-1);
				output.flush();
				throw new JeusRuntimeException("Internal exception", e);
			}
		}

		if (logger.isLoggable(JeusMessage_Manager._370_LEVEL)) {
			logger.log(JeusMessage_Manager._370_LEVEL, JeusMessage_Manager._370, currentSubject);
		}

		output.writeInt(currentSubject.length);
		output.write(currentSubject);

		output.flush();
	}
	
	/**
	 * Op 18 with the container name; only the authentication status is read back.
	 */
	public synchronized void restartContainer(String name) throws JeusServerException
	{
		try
		{
			// send operation code
			output.writeInt(18);
			output.writeUTF(name);
			output.flush();
			checkAuthentication();
		}
		catch( Throwable ex )
		{
			close();
			throw new JeusServerException(JeusMessage_Manager._294, name, ex);
		}
	}
	
	/**
	 * Op code 2; the reply is one boolean.
	 */
	public synchronized boolean startBackup() throws JeusServerException
	{
		try
		{
			// send operation code
			output.writeInt(2);
			output.flush();
			checkAuthentication();
			// read return value
			return input.readBoolean();
		}
		catch( Throwable ex )
		{
			close();
			throw new JeusServerException(JeusMessage_Manager._282, ex);			
		}
	}

	/**
	 * Op 19. Any IOException, such as the connection dropping, is reported as true without closing
	 * the socket; other errors close it and throw.
	 */
	public synchronized boolean exit() throws JeusServerException
	{
		try
		{
			output.writeInt(19);
			output.flush();
			checkAuthentication();
			return input.readBoolean();
		}
		catch (IOException e)
		{
			return true;
		}
		catch (Throwable ex)
		{
			close();
			throw new JeusServerException(JeusMessage_Manager.MGR_25, ex);
		}
	}
		
	/**
	 * Op 30; the reply is one UTF string.
	 */
	public synchronized String getHostName() throws JeusServerException
	{
		try
		{
			//send
			output.writeInt(30);
			output.flush();
			checkAuthentication();
			
			//recv
			return input.readUTF();
		}
		catch (Throwable ex)
		{
			close();
			throw new JeusServerException(JeusMessage_Manager._296, ex);
		}
	}

	/**
	 * Op 31; the reply is a count followed by that many UTF strings.
	 */
	public synchronized Vector bootall(boolean dynamic) throws JeusServerException 
	{
		try
		{
			output.writeInt(31);
			output.flush();
			checkAuthentication();
			int num = input.readInt();
			
			Vector result = new Vector(num);
			for (int i = 0; i < num; i++)
			{
				result.addElement(input.readUTF());
			}
			
			return result;
		}
		catch (Throwable t)
		{
			close();
			throw new JeusServerException(JeusMessage_Manager._281, t);
		}
	}

	/**
	 * Op 45 sends path, encoding and last-modified time. A positive result brings a new timestamp,
	 * encoding and content; 0 marks the file unchanged; -1 throws FileNotFoundException without
	 * closing the socket; any other value closes it and throws.
	 */
	public synchronized ConfigFile getConfigDescriptor(ConfigFile configFile) throws JeusServerException, FileNotFoundException
	{
		try {
			output.writeInt(45);
			output.writeUTF(configFile.getPath());
			output.writeUTF(configFile.getEncoding());
			output.writeLong(configFile.lastModified());
			output.flush();
			checkAuthentication();

			int result = input.readInt();
			if (result > 0) {
				configFile.setModified(true);
				configFile.setLastModified(input.readLong());
				String encoding = input.readUTF();
				configFile.setEncoding(encoding);

				configFile.setContent(StringUtil.readString(input, encoding));
			} else if (result == 0) {
				configFile.setModified(false);
			} else if (result == -1) {
				throw new FileNotFoundException();
			} else {
				throw new RuntimeException();
			}

			return configFile;
		} catch (FileNotFoundException t) {
			throw t;
		} catch (Throwable t) {
			close();
			throw new JeusServerException("Fail to get config descriptor", t);
		}
	}

	/**
	 * Op 46 sends path, encoding and content; the reply is the new last-modified time stored on
	 * the same object.
	 */
	public synchronized ConfigFile setConfigDescriptor(ConfigFile configFile) throws JeusServerException {
		try {
			output.writeInt(46);
			output.writeUTF(configFile.getPath());
			String encoding = configFile.getEncoding();
			output.writeUTF(encoding);
			StringUtil.writeString(output, configFile.getContent(), encoding);
			output.flush();
			checkAuthentication();

			configFile.setLastModified(input.readLong());

			return configFile;
		} catch (Throwable t) {
			close();
			throw new JeusServerException("Fail to set config descriptor", t);
		}
	}

	/**
	 * Op 32; the reply is a count followed by that many UTF strings.
	 */
	public synchronized Vector downall() throws JeusServerException 
	{
		try
		{
			output.writeInt(32);
			output.flush();
			checkAuthentication();
			int num = input.readInt();
			
			Vector result = new Vector(num);
			for (int i = 0; i < num; i++)
			{
				result.addElement(input.readUTF());
			}
			
			return result;
		}
		catch (Throwable ex)
		{
			close();
			throw new JeusServerException(JeusMessage_Manager.MGR_27, ex);
		}
	}
	
	/**
	 * Op 33; a trailing boolean is read and discarded. On IOException the names read so far are
	 * returned and the socket stays open.
	 */
	public synchronized Vector exitall() throws JeusServerException
	{		
		Vector result = new Vector();
		
		try
		{
			output.writeInt(33);
			output.flush();
			checkAuthentication();
			int num = input.readInt();
			for (int i = 0; i < num; i++)
			{
				result.addElement(input.readUTF());
			}
			input.readBoolean();
			return result;			
		}
		catch (IOException e)
		{
			return result;
		}
		catch (Throwable ex)
		{
			close();
			throw new JeusServerException(JeusMessage_Manager.MGR_25, ex);
		}
	}
	
	/**
	 * Op 48. Only IOException is caught, so an authentication failure propagates as
	 * JeusRuntimeException without closing the socket.
	 */
	public synchronized String getVirtualHostName(String host) throws JeusServerException{
		try
		{
			output.writeInt(48);
			output.writeUTF(host);
			output.flush();
			checkAuthentication();
			return input.readUTF();	
		}
		catch (IOException e)
		{
			close();
			throw new JeusServerException(JeusMessage_Manager.MGR_389, e);
		}
	}
	
	
	
	/**
	 * Op 49; error handling is the same as in getVirtualHostName.
	 */
	public synchronized String getFullHostName(String host) throws JeusServerException{
		try
		{
			output.writeInt(49);
			output.writeUTF(host);
			output.flush();
			checkAuthentication();
			return input.readUTF();	
		}
		catch (IOException e)
		{
			close();
			throw new JeusServerException(JeusMessage_Manager.MGR_390, e);
		}
	}
	
	
	/**
	 * Service identifier passed to SocketProxy.getConnection when opening the socket.
	 */
	public static final String NODE_CONTROLLER_ID = "NodeController"; 
	
}
