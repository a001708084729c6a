package symbol;

/**
 * A power managed device.
 */
public class PowerDevice {
  private int id;

  PowerDevice(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}
