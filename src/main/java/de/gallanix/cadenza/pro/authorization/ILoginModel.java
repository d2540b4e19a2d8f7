package de.gallanix.cadenza.pro.authorization;

/**
 * A Model for Login logic. This interface is used to keep the logic for login separate from the GUI
 * in the LoginDialog class. This enable the replacement of the usual GUI with a different (or no)
 * GUI version and offers unit-testable methods.
 */
public interface ILoginModel {

  /**
   * Tries to login with the given user and password to the authorization system
   * 
   * @param userName
   *          the username which will be sent.
   * @param password
   *          the password which will be sent.
   * @return true if login was successful
   */
  public boolean login(String userName, String password);

  /**
   * Stops the login-process because for example user clicked cancel button.
   */
  public void cancelLogin();

}
