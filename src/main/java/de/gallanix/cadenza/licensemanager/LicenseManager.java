package de.gallanix.cadenza.licensemanager;

import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.license.ICadenzaWebLicense;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.license.persistence.ILicenseInfoPersister;
import de.gallanix.cadenza.core.license.persistence.XMLLicenseInfoPersister;
import de.gallanix.cadenza.core.license.protection.ProtectionLicenseFactory;
import de.gallanix.cadenza.licensemanager.view.LicenseManagerView;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Component;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * LicenseTool. This Tool enables creating and manipulating licenses. Licenses for different hosts can be
 * managed. Each license contains a license key to unlock certain features. <BR>
 * <BR>
 * The user has the possibility to generate licenses and to add and remove features from these licenses.
 */
public class LicenseManager
{
    /**
     * Static state is filled in main before the GUI job is queued, so createAndShowGUI on the
     * event thread sees it.
     */
    private static final LicenseManagerResources resources = LicenseManagerResources.getInstance();
    private static final Logger logger = Logging.getLogger(LicenseManager.class);

    private static ICadenzaProLicense cadenzaProLicense;
    private static ICadenzaWebLicense cadenzaWebLicense;
    private static ILicenseInfoPersister licenseInfoPersister;
    private static LicenseException licenseException;

    /**
     * Create the GUI and show it. For thread safety, this method should be invoked from the event dispatch
     * thread.
     */
    private static void createAndShowGUI() {
        // Create and set up the window.
        JFrame frame = new JFrame("Cadenza License Manager");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Create and set up the content pane.
        try {
            // Without a license read by main the manager refuses, as for any other license problem.
            if (licenseException != null) {
                throw licenseException;
            }
            // The mediator reads the license info from the persister; if main failed to load the
            // license, these fields are still null.
            LicenseManagerMediator licenseToolMediator = new LicenseManagerMediator(frame, licenseInfoPersister,
                cadenzaProLicense, cadenzaWebLicense);

            // ask the user whether the server is down; otherwise quit
            if (!isCadenzaServerDown(frame)) {
                // Exits before the window becomes visible when the user does not confirm that the
                // server is stopped.
                System.exit(0);
            }

            LicenseManagerView newContentPane = licenseToolMediator.getLicenseManagerView();
            newContentPane.setOpaque(true); // content panes must be opaque
            frame.setContentPane(newContentPane);
            // Display the window.
            frame.pack();
            frame.setVisible(true);
        } catch (LicenseException e) {
            JOptionPane.showMessageDialog(frame, e.getMessage(), resources
                    .getString("LicenseManager.WrongLicense"), JOptionPane.ERROR_MESSAGE);
            // A license problem ends the program after the message instead of showing a half-built
            // window.
            System.exit(0);
        }

    }

    private static boolean isCadenzaServerDown(final Component parent) {
        // create question
        Object[] options = { resources.getString("LicenseManagerView.Yes"),
                resources.getString("LicenseManagerView.No") };
        // The default button is "No", so a careless Enter does not confirm.
        int selectedOption = JOptionPane.showOptionDialog(parent, resources
                .getString("LicenseManager.ServerClosedQuestion"), resources
                .getString("LicenseManager.ServerClosedTitle"), JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
        // Closing the dialog returns CLOSED_OPTION (-1) and so counts as "No".
        if (selectedOption == 0) {
            return true;
        }
        return false;
    }

    public static void main(final String[] args) {
        // With more than one argument only a warning is printed and args[0] is still used.
        if (args.length != 1) {
            System.out.println("Wrong arguments.");
            if (args.length == 0) {
                return;
            }
        }

        // get the location of the installation
        final File directory = new File(args[0]);
        try {
            final File configDir = new File(directory, "config/");
            final File etcDir = new File(directory, "etc/");

            final ProtectionLicenseFactory cadenzaProLicenseFactory = new ProtectionLicenseFactory(configDir, etcDir);
            cadenzaProLicense = cadenzaProLicenseFactory.getCadenzaProLicense();
            cadenzaWebLicense = cadenzaProLicenseFactory.getCadenzaWebLicense();

            logger.info(cadenzaProLicense.getPlainText());
            licenseInfoPersister = new XMLLicenseInfoPersister(cadenzaProLicense, configDir);
        } catch (LicenseException e) {
            // The error is only logged; the GUI still starts and must handle the unset license
            // fields.
            logger.error(e);
            licenseException = e;
        }

        // Schedule a job for the event dispatch thread:
        // creating and showing this application's GUI.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                createAndShowGUI();
            }
        });
    }

}
