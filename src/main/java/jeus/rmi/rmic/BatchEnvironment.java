package jeus.rmi.rmic;

import java.io.File;
import java.io.OutputStream;

import org.glassfish.rmic.tools.java.ClassPath;

/**
 * The environment a generator writes its output in: class path, destination directory and the
 * list of generated files, as org.glassfish.rmic.BatchEnvironment keeps them.
 */
public class BatchEnvironment extends org.glassfish.rmic.BatchEnvironment {

	/**
	 * The arguments pass unchanged to the glassfish environment.
	 */
	public BatchEnvironment(OutputStream out, ClassPath path, File destDir) {
		super(out, path, destDir);
	}
}
