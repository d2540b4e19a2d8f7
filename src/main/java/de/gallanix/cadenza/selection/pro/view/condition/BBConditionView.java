package de.gallanix.cadenza.selection.pro.view.condition;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lfu.sds.client.event.BBModelEvent;
import de.gallanix.lfu.sds.client.event.BBModelListener;
import de.gallanix.lfu.sds.client.model.condition.BBConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.resources.IResources;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Condition view that edits a bounding box as four decimal fields and mirrors the box model in
 * both directions.
 */
public class BBConditionView extends ConditionView implements BBModelListener
{
  private static final IResources resources = SelectionProResources.getInstance();

  private JTextField xMinTextField;
  private JTextField xMaxTextField;
  private JTextField yMinTextField;
  private JTextField yMaxTextField;
  private Vector projectionColumnPrintNames;
  private BBConditionModel.BBModel bbModel;

  public BBConditionView( BBConditionModel conModel, ConditionViewSetup setup )
  {
    super( conModel, setup );
    // This is set only after super() returns, yet the superclass constructor already calls
    // createConditionPanel(); the key listeners below read bbModel only when a key is released, so
    // it is set by then.
    bbModel = conModel.getBBModel();
    bbModel.addBBModelListener( this );
  }

  @Override
  protected JComponent createConditionPanel()
  {
    xMinTextField = new JTextField( 9 );
    xMinTextField.addKeyListener( new KeyAdapter()
    {
      public void keyReleased( KeyEvent evt )
      {
        final String text = xMinTextField.getText();
        try
        {
          // Called on every key release, so each keystroke that leaves a parseable number updates
          // the model at once. The typed text is put back, as the model's echo drops a trailing
          // point or the sign of a zero.
          bbModel.setXMin( new BigDecimal( text ) );
          xMinTextField.setText( text );
        }
        catch ( NumberFormatException e )
        {
          // An empty field, a lone sign or a lone point starts a number and stays as typed.
          if ( !text.matches( "[-+]?\\.?" ) )
          {
            xMinTextField.setText( bbModel.getXMin().toString() );
          }
        }
      }
    } );
    xMaxTextField = new JTextField( 9 );
    xMaxTextField.addKeyListener( new KeyAdapter()
    {
      public void keyReleased( KeyEvent evt )
      {
        final String text = xMaxTextField.getText();
        try
        {
          // Same rule as xMin: parsed on each key release and kept as typed, reset to the model
          // value on text that is neither a number nor the start of one.
          bbModel.setXMax( new BigDecimal( text ) );
          xMaxTextField.setText( text );
        }
        catch ( NumberFormatException e )
        {
          if ( !text.matches( "[-+]?\\.?" ) )
          {
            xMaxTextField.setText( bbModel.getXMax().toString() );
          }
        }
      }
    } );
    yMinTextField = new JTextField( 9 );
    yMinTextField.addKeyListener( new KeyAdapter()
    {
      public void keyReleased( KeyEvent evt )
      {
        final String text = yMinTextField.getText();
        try
        {
          // Same rule as xMin: parsed on each key release and kept as typed, reset to the model
          // value on text that is neither a number nor the start of one.
          bbModel.setYMin( new BigDecimal( text ) );
          yMinTextField.setText( text );
        }
        catch ( NumberFormatException e )
        {
          if ( !text.matches( "[-+]?\\.?" ) )
          {
            yMinTextField.setText( bbModel.getYMin().toString() );
          }
        }
      }
    } );
    yMaxTextField = new JTextField( 9 );
    yMaxTextField.addKeyListener( new KeyAdapter()
    {
      public void keyReleased( KeyEvent evt )
      {
        final String text = yMaxTextField.getText();
        try
        {
          // Same rule as xMin: parsed on each key release and kept as typed, reset to the model
          // value on text that is neither a number nor the start of one.
          bbModel.setYMax( new BigDecimal( text ) );
          yMaxTextField.setText( text );
        }
        catch ( NumberFormatException e )
        {
          if ( !text.matches( "[-+]?\\.?" ) )
          {
            yMaxTextField.setText( bbModel.getYMax().toString() );
          }
        }
      }
    } );
    // Runs after all four fields exist, because the layouter adds them to the panel.
    return new GridBagLayouter().layout();
  }

  /**
   * The whole box is one entry, so the selection is always that single entry at index 0.
   */
  @Override
  public int[] getSelectedIndices()
  {
    return getAllIndices();
  }

  @Override
  public int[] getAllIndices()
  {
    return new int[] { 0 };
  }

  /**
   * Rewrites all four fields from the model on every change, including changes the fields
   * themselves caused.
   */
  public void boundingBoxChanged( BBModelEvent e )
  {
    xMinTextField.setText( bbModel.getXMin().toString() );
    xMaxTextField.setText( bbModel.getXMax().toString() );
    yMinTextField.setText( bbModel.getYMin().toString() );
    yMaxTextField.setText( bbModel.getYMax().toString() );
  }

  private class GridBagLayouter
  {
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    public JPanel layout()
    {
      JLabel label1;
      JLabel label2;
      JLabel label3;
      JLabel label4;
      // Stored in the outer field as a side effect of building the layout.
      projectionColumnPrintNames = RepositoryUtilities.getVisibleColumnPrintNames( conModel.getDescription() );
      // Column names are used as labels only when exactly four are visible, in xMin, xMax, yMin,
      // yMax order; any other count uses the resource labels.
      if ( projectionColumnPrintNames.size() == 4 )
      {
        label1 = new JLabel( ( String )projectionColumnPrintNames.elementAt( 0 ) );
        label2 = new JLabel( ( String )projectionColumnPrintNames.elementAt( 1 ) );
        label3 = new JLabel( ( String )projectionColumnPrintNames.elementAt( 2 ) );
        label4 = new JLabel( ( String )projectionColumnPrintNames.elementAt( 3 ) );
      }
      else
      {
        label1 = new JLabel( resources.getString( "xMinCol" ) );
        label2 = new JLabel( resources.getString( "xMaxCol" ) );
        label3 = new JLabel( resources.getString( "yMinCol" ) );
        label4 = new JLabel( resources.getString( "yMaxCol" ) );
      }
      JPanel valuePanel = new JPanel( gbl );
      valuePanel.setBorder( BorderFactory.createTitledBorder( getDefaultBorder(),
          conModel.getDescription().getPrintName() ) );

      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.weighty = 1;
      gbc.weightx = 1;

      // Each label uses RELATIVE and each field uses REMAINDER, so every label and field share one
      // row. The first label keeps the default gridwidth of 1, which gives the same result as
      // RELATIVE here.
      addConstrained( valuePanel, label1 );
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      addConstrained( valuePanel, xMinTextField );
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      addConstrained( valuePanel, label2 );
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      addConstrained( valuePanel, xMaxTextField );
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      addConstrained( valuePanel, label3 );
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      addConstrained( valuePanel, yMinTextField );
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      addConstrained( valuePanel, label4 );
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      addConstrained( valuePanel, yMaxTextField );

      return valuePanel;
    }

    private void addConstrained( JPanel panel, Component c )
    {
      // Null components are skipped without an error.
      if ( c != null )
      {
        gbl.setConstraints( c, gbc );
        panel.add( c );
      }
    }
  }
}
