/*
 * Builds the Swing view for one selection condition: a main panel with the subclass's condition
 * panel in the centre and, below it, buttons that move entries between the condition and its
 * result view, plus an optional toolbar for loading or saving condition settings. The constructor
 * registers the view as a listener on the condition model, then builds the whole panel, then calls
 * the updateButtonsEnabled hook, so a subclass's createConditionPanel runs inside the super
 * constructor, before the subclass's own constructor body. The down actions pass indices through
 * the model's allowed-selection check before moving them, while the up buttons hand result-table
 * rows straight back to the model. setQueryRunning disables the whole content while a query runs
 * and later re-enables only the components it switched off.
 */
package de.gallanix.cadenza.selection.pro.view.condition;

import de.gallanix.cadenza.core.CadenzaSystem;
import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.NavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.view.wizard.IWizardPageManager;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardConfiguration;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardMessageTexts;
import de.gallanix.cadenza.pro.view.wizard.choice.WizardChoice;
import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsData;
import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.cadenza.selection.pro.conditionsettings.ConditionSettingsFolderNodeFactory;
import de.gallanix.cadenza.selection.pro.conditionsettings.ConditionSettingsNodeFactory;
import de.gallanix.cadenza.selection.pro.conditionsettings.ConditionSettingsRootNodeFactory;
import de.gallanix.cadenza.selection.pro.conditionsettings.ConditionSettingsSaveDialogConfiguration;
import de.gallanix.cadenza.selection.pro.view.condition.settingspersistence.ILoadConditionExcelContext;
import de.gallanix.cadenza.selection.pro.view.condition.settingspersistence.LoadConditionExcelModel;
import de.gallanix.cadenza.selection.pro.view.condition.settingspersistence.LoadConditionExcelPageManager;
import de.gallanix.cadenza.selection.pro.view.condition.settingspersistence.LoadConditionRepositoryPageManager;
import de.gallanix.lfu.sds.client.event.ConditionModelEvent;
import de.gallanix.lfu.sds.client.event.ConditionModelListener;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.view.ConditionContainerView;
import de.gallanix.lfu.sds.client.view.IConditionView;
import de.gallanix.lfu.sds.client.view.SelectorServiceToolBar;
import de.gallanix.lfu.sds.client.view.condition.ConditionResultView;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.server.SelectionResources;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.gui.GuiUtilities;
import de.gallanix.lib.gui.border.EtchedTopBorder;
import de.gallanix.lib.gui.resources.BasicActionResources;
import de.gallanix.lib.gui.resources.NavigationResources;
import de.gallanix.lib.resources.IResources;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

/**
 * Subclasses supply the condition panel and the two index sources (selected and all) that the down
 * actions use; the model events below mostly do nothing here, except setActive and setEnabled,
 * which forward to the result view.
 */
public abstract class ConditionView implements
    ConditionModelListener,
    IConditionView
{
  /**
   * resources supplies the result-view icons and the selection-count warning texts; proResources
   * supplies the load-wizard texts.
   */
  private final IResources resources = SelectionResources.getInstance();
  private final IResources proResources = SelectionProResources.getInstance();
  /**
   * One border object is shared by every condition view and handed out through getDefaultBorder.
   */
  private static final Border DEFAULT_BORDER = new EtchedTopBorder();

  protected ConditionModel conModel;
  protected ConditionResultView conResView;
  /**
   * Built once in the constructor and never replaced; getContent returns it, and setQueryRunning
   * enables or disables it as a whole.
   */
  protected JComponent conPanel;

  /**
   * The two down actions are kept in fields so subclasses can reach them, for example from
   * updateButtonsEnabled; the up buttons stay local to createSelectionButtonPanel.
   */
  protected SmartAction downButton;

  protected SmartAction allDownAction;

  /**
   * Holds the set from the last setQueryRunning(true) and is null at every other time, which is
   * how setQueryRunning(false) knows whether there is anything to re-enable.
   */
  private Set disabledComps;

  protected boolean queryRunning;

  private final IConditionSettingsData conditionSettingsData;
  private final SelectorServiceToolBar selectorServiceToolBar;
  private final ConditionContainerView selectorView;

  /**
   * Both arguments must be non-null, because Ensure rejects null before any field is set.
   */
  public ConditionView( ConditionModel conModel, ConditionViewSetup setup )
  {
    Ensure.ensureArgumentNotNull( conModel );
    Ensure.ensureArgumentNotNull( setup );

    this.conModel = conModel;
    this.conResView = setup.getConditionResultView();
    this.conditionSettingsData = setup.getConditionSettingsData();
    this.selectorServiceToolBar = setup.getSelectorServiceToolBar();
    this.selectorView = setup.getSelectorView();

    conModel.addConditionModelListener( this );
    // At this point fields assigned in a subclass constructor still hold their defaults, so
    // createConditionPanel must not rely on them.
    this.conPanel = createMainPanel();
    // Runs last so an override sees the finished panel and the action fields.
    updateButtonsEnabled();
  }

  public ConditionModel getModel()
  {
    return conModel;
  }

  public SelectorServiceToolBar getSelectorServiceToolBar()
  {
    return selectorServiceToolBar;
  }

  public ConditionContainerView getSelectorView()
  {
    return selectorView;
  }

  protected JComponent createMainPanel()
  {
    JPanel mainPanel = new JPanel( new BorderLayout() );
    mainPanel.add( createConditionPanel(), BorderLayout.CENTER );
    mainPanel.add( createSelectionButtonPanel(), BorderLayout.SOUTH );
    return mainPanel;
  }

  protected abstract JComponent createConditionPanel();

  /**
   * Liefert ein Panel, das die Auswahlbuttons für diese Bedingung enthält. Es
   * muss sicher gestellt werden, dass die fertig gebauten Buttons nicht geändert
   * werden, da sonst die Interaktion mit <code>updateUpButtonsEnabled</code>
   * nicht funktioniert.
   * 
   * @return das Panel mit den Auswahlbuttons
   */
  protected JPanel createSelectionButtonPanel()
  {
    JPanel selButtonPanel = new JPanel();

    // Each button sets the wait cursor and resets it in finally, so the cursor comes back even if
    // the move throws.
    downButton = new SmartAction( NavigationResources.DOWN )
    {
      @Override
      protected void execute( Component parentComponent )
      {
        CadenzaSystem.getInstance()
            .setWaitCursor();
        try
        {
          moveSelectedToConditionResult( parentComponent );
        }
        finally
        {
          CadenzaSystem.getInstance()
              .resetWaitCursor();
        }
      }
    };
    selButtonPanel.add( new JButton( downButton ) );

    allDownAction = new SmartAction( NavigationResources.ALL_DOWN )
    {
      @Override
      protected void execute( Component parentComponent )
      {
        CadenzaSystem.getInstance()
            .setWaitCursor();
        try
        {
          moveAllToConditionResult( parentComponent );
        }
        finally
        {
          CadenzaSystem.getInstance()
              .resetWaitCursor();
        }
      }
    };
    selButtonPanel.add( new JButton( allDownAction ) );
    // A 1x1 spacer separates the down group from the up group.
    selButtonPanel.add( Box.createRigidArea( new Dimension( 1, 1 ) ) );
    final JButton allUpButton = new JButton( NavigationResources.ALL_UP );
    allUpButton.addActionListener( new ActionListener()
    {
      public void actionPerformed( ActionEvent evt )
      {
        CadenzaSystem.getInstance()
            .setWaitCursor();
        try
        {
          moveAllFromConditionResult();
        }
        finally
        {
          CadenzaSystem.getInstance()
              .resetWaitCursor();
        }
      }
    } );
    selButtonPanel.add( allUpButton );
    final JButton upButton = new JButton( NavigationResources.UP );
    upButton.addActionListener( new ActionListener()
    {
      public void actionPerformed( ActionEvent evt )
      {
        CadenzaSystem.getInstance()
            .setWaitCursor();
        try
        {
          moveSelectedFromConditionResult();
        }
        finally
        {
          CadenzaSystem.getInstance()
              .resetWaitCursor();
        }
      }
    } );
    selButtonPanel.add( upButton );
    // Sets the initial state of the up buttons; after that, only the two listeners below update
    // it.
    updateUpButtonsEnabled( upButton, allUpButton );

    // The all-up button depends on the operator result's row count, so any change to that table
    // re-evaluates both buttons.
    conModel.getConditionResultModel()
        .getOperatorResult()
        .addTableModelListener( new TableModelListener()
        {
          public void tableChanged( TableModelEvent e )
          {
            updateUpButtonsEnabled( upButton, allUpButton );
          }
        } );

    // The up button depends on the result table's selected rows, so selection changes re-evaluate
    // both buttons too.
    conResView.getConditionResultTable()
        .getSelectionModel()
        .addListSelectionListener( new ListSelectionListener()
        {
          public void valueChanged( ListSelectionEvent e )
          {
            updateUpButtonsEnabled( upButton, allUpButton );
          }
        } );

    // The toolbar exists only if repository loading or Excel import is possible; it always gets
    // the open action and gets the save action only with repository persistence.
    if ( isSettingsRepositoryPersistenceAvailable() || isExcelImportAvailable() )
    {
      JToolBar toolBar = new JToolBar();
      toolBar.setFloatable( false );
      selButtonPanel.add( toolBar );
      addSettingsPersistenceActions( toolBar );
    }

    return selButtonPanel;
  }

  private boolean isSettingsRepositoryPersistenceAvailable()
  {
    // Needs both the subclass opt-in and a local modifiable repository location; since the base
    // hook returns false, a view that does not override it can show the toolbar only through Excel
    // import.
    return isSettingsRepositoryPersistenceEnabled()
        && getCadenzaModel().getModifiableRepositoryLocation().isLocal();
  }

  private boolean isExcelImportAvailable()
  {
    return conModel.getDescription().isExcelImportAllowed();
  }

  ICadenzaModel getCadenzaModel()
  {
    return conModel
        .getSelectorModel()
        .getContext()
        .getCadenzaModel();
  }

  /**
   * Hook for subclasses that allow saving settings to the repository; the base class always says
   * no.
   */
  protected boolean isSettingsRepositoryPersistenceEnabled()
  {
    return false;
  }

  private void addSettingsPersistenceActions( final JToolBar toolBar )
  {
    SmartAction openAction = new SmartAction( BasicActionResources.OPEN )
    {
      @Override
      protected void execute( Component parentComponent )
      {
        showOpenSettingsWizard( parentComponent );
      }
    };
    String loadToolTip = "Kriterienbelegung laden";
    openAction.setToolTipText( loadToolTip );
    toolBar.add( openAction );
    if ( isSettingsRepositoryPersistenceAvailable() )
    {
      addSettingsSaveAction( toolBar );
    }
  }

  private void addSettingsSaveAction( JToolBar toolBar )
  {
    SmartAction saveAction = new SmartAction( BasicActionResources.SAVE_AS )
    {
      @Override
      protected void execute( Component parentComponent )
      {
        // A null name means the save dialog was cancelled, so nothing is saved.
        String name = chooseSaveName( parentComponent );
        if ( name == null )
        {
          return;
        }
        try
        {
          // Saves under the chosen name with an empty string array; any exception is shown to the
          // user as an error message instead of being thrown further.
          conModel.saveSettings( new String[0], name );
        }
        catch ( Exception exception )
        {
          String msg = SelectionProResources.getInstance().getString(
              "ConditionView.savingFailed" );
          Message message = new Message( msg, exception );
          SwingMessageIndicator.showMessage( parentComponent, message );
        }
      }
    };
    String saveToolTip = "Kriterienbelegung speichern";
    saveAction.setToolTipText( saveToolTip );
    toolBar.add( saveAction );
  }

  protected void showOpenSettingsWizard( Component parent )
  {
    // The wizard gets one choice per available source, checked again at call time; when reached
    // through the open action, at least one source was available when the toolbar was built.
    ChoiceWizardConfiguration wizard = new ChoiceWizardConfiguration( new ChoiceWizardMessageTexts(
        proResources.getString( "ConditionView.LoadCondition.description" ),
        proResources.getString( "ConditionView.LoadCondition.title" ),
        proResources.getString( "ConditionView.LoadCondition.defaultMessage" ), "Laden aus:" ) );
    if ( isSettingsRepositoryPersistenceAvailable() )
    {
      // The repository choice browses the settings tree through a registry freshly built by
      // createNodeFactoryRegistry.
      IRawNavigatorTree rawNavigatorTree = conditionSettingsData.getRawNavigatorTree();
      INavigatorNodeFactoryRegistry nodeFactoryRegistry = createNodeFactoryRegistry();
      IWizardPageManager pageManager = new LoadConditionRepositoryPageManager(
          getModel(),
          rawNavigatorTree,
          nodeFactoryRegistry,
          wizard );
      wizard.addChoice( new WizardChoice(
          pageManager,
          resources.getImageIcon( "client/view/navigator.gif" ),
          proResources.getString( "ConditionView.LoadCondition.repositoryChoice" ) ) ); //$NON-NLS-1$

    }
    if ( isExcelImportAvailable() )
    {
      // Adapts this condition's model to the Excel load steps: key attributes and key-attribute
      // tables come from the condition description, preset queries run on the result model, and
      // applying replaces the result table.
      ILoadConditionExcelContext context = new ILoadConditionExcelContext()
      {
        public void applySettings( TableModel tableModel )
        {
          // setResult replaces the condition result with the loaded table model.
          getModel()
              .getConditionResultModel()
              .setResult( tableModel );
        }

        public IAttributeWithMapping[] getKeyAttributes()
        {
          return RepositoryUtilities.getKeyAttributeColumns( getModel()
              .getDescription() );
        }

        public TableModel createConditionTableModel( TableModel presets )
        {
          return getModel()
              .getConditionResultModel()
              .executePresetQuery( presets );
        }

        public TableModel createKeyAttributeTableModel( TableModel conditionTableModel )
        {
          return RepositoryUtilities.createKeyAttributeTableModel(
              getModel().getDescription(),
              conditionTableModel );
        }
      };

      LoadConditionExcelModel loadConditionExcelModel = new LoadConditionExcelModel( context );
      IWizardPageManager pageManager = new LoadConditionExcelPageManager(
          loadConditionExcelModel,
          wizard );
      wizard.addChoice( new WizardChoice(
          pageManager,
          resources.getImageIcon( "client/view/excel.gif" ),
          proResources.getString( "ConditionView.LoadCondition.excelChoice" ) ) ); //$NON-NLS-1$
    }
    // Shows the wizard over the given parent component.
    wizard.show( parent );
  }

  /**
   * Returns null when the user cancels, otherwise the name picked in the save dialog; the dialog
   * is offered the condition's print name.
   */
  private String chooseSaveName( Component parent )
  {
    IRawNavigatorTree rawNavigatorTree = conditionSettingsData.getRawNavigatorTree();
    INavigatorNodeFactoryRegistry nodeFactoryRegistry = createNodeFactoryRegistry();
    ConditionSettingsSaveDialogConfiguration saveDialog = new ConditionSettingsSaveDialogConfiguration(
        rawNavigatorTree,
        nodeFactoryRegistry,
        getCadenzaModel(),
        conModel.getDescription().getPrintName() );

    UserDialog userDialog = new UserDialog( parent, saveDialog );
    userDialog.show();
    if ( userDialog.isCanceled() )
    {
      return null;
    }
    else
    {
      return saveDialog.getSelectedName();
    }
  }

  /**
   * A new registry is built on every call; settings items are scoped to this condition's internal
   * name and the selector's settings persister, and "ConditionSettingsFolder" is registered both
   * as an item and as a root node type.
   */
  private INavigatorNodeFactoryRegistry createNodeFactoryRegistry()
  {
    INavigatorNodeFactoryRegistry nodeFactoryRegistry = new NavigatorNodeFactoryRegistry();
    nodeFactoryRegistry.addItemNodeFactory(
        "ConditionSettings",
        new ConditionSettingsNodeFactory(
            conModel.getDescription().getInternalName(),
            getModel()
                .getSelectorModel()
                .getSettingsPersister() ) );
    nodeFactoryRegistry.addItemNodeFactory(
        "ConditionSettingsFolder",
        new ConditionSettingsFolderNodeFactory() );
    nodeFactoryRegistry.addRootNodeFactory(
        "ConditionSettingsFolder",
        new ConditionSettingsRootNodeFactory() );
    return nodeFactoryRegistry;
  }

  /**
   * Hook that runs at the end of the constructor; subclasses override it to set their own button
   * states.
   */
  protected void updateButtonsEnabled()
  {
    // no implementation
  }

  /**
   * The view's name is the internal name of the condition description, not its print name.
   */
  public String getName()
  {
    return conModel.getDescription().getInternalName();
  }

  public abstract int[] getSelectedIndices();

  public abstract int[] getAllIndices();

  public void moveSelectedToConditionResult( Component parentComponent )
  {
    moveIndicesToConditionResult( parentComponent, getSelectedIndices() );
  }

  public void moveAllToConditionResult( Component parentComponent )
  {
    moveIndicesToConditionResult( parentComponent, getAllIndices() );
  }

  /**
   * checkSelectionCount only warns and does not stop the move; the model's
   * reduceSelectionToAllowed decides what is actually moved. If it returns an empty array, nothing
   * moves and the result view is not scrolled.
   */
  public void moveIndicesToConditionResult( Component parentComponent, int[] indices )
  {
    checkSelectionCount( parentComponent, indices.length );
    int[] selInd = conModel.reduceSelectionToAllowed( indices );
    if ( selInd.length > 0 )
    {
      moveToConditionResult( selInd );
      // Asks the result component to scroll the rectangle covering its whole size, starting at
      // 0,0, into view, so an enclosing scroll pane shows it after the move.
      JComponent c = ( JComponent )conResView.getComponent();
      Dimension d = c.getSize();
      c.scrollRectToVisible( new Rectangle( 0, 0, d.width, d.height ) );
    }
  }

  private void checkSelectionCount( Component parentComponent, int selectionCount )
  {
    if ( conModel.isSelectionCountAllowed( selectionCount ) )
    {
      return;
    }

    // Builds the warning text: format element 1 is replaced by the choice format so the maximum
    // count is phrased by the countRestrictions pattern; argument 0 is the condition's print name
    // and argument 1 its maximum selection count.
    ChoiceFormat choiceFormat = new ChoiceFormat( resources.getString( "countRestrictions" ) );
    MessageFormat messageFormat = new MessageFormat(
        resources.getString( "maxSelectionReached" ) );
    messageFormat.setFormat( 1, choiceFormat );

    IConditionDescription conditionDescription = conModel.getDescription();
    SwingMessageIndicator.showMessage(
        parentComponent,
        new Message( messageFormat.format( new Object[]
          { conditionDescription.getPrintName(), new Integer(
              conditionDescription.getMaxSelectionCount() ) } ), MessageType.WARNING ) );
  }

  protected void moveToConditionResult( int[] selInd )
  {
    conModel.moveToConditionResult( selInd );
  }

  public void moveSelectedFromConditionResult()
  {
    // Takes the rows currently selected in the result table and passes them to the model as they
    // are.
    moveFromConditionResult( conResView.getConditionResultTable().getSelectedRows() );
  }

  public void moveAllFromConditionResult()
  {
    // Moving all up uses every row of getResult, while the all-up button's state follows
    // getOperatorResult.
    TableModel tm = conModel.getConditionResultModel().getResult();
    int[] allIndices = TableUtilities.getAllRowIndices( tm );
    moveFromConditionResult( allIndices );
  }

  public void moveFromConditionResult( int[] indices )
  {
    conModel.moveFromConditionResult( indices );
  }

  public void setQueryRunning( boolean running )
  {
    // The flag is stored before the components are switched.
    this.queryRunning = running;

    if ( running )
    {
      HashSet hs = new HashSet();
      // Starts with an empty set and keeps the set returned by GuiUtilities, so that ending the
      // query re-enables only the components disabled here.
      disabledComps = GuiUtilities.setContainerEnabled( getContent(), false, hs );
    }
    else if ( disabledComps != null )
    {
      // Re-enables only the remembered components and clears the set, so a second call with false,
      // or one without a preceding true, does nothing.
      GuiUtilities.setContainerEnabled( getContent(), true, disabledComps );
      disabledComps = null;
    }
  }

  public JComponent getContent()
  {
    return conPanel;
  }

  /**
   * Forwards activation to the result view.
   */
  public void setActive( ConditionModelEvent e )
  {
    conResView.setActive();
  }

  public void conditionInitialized( ConditionModelEvent e )
  {
    // no operation
  }

  /**
   * Forwards enabling to the result view.
   */
  public void setEnabled( ConditionModelEvent e )
  {
    conResView.setEnabled();
  }

  public void conditionReset( ConditionModelEvent e )
  {
    // no operation
  }

  public void sensitivityChanged( ConditionModelEvent e )
  {
    // no operation
  }

  public void startQuery( ConditionModelEvent e )
  {
    // no operation
  }

  public void endQuery( ConditionModelEvent e )
  {
    // no operation
  }

  public void endQuery2( ConditionModelEvent e )
  {
    // no operation
  }

  /**
   * Static, so subclasses and the nested layout code can use the shared border without an
   * instance.
   */
  public static Border getDefaultBorder()
  {
    return DEFAULT_BORDER;
  }
  
  public ConditionResultView getConditionResultView()
  {
    return conResView;
  }

  /**
   * Hilfs Methode für Kriterien, die Auswahlbuttons enthalten.
   */
  private void updateUpButtonsEnabled( JButton upButton, JButton allUpButton )
  {
    // Example: with three rows in the operator result and none selected, up is disabled and all up
    // is enabled; selecting one row enables both.
    boolean upEnabled = conResView.getConditionResultTable().getSelectedRows().length > 0;
    upButton.setEnabled( upEnabled );
    boolean allUpEnabled = conModel.getConditionResultModel().getOperatorResult()
        .getRowCount() > 0;
    allUpButton.setEnabled( allUpEnabled );
  }
}
