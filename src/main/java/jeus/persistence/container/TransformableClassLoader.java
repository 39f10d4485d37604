package jeus.persistence.container;

import javax.persistence.spi.ClassTransformer;

/**
 * A class loader that a persistence provider can hand class transformers to, and that gives a
 * throw-away loader for the provider's own class scans.
 */
public interface TransformableClassLoader {
	void addTransformer(ClassTransformer transformer);

	/**
	 * Meant for the provider's scans, kept apart from this loader.
	 */
	ClassLoader getNewTempClassLoader();
}
