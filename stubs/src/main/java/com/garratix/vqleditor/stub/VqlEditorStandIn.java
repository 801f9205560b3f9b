// Stand-in for the external VQL editor program that "Open Specification" talks to: serves JMX through an RMI
// connector at service:jmx:rmi:///jndi/rmi://localhost:1617/jmxrmi (no authentication, no SSL) and registers an
// EditedValueProvider under Constants.BEAN_NAME. main() shows each arriving text in a plain Swing editor window
// (OK stores the edited text then FINISHED; Cancel or closing: CANCELLED). A test starts it without a window:
// VqlEditorStandIn.start(false), then provider().awaitEditing(..), provider().finish(text) or cancel(), and stop().
package com.garratix.vqleditor.stub;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.rmi.NoSuchObjectException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import com.garratix.vqleditor.application.Constants;
import com.garratix.vqleditor.application.EditedValueProviderMBean;
import com.garratix.vqleditor.application.EditingStatus;

public class VqlEditorStandIn {

	public static final int PORT = 1617;
	public static final String URL = "service:jmx:rmi:///jndi/rmi://localhost:" + PORT + "/jmxrmi";

	private final EditedValueProvider provider;
	private final Registry registry;
	private final JMXConnectorServer server;
	private final ObjectName name;
	private final MBeanServer mbeanServer = ManagementFactory.getPlatformMBeanServer();

	private VqlEditorStandIn(boolean withWindow) throws IOException, JMException {
		provider = new EditedValueProvider(withWindow ? this::showEditorFor : null);
		name = new ObjectName(Constants.BEAN_NAME);
		mbeanServer.registerMBean(new StandardMBean(provider, EditedValueProviderMBean.class), name);
		registry = LocateRegistry.createRegistry(PORT);
		server = JMXConnectorServerFactory.newJMXConnectorServer(new JMXServiceURL(URL), null, mbeanServer);
		server.start();
	}

	/** Starts serving; withWindow: show each arriving text in an editor window. */
	public static VqlEditorStandIn start(boolean withWindow) throws IOException, JMException {
		return new VqlEditorStandIn(withWindow);
	}

	public EditedValueProvider provider() {
		return provider;
	}

	/** Stops serving (connector, registry, MBean). */
	public void stop() throws IOException, JMException {
		server.stop();
		try {
			UnicastRemoteObject.unexportObject(registry, true);
		} catch (NoSuchObjectException e) {
			// already gone
		}
		mbeanServer.unregisterMBean(name);
	}

	public static void main(String[] args) throws Exception {
		start(true);
		System.out.println("VQL editor stand-in serving " + URL + " (" + Constants.BEAN_NAME + ")");
		Thread.currentThread().join();
	}

	private void showEditorFor(String text) {
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("VQL editor stand-in");
			JTextArea area = new JTextArea(text, 25, 80);
			area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 13));
			JButton ok = new JButton("OK");
			JButton cancel = new JButton("Cancel");
			ok.addActionListener(e -> {
				provider.finish(area.getText());
				frame.dispose();
			});
			cancel.addActionListener(e -> {
				provider.cancel();
				frame.dispose();
			});
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					if (provider.getStatus() == EditingStatus.EDITING) {
						provider.cancel();
					}
				}
			});
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttons.add(ok);
			buttons.add(cancel);
			frame.getContentPane().add(new JScrollPane(area), BorderLayout.CENTER);
			frame.getContentPane().add(buttons, BorderLayout.SOUTH);
			frame.pack();
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
			frame.toFront();
		});
	}
}
