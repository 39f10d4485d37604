/*
 * Lets java.net URLs with the classftp scheme open by returning a new ClassFTPConnection for each
 * URL.
 */
package jeus.util.cnet.classftp;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * URL stream handler of classftp://host:port/path URLs.
 */
public class Handler extends URLStreamHandler {
	protected URLConnection openConnection(URL u) throws IOException {
		return new ClassFTPConnection(u);
	}
}
