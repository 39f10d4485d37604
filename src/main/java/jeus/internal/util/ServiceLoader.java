package jeus.internal.util;

import java.util.Iterator;

/**
 * Finds the implementations of a service listed under META-INF/services/&lt;service name&gt;, through
 * java.util.ServiceLoader.
 */
public class ServiceLoader<T> {
	private final java.util.ServiceLoader<T> loader;

	private ServiceLoader(java.util.ServiceLoader<T> loader) {
		this.loader = loader;
	}

	public static <T> ServiceLoader<T> load(Class<T> service) {
		return new ServiceLoader<T>(java.util.ServiceLoader.load(service));
	}

	public Iterator<T> iterator() {
		// Lazy: providers are found and instantiated as the iterator advances, and a bad entry
		// fails there with ServiceConfigurationError.
		return loader.iterator();
	}
}
