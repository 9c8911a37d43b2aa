// Stand-in for the Mobile Ads SDK's mediation adapter creator (not served here): no mediation adapters are present.
package adsinternal;

public class AdapterCreator {
}
