/*
 * Pipe socket that also keeps an hth number. toString shows it as hth-<n> before the port and
 * descriptor, and leaves it out when the number is negative.
 */
package jeus.util.net;

import java.io.IOException;

public class WebtobPipeSocket extends PipeSocket
{
	private int hthno;

	public WebtobPipeSocket(String path, int port, int hthno) throws IOException
	{
		super(path, port);
		this.hthno = hthno;
	}

	public String toString()
	{
		if(hthno >= 0)
			return "unix(hth-" + hthno + ":" + getPort() + ":" + getImpl().getFileDescriptor() + ")";
		else
			return "unix(" + getPort() + ":" + getImpl().getFileDescriptor() + ")";
	}
}
