// Stand-in for the Mobile Ads SDK's mediation adapter creator (not served here): no mediation adapters are present.
package ads.bundle;

import adsinternal.AdapterCreator;

public class qw extends AdapterCreator {
}
