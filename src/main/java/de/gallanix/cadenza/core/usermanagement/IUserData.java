package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.license.feature.ILicenseFeatureSet;

import java.io.Serializable;

/**
 * {@link IUserData} interface is used for communication between the client and
 * the server.
 */
public interface IUserData extends Serializable {

	public int getUserId();

	public String getUserName();

	/**
	 * The password is part of the serializable data that travels between client and server.
	 */
	public String getPassword();

	/**
	 * stores the user's features to be applied
	 */
	public void setLicenseFeatureSet(ILicenseFeatureSet licenseFeatureSet);

	/**
	 * Returns the feature set stored with setLicenseFeatureSet.
	 */
	public ILicenseFeatureSet getLicenseFeatureSet();
}
