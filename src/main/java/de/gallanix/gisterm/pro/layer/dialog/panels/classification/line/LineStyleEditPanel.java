/*
 * Builds the settings form for line signatures and keeps it in sync with a LineStyleEditModel.
 * Each widget works through a small intermediate model: widget events set an ObjectModel or
 * ColorModel, and that model's listener writes into the edit model. Edit-model events flow back
 * through updateView into the intermediate models. The equality checks in the edit model's setters
 * end each round trip. updateEnabled switches controls on or off according to the signature type.
 * The image file and resolution controls exist only when the configuration offers an image file
 * chooser.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.line;

import de.gallanix.cadenza.core.repository.image.DefaultRepositoryImageProvider;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;
import de.gallanix.gis.gisterm.map.layer.feature.LineSignatureType;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.ImageFilePanel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.ImageSignatureResolutionPanel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.IImagedSignatureEditConfiguration;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.style.LineStyleCellRenderer;
import de.gallanix.lib.gui.layout.IndentedHeaderPanel;
import de.gallanix.lib.image.ImageUtilities;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;
import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class LineStyleEditPanel {
	
	private final JComponent content;
	private final LineStyleEditModel model;
	/**
	 * Intermediate models between the two combos and the edit model; their listeners are attached
	 * only at the end of the constructor.
	 */
	private final ObjectModel<LineSignatureType> signatureTypeModel = new ObjectModel<LineSignatureType>();
	private final ObjectModel<LineStyle> styleModel = new ObjectModel<LineStyle>();
	private final ColorModel colorModel;
	private final JComboBox signatureTypeCombo;
	private final JComboBox styleCombo;
	private final IImagedSignatureEditConfiguration configuration;
	private final ColorChooserButton colorChooseButton;
	private final JLabel colorLabel;
    private final ImageFilePanel imageFilePanel;
    private final NormalLineStylePanel normalLineStylePanel;
    private final JLabel styleLabel;
    /**
     * Null, like imageFilePanel, when no image file chooser is available.
     */
    private ImageSignatureResolutionPanel imageResolutionPanel;

	public LineStyleEditPanel(
			final LineStyleEditModel model,
			final IComponentContainer previewPanel, 
			final IImagedSignatureEditConfiguration configuration) {
		Ensure.ensureArgumentNotNull(model);
		Ensure.ensureArgumentNotNull(previewPanel);
		Ensure.ensureArgumentNotNull(configuration);
		this.model = model;
		this.configuration = configuration;
		// The intermediate models are seeded before the combos are built, so each combo can start
		// on the edit model's current value.
		this.signatureTypeModel.setValue(model.getLineSignatureType());
		this.styleModel.setValue(model.getLineStyle());
		this.colorModel = new ColorModel(model.getLineColor());
		
		// Which signature types are offered depends on whether an image file chooser is available.
		LineSignatureType[] signatureTypes = LineSignatureType.getAll(configuration.isImageFileChooserAvailable());
		this.signatureTypeCombo = new JComboBox(signatureTypes);
		this.signatureTypeCombo.setRenderer(new ObjectUiListCellRenderer(new LineSignatureTypeObjectUi()));
		// The initial selection is set before the action listener is added, so building the combo
		// does not write back into the model.
		this.signatureTypeCombo.setSelectedItem(this.signatureTypeModel.getValue());
		this.signatureTypeCombo.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				LineStyleEditPanel.this.signatureTypeModel.setValue((LineSignatureType)signatureTypeCombo.getSelectedItem());
			}
		});
		
		LineStyle[] styles = LineStyle.getAll();
        this.styleCombo = new JComboBox(styles);
        this.styleCombo.setRenderer(new LineStyleCellRenderer());
        // The same ordering as for the signature type combo: select first, then listen.
        this.styleCombo.setSelectedItem(this.styleModel.getValue());
        this.styleCombo.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				LineStyleEditPanel.this.styleModel.setValue((LineStyle)styleCombo.getSelectedItem());
			}
		});

        this.colorChooseButton = new ColorChooserButton(
        		colorModel, 
        		new DefaultColorChooserConfiguration(true));
        
        JLabel signatureTypeLabel = new JLabel("Signaturtyp:");
        
        this.styleLabel = new JLabel("Linientyp:");
        this.colorLabel = new JLabel("Farbe:");

        GridDialogLayoutData gridLayoutData = new GridDialogLayoutData();
        gridLayoutData.setHorizontalSpan(2);
        // Two-column grid in which each label is followed by its control; the sub-panels fill rows
        // across both columns.
        JPanel panel = new JPanel(new GridDialogLayout(2, false));
        panel.add(signatureTypeLabel);
        panel.add(this.signatureTypeCombo);
        panel.add(this.styleLabel);
        panel.add(this.styleCombo);
        
        this.normalLineStylePanel = new NormalLineStylePanel(model);
        this.normalLineStylePanel.fillInto(panel,2);
        
        if (configuration.isImageFileChooserAvailable()) {
	        this.imageFilePanel = new ImageFilePanel(
					model, 
					configuration.createImageFileChooserDialogPanel());
			// The image file panel is refreshed from the model after every model change, not only
			// after image edits.
			model.addChangeListener(new IChangeListener(){
				public void stateChanged() {
					imageFilePanel.updateView(model);
				}
			});
			this.imageFilePanel.fillInto(panel, 2);
			
			// Bridges the int resolution of the edit model and the resolution panel; the two
			// listeners below copy the value in each direction.
			final ObjectModel<Integer> resolutionModel = new ObjectModel<Integer>(new Integer(model.getImageResolution()));
			model.addChangeListener(new IChangeListener(){
				public void stateChanged() {
					resolutionModel.setValue(new Integer(model.getImageResolution()));
				}
			});
			resolutionModel.addChangeListener(new IChangeListener(){
				public void stateChanged() {
					model.setImageResolution(resolutionModel.getValue().intValue());
				}
			});
			this.imageResolutionPanel = new ImageSignatureResolutionPanel(resolutionModel);
			this.imageResolutionPanel.fillInto(panel, 2);
        }
        else {
        	// Both panels are null together, so updateEnabled checks only imageFilePanel before
        	// using either of them.
        	this.imageFilePanel = null;
        	this.imageResolutionPanel = null;
        }
        
        panel.add(this.colorLabel);
        panel.add(colorChooseButton.getContent());

        JPanel mainPanel = new JPanel(
        		new BorderLayout(
        				LayoutUtilities.getComponentGroupsSpacing(), 
        				LayoutUtilities.getComponentGroupsSpacing()));
        // Settings go in the centre and the preview on the east side, with group spacing in both
        // directions.
        mainPanel.add(new IndentedHeaderPanel("Einstellungen:",panel), BorderLayout.CENTER);
        mainPanel.add(previewPanel.getContent(), BorderLayout.EAST);
        this.content = mainPanel;
        
        // These listeners are added only after every widget and initial value is in place. A
        // signature type change updates the model and then refreshes which controls are enabled.
        this.signatureTypeModel.addChangeListener(new IChangeListener(){
			public void stateChanged() {
				model.setLineSignatureType(LineStyleEditPanel.this.signatureTypeModel.getValue());
				updateEnabled();
			}
		});
        
        this.styleModel.addChangeListener(new IChangeListener(){
			public void stateChanged() {
				model.setLineStyle(LineStyleEditPanel.this.styleModel.getValue());
				updateEnabled();
			}
		});
        
        // A colour change is forwarded only; enabling is refreshed by the model listener below
        // when the model fires.
        this.colorModel.addChangeListener(new IChangeListener(){
			public void stateChanged() {
				model.setLineColor(colorModel.getColor());
			}
		});
        // A model change refreshes the intermediate models. Their listeners call the model setters
        // with equal values, which return early, so no loop follows.
        model.addChangeListener(new IChangeListener(){
			public void stateChanged() {
				updateView();
				updateEnabled();
			}
		});
        // Brings widgets and enabled states in line with the model before the panel is shown.
        updateView();
        updateEnabled();
	}	
	
	private void updateView() {
        this.signatureTypeModel.setValue(model.getLineSignatureType());
        this.styleModel.setValue(model.getLineStyle());
        this.colorModel.setColor(this.model.getLineColor());
	}

	public JComponent getContent() {
		return this.content;
	}

	public void requestFocus() {
		this.signatureTypeCombo.requestFocus();
	}
	
    private void updateEnabled() {
        // imaged and vectorLineEnabled differ for a type that is imaged but is not IMAGE: then the
        // style combo stays enabled while the normal style panel is disabled and the image
        // controls are enabled. For IMAGE the style combo is disabled and the image controls are
        // enabled.
        boolean imaged = model.getLineSignatureType().isImaged();
        boolean vectorLineEnabled = model.getLineSignatureType() != LineSignatureType.IMAGE;
		this.styleLabel.setEnabled(vectorLineEnabled);
        this.styleCombo.setEnabled(vectorLineEnabled);
        // isColorChoosable is evaluated twice here, so an image-based type can load the image
        // twice per update.
        this.colorLabel.setEnabled(isColorChoosable(vectorLineEnabled));
        this.colorChooseButton.setEnabled(isColorChoosable(vectorLineEnabled));
        this.normalLineStylePanel.setEnabled(!imaged);
        if (this.imageFilePanel != null) {
        	this.imageFilePanel.setEnabled(imaged);
        	// imageResolutionPanel is set whenever imageFilePanel is, so this needs no separate
        	// null check.
        	this.imageResolutionPanel.setEnabled(imaged);
        }
    }

    /**
     * Vector lines always allow a colour. A pure image line allows it only when an image path is
     * set and that image is monochrome.
     */
    private boolean isColorChoosable(boolean vectorLineEnabled) {
        if (vectorLineEnabled) {
        	return true;
        }
        if (model.getImageFilePath() == null) {
        	return false;
        }
    	// The image is fetched from the repository through the configuration's URL creator on each
    	// call, and this runs on every model change through updateEnabled.
    	BufferedImage image = new DefaultRepositoryImageProvider(configuration.getUrlCreator()).getImage(model.getImageFilePath());
    	return ImageUtilities.isMonochrome(image);
    }

}
