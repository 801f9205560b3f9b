// Stand-in for MagicDraw's TransactionCommitListener: told when a session that changed the model is closed
// (committed), with the changes as property change events; the Runnable it returns (if any) is run by the host
// right after every listener was told.
package com.nomagic.uml2.transaction;

import java.beans.PropertyChangeEvent;
import java.util.Collection;

public interface TransactionCommitListener {

	Runnable transactionCommited(Collection<PropertyChangeEvent> events);
}
