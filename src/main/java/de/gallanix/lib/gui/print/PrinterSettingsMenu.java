/*
 * Builds a menu of mutually exclusive print scaling choices and remembers the last choice as an
 * int mode, which scaleVista later applies to a JComponentVista. Three radio items, each with a
 * Ctrl shortcut, share one button group, and their action listeners set the mode field. The menu
 * starts with the fit-width item selected and the mode set to fit width, even though the
 * no-scaling item is created as selected.
 */
package de.gallanix.lib.gui.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * A dropdown menu of printer/viewport settings.
 */

public class PrinterSettingsMenu extends JMenu {

	private static final String kScaleFitLabel = "Auf 1 Seite drucken";

	private static final String kScaleOffLabel = "Skalierung aus";

	private static final String kScaleXLabel = "Breite anpassen";

	private final JRadioButtonMenuItem scaleXRadioBut =
		new JRadioButtonMenuItem(kScaleXLabel);

	private final JRadioButtonMenuItem scaleFitRadioBut =
		new JRadioButtonMenuItem(kScaleFitLabel);

	private final JRadioButtonMenuItem scaleOffRadioBut =
		new JRadioButtonMenuItem(kScaleOffLabel, true);

	/**
	 * Mode codes held in printScaleMode and dispatched on in scaleVista.
	 */
	private static final int SCALE_NOOP = 0;
	private static final int SCALE_TO_FIT = 1;
	private static final int SCALE_TO_FIT_X = 2;
	private static final int SCALE_TO_FIT_Y = 3;
	private static final int SCALE_TO_DOUBLE = 4;
	private static final int SCALE_TO_HALF = 5;

	/**
	 * Written by the radio items' listeners and read by getPrintScaleMode and scaleVista; it holds
	 * fit width once init has run.
	 */
	private int printScaleMode;

	public PrinterSettingsMenu(final String name)
	{
		super(name);
		init();
	}

	private void init() {
		final JMenu printerSettingsMenu = this;

		// Ctrl+B, Ctrl+F and Ctrl+A trigger the fit-width, fit-page and no-scaling items
		// respectively.
		scaleXRadioBut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, KeyEvent.CTRL_MASK));
		scaleFitRadioBut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
		scaleOffRadioBut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK));

		class scaleXListener implements ActionListener {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				printScaleMode = SCALE_TO_FIT_X;
			}
		}
		scaleXRadioBut.addActionListener(new scaleXListener());

		class scaleYListener implements ActionListener {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				printScaleMode = SCALE_TO_FIT_Y;
			}
		}

		class scaleFitListener implements ActionListener {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				printScaleMode = SCALE_TO_FIT;
			}
		}
		scaleFitRadioBut.addActionListener(new scaleFitListener());

		class scaleOffListener implements ActionListener {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				printScaleMode = SCALE_NOOP;
			}
		}
		scaleOffRadioBut.addActionListener(new scaleOffListener());

		class scale2Listener implements ActionListener {

			@Override
			public void actionPerformed(final ActionEvent evt) {
			}
		}

		class scaleHalfListener implements ActionListener {

			@Override
			public void actionPerformed(final ActionEvent evt) {
			}
		}

		// The group makes the three items exclusive, so selecting one clears the others and a
		// single mode shows as chosen.
		final ButtonGroup scaleSetGroup = new ButtonGroup();
		scaleSetGroup.add(scaleXRadioBut);
		scaleSetGroup.add(scaleFitRadioBut);
		scaleSetGroup.add(scaleOffRadioBut);

		printerSettingsMenu.add(scaleXRadioBut);
		printerSettingsMenu.add(scaleFitRadioBut);
		// The separator sets no-scaling apart from the two fitting modes.
		printerSettingsMenu.addSeparator();
		printerSettingsMenu.add(scaleOffRadioBut);

		// setSelected fires no action event, so the mode is assigned directly to match the
		// selected item; without this the field would stay 0, the no-scaling mode, while fit width
		// shows as selected.
		scaleXRadioBut.setSelected(true);
		printScaleMode = SCALE_TO_FIT_X;
	}

	/**
	 * @return the current print scale mode
	 */
	public int getPrintScaleMode() {
		return printScaleMode;
	}

	/**
	 * Applies the current scaling to a viewport.
	 *
	 * @param vista the vista to scale
	 */
	public void scaleVista(final JComponentVista vista) {
		// For example, after the user picks the fit-page item (Ctrl+F), mode 1 calls
		// vista.scaleToFit(true); double and half set fixed factors of 2.0 and 0.5 on both axes.
		switch (printScaleMode) {
		case SCALE_TO_FIT_X:
			vista.scaleToFitX();
			break;
		case SCALE_TO_FIT_Y:
			vista.scaleToFitY();
			break;
		case SCALE_TO_FIT:
			vista.scaleToFit(true);
			break;
		case SCALE_TO_DOUBLE:
			vista.setScale(2.0, 2.0);
			break;
		case SCALE_TO_HALF:
			vista.setScale(0.5, 0.5);
			break;
		// No scaling leaves the vista unchanged; any mode value not listed also falls through with
		// no change, since there is no default branch.
		case SCALE_NOOP:
			break;
		}
	}
}
