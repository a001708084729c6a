package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Contains IP settings for a profile.
 */
public class IpSettings {
	
	private static int MAX_IPADDRESS_LENGTH = 16;
	
    /**
     * IP address Specified in ASCII string form. For e.g. "255.255.255.255".
     */
	String ipAddress = "";
    
    /**
     * Subnet mask. Specified in ASCII string form. For e.g. "255.255.255.255".
     */
	String subnetMask = "";
    
    /**
     * Gateway address. Specified in ASCII string form. For e.g. "255.255.255.255".
     */
	String gateway = "";
	
	/**
	 * Backup gateway address. Specified in ASCII string form. For e.g. "255.255.255.255".
	 */
	String gateway2 = "";

    /**
     * Domain name server pri-1. Specified in ASCII string form. For e.g. "255.255.255.255".
     */
	String dns1 = "";
    
    /**
     * Domain name server pri-2. Specified in ASCII string form. For e.g. "255.255.255.255".
     */
	String dns2 = "";

    /**
     * WINS server pri-1. Specified in ASCII string form. For e.g. "255.255.255.255".
     */
	String wins1 = "";
    
    /**
     * WINS server pri-2. Specified in ASCII string form. For e.g. "255.255.255.255".
     */
	String wins2 = "";
	
	/**
	 * IP address mode.
	 */
	int addressingMode = 0;

    /**
     * Constructor.
     */
    IpSettings() {
    }

	/**
     * Set the IP address.
	 * @param ipAddress IP address.
	 * @throws WlanException If an error occurs while setting the IP address.
	 */
	public void setIpAddress(String ipAddress) throws WlanException {
		
		// Only the length is checked, not the format, so any string of 16 characters or fewer is
		// stored. Over-long input throws and keeps the old value, and null throws
		// NullPointerException.
		if(ipAddress.length() <= MAX_IPADDRESS_LENGTH){
		this.ipAddress = ipAddress;
		}
		else {
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IPSETTINGS_TEXT_LEN_EXCEEDS"));
		}
	}

	/**
     * Set the subnet mask.
	 * @param subnetMask Subnet mask.
     * @throws WlanException If an error occurs while setting the subnet mask.
	 */
	public void setSubnetMask(String subnetMask) throws WlanException {
		// Same 16-character length-only rule as setIpAddress. A mask is not checked for contiguous
		// bits.
		if(subnetMask.length() <= MAX_IPADDRESS_LENGTH){
		this.subnetMask = subnetMask;
		}
		else {
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IPSETTINGS_TEXT_LEN_EXCEEDS"));
		}
	}

	/**
     * Set the gateway.
	 * @param gateway Gateway.
	 * @throws WlanException If an error occurs while setting the gateway.
	 */
	public void setGateway(String gateway) throws WlanException {
		// Same 16-character length-only rule as setIpAddress.
		if(gateway.length() <= MAX_IPADDRESS_LENGTH){
		this.gateway = gateway;
		}
		else {
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IPSETTINGS_TEXT_LEN_EXCEEDS"));
		}
	}

	/**
     * Set the backup gateway.
	 * @param gateway2 Backup gateway.
     * @throws WlanException If an error occurs while setting the backup gateway.
	 */
	public void setGateway2(String gateway2) throws WlanException {
		// Same 16-character length-only rule. The backup gateway is not compared with the primary
		// one.
		if(gateway2.length() <= MAX_IPADDRESS_LENGTH){
		this.gateway2 = gateway2;
		}
		else {
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IPSETTINGS_TEXT_LEN_EXCEEDS"));
		}
	}

    /**
     * Set the primary domain name server.
     * @param dns1 Primary domain name server.
     * @throws WlanException If an error occurs while setting the primary domain name server.
     */
    public void setDns1(String dns1)  throws WlanException {
       	// Same 16-character length-only rule. An empty string is accepted.
       	if(dns1.length() <= MAX_IPADDRESS_LENGTH){
    		this.dns1 = dns1;
    		}
    		else {
    			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
    			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IPSETTINGS_TEXT_LEN_EXCEEDS"));
    		}
    }
	
    /**
     * Set the seconday domain name server.
     * @param dns2 Secondary domain name server.
     * @throws WlanException If an error occurs while setting the secondary domain name server.
     */
    public void setDns2(String dns2)  throws WlanException {
       	// Same 16-character length-only rule. dns2 may be set while dns1 is empty.
       	if(dns2.length() <= MAX_IPADDRESS_LENGTH){
    		this.dns2 = dns2;
    		}
    		else {
    			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
    			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IPSETTINGS_TEXT_LEN_EXCEEDS"));
    		}
    }
	
    /**
     * Set the primary WINS server.
     * @param wins1 Primary WINS server.
     * @throws WlanException If an error occurs while setting the primary WINS server.
     */
    public void setWins1(String wins1)  throws WlanException {
       	// Same 16-character length-only rule as the other address setters.
       	if(wins1.length() <= MAX_IPADDRESS_LENGTH){
    		this.wins1 = wins1;
    		}
    		else {
    			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
    			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IPSETTINGS_TEXT_LEN_EXCEEDS"));
    		}
    }
    
    /**
     * Set the secondary WINS server.
     * @param wins2 Secondary WINS server.
     * @throws WlanException If an error occurs while setting the secondary WINS server.
     */
    public void setWins2(String wins2)  throws WlanException {
       	// Same 16-character length-only rule. wins2 may be set while wins1 is empty.
       	if(wins2.length() <= MAX_IPADDRESS_LENGTH){
    		this.wins2 = wins2;
    		}
    		else {
    			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
    			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IPSETTINGS_TEXT_LEN_EXCEEDS"));
    		}
    }
    
	/**
	 * Specifies how the IP address is generated.
	 * @param addressingMode Addressing mode (0 or 1).
	 * @throws WlanException If an error occurs while setting the addressing mode.
	 */
	public void setAddressingMode(int addressingMode) throws WlanException {
		// Only 0 and 1 are accepted. Any other value throws and keeps the current mode.
		if(addressingMode == WlanConstants.IpSettings.NetworkAddressingMode.IPV4_DHCP || addressingMode == WlanConstants.IpSettings.NetworkAddressingMode.IPV4_STATIC) {
			this.addressingMode = addressingMode;
		}else {
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IPSETTINGS_ADDRESSING_MODE_INVALID"));		
		}
	}

}
