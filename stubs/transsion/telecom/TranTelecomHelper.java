// Stand-in for the vendor telecom framework helper (transsion.telecom, part of the device image),
// which callers reach by reflection. No vendor "ring for contact" rule is active here.
package transsion.telecom;

public class TranTelecomHelper {
    public boolean shouldRingForContact() {
        return false;
    }
}
