/*
 * Checks the device lists Symbol reports after initPackage: a single scanner SCN1: named Scanner
 * 1, the first MSR device MSR1: on port COM1:, and the first imager IMG1:.
 */
package symbol;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SymbolTest {
  @Test
  void listsTheInstalledDevices() {
    Symbol.initPackage();
    ScannerDevice[] scanners = Symbol.getScannerDeviceList();
    assertEquals(1, scanners.length);
    assertEquals("SCN1:", scanners[0].getDeviceName());
    assertEquals("Scanner 1", scanners[0].getFriendlyName());
    MSRDevice[] msrs = Symbol.getMsrDeviceList();
    assertEquals("MSR1:", msrs[0].getDeviceName());
    assertEquals("COM1:", msrs[0].getPortName());
    ImagerDevice[] imagers = Symbol.getImagerDeviceList();
    assertEquals("IMG1:", imagers[0].getDeviceName());
  }
}
