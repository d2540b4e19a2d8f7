/*
 * Warms up heavy Swing dialog classes during platform start so the first real file, color, user or
 * wizard dialog opens faster. initialize only hands a task to the initialization context for later
 * execution, and that task runs loadUiIntensiveClasses. That method builds one throwaway instance
 * of each dialog kind in a fixed order and realizes it with addNotify without ever showing it.
 * Thread.yield calls between the steps let other threads run during the work. getModuleDescription
 * supplies the module's fixed metadata.
 */
package de.gallanix.cadenza.pro.performance;

import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import javax.swing.JColorChooser;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.swing.dialog.input.ISmartDialogPanelsBuilder;
import net.gallanix.commons.swing.dialog.input.SmartDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.IBasicWizardPage;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;
import net.gallanix.commons.swing.dialog.wizard.WizardDialog;
import net.gallanix.commons.swing.filechooser.chooser.DefaultFileChooser;

public class CadenzaProPerformanceModule extends AbstractProModule {
  private static final Logger logger = Logging.getLogger(CadenzaProPerformanceModule.class);

  @Override
  public void initialize(IProInitializationContext context) {
    // The work is handed to the context rather than run inline, so initialize returns without
    // waiting for the dialogs to be built.
    context.executeLater(new Runnable() {
      @Override
      public void run() {
        loadUiIntensiveClasses();
      }
    });
  }

  /**
   * Einfach eine leere Instanz dieser Objekte erzeugen, damit die Klassen geladen werden und der
   * Dialog beim ersten öffnen nicht mehr so lange braucht.
   * 
   * Dadurch muss das Laden und initialisieren dieser Klassen nur einmalig durchgeführt werden. Und
   * das verteilt auf die gesamte Launchzeit und nicht auf das erste öffnen des Dialogs.
   */
  public static void loadUiIntensiveClasses() {
    logger.debug("loading UI intensive classes: FileChooser classes");
    loadFileChooserClasses();
    // Gives other runnable threads a chance between the expensive steps, so the warm-up is spread
    // out instead of running as one block.
    Thread.yield();

    logger.debug("loading UI intensive classes: ColorChooser classes");
    loadColorChooserClasses();
    Thread.yield();

    logger.debug("loading UI intensive classes: UserDialog classes");
    loadUserDialogClasses();
    Thread.yield();

    logger.debug("loading UI intensive classes: WizardDialog classes");
    loadWizardDialogClasses();
    logger.debug("loading UI intensive classes done.");
  }

  private static void loadFileChooserClasses() {
    // Only the chooser's content component is realized; addNotify drives the setup normally done
    // when a component is attached, without displaying anything.
    new DefaultFileChooser().getContent().addNotify();
  }

  private static void loadColorChooserClasses() {
    // A bare chooser is enough: construction plus addNotify forces its classes and UI delegate
    // setup to run once.
    new JColorChooser().addNotify();
  }

  private static void loadUserDialogClasses() {
    // The null parent and the page with an empty message, empty title and no panels are used only
    // to get a dialog built; their content never matters.
    UserDialog userDialog = new UserDialog(null, new SmartDialogPage(new BasicMessage("")) {
      protected void addPanels(ISmartDialogPanelsBuilder builder) {
      }

      public String getTitle() {
        return "";
      }
    });
    // Realizes the dialog's underlying window, the costly step being moved into startup.
    userDialog.getDialog().getWindow().addNotify();
  }

  private static void loadWizardDialogClasses() {
    // The stub configuration returns null for every page and adds none; only building the dialog
    // and realizing its window are wanted here.
    WizardDialog wizardDialog = new WizardDialog(null, new AbstractWizardConfiguration() {
      public boolean isHelpAvailable() {
        return false;
      }

      @Override
      public IBasicWizardPage getStartingPage() {
        return null;
      }

      @Override
      public IBasicWizardPage getPreviousPage(IWizardPage currentPage) {
        return null;
      }

      @Override
      public IBasicWizardPage getNextPage(IWizardPage currentPage) {
        return null;
      }

      public void addPages() {
      }
    });
    wizardDialog.getDialog().getWindow().addNotify();
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new CadenzaProPerformanceModuleDescription();
  }
}
