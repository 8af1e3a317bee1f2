package co.dorvovan.info2;

import com.getcapacitor.BridgeActivity;

/**
 * MainActivity for the Capacitor app. Extends BridgeActivity to support Capacitor plugins.
 */
public class MainActivity extends BridgeActivity {}
