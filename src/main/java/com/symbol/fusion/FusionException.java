package com.symbol.fusion;

/**This class is thrown when any library level error occurs. */
public class FusionException extends RuntimeException
{
	/**
	 * Unchecked, so callers need not declare it. errorcode is whatever code the constructor
	 * received.
	 */
	int  errorcode = 0;	
	public FusionException(int code,String description)
	{
		super(description);
		this.errorcode = code;	
		this.description = description;
	}

	public int getErrorcode() {		return this.errorcode;	}

	/**
	 * Holds the same text as getMessage. It is null if the exception was built with a null
	 * description.
	 */
	String description = "";
	public String getDescription() {		return description;	}
}
