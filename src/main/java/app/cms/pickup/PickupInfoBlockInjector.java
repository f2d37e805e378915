package app.cms.pickup;

/**
 * The fragment component implements this to inject PickupInfoBlockFragment.
 */
public interface PickupInfoBlockInjector {
  void injectPickupInfoBlockFragment(PickupInfoBlockFragment fragment);
}
