/*
 * Tests the configuration wrapper against the interface it opens. Before each test, a fresh Config
 * is built, which leaves the interface open. After each test, that Config is disposed only if the
 * interface is still open, because one test closes it itself. The tests cover access types and
 * disposal, version reporting, the wireless log, option and PAC import and export, and direct
 * calls on the interface.
 */
package com.symbol.fusion;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
  @TempDir
  File dir;
  private Config config;

  @BeforeEach
  void open() {
    config = new Config();
  }

  @AfterEach
  void close() {
    // opensAndCloses disposes config itself, after which isOpen is false, so a second dispose is
    // skipped.
    if (FusionInterface.isOpen()) {
      config.dispose();
    }
  }

  /**
   * Runs r, requires it to throw FusionException and returns that exception's error code, so a
   * test can compare codes in one expression.
   */
  private static int code(Runnable r) {
    return assertThrows(FusionException.class, r::run).getErrorcode();
  }

  @Test
  void opensAndCloses() {
    assertTrue(FusionInterface.isOpen());
    // A STATISTICS_MODE Config can exist beside the command-mode one. After it is disposed and its
    // mode closed, isOpen still holds because config is still open.
    Config stats = new Config(FusionConstants.FusionAccessType.STATISTICS_MODE);
    assertEquals(FusionConstants.FusionAccessType.STATISTICS_MODE, stats.getAccessType());
    stats.dispose();
    FusionInterface.close(FusionConstants.FusionAccessType.STATISTICS_MODE);
    assertTrue(FusionInterface.isOpen());
    FusionException bad = assertThrows(FusionException.class, () -> new Config(7));
    assertEquals(65541, bad.getErrorcode());
    assertEquals("Invalid access type", bad.getDescription());
    // Disposing the last Config closes the interface. Any later call on the disposed object throws
    // with the description "The object is disposed".
    config.dispose();
    assertFalse(FusionInterface.isOpen());
    FusionException disposed = assertThrows(FusionException.class, () -> config.getVersion());
    assertEquals("The object is disposed", disposed.getDescription());
  }

  @Test
  void readsVersions() {
    Version v = config.getVersion();
    assertEquals("3.00.2.0.019R", v.getFusion());
    assertEquals("3.00.0.0.011R", v.getConfigurationEditor());
    assertEquals("3.00.0.0.007R", v.getLoginService());
    assertEquals("2.03.0.0.045R", v.getPhotonDriver());
    assertEquals("3.00.0.0.004R", v.getWcDiag());
    assertEquals("3.00.0.0.002R", v.getWcLaunch());
    assertEquals("3.00.1.0.010R", v.getWcsApi());
    assertEquals("3.00.2.0.019R", v.getWcSrv());
    assertEquals("3.00.0.0.006R", v.getWcStatus());
    assertEquals("2.05.0.0.003R", v.getFusionPublicApi());
    assertEquals("Photon Driver - 2.03.0.0.045R", v.getRadioDriver());
    assertEquals("Fusion=3.00.2.0.019R", v.getNativeVersionsString()[0]);
    VersionEx ex = config.getVersionEx();
    assertEquals(3, ex.getMajorVersion());
    assertEquals(0, ex.getMinorVersion());
    assertEquals(2, ex.getMaintenanceNumber());
    assertEquals(0, ex.getServiceReleaseNumber());
    assertEquals(19, ex.getBuildNumber());
    assertEquals(FusionConstants.BuildType.RELEASE, ex.getBuildType());
    ArrayList info = ex.getExtendedInfo(FusionConstants.VersionExComponentId.WLAN1_DRIVER);
    assertEquals(1, info.size());
    assertEquals("Photon Driver", ((VersionExInfo) info.get(0)).getComponentName());
  }

  @Test
  void savesAndClearsTheWirelessLog() throws Exception {
    Diagnostics d = config.getDiagnostics();
    // saveLog fails with 1048578 before setLogFileName has been called, so a file name must be set
    // before the log can be saved.
    assertEquals(1048578, code(d::saveLog));
    File log = new File(dir, "wireless.log");
    d.setLogFileName(log.getPath());
    // The size set here appears in the saved log as the line "log size 2 MB", which shows the unit
    // is megabytes.
    d.setLogFileSize(2);
    d.saveLog();
    List<String> lines = Files.readAllLines(log.toPath());
    assertTrue(lines.contains("log size 2 MB"), lines.toString());
    // After clearLog, saving again writes an empty file: the log content is dropped while the file
    // name setting is kept.
    d.clearLog();
    d.saveLog();
    assertEquals(List.of(), Files.readAllLines(log.toPath()));
  }

  @Test
  void exportsOptionsAndImportsPac() throws Exception {
    WlanConfig wlan = config.getWlan();
    wlan.getOptions().exportOptions(0, dir.getPath(), "options.reg");
    File options = new File(dir, "options.reg");
    String text = new String(Files.readAllBytes(options.toPath()));
    assertTrue(text.contains("countryCode="), text);
    // Changing rfBand in the exported file, importing it, and exporting to a second file checks
    // that the import really changes the setting and does not just parse the file.
    Files.write(options.toPath(), text.replace("rfBand=1", "rfBand=2").getBytes());
    wlan.getOptions().importOptions(0, dir.getPath(), "options.reg");
    wlan.getOptions().exportOptions(0, dir.getPath(), "again.reg");
    assertTrue(new String(Files.readAllBytes(new File(dir, "again.reg").toPath())).contains("rfBand=2"));
    // Exporting to a name that already exists does not throw.
    wlan.getOptions().exportOptions(0, dir.getPath(), "options.reg");

    Files.write(new File(dir, "site.pac").toPath(), "pac".getBytes());
    wlan.getPac().importPac(dir.getPath(), "site.pac", true);
    // importPac needs the named file to exist in the folder; a missing file gives 1048579.
    assertEquals(1048579, code(() -> wlan.getPac().importPac(dir.getPath(), "missing.pac", true)));
    config.controlAccess(1, "customer-7");
  }

  @Test
  void callsTheInterfaceDirectly() {
    assertTrue(FusionInterface.isSupported());
    // open returns the handle as an int array, which setWirelessLogSize takes. close takes the
    // access type, not the handle.
    int[] handle = FusionInterface.open(FusionConstants.FusionAccessType.COMMAND_MODE);
    FusionInterface.setWirelessLogSize(handle, 3);
    FusionInterface.close(FusionConstants.FusionAccessType.COMMAND_MODE);
    // getLocaleString maps an error code to its description text, the same text that
    // FusionException.getDescription gives.
    assertEquals("The WLAN API handle is invalid", FusionInterface.getLocaleString(65537));
  }
}
