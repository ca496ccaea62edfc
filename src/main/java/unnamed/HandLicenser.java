/*
 * Forwards a license string to CvHandLibrary's initLiscence and returns its integer result.
 */
package unnamed;

import com.sensetime.hand.CvHandLibrary;

public class HandLicenser  {
    public static int  initLicense(String license){
        return CvHandLibrary.initLiscence(license);
    }
}
