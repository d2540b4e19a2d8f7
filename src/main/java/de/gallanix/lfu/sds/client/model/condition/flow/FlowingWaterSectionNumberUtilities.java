package de.gallanix.lfu.sds.client.model.condition.flow;

/**
 * Reads the kind of a flowing water section from its section number (digit code as in the river
 * codes: one digit for a main river, last digit even for a tributary, 9 for the source region).
 */
public final class FlowingWaterSectionNumberUtilities {

  private FlowingWaterSectionNumberUtilities() {
  }

  public static boolean isRoot(int sectionNumber) {
    // One digit, 0 to 9, is a main river. Examples: 24 is a tributary; 20 and 23 are not; 29 is a
    // source region.
    return sectionNumber >= 0 && sectionNumber < 10;
  }

  public static boolean isTributary(int sectionNumber) {
    int last = sectionNumber % 10;
    return !isRoot(sectionNumber) && last != 0 && last % 2 == 0;
  }

  public static boolean isSource(int sectionNumber) {
    return !isRoot(sectionNumber) && sectionNumber % 10 == 9;
  }
}
