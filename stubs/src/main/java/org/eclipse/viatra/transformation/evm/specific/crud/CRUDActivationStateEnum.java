/*
 * Stand-in for VIATRA's CRUDActivationStateEnum: the three events an event-driven rule reacts to
 * (a precondition match appeared, changed while it stayed, or disappeared).
 */
package org.eclipse.viatra.transformation.evm.specific.crud;

public enum CRUDActivationStateEnum {
	CREATED, UPDATED, DELETED
}
