/*
 * Builds the adapter list once, at construction, by asking the native layer to fill parallel type
 * and handle arrays of ten slots, then wraps each filled slot in an Adapter. Later calls read that
 * list until dispose marks every adapter disposed and drops it.
 */
package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;
import com.symbol.fusion.FusionException;
import com.symbol.fusion.FusionInterface;

import java.util.ArrayList;

public class Adapters {
  final static int MAX_ADAPTER_COUNT = 10;
  Wlan wlan;
  ArrayList adapterList = new ArrayList();
  int[] typeList = new int[MAX_ADAPTER_COUNT];
  int[] handleList = new int[MAX_ADAPTER_COUNT];
  private static int TYPE_LIST_DEFAULT_VALUE = -1;

  private boolean disposed = false;

  Adapters(Wlan wlan) throws WlanException{
    this.wlan = wlan;
    
    // Pre-filling with -1 lets the scan below tell slots the native call left untouched from real
    // adapter types.
    for(int i = 0; i < typeList.length; i++)
        typeList[i] = TYPE_LIST_DEFAULT_VALUE;
        
    try {
        FusionInterface.getWlanAdapters(wlan.getFusionHandle(), typeList, handleList);
    }
    catch (FusionException fex) {throw new WlanException(fex); }

    // Stops at the first unfilled slot, so later slots are skipped; types {1,-1,1} yield one
    // Adapter.
    for(int i = 0; i < typeList.length; i++){
        if (typeList[i] != TYPE_LIST_DEFAULT_VALUE)
            adapterList.add(new Adapter(typeList[i], handleList[i], this.wlan));
        else
            break;
    }
  }

  /**
   * Returns the number of WLAN adapters present.
   * @throws WlanException
   */
  public int getLength() throws WlanException{
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    return adapterList.size();
  }
  
  /**
   * Returns the WLAN adapter at the given slot index
   * @see Adapter
   * @throws WlanException
   */
  public Adapter get(int slotNo) throws WlanException {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    return (Adapter)adapterList.get(slotNo);
  }

  void dispose(){
    for(int i=0;i<adapterList.size();i++) {
      ((Adapter)adapterList.get(i)).dispose();
    }
    adapterList.clear();
    adapterList = null;
    disposed = true;
  }

}
