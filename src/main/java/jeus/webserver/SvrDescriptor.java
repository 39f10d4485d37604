/*
 * Holds one server's state: name, status, minimum and maximum process counts, a count, a float
 * average and a position. The constructor seeds each field with an empty string, -502 or 0, and
 * protected setters fill them in. validate throws a JeusException naming the first field still at
 * its seed. Position is never validated, and its getter is protected.
 */
package jeus.webserver;

import java.io.Serializable;

import jeus.util.ErrorMsgManager;
import jeus.util.JeusException;
import jeus.util.message.JeusMessage_WebtoBLight;

public class SvrDescriptor implements Serializable {

    private String svrname;
    private String status;
    private int minproc;
    private int maxproc;
    private int count;
    private float avg;
    private int pos;   /* position of the server */


    public SvrDescriptor() {
        svrname = new String("");
        status  = new String("");
        minproc = -502;
        maxproc = -502;
        count   = -502;
        // The int -502 widens to -502.0f; validate tests avg with < -500 rather than equality, so
        // any average below -500 counts as unset.
        avg     = -502;
        // Position starts at 0 and validate never checks it, so an unset position cannot be told
        // apart from position 0.
        pos     = 0;
    }


    /**
     * The name is tested first, and every later message includes it.
     */
    public void validate() throws JeusException {
        if(svrname.equals("")) throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1101));
        if(status.equals(""))  throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1102, svrname));
        if(minproc==-502)      throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1103, svrname));
        if(maxproc==-502)      throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1104, svrname));
        if(count==-502)        throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1105, svrname));
        if(avg < -500)         throw new JeusException(ErrorMsgManager.getLocalizedString( JeusMessage_WebtoBLight._1106, svrname));
    }


    /* set field */
    protected void setSvrName(String name)  { this.svrname=name; }
    protected void setStatus(String status) { this.status=status;}
    protected void setMinProc(int minproc)  { this.minproc=minproc; }
    protected void setMaxProc(int maxproc)  { this.maxproc=maxproc; }
    protected void setCount(int count)      { this.count=count;     }
    protected void setAvg(float avg)        { this.avg=avg;         }
    protected void setPosition(int pos)     { this.pos=pos;         }

  /* get field */
    public String getSvrName()  { return svrname; }
    public String getStatus()   { return status;  }
    public int    getMinProc()  { return minproc; }
    public int    getMaxProc()  { return maxproc; }
    public int    getCount()    { return count;   }
    public float  getAvg()      { return avg;     }
    protected int getPosition() { return pos;     }

    public String toString()    { return svrname; }

}
