/*
 * Unchecked exception that carries a VBus result code and a readable description. The caller
 * either supplies the text directly, or passes only the code. With only a code, the constructor
 * finds the key spelled like the matching VBus.VBusResults constant and reads it from the
 * TelemetryResource bundle for en-US. A code with no case in the switch gets an empty description.
 * The VBus constructor uses the code-only form with VBUSERR_NOTSUPPORTED when native
 * initialisation returns false.
 */
package com.symbol.telemetry;

import java.util.Locale;
import java.util.ResourceBundle;

public class TelemetryException extends RuntimeException{
	/**
	 * Holds a VBus.VBusResults value, usually negative (VBUSERR_NOTSUPPORTED is -520089582). Both
	 * constructors overwrite the initial 0.
	 */
	int errorcode=0;
	/**
	 * Stays empty after the code-only constructor when the code has no matching case in
	 * getLocaleString(int).
	 */
	String description="";

	/**
	 * The text also goes to the superclass, so getMessage() and getDescription() return the same
	 * string.
	 */
	TelemetryException(int code, String errorDescription) {
		super(errorDescription);
		this.errorcode=code;
		this.description=errorDescription;
	}

	/**
	 * This calls the implicit no-argument superclass constructor, so getMessage() is null and only
	 * getDescription() carries the looked-up text. A missing bundle or key throws
	 * MissingResourceException out of this constructor, so no TelemetryException is built.
	 */
	TelemetryException(int code) {
		this.errorcode=code; 
		// The lookup reads errorcode, so the code must be assigned first.
		this.description= getLocaleString(this.errorcode);

	}

	public int getErrorcode() {
		return errorcode;
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * Always loads the en-US bundle, whatever the default locale is. ResourceBundle caches loaded
	 * bundles, so repeated lookups do not reread the resource.
	 */
	String getLocaleString(String key) {
		return ResourceBundle.getBundle("TelemetryResource", new Locale("en","US")).getString(key);
	}

	/**
	 * Each listed code maps to a key spelled exactly like its constant name, so a new code needs
	 * both a case here and an entry in TelemetryResource. For example, VBUSERR_NOTSUPPORTED
	 * (-520089582) reads the key "VBUSERR_NOTSUPPORTED".
	 */
	String getLocaleString(int errorcode) {
		String description= "";
		// Every case label must be a distinct compile-time constant, so two VBusResults constants
		// sharing a value could not both appear here.
		switch(errorcode) {	
		case VBus.VBusResults.VBUSERR_MAX_ERRCODE	 :
			description =  getLocaleString("VBUSERR_MAX_ERRCODE");
			break;
		case VBus.VBusResults.VBUSERR_NOT_ENOUGH_ROOM	 :
			description =  getLocaleString("VBUSERR_NOT_ENOUGH_ROOM");
			break;
		case VBus.VBusResults.VBUSERR_OUT_OF_ORDER	 :
			description =  getLocaleString("VBUSERR_OUT_OF_ORDER");
			break;
		case VBus.VBusResults.VBUSERR_SERIALIZE_FAILED	 :
			description =  getLocaleString("VBUSERR_SERIALIZE_FAILED");
			break;
		case VBus.VBusResults.VBUSERR_FUNC_FAILURE	 :
			description =  getLocaleString("VBUSERR_FUNC_FAILURE");
			break;

		case VBus.VBusResults.VBUSERR_NOT_ENABLED	:
			description =  getLocaleString("VBUSERR_NOT_ENABLED");
			break;

		case VBus.VBusResults.VBUSERR_DUPLICATE_PARAM_SPECIFIED	 :
			description =  getLocaleString("VBUSERR_DUPLICATE_PARAM_SPECIFIED");
			break;

		case VBus.VBusResults.VBUSERR_INVALID_PARAM_ID_SPECIFIED :
			description =  getLocaleString("VBUSERR_INVALID_PARAM_ID_SPECIFIED");
			break;

		case VBus.VBusResults.VBUSERR_PARAM_ADDED_NOTIFY_FAILED :
			description =  getLocaleString("VBUSERR_PARAM_ADDED_NOTIFY_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION :
			description =  getLocaleString("VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION"); 
			break;

		case VBus.VBusResults.VBUSERR_FAILURE_IN_SETTING_THE_SPECIFIED_VALUE__REVERTED_TO_THE_PREVIOUS :
			description =  getLocaleString("VBUSERR_FAILURE_IN_SETTING_THE_SPECIFIED_VALUE__REVERTED_TO_THE_PREVIOUS");
			break;

		case VBus.VBusResults.VBUSERR_INDEX_OUT_OF_THE_RANGE :
			description =  getLocaleString("VBUSERR_INDEX_OUT_OF_THE_RANGE"); 
			break;

		case VBus.VBusResults.VBUSERR_DISPOSED_OBJECT_ACCESS:
			description =  getLocaleString("VBUSERR_DISPOSED_OBJECT_ACCESS");
			break;

		case VBus.VBusResults.VBUSERR_16_BIT_SIGNED_VALUE_EXPECTED:
			description =  getLocaleString("VBUSERR_16_BIT_SIGNED_VALUE_EXPECTED"); 
			break;

		case VBus.VBusResults.VBUSERR_CANNOT_MODIFY_THE_ADDED_PARAM:
			description =  getLocaleString("VBUSERR_CANNOT_MODIFY_THE_ADDED_PARAM");
			break;  	

		case VBus.VBusResults.VBUSERR_UNSIGNED_VALUE_EXPECTED:
			description =  getLocaleString("VBUSERR_UNSIGNED_VALUE_EXPECTED");
			break; 

		case VBus.VBusResults.VBUSERR_WIN_ACCESS_DENIED:
			description =  getLocaleString("VBUSERR_WIN_ACCESS_DENIED"); 
			break;

		case VBus.VBusResults.VBUSERR_WIN_UNSUFFICIENT_MEMORY:
			description =  getLocaleString("VBUSERR_WIN_UNSUFFICIENT_MEMORY");
			break;

		case VBus.VBusResults.VBUSERR_WIN_INVALID_DATA:
			description =  getLocaleString("VBUSERR_WIN_INVALID_DATA");
			break;

		case VBus.VBusResults.VBUSERR_WIN_LOADDLL_FAILED:
			description =  getLocaleString("VBUSERR_WIN_LOADDLL_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_WIN_DLLFUNC_NOTFOUND:
			description =  getLocaleString("VBUSERR_WIN_DLLFUNC_NOTFOUND");
			break;

		case VBus.VBusResults.VBUSERR_EXCEPTION_IN_SERVICE:
			description =  getLocaleString("VBUSERR_EXCEPTION_IN_SERVICE");
			break;

		// VBus.disable and enableComm return this generic failure code instead of throwing.
		// Passing it here gives its bundle text.
		case VBus.VBusResults.VBUS_FAILURE	:
			description =  getLocaleString("VBUS_FAILURE");
			break;

		case VBus.VBusResults.VBUSERR_INVALID_PARAMETER :
			description =  getLocaleString("VBUSERR_INVALID_PARAMETER");
			break;

		case VBus.VBusResults.VBUSERR_INVALID_DATA :
			description =  getLocaleString("VBUSERR_INVALID_DATA");
			break;

		case VBus.VBusResults.VBUSERR_CONVERSION_FAILED :
			description =  getLocaleString("VBUSERR_CONVERSION_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_OVERFLOW_FAILED :
			description =  getLocaleString("VBUSERR_OVERFLOW_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_PACKING_FAILED :
			description =  getLocaleString("VBUSERR_PACKING_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_UNPACKING_FAILED :
			description =  getLocaleString("VBUSERR_UNPACKING_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_READ_FAILED :
			description =  getLocaleString("VBUSERR_READ_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_WRITE_FAILED :
			description =  getLocaleString("VBUSERR_WRITE_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_CREATE_FAILED :
			description =  getLocaleString("VBUSERR_CREATE_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_DELETE_FAILED :
			description =  getLocaleString("VBUSERR_DELETE_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_OPEN_FAILED :
			description =  getLocaleString("VBUSERR_OPEN_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_CLOSE_FAILED :
			description =  getLocaleString("VBUSERR_CLOSE_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_FIND_FAILED :
			description =  getLocaleString("VBUSERR_FIND_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_POSITION_FAILED :
			description =  getLocaleString("VBUSERR_POSITION_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_ALREADY_EXISTS_FAILED :
			description =  getLocaleString("VBUSERR_ALREADY_EXISTS_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_APPEND_FAILED :
			description =  getLocaleString("VBUSERR_APPEND_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_INSERT_FAILED :
			description =  getLocaleString("VBUSERR_INSERT_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_UPDATE_FAILED :
			description =  getLocaleString("VBUSERR_UPDATE_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_REMOVE_FAILED :
			description =  getLocaleString("VBUSERR_REMOVE_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_MOVE_FAILED :
			description =  getLocaleString("VBUSERR_MOVE_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_COPY_FAILED :
			description =  getLocaleString("VBUSERR_COPY_FAILED");
			break;

		case VBus.VBusResults.VBUSERR_NOTSUPPORTED :
			description =  getLocaleString("VBUSERR_NOTSUPPORTED");
			break;  

		case VBus.VBusResults.VBUSERR_INSTALL_FAILED :
			description =  getLocaleString("VBUSERR_INSTALL_FAILED");
			break; 

		case VBus.VBusResults.VBUSERR_OUT_OF_SCOPE :
			description =  getLocaleString("VBUSERR_OUT_OF_SCOPE");
			break;

		case VBus.VBusResults.VBUSERR_RESULT_EMPTY :
			description =  getLocaleString("VBUSERR_RESULT_EMPTY");
			break;  

		case VBus.VBusResults.VBUSERR_INVALID_CONTEXT :
			description =  getLocaleString("VBUSERR_INVALID_CONTEXT");
			break;  

		case VBus.VBusResults.VBUSERR_NULL_POINTER :
			description =  getLocaleString("VBUSERR_NULL_POINTER");
			break;  

		case VBus.VBusResults.VBUSERR_OPERATION_TERMINATED :
			description =  getLocaleString("VBUSERR_OPERATION_TERMINATED");
			break;  

		case VBus.VBusResults.VBUSERR_PARSE_FAILED :
			description =  getLocaleString("VBUSERR_PARSE_FAILED");
			break;  

		}
		// A code with no case returns the empty string and never touches the bundle. Examples are
		// VBUS_SUCCESS, VBUSERR_APPOK, VBUSERR_INVALID_HANDLE and the J1708 range bounds.
		return description;
	}
}
