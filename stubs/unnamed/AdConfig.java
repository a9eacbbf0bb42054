// Stands in for the ad switches the ad server hands out.
package unnamed;

public class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public boolean dialogBottomAdSwitch;

    public boolean isDialog_bottom_ad_switch() {
        return dialogBottomAdSwitch;
    }
}
