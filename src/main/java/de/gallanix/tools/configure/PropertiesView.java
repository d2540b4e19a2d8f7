/*
 * Builds a two-pane Swing editor for one property set. The left pane is a JTree mirroring the
 * model's Treestructure, and the right pane is a deck of FieldPanel cards, one per folder path,
 * holding editor components created by reflection from the templates. Construction walks the
 * structure recursively, creating tree nodes and fields in one pass, so card keys and the dotted
 * paths later built from tree selections must agree. Selecting a node turns its path into a dotted
 * string with treePath and shows the matching card, or a blank one. updateModel copies each card's
 * field values back into the model's Properties, and save hands a vector to the model for writing.
 */
package de.gallanix.tools.configure;

import de.gallanix.lib.gui.TitleBar;
import de.gallanix.lib.gui.layout.HIGConstraints;
import de.gallanix.lib.gui.layout.HIGLayout;
import de.gallanix.lib.image.ImageLoader;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;

import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/**
 * PropertiesView for one properties
 */
public class PropertiesView extends JPanel implements TreeSelectionListener, TreeWillExpandListener, TreeExpansionListener {
	final Logger logger = Logging.getLogger(PropertiesView.class);
	
	protected JTree tree;
	protected JLabel title;
	protected JPanel deck;
	protected JPanel content;
	protected JScrollPane sPane;
	protected JScrollPane sPane2;
	protected JSplitPane splitpane;
	protected String filename;
	protected DeckLayout layout = new DeckLayout();
	/**
	 * Maps a folder path string to its FieldPanel; every key here is also a card name in deck, so
	 * a hit here means layout.show can display that card.
	 */
	protected Hashtable decks;

	protected ConfigureTreeModel model;
	protected Treestructure treestructure;
	protected PropertiesModel propertiesModel;

	protected ConfiguratorView configuratorView;

	/** Constructor */
	public PropertiesView(PropertiesModel propertiesModel, ConfiguratorView configuratorView) {
		super();
		this.propertiesModel = propertiesModel;
		this.configuratorView = configuratorView;

		// icon2 becomes the leaf icon for the tree and icon decorates the title bar.
		ImageIcon icon2 = new ImageIcon(ImageLoader.getImage(ConfiguratorView.class, "properties.gif"));
		ImageIcon icon = new ImageIcon(ImageLoader.getImage(ConfiguratorView.class, "task.gif"));

		// UIManager defaults are global to the look and feel, so JTrees created later elsewhere in
		// the application get this leaf icon too.
		UIManager.put("Tree.leafIcon", icon2);

		deck = new ScrollableJPanel();
		deck.setLayout(layout);
		deck.setBorder(new EmptyBorder(5, 5, 5, 5));

		// Fallback card shown when the selected node has no fields, such as a folder holding only
		// subfolders.
		deck.add("_empty", new JPanel());

		decks = new Hashtable();

		treestructure = propertiesModel.getTreeStructure();

		//	erzeuge Baumstruktur in der das Treeview aufgebaut wird
		logger.debug("- erzeuge die Baumstruktur zum navigieren");
		ConfigureTreeNode treeroot = new ConfigureTreeNode("properties");
		model = new ConfigureTreeModel(treeroot);
		//	erzeuge Contentfield mit den Input- und Auswahlmöglichkeiten für die Properties
		logger.debug("- erzeuge das Contentfield mit Hilfe der Baumstruktur und den Properties");

		// Only the first child of the structure's root is mirrored below the hidden "properties"
		// root; with no children the tree stays empty and only the blank card exists.
		int childrenCount = ((TreestructureNode) treestructure.getRoot()).getChildrenCount();

		if (childrenCount > 0) {
			readtreefolder(treeroot, (TreestructureNode) ((TreestructureNode) treestructure.getRoot()).getChildAt(0));
		}

		tree = new JTree(model);
		tree.setShowsRootHandles(true);
		// The root is hidden, which is why treePath skips the first path element.
		tree.setRootVisible(false);
		tree.addTreeSelectionListener(this);
		tree.addTreeWillExpandListener(this);
		tree.addTreeExpansionListener(this);
		sPane = new JScrollPane(tree);
		sPane.setPreferredSize(new Dimension(150, 150));

		title = new TitleBar("Properties", icon);

		content = new JPanel();
		content.setLayout(new GridLayout(1, 1));

		sPane2 = new JScrollPane(deck, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		content.add("West", sPane2);

		// HIGLayout indices start at 1: column 2 holds the tree, column 4 the title and editors,
		// and column 3 and row 5 are gaps. Zero entries take the components' preferred size, and
		// the weights on column 4 and row 6 give all extra space to the content pane.
		int[] colWidths = { 0, 200, LayoutUtilities.getComponentGroupsSpacing() -1, 0, 0 };
		int[] rowHeights = { 0, 0, 3, 0, LayoutUtilities.getComponentGroupsSpacing() -1, 0, 0 };
		HIGLayout higLayout = new HIGLayout(colWidths, rowHeights);
		HIGConstraints higConstraints = new HIGConstraints();
		higLayout.setColumnWeight(4, 1);
		higLayout.setRowWeight(6, 1);
		setLayout(higLayout);
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		add(new JLabel("Kategorie:"), higConstraints.rc(2, 2));
		add(title, higConstraints.rc(4, 4));

		// The tree spans rows 4 to 6 in column 2, level with both the title bar and the content
		// pane.
		add(sPane, higConstraints.rcwh(4, 2, 1, 3));
		add(content, higConstraints.rc(6, 4, "ltr"));
	}

	/** Read automatically folder from Treestructure and its leafs */
	private void readtreefolder(ConfigureTreeNode treeparent, TreestructureNode node) {
		// Adds a tree node for this folder under treeparent, then recurses into subfolders and
		// turns each leaf into an editor field on the card for this folder's path.
		int anzahlchildren = node.getChildrenCount();
		ConfigureTreeNode treeNode = new ConfigureTreeNode(node.getName());
		treeparent.add(treeNode);

		for (int i = 0; i < anzahlchildren; i++) {
			if (node.getChildAt(i) instanceof TreestructureNode) {
				readtreefolder(treeNode, (TreestructureNode) node.getChildAt(i));
			} else if (node.getChildAt(i) instanceof TreestructureLeaf) {
				// All leaves of one folder share its path and so land on the same card; the
				// template is looked up by the leaf's name.
				String path = node.getPath();
				TemplateModel template = propertiesModel.getTemplate(node.getChildAt(i).getName());
				String name = template.getName();
				String label = template.getLabel();

				// Null when the property set lacks this key, so each editor's setValue must cope
				// with null, as the color field does by showing black.
				String value = (String) propertiesModel.getProperties().get(template.getName());
				String description = template.getDescription();
				String editorClass = template.getEditor();
				Hashtable parameters = template.getParameters();
				addField(path, name, label, description, editorClass, parameters, value);
			} else {
				logger.error("Falsche Klasse");
			}
		}
	}

	/** Save all properties to file */
	public void save(Vector propertyVector) throws IOException {
		propertiesModel.writeProperties(propertyVector);
	}

	/** Get the ConfiguratorView */
	public ConfiguratorView getConfiguratorView() {
		return configuratorView;
	}

	/** Get the propertiesModel */
	public PropertiesModel getPropertiesModel() {
		return propertiesModel;
	}

	/** Get InstanceOfTree */
	public JTree getTree() {
		return tree;
	}

	/**
	 * Puts one editor onto the card for path, creating the card on first use and registering it in
	 * both decks and the deck layout under the same key. The editor class needs a public
	 * constructor taking (PropertiesView, String). Reflection failures are logged and the field is
	 * left out, though its card still exists.
	 */
	private void addField(
		String path,
		String name,
		String label,
		String description,
		String className,
		Hashtable params,
		String value) {
		FieldPanel card;
		if (decks.containsKey(path)) {
			card = (FieldPanel) decks.get(path);
		} else {
			card = new FieldPanel(path);
			decks.put(path, card);
			deck.add(path, card);
		}
		try {
			if (className == null) {
				className = "de.gallanix.tools.configure.PropertyTextField"; // Default Editorklasse für Properties
			}

			Class pluginClass = Class.forName(className);
			Constructor pluginConstructor = pluginClass.getConstructor(new Class[] { PropertiesView.class, String.class });

			Object pluginObject = pluginConstructor.newInstance(new Object[] { this, name });

			PropertyField field = (PropertyField) pluginObject;
			((JComponent) field).setToolTipText(description);
			// Parameters go in before the value because editors such as the combo box build their
			// choices from them, and setValue then selects among those choices.
			field.setParameters(params);
			field.setValue(value);

			card.addEntry(name, label, (Component) field);

		} catch (NoSuchMethodException e) {
			logger.error(e);
		} catch (InstantiationException e) {
			logger.error(e);
		} catch (InvocationTargetException e) {
			logger.error(e);
		} catch (ClassNotFoundException e) {
			logger.error(e);
		} catch (IllegalAccessException e) {
			logger.error(e);
		}
	}

	/**
	 * updates the properties of the model
	 * with the values of the Contentfield (SettingsLabel --> SettingsValueField)
	 */
	public void updateModel() {
		// Visits the tree model's paths and, for each with a card, copies that card's names and
		// values pairwise into the Properties object. getFieldNames and getFieldValues are read by
		// the same index, so they must list fields in the same order.
		Vector paths = model.getPaths();
		int count = paths.size();
		String path;

		FieldPanel card;
		String[] names;
		String[] values;

		//	alle Zweige des Baumes durchgehen
		for (int i = 0; i < count; i++) {
			path = paths.elementAt(i).toString();

			if (decks.containsKey(path)) {
				card = (FieldPanel) decks.get(path);
				names = card.getFieldNames();
				values = card.getFieldValues();
				for (int j = 0; j < names.length; j++) {
					propertiesModel.getProperties().setProperty(names[j], values[j]);
				}
			}
		}
	}

	/** Method which is called when selection has changed */
	public void valueChanged(TreeSelectionEvent event) {
		// Null when no node is selected; nothing changes then.
		Object obj = tree.getLastSelectedPathComponent();
		if (obj == null) {
			return;
		}

		ConfigureTreeNode ctnode = (ConfigureTreeNode) obj;
		title.setText(ctnode.getName());

		// The dotted path from treePath is the card key; a folder without leaves has no card and
		// gets the blank panel.
		String path = treePath(tree.getSelectionPath().getPath());

		if (decks.containsKey(path)) {
			layout.show(deck, path);
		} else {
			layout.show(deck, "_empty");
		}
		deck.repaint();

		//	Rollbalken nach oben setzen und Cursor zuruecksetzen
		JScrollBar scrollbar = sPane2.getVerticalScrollBar();
		// A newly shown card starts scrolled to its top, and the cursor set to waiting by
		// treeWillExpand is restored.
		scrollbar.setValue(0);

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/** Method which is called before tree will be collapsed */
	public void treeWillCollapse(TreeExpansionEvent event) {
	}

	/** Method which is called before tree will be expanded */
	public void treeWillExpand(TreeExpansionEvent event) {
		// Wait cursor while the node expands; treeExpanded restores it.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	/** Do nothing special now */
	public void valueChanged() {
	}

	/** Method which is called after tree is expanded */
	public void treeExpanded(TreeExpansionEvent event) {
		// invokeLater lets events already queued on the event thread run before the cursor returns
		// to normal.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/** Method which is called after tree is collapsed */
	public void treeCollapsed(TreeExpansionEvent event) {
	}

	/** Returns the tree-path from the root to a specific node */
	public String treePath(Object[] treePath) {
		// Index 0 is the hidden root and is skipped, and the remaining node names are joined with
		// dots, so root > network > proxy yields "network.proxy". A decks lookup only hits when
		// this string equals the key node.getPath() supplied in readtreefolder.
		StringBuffer path = new StringBuffer();

		for (int i = 1; i < treePath.length; i++) {
			ConfigureTreeNode node = (ConfigureTreeNode) treePath[i];

			if (i > 1) {
				path.append(".");
			}

			path.append(node.getName());
		}

		return path.toString();
	}

}
