package tmax.webt.io;

import java.io.Serializable;

/**
 * A stand-in for the WebT client library's connection pool description (an outside library that no
 * registry serves). The management interfaces only return it and no member of it is called, so it
 * is a plain serializable type.
 */
public class WebtConnectionPoolInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
