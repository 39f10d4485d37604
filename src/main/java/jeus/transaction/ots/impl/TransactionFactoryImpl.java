/*
 * Creates transaction Control objects by activating a new ControlImpl servant in the POA given at
 * construction and returning a narrowed reference to it.
 */
package jeus.transaction.ots.impl;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_OTS0;

import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.ControlHelper;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.TransactionFactoryPOA;
import org.omg.PortableServer.POA;

public class TransactionFactoryImpl
    extends TransactionFactoryPOA
{
	private POA m_poa;

    private static final JeusLogger logger =
                  (JeusLogger)JeusLogger.getLogger("jeus.transaction.ots");
	public TransactionFactoryImpl(POA poa)
	{
		m_poa = poa;
	}


    /**
     * Each call activates a fresh servant under a POA-assigned id. Any failure is logged and
     * yields null, so callers must check for null.
     */
    public Control create(int time_out)
    {
        ControlImpl ctl = new ControlImpl();

		try {
            byte[] id = m_poa.activate_object(ctl);

            org.omg.CORBA.Object obj = m_poa.id_to_reference(id);
            Control control = ControlHelper.narrow(obj);
            return control;
		} catch (Throwable e) {
            if (logger.isLoggable(JeusMessage_OTS0._1404_LEVEL)) {
                logger.log(JeusMessage_OTS0._1404_LEVEL, JeusMessage_OTS0._1404, e);
            }
            return null;	
		}
	}


    /**
     * Builds the Control in the same way as create, and also returns null after logging if
     * activation or narrowing fails.
     */
    public Control recreate( PropagationContext ctx )
    {
        ControlImpl ctl = new ControlImpl();

		try {
            byte[] id = m_poa.activate_object(ctl);

            org.omg.CORBA.Object obj = m_poa.id_to_reference(id);
            Control control = ControlHelper.narrow(obj);
            return control;
		} catch (Throwable e) {
            if (logger.isLoggable(JeusMessage_OTS0._1405_LEVEL)) {
                logger.log(JeusMessage_OTS0._1405_LEVEL, JeusMessage_OTS0._1405, e);
            }
            return null;
		}
	}
}
