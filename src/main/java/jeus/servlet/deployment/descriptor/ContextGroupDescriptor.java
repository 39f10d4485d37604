/*
 * Holds one context group's configuration in memory: its name, request and response encodings, a
 * preloaded default error page, JSP options, connection descriptors, custom response headers,
 * named virtual hosts plus a default virtual host, and logging, properties and session settings.
 * Setters normalize their input as it arrives: the group name is trimmed and must not be blank,
 * and a null or empty charset is stored as null. Context lookups search the named virtual hosts
 * first and then fall back to the default virtual host. Getters hand back the same tables the
 * object holds, so changes through them change this descriptor. printDescriptor writes a readable
 * summary of most of these settings.
 */
package jeus.servlet.deployment.descriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_WebContainer0;
import jeus.util.message.JeusMessage_WebContainer1;
import jeus.xml.binding.jeusDD.LoggingType;
import jeus.xml.binding.jeusDD.PropertiesType;
import jeus.xml.binding.jeusDD.SessionConfigType;

/**
 * This class is the in-memory representation of the configuration of a
 * particular context group.
 */
public class ContextGroupDescriptor implements Serializable {
    /**
     * Shared by all instances; it reports a default error page that is rejected or cannot be read.
     */
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.servlet.engine");

    // GROUP NAME
    private String groupName;
    // ENCODING INFO about request, response and etc.
    private String forcedRequestUrlEncoding;
    private String forcedRequestEncoding;
    private String forcedResponseEncoding;
    private String defaultRequestUrlEncoding;
    private String defaultRequestEncoding;
    private String defaultResponseEncoding;
    private String defaultErrorPageBuffer;
    private boolean strictPostDataEncoding = false;
    // indicating whether make "Throwable.getStackTrace()" messages available or not when
    // a server error occurred in Servlet or JSP
    private boolean isAttachStacktraceOnError = false;
    // JSP CONFIG information
    private Hashtable jspConfig;
    // listening connection set
    private Hashtable connDescs = new Hashtable();
    // response HTTP header information
    private ResponseHeaderDescriptor respHeaderDesc = new ResponseHeaderDescriptor();
    // indicating whether use default context or not
    private boolean disableDefaultContext = false;
    // VIRTUALHOSTS
    private Hashtable virtualHosts = new Hashtable();
    // DEFAULT VIRTUALHOST-DESCRIPTOR
    private VirtualHostDescriptor defaultVirtualHostDescriptor = new VirtualHostDescriptor();

    /**
     * Marking this descriptor as the default keeps it apart from the named hosts in virtualHosts,
     * which never hold it.
     */
    public ContextGroupDescriptor() {
        // default virtualHost...
        defaultVirtualHostDescriptor.setDefaultVirtualHost(true);
    }

    /**
     * For debugging and convenience
     */
    public String toString() {
        return groupName;
    }

    // GROUP NAME
    public void setGroupName(String name) throws DescriptorException {
        // A null name, or one that is blank after trimming, throws with message _1261. For "  "
        // the field already holds the empty string when the exception is thrown. For " web1 " the
        // stored name is "web1".
        if (name != null) {
            groupName = name.trim();
            if (groupName.length() == 0)
                throw new DescriptorException(JeusMessage_WebContainer0._1261);
        } else {
            throw new DescriptorException(JeusMessage_WebContainer0._1261);
        }
    }

    // ENCODING INFO
    public void setForcedRequestUrlEncoding(String charset) {
        // A null or empty charset is stored as null, so the getter reports "not configured" rather
        // than an empty name. The other five encoding setters follow the same rule.
        if (charset != null && !charset.equals(""))
            forcedRequestUrlEncoding = charset;
        else
            forcedRequestUrlEncoding = null;
    }

    public void setForcedRequestEncoding(String charset) {
        if (charset != null && !charset.equals(""))
            forcedRequestEncoding = charset;
        else
            forcedRequestEncoding = null;
    }

    public void setForcedResponseEncoding(String charset) {
        if (charset != null && !charset.equals(""))
            forcedResponseEncoding = charset;
        else
            forcedResponseEncoding = null;
    }

    public void setDefaultRequestUrlEncoding(String charset) {
        if (charset != null && !charset.equals(""))
            defaultRequestUrlEncoding = charset;
        else
            defaultRequestUrlEncoding = null;
    }

    public void setDefaultRequestEncoding(String charset) {
        if (charset != null && !charset.equals(""))
            defaultRequestEncoding = charset;
        else
            defaultRequestEncoding = null;
    }

    public void setDefaultResponseEncoding(String charset) {
        if (charset != null && !charset.equals(""))
            defaultResponseEncoding = charset;
        else
            defaultResponseEncoding = null;
    }

    /**
     * Loads the content of a static default error page from the given file.
     *
     * @param errorPage specified file path for the default error-page
     */
    public void setDefaultErrorPage(String errorPage) {
        File pageFile;

        pageFile = new File(errorPage);
        // Only an existing regular file whose extension passes isStaticPage is read. Otherwise the
        // method logs _2409 and keeps any buffer loaded earlier.
        if (!isStaticPage(errorPage) || !pageFile.isFile()) {
            logger.log(JeusMessage_WebContainer1._2409_LEVEL, JeusMessage_WebContainer1._2409);
            return;
        }

        BufferedReader br = null;
        try {
            StringBuilder builder = new StringBuilder(); // stores the content of file in this.
            String readLine;

            br = new BufferedReader(new FileReader(pageFile));
            // readLine drops line terminators, so lines are joined with nothing between them. For
            // example "<p>a</p>" and "<p>b</p>" on two lines become "<p>a</p><p>b</p>".
            while ((readLine = br.readLine()) != null)
                builder.append(readLine);
            // The buffer is replaced only after the whole file has been read, so an IOException
            // partway through keeps the previous content.
            defaultErrorPageBuffer = builder.toString(); // assigns here
        } catch (IOException e) {
            logger.log(JeusMessage_WebContainer1._2410_LEVEL, JeusMessage_WebContainer1._2410, e);
        } finally {
            // The reader is closed whether or not reading failed. A failure while closing is
            // ignored because the content is already stored.
            if (br != null)
                try {
                    br.close();
                } catch (IOException ignored) {
                }
        }
    }

    private boolean isStaticPage(String page) {
        // Looks only at the text from the last dot and checks it, ignoring case, for "htm".
        // "err.HTML" and "page.xhtml" pass, "a.htm.bak" gives ".bak" and fails, and a name with no
        // dot fails.
        int dot = page.lastIndexOf(".");
        if (dot < 0)
            return false;
        String extension = page.substring(dot);
        // matches both ".htm" and ".html"
        if (extension.length() > 0 && extension.toLowerCase().contains("htm"))
            return true;
        else
            return false;
    }

    /**
     * Add AttachStacktrace property
     */
    public void setAttachStacktraceOnError(Boolean b) {
        // A null argument leaves the current value, so an absent setting keeps the default of
        // false.
        if (b != null)
            isAttachStacktraceOnError = b;
    }

    /**
     * Sets a JSP config options.
     */
    public void setJspConfig(Hashtable jspConf) {
        this.jspConfig = jspConf;
    }

    /**
     * Add A CONTEXTDESCRIPTOR To 'default virtualhost'
     */
    public void addContextDescriptorToDefaultVHostDesc(ContextDescriptor desc) throws DescriptorException {
        // Duplicate handling for contexts belongs to the default virtual host's own
        // addContextDescriptor.
        defaultVirtualHostDescriptor.addContextDescriptor(desc);
    }

    /**
     * ADD A VIRTUALHOSTDESCRIPTOR
     */
    public void addVirtualHostDescriptor(VirtualHostDescriptor desc) throws DescriptorException {
        // A second host with the same name throws, and the message includes that name. The first
        // descriptor stays in place.
        String vhostName = desc.getVirtualHostName();
        Object dup = virtualHosts.get(vhostName);
        if (dup != null)
            throw new DescriptorException(ErrorMsgManager.getLocalizedString(JeusMessage_WebContainer0._1342, vhostName));

        virtualHosts.put(desc.getVirtualHostName(), desc);
    }

    /**
     * SET VIRTUALHOSTDESCRIPTORS
     */
    public void setVirtualHostDescriptors(Hashtable value) {
        // Replaces the whole table, so the duplicate check in addVirtualHostDescriptor does not
        // apply here.
        virtualHosts = value;
    }

    /**
     * Add A ConnectionDescriptor
     */
    public void addConnectionDescriptor(String id, ConnectionDescriptor desc) throws DescriptorException {
        // put runs before the duplicate check. When the id is already present, the new descriptor
        // has already replaced the old one by the time the exception is thrown.
        Object dup = connDescs.put(id, desc);
        if (dup != null)
            throw new DescriptorException(JeusMessage_WebContainer0._1013, id);
    }

    /**
     * Update A ConnectionDescriptor
     */
    public void updateConnectionDescriptor(String id, ConnectionDescriptor desc) throws DescriptorException {
        // Overwrites or inserts with no duplicate check, unlike addConnectionDescriptor.
        connDescs.put(id, desc);
    }
    
    /**
     * Sets the response header to be returned to the client
     */
    public void setResponseHeaderDescriptor(ResponseHeaderDescriptor desc) {
        respHeaderDesc = desc;
    }

    /**
     * getters
     */
    public String getGroupName() {
        return groupName;
    }

    public String getForcedRequestUrlEncoding() {
        return forcedRequestUrlEncoding;
    }

    public String getForcedRequestEncoding() {
        return forcedRequestEncoding;
    }

    public String getForcedResponseEncoding() {
        return forcedResponseEncoding;
    }

    public String getDefaultRequestUrlEncoding() {
        return defaultRequestUrlEncoding;
    }

    public String getDefaultRequestEncoding() {
        return defaultRequestEncoding;
    }

    public String getDefaultResponseEncoding() {
        return defaultResponseEncoding;
    }

    public boolean getStrictPostDataEncoding() {
        return strictPostDataEncoding;
    }

    public boolean isAttachStacktraceOnError() {
        return isAttachStacktraceOnError;
    }

    public Hashtable getJspConfig() {
        return jspConfig;
    }

    public String getDefaultErrorPage() {
        return defaultErrorPageBuffer;
    }

    public VirtualHostDescriptor getDefaultVirtualHostDescriptor() {
        return defaultVirtualHostDescriptor;
    }

    public VirtualHostDescriptor getVirtualHostDescriptor(String vhostName) {
        // Hashtable.get(null) throws NullPointerException, so a null name returns null before the
        // lookup.
        if (vhostName == null)
            return null;

        return (VirtualHostDescriptor) virtualHosts.get(vhostName);
    }

    public Hashtable getVirtualHostDescriptors() {
        return virtualHosts;
    }

    // --------------For all ContextDescriptors---------------//
    public ContextDescriptor getContextDescriptorByName(String ctxName) {
        // Named hosts are searched in the Hashtable's enumeration order, and the first host that
        // holds the context wins. If two hosts hold the same context name, which one is returned
        // is not fixed. The default host is asked only after every named host misses.
        Enumeration vhosts = virtualHosts.elements();
        while (vhosts.hasMoreElements()) {
            VirtualHostDescriptor vhDesc = (VirtualHostDescriptor) vhosts.nextElement();
            ContextDescriptor ctxDesc = vhDesc.getContextDescriptor(ctxName);
            if (ctxDesc != null)
                return ctxDesc;
        }
        return defaultVirtualHostDescriptor.getContextDescriptor(ctxName);
    }

    /**
     * Gets A ContextDescriptor From 'default virtualhost'
     */
    public ContextDescriptor getContextDescriptorFromDefaultVHostDesc(String ctxName) {
        return (defaultVirtualHostDescriptor.getContextDescriptor(ctxName));
    }

    public Hashtable getContextDescriptorsFromDefaultVHostDesc() {
        return (defaultVirtualHostDescriptor.getContextDescriptors());
    }

    // ----------------------------------------------------------------//

    /**
     * Getter of the listening connection
     */
    public ConnectionDescriptor getConnectionDescriptor(String port) {
        // The key is whatever id was passed to addConnectionDescriptor or
        // updateConnectionDescriptor.
        return (ConnectionDescriptor) connDescs.get(port);
    }

    public Hashtable getConnectionDescriptor() {
        return connDescs;
    }
    
    /**
     * Getter of the http response header descriptor
     */
    public ResponseHeaderDescriptor getResponseHeaderDescriptor() {
        return respHeaderDesc;
    }

    public boolean isDisableDefaultContext() {
        return disableDefaultContext;
    }

    /**
     * Prints this descriptor to the given writer.
     */
    public void printDescriptor(PrintWriter out) {
        // Fields that were never set print as "null". The JSP and virtual host sections are
        // printed only when there is data for them.
        out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        out.println("+             ContextGroup Information                +");
        out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        out.println();
        out.println("- ContextGroup name             : " + groupName);

        // encoding information
        out.println("- forced requestUrl encoding    : " + forcedRequestUrlEncoding);
        out.println("- forced request encoding       : " + forcedRequestEncoding);
        out.println("- forced response encoding      : " + forcedResponseEncoding);
        out.println("- default requestUrl encoding   : " + defaultRequestUrlEncoding);
        out.println("- default request encoding      : " + defaultRequestEncoding);
        out.println("- default response encoding     : " + defaultResponseEncoding);
        out.println("- attach stacktrace on error    : " + isAttachStacktraceOnError);

        // JSPConfig
        if (jspConfig != null) {
            out.println("- jsp configuration             : ");
            Enumeration keys;
            keys = jspConfig.keys();
            while (keys.hasMoreElements()) {
                String name = (String) keys.nextElement();
                // Each JSP config key and value is cast to String, so the table must hold only
                // strings.
                String value = (String) jspConfig.get(name);
                out.println("    + " + name + " : " + value);
            }
        }

        // VIRTUAL HOST Info
        if (virtualHosts.size() > 0) {
            VirtualHostDescriptor desc;
            out.println("- virtual host List             : ");
            Enumeration vhosts = virtualHosts.elements();
            while (vhosts.hasMoreElements()) {
                desc = (VirtualHostDescriptor) vhosts.nextElement();
                out.println("    + " + desc.getVirtualHostName());
            }
        }
        
        // SessionDescriptor info
        if (sessionDescType != null)
            out.println(SessionDescriptor.getSessionDescriptorTypeInformation(sessionDescType));

        out.println();
    }
    
    /**
     * Logging, properties and session settings are stored exactly as given, with no checks.
     */
    private LoggingType logging;
    
    public LoggingType getLogging() {
        return logging;
    }

    public void setLogging(LoggingType logging) {
        this.logging = logging;
    }
    
    
    private PropertiesType properties;
    
    public PropertiesType getProperties() {
        return properties;
    }
    
    public void setProperties(PropertiesType properties) {
        this.properties = properties;
    }

    private SessionConfigType sessionDescType;
    public SessionConfigType getSessionDescType()
   	{
       	return sessionDescType;
   	}

    /**
     * The setter is named setSessionDesc while its getter is getSessionDescType; both use the
     * sessionDescType field.
     */
    public void setSessionDesc(SessionConfigType sessionDesc)
    {
        this.sessionDescType = sessionDesc;
    }
}
