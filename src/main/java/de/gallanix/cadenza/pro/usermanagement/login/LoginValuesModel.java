/*
 * Plain mutable holder for a login's anonymous flag and user name; a new instance starts as not
 * anonymous with a null name.
 */
package de.gallanix.cadenza.pro.usermanagement.login;

public class LoginValuesModel {

  private boolean anonymous;
  private String name;

  public LoginValuesModel() {
    super();
  }

  public void setAnonymous(boolean anonymous) {
    this.anonymous = anonymous;
  }

  public boolean isAnonymous() {
    return anonymous;
  }

  public void setUserName(String name) {
    this.name = name;
  }

  public String getUserName() {
    return name;
  }
}
