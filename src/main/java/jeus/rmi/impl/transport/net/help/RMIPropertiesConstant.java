/*
 * Derives the I/O mode once, at class load, from JeusRMIProperties: 1 for non-blocking, 3 for
 * blocking over channels, 2 for plain blocking, and 0 when the JEUS network is off. useChannel is
 * true only for modes 1 and 3.
 */
package jeus.rmi.impl.transport.net.help;

import jeus.util.properties.JeusRMIProperties;

public class RMIPropertiesConstant
{
    public static int ioType = 0;
    public static boolean useChannel = false;

    static
    {
        if (JeusRMIProperties.USE_JEUS_NETWORK)
        {
            if (JeusRMIProperties.IO_TYPE.equals("non-blocking"))
            {
                ioType = 1;
            }
            else if (JeusRMIProperties.BLOCKING_TYPE.equals("channel"))
            {
                ioType = 3;
            }
            else
            {
                ioType = 2;
            }
        }

        if ((ioType == 1) || (ioType == 3))
        {
            useChannel = true;
        }
    }

}
