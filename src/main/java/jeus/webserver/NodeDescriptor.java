/*
 * Holds one node's settings: a name, an SSL flag string and five integer values (hthcount,
 * nodeport, port, jsvport, svrcount). The constructor seeds every field with an empty string or
 * -502. Protected setters overwrite the fields. validate then rejects the descriptor if any field
 * still holds its seed, so it only passes after all seven setters have supplied other values.
 */
package jeus.webserver;

import java.io.Serializable;

import jeus.util.ErrorMsgManager;
import jeus.util.JeusException;
import jeus.util.message.JeusMessage_WebtoBLight;

public class NodeDescriptor implements Serializable {

    private String nodename;
    private int hthcount;
    private int nodeport;
    private int port;
    private int jsvport;
    private String sslflag;
    private int svrcount;


    /**
     * Empty strings and -502 are the not-yet-set markers that validate looks for, so a real value
     * of -502 would be reported as missing.
     */
    public NodeDescriptor() {
        nodename = new String("");
        hthcount = -502;
        nodeport = -502;
        port     = -502;
        jsvport  = -502;
        sslflag  = new String("");
        svrcount = -502;
    }


    /**
     * Checks fields in declaration order and throws a JeusException with a localized message for
     * the first one still unset, so one call reports one problem. From nodeport onward the node
     * name goes into the message. A null name or flag passed to a setter makes equals throw
     * NullPointerException instead.
     */
    public void validate() throws JeusException {
        if(nodename.equals("")) throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1001));
        if(hthcount==-502)      throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1002));
        if(nodeport==-502)      throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1003, nodename));
        if(port==-502)          throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1004, nodename));
        if(jsvport==-502)       throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1005, nodename));
        if(sslflag.equals(""))  throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1006, nodename));
        if(svrcount==-502)      throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1007, nodename));
    }


    /* set field */
    protected void setNodeName(String nodename)  { this.nodename=nodename; }
    protected void setHthCount(int hthcount)     { this.hthcount=hthcount; }
    protected void setNodePort(int nodeport)     { this.nodeport=nodeport; }
    protected void setPort(int port)             { this.port=port; }
    protected void setJsvPort(int jsvport)       { this.jsvport=jsvport;   }
    protected void setSslFlag(String sslflag)    { this.sslflag=sslflag; }
    protected void setSvrCount(int svrcount)     { this.svrcount=svrcount; }


  /* get field */
    public String getNodeName()   { return nodename; }
    public int    getHthCount()   { return hthcount; }
    public int    getNodePort()   { return nodeport; }
    public int    getPort()       { return port;     }
    public int    getJsvPort()    { return jsvport;  }
    public String getSslFlag()    { return sslflag;  }
    public int    getSvrCount()   { return svrcount; }

    /**
     * Returns only the node name, so two descriptors with the same name print alike.
     */
    public String toString()      { return nodename;     }

}
