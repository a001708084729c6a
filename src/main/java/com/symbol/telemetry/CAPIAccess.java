package com.symbol.telemetry;

/**
 * This class is a wrapper class to access CAPI function.
 */
class CAPIAccess
{
    /**
     * A return code is successful when its two severity bits are either clear
     * or set to the informational level (0x40000000).
     */
    static boolean isSuccess(int rc)
    {
    	// Masking keeps only the top two bits, so 0x40000005 passes and 0x80000005 fails.
    	return (0 == (0xc0000000 & rc) || 1073741824 == (0xc0000000 & rc));
    }

}
