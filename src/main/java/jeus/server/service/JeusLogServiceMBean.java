/*
 * Management interface for inspecting and reconfiguring loggers, addressed by name strings, and
 * their handlers, addressed by name within a logger. It extends J2EEManagedObjectMBean directly,
 * so it has no startService or stopService, and declares its own parentKeyMap. Handlers are
 * managed through add and update pairs for five handler kinds, each taking a bound configuration
 * type, plus removal by name and string getters for levels, patterns and class names.
 */
package jeus.server.service;

import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBException;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.util.logging.FileHandlerView;
import jeus.xml.binding.jeusDD.ConsoleHandlerType;
import jeus.xml.binding.jeusDD.FileHandlerType;
import jeus.xml.binding.jeusDD.SmtpHandlerType;
import jeus.xml.binding.jeusDD.SocketHandlerType;
import jeus.xml.binding.jeusDD.SystemLoggingType;
import jeus.xml.binding.jeusDD.UserHandlerType;

public interface JeusLogServiceMBean extends J2EEManagedObjectMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "JeusLogService";

	String[] parentKeyMap = {"JeusManager", "J2EEServer"};

	/**
	 * Levels travel as strings in both the getters and the setters of this interface.
	 */
	public String getLogLevel(String loggername);

	public void setHandlerLevel(String loggername, String handler, String value);

	public boolean getUseParentHandlers(String loggername);

	public void setUseParentHandlers(String loggername, boolean value);

	public void setLogLevel(String loggername, String value);
	
	/**
	 * Declares ClassNotFoundException alongside Exception, so callers can catch it separately.
	 */
	public void setLogHandler(String loggername, String value, boolean isAccessLog) throws ClassNotFoundException, Exception;

	public String[] getHandlerList(String loggername);

	public String[] getFinalHandlerList(String loggername);

	public FileHandlerView[] getFinalFileHandlerList(String loggername);

	/**
	 * Only the file-handler add and update methods take a resource path and a user handler bean
	 * name besides the handler configuration.
	 */
	public void addFileHanlder(String loggername, FileHandlerType fileHandlerType, String resourcePath ,String userHandlerBeanName) throws Exception;
	
	public void addConsoleHandler(String loggername, ConsoleHandlerType consoleHandlerType) throws Exception;
	
	public void addUserHandler(String loggername, UserHandlerType userHandlerType) throws Exception;
	
	public void addSmtpHandler(String loggername, SmtpHandlerType smtpHandlerType) throws Exception;
	
	public void addSocketHandler(String loggername, SocketHandlerType socketHandlerType) throws Exception;

	public void updateFileHanlder(String loggername, FileHandlerType fileHandlerType, String resourcePath ,String userHandlerBeanName) throws Exception;
	
	public void updateConsoleHandler(String loggername, ConsoleHandlerType consoleHandlerType) throws Exception;
	
	public void updateUserHandler(String loggername, UserHandlerType userHandlerType) throws Exception;
	
	public void updateSmtpHandler(String loggername, SmtpHandlerType smtpHandlerType) throws Exception;
	
	public void updateSocketHandler(String loggername, SocketHandlerType socketHandlerType) throws Exception;
	
	/**
	 * Returns a boolean outcome, unlike the add and update methods, which are void and can report
	 * problems only by throwing.
	 */
	public boolean removeHandler(String loggername, String handlerName);

	public String[] getLoggerList();
	
	/**
	 * The broadest declaration here: it may throw any Throwable, errors included.
	 */
	public void configureLogger(String internalHandleMethod, SystemLoggingType type) throws Throwable; 
	
	public String getHandlerLevel(String loggername, String handler); 
	
	public boolean isUseParentHandler(String loggername);
	
	public String getParentLogger(String loggername);
	
	public String getFileHandlerPattern(String loggername, String handler);
	
	public String getHandlerClassName(String loggername, String handler);
	
	public String getFormatterClassName(String loggername, String handler);	
	
	public void setAccessLoggerEnable(String loggername, boolean enable);
	
	/**
	 * Declares JAXBException and UnsupportedEncodingException, which callers must handle.
	 */
	public SystemLoggingType getSystemLogging(String logger) throws JAXBException, UnsupportedEncodingException;	

	public boolean isConfigurable(String loggername);
}
