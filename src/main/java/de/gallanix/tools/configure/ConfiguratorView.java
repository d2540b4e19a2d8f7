/*
 * Builds the main configuration window, with one tab per properties model held by the
 * ConfiguratorModel, sorted case-insensitively by key, plus a button row and a File menu. It
 * listens to the model to add or remove tabs as models come and go. It also listens to the tab
 * pane so that a tab whose tree has no selection gets its first row selected when shown.
 * Save-and-exit pushes each view's edits into its model, saves it, and exits only if no property
 * was reported as lacking a value. The frame, tab pane and buttons are static so that
 * ConfigureProperties can attach help listeners to the help buttons after the constructor has run.
 */
package de.gallanix.tools.configure;

import de.gallanix.lib.gui.BusyIndicatorView;
import de.gallanix.lib.gui.border.EdgeBorder;
import de.gallanix.lib.image.ImageLoader;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
* In diese Klasse wird ein View des Configurators erzeugt. Dieser nimmt alle Views
* aus den Properties auf und baut davon Registerkarten auf.
*/
public class ConfiguratorView implements ConfiguratorModelListener, ChangeListener	{

    private static final Logger logger = Logging.getLogger(ConfiguratorView.class);

	// Buttonreferenzen sind statisch, damit sie nach Setzen des HelpSets
	// von der Klasse ConfigureProperties innerhalb der Methode inithelp() angemeldet 
	// werden können
	protected static JButton ok;
	protected static JButton cancel;
	protected static JButton fragezeichen;
	protected static JButton help;

    /**
     * Maps the model key (the same key passed to getPropertiesModel) to its PropertiesView;
     * saveAndExit iterates it and propertiesModelRemoved finds a tab's title through it.
     */
    protected Hashtable         configures = new Hashtable();
	protected static JPanel		mainpanel;
	protected static JTabbedPane tabbedPane;
	protected static JFrame		frame;
	protected ConfiguratorModel		configuratorModel;
    /**
     * Shared by the cancel button, the menu item and the window-close handler; it ends the program
     * without saving anything.
     */
    private Action cancelAction = new AbstractAction("Abbruch") {
      public void actionPerformed(ActionEvent e) { exit(); }
    };
    
    /**
     * The same Action object backs the OK button and the menu entry, so both carry the same label
     * and behaviour.
     */
    private Action saveAndExitAction = new AbstractAction("Speichern und beenden") {
      public void actionPerformed(ActionEvent e) { saveAndExit(); }
    };
    
    public ConfiguratorView(ConfiguratorModel model) {
    	configuratorModel = model;
		configuratorModel.addConfiguratorModelListener(this);

		frame = new JFrame("disy Configurator");
		frame.setIconImage(ImageLoader.getImage(this.getClass(), "cadenza_icon.gif"));
		frame.setSize(1000, 680);
		frame.getContentPane().setLayout(new BorderLayout());
		frame.addWindowListener(new WindowAdapter()	{
      	 	public void windowClosing(WindowEvent e) { exit(); }
		});
		// initMenu must run after the frame is assigned, because it installs the menu bar on that
		// frame.
		initMenu();
		
		
		logger.debug("Es wird nun der View des Configurators erzeugt.");
		mainpanel = new JPanel();
		Hashtable	propertiesModels = configuratorModel.getPropertiesModels();
		// The count sizes the key array filled below, so it has to match the number of keys in the
		// table.
		int anzahlPropertiesModels = configuratorModel.getPropertiesModelCount();

		
		mainpanel.setLayout(new BorderLayout());
		tabbedPane = new JTabbedPane();
		// The listener is registered before any tab exists; in Swing, adding the first tab selects
		// it and fires stateChanged, so the first tab's tree gets its first row selected right
		// away.
		tabbedPane.addChangeListener(this);

		Enumeration	enumPropertiesModelsNames = propertiesModels.keys();
		String[] tabs = new String[anzahlPropertiesModels];
		for (int i = 0; i < tabs.length; i++)
			tabs[i] = (String)	enumPropertiesModelsNames.nextElement();
		

		// Sortieren der PropertiesModels nach Namen
		Arrays.sort(tabs, new Comparator() {
            // Both keys are lowercased before comparing, so "Allgemein", "db" and "Karte" sort in
            // that order instead of "db" coming last.
            public int compare(Object o1, Object o2) {
                return ((String) o1).toLowerCase().compareTo(
                        ((String) o2).toLowerCase());}
        });
		PropertiesModel	propertiesModel;
		PropertiesView	propertiesView;
		String		tab;
		logger.debug("Für jedes PropertiesModel wird eine View erzeugt");
		for (int i = 0; i < tabs.length; i++)	{
			tab = tabs[i];
			propertiesModel = configuratorModel.getPropertiesModel(tab);
			propertiesView = null;
			try	{
				logger.debug("View für " + propertiesModel.getName() + " erzeugen:");
				// A NullPointerException here means the model is incomplete; such a model gets no
				// tab and no entry in configures, so it is neither shown nor saved.
				propertiesView = new PropertiesView(propertiesModel, this);
			} catch (NullPointerException e)	{
				logger.debug("PropertiesView konnte nicht erzeugt werden, da das Model nicht vollständig oder fehlerhaft ist!");
			}
			if (propertiesView != null)	{
				// The map is keyed by model key, while the tab is titled by the model's getName,
				// and removal relies on that title.
				configures.put(tab, propertiesView);
				tabbedPane.addTab(propertiesModel.getName(),propertiesView);
			}
		}

		mainpanel.add("Center", tabbedPane);
		JPanel buttons = new JPanel();
		// Each button is wrapped by buttonPanel for 4-pixel padding; the static ok and cancel
		// fields are assigned at this point.
		buttons.add(buttonPanel(ok = new JButton(saveAndExitAction)));
    	buttons.add(buttonPanel(cancel = new JButton(cancelAction)));

    	ImageIcon helpButtonIcon = new ImageIcon(ImageLoader.getImage(ConfiguratorView.class, "Help24.gif"));
		ImageIcon aboutButtonIcon = new ImageIcon(ImageLoader.getImage(ConfiguratorView.class, "ContextualHelp24.gif"));

		/* Den Help-Button initialisieren */
		help = new JButton(helpButtonIcon);
		// Zero margin lets the 24-pixel icon fill the button without extra padding.
		help.setMargin(new Insets(0, 0, 0, 0));
		buttons.add(buttonPanel(help));

		/* Den Fragezeichen-Button initialisieren */
		fragezeichen = new JButton(aboutButtonIcon);
		fragezeichen.setMargin(new Insets(0, 0, 0, 0));
		buttons.add(buttonPanel(fragezeichen));

		JPanel south = new JPanel();
		south.setBorder(new EdgeBorder(1));
	    south.setLayout(new BorderLayout());
    	// Placing the button row at the east edge right-aligns it in the bottom strip.
    	south.add("East", buttons);
    	
		mainpanel.add("South", south);
		frame.getContentPane().add("Center", mainpanel);
		// The frame becomes visible inside the constructor, before ConfigureProperties has wired
		// up the help buttons.
		frame.show();
    }
    
    /**
     * Horizontal glue pushes the busy indicator to the right end of the menu bar, after the File
     * menu.
     */
    private void initMenu() {
      JMenuBar mb = new JMenuBar();
      frame.setJMenuBar(mb);
      JMenu fileMenu = new JMenu("Datei");
      fileMenu.add(saveAndExitAction);
      fileMenu.addSeparator();
      fileMenu.add(cancelAction);
      
      BusyIndicatorView busyIndicator = new BusyIndicatorView(28);
      
      mb.add(fileMenu);
      mb.add(Box.createHorizontalGlue());
      mb.add(busyIndicator);
    }
    
	public JFrame getFrame()	{
		return frame;
	}
	 
	/**
	 * Unlike the constructor, this handler does not catch a failing view, and it appends the tab
	 * at the end instead of at its sorted position.
	 */
	public void propertiesModelAdded(ConfiguratorModelEvent event)	{
		String						propertiesModelName;
		PropertiesView				propertiesView;
		PropertiesModel					propertiesModel;
		String						propertiesViewName;

		propertiesModelName = event.getPropertiesModelName();
		propertiesViewName = propertiesModelName;
		propertiesModel = configuratorModel.getPropertiesModel(propertiesModelName);
		propertiesView = new PropertiesView(propertiesModel, this);
		configures.put(propertiesViewName, propertiesView);

		tabbedPane.add(propertiesModel.getName(), propertiesView);
	}

	public void propertiesModelRemoved(ConfiguratorModelEvent event)	{
		String						propertiesViewName;
		// -1 marks the case where no view is registered under the name, so no tab is removed.
		int position = -1;

		propertiesViewName = event.getPropertiesModelName();

		// ist die Propertiesview enthalten?
		if ((PropertiesView)configures.get(propertiesViewName) != null)	{
			// position des Tabs ermitteln, auf dem die PropertiesView liegt.
			position =
				tabbedPane.indexOfTab(
					((PropertiesView)configures.get(propertiesViewName)).getPropertiesModel().getName());
		}

		// den View-Eintrag aus der Liste loeschen!
		configures.remove(propertiesViewName);
		
		// den zugehoerigen Tab entfernen
		if (position != -1) tabbedPane.remove(position);		
	}	
	
	/**
	 * Wraps a button in a BorderLayout panel with a 4-pixel empty border, so the button fills the
	 * panel minus that margin.
	 */
	private JPanel buttonPanel(JButton button)	{
		JPanel dumb = new JPanel();
		dumb.setBorder(new EmptyBorder(4, 4, 4, 4));
		dumb.setLayout(new BorderLayout());
		dumb.add("Center", button);
		return dumb;
	}

	/**
	 * Runs on every change of the selected tab; if the shown tree has nothing selected, row 0 is
	 * selected and expanded, so each tab opens with its first entry active.
	 */
	public void stateChanged(ChangeEvent changeEvent)	{
		int selectedIndex = tabbedPane.getSelectedIndex();
		// The cast holds because only PropertiesView instances are ever added as tabs.
		PropertiesView propertiesView = (PropertiesView) tabbedPane.getComponentAt(selectedIndex);
		JTree tree = propertiesView.getTree();
		if (tree.getSelectionCount() == 0) { // select first
			tree.setSelectionRow(0);
			tree.expandRow(0);
		}
	}
	
	/**
	 * For every registered view, updateModel runs before save so that edits in the view reach the
	 * model first; save appends the names of properties without a value to propertyVector.
	 */
	private void saveAndExit() {
	    PropertiesView temp;
        Vector propertyVector = new Vector();
        try
        {
            Enumeration e = configures.elements();
            while (e.hasMoreElements())
            {
                temp = (PropertiesView) e.nextElement();
                temp.updateModel();
                temp.save(propertyVector);
            }
        }
        catch (IOException e)
        {
            // The first IOException stops the loop, shows a dialog and keeps the window open.
            logger.error("Fehler beim speichern der Propertiesfiles aufgetreten!");
            JOptionPane.showMessageDialog(frame, "Fehler beim Speichern der Propertiesfiles aufgetreten!");
            return;
        }
        // If, for example, two properties lack values, the dialog shows the heading followed by
        // both names, one per line, and the window stays open; only an empty vector leads to exit.
        if (propertyVector.size() > 0)
        {
            logger.warn("Es wurden keine Werte für folgende Properties angegeben!");
            String names = "Folgende Properties müssen einen Wert enthalten:\n";
            for (int i = 0; i < propertyVector.size(); ++i)
            {
                names += propertyVector.elementAt(i);
                names += "\n";

            }
            JOptionPane.showMessageDialog(frame, names);
        }
        else
        {
            exit();
        }
	}
	
	/**
	 * Hides and disposes the frame, then ends the JVM with status 0, whatever other windows or
	 * threads are still running.
	 */
	private void exit() {
		frame.setVisible(false);
        frame.dispose();		
        System.exit(0);		
	}
	
}
