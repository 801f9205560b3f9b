/*
 * Holds a JMX ObjectName string, domain then name key, for the edited-query bean.
 */
package com.garratix.vqleditor.application;

public class Constants {
	
	public static final String BEAN_NAME = "org.eclipse.viatra:name=EditedQuery";
	
	private Constants() {}
	
}
