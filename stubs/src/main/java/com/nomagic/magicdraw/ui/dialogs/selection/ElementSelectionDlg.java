// Stand-in for MagicDraw's ElementSelectionDlg: lets the user pick one or several of the candidate elements (the
// active project's elements, profiles included, that the display and select filters accept) in a modal list
// dialog with OK/Cancel. Headless (or when a chooser is set for automation), show() asks the chooser instead:
// it gets the candidates and returns the picked ones (null: cancel).
package com.nomagic.magicdraw.ui.dialogs.selection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.Resource;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.ui.dialogs.SelectElementInfo;
import com.nomagic.magicdraw.uml.BaseElement;

public class ElementSelectionDlg {

	/**
	 * An automation hook that MagicDraw's dialog does not offer; while it is set, show() never
	 * opens a window and the chooser's answer stands for OK (a list) or Cancel (null).
	 */
	private static Function<List<BaseElement>, List<BaseElement>> chooser;

	private final Frame parent;
	private boolean multiple;
	private final List<BaseElement> candidates = new ArrayList<>();
	private List<BaseElement> selected = new ArrayList<>();
	private boolean okClicked;

	ElementSelectionDlg(Frame parent) {
		this.parent = parent;
	}

	/** Host side: answers show() without a window (null: a window when one can be shown). */
	public static void setChooser(Function<List<BaseElement>, List<BaseElement>> automatedChooser) {
		chooser = automatedChooser;
	}

	/**
	 * The info options are ignored in this stub, while MagicDraw's dialog applies them (a None
	 * entry, diagrams, the root and sorting).
	 */
	void init(boolean multiple, SelectElementInfo info, TypeFilterImpl displayFilter, TypeFilterImpl selectFilter,
			Object[] initial) {
		this.multiple = multiple;
		candidates.clear();
		Project project = Application.getInstance().getProject();
		if (project != null) {
			for (Resource r : project.getResourceSet().getResources()) {
				Iterator<Notifier> all = org.eclipse.emf.ecore.util.EcoreUtil.getAllContents(r, true);
				while (all.hasNext()) {
					Notifier n = all.next();
					if (n instanceof BaseElement && displayFilter.accept((BaseElement) n, false)
							&& selectFilter.accept((BaseElement) n, false)) {
						candidates.add((BaseElement) n);
					}
				}
			}
		}
		selected = new ArrayList<>();
		for (Object o : initial == null ? new Object[0] : initial) {
			if (o instanceof BaseElement) {
				selected.add((BaseElement) o);
			}
		}
	}

	public void show() {
		okClicked = false;
		if (chooser != null || GraphicsEnvironment.isHeadless()) {
			List<BaseElement> picked = chooser == null ? null : chooser.apply(new ArrayList<>(candidates));
			if (picked != null) {
				selected = new ArrayList<>(picked);
				okClicked = true;
			}
			return;
		}
		// This stub shows the candidates as one flat list with no search, unlike MagicDraw's
		// dialog, which offers them in a model tree with a search field.
		JDialog dialog = new JDialog(parent, multiple ? "Select Elements" : "Select Element", true);
		JList<BaseElement> list = new JList<>(candidates.toArray(new BaseElement[0]));
		list.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
				: ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				return super.getListCellRendererComponent(l, ((BaseElement) value).getHumanName(), index, isSelected,
						cellHasFocus);
			}
		});
		for (BaseElement e : selected) {
			int i = candidates.indexOf(e);
			if (i >= 0) {
				list.addSelectionInterval(i, i);
			}
		}
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		ok.addActionListener(e -> {
			selected = new ArrayList<>(list.getSelectedValuesList());
			okClicked = true;
			dialog.dispose();
		});
		cancel.addActionListener(e -> dialog.dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		dialog.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.setSize(400, 400);
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
	}

	public boolean isOkClicked() {
		return okClicked;
	}

	public BaseElement getSelectedElement() {
		return selected.isEmpty() ? null : selected.get(0);
	}

	public List<BaseElement> getSelectedElements() {
		return okClicked ? selected : Arrays.asList();
	}
}
