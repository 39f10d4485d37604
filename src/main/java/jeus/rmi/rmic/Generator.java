/*
 * Contract for a generator that parses command-line arguments and generates output for one class
 * definition into a file.
 */
package jeus.rmi.rmic;

import java.io.File;

import org.glassfish.rmic.tools.java.ClassDefinition;

public interface Generator {

	public boolean parseArgs(String argv[], Main main);

	public void generate(BatchEnvironment env, ClassDefinition clazz, File file);
}
