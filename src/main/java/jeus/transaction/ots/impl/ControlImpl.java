package jeus.transaction.ots.impl;

import javax.transaction.InvalidTransactionException;

import jeus.transaction.Coordinator;
import jeus.transaction.TMServer;
import jeus.transaction.root.RootCoordinator;

import org.omg.CosTransactions.ControlPOA;
import org.omg.CosTransactions.Terminator;
import org.omg.CosTransactions.Unavailable;

/**
 * The OTS control of the transaction that the creating thread runs in. It hands out the OTS
 * coordinator of that transaction; the transaction is ended by the transaction manager, so
 * there is no terminator to hand out.
 */
public class ControlImpl extends ControlPOA {
	private final Coordinator coord;

	public ControlImpl() {
		Coordinator current;
		try {
			// The coordinator is taken once, from the transaction of the constructing thread.
			// Later changes on that thread are not seen.
			current = TMServer.getCoordinator();
		} catch (InvalidTransactionException e) {
			// No transaction means no coordinator, and get_coordinator then throws Unavailable.
			current = null;
		}
		this.coord = current;
	}

	public Terminator get_terminator() throws Unavailable {
		throw new Unavailable();
	}

	public org.omg.CosTransactions.Coordinator get_coordinator() throws Unavailable {
		// A null coordinator also fails this test, as does any coordinator that is not a
		// RootCoordinator.
		if (!(coord instanceof RootCoordinator))
			throw new Unavailable();
		return ((RootCoordinator) coord).getOTSCoordinator();
	}
}
