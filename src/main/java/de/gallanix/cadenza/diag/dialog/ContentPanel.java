/*
 * Base panel for a dialog page: an italic 20-point title across the top and, below it, a center
 * panel that stacks whatever subclasses pass to addComponent from top to bottom. Size, preferred
 * size and minimum size are all fixed at 650 by 400.
 */
package de.gallanix.cadenza.diag.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class ContentPanel extends JPanel implements LayoutConstants {

	/**
	 * The panel is created at declaration, so it exists before the constructor lays it out and
	 * before any subclass calls addComponent.
	 */
	private JPanel configurePanel = new JPanel();

	public ContentPanel(final String title) {
		final Dimension size = new Dimension(650, 400);
		setLayout(new BorderLayout());
		setSize(size);
		setPreferredSize(size);
		setMinimumSize(size);
		layoutHeaderLabel(title);
		layoutConfigurePanel();
		setBorder(new EmptyBorder(5, 5, 5, 5));
	}

	private void layoutHeaderLabel(final String title) {
		final JLabel headerLabel = new JLabel(title);
		headerLabel.setFont(new Font("Dialog", Font.ITALIC, 20));
		headerLabel.setAlignmentX(0);
		add(headerLabel, BorderLayout.NORTH);
	}

	private void layoutConfigurePanel() {
		final BoxLayout layout = new BoxLayout(configurePanel, BoxLayout.Y_AXIS);
		configurePanel.setLayout(layout);
		add(configurePanel, BorderLayout.CENTER);
	}

	protected void addComponent(final Component component) {
		configurePanel.add(component);
	}

	/**
	 * This lets subclasses resolve resource keys through the StandardDialog lookup.
	 */
	protected static String getText(final String resourceKey) {
		return StandardDialog.getText(resourceKey);
	}
}
