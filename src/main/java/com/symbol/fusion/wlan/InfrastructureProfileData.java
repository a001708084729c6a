package com.symbol.fusion.wlan;

/**
 * Contains profile data for infrastructure profiles.
 *
 */
public class  InfrastructureProfileData extends ProfileData {
	int ccxFlags;
	
	/**
	 * Get the CCX flags.
	 * @return the CCX flags.
	 */
	public int getCcxFlags() {
		return ccxFlags;
	}
	
	/**
	 * Set the CCX flags.
	 * @param ccxFlags the CCX flags.
	 */
	public void setCcxFlags(int ccxFlags) {
		this.ccxFlags = ccxFlags;
	}

	/**
	 * Authentication parameters for secure connections.
	 */
	public Authentication authentication;

	/**
	 * Constructor.
	 */
	public InfrastructureProfileData() {
		// Created eagerly so that authentication is never null right after construction. The field
		// is public, so callers can still replace it.
		authentication = new Authentication();
	}

	/**
	 * Stored as given by setSecurityType, with no range check.
	 */
	int securityType = 0;

	/**
	 * Set the security type.
	 * @param securityType security type.
	 */
	public void setSecurityType(int securityType) {
		this.securityType = securityType;
	}
	
	/**
     * Get the security type.
     * @return the security type.
     */
	public int getSecurityType() {
		return securityType;
	}
}
