package symbol;

import java.util.Date;

/**
 * Battery status.
 *
 */
public class PowerSmartBatteryStatus {

    PowerSmartBatteryStatus(String partNumber, String sn, int chargeCycles, int ratedCapacity, int soh, Date date) {
        this.partNumber = partNumber;

        this.serialNumber = sn;
        this.chargeCycles = chargeCycles;
        // The soh argument maps to stateOfHealth.
        stateOfHealth = soh;
        this.ratedCapacity = ratedCapacity;

        manufacturedDate = date;
    }

    /**
     * Used when no battery status is available. It leaves every field at its declared default.
     */
    PowerSmartBatteryStatus() {
    }

    /**
     * The smart battery part number.
     */
    public String partNumber = "";

    /**
     * Smart battery serial number.
     */
    public String serialNumber = "";

    /**
     * Smart battery charge cycles.
     */
    public int chargeCycles = 0;

    /**
     * Smart battery rated capacity.
     */
    public int ratedCapacity = 0;

    /**
     * Smart battery state of health.
     */
    public int stateOfHealth = 0;

    /**
     * Smart battery manufactured date.
     */
    public Date manufacturedDate = new Date();
}
