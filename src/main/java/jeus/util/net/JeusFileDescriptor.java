package jeus.util.net;

/**
 * The number of an operating system file descriptor held by a pipe socket (-1 when closed).
 */
public class JeusFileDescriptor {
	/**
	 * Negative once closed; PipeInputStream then refuses to read.
	 */
	private int fd;

	public JeusFileDescriptor(int fd) {
		this.fd = fd;
	}

	public int getFileDescriptor() {
		return fd;
	}

	public void setFileDescriptor(int fd) {
		this.fd = fd;
	}

	public String toString() {
		return "fd=" + fd;
	}
}
