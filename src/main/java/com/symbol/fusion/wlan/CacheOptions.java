package com.symbol.fusion.wlan;

/**
*<P>The CacheOptions class is used for setting credentials cache options.</P>
*/

public class CacheOptions {
  
   // Constants
   /** Refers to Cache option: "at connect" */
   final int AT_CONNECT = 0x1;
   /** Refers to Cache option: "at resume" */
   final int AT_RESUME = 0x2;
   /** Refers to Cache option: "given time" */
   final int AT_GIVEN_TIME = 0x4;
  
   /** Cache at connection of network */
   public boolean atConnect = false;
   /** Cache at resume of suspended device */
   public boolean atResume = false;
   /** Cache at a given time interval */
   public boolean atGivenTime = false;   
        
   CacheOptions(){}

    /**
     * Get CacheOptions
     * @return int indicating all the CacheOptions
     */   
    int getCacheOptions()
    {
        // Each true flag adds one bit. For example, atConnect plus atGivenTime gives 0x1 | 0x4 =
        // 5, and all false gives 0.
        int cacheOptions=0;
        if (this.atConnect) {cacheOptions |= AT_CONNECT;}
        if (this.atResume) {cacheOptions |= AT_RESUME;}
        if (this.atGivenTime) {cacheOptions |= AT_GIVEN_TIME;}
        return cacheOptions;
    }
}
