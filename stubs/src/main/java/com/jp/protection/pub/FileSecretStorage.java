// Stand-in for the licence protection library (com.jp.protection.pub.FileSecretStorage): where the licence host would keep its state.
package com.jp.protection.pub;

public class FileSecretStorage {

  private String fileName;
  private String folder;
  private boolean userHomeRelative;

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setFolder(String folder) {
    this.folder = folder;
  }

  public void setUserHomeRelative(boolean userHomeRelative) {
    this.userHomeRelative = userHomeRelative;
  }
}
