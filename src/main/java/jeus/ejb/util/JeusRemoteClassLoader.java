/*
 * Supplies a class path, and a code-base path for a given URL address.
 */
package jeus.ejb.util;

/**
 * Class Loader的接口．
 * 
 *
 */
public interface JeusRemoteClassLoader {
	public String getCodeBasePath(String urlAddr);
	public String getClassPath();
}
