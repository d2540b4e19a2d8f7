/*
 * Shows an image from a URL under a toolbar toggle. The toggle switches between scaling a large
 * image down to fit the panel and showing it at original size in a scroll pane. The panel owns its
 * ImageViewerModel and listens to it. stateChanged rebuilds imagePanel for the current state and
 * also runs after each resize and toggle, so size, state and mode are applied together. While the
 * model is empty, loading, failed or canceled, a centered message or progress bar is shown and the
 * toggle is disabled.
 */
package de.gallanix.lib.gui.image;

import de.gallanix.lib.gui.layout.CenterLayout;
import de.gallanix.lib.image.ImageProvider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;
import java.awt.image.renderable.ParameterBlock;
import java.net.URL;

import javax.media.jai.InterpolationNearest;
import javax.media.jai.JAI;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.action.SmartToggleAction;
import net.gallanix.commons.swing.message.MessageTypeUi;
import net.gallanix.commons.swing.toolbar.ToolBarUtilities;

public class ImageViewerPanel extends JPanel implements IChangeListener {

  private static final long serialVersionUID = 1L;

  /**
   * Owned by this panel; setUrl starts loads in it, and its state changes come back through
   * stateChanged.
   */
  private final ImageViewerModel imageModel = new ImageViewerModel();
  private final JPanel imagePanel = new JPanel();
  private final SmartToggleAction smartToggleAction;

  /**
   * True scales an oversized image down to fit; false shows it at original size with scrolling.
   */
  private boolean isShowFullImage = false;

  public ImageViewerPanel() {
    this(true);
  }

  public ImageViewerPanel(boolean isShowFullImage) {
    JToolBar toolBar = ToolBarUtilities.createEmptyToolBar();
    toolBar.setBorder(BorderFactory.createEmptyBorder());
    // The toggle edits this model, and its listener passes the new value to setShowFullImage,
    // which redraws.
    final BooleanModel isShowFullImageModel = new BooleanModel(isShowFullImage);
    isShowFullImageModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        setShowFullImage(isShowFullImageModel.getValue());
      }
    });
    smartToggleAction =
        new SmartToggleAction(isShowFullImageModel, new ImageProvider(
            "de/gallanix/lib/gui/icons", true).getImageIcon("action/expand.gif"));
    smartToggleAction.setToolTipText("Auf Fenstergröße skalieren / In Originalgröße anzeigen");
    ToolBarUtilities.addToolBarButton(toolBar, smartToggleAction);
    setMinimumSize(new Dimension(200, 300));
    setPreferredSize(new Dimension(200, 300));
    setLayout(new BorderLayout());
    add(BorderLayout.NORTH, toolBar);

    JPanel tmpPnl = new JPanel();
    tmpPnl.setBorder(BorderFactory.createEtchedBorder());
    tmpPnl.setLayout(new BorderLayout());
    tmpPnl.add(imagePanel);
    add(BorderLayout.CENTER, tmpPnl);
    imagePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    imageModel.addChangeListener(this);
    addComponentListener(new ComponentListener() {
      @Override
      public void componentHidden(ComponentEvent e) {
      }

      @Override
      public void componentMoved(ComponentEvent e) {
      }

      @Override
      public void componentResized(ComponentEvent e) {
        // Redraws on each resize, since both the fit factor and whether the toggle applies depend
        // on the panel size.
        stateChanged();
      }

      @Override
      public void componentShown(ComponentEvent e) {
      }
    });
    setShowFullImage(isShowFullImage);
  }

  private void setShowFullImage(boolean isShowImageInFullSize) {
    this.isShowFullImage = isShowImageInFullSize;
    stateChanged();
  }

  public void setUrl(String imageUrl) {
    imageModel.setUrl(imageUrl);
  }

  public void setUrl(URL imageUrl) {
    // A null URL is passed on as null, which the model treats as no image.
    imageModel.setUrl(imageUrl == null ? null : imageUrl.toString());
  }
  @Override
  public void stateChanged() {
    // Dispatching on the state picks which content replaces imagePanel's children before the final
    // repaint and revalidate.
    imageModel.getState().accept(
        new IImageModelStateVisitor() {
      
      @Override
      public void visitEmpty() {
        setMessage("Kein Bild vorhanden", MessageType.INFORMATION);
      }
      
      @Override
      public void visitFailed() {
        setMessage("Fehler beim Laden", MessageType.ERROR);
      }
      
      @Override
      public void visitLoading() {
            // Old children are removed first so only one view remains; the toggle is off because
            // there is nothing to scale.
            imagePanel.removeAll();
            imagePanel.setLayout(new CenterLayout());
            final JProgressBar progressBar = new JProgressBar();
            progressBar.setString("Lade Bild ...");
            progressBar.setStringPainted(true);
            progressBar.setIndeterminate(true);
            imagePanel.add(progressBar);
            smartToggleAction.setEnabled(false);
      }
      
      @Override
      public void visitLoaded() {
        showImage();
      }

      @Override
      public void visitCanceled() {
        setMessage("Laden wurde abgebrochen", MessageType.INFORMATION);
      }
      
      private void setMessage(String messageText, MessageType messageType) {
            imagePanel.removeAll();
            imagePanel.setLayout(new CenterLayout());
        final JLabel label = new JLabel(messageText);
        label.setIcon(MessageTypeUi.getInstance().getIcon(messageType));
        imagePanel.add(label);
        smartToggleAction.setEnabled(false);
      }
      
      private void showImage() {
        // The state is read again because the loader thread may have changed it since dispatch.
        if (imageModel.getState() != ImageModelStateType.LOADED) {
          return;
        }
        
            // LOADED without an image is turned into FAILED; that change fires another event,
            // which draws the error message.
            if (imageModel.getBufferedImage() == null) {
              imageModel.setState(ImageModelStateType.FAILED);
              return;
            }

            // TODO evtl asynchron?
            if (imagePanel.getWidth() == 0 || imagePanel.getHeight() == 0) {
              return;
            }

            imagePanel.removeAll();
            final BufferedImage bufferedImage = imageModel.getBufferedImage();
            final JLabel label = new JLabel();
            label.setBackground(Color.WHITE);
            label.setOpaque(true);
            // Only an image wider or taller than the panel can be scaled down, so only then is the
            // toggle enabled.
            if (bufferedImage.getWidth() > imagePanel.getWidth()
                || bufferedImage.getHeight() > imagePanel.getHeight()) {
              smartToggleAction.setEnabled(true);
              if (isShowFullImage) {
                // One factor for both axes keeps the aspect ratio: an 800 by 400 image in a 400 by
                // 300 panel gives min(0.5, 0.75) = 0.5, drawn at 400 by 200.
                float factor =
                    (float) Math.min((double) imagePanel.getWidth() / bufferedImage.getWidth(),
                        (double) imagePanel.getHeight() / bufferedImage.getHeight());

                // TODO andere varianten?
                ParameterBlock parameterBlock = new ParameterBlock();
                // JAI scale takes the x and y factors, then the x and y translation, then an
                // interpolation, in that order; nearest-neighbour copies the closest source pixel
                // without smoothing.
                parameterBlock.addSource(bufferedImage);
                parameterBlock.add(factor);
                parameterBlock.add(factor);
                parameterBlock.add(0.0f);
                parameterBlock.add(0.0f);
                parameterBlock.add(new InterpolationNearest());

                label.setIcon(new ImageIcon(JAI.create("scale", parameterBlock).getAsBufferedImage()));
              }
              else {
                // At original size the image goes into a scroll pane filling the panel, and the
                // return skips the centered layout below.
                label.setIcon(new ImageIcon(bufferedImage));
                imagePanel.setLayout(new BorderLayout());
                JScrollPane scrollPneImage = new JScrollPane(label);
                scrollPneImage.getViewport().setBackground(getBackground());
                imagePanel.add(BorderLayout.CENTER, scrollPneImage);
                return;
              }
            }
            else {
              smartToggleAction.setEnabled(false);
              label.setIcon(new ImageIcon(bufferedImage));
            }
            label.setBackground(Color.WHITE);
            label.setOpaque(true);
            imagePanel.setLayout(new CenterLayout());
            imagePanel.add(label);
      }
    });
    // Children were replaced after layout, so the panel is revalidated and repainted to show them.
    repaint();
    revalidate();
    setVisible(true);
  }
}
