package taginfo;

import beacon.Beacon;

/**
 * What the tag self-check read from a tag over Bluetooth, as the Beacon that FirmwareManager
 * checks for an update: the hardware revision picks the server's firmware entry and the software
 * revision is the version compared with it. The self-check calls the software revision the tag
 * version and the hardware revision the firmware version.
 */
public class TagInfo extends Beacon {
    private boolean batteryVisible;

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setTagVersion(String softwareRevision) {
        this.fwver = softwareRevision;
    }

    public void setFirmwareVersion(String hardwareRevision) {
        this.hwver = hardwareRevision;
    }

    /** The battery line is shown for tags of the second UUID family. */
    public void setBatteryVisible(boolean batteryVisible) {
        this.batteryVisible = batteryVisible;
    }
}
