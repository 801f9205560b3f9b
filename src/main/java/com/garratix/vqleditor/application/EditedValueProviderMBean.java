/*
 * JMX MBean interface exposing a read-write EditedString attribute and read-only Status.
 */
package com.garratix.vqleditor.application;

public interface EditedValueProviderMBean {
	
	public void setEditedString(String s);

	public String getEditedString();
	
	public EditingStatus getStatus();

}
