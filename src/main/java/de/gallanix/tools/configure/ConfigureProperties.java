/*
 * Starts the configurator: it takes a properties file path from the first argument or from a file
 * chooser limited to .properties files, builds the ConfiguratorModel from it, shows the
 * ConfiguratorView, then builds online help. Help setup must follow the view, because it attaches
 * listeners to the view's static help buttons. The combined help set starts from a bundled main
 * help set and merges one help set file per properties model, resolved against the working
 * directory. A model without such a file, or whose file fails to load, is logged and skipped. All
 * state lives in static fields.
 */
package de.gallanix.tools.configure;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class ConfigureProperties
{
    /**
     * The extension is lowercased before comparing, so both "app.properties" and "app.PROPERTIES"
     * pass the filter.
     */
    private static final String          PROPERTIES = "properties";
    private static final Logger logger = Logging.getLogger(ConfigureProperties.class);

    public static ConfiguratorModel configuratorModel;
    public static ConfiguratorView   configuratorView;

    public static String             helpsetfilename;

    protected static URL[]           hsURLarray;
    protected static URL             hsURL;
    protected static HelpSet         hs;
    protected static HelpSet[]       hsarray;
    protected static HelpBroker      helpBroker;
    protected static HelpBroker      hb1_2;

    /**
     * Returns the chosen file's path, or the initial empty string if the dialog is cancelled or
     * closed.
     */
    private static String filechooser(String title)
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(title);
        String dir = "";
        FileFilter filter = new FileFilter()
        {
            public boolean accept(File f)
            {
                // Directories are always accepted so the user can navigate into them.
                if (f.isDirectory())
                {
                    return true;
                }
                String ext = null;
                String s = f.getName();
                int i = s.lastIndexOf('.');
                // Requiring i > 0 rejects a name whose only dot is its first character:
                // ".properties" gives i = 0 and is hidden, while "a.properties" gives i = 1 and
                // the extension "properties".
                if (i > 0)
                {
                    ext = s.substring(i + 1).toLowerCase();
                    if (ext.equals(PROPERTIES))
                    {
                        return true;
                    }
                }
                return false;
            }

            public String getDescription()
            {
                return "";
            }
        };
        chooser.setFileFilter(filter);
        JDialog filedialog = new JDialog();
        int returnValue = chooser.showOpenDialog(filedialog);
        if (returnValue == JFileChooser.APPROVE_OPTION)
        {
            dir = chooser.getSelectedFile().getPath();
        }

        return dir;
    }

    private static void inithelp()
    {
        try
        {
            logger.debug("\nEs wird die Hilfe für den Configurator selbst geladen");
            // If the bundled help set cannot be found or loaded, the method returns here, before
            // any listener is added, so the help buttons then do nothing.
            ConfigureProperties.hsURL =
                HelpSet.findHelpSet(null, "de/gallanix/tools/configure/help/Configure.hs");
            ConfigureProperties.hs = new HelpSet(null, hsURL);
            // One URL slot per model, indexed in the same order as getPropertiesModelNames below.
            ConfigureProperties.hsURLarray =
                new URL[configuratorModel.getPropertiesModelCount()];
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
            logger.warn("Hilfe zum Configurator konnte nicht geladen werden: " +
                ee.getMessage());
            return;
        }

        String[] hsfiles = new String[configuratorModel.getPropertiesModelCount()];
        String[] propertiesModelNames = configuratorModel.getPropertiesModelNames();

        logger.debug("\nAuslesen der HelpsetfileNamen aus den Models:");
        for (int i = 0; i < configuratorModel.getPropertiesModelCount(); i++)
        {
            // The loop relies on the names array holding at least as many entries as the model
            // count.
            hsfiles[i] =
                configuratorModel.getPropertiesModel(propertiesModelNames[i])
                    .getHelpsetFilename();
            logger.debug("- HelpsetfileName "+i+" ist: "+hsfiles[i]);
        }

        logger.debug("\nDie folgenden Hilfedateien werden der Hilfe hinzugefügt:");
        for (int i = 0; i < configuratorModel.getPropertiesModelCount(); i++)
        {
            try
            {
                if (hsfiles[i] != null && !"".equals(hsfiles[i]))
                {
                    try
                    {
                        // The file name is resolved against the working directory, so
                        // "help/Karte.hs" becomes the URL of ./help/Karte.hs.
                        ConfigureProperties.hsURL =
                            (new File(".", hsfiles[i])).toURL();
                        ConfigureProperties.hsURLarray[i] = hsURL;
                        logger.debug("Die hsURL ist: "+hsURLarray[i]);
                    }
                    catch (MalformedURLException e)
                    {
                        logger.error("Es konnte keine gültige URL erzeugt werden!");
                    }
                }
                else
                {
                    // A missing or empty file name leaves a null slot, which the check below
                    // reports and skips.
                    hsURLarray[i] = null;
                    logger.error("- Das gesuchte Helpsetfile konnte nicht geladen werden!");
                }
                if (hsURLarray[i] != null)
                {
                    logger.debug("- Helpsetfile "+hsURLarray[i]+" wird geladen.");
                    // Each model's help set is merged into the main one, so a single broker shows
                    // all of them together.
                    hs.add(new HelpSet(null, hsURLarray[i]));
                }
                else
                {
                    logger.error("- Helpfile für Registerkarte Nr. " + (i + 1) +
                        " ist nicht vorhanden.");
                }
            }
            catch (Exception ee)
            {
                logger.error("Fehler bei initialisierung des Hilfesystems aufgetreten; bitte korrigieren Sie den <helpset>-Eintrag in der Template-Datei: " +
                            hsURLarray[i],ee);
            }

        }

        // The broker is created only after every merge, so it covers all the help sets added
        // above.
        ConfigureProperties.helpBroker = hs.createHelpBroker();
        
        // The question-mark button starts context-sensitive help, which shows help for the
        // component the user clicks next; the help button opens the "Index" ID.
        ConfiguratorView.fragezeichen.addActionListener(new CSH.DisplayHelpAfterTracking(helpBroker));
        ConfiguratorView.help.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                helpBroker.setCurrentID("Index");
                helpBroker.setDisplayed(true);
            }
        });

        logger.debug("\nDas Hilfesystem ist initialisiert!");
    }

	
	/**
	 * Runs in a fixed order: file path, model, view, help; each step needs the one before it.
	 */
	public static void main(String[] args) throws IOException
	{
	    logger.debug("");
        logger.debug("");
        logger.debug("********************************************************************************");
        logger.debug("*                                                                              *");
        logger.debug("*            Der disy Configurator befindet sich im DebugModus!                *");
        logger.debug("*            --------------------------------------------------                *");
        logger.debug("********************************************************************************");
        logger.debug("");
        logger.debug("");

        /********* Einlesen des Propertyfilenames **************/
        logger.debug("********************************************************************************");
        logger.debug("* Einlesen des Propertyfilenames:                                              *");
        logger.debug("********************************************************************************");

        String propName = "";

        // Only the first argument is used; any further arguments are ignored.
        if (args.length > 0)
        {
            propName = args[0];
            logger.debug("");
            logger.debug("Der Propertyfilename ist: "+propName);
        }
        else
        {
            logger.debug("");
            logger.debug("Es wurde kein Propertyfilename als Parameter übergeben.");
            logger.debug("Zur Auswahl eines Propertyfiles wird ein Filechooser gestartet.");
            propName = filechooser("Property-Datei laden");
            logger.debug("\nDer ausgewählte Propertyfilename ist: "+propName);
            // An empty result from the chooser ends the program before any model is built.
            if (propName == "")
            {
                logger.debug("");
                logger.debug("Es wurde kein Propertyfilename ausgewählt");
                logger.debug("Das Programm wird deshalb beendet");
                System.exit(0); // hier wird abgebrochen!
            }
        }

        /*********** Erzeugung des Models ********************/
        logger.debug("\n\n********************************************************************************");
        logger.debug("* Erzeugen der Models                                                          *");
        logger.debug("********************************************************************************");
        // The model is built from the chosen properties file path.
        configuratorModel = new ConfiguratorModel(propName);

        /**********  Erzeugung des Views *********************/
        logger.debug("\n\n********************************************************************************");
        logger.debug("* Erzeugen der Views aus den Models                                            *");
        logger.debug("********************************************************************************");
        // The view constructor already shows the window, so it is visible while help is still
        // loading.
        configuratorView = new ConfiguratorView(configuratorModel);
            
        /**********  Initialisierung der Hilfe **************/
        logger.debug("\n\n********************************************************************************");
        logger.debug("* Initialisierung des Hilfesystems                                             *");
        logger.debug("********************************************************************************");
        // Must come after the view exists, because inithelp adds listeners to ConfiguratorView's
        // static help buttons.
        inithelp();
    }
}
