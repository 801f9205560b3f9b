/*
 * Lets a query specification be edited in an external VQL editor reached over JMX. actionPerformed
 * runs a chain under a progress indicator and inside one model session. The chain extracts the
 * element's query text, hands it to editVqlInExternalEditor, and writes the result back only when
 * that call returns a value. The editor call connects to a local JMX endpoint, posts the text to
 * the EditedQuery MBean and polls until editing stops. Meanwhile a connection listener records a
 * dropped link in connectionLost.
 */
package com.garratix.instaschema.patternmatching.ui.actions;

import com.garratix.instaschema.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.vqleditor.application.EditedValueProviderMBean;
import com.garratix.vqleditor.application.EditingStatus;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.ui.dialogs.specifications.SpecificationDialogManager;
import com.nomagic.magicdraw.uml.actions.SingleModelElementAction;
import com.nomagic.task.ProgressStatus;
import com.nomagic.task.RunnableWithProgress;
import com.nomagic.ui.ProgressStatusRunner;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Optional;

import javax.management.JMX;
import javax.management.MBeanServerConnection;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectionNotification;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.swing.KeyStroke;

public class OpenSpecificationInExternalEditorAction extends SingleModelElementAction {

	private static final long serialVersionUID = 4493036907690946093L;
	public static final String MBEANNAME = "org.eclipse.viatra.transformation.debug.communication.impl:type=DebuggerTargetEndpoint";
	public static final String CURRENTVERSION = "0.15.0";
	public static final String SUSPENDED = "Suspended";
	public static final String TERMINATED = "Terminated";
	public static final String URL_TAIL = "/jmxrmi";
	public static final String URL_HEAD = "service:jmx:rmi:///jndi/rmi://localhost:";
	public static final String PORT = "1617";

	/**
	 * Set by listener when a CLOSED connection notification arrives, and checked after the polling
	 * loop ends.
	 */
	private boolean connectionLost = false;
	private final NotificationListener listener = (notification, handback) -> {
		if (notification instanceof JMXConnectionNotification) {
			if (notification.getType().equals(JMXConnectionNotification.CLOSED)) {
				connectionLost = true;
			}
		}
	};

	/**
	 * Constructor
	 */
	public OpenSpecificationInExternalEditorAction() {
		super("OPEN_SPECIFICATION", "Open Specification", (KeyStroke) null, (String) null);
	}

	/**
	 * @see com.nomagic.magicdraw.uml.actions.SingleModelElementAction#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent actionevent) {
		// The element is captured before the background run, so the session works on the element
		// that was selected when the action fired.
		final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element element = getElement();
		ProgressStatusRunner.runWithProgressStatus(new RunnableWithProgress(){
			@Override
			public void run(ProgressStatus progressStatus) {
				// Every step of the chain is an Optional. A missing text or an empty editor result
				// ends the chain without writing, so the model changes only after a finished edit.
				SessionManager.getInstance().executeInsideSession( Application.getInstance().getProject(),  //
						"Edit Query Specification",
						() -> CustomQueryDefinitionProfile.extractQuerySpecificationText(element)
							.flatMap(vql -> editVqlInExternalEditor(vql, element))
							.ifPresent(vql -> CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(element, vql)));
			}
		}, "Waiting for Query Editor input", false, 0);
	}
	
	private Optional<String> editVqlInExternalEditor(String vql, Element element) {
		try {
			// Create connection
            JMXServiceURL url = new JMXServiceURL(URL_HEAD + PORT + URL_TAIL);
            final JMXConnector connector;
            try {
            	// If no editor is listening on the port, the built-in specification dialog opens
            	// instead and no text is returned.
            	connector = JMXConnectorFactory.connect(url, null);
			} catch (Exception e) {
				SpecificationDialogManager.getManager().editSpecification(element);
				return Optional.empty();
			}

			try {
			final MBeanServerConnection conn = connector.getMBeanServerConnection();
			// Lists all MBean names as a first round trip; any failure here reaches the outer
			// catch, which shows a message.
			conn.queryNames(null, null);
            // Retrieve the proxy
            EditedValueProviderMBean mbean = JMX.newMBeanProxy(conn, //
                  new ObjectName("org.eclipse.viatra:name=EditedQuery"), //
                  EditedValueProviderMBean.class, true);

            // Provide edit text to the external tool
            mbean.setEditedString(vql);
            
            // Query the results
            try {
                // The listener is added before polling starts, so a close during editing is
                // recorded.
                connector.addConnectionNotificationListener(listener, null, null);
                
                // Polls every 10 ms, blocking this thread, for as long as the editor reports
                // EDITING.
                while (mbean.getStatus() == EditingStatus.EDITING) {
                    Thread.sleep(10);
                }

                if (connectionLost) {
                    Application.getInstance().getGUILog().showMessage("Connection lost with VQL editor");
                    return Optional.empty();
                }
                
                // Any final status other than FINISHED falls through to an empty result.
                if (mbean.getStatus() == EditingStatus.FINISHED) {
                  return Optional.of(mbean.getEditedString());
                }
            } finally {
                connector.removeConnectionNotificationListener(listener);
                // Whatever the outcome, the main frame is restored from a minimized or other
                // non-normal state and brought to the front.
                final Frame mainFrame = Application.getInstance().getMainFrame();
                if (mainFrame.getState() != Frame.NORMAL) {
                	mainFrame.setState(Frame.NORMAL);
                }
                mainFrame.toFront();
                mainFrame.repaint();
            };
			} finally {
				// Closes the connection on every path after a successful connect, including the
				// early returns.
				connector.close();
			}
		} catch (Exception e) {
			// any failure while talking to the external editor ends the edit without a result
			Application.getInstance().getGUILog().showMessage("Editing in VQL editor failed: " + e.getMessage());
		}
		return Optional.empty();
	}
}
