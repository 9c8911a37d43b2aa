// Stand-in for the Mobile Ads SDK's build switches (not served here): called members only.
package ads.bundle;

import adsinternal.Switch;

public class to {
    /** Background native loading is built in. */
    public static final Switch c = new Switch(false);
}
