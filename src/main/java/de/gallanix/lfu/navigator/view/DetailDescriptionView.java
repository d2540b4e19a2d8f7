/*
 * Shows a DetailDescription in a read-only editor pane inside a scroll pane that can be printed.
 * setDetailDescription sets the pane's content type, base URL and text from the description. A
 * null description shows empty plain text. The view can also wrap the pane in a margin and hand
 * out the pane itself.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.lfu.navigator.node.DetailDescription;
import de.gallanix.lib.gui.print.PrintableJComponentProvider;

import java.awt.Point;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

import net.gallanix.commons.swing.component.IComponentContainer;

public class DetailDescriptionView implements IComponentContainer {

	private JEditorPaneExt detailEditorPane; // Pane which shows the detail description.
	protected JScrollPane detailScrollPane;

	/**
	 * The last description shown, used to skip repeated calls with the same object.
	 */
	private DetailDescription detailDescription;

	public DetailDescriptionView() {
		initView();
	}

	@Override
	public JComponent getContent() {
		return this.detailScrollPane;
	}

	private void initView() {
		
		
		// When printed, this pane hands over the editor pane rather than itself, after scrolling
		// to the top-left, so the printout starts at the beginning of the content.
		class PrintableJScrollPane extends JScrollPane implements PrintableJComponentProvider {

			@Override
			public JComponent getPrintableComponent() {
				// reset the current view location before printing
				getViewport().setViewPosition(new Point(0, 0));
				return detailEditorPane;
			}
			
		}
		detailScrollPane = new PrintableJScrollPane();

		detailEditorPane = new JEditorPaneExt();
		detailEditorPane.setText( "" );
		detailEditorPane.setEditable( false );

		// The editor pane becomes the viewport's view, so long texts scroll.
		detailScrollPane.getViewport().add(detailEditorPane, null);
	}

	public void setDetailDescription(DetailDescription detailDescription) {
		
		// DetailDescription inherits equals from Object, so this is an identity check. Passing the
		// same instance again does nothing, even if its text was changed with setText since.
		if (this.detailDescription!=null && this.detailDescription.equals(detailDescription)) return;

		this.detailDescription = detailDescription;

		String text;
		String mimeType;
		URL base = null;
		// A null description clears the pane and resets it to plain text; base stays null.
		if (detailDescription==null) {
			text = "";
			mimeType = DetailDescription.getDefaultMimeType();
		} else {
			text = detailDescription.getText();
			mimeType = detailDescription.getMimeType();
			base = detailDescription.getBase();
		}
		// The content type is set before the text, so the text is read by the editor kit for its
		// MIME type.
		detailEditorPane.setContentType(mimeType);

		// The text is only replaced when it differs, which avoids rebuilding the document
		// needlessly.
		if (!detailEditorPane.getText().equals(text)) {
			detailEditorPane.setText(text, base);
			// Moving the caret to the start keeps the view at the top of the new text.
			detailEditorPane.setCaretPosition(0);
		}
	}

	@Deprecated
	public void setPage( URL url )throws IOException {
		detailEditorPane.setPage(url);
		detailEditorPane.revalidate();
		detailEditorPane.repaint();
	}


	/**
	 * Passing true wraps the current border, so each further call with true adds another margin of
	 * 12, 12, 11 and 11 pixels for top, left, bottom and right.
	 */
	public void setUseMarginInHtmlDetails( boolean useMargin ){
		if( useMargin ) {
			detailEditorPane.setBorder(
					BorderFactory.createCompoundBorder(
							BorderFactory.createEmptyBorder(12, 12, 11, 11),
							detailEditorPane.getBorder()));
		} else {
			// Passing false drops every margin by taking the border of a newly created
			// JEditorPane.
			Border defaultBorder = new JEditorPane().getBorder();
			detailEditorPane.setBorder(defaultBorder);
		}
	}

	public JEditorPaneExt getDetailEditorPane() {
		return this.detailEditorPane;
	}

}
