/*
 * Chooses the MessageBundles implementation once, during class initialisation, and returns that
 * single shared object from every getInstance call. The first implementation the loader's iterator
 * yields is used. When it yields none, a DefaultMessageBundles takes its place and the absence is
 * logged at INFO. The chosen class name is logged at FINE.
 */
package jeus.internal.message;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import jeus.internal.util.ServiceLoader;

public class MessageBundlesFactory {
	private static final Logger logger;
	private static final ServiceLoader<MessageBundles> loader;
	private static MessageBundles instance;

	static {
        logger = Logger.getLogger(MessageBundlesFactory.class.getName());
        loader = ServiceLoader.load(MessageBundles.class);
        Iterator<MessageBundles> iterator = loader.iterator();

        if (!iterator.hasNext()) {
            if (logger.isLoggable(Level.INFO)) logger.log(Level.INFO, "Could not find the service implementation for " + MessageBundles.class.getName());
            
            instance = new DefaultMessageBundles();
        } else {
            instance = iterator.next();
        }

        if (logger.isLoggable(Level.FINE)) logger.log(Level.FINE, "The service implementation for " + MessageBundles.class.getName() + " is " + instance.getClass().getName());
    }
	
	public static MessageBundles getInstance() {
		return instance;
	}
}
