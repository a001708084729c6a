package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionException;

/**
 * This object reflects a WLAN API exception that can be triggered
 * by the calls of APIs from this package.
 */
public class WlanException extends RuntimeException {

    /**
     * The error code associated with the exception.
     */
    int errorcode = 0;

    /**
     * The error description associated with the exception.
     */
    String description = "";


    /**
     * Constructor.
     * <p>
     *
     * @param errorcode   The error code associated with the exception.
     * @param description The error description associated with the exception.
     */
    public WlanException(int errorcode, String description) {

        // Passing description to super makes getMessage() return the same text as
        // getDescription().
        super(description);


        this.errorcode = errorcode;
        this.description = description;

    }


    /**
     * Constructor.
     * <p>
     *
     * @param exception A FusionFramework API exception.
     */
    public WlanException(FusionException exception) {

        // Copies only the code and description, and the given exception is not kept as the cause.
        // A null argument throws NullPointerException here.
        this(exception.getErrorcode(), exception.getDescription());

    }


    /**
     * Gets the corresponding error code to the WLAN API error.
     * <p>
     *
     * @return The error number.
     */
    public int getErrorcode() {

        return errorcode;
    }


    /**
     * Gets the corresponding error description to the WLAN API error.
     * <p>
     *
     * @return The error description.
     */
    public String getDescription() {

        return description;
    }


}
