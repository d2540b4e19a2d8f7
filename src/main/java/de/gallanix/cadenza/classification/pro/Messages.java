/*
 * Holds the localized UI strings for the classification dialogs. When the class loads, the static
 * block has NLS fill each public static String field from the resource bundle named by
 * BUNDLE_NAME, matching field names to bundle keys. Renaming a field therefore needs the matching
 * key renamed in the properties file, or the text is lost. The class only carries static values
 * and is never instantiated.
 */
package de.gallanix.cadenza.classification.pro;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  /**
   * Base name of the properties bundle that NLS looks up; the bundle's keys are matched to the
   * field names below.
   */
  private static final String BUNDLE_NAME = "CadenzaClassificationPro"; //$NON-NLS-1$

  /**
   * The fields are not final because NLS assigns them by reflection during class initialization;
   * code should only read them.
   */
  public static String AbstractClassificationClassUi_unclassified;

  public static String AddClassificationClassActionFactory_ButtonName;

  public static String ClassificationBuilderDialogPage_ClassificationAttributeLabel;

  public static String ClassificationBuilderDialogPage_ClassificationTypeLabel;

  public static String ChangeClassificationAction_ButtonName;

  public static String ClassificationBuilderDialogPage_DefaultMessage;

  public static String ClassificationDescriptionTable_DescriptionHeader;

  public static String ClassificationDescriptionTable_ValueLimitHeader;

  public static String ClassificationBuilderDialogPage_NoValuesForAttributeMessage;

  public static String ClassificationBuilderDialogPage_Title;

  public static String ClassificationCreationDialogPage_ClassificationAttributeLabel;

  public static String ClassificationCreationDialogPage_ClassificationnameLabel;

  public static String ClassificationCreationDialogPage_ClassificationTypeLabel;

  public static String ClassificationCreationDialogPage_NoClassificationErrorMessage;

  public static String ClassificationCreationDialogPage_NoClassificationNameErrorMessage;

  public static String ClassificationCreationDialogSettings_DefaultMessage;

  public static String ClassificationCreationDialogSettings_Title;

  public static String ClassificationIntervalOptionsPanel_ClassCountLabel;

  public static String ClassificationIntervalOptionsPanel_IntervallOptionsTitle;

  public static String ClassificationIntervalOptionsPanel_InvalidIntervalBoundsValues;

  public static String ClassificationIntervalOptionsPanel_LowerBoundLabel;

  public static String ClassificationIntervalOptionsPanel_MaxIsMoreThanMinMessage;

  public static String ClassificationIntervalOptionsPanel_NumberFormatLabel;

  public static String ClassificationIntervalOptionsPanel_StepSizeLabel;

  public static String ClassificationIntervalOptionsPanel_TakeMaxFromDataButton;

  public static String ClassificationIntervalOptionsPanel_TakeMinFromDataButton;

  public static String ClassificationIntervalOptionsPanel_UpperBoundLabel;

  public static String DeleteClassificationClassActionFactory_ActionName;

  public static String ClassificationIntervallOptionsModel_NegativeStepSizeMessage;

  public static String ClassificationIntervallOptionsModel_NoStepSizeMessage;

  public static String ClassificationTypeUi_IntervallClassification;

  public static String ClassificationTypeUi_NoClassification;

  public static String ClassificationTypeUi_UniqueValueClassification;

  public static String DecimalFormatTextField_InvalidNumberFormat;

  public static String IntervalPartitionTypeUi_Equidistant;

  public static String IntervalPartitionTypeUi_Logarithmic;

  static {
    // Runs once, the first time the class is used, so every field is filled before any caller can
    // read it.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Private constructor, so all access goes through the static fields.
   */
  private Messages() {
  }

}
